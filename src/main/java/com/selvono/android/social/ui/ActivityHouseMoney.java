/*
 * Points screen: it shows the user's score area, a list of point-earning rules, and buttons
 * leading to the rules help, the prize center and two transfer screens. onCreate builds the image
 * options, looks up the views, shows the loading state and requests the point detail with
 * HouseMoneyLoadCallback. showRules later fills the rule list from detail, which must be set
 * first. The prize button also reads detail, so it depends on that load having finished.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.JiFenDetail;
import com.selvono.android.social.model.entity.JiFenDetailWrapper;
import com.selvono.android.social.model.entity.JiFenRule;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public class ActivityHouseMoney extends MBaseActivity implements View.OnClickListener {
	private Button backButton, rulesButton;
	private TextView prizeButton;
	private LinearLayout rulesContainer;
	private Button moneyToButton;
	private Button moneyGetButton;

	/**
	 * Null until the detail request completes.
	 */
	JiFenDetail detail; 
	Callback<JiFenDetailWrapper> detailCallback = new HouseMoneyLoadCallback(this);
	/**
	 * Shared by every rule icon: RGB_565 bitmaps, exact scaling, memory and disc caching, and
	 * placeholder images for loading and for failure.
	 */
	DisplayImageOptions displayOptions;
	
	TextView scoreView;
	TextView rankView;
	ImageView iconView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 图片加载选项
		displayOptions = new DisplayImageOptions.Builder()
													.bitmapConfig(Bitmap.Config.RGB_565)
													.imageScaleType(ImageScaleType.EXACTLY)
													.cacheOnDisc(true)
													.cacheInMemory(true)
													.showImageOnLoading(R.drawable.elder_holder)
													.showImageOnFail(R.drawable.elder_holder_fail)
													.build();
		initViews();
		rulesContainer = (LinearLayout)this.findViewById(R.id.house_money_rules_container);
	    
		scoreView = (TextView)this.findViewById(R.id.score);
		rankView = (TextView)this.findViewById(R.id.rank);
		iconView = (ImageView)this.findViewById(R.id.icon);
		
		backButton = (Button)this.findViewById(R.id.back);
		backButton.setOnClickListener(this);
		
		prizeButton = (TextView)this.findViewById(R.id.prize);
		prizeButton.setOnClickListener(this);
		
		rulesButton = (Button)this.findViewById(R.id.login);
		rulesButton.setText("怎么玩");
		rulesButton.setVisibility(View.VISIBLE);
		rulesButton.setOnClickListener(this);
		
		moneyToButton = (Button)this.findViewById(R.id.money_to);
		moneyToButton.setOnClickListener(this);

		moneyGetButton = (Button)this.findViewById(R.id.money_get);
		moneyGetButton.setOnClickListener(this);
		
		this.showLoading();
		
		// The result arrives later in detailCallback; nothing after this line waits for it.
		ModelManager.getInstance().getMessageStore().loadJiFenDetail(this, detailCallback);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return true;
	}
	
	@Override
	public final void reload() {
		this.showLoading();
	}
	
	@Override
	protected final int getLayoutId() {
		return  R.layout.house_money_main;
	}

	public static void start(Activity activity) {
        Intent intent = new Intent(activity, ActivityHouseMoney.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }
	
	/**
	 * Rebuilds the rule list from scratch: the container is cleared first, so repeated calls never
	 * duplicate rows, and a null rule list leaves it empty.
	 */
	protected final void showRules() {
		List<JiFenRule> rules = detail.getJiFenRules();
		rulesContainer.removeAllViews();

		if (rules == null || rules.size() < 0) {
			return;
		}
		
		int index = 0;
		JiFenRule rule;
		for (index = 0; index < rules.size(); index++) {
			View child = LayoutInflater.from(this).inflate(R.layout.house_money_rule_item, null);

			rule = rules.get(index);
			((TextView)child.findViewById(R.id.rule_score)).setText(new StringBuilder().append(rule.getTotalFenShu()).toString());
			((TextView)child.findViewById(R.id.text3)).setText(new StringBuilder().append(rule.getComplateNum()).append("/").append(rule.getJFenShu()).toString());
			((TextView)child.findViewById(R.id.text4)).setText(new StringBuilder().append(rule.getName()).toString());
			
			ImageView icon0 = (ImageView)child.findViewById(R.id.rule_icon);
			if (!UiUtils.isBlank(rule.getIcon())) {
				icon0.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(rule.getIcon(), icon0, displayOptions);
			} else {
				// INVISIBLE rather than GONE keeps the icon's space, so rows with and without
				// icons stay aligned.
				icon0.setVisibility(View.INVISIBLE);
			}
			
			// The rule is stored as the row's tag, so the clicked view itself tells a click
			// handler which rule was tapped.
			child.setTag(rule);
			child.setOnClickListener(new HouseMoneyRuleClickListener(this));
			
			rulesContainer.addView(child);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back:
				onBackPressed();
				UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
				break;
			case R.id.login://怎么玩
				ActivityMineHow.start(this);
				break;
			case R.id.prize:
				// Passes the loaded score as a string; detail must already be non-null when this
				// button is tapped.
				ActivityPrizeCenter.start(this, new StringBuilder().append(this.detail.getScore()).toString());
				break;
			case R.id.money_to:
				ActivityMoneyTo.start(this);
				break;
			case R.id.money_get:
				ActivityMoneyGet.start(this);
				break;
			default:
				break;
		}
	}
	
}
