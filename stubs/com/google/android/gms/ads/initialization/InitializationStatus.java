// Stand-in for the Google Mobile Ads SDK (see README): no network; loads answer on the main looper.
package com.google.android.gms.ads.initialization;

/** The initialization status handed to onInitializationComplete. */
public class InitializationStatus {
}
