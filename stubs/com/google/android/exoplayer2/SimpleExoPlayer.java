/*
 * Unlike ExoPlayer, this never reports STATE_ENDED. An IOException when opening the source reports
 * only STATE_IDLE, with no error callback. resetPosition and resetState are ignored.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** ExoPlayer stand-in: android.media.MediaPlayer plays the source's Uri; states go to listeners. */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<DefaultEventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(DefaultEventListener listener) {
        listeners.add(listener);
    }

    public void setRepeatMode(int repeatMode) {
        mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ALL);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (state == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        report(state);
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                state = STATE_READY;
                setPlayWhenReady(playWhenReady);
            }
        });
        try {
            mediaPlayer.setDataSource(context, mediaSource.uri);
            mediaPlayer.prepareAsync();
            report(STATE_BUFFERING);
        } catch (IOException e) {
            report(STATE_IDLE);
        }
    }

    public void stop() {
        mediaPlayer.stop();
        report(STATE_IDLE);
    }

    public void release() {
        mediaPlayer.release();
    }

    private void report(int state) {
        this.state = state;
        for (DefaultEventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
