// Stand-in for the Audience Network ad SDK (see README): no network; loads answer on the main looper.
package com.facebook.ads;

public interface Ad {
    /** Drops the listener: a destroyed ad answers nothing more. */
    void destroy();
}
