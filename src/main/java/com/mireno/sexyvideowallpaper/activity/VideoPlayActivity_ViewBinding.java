/*
 * Binds four views of the VideoPlayActivity layout to that activity's fields by resource id, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root view.
 */
package com.mireno.sexyvideowallpaper.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireno.sexyvideowallpaper.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when no view has this id or the view is of
    // another class.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btBack'", Button.class);
    target.btDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btDownload'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", Button.class);
    target.btn_set = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'btn_set'", Button.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.btDownload = null;
    target.btnPlay = null;
    target.btn_set = null;
  }
}
