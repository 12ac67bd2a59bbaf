/* Stand-in for the StartApp SDK (no ad server can be reached here): a banner that receives nothing. */
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

    public Banner(Context context) {
        super(context);
    }

    /**
     * The listener is dropped here, so no callback ever fires.
     */
    public void setBannerListener(BannerListener bannerListener) {
    }
}
