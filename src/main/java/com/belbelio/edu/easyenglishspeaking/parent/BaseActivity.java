/*
 * Stores the activity itself in context after super.onCreate, so subclasses can use context from
 * onCreate onward; before that it is null.
 */
package com.belbelio.edu.easyenglishspeaking.parent;

import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's screens: ads from ADSActivity, and the activity itself as context.
 */
public class BaseActivity extends ADSActivity {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }
}
