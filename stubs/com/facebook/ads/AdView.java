/*
 * Stand-in for Facebook Audience Network (no ad server can be reached here): a banner view whose
 * every load fails with no fill, reported later on the main looper as the real one reports.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Ignores the placement and size and draws nothing, whereas the real view renders a loaded banner.
 */
public class AdView extends View implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onError(AdView.this, new AdError());
            }
        });
    }
}
