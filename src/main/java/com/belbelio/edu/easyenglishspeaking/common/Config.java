/*
 * Holds app-wide constants: the preference key that marks the ad-free purchase, a static list of
 * menu items, and the ad unit identifiers that ADSActivity reads.
 */
package com.belbelio.edu.easyenglishspeaking.common;

import java.util.ArrayList;

public class Config {

    /**
     * ADSActivity reads a boolean preference under this key, and each of its ad methods except
     * startAppInterstitial skips its ad when the value is true.
     */
    public static final String ITEM_SKU = "com.belbelio.edu.easyenglishspeaking";

    // START All Detail Abouts
    public static ArrayList<Item> items = new ArrayList<>();

    static {
        // Items keep insertion order, with each SectionItem followed by its EntryItems; the list
        // is public, static and mutable, so every reader shares it.
        items.add(new SectionItem("English for You"));
        items.add(new EntryItem("All lessons", "List all lesson"));
        items.add(new EntryItem("Favorite Lesson", "List all your favorite lesson"));
        items.add(new SectionItem("Abouts"));
        items.add(new EntryItem("Rate app", "Please rate my app. Thank you."));
        items.add(new EntryItem("More app", "More app from Example Studio. Enjoy!"));
        items.add(new EntryItem("Feedback", "Send feedback to Example Studio"));
    }
    // END All Detail Abouts

    public static String ADMOB_BANNER_ADS_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String ADMOB_INTER_ADS_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public static String FACEBOOK_BANNER_ADS_ID = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String FACEBOOK_INTER_ADS_ID = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

}
