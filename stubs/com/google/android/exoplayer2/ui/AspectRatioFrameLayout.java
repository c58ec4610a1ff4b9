package com.google.android.exoplayer2.ui;

/** ExoPlayer stand-in: its resize mode constant. */
public final class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_ZOOM = 4;
}
