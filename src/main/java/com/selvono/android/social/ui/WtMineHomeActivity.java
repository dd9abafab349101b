/*
 * Form for listing a house for sale or rent. The user picks a community, chooses room, hall and
 * toilet counts on three cyclic wheels, and types the area and price. tradeType from the intent
 * selects sale labels when it is 4 and rent labels otherwise, and it is passed on to the manage
 * and publish screens. Publish checks the four fields, parses area and price as integers and hands
 * everything to WtPublishHouseActivity. The chosen community name comes back through
 * onActivityResult.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.ObjectListAdapter;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.AbstractWheel;

public class WtMineHomeActivity extends Activity implements View.OnClickListener {
	private WtMineHomeActivity homeActivity;

	private Button backButton;
	private TextView titleView;

	private TextView nameView;
	private TextView communityView;
	private TextView roomView;

	private LinearLayout communityLayout;
	private LinearLayout roomLayout;

	private TextView unitView;
	private TextView priceLabelView;
	private EditText areaEdit;
	private EditText priceEdit;

	private Button submitButton;

	// 委托管理
	private RelativeLayout manageLayout;

	private RelativeLayout wheelLayout;
	private AbstractWheel roomWheel;
	private AbstractWheel hallWheel;
	private AbstractWheel toiletWheel;
	/**
	 * Each array is what one wheel shows, so index i maps to that string; 0 sits last, so index 9
	 * of roomCounts is "0".
	 */
	String[] roomCounts = new String[] { "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "0" };
	String[] hallCounts = new String[] { "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "0" };
	String[] toiletCounts = new String[] { "1", "2", "3", "4", "5", "6", "0" };

	/**
	 * These start at 1, so closing the picker before any change shows 1室1厅1卫; the three select
	 * listeners receive this activity.
	 */
	int rooms = 1;
	int halls = 1;
	int toilets = 1;

	private int tradeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wt_mine_home);
		homeActivity = this;

		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText("我要卖房");

		nameView = (TextView) findViewById(R.id.name_text);
		communityView = (TextView) findViewById(R.id.community_name_view);
		roomView = (TextView) findViewById(R.id.layout_rooms);

		unitView = (TextView) findViewById(R.id.money_unit);
		priceLabelView = (TextView) findViewById(R.id.price_label);
		areaEdit = (EditText) findViewById(R.id.area);
		priceEdit = (EditText) findViewById(R.id.price);

		communityLayout = (LinearLayout) findViewById(R.id.layout_community);
		roomLayout = (LinearLayout) findViewById(R.id.layout_rooms_layout);

		nameView.setOnClickListener(this);
		communityView.setOnClickListener(this);
		roomView.setOnClickListener(this);
		communityLayout.setOnClickListener(this);
		roomLayout.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.publish);
		submitButton.setOnClickListener(this);
		manageLayout = (RelativeLayout) findViewById(R.id.manage_layout);
		manageLayout.setOnClickListener(this);
		wheelLayout = (RelativeLayout) findViewById(R.id.picker_layout);
		wheelLayout.setOnClickListener(this);

		// All three wheels get the same setup: an ObjectListAdapter over their own array, the text
		// item layout and cyclic scrolling.
		ObjectListAdapter adapter = new ObjectListAdapter<String>(this,
				roomCounts);
		// Room counts go in the view with id date_picker_day, halls in date_picker_month and
		// toilets in date_picker_year.
		roomWheel = (AbstractWheel) findViewById(R.id.date_picker_day);
		adapter.setItemResource(R.layout.list_item_text);
		adapter.useDefaultTextViewId();
		roomWheel.setViewAdapter(adapter);
		roomWheel.setCyclic(true);

		adapter = new ObjectListAdapter<String>(this, hallCounts);
		hallWheel = (AbstractWheel) findViewById(R.id.date_picker_month);
		adapter.setItemResource(R.layout.list_item_text);
		adapter.useDefaultTextViewId();
		hallWheel.setViewAdapter(adapter);
		hallWheel.setCyclic(true);

		adapter = new ObjectListAdapter<String>(this, toiletCounts);
		toiletWheel = (AbstractWheel) findViewById(R.id.date_picker_year);
		adapter.setItemResource(R.layout.list_item_text);
		adapter.useDefaultTextViewId();
		toiletWheel.setViewAdapter(adapter);
		toiletWheel.setCyclic(true);

		roomWheel.setOnIndexSelectedListener(new WtMineTypeSelectListener(this));
		hallWheel.setOnIndexSelectedListener(new WtMineUnitSelectListener(this));
		toiletWheel
				.setOnIndexSelectedListener(new WtMinePriceSelectListener(this));

		// The name view shows the current city's name.
		String name = ModelManager.getInstance().getMessageStore().getCurrentCity()
				.getName();
		nameView.setText(name);

		tradeType = getIntent().getIntExtra("TradeType", 0);
		// A value of 4 gives sale wording with the price in 万; any other value gives rent wording
		// with a monthly price in 元.
		if (tradeType == 4) {
			titleView.setText("我要卖房");
			unitView.setText("万");
			priceLabelView.setText("期望售价");
		} else {
			titleView.setText("房屋出租");
			unitView.setText("元");
			priceLabelView.setText("每月租金");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button: {
			onBackPressed();
			break;
		}
		case R.id.community_name_view:
		case R.id.layout_community: {
			// The cast requires the view's text to be a plain String; the current text is passed
			// to the community screen.
			String name = (String) communityView.getText();
			EsfPublishXQActivity.launch(homeActivity, name);
			homeActivity.overridePendingTransition(R.anim.zoom_in,
					R.anim.fade_out);
		}
			break;
		case R.id.layout_rooms:
		case R.id.layout_rooms_layout: {
			wheelLayout.setVisibility(View.VISIBLE);
			// Showing the wheels also hides the soft keyboard so it does not cover them.
			UiUtils.hideKeyboard(homeActivity);
		}
			break;
		case R.id.picker_layout: {
			wheelLayout.setVisibility(View.INVISIBLE);
			// Closing the picker writes the counts as text, so 3, 2 and 1 give "3室2厅1卫"; publish
			// checks this text for the room field.
			roomView.setText(rooms + "室" + halls + "厅" + toilets + "卫");
		}
			break;
		case R.id.manage_layout:
			WtManageActivity.start(homeActivity, tradeType);
			break;

		case R.id.publish: {
			String price = priceEdit.getText().toString();
			String area = areaEdit.getText().toString();
			String communityName = communityView.getText().toString();
			String room = roomView.getText().toString();
			// Checks run in the order community, room, area, price; each failed check puts a hint
			// on its field and leaves the switch.
			if (communityName.equals("") || communityName == null) {
				communityView.setHint("小区不能为空");
				break;
			}
			if (room.equals("") || room == null) {
				roomView.setHint("请选择户型");
				break;
			}
			if (area.equals("") || area == null) {
				areaEdit.setHint("请输入面积");
				break;
			}

			if (price.equals("") || price == null) {
				priceEdit.setHint("请输入价格");
				break;
			}
			int sjjg;
			int sjad;
			// Input that is not an int, such as 85.5 or a number beyond the int range, makes the
			// click do nothing.
			try {
				sjjg = Integer.valueOf(priceEdit.getText().toString());
				sjad = Integer.valueOf(areaEdit.getText().toString());
			} catch (NumberFormatException e) {
				break;
			}
			// Arguments follow start's order, with area before price.
			WtPublishHouseActivity.start(homeActivity, communityName, sjad,
					sjjg, rooms, halls, toilets, tradeType);
		}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data intent leaves every field unchanged.
		if (data != null) {
			switch (requestCode) {
			case 1000000015: {// 小区
				// The returned xqName is trimmed before it is shown.
				communityView.setText(data.getStringExtra("xqName").trim());
			}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	public static void start(Activity parent, int tradeType) {
		Intent intent = new Intent(parent, WtMineHomeActivity.class);
		intent.putExtra("TradeType", tradeType);

		parent.startActivity(intent);
		UIHelper.animSwitchActivity(parent, AnimDisplayMode.PUSH_LEFT);
	}
}
