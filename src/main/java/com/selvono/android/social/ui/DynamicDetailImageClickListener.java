/*
 * Opens AlbumCircleActivity on a tapped image of the dynamic, passing the dynamic's image list
 * under "datas" and the tapped index under "position".
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class DynamicDetailImageClickListener implements AdapterView.OnItemClickListener {
    final DynamicDetailActivity activity;

    DynamicDetailImageClickListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        Intent intent = new Intent(activity, AlbumCircleActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        ArrayList<String> images = new ArrayList<>(activity.dynamic.getDynamicImages());
        intent.putStringArrayListExtra("datas", images);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
