/*
 * Runs MoreAppActivity under Robolectric. One test checks the bindings, the title and that the
 * back icon finishes the screen. The other uses a subclass that counts main-thread events. It
 * checks that EventBus reaches the screen only between creation and destruction, and that a
 * ButterKnife binding can be unbound once.
 */
package com.mireno.sexyvideowallpaper.activity;

import static org.junit.Assert.*;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireno.sexyvideowallpaper.R;

import demo.bocweb.com.sdk.manager.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

    /**
     * Counts every MessageEvent delivered through the MAIN-mode handler.
     */
    public static class CountingActivity extends MoreAppActivity {
        int events;

        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMainEvent(MessageEvent event) {
            events++;
        }
    }

    @Test
    public void bindsItsViewsShowsTheTitleAndTheBackIconClosesIt() {
        MoreAppActivity activity = Robolectric.setupActivity(MoreAppActivity.class);
        assertSame(activity.findViewById(R.id.toolbar), activity.toolbar);
        assertSame(activity.findViewById(R.id.tv_more), activity.tv_more);
        // Expects the English text of R.string.more_app.
        assertEquals("More Apps", activity.tvTitle.getText().toString());
        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eventsReachTheScreenOnlyWhileItLivesAndItsBindingUnbindsOnce() {
        ActivityController<CountingActivity> controller =
                Robolectric.buildActivity(CountingActivity.class).setup();
        CountingActivity activity = controller.get();
        EventBus.getDefault().post(new MessageEvent());
        // Delivered at once: the post comes from the main thread and the handler is MAIN mode.
        assertEquals(1, activity.events);
        controller.destroy();
        // onDestroy's unbind set the bound fields back to null.
        assertNull(activity.toolbar);
        EventBus.getDefault().post(new MessageEvent());
        // onDestroy unregistered the screen, so the count stays at 1.
        assertEquals(1, activity.events);
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        // The unbinder throws IllegalStateException on a second unbind.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
