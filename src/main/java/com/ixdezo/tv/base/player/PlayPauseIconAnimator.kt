/*
 * Swaps the player controls' play/pause icon between two animated vector drawables, stopping the
 * outgoing animation before setting and starting the incoming one. Each drawable is created on
 * first need and then reused until onDestroy clears both along with the binding. bindView must be
 * called before the animate methods, because while the binding is null the icon is never set.
 */
package com.ixdezo.tv.base.player

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.readysetinterview.my.R
import databinding.PlayerControlsBinding
import playback.PlayPauseAction
import timber.log.Timber

class PlayPauseIconAnimator : DefaultLifecycleObserver {
    private var binding: PlayerControlsBinding? = null
    private var playAnimation: AnimatedVectorDrawableCompat? = null
    private var pauseAnimation: AnimatedVectorDrawableCompat? = null

    /**
     * Creates at most one drawable per call: the pause drawable only for a Pause action, the play
     * drawable only for a Play action, and only if that drawable is not cached yet.
     */
    private fun loadAnimations(context: Context, action: PlayPauseAction) {
        with(action) {
            when {
                pauseAnimation == null && this is PlayPauseAction.Pause -> {
                    pauseAnimation = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_pause)
                }
                playAnimation == null && this is PlayPauseAction.Play -> {
                    playAnimation = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_play)
                }
            }
        }
    }

    fun animateToPause(requireView: View, playPauseAction: PlayPauseAction) {
        val context = requireView.context
        loadAnimations(context, playPauseAction)

        // Stops a play animation that may still be running, so only the incoming drawable is
        // animating once it is shown.
        playAnimation?.stop()
        binding?.playPauseIcon?.setImageDrawable(pauseAnimation)
        pauseAnimation?.start()
        Timber.tag("animation").d("animated pause")
    }

    fun animateToPlay(requireView: View, playPauseAction: PlayPauseAction) {
        val context = requireView.context
        loadAnimations(context, playPauseAction)

        pauseAnimation?.stop()
        binding?.playPauseIcon?.setImageDrawable(playAnimation)
        playAnimation?.start()
        Timber.tag("animation").d("animated play")
    }

    fun bindView(view: View) {
        binding = PlayerControlsBinding.bind(view)
    }

    /**
     * Drops the view binding and both drawables so they are not held past the owner's destruction;
     * a later bindView and animate call recreate them.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        pauseAnimation = null
        binding = null
        playAnimation = null
    }
}
