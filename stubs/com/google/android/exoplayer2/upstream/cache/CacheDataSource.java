package com.google.android.exoplayer2.upstream.cache;

/** ExoPlayer stand-in: its flags. */
public final class CacheDataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 2;
}
