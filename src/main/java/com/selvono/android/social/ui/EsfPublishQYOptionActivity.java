/*
 * First step of a two-step area picker. Tapping an area records its value and name in resultIntent
 * as qy_value and qy_name, keeps the entries of the static childAreas whose parent id equals that
 * value, and opens EsfPublishLDOptionActivity with them. When that screen returns a road section,
 * its ld_value and ld_name are added to the same intent, which becomes this activity's result
 * before it finishes. If the road screen is left with back, no data arrives and this screen stays
 * open for another choice.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfRealPublishQYEntity;
import com.selvono.android.social.ui.adapter.CheckableListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//选择房源的区域
public class EsfPublishQYOptionActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	/**
	 * Both lists are static, so each instance reads whatever they hold when it is created.
	 */
	static List<EsfRealPublishQYEntity> areas = new ArrayList<EsfRealPublishQYEntity>();
	static List<EsfRealPublishQYEntity> childAreas = new ArrayList<EsfRealPublishQYEntity>();

	private Activity activity;
	private TextView titleView;
	private TextView backView;
	private ListView listView;
	CheckableListAdapter adapter;

	List<HashMap<String, String>> areaItems = new ArrayList<HashMap<String, String>>();
	List<HashMap<String, String>> displayItems;

	private Intent resultIntent; // 用于向发布房源的activiy回传数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_base);
		activity = this;

		titleView = (TextView) findViewById(R.id.ht_tv_title);
		backView = (TextView) findViewById(R.id.ht_btn_back);
		backView.setOnClickListener(this);
		titleView.setText("选择区域");
		listView = (ListView) findViewById(android.R.id.list);

		HashMap<String, String> item = null;

		for (int i = 0; i < areas.size(); i++) {
			item = new HashMap<String, String>();
			item.put("name", areas.get(i).getName());
			item.put("value", areas.get(i).getId());
			item.put("isSelected", "F");
			areaItems.add(item);
		}

		displayItems = areaItems;
		adapter = new CheckableListAdapter(getLayoutInflater(), displayItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.ike_exit_left_in, R.anim.ike_exit_left_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ht_btn_back:
			onBackPressed();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new Handler().post(new PublishQYOptionSelectRunnable(EsfPublishQYOptionActivity.this, position));

		List<EsfRealPublishQYEntity> filterList = new ArrayList<EsfRealPublishQYEntity>();
		// A new intent is made on every tap, so picking another area after backing out of the road
		// screen drops the earlier area.
		resultIntent = new Intent();
		HashMap<String, String> selectedItem = (HashMap<String, String>) adapter.getItem(position);
		String parentId = selectedItem.get("value");
		resultIntent.putExtra("qy_value", parentId);
		resultIntent.putExtra("qy_name", selectedItem.get("name"));

		// Example: an area with value "12" keeps only children whose getParentId() is "12"; with
		// none, the road screen opens empty.
		for (int i = 0; i < childAreas.size(); i++) {
			EsfRealPublishQYEntity item = childAreas.get(i);
			if (item.getParentId().equals(parentId)) {
				filterList.add(item);
			}
		}

		EsfPublishLDOptionActivity.launch(activity, filterList);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The road screen's back press returns no intent, so data is null and this screen stays
		// open.
		if (data == null) {
			return;
		}

		switch (requestCode) {
		case 1000000017:
			// resultIntent was created in onItemClick before the road screen was opened, so it is
			// set whenever this request code returns.
			resultIntent.putExtra("ld_value", data.getStringExtra("ld_value"));
			resultIntent.putExtra("ld_name", data.getStringExtra("ld_name"));
			EsfPublishQYOptionActivity.this.setResult(RESULT_OK, resultIntent);
			EsfPublishQYOptionActivity.this.finish();
			overridePendingTransition(R.anim.ike_exit_left_in, R.anim.ike_exit_left_out);
			break;
		}
	}
}
