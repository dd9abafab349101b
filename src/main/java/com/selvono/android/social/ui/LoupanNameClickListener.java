package com.selvono.android.social.ui;

import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;

/**
 * The text of the tapped row's myloupan_txt is the target passed to moveImagesTo, so every row
 * must contain that TextView.
 */
final class LoupanNameClickListener implements View.OnClickListener {
    
    LoupanNameClickListener(ModifyloupanImageActivity activity){
        this.activity = activity;
    }
    
    final ModifyloupanImageActivity activity;

    @Override
    public void onClick(final View v) {
        TextView loupanTxt = (TextView) v.findViewById(R.id.myloupan_txt);
        final String loupanStr = loupanTxt.getText().toString();
        activity.moveImagesTo(loupanStr);
    }
    
}
