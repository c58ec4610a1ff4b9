package com.google.android.exoplayer2.trackselection;

/** ExoPlayer stand-in: MediaPlayer picks the tracks. */
public class DefaultTrackSelector {
}
