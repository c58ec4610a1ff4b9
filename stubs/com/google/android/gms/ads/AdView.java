package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Google Mobile Ads stand-in (an ad service): an empty view. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches nothing, unlike the real view.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
