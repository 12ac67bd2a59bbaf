/* Stand-in for Facebook Audience Network (no ad server can be reached here): the interstitial listener. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
