/*
 * Lists the people who can be replied to, passed in as a serializable ArrayList of
 * CheckAboutPersonEntity under "personList" inside the Intent's "bundle" extra. The header's back
 * text reads as cancel, and both back taps and item selection are handled by separate listener
 * classes that receive this activity.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.ui.adapter.CheckAboutPersonAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.CheckAboutPersonEntity;

import java.util.ArrayList;

public class CheckTalkAboutPersonActivity extends BaseActivity {

	ArrayList<CheckAboutPersonEntity> personList;
	CheckAboutPersonAdapter personAdapter;
	TextView titleView;
	TextView subtitleView;
	private ListView personListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.create_aggregation_choose_person_main );
		titleView = (TextView) findViewById(R.id.back);
		subtitleView = (TextView) findViewById(R.id.header_title);

		titleView.setText(this.getResources().getString(R.string.create_aggregation_cancel));
		titleView.setOnClickListener(new CheckTalkAboutPersonBackListener(this));
		subtitleView.setText("选择回复的人");

		personListView = (ListView) findViewById(R.id.create_aggregation_choose_person_listview);
		// The "bundle" extra must exist, and the cast assumes the sender stored an ArrayList of
		// this entity type.
		personList = (ArrayList<CheckAboutPersonEntity>) getIntent()
				.getBundleExtra("bundle").getSerializable("personList");

		personAdapter = new CheckAboutPersonAdapter(getApplicationContext(),
				personList);

		personListView.setAdapter(personAdapter);
		personListView.setOnItemClickListener(new CheckTalkAboutPersonSelectListener(this));
	}
}
