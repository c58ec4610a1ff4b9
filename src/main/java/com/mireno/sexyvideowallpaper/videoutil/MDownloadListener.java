package com.mireno.sexyvideowallpaper.videoutil;

/** What MDownloadManager reports of its download. */
public interface MDownloadListener {
    /**
     * Called on the main looper; message ends with DownloadManager's reason code.
     */
    void DownloadFailed(String message);

    void DownloadProgressChange(int progress);

    void DownloadFinished();
}
