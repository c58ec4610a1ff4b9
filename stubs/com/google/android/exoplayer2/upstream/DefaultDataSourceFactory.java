package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** ExoPlayer stand-in: the data path is not rebuilt. */
public class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, Object listener, DataSource.Factory baseFactory) {
    }
}
