/*
 * Lets an object expose a PlaybackAdapter that may be absent, with isAdapterReady as a separate
 * readiness query. The nested helper turns each adapter call into a null-safe one. It fetches the
 * adapter afresh on every call and forwards when one is present. Otherwise it falls back to -1 for
 * time values, false for state checks and no action for commands. The helper checks only for null
 * and never consults isAdapterReady.
 */
package com.ixdezo.tv.base.player.adapter;

public interface PlaybackAdapterHolder {

    boolean isAdapterReady();

    PlaybackAdapter getPlaybackAdapter();

    abstract class PlaybackAdapterHolderHelper {

        /**
         * -1 comes from the helper only when getPlaybackAdapter returns null; an adapter's own
         * value, e.g. a position of 0 at the start, passes through unchanged.
         */
        public static long getPosition(PlaybackAdapterHolder receiver) {
            PlaybackAdapter adapter = receiver.getPlaybackAdapter();

            return adapter != null ? adapter.getCurrentPosition() : -1;
        }

        public static long getDuration(PlaybackAdapterHolder receiver) {
            PlaybackAdapter adapter = receiver.getPlaybackAdapter();

            return adapter != null ? adapter.getDuration() : -1;
        }

        public static long getBufferedPosition(PlaybackAdapterHolder receiver) {
            PlaybackAdapter adapter = receiver.getPlaybackAdapter();

            return adapter != null ? adapter.getBufferedPosition() : -1;
        }

        /**
         * The short-circuit && returns false for a null adapter without calling isPlaying on it.
         */
        public static boolean isPlaying(PlaybackAdapterHolder receiver) {
            PlaybackAdapter adapter = receiver.getPlaybackAdapter();

            return adapter != null && adapter.isPlaying();
        }

        public static boolean isBuffering(PlaybackAdapterHolder receiver) {
            PlaybackAdapter adapter = receiver.getPlaybackAdapter();

            return adapter != null && adapter.isBuffering();
        }

        /**
         * With no adapter the command is dropped, not queued, so a stop requested before an
         * adapter exists has no later effect.
         */
        public static void stop(PlaybackAdapterHolder receiver) {
            PlaybackAdapter adapter = receiver.getPlaybackAdapter();

            if (adapter != null) {
                adapter.stop();
            }
        }

        public static void release(PlaybackAdapterHolder receiver) {
            PlaybackAdapter adapter = receiver.getPlaybackAdapter();

            if (adapter != null) {
                adapter.release();
            }
        }

        public static void seekTo(PlaybackAdapterHolder receiver, long position) {
            PlaybackAdapter adapter = receiver.getPlaybackAdapter();

            if (adapter != null) {
                adapter.seekTo(position);
            }
        }
    }
}
