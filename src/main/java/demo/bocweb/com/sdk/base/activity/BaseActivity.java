package demo.bocweb.com.sdk.base.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import demo.bocweb.com.sdk.manager.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets the screen's layout, binds its views and keeps it registered on the default EventBus while
 * it lives.
 */
public abstract class BaseActivity extends Activity {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the layout set first; initData runs last, so subclasses see bound views.
        unbinder = ButterKnife.bind(this);
        // Registered before initData, so events posted from initData already arrive.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register in onCreate; a destroyed screen receives no more events.
        EventBus.getDefault().unregister(this);
        // Nulls the bound fields; a second unbind of the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    // EventBus registers no class without a handler, so every screen has these.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onAsyncEvent(MessageEvent event) {
    }
}
