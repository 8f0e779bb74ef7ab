package network

import javax.inject.Inject

/**
 * Tells whether the device is online.
 */
class NetworkChecker @Inject constructor()
