// Stand-in for the Audience Network ad SDK (see README): no network; loads answer on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Each load answers onAdLoaded; show() of a loaded ad starts the full-screen ad activity
 * com.facebook.ads.AudienceNetworkActivity, then answers onInterstitialDisplayed. An ad shows once.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * placementId is ignored.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * Void here; the SDK's show returns whether it showed. When nothing is loaded, this returns
     * silently.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        context.startActivity(new Intent().setClassName(context, "com.facebook.ads.AudienceNetworkActivity"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
