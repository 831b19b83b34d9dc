// Stand-in for the Google Mobile Ads SDK (see README): no network; loads answer on the main looper.
package com.google.android.gms.ads.x;

/** Told when initialization is complete. */
public interface c {
    void a(b_2 initializationStatus);
}
