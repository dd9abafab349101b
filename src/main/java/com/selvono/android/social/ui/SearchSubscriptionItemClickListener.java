/*
 * Opens SubscriptionInfoActivity for the tapped row. The user is taken from the activity's
 * subscriptions list at that position, and false is passed as the third argument.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

final class SearchSubscriptionItemClickListener implements AdapterView.OnItemClickListener {

    final SearchSubscriptionCallback parent;

    SearchSubscriptionItemClickListener(SearchSubscriptionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parentview, View view,
                            int position, long id) {
        // The position maps directly to the list index because the adapter was built from this
        // same list.
        SubscriptionInfoActivity.launch(parent.activity,
                                        parent.activity.subscriptions.get(position), false);
    }

}
