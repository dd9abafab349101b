/*
 * Search screen for news: it shows a block of fixed hot-search tags and the search history above a
 * result list, and it opens NewsSearchResultActivity for a chosen keyword. onCreate builds the tag
 * views, wires the input's key and text listeners and loads the history through the photo store.
 * search(text) is the shared path: it refreshes the history for the keyword and then opens the
 * results.
 */
package com.selvono.android.social.ui.plugin.news;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 新闻搜索
 */
public class NewsSearchActivity extends BaseActivity {

	private TextView backButton;
	private TextView titleView;
	EditText searchInput;
	ImageButton clearButton;
	
	ListView resultList;
	
	private float density;
	
	private LineBreakLayout tagLayout;
	private View historyView;
	SearchHistoryAdapter historyAdapter;
	View hintView;
	
	View historyClearButton;
	
	DelayedFlag delayer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_channel_search_ac);
		backButton = (TextView) findViewById(R.id.mainTitle_left);
		titleView = (TextView) findViewById(R.id.mainTitle_title);
		searchInput = (EditText) findViewById(R.id.searchBar_searchText);
		clearButton = (ImageButton) findViewById(R.id.searchBar_clearText);
		titleView.setText(R.string.label_search);
		
		backButton.setOnClickListener(new SearchBackClickListener(this));
		clearButton.setOnClickListener(new SearchClearTextClickListener(this));
		
		resultList = (ListView) findViewById(android.R.id.list);
		
		// The field initializer for itemClickListener runs during construction, so the field is
		// already set when onCreate uses it.
		resultList.setOnItemClickListener(itemClickListener);
		
		delayer = new DelayedFlag();
		
		// Scaled density turns the tag sizes below from dp-like units into pixels, including the
		// user's font scale.
		density = UIHelper.getScaledDensity(this);
		// The history block is inflated with no parent and later becomes the list header, with the
		// tag layout inside it.
		historyView = LayoutInflater.from(this).inflate(R.layout.layout_search_history_item, null);
		tagLayout = (LineBreakLayout) historyView.findViewById(R.id.historyItem_tagLayout);
		historyClearButton = historyView.findViewById(R.id.historyItem_clear);
		
		// The hint view is inflated on its own; clicking it clears the history.
		hintView = LayoutInflater.from(this).inflate(R.layout.layout_list_label, null);
		
		hintView.setOnClickListener(new SearchClearHistoryClickListener(this));
		
		// There are eight fixed tags. Each becomes a TextView in the wrapping LineBreakLayout, and
		// each is made slightly more transparent than the one before.
		String[] tags = {"房地产", "限购", "不动产", "市场", "土地", "房产税", "楼市", "房价"};
		int colorOffset = 0;
		for(String tag: tags) {
			TextView template = new TextView(this);
			template.setText(tag);
			template.setBackgroundResource(R.drawable.searchtag);
			template.setTextColor(Color.rgb(0xf9, 0xfa, 0xfd));
			template.setGravity(Gravity.CENTER);
			// Alpha drops by 12 per tag, giving 255, 243, 231 and so on down to 171 for the eighth
			// tag. Each tag calls getBackground for its own TextView.
			template.getBackground().setAlpha(0xff - colorOffset);
			colorOffset += 12;
			// Text size is set in pixels; with a scaled density of 2 it comes to 32px.
			template.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16*density);
			
			ViewGroup.MarginLayoutParams layoutParams = 
					new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
							ViewGroup.LayoutParams.WRAP_CONTENT);
			// MarginLayoutParams are required here, because LineBreakLayout casts every child's
			// params to that type.
			layoutParams.setMargins((int)(6*density), (int)(15*density), (int)(6*density), 0);
			template.setLayoutParams(layoutParams);
			template.setPadding((int)(12*density), (int)(6*density), (int)(12*density), (int)(6*density));
			// The tag text is also stored as the view tag, so the click listener can read the
			// keyword from it.
			template.setTag(tag);
			
			template.setOnClickListener(new SearchTagClickListener(this));
			
			tagLayout.addView(template);
		}
		
		searchInput.setOnKeyListener(new SearchKeyListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		
		// The header is added before any adapter is set, which older ListView versions require.
		resultList.addHeaderView(historyView);
		
		ModelManager.getInstance().getPhotoStore().getSearchHistory(this, 
				new SearchHistoryCallback(this));
		// Setting a null adapter still lets the header show until the history callback supplies
		// data.
		resultList.setAdapter(null);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
	}
	
	/**
	 * The history refresh is requested first and the results screen is opened at once, without
	 * waiting for that callback.
	 */
	protected final void search(String text) {
		ModelManager.getInstance().getPhotoStore().getSearchHistoryByKeyword(
				new SearchHistoryRefreshCallback(this), text);
		//打开搜索结果
		NewsSearchResultActivity.launch(this, text);
	}
	
	/**
	 * This is initialized with the field declarations, before onCreate runs.
	 */
	AdapterView.OnItemClickListener itemClickListener = new SearchHistoryItemClickListener(this);
	
}
