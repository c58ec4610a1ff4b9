package com.google.android.exoplayer2.upstream;

/** ExoPlayer stand-in: the data path is not rebuilt. */
public class FileDataSourceFactory implements DataSource.Factory {
}
