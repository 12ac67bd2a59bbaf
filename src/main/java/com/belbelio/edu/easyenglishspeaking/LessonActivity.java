/*
 * Lists lessons read from DatabaseIO in a ListViewAdapter, narrows them as the search text
 * changes, and plays a tapped lesson's audio through the inherited playMusic. The repeat button
 * flips the inherited isRepeated flag and stores it under the "REPEATE" preference. onCreate sets
 * the adapter's rows before the search and click listeners are attached. The button image is drawn
 * from isRepeated once at open and again after every toggle.
 */
package com.belbelio.edu.easyenglishspeaking;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.belbelio.edu.easyenglishspeaking.adapter.ListViewAdapter;
import com.belbelio.edu.easyenglishspeaking.database.DatabaseIO;
import com.belbelio.edu.easyenglishspeaking.database.KEYConstants;
import com.belbelio.edu.easyenglishspeaking.parent.MusicActivity;
import com.belbelio.edu.easyenglishspeaking.util.PrefUtil;
import com.belbelio.edu.easyenglishspeaking.util.UIUtil;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists every lesson, or the favourites when the menu's "Favorite Lesson" opened it, with a search
 * field and the repeat toggle. Tapping a lesson plays its audio.
 */
public class LessonActivity extends MusicActivity {

    /** The position of "Favorite Lesson" in Config.items, sent under KEY_EXTRAS_POS. */
    private static final int FAVORITE_POSITION = 2;

    private ListViewAdapter adapter;
    private ImageButton repeatButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        setTitle(getIntent().getStringExtra(KEYConstants.KEY_EXTRAS));

        adapter = new ListViewAdapter(this, R.layout.fragment_main_row, new ArrayList<JSONObject>());
        // Only position 2 lists favourites. MainActivity sends 1 for all lessons, and a missing
        // extra reads 0, so both give the full list.
        boolean favoriteOnly = getIntent().getIntExtra(KEYConstants.KEY_EXTRAS_POS, 0) == FAVORITE_POSITION;
        adapter.getFilterList().addAll(DatabaseIO.database(this).getLessons(favoriteOnly));
        // Runs an empty filter over the freshly filled filter list so the list starts complete:
        // LessonTest expects all 5 sample lessons before any search.
        adapter.filter("");

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // optString yields an empty string, not an exception, when a row has no audio
                // column.
                playMusic(adapter.getItem(position).optString(KEYConstants.KEY_AUDIO));
                showAdmobInterstitialAd();
            }
        });

        ((EditText) findViewById(R.id.searchText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters with the whole current text on every keystroke, so deleting
                // characters widens the list again.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        repeatButton = findViewById(R.id.repeatButton);
        // Called before any tap so the image matches the stored setting when the screen opens.
        showRepeatState();
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped first and then written under "REPEATE", the same key that
                // PrefUtil.getRepeatValue is read with, so the setting outlives the activity.
                isRepeated = !isRepeated;
                PrefUtil.setRepeatValue(context, "REPEATE", isRepeated);
                showRepeatState();
            }
        });

        admobBanner(this, findViewById(R.id.adsView));
    }

    private void showRepeatState() {
        UIUtil.changeButtonBackground(repeatButton, isRepeated ? R.drawable.repeat_on : R.drawable.repeat_off);
    }
}
