/*
 * Lets the user pick building types for one project from a list loaded by loupan id, and hands the
 * selection back to the calling screen. onCreate creates the adapter with an item listener,
 * attaches the click listener and starts the load through loadCallback, a separate callback class
 * given this activity. saveSelection joins the selected names into one result string, sets it as
 * the OK result and finishes. The loading hook calls saveSelection, and reload only reattaches the
 * click listener.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetailLoupanBuildingTypeChoseList;
import com.selvono.android.social.model.entity.HouseDetailLoupanBuildingTypeChoseListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.BuildingTypeChoiceItem;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public class HouseDetailInfoEditLoupanBuildingTypeActivity extends
		MBaseActivity {
	private Resources resources;
	private ListView listView;
	/**
	 * Filled from the load callback. saveSelection does nothing while it is still null, so the list
	 * must have loaded before saving.
	 */
	protected List<HouseDetailLoupanBuildingTypeChoseList> choices;
	protected BuildingTypeChoiceItem adapter;
	private int loupanId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = this.getResources();
		// -1 when the caller left out the id; it is passed to the store unchanged.
		loupanId = this.getIntent().getIntExtra("loupanId", -1);
		showTitleBar(true);
		setTexts(null, resources
				.getString(R.string.house_detail_info_edit_building_type),
				resources.getString(R.string.save));
		initViews();
		listView = (ListView) findViewById(R.id.building_type_list);
		adapter = new BuildingTypeChoiceItem(this,
				new HouseDetailInfoEditBuildingTypeItemListener(this));
		listView.setAdapter(adapter);
		setItemClickListener();
		ModelManager.getInstance().getMessageStore()
				.loadBuildingTypes(activity, loadCallback, loupanId);
	}

	private void setItemClickListener() {
		listView.setOnItemClickListener(new HouseDetailInfoEditBuildingTypeItemClickListener(
				this));
	}

	final void saveSelection() {
		if (choices == null) {
			return;
		}
		// comma-separated names of the selected building types
		String result = "";
		boolean first = true;
		for (int i = 0; i < choices.size(); i++) {
			if ("Y".equals(choices.get(i).getSelected())) {
				if (!first) {
					result = result + ",";
				}
				result = result + choices.get(i).getName();
				first = false;
			}
		}
		Intent intent = new Intent();
		intent.putExtra("result", result);
		setResult(Activity.RESULT_OK, intent);
		// finish runs right after setResult, so the caller receives this result when the screen
		// closes.
		finish();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void onBackPressed() {
		new AlertDialogBuilder(activity).setTitle("提示").setMessage("不保存退出？")
				.setNegativeButton("保存",
						new HouseDetailInfoEditBuildingTypeRetryListener(
								this))
				.setPositiveButton("不保存",
						new HouseDetailInfoEditBuildingTypeCancelListener(
								this)).create().show();
		// The transition is requested before the user answers the dialog.
		UIHelper.animSwitchActivity(this,
				AnimDisplayMode.PUSH_RIGHT);
	}

	/**
	 * Although declared after onCreate, this field is initialized when the activity is
	 * constructed, so it is set before onCreate passes it to loadBuildingTypes.
	 */
	private Callback<HouseDetailLoupanBuildingTypeChoseListWrapper> loadCallback = new HouseDetailInfoEditBuildingTypeCallback(
			this);

	public static void launch(Activity activity, int requestCode, int loupanId) {
		Intent intent = new Intent(activity,
				HouseDetailInfoEditLoupanBuildingTypeActivity.class);
		intent.putExtra("loupanId", loupanId);
		activity.startActivityForResult(intent, requestCode);
		UIHelper.animSwitchActivity(activity,
				AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.house_detail_info_edit_loupan_building_type_layout;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		// Each call saves the selection and finishes through saveSelection, then returns false.
		saveSelection();
		return false;
	}

	@Override
	public final void reload() {
		// Only reinstalls the item click listener; the list is not loaded again.
		setItemClickListener();
	}

}
