// Stand-in for the Google Mobile Ads SDK (see README): no network; loads answer on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.x.b_2;

/** Initialization: a(context, listener) answers the listener with the status. */
public class m {
    public static void a(Context context, com.google.android.gms.ads.x.c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
