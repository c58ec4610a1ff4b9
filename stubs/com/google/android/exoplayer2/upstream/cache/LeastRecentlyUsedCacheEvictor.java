package com.google.android.exoplayer2.upstream.cache;

/** ExoPlayer stand-in: the cache is not rebuilt. */
public class LeastRecentlyUsedCacheEvictor {
    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
    }
}
