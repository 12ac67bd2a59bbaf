/*
 * Names the database, its lesson and category tables and their columns, and the intent extra keys;
 * KEY_ID, KEY_TITLE and KEY_FAVORITE also serve as JSONObject keys in ListViewAdapter.
 */
package com.belbelio.edu.easyenglishspeaking.database;

public interface  KEYConstants {
    int DATABASE_VERSION = 2;
    String DATABASE_NAME = "app.db";
    //TABLE NAME
    String KEY_TABLE = "lesson";
    String KEY_TABLE_CATE = "categories";
    //COLUM NAME
    String KEY_ID = "id";
    String KEY_TYPE = "category";
    String KEY_TITLE = "title";
    String KEY_CONTENT = "content";
    String KEY_PUB = "Example+Studio";
    String KEY_NAME = "name";
    String KEY_AUDIO = "audio";
    //Favorite
    String KEY_FAVORITE = "favorite";
    //INTENT_EXTRAS
    String KEY_EXTRAS = "EXTRAS";
    String KEY_EXTRAS_POS = "EXTRAS_POS";
}
