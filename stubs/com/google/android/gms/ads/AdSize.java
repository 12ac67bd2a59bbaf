/* Stand-in for Google Mobile Ads (no ad server can be reached here): banner sizes. */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
