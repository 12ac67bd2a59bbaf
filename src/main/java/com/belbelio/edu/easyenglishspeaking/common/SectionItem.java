/*
 * A menu heading with a title only. Because isSection is always true, MainActivity disables the
 * row, bolds the title and hides the subtitle line.
 */
package com.belbelio.edu.easyenglishspeaking.common;

/**
 * A heading of the menu list. toString gives the title the list shows.
 */
public class SectionItem implements Item {

    private final String title;

    public SectionItem(String title) {
        this.title = title;
    }

    @Override
    public boolean isSection() {
        return true;
    }

    @Override
    public String toString() {
        return title;
    }
}
