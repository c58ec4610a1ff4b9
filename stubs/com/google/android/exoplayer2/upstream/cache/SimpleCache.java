package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

/** ExoPlayer stand-in: the cache path is not rebuilt. */
public class SimpleCache {
    /**
     * No folder lock, unlike ExoPlayer's SimpleCache.
     */
    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
    }
}
