/*
 * Checks that ToastUtils.showToast, called from a worker thread, still shows its toast through the
 * main looper.
 */
package demo.bocweb.com.sdk;

import static org.junit.Assert.assertEquals;

import demo.bocweb.com.sdk.util.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    @Test
    public void aToastAskedForOffTheMainThreadIsShown() throws InterruptedException {
        Thread thread = new Thread(() -> ToastUtils.showToast("onAsyncEvent"));
        thread.start();
        thread.join();
        // join guarantees the post was queued; idling the main looper then runs it.
        ShadowLooper.idleMainLooper();
        assertEquals("onAsyncEvent", ShadowToast.getTextOfLatestToast());
    }
}
