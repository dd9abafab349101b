/*
 * Opens the background image gallery at the clicked image by turning a cell index within one
 * group's grid into a position in the adapter's flat image list.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.ui.AlbumBgImagesGalleryActivity;

final class BgImageItemClickListener implements AdapterView.OnItemClickListener {
    final BgImageGroupAdapter adapter;
    private final int groupPosition;

    BgImageItemClickListener(BgImageGroupAdapter bgImageGroupAdapter, int groupPosition) {
        this.adapter = bgImageGroupAdapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        // Group offset plus cell index: the first cell of a group whose offset is 2 opens image 2.
        AlbumBgImagesGalleryActivity.launch(this.adapter.activity, this.adapter.images, this.adapter.tempPosition[this.groupPosition] + index);
    }
}
