/*
 * Sets an ImageView's background to the drawable resource with the given id.
 */
package com.belbelio.edu.easyenglishspeaking.util;

import android.widget.ImageView;

public class UIUtil {
    public static void changeButtonBackground(ImageView button, int id) {
        button.setBackgroundResource(id);
    }
}
