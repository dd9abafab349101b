/*
 * Lets the user pick one road section from a list and returns it to the caller. launch stores the
 * list in the static ldList before starting this screen for result with code 1000000017, and
 * onCreate reads it, so the list travels through shared static state rather than the intent. Each
 * entity becomes a map with "name", "value" and an "isSelected" of "F" for CheckableListAdapter.
 * Tapping a row returns its value and name as ld_value and ld_name with RESULT_OK; back returns no
 * data.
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

//选择房源的路段
public class EsfPublishLDOptionActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	/**
	 * Static, so it holds the list from the latest launch call across instances; an empty list
	 * yields an empty screen.
	 */
	static List<EsfRealPublishQYEntity> ldList = new ArrayList<EsfRealPublishQYEntity>();

	private Activity activity;
	private TextView titleView;
	private TextView backView;
	private ListView listView;
	CheckableListAdapter adapter;

	List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
	List<HashMap<String, String>> displayItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_base);
		activity = this;

		titleView = (TextView) findViewById(R.id.ht_tv_title);
		backView = (TextView) findViewById(R.id.ht_btn_back);
		backView.setOnClickListener(this);
		titleView.setText("选择路段");
		listView = (ListView) findViewById(android.R.id.list);

		HashMap<String, String> item = null;

		for (int i = 0; i < ldList.size(); i++) {
			item = new HashMap<String, String>();
			item.put("name", ldList.get(i).getName());
			item.put("value", ldList.get(i).getId());
			item.put("isSelected", "F");
			items.add(item);
		}

		// displayItems refers to the same list as items; it is not a copy.
		displayItems = items;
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
		// The Handler is created on the main thread, so the posted runnable runs on a later pass
		// of its message loop, after this method has returned and finish() has been called.
		new Handler().post(new PublishLDOptionSelectRunnable(EsfPublishLDOptionActivity.this, position));
		Intent intent = new Intent();
		// The adapter returns the map built in onCreate for this position.
		HashMap<String, String> selectedItem = (HashMap<String, String>) adapter.getItem(position);
		intent.putExtra("ld_value", selectedItem.get("value"));
		intent.putExtra("ld_name", selectedItem.get("name"));
		setResult(RESULT_OK, intent);
		finish();
		overridePendingTransition(R.anim.ike_exit_left_in, R.anim.ike_exit_left_out);
	}

	public static void launch(Activity activity, List<EsfRealPublishQYEntity> list) {
		Intent intent = new Intent(activity, EsfPublishLDOptionActivity.class);
		ldList = list;
		// EsfPublishQYOptionActivity matches this request code in its onActivityResult.
		activity.startActivityForResult(intent, 1000000017);
		// Enter animation paired with the exit animation used on back and on selection.
		activity.overridePendingTransition(R.anim.ike_enter_right_in, R.anim.ike_enter_right_out);
	}

}
