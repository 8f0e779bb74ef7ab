package com.ixdezo.android.domain.model.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A profile of the signed-in account; avatar is the avatar image's url.
 */
@Parcelize
data class User(val id: String, val nickname: String, val avatar: String?, val type: UserType) : Parcelable
