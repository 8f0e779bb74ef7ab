/*
 * Reports connectivity from the application context. It checks only the current default network
 * and only that network's declared internet capability, which does not guarantee that traffic gets
 * through.
 */
package com.ixdezo.tv.util.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Tells whether the device has a network with internet access.
 */
class ConnectionManager @Inject constructor(@ApplicationContext private val context: Context) {
    fun isConnected(): Boolean {
        // A missing connectivity service counts as offline.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        // With no active network there are no capabilities, so the result is false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
