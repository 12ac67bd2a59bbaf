/*
 * A single SQLiteOpenHelper per process keeps the lesson table. On first open, onCreate creates
 * the table and fills it from assets/lessons.json. getLessons turns rows into JSONObjects keyed by
 * column name, and updateFavorite rewrites a row's favorite column. Every column except the id is
 * TEXT, and favorite holds "1" or "0".
 */
package com.belbelio.edu.easyenglishspeaking.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Scanner;

/**
 * The lesson database. It is created with the sample lessons of assets/lessons.json.
 */
public class DatabaseIO extends SQLiteOpenHelper implements KEYConstants {

    /**
     * Shared by every caller once created; the context passed on later calls is ignored.
     */
    private static DatabaseIO instance;
    private Context context;

    private DatabaseIO(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Synchronized so two first callers cannot build two helpers on the same database file.
     */
    public static synchronized DatabaseIO database(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to the activity
            // that first asked for it.
            instance = new DatabaseIO(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + KEY_TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_TYPE + " TEXT, "
                + KEY_TITLE + " TEXT, " + KEY_CONTENT + " TEXT, " + KEY_AUDIO + " TEXT, " + KEY_FAVORITE + " TEXT)");
        try {
            // The "\A" delimiter makes next() return the whole asset as a single token. An empty
            // asset makes next() throw, which aborts creation.
            Scanner scanner = new Scanner(context.getAssets().open("lessons.json"), "UTF-8").useDelimiter("\\A");
            JSONArray lessons = new JSONArray(scanner.next());
            scanner.close();
            for (int i = 0; i < lessons.length(); i++) {
                JSONObject lesson = lessons.getJSONObject(i);
                ContentValues values = new ContentValues();
                for (Iterator<String> keys = lesson.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Each JSON key becomes a column name, so a key that matches no column makes
                    // that insert fail. Numbers are stored as their text form.
                    values.put(key, lesson.getString(key));
                }
                db.insert(KEY_TABLE, null, values);
            }
        } catch (Exception e) {
            // Rethrowing leaves the transaction SQLiteOpenHelper opens around onCreate
            // uncommitted, so creation is attempted again on the next open.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops every row, favourites included, and reseeds from the asset.
        db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE);
        onCreate(db);
    }

    /**
     * Every lesson, or only those whose favorite is "1", each as a JSONObject keyed by column name.
     */
    public ArrayList<JSONObject> getLessons(boolean favoriteOnly) {
        ArrayList<JSONObject> lessons = new ArrayList<>();
        // With favoriteOnly the rows are selected by favorite = "1" as a bound argument; either
        // way they are ordered by id.
        Cursor cursor = getReadableDatabase().query(KEY_TABLE, null, favoriteOnly ? KEY_FAVORITE + " = ?" : null,
                favoriteOnly ? new String[]{"1"} : null, null, null, KEY_ID);
        try {
            while (cursor.moveToNext()) {
                JSONObject lesson = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The id also arrives as a string. A NULL column gives a null value, and
                    // org.json's put with null removes the key, so that key is absent from the
                    // object.
                    lesson.put(cursor.getColumnName(i), cursor.getString(i));
                }
                lessons.add(lesson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return lessons;
    }

    /**
     * isFavorite is the state before the tap: true stores "0", false stores "1". Returns the
     * number of rows updated, or -1 when the update fails.
     */
    public int updateFavorite(int id, boolean isFavorite) {
        try {
            ContentValues values = new ContentValues();
            // Example: a tap on a lesson shown as favourite passes true and stores "0".
            values.put(KEY_FAVORITE, isFavorite ? "0" : "1");
            // Returns 1 when a row has this id and 0 when none does.
            return getWritableDatabase().update(KEY_TABLE, values, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
