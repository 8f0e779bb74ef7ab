/*
 * Parcelable singleton subtype of LoginNavigatorType, so it can travel in a Bundle.
 */
package com.ixdezo.tv.navigation.auth

import kotlinx.parcelize.Parcelize

@Parcelize
data object Home : LoginNavigatorType()
