/*
 * Lets the user edit a house's description. The edit box is filled from the house's HTML
 * description, and saveDescription writes the text back into the house and sends it with
 * SaveDescriptionCallback.
 */
package com.selvono.android.social.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetail;

@SuppressLint("ValidFragment")
public final class HouseDescriptionFragment extends Fragment {
	private View.OnClickListener clickListener = new DescriptionClickListener(this);
	/**
	 * Static, so every instance, the listener and the callback share the house from the most
	 * recent constructor call.
	 */
	static HouseDetail house;
	private static EditText descriptionEdit;
	static Activity activity;

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.house_detail_info_description, container, false);
		descriptionEdit = (EditText) view.findViewById(R.id.house_info_description_content);
		// The activity is recorded here because DescriptionClickListener and
		// SaveDescriptionCallback show their messages through it.
		activity = getActivity();
		return view;
	}

	public HouseDescriptionFragment(HouseDetail house) {
		HouseDescriptionFragment.house = house;
	}

	/**
	 * onCreateView must have run first so that descriptionEdit is bound. toString keeps the
	 * characters but drops the HTML formatting.
	 */
	public final void saveDescription() {
		house.setDescription(descriptionEdit.getText().toString());
		ModelManager.getInstance().getMessageStore()
				.saveHouseDetail(getActivity(), house, new SaveDescriptionCallback(this));
	}

	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		descriptionEdit.setText(Html.fromHtml(house.getDescription()));
	}
}
