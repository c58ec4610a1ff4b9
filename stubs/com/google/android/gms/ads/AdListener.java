package com.google.android.gms.ads;

/** Google Mobile Ads stand-in (an ad service). */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
