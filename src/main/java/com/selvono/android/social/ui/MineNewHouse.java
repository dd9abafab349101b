/*
 * Shows the new-house sub-menu: five rows, each with a count view, and a back button. onCreate
 * binds the rows and asks the message store for the menu counts, passing menuCountListener.
 * refreshMenuCounts then writes whatever menuCount holds into the count views. Every row except
 * back checks login through UiUtils.redirectIfNotLoggedIn and opens its list only when that
 * returns false.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.NewHouseMenuCountEntity;
import com.selvono.android.social.model.entity.NewHouseMenuCountWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class MineNewHouse extends BaseActivity implements View.OnClickListener{

	/**
	 * Same object as this, set first in onCreate; the count request and the row clicks pass it as
	 * the context.
	 */
	private Activity activity;
	private TextView backButton;
	/**
	 * Read by refreshMenuCounts but never assigned in this class; while it is null, every count
	 * view is left untouched.
	 */
	protected NewHouseMenuCountEntity menuCount;
	private TextView titleText;
	private View attentionRow;
	private TextView attentionCountText;
	private View browseRow;
	private TextView browseCountText;
	private View seeHouseRow;
	private TextView kflineCountText;
	private View addHouseRow;
	private TextView addloupanCountText;
	private View askHouseRow;
	private TextView questionCountText;
	/**
	 * Built by the field initializer, so it exists before onCreate issues the count request that
	 * uses it.
	 */
	private Callback<NewHouseMenuCountWrapper> menuCountListener = new NewHouseMenuCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_messages_newhouse);
		backButton=(TextView)findViewById(R.id.layout_header_backBtn);
		backButton.setOnClickListener(this);
		titleText=(TextView)findViewById(R.id.title);
		titleText.setText(R.string.mine_newhouse);
		attentionRow = findViewById(R.id.attentionRow);
		attentionRow.setOnClickListener(this);
		attentionCountText = (TextView)findViewById(R.id.attentionCountText);
		browseRow = findViewById(R.id.browseRow);
		browseRow.setOnClickListener(this);
		browseCountText=(TextView)findViewById(R.id.browseCountText);
		seeHouseRow = findViewById(R.id.seebouseRow);
		seeHouseRow.setOnClickListener(this);
		kflineCountText=(TextView)findViewById(R.id.kflineCountText);
		addHouseRow = findViewById(R.id.addHouseRow);
		addHouseRow.setOnClickListener(this);
		addloupanCountText=(TextView)findViewById(R.id.addloupanCountText);
		askHouseRow = findViewById(R.id.askHouseRow);
		askHouseRow.setOnClickListener(this);
		questionCountText=(TextView)findViewById(R.id.questionCountText);
		ModelManager.getInstance().getMessageStore().loadNewHouseMenuCount(activity, menuCountListener);
	
	}
	/**
	 * Each count is written only when menuCount is non-null and that count is above zero, so a
	 * count of 0 leaves the layout text in place while 5 becomes "5". The add-house row is made
	 * visible only for a positive count and is never hidden here, so once shown it stays shown
	 * even if a later count is zero.
	 */
	protected final void refreshMenuCounts() {
		if(menuCount!=null&&menuCount.getAttentionCount()>0) {
			attentionCountText.setText(""+menuCount.getAttentionCount());
		}
		if(menuCount!=null&&menuCount.getBrowseCount()>0) {
			browseCountText.setText(""+menuCount.getBrowseCount());
		}
		if(menuCount!=null&&menuCount.getKflineCount()>0) {
			kflineCountText.setText(""+menuCount.getKflineCount());
		}
		if(menuCount!=null&&menuCount.getAddloupanCount()>0){
			addloupanCountText.setText(""+menuCount.getAddloupanCount());
			addHouseRow.setVisibility(View.VISIBLE);
		}
		if(menuCount!=null&&menuCount.getQuestionCount()>0) {
			questionCountText.setText(""+menuCount.getQuestionCount());
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.layout_header_backBtn:
			onBackPressed();
			break;
		// Each row below uses the same guard: a true return from redirectIfNotLoggedIn means a
		// login redirect happened, and the list is not opened.
		case R.id.seebouseRow:
			if(!UiUtils.redirectIfNotLoggedIn(activity)) {
				MySeeHouseListActivity.start(this);
			}
			break;
		case R.id.attentionRow:
			if(!UiUtils.redirectIfNotLoggedIn(activity)) {
				AttentionHouseActivity.launch(activity);
			}
			break;
		case R.id.browseRow:
			if(!UiUtils.redirectIfNotLoggedIn(activity)) {
				DetailInfoHistoryActivity.start(this);
			}
			break;
		case R.id.addHouseRow:
			if(!UiUtils.redirectIfNotLoggedIn(activity)) {
				MyAddHouseListActivity.start(activity);
			}
			break;
		case R.id.askHouseRow:
			if(!UiUtils.redirectIfNotLoggedIn(activity)) {
				AskHouseMyListActivity.start(activity);
			}
			break;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The slide-right animation runs after the default back handling, the opposite of the
		// push-left used in start.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	public static void start(Activity from) {
		Intent intent = new Intent(from, MineNewHouse.class);
		from.startActivity(intent);
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT);
	}

}
