/*
 * Declares playback calls, all RxJava. Live, episode, catchup and VOD playback each have a plain
 * and a V3 call with the same arguments, both yielding PlayableInfo. Last location is posted
 * either for the user or anonymously. Downloads start or resume with a language code and
 * resolution, then end by completing or aborting, both Completables.
 */
package datasource

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.android.domain.model.play.PlayableInfo
import io.reactivex.Completable
import io.reactivex.Single

/**
 * What to play: live, VOD, catchup and trailers; last location and downloads.
 */
interface PlaybackDataSource {
    fun requestLivePlayableInfo(assetId: String): Single<PlayableInfo>

    fun requestLivePlayableInfoV3(assetId: String): Single<PlayableInfo>

    fun requestEpisodePlayableInfo(assetId: String, contentGroup: String?): Single<PlayableInfo>

    fun requestEpisodePlayableInfoV3(assetId: String, contentGroup: String?): Single<PlayableInfo>

    /**
     * Catchup is addressed by programme id and a timestamp in seconds as a Double.
     */
    fun requestCatchupPlayableInfo(programId: String, timestampInSeconds: Double): Single<PlayableInfo>

    fun requestCatchupPlayableInfoV3(programId: String, timestampInSeconds: Double): Single<PlayableInfo>

    /**
     * lastLocation is an Int, passed with the player status.
     */
    fun postLastLocation(assetId: String, playerStatus: LastLocationPlayerStatus, lastLocation: Int): Single<Boolean>

    fun postLastLocationAnonymously(assetId: String, playerStatus: LastLocationPlayerStatus, lastLocation: Int): Single<Boolean>

    /**
     * size is passed along with the trailer's asset id.
     */
    fun requestTrailerPlayableInfo(assetId: String, size: Int): Single<PlayableInfo>

    /**
     * resumer and contentGroupId are both nullable.
     */
    fun requestVodPlayableInfo(assetId: String, resumer: Long?, contentGroupId: String?): Single<PlayableInfo>

    fun requestVodPlayableInfoV3(assetId: String, resumer: Long?, contentGroupId: String?): Single<PlayableInfo>

    fun requestDownloadInfo(assetId: String): Single<PlayableInfo>

    /**
     * Resume and start take the same language code and resolution.
     */
    fun requestResumeDownload(assetId: String, langCode: String, resolution: String): Single<PlayableInfo>

    fun requestStartDownload(assetId: String, langCode: String, resolution: String): Single<PlayableInfo>

    fun requestCompleteDownload(assetId: String): Completable

    fun requestAbortDownload(assetId: String): Completable
}
