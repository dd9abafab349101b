/*
 * Shows the property consultants of one loupan in a plain list. The view is a ListView built in
 * code. Once the host activity exists, a single request goes to the message store. Its callback
 * either fills the list through a ConsultantAdapter or toasts the error, and the list stays empty
 * until the request answers.
 */
package com.selvono.android.social.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.HouseDetail3Activity;
import com.selvono.android.social.ui.adapter.ConsultantAdapter;

/**
 * The consultants page of the loupan detail (HouseDetail3Activity, page 3): the property
 * consultants of one loupan, loaded once when the page is created.
 */
public final class HouseConsultantFragment extends Fragment {

	final int loupanId;
	final HouseDetail3Activity activity;
	ListView listView;

	public HouseConsultantFragment(int loupanId, HouseDetail3Activity activity) {
		this.loupanId = loupanId;
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(activity);
		return listView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs in onActivityCreated, which comes after onCreateView, so listView is already
		// set by the time the callback writes to it.
		ModelManager.getInstance().getMessageStore().loadHouseConsultants(activity, new ConsultantsCallback(this), loupanId);
	}

	static final class ConsultantsCallback implements Callback<PropertyConsultantWrapper> {
		final HouseConsultantFragment fragment;

		ConsultantsCallback(HouseConsultantFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onSucceed(PropertyConsultantWrapper wrapper) {
			// Each successful answer builds a new adapter over the response list, replacing
			// whatever the list showed before.
			fragment.listView.setAdapter(new ConsultantAdapter(fragment.activity, wrapper.getResponse()));
		}

		@Override
		public void onFail(String error) {
			// The failure text is shown on the UI thread, and the list is left as it was.
			UiUtils.showToastOnUiThread(fragment.activity, error);
		}
	}
}
