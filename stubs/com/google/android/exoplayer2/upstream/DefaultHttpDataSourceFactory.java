/*
 * Ignores userAgent and listener entirely.
 */
package com.google.android.exoplayer2.upstream;

/** ExoPlayer stand-in: MediaPlayer does HTTP. */
public class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public DefaultHttpDataSourceFactory(String userAgent) {
    }

    public DefaultHttpDataSourceFactory(String userAgent, Object listener) {
    }
}
