/*
 * Edits the house search filter by showing the current city and the saved district, clearing the
 * stored criteria, and handling results from the screens it starts. Criteria live in the
 * SearchCriteriaHelper singleton. This activity reads them in onCreate, writes them after a
 * district pick and removes them in resetCriteria, and districtId mirrors the stored district. One
 * SearchManageHouseClickListener takes every click. When the enter animation ends, a
 * SearchManageHouseOpenTask is posted through the handler.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.HashMap;

/**
 * Implements AnimationListener so the end of the enter animation can trigger the next step. The
 * package-private fields are reachable by the same-package helper objects that are given this
 * activity.
 */
public class SearchManageHouseActivity extends BaseActivity implements
		Animation.AnimationListener {
	private TextView backButton;

	private View districtLayout;

	private View confirmView;

	View resultView;

	private Button resetButton;

	private TextView rightButton;

	private TextView typeText;

	private TextView titleText;

	TextView districtText;

	private TextView cityText;

	View rootView;

	/**
	 * This single instance is attached to the reset, confirm, right, back, city and district views
	 * in onCreate.
	 */
	private StatisticsClickListener clickListener = new SearchManageHouseClickListener(
			this);

	Resources resources;

	private boolean isFirst;

	Animation enterAnim;
	private Animation exitAnim;

	private Handler handler;

	/**
	 * Mirrors the stored district criterion as a number and drops to 0 after a reset.
	 */
	int districtId;

	String typeValue;

	// 选择的标签值
	String tagValue;

	boolean doSelected;

	int enterType;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_searchmanagehouse_xhouse);
		resources = getApplicationContext().getResources();

		isFirst = true;

		backButton = (TextView) findViewById(R.id.left_button);
		titleText = (TextView) findViewById(R.id.title_text);
		rightButton = (TextView) findViewById(R.id.right_button);

		cityText = (TextView) findViewById(R.id.search_city);
		rootView = findViewById(android.R.id.content);
		districtLayout = findViewById(R.id.search_district_layout);
		districtText = (TextView) findViewById(R.id.search_district);
		resetButton = (Button) findViewById(R.id.searchmanage_reset);
		resetButton.setOnClickListener(clickListener);

		typeText = (TextView) findViewById(R.id.search_type);
		confirmView = findViewById(R.id.searchmanage_confirm);
		resultView = findViewById(R.id.admin_tab_content);

		typeText.setText(R.string.search_houseresource_type);
		titleText.setText(R.string.search_housecondition);
		rightButton.setText(R.string.common_finish);
		rightButton.setVisibility(View.VISIBLE);

		confirmView.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		cityText.setOnClickListener(clickListener);
		districtLayout.setOnClickListener(clickListener);

		enterAnim = AnimationUtils.loadAnimation(this,
				R.anim.search_loading_alpha_enter);

		exitAnim = AnimationUtils
				.loadAnimation(this, R.anim.search_loading_exit);

		enterAnim.setAnimationListener(this);

		handler = new Handler();

		Intent intent = getIntent();
		// The extras override the defaults. An absent "isFrist" extra leaves isFirst false,
		// replacing the true set above.
		isFirst = intent.getBooleanExtra("isFrist", false);
		doSelected = intent.getBooleanExtra("doSelected", false);
		enterType = intent.getIntExtra("entertype", 0);

		String value = SearchCriteriaHelper.getInstance().getSearchCriteria(
				SearchCriteriaMode.CONDITION_DISTRICT_TXT);

		districtText.setText(value);

		// The stored district must be a decimal integer string such as "0", because
		// Integer.parseInt throws NumberFormatException on anything else, null included.
		districtId = Integer.parseInt(SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT));

		refreshCity();
	}

	// 清除所有搜索条件并恢复默认区域显示
	void resetCriteria() {
		SearchCriteriaHelper.getInstance().removeSearchCriteria(
				SearchCriteriaMode.CONDITION_DISTRICT);
		SearchCriteriaHelper.getInstance().removeSearchCriteria(
				SearchCriteriaMode.CONDITION_DISTRICT_TXT);
		SearchCriteriaHelper.getInstance().removeSearchCriteria(
				SearchCriteriaMode.CONDITION_TYPE_TXT);
		SearchCriteriaHelper.getInstance().removeSearchCriteria(
				SearchCriteriaMode.CONDITION_TAG);
		SearchCriteriaHelper.getInstance().removeSearchCriteria(
				SearchCriteriaMode.CONDITION_TAG_TXT);
		SearchCriteriaHelper.getInstance().removeSearchCriteria(
				SearchCriteriaMode.CONDITION_ORDER);
		SearchCriteriaHelper.getInstance().removeSearchCriteria(
				SearchCriteriaMode.CONDITION_ORDER_TXT);
		districtId = 0;
		typeValue = null;
		tagValue = null;
		// The fields are cleared together with the helper entries, so later reads of districtId,
		// typeValue and tagValue agree with the emptied store.
		String text = resources.getString(R.string.whatever);
		districtText.setText(text);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		// 区域
		case 10000:
			// A cancelled pick or a missing intent leaves the district as it was.
			if (resultCode == RESULT_OK && data != null) {
				// The picker returns a String-to-String map whose "id" must parse as an integer.
				// For example, an id of "12" sets districtId to 12 and stores "12" back as text.
				HashMap<String, String> result = (HashMap<String, String>) data
						.getSerializableExtra("result");
				String districtName = result.get("name");
				districtId = Integer.parseInt(result.get("id"));

				// The id is stored as text next to the display name, so onCreate can restore both
				// the label and districtId.
				SearchCriteriaHelper
						.getInstance()
						.setSearchCriteria(
								SearchCriteriaMode.CONDITION_DISTRICT,
								districtId + "");
				SearchCriteriaHelper.getInstance().setSearchCriteria(
						SearchCriteriaMode.CONDITION_DISTRICT_TXT, districtName);
				districtText.setText(districtName);
			}
			break;
		case 9999: {
			// With no data, the result view plays the exit animation and this screen stays open.
			// With data, the result code and intent are handed to the caller and this screen
			// closes.
			if (data == null) {
				resultView.startAnimation(exitAnim);
			} else {
				data.setFlags(1000);
				setResult(resultCode, data);
				finish();
			}
			break;
		}
		case 10003:
			// Only a successful return re-reads the current city.
			if (resultCode == RESULT_OK) {
				refreshCity();
			}
			break;
		}
	}

	void refreshCity() {
		// A null current city leaves the label unchanged.
		City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
		if (city != null) {
			cityText.setText(city.getName());
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		handler.post(new SearchManageHouseOpenTask(this));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onBackPressed() {
		// The transition animation is applied after super, which has already begun finishing the
		// activity.
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_EXIT);
	}

}
