package com.mireno.sexyvideowallpaper.videoutil;

import demo.bocweb.com.sdk.base.BaseApplication;

import java.io.File;

/** The app's media cache folders, one a media type, made when missing. */
public class CachesUtil {
    public static final String VIDEO = "video";

    public static File getMediaCacheFile(String type) {
        // Needs BaseApplication.onCreate to have run first, or context is null here.
        File folder = new File(BaseApplication.context.getCacheDir(), type);
        folder.mkdirs();
        return folder;
    }
}
