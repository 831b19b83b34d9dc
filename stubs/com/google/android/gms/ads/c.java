// Stand-in for the Google Mobile Ads SDK (see README): no network; loads answer on the main looper.
package com.google.android.gms.ads;

/** Ad listener: f closed, g(code) failed to load, k loaded, m opened. */
public abstract class c {
    public void f() {
    }

    public void g(int errorCode) {
    }

    public void k() {
    }

    public void m() {
    }
}
