/*
 * Exercises the lesson screens the way a user reaches them, through the real menu intent, so the
 * title and position extras are part of every check. The tests cover the full sample list,
 * favourite toggling that lasts across new activities and shows in the favourites list, and
 * case-insensitive title search.
 */
package com.belbelio.edu.easyenglishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.belbelio.edu.easyenglishspeaking.database.KEYConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /** Opens the lesson list from the menu entry at the given position, as a user taps it. */
    static ActivityController<LessonActivity> open(int menuPosition) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taps the menu row and takes the intent MainActivity started, rather than building one,
        // so LessonActivity gets the same extras as on a device.
        shadowOf((ListView) menu.findViewById(R.id.listView)).performItemClick(menuPosition);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        ActivityController<LessonActivity> controller = Robolectric.buildActivity(LessonActivity.class, intent).setup();
        // Runs posted main-looper work so the list is settled before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static ListView list(ActivityController<LessonActivity> controller) {
        return controller.get().findViewById(R.id.listView);
    }

    @Test
    public void allLessonsListsEverySampleLesson() throws Exception {
        ListView listView = list(open(1));
        assertEquals(5, listView.getAdapter().getCount());
        assertEquals("Greetings", ((JSONObject) listView.getAdapter().getItem(0)).getString(KEYConstants.KEY_TITLE));
    }

    @Test
    public void favouriteToggleOutlivesReopeningAndFiltersTheFavouriteList() throws Exception {
        ActivityController<LessonActivity> all = open(1);
        tapFavourite(list(all), 2);
        assertEquals(R.drawable.favourite_btn_selected, backgroundOf(list(all), 2));
        // The first screen is destroyed before reopening; the favourite survives because it was
        // written to the database.
        all.pause().stop().destroy();

        ListView favorites = list(open(2));
        // Other sample lessons may already be favourites, so only a lower bound is asserted.
        assertTrue(favorites.getAdapter().getCount() >= 1);
        int position = -1;
        for (int i = 0; i < favorites.getAdapter().getCount(); i++) {
            JSONObject lesson = (JSONObject) favorites.getAdapter().getItem(i);
            // Every row in the favourites list must have favorite "1".
            assertEquals("1", lesson.getString(KEYConstants.KEY_FAVORITE));
            if (lesson.getString(KEYConstants.KEY_TITLE).equals("Asking for Directions")) {
                position = i;
            }
        }
        assertNotEquals(-1, position);
        tapFavourite(favorites, position);
        // Tapping again in the favourites list clears the mark and switches to the plain drawable.
        assertEquals(R.drawable.favourite_btn, backgroundOf(favorites, position));

        // Reopening all lessons shows row 2 unmarked, which proves the clear reached the database.
        assertEquals(R.drawable.favourite_btn, backgroundOf(list(open(1)), 2));
        ListView reopened = list(open(2));
        for (int i = 0; i < reopened.getAdapter().getCount(); i++) {
            assertNotEquals("Asking for Directions", ((JSONObject) reopened.getAdapter().getItem(i)).getString(KEYConstants.KEY_TITLE));
        }
    }

    @Test
    public void searchKeepsMatchingTitlesInAnyCaseAndClearingRestoresAll() throws Exception {
        ActivityController<LessonActivity> controller = open(1);
        EditText search = controller.get().findViewById(R.id.searchText);
        search.setText("HOTEL");
        // Upper-case "HOTEL" still matches "At the Hotel", so the search ignores case.
        assertEquals(1, list(controller).getAdapter().getCount());
        assertEquals("At the Hotel", ((JSONObject) list(controller).getAdapter().getItem(0)).getString(KEYConstants.KEY_TITLE));
        search.setText("");
        assertEquals(5, list(controller).getAdapter().getCount());
    }

    private static void tapFavourite(ListView listView, int position) {
        // getChildAt counts visible rows, so this equals the adapter position only while the list
        // shows its first row at the top.
        listView.getChildAt(position).findViewById(R.id.favoriteButton).performClick();
    }

    private static int backgroundOf(ListView listView, int position) {
        return shadowOf(listView.getChildAt(position).findViewById(R.id.favoriteButton).getBackground()).getCreatedFromResId();
    }
}
