/*
 * A menu entry holding a title and a subtitle. Because isSection is always false, MainActivity
 * enables the row, shows the subtitle and casts the item to EntryItem.
 */
package com.belbelio.edu.easyenglishspeaking.common;

/**
 * An entry of the menu list with a subtitle. toString gives the title the list shows.
 */
public class EntryItem implements Item {

    private final String title;
    private final String subtitle;

    public EntryItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public String toString() {
        return title;
    }
}
