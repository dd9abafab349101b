/*
 * Lets the user pick property types for one project from a list loaded by loupan id, and returns
 * the selected names together with their ids. onCreate creates the adapter with an item listener,
 * attaches the click listener and starts the load through loadCallback, a separate callback class
 * given this activity. saveSelection builds two parallel comma lists from the items flagged "Y",
 * sets them as the OK result and finishes. The loading hook calls saveSelection, and reload only
 * reattaches the click listener.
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
import com.selvono.android.social.model.entity.HouseDetailLoupanTypeChoseList;
import com.selvono.android.social.model.entity.HouseDetailLoupanTypeChoseListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.LoupanTypeChoiceItem;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public class HouseDetailInfoEditPropertyTypeActivity extends MBaseActivity {
	private Resources resources;
	private ListView listView;
	/**
	 * Stays null until the load callback fills it; before that, saveSelection returns without
	 * setting any result.
	 */
	protected List<HouseDetailLoupanTypeChoseList> choices;
	protected LoupanTypeChoiceItem adapter;
	private int loupanId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = this.getResources();
		// -1 when the caller left out the id; it is passed to loadLoupanTypes unchanged.
		loupanId = this.getIntent().getIntExtra("loupanId", -1);
		showTitleBar(true);
		setTexts(null, resources
				.getString(R.string.house_detail_info_edit_loupan_property_type),
				resources.getString(R.string.save));
		initViews();
		listView = (ListView) findViewById(R.id.property_type_list);
		adapter = new LoupanTypeChoiceItem(this,
				new HouseDetailInfoEditPropertyTypeItemListener(this));
		listView.setAdapter(adapter);
		setItemClickListener();
		ModelManager.getInstance().getMessageStore()
				.loadLoupanTypes(activity, loadCallback, loupanId);
	}

	private void setItemClickListener() {
		listView.setOnItemClickListener(new HouseDetailInfoEditPropertyTypeItemClickListener(
				this));
	}

	final void saveSelection() {
		// comma-separated names and ids of the selected property types
		String result = "";
		String ids = "";
		boolean first = true;
		// choices comes from the load callback; nothing is saved until it is set. Only items whose
		// flag is exactly "Y" are taken.
		if (choices == null) {
			return;
		}
		for (int i = 0; i < choices.size(); i++) {
			if ("Y".equals(choices.get(i).getSelected())) {
				if (!first) {
					result = result + ",";
					ids = ids + ",";
				}
				// Names and ids are appended in the same step, so position n in result matches
				// position n in ids: selecting A (id 3) and C (id 7) gives "A,C" and "3,7", and
				// selecting nothing gives two empty strings.
				result = result + choices.get(i).getTypeName();
				ids = ids + choices.get(i).getTypeId();
				first = false;
			}
		}
		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.putExtra("ids", ids);
		setResult(Activity.RESULT_OK, intent);
		// The caller reads "result" as the shown text and "ids" as a separate value.
		finish();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void onBackPressed() {
		// The negative button means save, and the positive button means leave without saving; the
		// transition below is requested before the user answers.
		new AlertDialogBuilder(activity).setTitle("提示").setMessage("不保存退出？")
				.setNegativeButton("保存",
						new HouseDetailInfoEditPropertyTypeRetryListener(
								this))
				.setPositiveButton("不保存",
						new HouseDetailInfoEditPropertyTypeCancelListener(
								this)).create().show();
		UIHelper.animSwitchActivity(this,
				AnimDisplayMode.PUSH_RIGHT);
	}

	/**
	 * Initialized when the activity is constructed, before onCreate passes it to loadLoupanTypes.
	 */
	private Callback<HouseDetailLoupanTypeChoseListWrapper> loadCallback = new HouseDetailInfoEditPropertyTypeCallback(
			this);

	public static void launch(Activity activity, int requestCode, int loupanId) {
		Intent intent = new Intent(activity,
				HouseDetailInfoEditPropertyTypeActivity.class);
		intent.putExtra("loupanId", loupanId);
		activity.startActivityForResult(intent, requestCode);
		UIHelper.animSwitchActivity(activity,
				AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.house_detail_info_edit_loupan_property_type_layout;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		// Each call saves the selection and finishes through saveSelection, then returns false.
		saveSelection();
		return false;
	}

	@Override
	public final void reload() {
		// Only reattaches the item click listener; choices are not loaded again.
		setItemClickListener();
	}

}
