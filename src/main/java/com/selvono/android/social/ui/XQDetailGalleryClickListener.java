/*
 * Opens the gallery at the clicked image's position, passing the activity's image list and true.
 */
package com.selvono.android.social.ui;

import android.view.View;

/**
 * 图片展示的单体图片点击事件
 */
final class XQDetailGalleryClickListener implements View.OnClickListener
{

    final EsfRealXQDetailActivity activity;

    /**
     * Position of this image in activity.imageList, fixed when the listener is created.
     */
    private final int imageIndex;

    XQDetailGalleryClickListener(EsfRealXQDetailActivity activity, int i)
    {
        super();
        this.activity = activity;
        this.imageIndex = i;
    }

    @Override
    public void onClick(View v)
    {
        // 打开图片浏览
        EsfRealGalleryActivity.start(activity.activity, activity.imageList, imageIndex, true);

    }

}
