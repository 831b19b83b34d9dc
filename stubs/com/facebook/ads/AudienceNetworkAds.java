// Stand-in for the Audience Network ad SDK (see README): no network; loads answer on the main looper.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up without a network. */
    public static void initialize(Context context) {
    }
}
