/*
 * Onboarding step that lists house groups for the user to follow, then moves on to MainActivity.
 * onCreate shows a loading dialog and asks the message store for house groups, and
 * GuidanceLoadCallback handles the result. The "+" button opens HouseSearchResultActivity, and a
 * house picked there goes through a new GuidanceLoadCallback as a one-entry map keyed by district
 * name. "Next" collects the ids of followed houses and either goes straight to MainActivity or
 * sends them to the group store with GuidanceFollowCallback.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds whichever loading dialog was shown last. Each show replaces the reference, and
	 * onDestroy dismisses only the current one.
	 */
	static Dialog progressDialog = null;

	private TextView skipView = null;

	private Button nextButton = null;

	LinearLayout listLayout = null;

	/**
	 * The Next button scans this list for houses marked as followed; this class only reads it.
	 */
	List<House> houses = null;

	/**
	 * Receives getLoupanId of every house whose isIsAttention flag is set when Next is pressed.
	 */
	private List<Integer> attentionIds = null;

	private TextView titleView = null;
	private ImageView addButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guidance);

		progressDialog = LoadingDialog.showWithMessage(this, getResources()
				.getString(R.string.data_loading));
		progressDialog.show();

		houses = new ArrayList<House>();
		attentionIds = new ArrayList<Integer>();

		skipView = (TextView) findViewById(R.id.btTitleBack);
		skipView.setVisibility(View.GONE);

		titleView = (TextView) findViewById(R.id.tvTitleText);
		titleView.setText(getResources().getString(R.string.trends_title));
		titleView.setVisibility(View.VISIBLE);

		addButton = (ImageView) findViewById(R.id.ivTitleBtnRigh);
		addButton.setImageResource(R.drawable.add_nav);
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(this);

		nextButton = (Button) findViewById(R.id.guide_next);
		nextButton.setOnClickListener(this);

		listLayout = (LinearLayout) findViewById(R.id.lay_list);

		ModelManager.getInstance().getMessageStore()
				.loadHouseGroups(this, new GuidanceLoadCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivTitleBtnRigh:// 添加楼盘
			Intent intent = new Intent(this, HouseSearchResultActivity.class);
			intent.putExtra("doAttention", true);
			// Request code 10031 is the one onActivityResult checks; "doAttention" is passed as
			// true.
			startActivityForResult(intent, 10031);
			// The animation runs right after the activity starts, so it applies to this switch.
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_ENTER);
			break;
		case R.id.guide_next:// 下一步
			progressDialog = LoadingDialog.showWithMessage(this, getResources()
					.getString(R.string.data_loading));
			progressDialog.show();
			for (House house : houses) {
				if (house.isIsAttention()) {
					attentionIds.add(house.getLoupanId());
				}
			}
			// With no followed houses, no request is sent. The dialog is dismissed, MainActivity
			// starts, this screen finishes, and the return skips the follow call.
			if (attentionIds.size() == 0) {
				progressDialog.dismiss();
				startActivity(new Intent(this, MainActivity.class));
				finish();
				return;
			}
			// Otherwise this activity stays open with the dialog showing, and
			// GuidanceFollowCallback receives the result.
			ModelManager.getInstance().getGroupStore()
					.followHouses(this, new GuidanceFollowCallback(this), attentionIds);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A house picked in the search ("+", request 10031) joins the list under its district; one
		// added in the app has none, and goes under an empty heading with its row's district blank.
		if (requestCode == 10031 && resultCode == RESULT_OK) {
			House house = (House) data.getSerializableExtra("house");
			if (house.getDistrictName() == null) {
				house.setDistrictName("");
			}
			List<House> picked = new ArrayList<House>();
			picked.add(house);
			new GuidanceLoadCallback(this).onSucceed(java.util.Collections.singletonMap(house.getDistrictName(), picked));
		}
	}

	/**
	 * Makes a list tall enough to show every row without scrolling itself. Each row is measured
	 * with unspecified bounds, and dividers are added between rows. For example, 3 rows of 100 px
	 * with a 2 px divider give 300 + 2 × 2 = 304. A list without an adapter is left unchanged.
	 */
	public static void setListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	@Override
	protected void onDestroy() {
		// The dialog attached to this window is closed while the activity is being destroyed.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
		// Plays the push-right exit animation as the screen goes away.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
}
