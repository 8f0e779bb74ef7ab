/*
 * Logs the default locale on each received broadcast and asks the injected session to switch
 * locale.
 */
package com.ixdezo.tv.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.wildfire.data.network.wildfire.WFSession

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class LocaleChangeReceiver : Hilt_LocaleChangeReceiver() {
    @Inject
    lateinit var wfSession: WFSession

    override fun onReceive(context: Context, intent: Intent) {
        // The super call lets the generated Hilt base inject wfSession; reading it earlier would
        // hit an uninitialised lateinit.
        super.onReceive(context, intent)
        Timber.d("Got new locale: ${Locale.getDefault()}")
        wfSession.changeLocale().subscribe()
    }
}
