// Stand-in for the Google Mobile Ads SDK (see README): no network; loads answer on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial: f sets its unit id, d its listener, c(request) loads it (answering k()), b()
 * tells whether it is loaded, i() shows it by starting com.google.android.gms.ads.AdActivity and
 * answers m(). An ad shows once.
 */
public class j {
    private final Context context;
    private c listener;
    private boolean loaded;

    public j(Context context) {
        this.context = context;
    }

    public void f(String adUnitId) {
    }

    public void d(c listener) {
        this.listener = listener;
    }

    public void c(e request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.k();
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        if (!loaded) {
            return;
        }
        loaded = false;
        context.startActivity(new Intent().setClassName(context, "com.google.android.gms.ads.AdActivity"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.m();
            }
        });
    }
}
