/*
 * Maps a backend profile to the domain User, or to a UserProfile with its settings, and an avatar
 * image to Avatar.
 */
package com.commonWildfire.dto.profile.mapper

import com.commonWildfire.dto.ImageEntity
import com.commonWildfire.dto.account_settings.AccountSettings
import com.commonWildfire.dto.account_settings.mapper.ProfileSettingsMapper
import com.commonWildfire.dto.profile.Profile
import com.ixdezo.android.domain.model.login.Avatar
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * A profile of any other type than KIDS is an adult one.
 */
class ProfileMapper @Inject constructor(
    private val settingsMapper: ProfileSettingsMapper
) : Mapper<Profile, User> {

    /**
     * The type is compared exactly with KIDS' enum name, so "kids" or a null type gives ADULT.
     */
    override fun mapSingle(input: Profile) = User(
        input.id,
        input.nickname.orEmpty(),
        input.avatar?.url,
        if (input.subscriberType == UserType.KIDS.name) UserType.KIDS else UserType.ADULT
    )

    /**
     * A profile without settings gets the AccountSettings defaults: no password prompts and no
     * extra accounts.
     */
    fun mapToUserProfile(input: Profile) =
        UserProfile(mapSingle(input), settingsMapper.mapSingle(input.accountSettings ?: AccountSettings()))

    /**
     * A missing url becomes empty text.
     */
    fun mapAvatar(input: ImageEntity) = Avatar(input.url.orEmpty())
}
