/*
 * Shows one level of a two-level region list. Without a "NextWord" extra it builds the top level
 * from the comma-separated "key:value" pairs of the cities string resource, shows the keys, and
 * hands row taps to SwitchRegionNextWordClickListener. With "NextWord" it shows the "|"-separated
 * names from that extra and hands row taps to SwitchRegionItemClickListener. An OK result under
 * request 10070 is passed back unchanged to this screen's caller, and the screen finishes.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.StringRowAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * 切换地区的二级菜单，其它功能的下一级
 * 
 */
public class SwitchRegionActivity extends BaseActivity implements
		View.OnClickListener {
	
	TextView backView;
	TextView titleView;
	
	ListView regionListView;
	StringRowAdapter regionAdapter;
	
	ArrayList<String> wordKeys;
	ArrayList<String> wordValues;
	/**
	 * Read from the "CurrentWord" extra.
	 */
	String currentWord;
	Dialog loadingDialog;
	StringBuffer resultBuffer;
	
	Callback<Void> voidCallback=new SwitchRegionCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region_for_word);
		
		backView = (TextView) findViewById(R.id.TitleBack);
		titleView = (TextView) findViewById(R.id.TitleText);
		titleView.setText(R.string.choise_region);
		backView.setOnClickListener(this);
		
		regionListView=(ListView)findViewById(android.R.id.list);
		loadingDialog=LoadingDialog.showWithResId(this, R.string.label_loading);
		
		Intent intent=getIntent();
		String nextWord=intent.getStringExtra("NextWord");
		currentWord=intent.getStringExtra("CurrentWord");
		if(TextUtils.isEmpty(nextWord)){
			// initialize area datas
			wordKeys=new ArrayList<String>();
			wordValues=new ArrayList<String>();
			String areaString=getResources().getString(R.string.cities);
			// Entries split on "," and then ":", so "A:1,B:2" gives keys [A, B] and values [1, 2];
			// an entry without ":" throws an out-of-bounds error at index 1.
			String[] areaArray=areaString.split(",");
			String[] areaValues;
			for(String area:areaArray){
				areaValues=area.split(":");
				wordKeys.add(areaValues[0]);
				wordValues.add(areaValues[1]);
			}
			regionAdapter=new StringRowAdapter(this, wordKeys, true);
			regionListView.setAdapter(regionAdapter);
			regionListView.setOnItemClickListener(new SwitchRegionNextWordClickListener(this));
		}else{
			// "|" is a regex operator, so it is escaped; "X|Y|Z" gives three rows.
			String[] areaStrings=nextWord.split("\\|");
			wordKeys=new ArrayList<String>();
			for(String area:areaStrings){
				wordKeys.add(area);
			}
			regionAdapter=new StringRowAdapter(this, wordKeys, false);
			regionListView.setAdapter(regionAdapter);
			regionListView.setOnItemClickListener(new SwitchRegionItemClickListener(this));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
		case 10070:
			if(resultCode==Activity.RESULT_OK){
				// Forwards the child's result intent as is, so the chosen region reaches this
				// screen's caller.
				setResult(Activity.RESULT_OK, data);
				finish();
			}
			break;
		default:
			break;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.TitleBack:
			this.onBackPressed();
			// Adds a push-right animation to the back transition.
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
			break;
		default:
			break;
		}
	}
}
