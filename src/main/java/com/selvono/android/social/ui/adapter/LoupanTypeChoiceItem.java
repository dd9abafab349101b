package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.widget.CheckBox;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDetailLoupanTypeChoseList;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

/**
 * Adapter for loupan-type choices, starting with no items. Selection changes are reported to the
 * listener by row position.
 */
public final class LoupanTypeChoiceItem extends ViewBindingArrayAdapter {
	Activity activity;
	LoupanTypeSelectListener listener;

	public LoupanTypeChoiceItem(Activity activity,
			LoupanTypeSelectListener listener) {
		super(activity, R.layout.building_type_popup_item);
		this.activity = activity;
		this.listener = listener;
		setItems((Collection<?>) null);
	}

	@Override
	protected int[] getViewIds() {
		// Order matters: index 0 is the type name, index 1 the check box, as used in bindItem.
		return new int[] { R.id.building_type, R.id.CbCheckBox };
	}

	@Override
	protected void bindItem(int position, Object item) {
		HouseDetailLoupanTypeChoseList choiceItem = (HouseDetailLoupanTypeChoseList) item;
		bindView(0, choiceItem.getTypeName());

		// Only the exact string "Y" counts as selected; null or any other value is unselected. The
		// row's earlier listener is let go first, so showing the state does not toggle it again.
		((CheckBox) findViewAt(1)).setOnCheckedChangeListener(null);
		setSelectedState("Y".equals(choiceItem.getSelected()));

		CheckBox cbChoice = (CheckBox) findViewAt(1);
		// The position is stored on the check box so the listener can tell which row changed.
		cbChoice.setTag(position);
		cbChoice.setOnCheckedChangeListener(new LoupanTypeCheckListener(this));
	}

	/**
	 * Checks the row's box (view 1) for a selected type.
	 */
	private void setSelectedState(boolean selected) {
		((CheckBox) findViewAt(1)).setChecked(selected);
	}
}
