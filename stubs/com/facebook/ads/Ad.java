/* Stand-in for Facebook Audience Network (no ad server can be reached here): an ad. */
package com.facebook.ads;

/**
 * Declares no methods, whereas the real Ad declares loadAd and destroy.
 */
public interface Ad {
}
