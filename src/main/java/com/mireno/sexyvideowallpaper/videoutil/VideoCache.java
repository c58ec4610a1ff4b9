package com.mireno.sexyvideowallpaper.videoutil;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

/** The one disk cache of streamed videos: a folder may be held by one cache alone. */
public class VideoCache {
    private static SimpleCache cache;

    public static synchronized SimpleCache getInstance() {
        if (cache == null) {
            // Made once under the class lock. Evicts least recently used entries above 512 MiB =
            // 536,870,912 bytes, which still fits in an int.
            cache = new SimpleCache(CachesUtil.getMediaCacheFile(CachesUtil.VIDEO),
                    new LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024));
        }
        return cache;
    }
}
