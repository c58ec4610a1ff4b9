package demo.bocweb.com.sdk.util;

import android.util.Log;

/** Debug log lines under one tag. */
public class LogUtils {

    public static void d(String message) {
        // All lines share one tag, so filtering logcat by LogUtils shows them all.
        Log.d("LogUtils", message);
    }
}
