package com.mireno.sexyvideowallpaper.util;

/** Values shared with the video wallpaper. */
public class VideoUtils {
    /**
     * Static, so it holds one value per process and is 0 again after a restart.
     */
    public static int sSendTime;
}
