package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's ViewPager: galleries, banners and intro pages. Page adapters add and remove their
 * pages on it by casting the container to this type.
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The page shown: the child laid out where the pager has scrolled to. Nearby pages are kept as
	 * children in no page order, and while a swipe settles none is shown, which gives null.
	 */
	public View getShownPage() {
		View page = null;
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i).getLeft() == getScrollX()) {
				page = getChildAt(i);
			}
		}
		return page;
	}
}
