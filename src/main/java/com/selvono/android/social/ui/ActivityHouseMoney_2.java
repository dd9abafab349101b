/*
 * Shows the points mall for the UserDetail passed as the "user" extra. It fills the nickname and
 * score from that object, then sends three requests to the message store: point detail, sign-in
 * status and prize list. Each request reports to a listener built in the constructor. The
 * prize-center and my-items taps act only once jiFenDetail is non-null, and both pass signedCount
 * along. The exchange tap submits a signature, and hostActivity carries this activity into the
 * more-goods launch and the back transition.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.devsmart.android.ui.HorizontalListView;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.JiFenDetail;
import com.selvono.android.social.model.entity.JiFenDetailWrapper;
import com.selvono.android.social.model.entity.SignatureEntity;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserIsSignature;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.ItemListAdapter;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ActivityHouseMoney_2 extends Activity implements View.OnClickListener {

	Activity hostActivity;
	private TextView backButton;
	private TextView titleText;
	TextView scoreText;
	TextView nickNameText;
	private TextView prizeCenterButton;
	private TextView houseMoneyButton;
	HorizontalListView prizeList;
	private LinearLayout moreGoodsLayout;
	private ListView goodsList;
	SharedPreferences prefs;
	LinearLayout signLayout;
	private UserDetail user;
	TextView detailText;
	TextView exchangeButton;
	JiFenDetail jiFenDetail;
	LinearLayout userLayout;
	int signInDays;
	List<UserPrize> userPrizes = new ArrayList<UserPrize>();
	UserPrize[] prizes;
	List goods = new ArrayList();
	boolean refreshing = false;

	Callback<UserPrize> prizeListener;
	int signedCount;
	Callback<UserIsSignature> userSignListener;
	Callback<SignatureEntity> signatureListener;
	Callback<JiFenDetailWrapper> jiFenDetailListener;

	/**
	 * The listeners are built at construction, so they already exist when onCreate hands them to
	 * the store; each one is given this activity.
	 */
	public ActivityHouseMoney_2() {
		prizeListener = new HouseMoneyPrizeCallback(this);
		userSignListener = new SignInCallback(this);
		signatureListener = new SignInCallback2(this);
		jiFenDetailListener = new HouseMoneyScoreCallback(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		prefs = getSharedPreferences("contact", Context.MODE_PRIVATE);
		// This is null when the caller sent no "user" extra, so the header fields are filled only
		// when it is present.
		user = (UserDetail) intent.getSerializableExtra("user");
		setContentView(R.layout.housemoney_2);
		userLayout = (LinearLayout) findViewById(R.id.layout_juhui_prize);
		signLayout = (LinearLayout) findViewById(R.id.layout_sign_event);
		titleText = (TextView) findViewById(R.id.head_subject);
		backButton = (TextView) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		scoreText = (TextView) findViewById(R.id.text_juhui_score);
		nickNameText = (TextView) findViewById(R.id.text_my_score);
		prizeCenterButton = (TextView) findViewById(R.id.text_prize_center);
		prizeCenterButton.setOnClickListener(this);
		houseMoneyButton = (TextView) findViewById(R.id.text_my_score_2);
		houseMoneyButton.setOnClickListener(this);
		moreGoodsLayout = (LinearLayout) findViewById(R.id.layout_more_prize);
		moreGoodsLayout.setOnClickListener(this);

		prizeList = (HorizontalListView) findViewById(R.id.list_juhui_my_prize);
		goodsList = (ListView) findViewById(R.id.listview);
		detailText = (TextView) findViewById(R.id.text_juhui_my_prize);
		exchangeButton = (TextView) findViewById(R.id.text_juhui_exchange);
		exchangeButton.setOnClickListener(this);
		goodsList.setOnItemClickListener(new HouseMoneyItemClickListener(this));
		prizeList.setOnItemClickListener(new PrizeItemClickListener2(this));

		if (user != null) {
			nickNameText.setText(user.getNickName());
			scoreText.setText(user.getScore() + "");
		}
		// These requests go out in this order on every create and answer through their listeners.
		// Nothing in onCreate assigns jiFenDetail or signedCount, so both keep their defaults
		// here.
		ModelManager.getInstance().getMessageStore()
				.loadJiFenDetail(this, jiFenDetailListener);
		ModelManager
				.getInstance()
				.getMessageStore()
				.checkSignature(this,
						userSignListener, 1);
		ModelManager.getInstance().getMessageStore().loadPrizes(this, prizeListener);

		// The adapter is handed the goods list object itself, which is empty at this point.
		ItemListAdapter adapter = new ItemListAdapter(this, goods);
		goodsList.setAdapter(adapter);

		// This is assigned before any click can arrive; the more-goods tap and onBackPressed both
		// pass hostActivity on.
		hostActivity = this;
		titleText.setText("积分商城");
	}

	/**
	 * Marks refreshing and sends the same sign-in check as onCreate. The result of that check goes
	 * to userSignListener. The returned boolean reads signedCount as it stands when this method
	 * returns.
	 */
	public final boolean refresh() {
		refreshing = true;
		ModelManager
				.getInstance()
				.getMessageStore()
				.checkSignature(this,
						userSignListener, 1);

		return signedCount > 0;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			onBackPressed();
			break;
		case R.id.text_juhui_exchange:
			ModelManager
					.getInstance()
					.getMessageStore()
					.submitSignature(this, signatureListener,
							1);
			break;
		case R.id.text_prize_center:
			// jiFenDetail is null until something assigns it, so this tap does nothing before
			// then. The score goes over as its decimal string.
			if (jiFenDetail != null) {
				ActivityPrizeCenter_2.start(this,
						new StringBuilder(String.valueOf(jiFenDetail.getScore())).toString(),
						jiFenDetail, signedCount);
			}
			break;
		case R.id.text_my_score_2:
			if (jiFenDetail != null) {
				ActivityHouseMoney_3.start(this, jiFenDetail, signedCount);
			}
			break;
		case R.id.layout_more_prize:
			// Passes the score as currently shown in scoreText, not a value taken from
			// jiFenDetail.
			MoreGoodsActivity.start(hostActivity, scoreText.getText()
					.toString());
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first, and then the push-right transition runs through
		// hostActivity.
		super.onBackPressed();
		UIHelper.animSwitchActivity(hostActivity, AnimDisplayMode.PUSH_RIGHT);
	}
}
