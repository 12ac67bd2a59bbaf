/*
 * Binds lesson records held as JSONObjects to list rows that show a title and, when the record has
 * a favorite key, a toggle button. getView reuses inflated rows through a Holder stored as the
 * view tag. The button's click handler writes the new favorite state through DatabaseIO before
 * updating the icon and the record in place. filter rebuilds the shown list from filterList, which
 * starts empty and is filled by callers through getFilterList. The shown list is the one handed to
 * the ArrayAdapter constructor, and filter clears and refills it rather than replacing it.
 */
package com.belbelio.edu.easyenglishspeaking.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belbelio.edu.easyenglishspeaking.R;
import com.belbelio.edu.easyenglishspeaking.database.DatabaseIO;
import com.belbelio.edu.easyenglishspeaking.database.KEYConstants;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class ListViewAdapter extends ArrayAdapter<JSONObject> {

    /**
     * jsonObjects is what getCount, getItem and getView read; filterList is the unfiltered source
     * that filter copies from.
     */
    private ArrayList<JSONObject> jsonObjects, filterList;
    private Context mContext;

    private Typeface typeface;

    public ListViewAdapter(Context context, int resource, ArrayList<JSONObject> jsonObjects) {
        super(context, resource, jsonObjects);
        this.mContext = context;
        // The font is loaded once per adapter and applied to each newly inflated title.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        this.jsonObjects = jsonObjects;
        filterList = new ArrayList<>();
    }

    public ArrayList<JSONObject> getJsonObjects() {
        return jsonObjects;
    }

    public ArrayList<JSONObject> getFilterList() {
        return filterList;
    }

    @Override
    public int getCount() {
        return jsonObjects.size();
    }

    @Override
    public JSONObject getItem(int position) {
        return jsonObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever filter removes or reorders rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        final JSONObject jsonObject = getItem(position);
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in a Holder; recycled rows then skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_main_row, parent, false);
            holder.title = convertView.findViewById(R.id.page_title); holder.title.setTypeface(typeface);
            holder.favoriteButton = convertView.findViewById(R.id.favoriteButton);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        try {
            holder.title.setText(jsonObject.getString(KEYConstants.KEY_TITLE));
            // Rows without a favorite key hide the button; because rows are recycled, visibility
            // is set on both branches.
            if(jsonObject.has(KEYConstants.KEY_FAVORITE)){
                holder.favoriteButton.setVisibility(View.VISIBLE);
                // The stored value is the string "1" for a favorite; any other value counts as not
                // favorite.
                if(jsonObject.getString(KEYConstants.KEY_FAVORITE).equals("1")){
                    holder.favoriteButton.setBackgroundResource(R.drawable.favourite_btn_selected);
                }else{
                    holder.favoriteButton.setBackgroundResource(R.drawable.favourite_btn);
                }
                holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The state is read from the record at click time, not captured at
                            // bind time, so consecutive clicks alternate. The current state is
                            // passed to updateFavorite (true when it is "1"), and only a result
                            // other than -1 flips the icon and the stored string.
                            if(jsonObject.getString(KEYConstants.KEY_FAVORITE).equals("1")){
                                int update = DatabaseIO.database(mContext).updateFavorite(jsonObject.getInt(KEYConstants.KEY_ID), true);
                                if(update != -1){
                                    holder.favoriteButton.setBackgroundResource(R.drawable.favourite_btn);
                                    getItem(position).put(KEYConstants.KEY_FAVORITE, "0");
                                }
                            }else{
                                int update = DatabaseIO.database(mContext).updateFavorite(jsonObject.getInt(KEYConstants.KEY_ID), false);
                                if(update != -1){
                                    holder.favoriteButton.setBackgroundResource(R.drawable.favourite_btn_selected);
                                    getItem(position).put(KEYConstants.KEY_FAVORITE, "1");
                                }
                            }
                        }catch (Exception e){ e.printStackTrace(); }
                    }
                });
            }else{
                holder.favoriteButton.setVisibility(View.GONE);
            }
        }catch (Exception e){ e.printStackTrace(); }
        return convertView;
    }

    public void filter(String newText){
        try {
            String filterText = newText.toLowerCase(Locale.getDefault());
            jsonObjects.clear();
            // An empty query restores every record from filterList; otherwise titles are matched
            // by case-insensitive substring, e.g. "GREET" becomes "greet" and keeps a title
            // "Greetings at work".
            if (filterText.length() == 0) {
                this.jsonObjects.addAll(filterList);
            } else {
                for (JSONObject json : filterList) {
                    String title = json.getString(KEYConstants.KEY_TITLE).toLowerCase(Locale.getDefault());
                    if (title.contains(filterText)) {
                        this.jsonObjects.add(json);
                    }
                }
            }
            // Makes the ListView rebuild its rows from the refilled jsonObjects.
            notifyDataSetChanged();
        }catch (Exception e){e.printStackTrace();}
    }

    private static class Holder{
        private TextView title;
        private ImageButton favoriteButton;
    }
}
