package com.selvono.android.social.ui;

import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;

/**
 * The text of the tapped row's type name (tv_loupanname1, as ModifyloupanImageActivity fills it) is the target passed to moveImagesTo, so every row
 * must contain that TextView.
 */
final class LoupanNameClickListener implements View.OnClickListener {
    
    LoupanNameClickListener(ModifyloupanImageActivity activity){
        this.activity = activity;
    }
    
    final ModifyloupanImageActivity activity;

    @Override
    public void onClick(final View v) {
        TextView loupanTxt = (TextView) v.findViewById(R.id.tv_loupanname1);
        final String loupanStr = loupanTxt.getText().toString();
        activity.moveImagesTo(loupanStr);
    }
    
}
