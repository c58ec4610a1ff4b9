package com.google.android.exoplayer2.upstream.cache;

/** ExoPlayer stand-in: the cache path is not rebuilt. */
public class CacheDataSinkFactory {
    public CacheDataSinkFactory(SimpleCache cache, long fragmentSize) {
    }
}
