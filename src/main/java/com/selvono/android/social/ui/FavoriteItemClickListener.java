/*
 * Turns a click on one list item of the web page screen into a favorite report for the
 * advertisement it shows, sending its id, image URL and today's date to the favorites store, with
 * FavoriteCallback handling the reply.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.FavoritesApi;

import java.text.SimpleDateFormat;
import java.util.Date;

final class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final WebViewActivity activity;

    FavoriteItemClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the item whose row id equals this constant triggers the report; any other item
        // click does nothing.
        if (id == 2131230888L) {
            FavoritesApi api = ModelManager.getInstance().getCircleStore();
            Activity activity = this.activity.activity;
            FavoriteCallback entityCallback = new FavoriteCallback(this);
            String resourceId = this.activity.advertisement.getId();
            String imgPath = this.activity.advertisement.getImageUrl();
            Date date = new Date();
            // The date is written as four-digit year, month and day joined by hyphens, in the
            // default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            api.reportFavorite(activity, entityCallback, resourceId, imgPath, format.format(date));
        }
    }
}
