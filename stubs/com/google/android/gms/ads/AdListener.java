// Stand-in for the Google Mobile Ads SDK (see README): no network; loads answer on the main looper.
package com.google.android.gms.ads;

/** Told when an ad is closed, fails to load, loads or opens. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
