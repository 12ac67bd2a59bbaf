/* Stand-in for Facebook Audience Network (no ad server can be reached here): banner sizes. */
package com.facebook.ads;

/**
 * Holds no width or height, unlike the real AdSize.
 */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
