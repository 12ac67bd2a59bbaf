/* Stand-in for the StartApp SDK (no ad server can be reached here): set-up does nothing. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
