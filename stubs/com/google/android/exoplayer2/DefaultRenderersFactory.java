package com.google.android.exoplayer2;

import android.content.Context;

/** ExoPlayer stand-in: holds the player's context. */
public class DefaultRenderersFactory {
    final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
