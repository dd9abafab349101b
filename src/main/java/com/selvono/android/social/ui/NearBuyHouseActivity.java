/*
 * Builds a nearby-users screen and starts the first load as soon as it is created. loadNearUsers
 * locks both sex buttons, hides the empty view and shows the loading dialog, then asks
 * CaptchaProvider for users with a NearBuyHouseLoadCallback that carries the same filter values.
 * The arrow and the selected-text view hand their clicks to NearBuyFilterClickListener and
 * NearBuySortClickListener. The title's right button shows its own dialog and asks the provider to
 * clear the location, with NearBuyHouseLoginPromptCallback handling the answer.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.adapter.NearUserAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

/**
 * People nearby, filtered by sex (the "sex" extra, else the last filter stored under "sex").
 * Reached from ReplenishUserInfoActivity, NearSayHelloActivity and the location hint. Clearing the
 * location leaves the list.
 */
public class NearBuyHouseActivity extends BaseActivity implements View.OnClickListener {

	View arrowView;
	Animation rotateAnimation;
	String selectedFilter;
	TextView selectedText;
	TextView sexFilterText;
	View sexLeftButton;
	View sexRightButton;
	View emptyView;
	PullToRefreshListView userPullList;
	ArrayList<UserDetail> nearUsers;
	NearUserAdapter userAdapter;
	Dialog loadingDialog;
	Dialog waitingDialog;
	Dialog loginDialog;

	private CaptchaProvider provider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearbuyhouse);
		findViewById(R.id.title_left_btn).setOnClickListener(this);
		findViewById(R.id.title_right_btn).setOnClickListener(this);
		arrowView = findViewById(R.id.near_refresh_arrow);
		arrowView.setOnClickListener(new NearBuyFilterClickListener(this));
		selectedText = (TextView) findViewById(R.id.near_selected_text);
		selectedText.setOnClickListener(new NearBuySortClickListener(this));
		sexFilterText = (TextView) findViewById(R.id.near_sex_filter);
		sexLeftButton = findViewById(R.id.near_sex_female);
		sexLeftButton.setOnClickListener(this);
		sexRightButton = findViewById(R.id.near_sex_male);
		sexRightButton.setOnClickListener(this);
		emptyView = findViewById(R.id.empty_view);
		userPullList = (PullToRefreshListView) findViewById(R.id.list_pull_view);
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.clockwise_rotate_around_centre_linear);

		// One provider per screen, shared by every load and by clearLocation.
		provider = new CaptchaProvider(getApplicationContext());
		// Must be created before loadNearUsers runs below, because that method calls show() on it
		// and would throw a NullPointerException on a null field.
		loadingDialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.loading));
		String stored = new AppPreferences(getApplicationContext()).getConfigValue("sex");
		// The intent extra wins. Without it, the stored value is parsed: stored "1" gives 1, and
		// nothing stored gives -1. A stored value that is not a number makes parseInt throw.
		int sex = getIntent().getIntExtra("sex", TextUtils.isEmpty(stored) ? -1 : Integer.parseInt(stored));
		// Empty age bounds, user type 0 and distance 5000 are the same defaults the sex buttons
		// use.
		loadNearUsers(sex, "", "", 0, 5000);
	}

	final void loadNearUsers(int sex, String startAge, String endAge, int userType, float distance) {
		// Both buttons are disabled before the request goes out, so a tap cannot start a second
		// load; this method does not enable them again.
		sexLeftButton.setEnabled(false);
		sexRightButton.setEnabled(false);
		emptyView.setVisibility(View.GONE);
		loadingDialog.show();
		// The callback gets the same filter values as the request, so its handling can refer to
		// the query it answers.
		provider.getNearbyUsers(this, new NearBuyHouseLoadCallback(this, sex, startAge, endAge, userType, distance),
				sex, startAge, endAge, userType, distance, "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			onBackPressed();
			break;
		case R.id.title_right_btn:
			// A new dialog on each tap, kept apart from loadingDialog.
			waitingDialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.loading));
			waitingDialog.show();
			provider.clearLocation(this, new NearBuyHouseLoginPromptCallback(this));
			break;
		case R.id.near_sex_female:
			// Left button is 0 (female) and right is 1 (male), matching how the profile screen
			// reads the sex code.
			loadNearUsers(0, "", "", 0, 5000);
			break;
		case R.id.near_sex_male:
			loadNearUsers(1, "", "", 0, 5000);
			break;
		default:
			break;
		}
	}
}
