package demo.bocweb.com.sdk.base;

import android.app.Application;
import android.content.Context;

/** Hands the application context to the static utilities. */
public class BaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static code reading context before this line runs gets null.
        context = this;
    }
}
