package com.google.android.gms.ads;

import android.content.Context;

/** Google Mobile Ads stand-in (an ad service): nothing to start here. */
public class MobileAds {

    /**
     * Does nothing, unlike the real SDK startup.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
