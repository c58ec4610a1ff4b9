/*
 * Plays one video full-screen on a loop through ExoPlayer, reading it through a disk cache in
 * front of the network, and shows a banner ad and an interstitial ad. The URL comes from the
 * "videoUrl" intent extra. The one action button depends on the static isLocal flag. When it is
 * set, the button stores the URL in SP, asks about sound, and starts VideoWallpaperService.
 * Otherwise the button downloads the video to external storage through MDownloadManager and shows
 * the interstitial when the download finishes. Tapping the screen toggles play and pause, and
 * onDestroy releases the player, the download, the ad listener and the timer.
 */
package com.mireno.sexyvideowallpaper.activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mireno.sexyvideowallpaper.R;
import com.mireno.sexyvideowallpaper.util.VideoUtils;
import com.mireno.sexyvideowallpaper.videoutil.CachesUtil;
import com.mireno.sexyvideowallpaper.videoutil.MDownloadListener;
import com.mireno.sexyvideowallpaper.videoutil.MDownloadManager;
import com.mireno.sexyvideowallpaper.videoutil.VideoCache;

import demo.bocweb.com.sdk.base.activity.BaseActivity;
import demo.bocweb.com.sdk.manager.MessageEvent;
import demo.bocweb.com.sdk.util.LogUtils;
import demo.bocweb.com.sdk.util.SP;
import demo.bocweb.com.sdk.util.StatusBarUtils;
import demo.bocweb.com.sdk.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videoplay;
    }

    /**
     * These four fields are filled by VideoPlayActivity_ViewBinding. btDownload is the action
     * button whose click behaviour initData chooses.
     */
    @BindView(R.id.btn_back)
    Button btBack;

    @BindView(R.id.btn_download)
    ImageView btDownload;


    @BindView(R.id.btn_play)
    Button btnPlay;


    @BindView(R.id.btn_set)
    Button btn_set;


    /**
     * The same value is the player source, the download source and, in the local case, the path
     * stored in SP for the wallpaper.
     */
    private String videoUrl;
    /**
     * Holds at most one download. Starting a new one removes the previous one first.
     */
    private MDownloadManager downloadManager;
    private AdView bannerView;

    SimpleExoPlayer player;
    PlayerView playerView;
    private InterstitialAd interstitialAd;

    @Override
    protected void initData() {
        videoUrl = getIntent().getStringExtra("videoUrl");

        // The play button sits above the player view and is visible only while playback is paused,
        // so it starts hidden.
        btnPlay.bringToFront();
        btnPlay.setVisibility(View.GONE);
        StatusBarUtils.with(this).init();
        btBack.setVisibility(View.VISIBLE);
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The player view must be found before initializePlayer, which attaches the player to it.
        // ZOOM fills the view by cropping rather than letterboxing.
        playerView = findViewById(R.id.video_view);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        initializePlayer();
        // initAdmob creates interstitialAd, which downloadVideoToLocal and showInterstitial use.
        // It therefore has to run before the button listeners below can fire.
        initAdmob();


        bannerView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerView.loadAd(adRequest);


        btn_set.setVisibility(View.INVISIBLE);

        // isLocal is read only here, so it has to be assigned before initData runs in order to
        // pick the button's behaviour.
        if (isLocal) {
            btDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is saved under "videoUrl", which is where setVideoWallPaper reads it
                    // back.
                    SP.put("videoUrl", videoUrl);
                    showSoundSetting();
                }
            });
            btDownload.setImageDrawable(getResources().getDrawable(R.mipmap.set_as));
        } else {
            btDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadVideoToLocal();
                }
            });
            btDownload.setImageDrawable(getResources().getDrawable(R.mipmap.icon_download));
        }
    }

    /**
     * Because this field is static, one value is shared by every instance and stays until
     * something assigns it again.
     */
    public static boolean isLocal;

    /**
     * Both answers store the "volume" flag in SP before starting the wallpaper. YES relies on
     * AlertDialog closing itself after a button press.
     */
    private void showSoundSetting() {
        new AlertDialog.Builder(this).setIcon(R.mipmap.app_icon).setTitle("Sound Setting").setMessage
                ("Do you allow the sound to be turned on?").setPositiveButton("YES", new
                DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        SP.put("volume", true);
                        setVideoWallPaper();
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                SP.put("volume", false);
                setVideoWallPaper();
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Clears the current wallpaper, then starts VideoWallpaperService with an intent that has no
     * extras. The SP entries "videoUrl" and "volume" and the 1500 written to VideoUtils.sSendTime
     * are the data prepared here for the service.
     */
    void setVideoWallPaper() {
        try {
            // An IOException from clear is only printed, and the service is started anyway.
            WallpaperManager.getInstance(getApplicationContext()).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String path = (String) SP.get("videoUrl", "");
        VideoUtils.sSendTime = 1500;
        startIntent = new Intent(getApplicationContext(), VideoWallpaperService.class);
        getApplicationContext().startService(startIntent);
    }

    /**
     * Because this field is static, the last service intent outlives the activity instance that
     * created it.
     */
    private static Intent startIntent;

    /**
     * EventBus hands each posted MessageEvent to every subscriber method of a registered object.
     * One event therefore reaches this handler and both handlers below, each of which shows its
     * own toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        ToastUtils.showToast("Player finish");
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MessageEvent event) {
        ToastUtils.showToast("onMainEvent");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onAsyncEvent(MessageEvent event) {
        ToastUtils.showToast("onAsyncEvent");

        finish();
    }

    /**
     * Begins loading an interstitial first so that it may be ready when DownloadFinished calls
     * showInterstitial. The file name is the clock reading in milliseconds, so a reading of 1234
     * gives 1234.mp4.
     */
    public void downloadVideoToLocal() {
        requestNewInterstitial();
        final String name = System.currentTimeMillis() + ".mp4";
        File externalFile = Environment.getExternalStorageDirectory();
        File folder = new File(externalFile, "SexyVideo");
        // On first use, creates SexyVideo, along with any missing parents, under the external
        // storage root.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        final String saveFolder = folder.getAbsolutePath();
        final File saveFile = new File(saveFolder, name);

        if (downloadManager != null)
            downloadManager.remove(getApplicationContext());
        downloadManager = new MDownloadManager(getApplicationContext(), videoUrl, name,
                saveFolder);
        // The listener is attached before execute so that no callback can arrive before it exists.
        downloadManager.listener = new MDownloadListener() {
            @Override
            public void DownloadFailed(String message) {
                ToastUtils.showToast(message);
                // A failed download removes its own manager, which matches what a later download
                // or onDestroy would otherwise do.
                downloadManager.remove(getApplicationContext());
            }

            @Override
            public void DownloadProgressChange(final int progress) {
            }

            @Override
            public void DownloadFinished() {
                ToastUtils.showToast("Download finish");
                Uri uri = Uri.fromFile(saveFile);
                // The media scanner broadcast adds the new file to the media store, so gallery
                // apps can see it.
                getApplicationContext().sendBroadcast(new Intent(Intent
                        .ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                showInterstitial();
            }
        };
        downloadManager.execute(500);
        ToastUtils.showToast("Start the download");
    }


    /**
     * Builds the player and reads the video through CacheDataSourceFactory. Data already in
     * VideoCache is read back with FileDataSourceFactory, and misses are fetched through
     * dataSourceFactory and written by the sink. FLAG_BLOCK_ON_CACHE waits while another reader
     * holds the cache, and FLAG_IGNORE_CACHE_ON_ERROR falls back to the upstream source after a
     * cache read error.
     */
    private void initializePlayer() {
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        // DefaultDataSourceFactory serves file, asset and content URIs itself and passes http(s)
        // URIs to the HTTP factory, which sends the "MyApplication" user agent.
        final DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, null, new DefaultHttpDataSourceFactory("MyApplication", null));

        CachesUtil.getMediaCacheFile(CachesUtil.VIDEO);
        // Long.MAX_VALUE as the maximum cache file size means each cached stream is written into
        // one file and never split.
        CacheDataSinkFactory cacheSinkFactory = new CacheDataSinkFactory(VideoCache.getInstance(), Long.MAX_VALUE);
        final CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(VideoCache.getInstance(), dataSourceFactory, new FileDataSourceFactory(), cacheSinkFactory, CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);

        playerView.setPlayer(player);
        // REPEAT_MODE_ALL replays the single source forever, and playWhenReady starts playback as
        // soon as enough data is buffered.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(true);
        playerView.setUseController(false);

        final Uri uri = Uri.parse(videoUrl);
        MediaSource mediaSource = new ExtractorMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri);
        // resetPosition true starts at the beginning, while resetState false keeps the repeat mode
        // and other player state set above.
        player.prepare(mediaSource, true, false);

        // The listener only logs each state change, with STATE_READY plus playWhenReady meaning
        // frames are actually playing.
        final Player.DefaultEventListener listener = new Player.DefaultEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    LogUtils.d("onPlayerStateChanged: actually playing media");
                }
                String stateString = "UNKNOWN_STATE             -";
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        stateString = "ExoPlayer.STATE_IDLE      -";
                        break;
                    case Player.STATE_BUFFERING:
                        stateString = "ExoPlayer.STATE_BUFFERING -";
                        break;
                    case Player.STATE_READY:
                        stateString = "ExoPlayer.STATE_READY     -";
                        break;
                    case Player.STATE_ENDED:
                        stateString = "ExoPlayer.STATE_ENDED     -";
                        break;
                    default:
                        stateString = "UNKNOWN_STATE             -";
                        break;
                }

                LogUtils.d("changed state to " + stateString
                        + " playWhenReady: " + playWhenReady);
            }
        };
        player.addListener(listener);
    }

    //这个方法直接加载视频，没有加载缓存
    private MediaSource buildMediaSource(Uri uri) {
        return new ExtractorMediaSource.Factory(
                new DefaultHttpDataSourceFactory("exoplayer-codelab")).
                createMediaSource(uri);
    }

    /**
     * Only onAdClosed acts: it loads a fresh ad so that the next showInterstitial has one ready.
     * Load results are otherwise ignored.
     */
    private void initAdmob() {
        MobileAds.initialize(this, getString(R.string.ad_app_id));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_view_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {


            }

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }

        });
    }


    /**
     * Devices on the test list receive test ads, and the log line records whether the current
     * device is one of them.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("9769AED9588EED41C211412EB866174C")
                .build();
        Log.e("test", adRequest.isTestDevice(this) + "");
        interstitialAd.loadAd(adRequest);
    }


    /**
     * Shows the ad only once it has fully loaded. Otherwise it logs and skips, so a download that
     * finishes before the ad loads shows no ad.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.e("load", "Ad did not load");
        }
    }

    /**
     * A canceled Timer rejects further schedule calls. Since createTimer cancels this timer after
     * its first task, it can fire only once per activity.
     */
    private Timer timer = new Timer();
    Handler mHandler = new Handler();

    /**
     * Waits 2000 ms and then posts showInterstitial to mHandler. mHandler was created during field
     * setup on the thread that built the activity, so the ad is shown there. The Thread object is
     * used only as a Runnable; no new thread is started.
     */
    private void createTimer(long l) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Thread() {
                    @Override
                    public void run() {
                        showInterstitial();
                    }
                });
                timer.cancel();
            }
        }, 2 * 1000);
    }

    /**
     * Pauses rather than releases, and shows the play button so that a tap can resume playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
            btnPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each finger lift flips playWhenReady and the play button's visibility together, so the
     * button stays visible exactly while playback is paused. Only touches that child views do not
     * consume reach this method.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (player.getPlayWhenReady()) {
                btnPlay.setVisibility(View.VISIBLE);
                player.setPlayWhenReady(false);
            } else {
                btnPlay.setVisibility(View.GONE);
                player.setPlayWhenReady(true);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and released, then nulled so that onPause and the listener checks
        // see no player.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (downloadManager != null)
            downloadManager.remove(getApplicationContext());
        if (interstitialAd != null) {
            // Clearing the listener keeps onAdClosed from loading another ad after the activity is
            // gone.
            interstitialAd.setAdListener(null);
        }
        if (timer != null) {
            timer.cancel();
        }
        // Destroys the banner ad after the other resources are freed.
        bannerView.destroy();
    }
}
