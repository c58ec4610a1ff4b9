/*
 * Ignores every argument, so nothing gets cached.
 */
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

/** ExoPlayer stand-in: the cache path is not rebuilt. */
public class CacheDataSourceFactory implements DataSource.Factory {
    public CacheDataSourceFactory(SimpleCache cache, DataSource.Factory upstreamFactory,
            DataSource.Factory cacheReadFactory, CacheDataSinkFactory cacheSinkFactory, int flags,
            Object eventListener) {
    }
}
