/*
 * Shows the property consultants for one building project, in a list whose pull-to-refresh is
 * turned off. onCreate inflates the layout and wires the header back button to this activity's
 * click handler. It then asks the message store to load consultants for the loupanId from the
 * launching intent, passing a HouseConsultantsCallback bound to this activity.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.ConsultantAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

public class HouseConsultantsActivity extends BaseActivity implements View.OnClickListener {

	PullToRefreshListView listView ;
	 ArrayList<PropertyConsultant> consultants;
	ConsultantAdapter adapter;
	private TextView backButton;
	private TextView titleView;
	/**
	 * Built when the field is set, so it is bound to this instance before onCreate sends the
	 * request.
	 */
	private Callback<PropertyConsultantWrapper> callback = new HouseConsultantsCallback(this);
	private int loupanId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.house_consultants);
		backButton = (TextView) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.header_title);
		titleView.setText(R.string.house_consultants);
		
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		
		backButton.setOnClickListener(this);
		// A missing extra falls back to 0, and that 0 is still sent to the store.
		loupanId = getIntent().getIntExtra("loupanId", 0);
		ModelManager.getInstance().getMessageStore()
		.loadHouseConsultants(HouseConsultantsActivity.this, callback, loupanId);
	}

	@Override
	public void onClick(View v) {
		// Only the back view is handled; any other id falls through to default and does nothing.
		switch (v.getId()) {
		
		case R.id.head_back:
			this.onBackPressed();
			break;

		default:
			break;
		}
	}
}
