/*
 * Empties the favorites search field when the clear control is tapped. The list reference is
 * stored, but onClick only touches the field.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;
import android.widget.EditText;

final class ClearSearchClickListener implements View.OnClickListener {
    final FragmentFavoritesList list;

    private final EditText searchText;

    ClearSearchClickListener(FragmentFavoritesList list, EditText editText) {
        this.list = list;
        this.searchText = editText;
    }

    @Override
    public void onClick( View v) {
        searchText.setText("");
    }
}
