/*
 * Holds a result row's child views, found once by SearchResultAdapter, so
 * SearchNumberResult.bindUserItem can fill them without looking them up again.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchResultViewHolder {

    final SearchNumberResult owner;

    public ImageView iconView;

    public TextView nameText;

    public TextView extraView;

    public TextView signatureText;

    public TextView actionView;

    public View headerView;

    SearchResultViewHolder(SearchNumberResult owner) {
        this.owner = owner;
    }
}
