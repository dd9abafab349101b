/*
 * Opens the given price image URL in the simple photo screen, reaching the activity through the
 * load listener that created it.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class PriceImageClickListener
    implements android.view.View.OnClickListener
{

    PriceImageClickListener(PriceImageLoadListener priceimageloadlistener, String s)
    {
        owner = priceimageloadlistener;
        url = s;
    }

    public void onClick(View view)
    {
        SimplePhotoActivity.start(owner.activity, url);
    }

    final PriceImageLoadListener owner;
    private final String url;
}
