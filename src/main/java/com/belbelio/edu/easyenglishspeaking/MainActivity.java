/*
 * Builds the menu from Config.items with the two-line platform row layout. Heading rows are
 * disabled, drawn in bold and have their subtitle line hidden; entry rows show their subtitle. A
 * tap is dispatched purely by its position in Config.items, so reordering that list changes what
 * each row opens.
 */
package com.belbelio.edu.easyenglishspeaking;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbelio.edu.easyenglishspeaking.common.Config;
import com.belbelio.edu.easyenglishspeaking.common.EntryItem;
import com.belbelio.edu.easyenglishspeaking.common.Item;
import com.belbelio.edu.easyenglishspeaking.database.KEYConstants;
import com.belbelio.edu.easyenglishspeaking.parent.BaseActivity;

/**
 * The menu: Config.items, headings as plain rows and entries with their subtitles.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView listView = findViewById(R.id.listView);
        // ArrayAdapter puts each item's toString into text1, which is why both item types return
        // their title from toString.
        listView.setAdapter(new ArrayAdapter<Item>(this, android.R.layout.simple_list_item_2, android.R.id.text1, Config.items) {
            @Override
            public boolean isEnabled(int position) {
                // Disabling heading rows keeps them from receiving clicks, so the switch below
                // never sees positions 0 or 3.
                return !getItem(position).isSection();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView may hand back a recycled row. Typeface, visibility and text are
                // therefore set for both kinds, or a reused heading row would leave an entry bold
                // with its subtitle hidden.
                View view = super.getView(position, convertView, parent);
                Item item = getItem(position);
                TextView subtitle = view.findViewById(android.R.id.text2);
                ((TextView) view.findViewById(android.R.id.text1)).setTypeface(null, item.isSection() ? Typeface.BOLD : Typeface.NORMAL);
                subtitle.setVisibility(item.isSection() ? View.GONE : View.VISIBLE);
                // Every non-heading item is cast to EntryItem, so any other Item type that is not
                // a heading would throw ClassCastException here.
                subtitle.setText(item.isSection() ? "" : ((EntryItem) item).getSubtitle());
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of Config.items.
                switch (position) {
                    // Both lesson entries open LessonActivity. The position is passed along, and 2
                    // is what makes it list favourites only; the menu title becomes the screen
                    // title.
                    case 1:
                    case 2:
                        Intent intent = new Intent(context, LessonActivity.class);
                        intent.putExtra(KEYConstants.KEY_EXTRAS, Config.items.get(position).toString());
                        intent.putExtra(KEYConstants.KEY_EXTRAS_POS, position);
                        startActivity(intent);
                        break;
                    case 4:
                        // Opens this app's own store listing, using the running package name.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        break;
                    case 5:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + KEYConstants.KEY_PUB)));
                        break;
                    case 6:
                        // Starts a mail composer with no recipient. Positions without a case, such
                        // as the headings, do nothing.
                        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
                        break;
                }
            }
        });

        admobBanner(this, findViewById(R.id.adsView));
        startAppRigister(this);
    }
}
