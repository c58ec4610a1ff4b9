/*
 * Drives VideoPlayActivity under Robolectric's shadows for MediaPlayer, DownloadManager, toasts,
 * dialogs and logs. It covers looping playback and pausing, and downloads through
 * MDownloadManager's polling. It also covers setting the video as wallpaper: the test starts
 * VideoWallpaperService from the activity's intent and drives one engine by hand. Every
 * MediaPlayer made is captured in players in creation order, so players.get(0) is the first one
 * made after capture starts. isLocal is a static of the activity, set by each test and reset after
 * it.
 */
package com.mireno.sexyvideowallpaper.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import demo.bocweb.com.sdk.manager.MessageEvent;
import demo.bocweb.com.sdk.util.SP;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private static final String URL = "http://localhost/video.mp4";
    private final List<MediaPlayer> players = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadManager downloads = app.getSystemService(DownloadManager.class);
    private ActivityController<VideoPlayActivity> controller;
    private VideoPlayActivity activity;

    private void start(boolean isLocal) {
        VideoPlayActivity.isLocal = isLocal;
        // The shadow player prepares only sources with registered media info: here 1000 ms long,
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(URL)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records every player created from here on, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent(app, VideoPlayActivity.class).putExtra("videoUrl", URL)).setup();
        activity = controller.get();
        // Runs queued main-looper work, such as the prepared callback, so playback has begun
        // before the checks.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void resetIsLocal() {
        // isLocal is static, so it is reset to keep one test's value out of the next.
        VideoPlayActivity.isLocal = false;
    }

    private void tap(boolean playing) {
        // Sends a synthetic ACTION_UP at 0,0; each tap toggles playback, and the play button is
        // hidden exactly while the video plays.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(playing, players.get(0).isPlaying());
        assertEquals(playing ? View.GONE : View.VISIBLE, activity.btnPlay.getVisibility());
    }

    @Test
    public void playsTheVideoInALoopAndATapOrLeavingPausesIt() throws InterruptedException {
        start(false);
        MediaPlayer player = players.get(0);
        assertEquals(URL, shadowOf(player).getSourceUri().toString());
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, activity.btnPlay.getVisibility());
        tap(false);
        tap(true);
        // Leaving the screen pauses the player and shows the play button again.
        controller.pause();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, activity.btnPlay.getVisibility());
        activity.btBack.performClick();
        assertTrue(activity.isFinishing());
        EventBus.getDefault().post(new MessageEvent());
        // The ASYNC handler runs off the main thread; the one-second sleep lets it queue its
        // toast, and idling the main looper then shows it.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("onAsyncEvent"));
        controller.stop().destroy();
        // Destroying the activity released its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Starts a download with the button and gives the shadow request the chosen status. Advancing
     * the main looper 500 ms then lets a poll due within that time read the status.
     */
    private ShadowDownloadManager.ShadowRequest download(int status) {
        activity.btDownload.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Start the download", ShadowToast.getTextOfLatestToast());
        // Unfiltered query: the first download is removed before the second starts, so the first
        // row is always the one just made.
        Cursor cursor = downloads.query(new DownloadManager.Query());
        cursor.moveToFirst();
        ShadowDownloadManager.ShadowRequest request =
                shadowOf(shadowOf(downloads).getRequest(cursor.getLong(cursor.getColumnIndex("_id"))));
        request.setStatus(status);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return request;
    }

    @Test
    public void aFailedDownloadIsRemovedAndAFinishedOneKeptAfterTheInterstitial() {
        start(false);
        download(DownloadManager.STATUS_FAILED);
        // The reason column reads 0 here, giving MDownloadManager's message "Download failed: 0".
        assertEquals("Download failed: 0", ShadowToast.getTextOfLatestToast());
        // The failed download was removed from the system queue.
        assertEquals(0, shadowOf(downloads).getRequestCount());

        ShadowDownloadManager.ShadowRequest request = download(DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(URL, request.getUri().toString());
        // Saved into a SexyVideo folder under a numeric name ending in .mp4.
        assertTrue(request.getDestination().getPath().matches(".*/SexyVideo/\\d+\\.mp4"));
        assertEquals("Download finish", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // After success, the activity asks the media scanner to index exactly the saved file.
        assertEquals(request.getDestination(), scan.getData());
        // Asked for before each download and again when the interstitial shown after one closed.
        assertEquals(3, ShadowLog.getLogsForTag("test").size());
        assertTrue(ShadowLog.getLogsForTag("load").isEmpty());
        controller.destroy();
        // The finished download survives destroy, because MDownloadManager.remove keeps successful
        // ones.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    /**
     * With isLocal set, the download button opens a dialog whose positive or negative button sets
     * the wallpaper with sound on or off. The rest checks the stored choice and the started
     * service, then runs one engine through its surface's life.
     */
    private void setAsWallpaper(int button, boolean volume) {
        activity.btDownload.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        // The default is the opposite of the expected value, so this passes only if the choice was
        // really stored.
        assertEquals(volume, SP.get("volume", !volume));
        Intent started = shadowOf(app).getNextStartedService();
        VideoWallpaperService service =
                Robolectric.buildService(VideoWallpaperService.class, started).create().startCommand(0, 1).get();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(started.getComponent(),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // Drops the activity's player so that players.get(0) is the engine's.
        players.clear();
        WallpaperService.Engine engine = service.onCreateEngine();
        // The engine is given a SurfaceView's holder as its surface.
        SurfaceHolder holder = new SurfaceView(service).getHolder();
        engine.onSurfaceCreated(holder);
        // Idling completes the asynchronous prepare; visibility true then starts playback, whether
        // or not onPrepared already did.
        ShadowLooper.idleMainLooper();
        engine.onVisibilityChanged(true);
        MediaPlayer player = players.get(0);
        assertEquals(URL, shadowOf(player).getSourceUri().toString());
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        // Left volume is 1 with sound and 0 without; a delta of 0 demands an exact match.
        assertEquals(volume ? 1 : 0, shadowOf(player).getLeftVolume(), 0);
        engine.onVisibilityChanged(false);
        assertFalse(player.isPlaying());
        engine.onSurfaceDestroyed(holder);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void setsTheVideoAsWallpaperWithTheChosenSound() {
        start(true);
        assertEquals("", SP.get("videoUrl", ""));
        setAsWallpaper(AlertDialog.BUTTON_POSITIVE, true);
        // Runs on the same activity again, so this pass checks that the negative button overwrites
        // the stored sound choice.
        setAsWallpaper(AlertDialog.BUTTON_NEGATIVE, false);
    }
}
