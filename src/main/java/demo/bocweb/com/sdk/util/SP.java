/*
 * Reads and writes the private preferences file "sp" through BaseApplication.context, so the
 * application must have been created before the first call.
 */
package demo.bocweb.com.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import demo.bocweb.com.sdk.base.BaseApplication;

/** One SharedPreferences file; a value is stored and read as a String or a Boolean by its type. */
public class SP {

    private static SharedPreferences preferences() {
        return BaseApplication.context.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        // A Boolean is stored as a boolean; any other value is cast to String, so a value of
        // another type throws ClassCastException.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        // The default's type picks the reader, so a key has to be read with a default of the type
        // it was written with.
        if (defaultValue instanceof Boolean) {
            return preferences().getBoolean(key, (Boolean) defaultValue);
        }
        return preferences().getString(key, (String) defaultValue);
    }
}
