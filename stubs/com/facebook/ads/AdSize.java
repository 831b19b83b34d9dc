// Stand-in for the Audience Network ad SDK (see README): no network; loads answer on the main looper.
package com.facebook.ads;

/**
 * One size here; the SDK offers more, such as BANNER_HEIGHT_90.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
