/*
 * Edits a house type range as two text fields, min and max, and returns them to the caller. The
 * caller passes the current value as one "min;max" string, which onCreate splits into the two
 * fields. saveResult reads the fields back and sets an OK result with separate min and max extras,
 * and the loading hook then finishes the screen.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

public class HouseDetailInfoEditLoupanTypeActivity extends MBaseActivity {
	private Resources resources;
	private EditText minEdit;
	private EditText maxEdit;
	private String minType;
	private String maxType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = this.getResources();
		// the house type is passed as "min;max"
		String houseType = this.getIntent().getStringExtra("loupanType");
		// Examples: "2;4" gives min 2 and max 4, "2" gives min 2, ";4" gives an empty min and max
		// 4, and "2;" gives min 2 and no max, because split drops trailing empty parts.
		if (!UiUtils.isBlank(houseType)) {
			if (houseType.indexOf(";") >= 0) {
				String[] types = houseType.split(";");
				minType = types[0];
				if (types.length > 1) {
					maxType = types[1];
				}
			} else {
				minType = houseType;
			}
		}
		showTitleBar(true);
		setTexts(null, resources
				.getString(R.string.house_detail_info_edit_loupan_type), resources
				.getString(R.string.save));
		initViews();

		maxEdit = (EditText) findViewById(R.id.max_house_type);
		minEdit = (EditText) findViewById(R.id.min_house_type);
		// Blank parts leave the field as the layout defines it.
		if (!UiUtils.isBlank(minType)) {
			minEdit.setText(minType);
		}
		if (!UiUtils.isBlank(maxType)) {
			maxEdit.setText(maxType);
		}
	}

	final void saveResult() {
		// Both values are trimmed and may be empty, but both extras are always set.
		minType = minEdit.getText().toString().trim();
		maxType = maxEdit.getText().toString().trim();
		Intent intent = new Intent();
		intent.putExtra("strMinHZ", minType);
		intent.putExtra("strMaxHZ", maxType);
		// Does not finish; isLoadingEnabled calls finish right after this.
		setResult(Activity.RESULT_OK, intent);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void onBackPressed() {
		new AlertDialogBuilder(activity).setTitle("提示").setMessage("不保存退出？")
				.setNegativeButton("保存", new HouseDetailInfoEditLoupanTypeOkListener(this))
				.setPositiveButton("不保存", new HouseDetailInfoEditLoupanTypeCancelListener(this))
				.create().show();
		UIHelper.animSwitchActivity(this,
				AnimDisplayMode.PUSH_RIGHT);
	}

	public static void launch(Activity activity, int requestCode,
			String loupanType) {
		Intent intent = new Intent(activity,
				HouseDetailInfoEditLoupanTypeActivity.class);
		intent.putExtra("loupanType", loupanType);
		activity.startActivityForResult(intent, requestCode);
		UIHelper.animSwitchActivity(activity,
				AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.house_detail_info_edit_loupan_type_layout;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		// Saves first and then finishes, so the caller receives the OK result set by saveResult.
		saveResult();
		finish();
		return false;
	}

	@Override
	public final void reload() {
	}

}
