/*
 * Handles taps in the publish screen's image grid. A cell tagged "add" opens the picker panel. Any
 * other cell opens AlbumSelectedGalleryActivity with the whole imageItems list and the tapped
 * position, and expects a result back under request code 10041.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ImageItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final SingleHirePublishActivity activity;

    ImageItemClickListener(SingleHirePublishActivity singlehirepublishactivity)
    {
        super();
        activity = singlehirepublishactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        activity.imageItems.size();
        // The view tag, not the position, marks the add cell; untagged cells are treated as
        // images.
        String tag = (String)view.getTag();
        if(tag != null && tag.equals("add"))
        {
            activity.showPickerPanel();
            return;
        } else
        {
            Intent intent = new Intent(activity.activity, AlbumSelectedGalleryActivity.class);
            intent.putExtra("datas", activity.imageItems);
            intent.putExtra("position", i);
            activity.startActivityForResult(intent, 10041);
            return;
        }
    }
}
