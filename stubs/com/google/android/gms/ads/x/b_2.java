// Stand-in for the Google Mobile Ads SDK (see README): no network; loads answer on the main looper.
package com.google.android.gms.ads.x;

/** The initialization status handed to c.a. */
public class b_2 {
}
