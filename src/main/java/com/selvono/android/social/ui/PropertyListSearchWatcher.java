/*
 * Text listener that saves the ready text as the activity's keyword and then reloads the property
 * list, in that order so the load uses the new keyword.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.util.TextListener;

final class PropertyListSearchWatcher implements TextListener {
    final PropertyListActivity activity;

    PropertyListSearchWatcher(PropertyListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onTextReady(CharSequence text) {
        this.activity.keyword = text.toString();
        this.activity.loadList();
    }
}
