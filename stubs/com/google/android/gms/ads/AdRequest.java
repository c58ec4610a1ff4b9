package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

/** Google Mobile Ads stand-in (an ad service): its test devices. */
public class AdRequest {
    private final Set<String> testDevices = new HashSet<>();

    /** Whether this device's ANDROID_ID was added as a test device. */
    public boolean isTestDevice(Context context) {
        // Matches the raw ANDROID_ID; Google Mobile Ads matches a hash.
        return testDevices.contains(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));
    }

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addTestDevice(String deviceId) {
            request.testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
