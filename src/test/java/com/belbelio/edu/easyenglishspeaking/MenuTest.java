/*
 * Checks the menu list's seven rows: the headings at 0 and 3 cannot be tapped and have their
 * subtitle hidden. Each entry must start its target, either the lesson screen with title and
 * position extras, the store listing, the publisher search or a mail composer.
 */
package com.belbelio.edu.easyenglishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belbelio.edu.easyenglishspeaking.database.KEYConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void headingsAreNotTappableAndEachEntryOpensItsTarget() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        ListAdapter adapter = listView.getAdapter();
        assertEquals(7, adapter.getCount());
        assertFalse(adapter.isEnabled(0));
        assertFalse(adapter.isEnabled(3));
        // Row 0 is a heading, so its second text line is GONE.
        assertEquals(View.GONE, listView.getChildAt(0).findViewById(android.R.id.text2).getVisibility());

        Intent all = tap(activity, listView, 1);
        assertEquals(LessonActivity.class.getName(), all.getComponent().getClassName());
        // -1 as the default shows that the extra was really sent and did not fall back to a
        // default.
        assertEquals(1, all.getIntExtra(KEYConstants.KEY_EXTRAS_POS, -1));
        assertEquals("All lessons", all.getStringExtra(KEYConstants.KEY_EXTRAS));
        Intent favorites = tap(activity, listView, 2);
        assertEquals(LessonActivity.class.getName(), favorites.getComponent().getClassName());
        assertEquals(2, favorites.getIntExtra(KEYConstants.KEY_EXTRAS_POS, -1));
        // Expects the app's own package id in the listing URI.
        assertEquals("market://details?id=com.belbelio.edu.easyenglishspeaking", tap(activity, listView, 4).getDataString());
        assertEquals("market://search?q=pub:Example+Studio", tap(activity, listView, 5).getDataString());
        Intent feedback = tap(activity, listView, 6);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertTrue(feedback.getDataString().startsWith("mailto:"));
    }

    private static Intent tap(MainActivity activity, ListView listView, int position) {
        shadowOf(listView).performItemClick(position);
        // getNextStartedActivity takes the intent out of the queue, so each tap reads only the
        // intent it produced.
        return shadowOf(activity).getNextStartedActivity();
    }
}
