/*
 * Common type for the entries of Config.items, each of which answers isSection with a boolean.
 */
package com.belbelio.edu.easyenglishspeaking.common;

public interface Item {

    public boolean isSection();

}
