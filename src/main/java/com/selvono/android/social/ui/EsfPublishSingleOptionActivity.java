/*
 * Shows one list of choices for a house listing form and saves the tapped one. onCreate picks the
 * title and items by type, building them from a string array or from helper classes, and marks the
 * stored choice with isSelected T. onItemClick turns the tapped position into a code, a name and a
 * position on a new criteria entity, saves it with the type and returns the tapped item's map.
 */
package com.selvono.android.social.ui;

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
import com.selvono.android.social.ui.adapter.CheckableListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.EsfPublishCriterialEntity;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.SingleCriteriaUntils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//发布房源的单选项："Type" 0 建筑类型，1 装修状况，2 朝向，3 户型；选中项存入发布条件并以 "result" 回传
public class EsfPublishSingleOptionActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	private TextView titleView;
	private TextView backView;
	private ListView listView;
	CheckableListAdapter adapter;

	private int type;
	List<HashMap<String, String>> displayItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_base);

		titleView = (TextView) findViewById(R.id.ht_tv_title);
		backView = (TextView) findViewById(R.id.ht_btn_back);
		backView.setOnClickListener(this);
		listView = (ListView) findViewById(android.R.id.list);

		// A missing Type extra reads as 0, the building-type list; any value above 2 shows the
		// room list.
		type = getIntent().getIntExtra("Type", 0);
		// The stored criteria only decide which row starts checked.
		EsfPublishCriterialEntity criteria = EsfSharedPreUtils.createEsfPublishCriterial(this).getPublishCtiterial();
		switch (type) {
		case 0:
			titleView.setText("建筑类型");
			displayItems = SingleCriteriaUntils.getBuildType(this);
			select(criteria.getBuildTypePosition());
			break;
		case 1:
			titleView.setText("装修状况");
			displayItems = fromArray(R.array.esf_publish_fitment);
			select(criteria.getFitmenStatusPosition());
			break;
		case 2:
			titleView.setText("朝向");
			// No row is checked from the stored criteria for orientation.
			displayItems = EsfSharedPreUtils.getPointTo(this);
			break;
		default:
			titleView.setText("户型");
			displayItems = fromArray(R.array.esf_publish_room);
			select(criteria.getRoomType());
			break;
		}

		adapter = new CheckableListAdapter(getLayoutInflater(), displayItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Every row starts unchecked as F; select marks at most one of them T.
	 */
	private List<HashMap<String, String>> fromArray(int arrayId) {
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		String[] names = getResources().getStringArray(arrayId);
		for (int i = 0; i < names.length; i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("name", names[i]);
			item.put("isSelected", "F");
			list.add(item);
		}
		return list;
	}

	private void select(int position) {
		// An out-of-range stored position, such as -1 or an index past the end, leaves every row
		// unchecked.
		if (position >= 0 && position < displayItems.size()) {
			displayItems.get(position).put("isSelected", "T");
		}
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
		// The runnable is posted, so it runs after this click handler returns.
		new Handler().post(new PublishSingleOptionSelectRunnable(this, position));
		HashMap<String, String> selectedItem = (HashMap<String, String>) adapter.getItem(position);
		String name = selectedItem.get("name");

		EsfPublishCriterialEntity entity = new EsfPublishCriterialEntity();
		switch (type) {
		case 0:
			// Building-type codes start at 0, while fitment and room codes below start at 1.
			// Tapping the third row gives code 2 here but code 3 there.
			entity.setBuildTypeCode(String.valueOf(position));
			entity.setBuildTypeName(name);
			entity.setBuildTypePosition(position);
			break;
		case 1:
			entity.setFitmenStatusCode(String.valueOf(position + 1));
			entity.setFitmenStatusName(name);
			entity.setFitmenStatusPosition(position);
			break;
		case 2:
			// Orientation takes its code from the item's value key instead of from the position.
			entity.setPointToCode(selectedItem.get("value"));
			entity.setPointToName(name);
			entity.setPointToPosition(position);
			break;
		default:
			entity.setRoomCode(String.valueOf(position + 1));
			entity.setRoomName(name);
			entity.setRoomType(position);
			break;
		}
		// Only this type's fields are set on the fresh entity, and the type is passed along with
		// it to the saver.
		EsfSharedPreUtils.createEsfPublishCriterial(this).setPublishCriteria(entity, type);

		Intent intent = new Intent();
		// The caller gets the tapped row's map under the key result.
		intent.putExtra("result", selectedItem);
		setResult(RESULT_OK, intent);
		finish();
		// Plays the same exit animation as a back press.
		overridePendingTransition(R.anim.ike_exit_left_in, R.anim.ike_exit_left_out);
	}
}
