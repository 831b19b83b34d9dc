// Stand-in for the Google Mobile Ads SDK (see README): no network; loads answer on the main looper.
package com.google.android.gms.ads;

/** An ad request, made by its Builder. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
