/*
 * Opens AlbumCircleActivity for a tapped preview, passing the owner ImagePreviewManager's whole
 * path list as "datas" and the tapped index as "position". The paths list is read at click time,
 * not when the listener is created, so it reflects the latest setImages call.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.AlbumCircleActivity;

import java.util.ArrayList;

final class ImageClickListener implements View.OnClickListener
{
	final ImagePreviewManager owner;
	private final int position;
	
	ImageClickListener(ImagePreviewManager owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(this.owner.context, AlbumCircleActivity.class);
		intent.putStringArrayListExtra("datas", (ArrayList<String>) this.owner.paths);
		intent.putExtra("position", this.position);
		
		this.owner.context.startActivity(intent);
	}
}
