/*
 * with wraps one activity, and init edits that activity's window. LAYOUT_FULLSCREEN lets content
 * extend under the status bar, and LAYOUT_STABLE keeps the insets the same as bars show or hide.
 */
package demo.bocweb.com.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Lets a screen's content show under a transparent status bar. */
public class StatusBarUtils {
    private final Activity activity;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public void init() {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Without a transparent bar colour, the content laid out under the bar would stay covered.
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
