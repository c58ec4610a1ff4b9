package com.google.android.exoplayer2;

/** ExoPlayer stand-in: MediaPlayer buffers by itself. */
public class DefaultLoadControl {
}
