/*
 * Defines an abstract player contract in which subclasses report current, total and buffered
 * positions and playing or buffering state, and carry out play, pause, stop, release, seek and
 * mute. One listener slot holds an optional PlayerListener for lifecycle, error, buffering and
 * progress callbacks. Nothing in this class invokes the listener itself; subclasses reach it
 * through getListener.
 */
package com.ixdezo.tv.base.player.adapter;

public abstract class PlaybackAdapter {

    /**
     * Starts as null and holds at most one listener: setListener replaces any earlier one rather
     * than adding to it, so callers of getListener must allow for null.
     */
    private PlayerListener listener;

    public final PlayerListener getListener() {
        return listener;
    }

    public final void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract long getBufferedPosition();

    public abstract boolean isPlaying();

    public abstract boolean isBuffering();

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    /**
     * Seek to specific position
     * @param positionMs Target position
     */
    public abstract void seekTo(long positionMs);

    /**
     * Set mute state.
     * @param muted true if muted
     */
    public abstract void setMuted(boolean muted);

    /**
     * Callback set a subclass can report to; each state change has its own method, so a receiver
     * implements all of them.
     */
    public interface PlayerListener {
        // Lifecycle callbacks
        void onStart();

        void onPlay();

        void onPause();

        void onStop();

        void onComplete();

        void onRelease();

        // Error handling
        void onError(int code, String message);

        // Buffering state
        void onBufferingChanged(boolean isBuffering);

        // Progress updates
        void onProgressChanged(int currentPosition, int duration);

        abstract class PlayerListenerDefaults {

            public static void dispatchBufferingChanged(PlayerListener listener, boolean isBuffering) {
            }

            public static void dispatchError(PlayerListener listener, int code, String message) {
            }
        }
    }
}
