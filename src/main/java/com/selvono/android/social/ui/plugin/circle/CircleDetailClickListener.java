/*
 * Opens the circle detail screen for the dynamic whose row was tapped. It takes the Dynamic from
 * the tag of the holder's circle name view, copies its Loupan image, name and id and a count into
 * a new CircleHouseEntity marked as attended, and launches CircleDetailActivity from the adapter's
 * activity.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.Dynamic;

final class CircleDetailClickListener implements View.OnClickListener {

	CircleDetailClickListener(CircleDynamicAdapter circledynamicadapter, DynamicViewHolder DynamicViewHolder) {
		this.adapter = circledynamicadapter;
        this.holder = DynamicViewHolder;
	}

	@Override
	public final void onClick(View v) {
        // The tag must hold a Dynamic when the click arrives; any other type makes this cast
        // throw.
        Dynamic dynamic = (Dynamic)holder.circleNameView.getTag();
		CircleHouseEntity houseEntity = new CircleHouseEntity();
		houseEntity.setLoupanImage(dynamic.getLoupanImage());
		houseEntity.setLoupanName(dynamic.getLoupanName());
		houseEntity.setLoupanId((dynamic.getLoupanId()));
		houseEntity.setLoupanImage(dynamic.getLoupanImage());
		houseEntity.setCount(dynamic.getOppositionNum());
		houseEntity.setIsAttention(true);
		CircleDetailActivity.launch(this.adapter.activity, houseEntity);
	}

	final CircleDynamicAdapter adapter;
    private final DynamicViewHolder holder;
}
