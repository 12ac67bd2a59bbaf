/* Stand-in for the StartApp SDK (no ad server can be reached here): no ad is ever shown. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    /**
     * Does nothing here; the real call turns off the splash ad.
     */
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }
}
