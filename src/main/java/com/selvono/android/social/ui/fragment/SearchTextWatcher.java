/*
 * Reacts to edits in the favorites search field. Non-empty text starts a search whose result
 * SearchResultCallback applies, and empty text restores the fragment's full favorites list. The
 * clear button is visible only while the field has text.
 */
package com.selvono.android.social.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selvono.android.social.model.ModelManager;

final class SearchTextWatcher implements TextWatcher {
    private final ImageView clearButton;
    private final EditText searchText;
    final FragmentFavoritesList list;

    SearchTextWatcher(FragmentFavoritesList list, EditText editText, ImageView imageView) {
        this.list = list;
        searchText = editText;
        clearButton = imageView;
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged( Editable s) {
        // Reads the field itself rather than s. Every change that leaves text, even a single
        // character, sends a new search with the whole current text.
        String str = searchText.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            clearButton.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getCircleStore().searchFavorites(list.activity, new
                    SearchResultCallback(this), str);
        } else {
            list.adapter.setFavorites(list.favorites);
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the search
            // field does not shift when it hides.
            clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
