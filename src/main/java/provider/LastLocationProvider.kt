/*
 * Sends a resume position for an asset together with a player status.
 */
package provider

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import io.reactivex.Single

/** Where the resume position goes; the Wildfire client's postLastLocation serves it. */
fun interface LastLocationProvider {
    /**
     * A fun interface, so a lambda or a method reference can implement it.
     */
    fun postLastLocation(assetId: String, playerStatus: LastLocationPlayerStatus, lastLocation: Int): Single<Boolean>
}
