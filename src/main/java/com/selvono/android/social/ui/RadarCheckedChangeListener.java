package com.selvono.android.social.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Records the label of the room-count radio button the user picks: the group's checked id is
 * looked up in the activity and that button's text is stored in roomText.
 */
final class RadarCheckedChangeListener implements
		android.widget.RadioGroup.OnCheckedChangeListener
{

	RadarCheckedChangeListener(EsfRadarFindHouseDetailActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		int id = group.getCheckedRadioButtonId();
		RadioButton rb = (RadioButton) activity.findViewById(id);
		rb.setChecked(true);
		activity.roomText = rb.getText().toString();
	}

	final EsfRadarFindHouseDetailActivity activity;
}
