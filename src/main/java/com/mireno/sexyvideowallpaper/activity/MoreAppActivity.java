/*
 * Gives BaseActivity the layout to inflate, then in initData, which runs only after the views are
 * bound, sets the title text and routes the back icon through the normal back handling.
 */
package com.mireno.sexyvideowallpaper.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mireno.sexyvideowallpaper.R;

import demo.bocweb.com.sdk.base.activity.BaseActivity;

/** The "more apps" screen: a toolbar with its title and a back icon that closes the screen. */
public class MoreAppActivity extends BaseActivity {

    /**
     * ButterKnife fills these four fields from the layout inside BaseActivity.onCreate, before
     * initData, and they go back to null when onDestroy unbinds; they stay non-private so its
     * binder can set them.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_more)
    TextView tv_more;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_app;
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.more_app);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a plain Activity, back handling finishes the screen.
                onBackPressed();
            }
        });
    }
}
