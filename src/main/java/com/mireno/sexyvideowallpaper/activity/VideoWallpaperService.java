/*
 * Runs the live wallpaper. When an engine's surface appears, it builds a looping MediaPlayer,
 * reads the video Uri and the sound flag from SP, and prepares the player asynchronously. The
 * player plays only while it is prepared and the wallpaper is visible, and it is released when the
 * surface is destroyed. Starting the service as an ordinary service does not play anything; it
 * opens the system screen that previews this wallpaper.
 */
package com.mireno.sexyvideowallpaper.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import demo.bocweb.com.sdk.util.LogUtils;
import demo.bocweb.com.sdk.util.SP;

import java.io.IOException;

/** The live wallpaper: loops the video SP holds as "videoUrl", with sound only when "volume". */
public class VideoWallpaperService extends WallpaperService {

    /** A started service cannot make itself the wallpaper: opens the system's preview of it. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // FLAG_ACTIVITY_NEW_TASK is needed because a service has no task of its own to start an
        // activity in.
        startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(this, VideoWallpaperService.class))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // If the process dies, the system does not restart the service just to show the preview
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        private MediaPlayer mediaPlayer;
        /**
         * True only between onPrepared and onSurfaceDestroyed, because start and pause on an
         * unprepared MediaPlayer are illegal calls.
         */
        private boolean prepared;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mediaPlayer = new MediaPlayer();
            // setDisplay would call setKeepScreenOn, which a wallpaper's holder refuses.
            mediaPlayer.setSurface(holder.getSurface());
            mediaPlayer.setLooping(true);
            // Sound is all or nothing: a stored true gives volume 1 on both channels, and false or
            // nothing stored gives 0.
            float volume = (Boolean) SP.get("volume", false) ? 1 : 0;
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    // The wallpaper may already be hidden when preparation ends; playback then
                    // waits for onVisibilityChanged(true).
                    if (isVisible()) {
                        mp.start();
                    }
                }
            });
            try {
                // The url is read each time a surface is created, so a newly chosen video takes
                // effect the next time the surface is made.
                mediaPlayer.setDataSource(getApplicationContext(), Uri.parse((String) SP.get("videoUrl", "")));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // The player then stays unprepared, so visibility changes do nothing and no video
                // shows.
                LogUtils.d("wallpaper video not opened: " + e);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Skips visibility events that come before preparation or after the surface is gone,
            // when mediaPlayer is unprepared or null.
            if (!prepared) {
                return;
            }
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared before release, so a later visibility change skips the released, now-null
            // player.
            prepared = false;
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
