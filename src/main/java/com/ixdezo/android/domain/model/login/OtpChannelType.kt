package com.ixdezo.android.domain.model.login

/**
 * How the one-time password reaches the user; sent by name.
 */
enum class OtpChannelType { SMS }
