/*
 * Applies a favorites search result to the fragment owned by the SearchTextWatcher, replacing the
 * adapter's contents.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;
import java.util.List;

final class SearchResultCallback implements Callback {
    final SearchTextWatcher watcher;

    SearchResultCallback(SearchTextWatcher textWatcher) {
        watcher = textWatcher;
    }

    @Override
    public final void onSucceed( Object object) {
        List searchResult = (List) object;
        // The footer is removed only when both views exist. The paging flags are reset so the new
        // result counts as not at its end and not loading.
        if (watcher.list.listView != null && watcher.list.footerView != null) {
            watcher.list.listView.removeFooterView(watcher.list.footerView);
        }
        watcher.list.reachedEnd = false;
        watcher.list.loading = false;
        List loupans = new ArrayList();
        // The result is copied into a new list, so the adapter receives a list separate from the
        // one the search returned. onFail leaves the previous contents.
        loupans.addAll(searchResult);
        watcher.list.adapter.setFavorites(loupans);

    }

    @Override
    public final void onFail( String err) {

    }
}
