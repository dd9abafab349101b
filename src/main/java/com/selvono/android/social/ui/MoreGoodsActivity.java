/*
 * Exchange-center screen that lists the user's prizes. onCreate asks the message store for prizes
 * with prizeListener and reads the goldmin extra. It then binds the prizes field through a
 * PrizeExchangeAdapter and gives the list a PrizeItemClickListener. start is the entry point that
 * supplies goldmin.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.PrizeExchangeAdapter;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MoreGoodsActivity extends Activity implements View.OnClickListener{

	Activity activity;
	private TextView titleText;
	private TextView backButton;
	ListView goodsList;
	/**
	 * The adapter is built with this field, which is still empty at that point in onCreate.
	 */
	List<UserPrize> prizes = new ArrayList<UserPrize>();
	String goldMin;
	
	/**
	 * Built by the field initializer, so the listener exists before onCreate's request.
	 */
	Callback<UserPrize> prizeListener = new PrizeListCallback(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_goods);
		activity = this;
		titleText = (TextView)findViewById(R.id.more_goods_title);
		titleText.setText("兑换中心");
		backButton = (TextView)findViewById(R.id.more_goods_back);
		backButton.setOnClickListener(this);
		goodsList = (ListView)findViewById(R.id.goodsList);
		Intent intent = getIntent();
		ModelManager.getInstance().getMessageStore().loadUserPrizes(this, prizeListener);
		// Null when the screen was started without the goldmin extra, that is, other than through
		// start.
		goldMin = intent.getStringExtra("goldmin");
		System.out.println(prizes.size()+"---------------------");
		PrizeExchangeAdapter adapter = new PrizeExchangeAdapter(activity,prizes);
		goodsList.setAdapter(adapter);
		goodsList.setOnItemClickListener(new PrizeItemClickListener(this));
	
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.more_goods_back:
			onBackPressed();
			break;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
	}
	/**
	 * 启动该界面
	 * @param from:来自哪个Activity
	 * @param goldMin:传给该界面的goldmin
	 */
	public static void start(Activity from,String goldMin) {
		Intent intent = new Intent(from, MoreGoodsActivity.class);
		intent.putExtra("goldmin", goldMin);
		Bundle bundle = new Bundle();
		from.startActivity(intent);
		// The screen fades in, while back leaves with push-right.
		UIHelper.animSwitchActivity(from, AnimDisplayMode.FADE);
	}
}
