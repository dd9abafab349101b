/*
 * Shows a list of house assessments for one community, loaded through the shared message store.
 * start packs a community id and a minimum date into the intent, and onCreate reads them back.
 * onCreate then binds an adapter over assessInfos and starts the first load. Each load, including
 * one from reload, stamps the current time and asks the store for a default-sized batch, with
 * HouseAssessCallback2 receiving the result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.adapter.HouseAssessAdapter;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.HouseAssessInfo;
import com.selvono.android.social.ui.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HouseAssessListActivity extends MBaseActivity {
	ListView listView;
	HouseAssessAdapter adapter;
	List<HouseAssessInfo> assessInfos = new ArrayList<HouseAssessInfo>();
	private int userId;
	private int communityId;
	private String minDate;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The value sent as the user id in each request is the id of the store's current city,
		// read once at creation.
		userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		// Falls back to 0 when the launching intent carries no CommunityID extra.
		communityId=getIntent().getIntExtra("CommunityID", 0);
		minDate=getIntent().getStringExtra("minDate");
		titleView=(TextView) findViewById(R.id.header_title);
		titleView.setText(R.string.house_assess);
		listView = (ListView) this.findViewById(R.id.listview);
		// The adapter is given the same list instance held in assessInfos.
		adapter = new HouseAssessAdapter(HouseAssessListActivity.this,
				assessInfos);
		listView.setAdapter(adapter);
		loadAssessList();
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.house_assess_list;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public final void reload() {
		// Runs the full load again, including initViews and the loading indicator, with a fresh
		// timestamp.
		loadAssessList();
	}

	private void loadAssessList() {
		initViews();
		showLoading();
		HouseAssessCallback2 callback2 = new HouseAssessCallback2(
				HouseAssessListActivity.this);
		Date currentDate = new Date();
		// Uses a 24-hour clock with zero-padded fields, so five past two in the afternoon is
		// written as 14:05:00 after the date.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String stringDate = dateFormat.format(currentDate);
		// requests the assessments up to the current time
		ModelManager.getInstance().getMessageStore().loadHouseAssess(
				activity,
				callback2,
				userId,communityId,stringDate,
				UIHelper.defaultSelectedCount());
	}
	public static void start(Activity activity,int communityId,String minDate){
		Intent intent=new Intent(activity,HouseAssessListActivity.class);
		// These keys must match the ones onCreate reads, or it falls back to 0 and null.
		intent.putExtra("CommunityID", communityId);
		intent.putExtra("minDate", minDate);
		activity.startActivity(intent);
	}
}
