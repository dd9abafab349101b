/*
 * Opens NearBuyHousePersonInfoActivity for the tapped search result, passing the same three extras
 * SearchNumberDetailCallback uses for a single match.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.UserDetail;

final class SearchResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SearchNumberResult searchResult;

    SearchResultItemClickListener(SearchNumberResult searchResult) {
        this.searchResult = searchResult;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is used directly as the adapter index, so the list must have no
        // header rows above the results.
        UserDetail user = (UserDetail) searchResult.resultAdapter.getItem(
                                position);
        // Changes the adapter's own item before it is put into the intent.
        user.setDistance(-1);
        Intent intent = new Intent(searchResult, NearBuyHousePersonInfoActivity.class);
        intent.putExtra("UserDetail", user);
        intent.putExtra("title", "详细资料");
        intent.putExtra("addFriends", true);
        searchResult.startActivity(intent);
    }
}
