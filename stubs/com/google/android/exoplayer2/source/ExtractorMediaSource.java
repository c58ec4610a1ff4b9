package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/** ExoPlayer stand-in: the data source path is not rebuilt, MediaPlayer reads the Uri itself. */
public final class ExtractorMediaSource {

    public static final class Factory {
        /**
         * Ignores dataSourceFactory, unlike ExoPlayer.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public MediaSource createMediaSource(Uri uri) {
            return new MediaSource(uri);
        }
    }
}
