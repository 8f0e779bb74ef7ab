package com.ixdezo.tv.navigation.auth

import android.os.Parcelable

/**
 * Where the login flow was opened from: Home, Live, AdultContent, PromoCode or VodPlayback.
 */
sealed class LoginNavigatorType : Parcelable
