/*
 * Declares seven public static int constants with consecutive values in one final class; nothing
 * in this class reads them.
 */
package com.google.android.gms.ads.w;

public final class a_2 {
    public final static int s1 = 2131492905;
    public final static int s2 = 2131492906;
    public final static int s3 = 2131492907;
    public final static int s4 = 2131492908;
    public final static int s5 = 2131492909;
    public final static int s6 = 2131492910;
    public final static int s7 = 2131492911;
}
