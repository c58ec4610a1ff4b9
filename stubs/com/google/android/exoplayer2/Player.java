package com.google.android.exoplayer2;

/** ExoPlayer stand-in: the constants and listener the app uses. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_ALL = 2;

    abstract class DefaultEventListener {
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
