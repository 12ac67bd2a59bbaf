/* Stand-in for Facebook Audience Network (no ad server can be reached here): a load error. */
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the real AdError.
 */
public class AdError {
}
