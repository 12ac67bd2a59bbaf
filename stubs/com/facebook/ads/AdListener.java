/* Stand-in for Facebook Audience Network (no ad server can be reached here): the ad listener. */
package com.facebook.ads;

/**
 * Lacks the real listener's onLoggingImpression callback.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
