/*
 * Lets the user choose which of three post types the publish screen will use, and shows a checked
 * icon beside the current choice. onCreate reads the type, admin flag and property from the intent
 * and gives each option its own listener object holding this activity. It also starts a user-type
 * lookup and draws the icons. updateRangeIcons redraws them from dynamicType and is
 * package-visible, so it can run again after the type changes.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class DynamicNewestSelectRangeActivity extends BaseFragmentActivity {

	/**
	 * Bounds are set in onCreate because setCompoundDrawables draws using the drawable's own
	 * bounds. The same two objects are shared by all three rows.
	 */
	private Drawable checkedIcon;
	private Drawable uncheckedIcon;
	private TextView dynamicTypeView;
	private TextView activityTypeView;
	private boolean isAdmin = false;
	Activity activity;
	private TextView backButton;
	int defaultType = 1;
	/** 1: 楼盘点评 4: 楼盘动态 5: 楼盘活动 */
	int dynamicType;

	int loupanId;

	String loupanName;
	private TextView commentTypeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.dynamic_newest_select_type_layout);
		dynamicType = getIntent().getIntExtra("dynamicType", 1);
		isAdmin = getIntent().getExtras().getBoolean("isIsAdmin");
		// Defaults to -1 here, unlike 0 on the publish screen.
		loupanId = getIntent().getIntExtra("loupanId", -1);
		loupanName = getIntent().getStringExtra("loupanName");

		backButton = (TextView) findViewById(R.id.header_back);
		backButton.setOnClickListener(new BackClickListener3(this));
		dynamicTypeView = (TextView) findViewById(R.id.dynamic_yangpan_type);
		activityTypeView = (TextView) findViewById(R.id.dynamic_activity_type);
		commentTypeView = (TextView) findViewById(R.id.dynamic_comment_type);

		checkedIcon = getResources().getDrawable(R.drawable.icon_group_public_select);
		checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());

		uncheckedIcon = getResources().getDrawable(R.drawable.icon_group_public_unselect);
		uncheckedIcon.setBounds(0, 0, uncheckedIcon.getMinimumWidth(), uncheckedIcon.getMinimumHeight());
		// The answer to the user-type lookup goes to UserTypeCallback2, which holds this activity.
		ModelManager.getInstance().getAlbumStore().getUserType(activity, new UserTypeCallback2(this));
		dynamicTypeView.setOnClickListener(new SelectRangeClickListener(this));
		commentTypeView.setOnClickListener(new SelectTypeClickListener(this));
		activityTypeView.setOnClickListener(new SelectRangeClickListener2(this));
		updateRangeIcons();
	}

	/**
	 * For 1, 4 or 5, exactly one row gets the checked icon and the other two get the unchecked
	 * one. Any other value leaves all three rows as they were.
	 */
	final void updateRangeIcons() {
		switch (dynamicType) {
		case 4:
			dynamicTypeView.setCompoundDrawables(checkedIcon, null, null, null);
			activityTypeView.setCompoundDrawables(uncheckedIcon, null, null, null);
			commentTypeView.setCompoundDrawables(uncheckedIcon, null, null, null);
			break;

		case 5:
			activityTypeView.setCompoundDrawables(checkedIcon, null, null, null);
			dynamicTypeView.setCompoundDrawables(uncheckedIcon, null, null, null);
			commentTypeView.setCompoundDrawables(uncheckedIcon, null, null, null);
			break;

		case 1:
			activityTypeView.setCompoundDrawables(uncheckedIcon, null, null, null);
			dynamicTypeView.setCompoundDrawables(uncheckedIcon, null, null, null);
			commentTypeView.setCompoundDrawables(checkedIcon, null, null, null);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/** Opens the type choice for the publish screen, which reads the answer under request code 14001. */
	public static void start(Activity from, int loupanId, String loupanName, int dynamicType, boolean isAdmin) {
		Intent intent = new Intent(from, DynamicNewestSelectRangeActivity.class);
		intent.putExtra("loupanId", loupanId);
		intent.putExtra("loupanName", loupanName);
		intent.putExtra("dynamicType", dynamicType);
		intent.putExtra("isIsAdmin", isAdmin);
		from.startActivityForResult(intent, 14001);
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_BOTTOM_ENTER);
	}

	/**
	 * The exit animation is applied after the default back handling.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
	}
}
