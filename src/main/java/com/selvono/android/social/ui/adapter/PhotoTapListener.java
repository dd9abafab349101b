/*
 * Tap handler for the pager's photo views: any tap calls toggleBars, but only when the owning
 * adapter's activity is an AlbumTrendsGalleryActivity; the tap coordinates are ignored.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.ui.AlbumTrendsGalleryActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

final class PhotoTapListener  implements PhotoViewAttacher.OnViewTapListener
{
	final TrendsPagerAdapter owner;

	PhotoTapListener(TrendsPagerAdapter trendsPagerAdapter)
	{
		this.owner = trendsPagerAdapter;
	}

	public final void onViewTap(View view, float x,
			float y)
	{
		if ((this.owner.activity != null) && ((this.owner.activity instanceof AlbumTrendsGalleryActivity)))
			((AlbumTrendsGalleryActivity) this.owner.activity).toggleBars();
	}
}
