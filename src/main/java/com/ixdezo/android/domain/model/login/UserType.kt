/*
 * A profile is either ADULT or KIDS.
 */
package com.ixdezo.android.domain.model.login

enum class UserType { ADULT, KIDS }
