/*
 * A parcelable sealed state: either Initial, or SwitchProfile carrying the User to switch to.
 */
package com.ixdezo.tv.cache

import android.os.Parcelable
import com.ixdezo.android.domain.model.login.User
import kotlinx.parcelize.Parcelize

sealed class SwitchProfileData : Parcelable {

    @Parcelize
    data object Initial : SwitchProfileData()

    @Parcelize
    data class SwitchProfile(val user: User) : SwitchProfileData()

}
