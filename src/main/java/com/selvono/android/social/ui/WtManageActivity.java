/*
 * Lists the user's delegated houses for one trade type. onCreate shows a loading dialog and asks
 * the message store for the houses dated today, passing WtHouseCallback; showHouses fills the list
 * view. The activity, list view, adapter and trade type are static so that showHouses can run
 * without an instance, and onDestroy clears them.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.WtHouseEntity;
import com.selvono.android.social.ui.adapter.WtHouseAdapter;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.Date;
import java.util.List;

public class WtManageActivity extends Activity implements View.OnClickListener {
	private Button backButton;
	private TextView titleView;
	private Intent intent;
	private String date;

	static Activity activity;

	Dialog loadingDialog;
	TextView emptyView;

	List<WtHouseEntity> houses;
	static ListView listView;
	static WtHouseAdapter adapter;
	static int tradeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wt_manage);
		activity = this;

		LoadingDialog dialog = new LoadingDialog();
		// The dialog is shown here, and nothing in this class dismisses it.
		loadingDialog = dialog.showWithMessage(activity, "加载中...");
		loadingDialog.show();

		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText("委托管理");

		listView = (ListView) findViewById(R.id.listview);
		emptyView = (TextView) findViewById(R.id.empty_view);

		intent = getIntent();
		tradeType = intent.getIntExtra("TradeType", 0);

		// Today's date is formatted as yyyy-MM-dd, and the current city's id is passed as userId.
		date = UIHelper.date2String(new Date(), "yyyy-MM-dd");
		int userId = ModelManager.getInstance().getMessageStore().getCurrentCity()
				.getId();

		ModelManager.getInstance()
				.getMessageStore()
				.loadWtHouses(activity, new WtHouseCallback(this), date,
						userId, tradeType);
	}

	@Override
	protected void onDestroy() {
		// Only the instance that set the statics clears them, so a newer instance keeps its
		// references when an older one is destroyed.
		if (activity == this) {
			activity = null;
			listView = null;
			adapter = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button: {
			// The back case falls through to default, which only breaks.
			onBackPressed();
		}
		default:
			break;
		}
	}

	public static void start(Activity parent, int tradeType) {
		Intent intent = new Intent(parent, WtManageActivity.class);
		intent.putExtra("TradeType", tradeType);

		parent.startActivity(intent);
		UIHelper.animSwitchActivity(parent, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * Returns quietly once onDestroy has cleared the statics, so a late response does nothing.
	 * Each call builds a new adapter from the given list and the current tradeType.
	 */
	public static void showHouses(List<WtHouseEntity> houseList) {
		if (activity == null || listView == null) {
			return;
		}
		adapter = new WtHouseAdapter(activity, houseList, activity, tradeType);
		listView.setAdapter(adapter);
	}
}
