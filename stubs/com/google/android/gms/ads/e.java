// Stand-in for the Google Mobile Ads SDK (see README): no network; loads answer on the main looper.
package com.google.android.gms.ads;

/** An ad request, made by its builder a_2. */
public class e {
    public static class a_2 {
        public e d() {
            return new e();
        }
    }
}
