package com.google.android.exoplayer2.source;

import android.net.Uri;

/** ExoPlayer stand-in: the Uri the player hands to MediaPlayer. */
public class MediaSource {
    public final Uri uri;

    MediaSource(Uri uri) {
        this.uri = uri;
    }
}
