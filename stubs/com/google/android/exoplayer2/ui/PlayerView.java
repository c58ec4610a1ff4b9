/*
 * Only later surface callbacks reach the player, so unlike ExoPlayer, a surface existing before
 * setPlayer goes unused.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** ExoPlayer stand-in: a surface the player draws on while it exists; no controller, no resizing. */
public class PlayerView extends SurfaceView {

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(final SimpleExoPlayer player) {
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setVideoSurfaceHolder(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setVideoSurfaceHolder(null);
            }
        });
    }

    public void setResizeMode(int resizeMode) {
    }

    public void setUseController(boolean useController) {
    }
}
