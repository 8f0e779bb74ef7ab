/*
 * Decides when the player's position and status are reported to the backend through
 * LastLocationProvider, and keeps reporting while playback runs. Player updates and heartbeat
 * ticks both go through handleLastLocation, where shouldSendLocation compares them with posted,
 * the last reported location. Seek ends post directly from onSeekChanged after a one second wait.
 * The heartbeat is an Rx interval that re-submits posted with its position moved on by one
 * interval. It starts on a PLAYING post and stops on later non-playing posts, stopPlayback and
 * clear. setHeartBeatInterval must give a positive value before a PLAYING post for any heartbeat
 * to start.
 */
package com.ixdezo.tv.player.lastlocation

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.tv.util.coroutines.coroutineScope
import com.ixdezo.tv.util.toSec
import interactor.PlayerSettingsInteractor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import provider.LastLocationProvider
import seekbar.SeekBarListener
import seekbar.SeekBarManager
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import timber.log.Timber

class LastLocationHandler(
    private val lastLocationProvider: LastLocationProvider,
    private val seekBarManager: SeekBarManager,
    private val playerSettingsInteractor: PlayerSettingsInteractor
) : SeekBarListener {

    private val disposables = CompositeDisposable()
    private val coroutineScope = disposables.coroutineScope()
    // The posts go out on the scope's own serial dispatcher, so they reach the backend in the
    // order they were handed over.
    private val postScheduler =
        Schedulers.from((coroutineScope.coroutineContext[ContinuationInterceptor] as CoroutineDispatcher).asExecutor())
    private var isHeartBeatEnabled = false
    private var heartBeatMs: Long = 0
    private var heartbeatDisposable: Disposable? = null
    private var isSeeking = false
    /**
     * Id of the active player settings entry seen on the previous call; null until one is found.
     */
    private var currentContentId: String? = null
    private var positionJob: Job? = null
    /**
     * Last location handed to the backend, or a BUFFERING location kept without posting; send
     * decisions and heartbeat ticks start from it.
     */
    private var posted: LastLocation = LastLocation.empty
    /**
     * Last location received by handleLastLocation, stored whether or not it was sent.
     */
    var lastLocation: LastLocation = LastLocation.empty
    /**
     * Stays -1 until the first post, so the first heartbeat check sees a huge elapsed time and
     * counts as due.
     */
    private var lastPostTime: Long = -1

    init {
        // Registered at construction, so seek events reach onSeekChanged from the start.
        seekBarManager.registerListener(this)
    }

    /**
     * An unknown position, a location nearby of posted, or an active scrub each blocks the post
     * before a content change can force it; only after these does the status decide.
     */
    private fun shouldSendLocation(lastLocation: LastLocation, contentChanged: Boolean): Boolean {
        if (lastLocation.isUnknownPosition()) return false
        if (lastLocation.isNearbyOf(posted)) return false
        if (seekBarManager.isScrubbing()) return false

        if (contentChanged) return true

        // With PLAYING posted, a PLAYING update for the same asset passes only once isHeartBeatDue
        // is true, so steady playback is reported at most once per heartbeat interval.
        return when (lastLocation.status) {
            LastLocationPlayerStatus.STOP -> posted.status != LastLocationPlayerStatus.FINISH
            LastLocationPlayerStatus.PAUSE -> posted.status != LastLocationPlayerStatus.PAUSE ||
                lastLocation.assetId != posted.assetId

            LastLocationPlayerStatus.PLAYING -> posted.status != LastLocationPlayerStatus.PLAYING ||
                isHeartBeatDue() ||
                lastLocation.assetId != posted.assetId

            LastLocationPlayerStatus.BUFFERING -> posted.status == LastLocationPlayerStatus.PAUSE
            LastLocationPlayerStatus.UNKNOWN -> false
            else -> true
        }
    }

    // A buffering state is sent as the opposite of the last posted playing/pause state
    private fun lastLocationToSend(lastLocation: LastLocation): LastLocation {
        if (lastLocation.status == LastLocationPlayerStatus.BUFFERING) {
            return when (posted.status) {
                LastLocationPlayerStatus.PLAYING -> lastLocation.copy(
                    status = LastLocationPlayerStatus.PAUSE
                )

                LastLocationPlayerStatus.PAUSE -> lastLocation.copy(
                    status = LastLocationPlayerStatus.PLAYING
                )

                else -> lastLocation
            }
        }
        return lastLocation
    }

    /**
     * Adds one second, then truncates to whole seconds: 29_400 becomes 30_000 and 30_000 becomes
     * 31_000.
     */
    private fun roundUpToSeconds(value: Long) = 1000L * ((value + 1000L) / 1000L)

    private fun isHeartBeatDue(): Boolean {
        val passedSoFar = roundUpToSeconds(System.currentTimeMillis() - lastPostTime)
        // Due only when the heartbeat is enabled and the rounded elapsed time has reached it. With
        // heartBeatMs 30_000, 29_400 ms rounds to 30_000 and counts as due, so a tick landing
        // slightly early still passes.
        return heartBeatMs in 1..passedSoFar
    }

    fun handleLastLocation(lastLocation: LastLocation) {
        // Runs inside coroutineScope, so the call returns at once and the settings lookup,
        // decision and post happen later on that scope.
        coroutineScope.launch {
            // getOrThrow throws when the settings lookup fails, which ends this launch before any
            // decision is made.
            val settings = playerSettingsInteractor.getSettings().getOrThrow().firstOrNull { it.isActive }
            val newContentId = settings?.id
            // A change counts only when an id was known before and differs: null to a gives false,
            // while a to b and a to null give true.
            val contentChanged = !(currentContentId == newContentId || currentContentId == null)
            currentContentId = newContentId

            Timber.tag(TAG).d("handleLastLocation = ${shouldSendLocation(lastLocation, contentChanged)}")
            if (shouldSendLocation(lastLocation, contentChanged)) {
                Timber.tag(TAG).d("handleLastLocation = $lastLocation, heartBeat = $heartBeatMs")
                // A BUFFERING location is never posted here; it only becomes posted, so the next
                // decision compares against it.
                if (lastLocation.status == LastLocationPlayerStatus.BUFFERING) {
                    posted = lastLocation
                    return@launch
                }
                postLastLocation(lastLocation)
                // Recorded when the post is handed over, not when it completes, so isHeartBeatDue
                // measures from the hand-over.
                lastPostTime = System.currentTimeMillis()
                posted = lastLocation
                // cancelHeartBeat leaves a disposed Disposable behind, so both null and isDisposed
                // mean no heartbeat is running.
                if (heartbeatDisposable == null || heartbeatDisposable!!.isDisposed) {
                    maybeStartHeartBeat(lastLocation)
                }
                // Runs after maybeStartHeartBeat, so a heartbeat just started is stopped again in
                // two cases: when the new status is neither PLAYING nor UNKNOWN, or when the
                // previous received location for the same asset was a STOP.
                if (
                    (
                        lastLocation.status != LastLocationPlayerStatus.PLAYING &&
                            lastLocation.status != LastLocationPlayerStatus.UNKNOWN
                        ) ||
                    (
                        lastLocation.assetId == this@LastLocationHandler.lastLocation.assetId &&
                            this@LastLocationHandler.lastLocation.status == LastLocationPlayerStatus.STOP
                        )
                ) {
                    cancelHeartBeat()
                }
            }
            // Updated even when nothing was sent, so lastLocation follows the player while posted
            // follows the backend.
            this@LastLocationHandler.lastLocation = lastLocation
        }
    }

    fun stopPlayback(assetId: String, positionSec: Long) {
        val lastLocation = LastLocation(assetId, LastLocationPlayerStatus.STOP, positionSec)
        // The STOP is handled later on the scope, while the heartbeat is cancelled right away on
        // the caller's thread.
        handleLastLocation(lastLocation)
        cancelHeartBeat()
    }

    private fun postHeartBeat() {
        Timber.tag(TAG).d("HeartBeat postLastLocation")
        // Moves the posted position on by one interval: posted at 120 s with heartBeatMs 30_000
        // gives 150 s, which then faces the same checks as a player update.
        handleLastLocation(
            posted.copy(
                positionSec = posted.positionSec + TimeUnit.MILLISECONDS.toSeconds(heartBeatMs)
            )
        )
    }

    private fun postLastLocation(location: LastLocation) {
        Timber.tag(TAG).d("attempt to send LastLocation $location")
        // Only the mapped copy is sent, though the log lines name the location as received.
        val locationToSend = lastLocationToSend(location)
        val disposable = lastLocationProvider
            .postLastLocation(
                locationToSend.assetId,
                locationToSend.status,
                locationToSend.positionSec.toInt()
            )
            .subscribeOn(postScheduler)
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    Timber.tag(TAG).d("Successfully posted $location")
                },
                {
                    Timber.tag(TAG).e("Failed to post $location, error = $it")
                    it.printStackTrace()
                }
            )
        // Adding it to disposables lets outstanding posts be disposed together with the handler's
        // other subscriptions.
        disposable.addTo(disposables)
    }

    private fun maybeStartHeartBeat(lastLocation: LastLocation) {
        // Needs a positive interval from setHeartBeatInterval and a PLAYING location; any other
        // call leaves a running heartbeat alone.
        if (isHeartBeatEnabled && lastLocation.status == LastLocationPlayerStatus.PLAYING) {
            cancelHeartBeat()
            heartbeatDisposable = null
            Timber.tag(TAG).d("isHeartBeatEnabled = $isHeartBeatEnabled,  posted.status = ${lastLocation.status}, heartBeatMs = $heartBeatMs")
            // interval waits heartBeatMs before its first tick and repeats at that period, and
            // each tick runs postHeartBeat on an io thread.
            heartbeatDisposable = Observable.interval(heartBeatMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ postHeartBeat() }, { Timber.tag(TAG).w("HeartBeat postLastLocation Failed"); Timber.e(it) })
        }
    }

    fun setHeartBeatInterval(intervalS: Int?) {
        // Null, zero and negative values disable the heartbeat, and 30 gives 30_000 ms. A running
        // heartbeat keeps its period, but its ticks read heartBeatMs afresh when moving the
        // position on.
        heartBeatMs = TimeUnit.SECONDS.toMillis((intervalS ?: 0).toLong())
        isHeartBeatEnabled = heartBeatMs > 0
    }

    /**
     * Starting a seek cancels a pending post. Ending one while playing posts the new position
     * after 1 s, skipping shouldSendLocation and leaving posted unchanged.
     * That holds for the 1 s wait only: the post then becomes posted, so the heartbeat goes on
     * from the new position.
     */
    override fun onSeekChanged(isSeeking: Boolean, value: Long) {
        val position = toSec(value)
        if (isSeeking) {
            positionJob?.cancel()
            positionJob = null
        }
        // Only the change from seeking to not seeking counts, which is why isSeeking is stored
        // after this check.
        if (this.isSeeking && !isSeeking && posted.status == LastLocationPlayerStatus.PLAYING) {
            positionJob = coroutineScope.launch {
                // A new seek start during this second cancels the job before it posts.
                delay(1000)
                // Uses the position captured when the seek ended, not a later one.
                val sendingLocation = posted.copy(status = LastLocationPlayerStatus.PLAYING, positionSec = position)
                postLastLocation(sendingLocation)
                lastPostTime = System.currentTimeMillis()
                posted = sendingLocation
            }
        }
        this.isSeeking = isSeeking
    }

    fun cancelHeartBeat() {
        Timber.tag(TAG).d("HeartBeat timer cancelled")
        // Does not null heartbeatDisposable; handleLastLocation checks isDisposed before starting
        // a new one.
        heartbeatDisposable?.dispose()
    }

    /**
     * Forgets what was posted and stops the heartbeat and a pending seek post, so the next
     * location starts afresh.
     */
    fun clear() {
        cancelHeartBeat()
        positionJob?.cancel()
        // currentContentId and lastPostTime are left as they are, so a content switch after clear
        // is still detected and the next heartbeat check measures from the last real post.
        posted = LastLocation.empty
        lastLocation = LastLocation.empty
    }

    companion object {
        private const val TAG = "LastLocation"
    }
}
