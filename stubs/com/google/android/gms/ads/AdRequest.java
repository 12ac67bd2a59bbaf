/* Stand-in for Google Mobile Ads (no ad server can be reached here): an ad request. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
