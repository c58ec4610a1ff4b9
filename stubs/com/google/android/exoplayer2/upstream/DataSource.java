package com.google.android.exoplayer2.upstream;

/** ExoPlayer stand-in: the factory type the app passes around. */
public interface DataSource {
    interface Factory {
    }
}
