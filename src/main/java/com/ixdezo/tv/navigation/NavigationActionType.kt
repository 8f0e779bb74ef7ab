/*
 * Sealed parcelable navigation actions; its one subtype marks a successful login.
 */
package com.ixdezo.tv.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NavigationActionType : Parcelable {

    @Parcelize
    object SuccessLoginAction : NavigationActionType()
}
