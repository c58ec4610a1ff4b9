/*
 * Enqueues one request with the system DownloadManager, then polls that download's row on the main
 * thread every interval milliseconds. Each poll turns the row's status into a progress percentage
 * and reposts itself, or ends with one finished or failed callback. listener must be set before
 * execute runs, because the polling calls it without a null check. remove stops the polling and
 * cancels the download unless it already succeeded.
 */
package com.mireno.sexyvideowallpaper.videoutil;

import static android.app.DownloadManager.*;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/** Saves url as saveFolder/name through Android's DownloadManager; execute polls it for listener. */
public class MDownloadManager {
    public MDownloadListener listener;
    private final DownloadManager downloadManager;
    private final Request request;
    /**
     * Bound to the main looper, so every poll, and with it every listener call, runs on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays -1 until execute enqueues, so remove can tell whether anything was queued.
     */
    private long id = -1;
    private boolean finished;

    public MDownloadManager(Context context, String url, String name, String saveFolder) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        request = new Request(Uri.parse(url)).setTitle(name)
                .setDestinationUri(Uri.fromFile(new File(saveFolder, name)));
    }

    public void execute(final int interval) {
        id = downloadManager.enqueue(request);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = downloadManager.query(new Query().setFilterById(id));
                // No row means the download was removed elsewhere; polling then stops with no
                // callback at all.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }
                int status = cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS));
                long done = cursor.getLong(cursor.getColumnIndex(COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndex(COLUMN_TOTAL_SIZE_BYTES));
                int reason = cursor.getInt(cursor.getColumnIndex(COLUMN_REASON));
                cursor.close();
                if (status == STATUS_SUCCESSFUL) {
                    finished = true;
                    listener.DownloadFinished();
                } else if (status == STATUS_FAILED) {
                    listener.DownloadFailed("Download failed: " + reason);
                } else {
                    // DownloadManager gives a total of -1 until the size is known, so progress is
                    // skipped until then.
                    if (total > 0) {
                        // The multiply is done in long before dividing: 3,500,000 of 7,000,000
                        // bytes gives 350,000,000 / 7,000,000 = 50.
                        listener.DownloadProgressChange((int) (done * 100 / total));
                    }
                    // Reposts this same runnable, so polls keep the fixed interval until the
                    // status is successful or failed.
                    handler.postDelayed(this, interval);
                }
            }
        }, interval);
    }

    /** Stops the checking; a finished file is kept, an unfinished download is removed. */
    public void remove(Context context) {
        // A null token removes every pending poll on this handler.
        handler.removeCallbacksAndMessages(null);
        // A successful file is kept, because DownloadManager.remove also deletes the downloaded
        // file.
        if (!finished && id != -1) {
            downloadManager.remove(id);
        }
    }
}
