/*
 * Base activity that shows banner and interstitial ads from AdMob, Facebook and StartApp, with a
 * failure on one network handing off to another. Apart from startAppInterstitial, the ad methods
 * first check that the ad-free flag under Config.ITEM_SKU is false and that the device is online.
 * Banners share the failedToLoad flag, which decides where a failed load goes next. Interstitial
 * objects are created lazily and reloaded after each close. The show methods fall back between
 * AdMob and Facebook when one has nothing loaded, and onDestroy releases the Facebook
 * interstitial.
 */
package com.belbelio.edu.easyenglishspeaking.parent;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.belbelio.edu.easyenglishspeaking.common.Config;
import com.belbelio.edu.easyenglishspeaking.util.NetworkUtil;
import com.belbelio.edu.easyenglishspeaking.util.PrefUtil;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.banner.BannerListener;

public class ADSActivity extends AppCompatActivity {

    protected static String TAG = "DEBUG";

    //ADMOB
    private InterstitialAd adInterstitialAd;

    //FACEBOOK
    private com.facebook.ads.InterstitialAd fbInterstitialAd;

    /**
     * Shared by both banner failure handlers: false sends a failure to the other of AdMob and
     * Facebook, true sends it to StartApp, and each failure flips it. Starting from false, an
     * AdMob failure goes to Facebook (flag becomes true), then a Facebook failure goes to StartApp
     * (flag becomes false again).
     */
    private boolean failedToLoad = false;

    protected void startAppRigister(Context context){
        // Initialises the StartApp SDK and disables its splash ad, then creates the AdMob
        // interstitial and starts loading it.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        admobCreateOrLoadInterstitial(context);
    }

