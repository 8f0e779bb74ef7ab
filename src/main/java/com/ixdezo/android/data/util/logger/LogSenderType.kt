/*
 * Lists the log sender kinds; NETWORK is the only one.
 */
package com.ixdezo.android.data.util.logger

enum class LogSenderType { NETWORK }
