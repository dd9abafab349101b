/*
 * Opens InformationActivity for the entry stored in the tapped view's tag, passing its id and URL.
 * The activity comes from the adapter's context and is cast once, when the listener is built.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.InformationActivity;

final class InformationClickListener implements View.OnClickListener {
	final InformationAdapter2 adapter;
	
	Activity activity;
	   
	InformationClickListener(InformationAdapter2 adapter){
		this.adapter = adapter;
		
        activity = (Activity) adapter.context;
	}
      
    public void onClick(View v){
        InformationEntity entity = (InformationEntity)(v.getTag());
        InformationActivity.startById(this.activity, entity.getId(), entity.getUrl());        
    }
}