    //Admob Banner
    protected void admobBanner(final Context context, final LinearLayout adsView){
        try {
            if(!PrefUtil.getBooleanValue(this, Config.ITEM_SKU) && NetworkUtil.isOnline(context)){
                Log.d(TAG, "admobBanner");
                final AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(Config.ADMOB_BANNER_ADS_ID);
                adView.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // A successful load makes the container visible and removes any banner
                        // left from an earlier load, so the layout holds one ad view at most.
                        adsView.setVisibility(View.VISIBLE);
                        if(adsView.getChildCount() != 0){
                            adsView.removeAllViews();
                        }
                        adsView.addView(adView);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // The flag is flipped after the hand-off; the next network reports back
                        // only once its load finishes, so its handler reads the flipped value.
                        if(!failedToLoad){
                            facebookBanner(context, adsView);
                        }else{
                            startAppBanner(context, adsView);
                        }
                        failedToLoad = !failedToLoad;
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }catch (Exception e){}
    }

    protected void facebookBanner(final Context context, final LinearLayout adsView){
        try {
            if(!PrefUtil.getBooleanValue(this, Config.ITEM_SKU)  && NetworkUtil.isOnline(context)){
                Log.d(TAG, "facebookBanner");
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Config.FACEBOOK_BANNER_ADS_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                adView.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Mirrors the AdMob handler: from false, a Facebook failure tries AdMob
                        // next, and a failure there reads true and goes to StartApp.
                        if(!failedToLoad){
                            admobBanner(context, adsView);
                        }else{
                            startAppBanner(context, adsView);
                        }
                        failedToLoad = !failedToLoad;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        adsView.setVisibility(View.VISIBLE);
                        if(adsView.getChildCount() != 0){
                            adsView.removeAllViews();
                        }
                        adsView.addView(adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }
                });
                adView.loadAd();
            }
        }catch (Exception e){}
    }

    protected void startAppBanner(final Context context, final LinearLayout adsView){
        if(!PrefUtil.getBooleanValue(this, Config.ITEM_SKU) && NetworkUtil.isOnline(context)){
            final Banner bannerView = new Banner(context);
            // The StartApp banner is placed only when onReceiveAd fires; its failure callback does
            // nothing, so StartApp is the last step of the banner chain.
            bannerView.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    adsView.setVisibility(View.VISIBLE);
                    if(adsView.getChildCount() != 0){
                        adsView.removeAllViews();
                    }
                    adsView.addView(bannerView);
                }

                @Override
                public void onFailedToReceiveAd(View view) {

                }

                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    //Admob Interstitial
    protected void admobCreateOrLoadInterstitial(Context context){
        try {
            if(!PrefUtil.getBooleanValue(this, Config.ITEM_SKU) && NetworkUtil.isOnline(context)){
                Log.d(TAG, "admobInterstitial");
                // Each run builds a new AdMob interstitial that replaces any earlier one.
                adInterstitialAd = new InterstitialAd(context);
                adInterstitialAd.setAdUnitId(Config.ADMOB_INTER_ADS_ID);
                adInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // A failed AdMob load shows a StartApp interstitial at once instead of
                        // waiting for a show call.
                        startAppInterstitial();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The next ad starts loading as soon as one is closed, so one is ready for
                        // the following show call.
                        admobLoadIntestitialAd();
                    }
                });
                admobLoadIntestitialAd();
            }
        }catch (Exception e){}
    }

    protected void showAdmobInterstitialAd(){
        if(!PrefUtil.getBooleanValue(this, Config.ITEM_SKU) && NetworkUtil.isOnline(getBaseContext())){
            if(adInterstitialAd != null){
                // About 60% of calls go on and the rest show nothing. When AdMob has nothing
                // loaded, the Facebook variant without the chance check is tried.
                if(Math.random() < .6){
                    Log.d(TAG, "showAdmobInterstitialAd");
                    if(adInterstitialAd.isLoaded()){
                        adInterstitialAd.show();
                    }else{
                        showFacebookInterstitialAdNoRandom();
                    }
                }
            }else{
                // With no AdMob object yet, this call only creates one and starts loading it;
                // nothing is shown until a later call.
                admobCreateOrLoadInterstitial(this);
            }
        }
    }

    /**
     * Same as showAdmobInterstitialAd without the 60% check, but it falls back to the Facebook
     * variant that does apply the check. When neither network has an ad loaded, the variants
     * alternate, and each pass through a checked variant continues with probability 0.6; three
     * more rounds happen with probability about 0.22.
     */
    private void showAdmobInterstitialAdNoRandom(){
        Log.d(TAG, "showAdmobInterstitialAdNoRandom");
        if(!PrefUtil.getBooleanValue(this, Config.ITEM_SKU) && NetworkUtil.isOnline(getBaseContext())){
            if(adInterstitialAd != null){
                if(adInterstitialAd.isLoaded()){
                    adInterstitialAd.show();
                }else{
                    showFacebookInterstitialAd();
                }
            }else{
                admobCreateOrLoadInterstitial(this);
            }
        }
    }

    private void admobLoadIntestitialAd(){
        // Needs adInterstitialAd to be non-null, which holds for both callers because they run
        // after it is assigned. Skipping while a load is in progress or already done avoids a
        // second request for the same ad.
        if(!adInterstitialAd.isLoading() && !adInterstitialAd.isLoaded()){
            AdRequest adRequest = new AdRequest.Builder().build();
            adInterstitialAd.loadAd(adRequest);
        }
    }

    //Facebook Interstitial
    protected void facebookCreateOrLoadInterstitial(Context context){
        if(!PrefUtil.getBooleanValue(this, Config.ITEM_SKU)  && NetworkUtil.isOnline(context)){
            Log.d(TAG, "facebookInterstitial");
            // The Facebook ad is built with the activity itself; the context argument is used only
            // for the online check.
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, Config.FACEBOOK_INTER_ADS_ID);
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    facebookLoadInterstitialAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A Facebook load error tries an AdMob interstitial, subject to the 60% check.
                    showAdmobInterstitialAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }
            });
            facebookLoadInterstitialAd();
        }
    }

    private void facebookLoadInterstitialAd(){
        // Needs fbInterstitialAd to be non-null, which holds for both callers; a load is requested
        // only when no ad is loaded yet.
        if(!fbInterstitialAd.isAdLoaded()){
            fbInterstitialAd.loadAd();
        }
    }

    /**
     * Facebook counterpart of showAdmobInterstitialAd: a 60% check, a fallback to the AdMob
     * variant without the check, or creation of the Facebook ad when none exists.
     */
    protected void showFacebookInterstitialAd(){
        if(!PrefUtil.getBooleanValue(this, Config.ITEM_SKU) && NetworkUtil.isOnline(getBaseContext())){
            if(fbInterstitialAd != null){
                if(Math.random() < .6){
                    Log.d(TAG, "showFacebookInterstitialAd");
                    if(fbInterstitialAd.isAdLoaded()){
                        fbInterstitialAd.show();
                    }else{
                        showAdmobInterstitialAdNoRandom();
                    }
                }
            }else{
                facebookCreateOrLoadInterstitial(getBaseContext());
            }
        }
    }

    private void showFacebookInterstitialAdNoRandom(){
        if(!PrefUtil.getBooleanValue(this, Config.ITEM_SKU) && NetworkUtil.isOnline(getBaseContext())){
            Log.d(TAG, "showFacebookInterstitialAdNoRandom");
            if(fbInterstitialAd != null){
                if(fbInterstitialAd.isAdLoaded()){
                    fbInterstitialAd.show();
                }else{
                    showAdmobInterstitialAd();
                }
            }else{
                facebookCreateOrLoadInterstitial(getBaseContext());
            }
        }
    }

    //StartApp Intersititial
    protected void startAppInterstitial(){
        // Unlike the other show methods, this checks neither the purchase flag nor the network.
        StartAppAd.showAd(this);
    }

    @Override
    protected void onDestroy() {
        // Only the Facebook interstitial is destroyed here; the AdMob objects have no release call
        // in this class.
        if(fbInterstitialAd!=null) {
            fbInterstitialAd.destroy();
        }
        super.onDestroy();
    }
}
