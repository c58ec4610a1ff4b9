/*
 * Binds four views of the MoreAppActivity layout to that activity's fields by resource id, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root view.
 */
package com.mireno.sexyvideowallpaper.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireno.sexyvideowallpaper.R;

public class MoreAppActivity_ViewBinding implements Unbinder {
  private MoreAppActivity target;

  @UiThread
  public MoreAppActivity_ViewBinding(MoreAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAppActivity_ViewBinding(MoreAppActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when no view has this id or the view is of
    // another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreAppActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tv_more = null;
  }
}
