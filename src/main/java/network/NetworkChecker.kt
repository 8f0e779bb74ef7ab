/*
 * Reports the transport of the active network by asking ConnectivityManager for its capabilities.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Tells whether the device is online, and over what.
 */
class NetworkChecker @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * The kind of the active connection: WIFI, MOBILE, ETHERNET, OTHER, or NONE when offline.
     */
    fun connectionType(): String {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // No ConnectivityManager, no active network, or no capabilities for that network all give
        // NONE.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
        // The transports are checked in this order, so a network with both Wi-Fi and cellular
        // transports reports WIFI; any other transport gives OTHER.
        return listOf(
            NetworkCapabilities.TRANSPORT_WIFI to "WIFI",
            NetworkCapabilities.TRANSPORT_CELLULAR to "MOBILE",
            NetworkCapabilities.TRANSPORT_ETHERNET to "ETHERNET"
        ).firstOrNull { capabilities.hasTransport(it.first) }?.second ?: "OTHER"
    }
}
