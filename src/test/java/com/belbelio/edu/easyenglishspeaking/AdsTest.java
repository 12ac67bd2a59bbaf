/*
 * Checks the ad requests the activities log under the "DEBUG" tag. One test expects the banner
 * order across the menu and lesson screens and an interstitial request after a lesson tap. The
 * other expects no request at all when the purchase flag is set or no network is active.
 */
package com.belbelio.edu.easyenglishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.belbelio.edu.easyenglishspeaking.common.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannersFallBackFromAdmobToFacebookAndALessonAsksForAnInterstitial() {
        LessonActivity lessons = LessonTest.open(1).get();
        // Expects exactly these five requests, in this order, from opening the menu and then the
        // all-lessons screen, with a Facebook banner request following each AdMob banner.
        assertEquals(List.of("admobBanner", "admobInterstitial", "facebookBanner", "admobBanner", "facebookBanner"), adRequests());
        assertEquals(5, ((ListView) lessons.findViewById(R.id.listView)).getAdapter().getCount());

        // Gives every source a one-second track so the tapped lesson can play.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf((ListView) lessons.findViewById(R.id.listView)).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The lesson tap adds a sixth request, which sits at index 5.
        assertEquals("admobInterstitial", adRequests().get(5));
    }

    @Test
    public void thePurchaseFlagAndBeingOfflineEachStopEveryRequest() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is already set when the screens are built.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(Config.ITEM_SKU, true).commit();
        LessonTest.open(1);
        assertTrue(adRequests().isEmpty());

        // The flag is cleared again so that only the missing network can account for the empty
        // list below.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(Config.ITEM_SKU, false).commit();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LessonTest.open(1);
        assertTrue(adRequests().isEmpty());
    }

    private static List<String> adRequests() {
        List<String> requests = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DEBUG")) {
            requests.add(item.msg);
        }
        return requests;
    }
}
