package demo.bocweb.com.sdk.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import demo.bocweb.com.sdk.base.BaseApplication;

/** Short toasts, made on the main looper whichever thread asks for them. */
public class ToastUtils {

    public static void showToast(final String text) {
        // A toast needs a looper thread; posting to the main looper lets any thread call this
        // method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
