package com.wildfire.data.network.wildfire

import datasource.ProfileDataSource
import io.reactivex.Completable
import language.LanguageProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's session with the Wildfire backend.
 */
@Singleton
class WFSession @Inject constructor(private val profileDataSource: ProfileDataSource) {

    /** Sends the device's current language to the backend. */
    fun changeLocale(): Completable =
        profileDataSource.requestLocaleUpdating(LanguageProvider.currentLanguage()).ignoreElement()
}
