/*
 * Shows a grid of consultants for the current city, with a status filter and a slide-in menu that
 * holds the share actions. onCreate captures the city, binds its views to this activity as click
 * listener and sends the first request through loadConsultants. Every later load from onClick
 * sends the same cityId, keyword and filterType fields, so whatever was last stored there shapes
 * each request, and results come back through refreshCallback. isRequesting keeps the retry paths
 * in onClick from starting a second request while it is set. menuOpened is the one flag that
 * onClick, onBackPressed and closeMenu use to agree on whether the menu is showing.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DebouncedTextWatcher;
import com.selvono.android.social.ui.adapter.ConsultantListAdapter;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LoadingState;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialogHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshGridView;
import com.selvono.android.social.ui.widget.TextSetter;

import java.util.List;
import java.util.Random;

public class PropertyConsultantsListActivity extends MBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	// Maps LoadingState ordinals to the case numbers used in onClick.
	private static int[] loadingStateMap() {
		// Built on the first call and kept in the static field below, so later calls return the
		// same array; IS_ERROR, for example, yields 2, the only value onClick acts on.
		int[] loadingStateMap = PropertyConsultantsListActivity.loadingStateMap;
		if (loadingStateMap == null) {
			loadingStateMap = new int[LoadingState.values().length];
			// Each entry sits in its own try, so a constant missing from LoadingState at run time
			// leaves only its slot at 0; a 0 falls to the default branch in onClick.
			try {
				loadingStateMap[LoadingState.IS_EMPTY.ordinal()] = 3;
			} catch (NoSuchFieldError ex) {

			}
			try {
				loadingStateMap[LoadingState.IS_ERROR.ordinal()] = 2;
			} catch (NoSuchFieldError ex) {

			}
			try {
				loadingStateMap[LoadingState.IS_LOADING.ordinal()] = 1;
			} catch (NoSuchFieldError ex) {

			}
			try {
				loadingStateMap[LoadingState.IS_NORMAL.ordinal()] = 4;
			} catch (NoSuchFieldError ex) {

			}
			PropertyConsultantsListActivity.loadingStateMap = loadingStateMap;
		}
		return loadingStateMap;
	}

	private static int[] loadingStateMap;

	/**
	 * Starts this screen with IsAdmin set to false, then applies the push-left transition on the
	 * launching activity.
	 */
	public static void launch(Activity launchActivity) {
		Intent intent = new Intent(launchActivity,
				PropertyConsultantsListActivity.class);

		intent.putExtra("IsAdmin", false);

		launchActivity.startActivity(intent);
		UIHelper.animSwitchActivity(launchActivity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	TextView headerTitleText;
	TextView subTitleText;
	LinearLayout headerLayout;
	Button unauditedButton;

	/**
	 * Both callbacks get this activity in the constructor; refreshCallback is the one passed to
	 * every load sent from this class.
	 */
	Callback<PropertyConsultantWrapper> loadMoreCallback;
	Callback<PropertyConsultantWrapper> refreshCallback;
	/**
	 * Null at first and passed to every load, so the initial request carries no search text.
	 */
	String keyword;
	ClearableEditText searchEditText;
	Dialog loadingDialog;
	LoadingState loadingState;
	/**
	 * Set true before a retry load and not cleared anywhere in this class; while it is true, the
	 * retry paths in onClick do nothing.
	 */
	boolean isRequesting;
	Resources resources;
	private boolean isAdmin;

	private LinearLayout menuLayout;
	LinearLayout menuPanel;
	ImageView menuButton;

	private LinearLayout filterPendingItem;
	private LinearLayout filterApprovedItem;
	private LinearLayout filterAllItem;

	private LinearLayout shareItem;
	private LinearLayout shareTimelineItem;
	private LinearLayout shareWeiboItem;
	private LinearLayout shareQzoneItem;

	private Button shareButton;

	private Animation showMenuAnimation;
	private Animation hideMenuAnimation;

	/**
	 * True from the moment the menu button opens the panel until closeMenu runs.
	 */
	private boolean menuOpened;
	/**
	 * Filter passed to each load: the all-items entry sets -1, which is also the starting value,
	 * the pending entry sets 1 and the approved entry sets 0. The value persists, so retries reuse
	 * the last filter chosen.
	 */
	private int filterType;

	View topHintView;
	View footerView;
	PullToRefreshGridView gridRefreshView;
	GridView gridView;
	int cityId;
	ConsultantListAdapter adapter;
	boolean loaded;
	private City city;
	String cityName;
	TextView emptyActionText;
	private Activity activity5;
	int pageIndex;
	/**
	 * Grid positions are used directly as indices into this list, and the share actions pick a
	 * random element from it.
	 */
	List<PropertyConsultant> consultants;

	/**
	 * Runs before onCreate, so both callbacks exist by the time the first load is sent.
	 */
	public PropertyConsultantsListActivity()
	{
		isRequesting = false;
		loadingState = LoadingState.IS_LOADING;
		menuOpened = false;
		filterType = -1;
		pageIndex = 0;
		refreshCallback = new ConsultantsFirstLoadCallback(this);
		loadMoreCallback = new ConsultantsPageLoadCallback(this);
	}

	@Override
	protected final int getLayoutId() {
		return  2130903252;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public final void reload() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity5 = this;
		// getCurrentCity must return a city here, since its id and name are read straight away;
		// both are captured once and reused by every later load.
		city = ModelManager.getInstance().getMessageStore().getCurrentCity();
		cityId = city.getId();
		cityName = city.getName();

		initViews();
		setContentBackground(2131296476);
		// Created once; the filter entries in onClick show it right before their load.
		loadingDialog = LoadingDialogHelper.createLoadingDialogWithText(activity5,
				"\u8BF7\u7A0D\u5019");
		resources = getResources();
		showMenuAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(),  2130968578);
		hideMenuAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(),  2130968579);
		// Only the hide animation gets a listener; the show animation runs without one.
		hideMenuAnimation.setAnimationListener(new MenuAnimationListener(this));
		menuButton = (ImageView) findViewById( 2131232870);
		menuButton.setOnClickListener(this);
		menuButton.setImageResource( 2130839202);
		// The menu button starts hidden and not clickable, so the menu-opening case in onClick
		// cannot run until the button is made visible and clickable again.
		menuButton.setVisibility(View.INVISIBLE);
		menuButton.setClickable(false);
		filterPendingItem = (LinearLayout) findViewById( 2131232412);
		filterApprovedItem = (LinearLayout) findViewById( 2131232413);
		filterAllItem = (LinearLayout) findViewById( 2131232414);
		filterPendingItem.setOnClickListener(this);
		filterApprovedItem.setOnClickListener(this);
		filterAllItem.setOnClickListener(this);
		shareItem = (LinearLayout) findViewById( 2131231511);
		shareTimelineItem = (LinearLayout) findViewById( 2131232415);
		shareWeiboItem = (LinearLayout) findViewById( 2131232416);
		shareQzoneItem = (LinearLayout) findViewById( 2131232417);
		shareItem.setOnClickListener(this);
		shareTimelineItem.setOnClickListener(this);
		shareWeiboItem.setOnClickListener(this);
		shareQzoneItem.setOnClickListener(this);
		menuLayout = (LinearLayout) findViewById( 2131232410);
		menuLayout.setOnClickListener(this);
		menuPanel = (LinearLayout) findViewById( R.id.type_layout_1);
		shareButton = (Button) findViewById(2131232317);
		shareButton.setOnClickListener(this);
		headerLayout = (LinearLayout) findViewById( 2131230741);
		headerTitleText = (TextView)findViewById(2131230742);
		footerView = findViewById( R.id.property_list_empty);
		emptyActionText = (TextView) findViewById( 2131231167);
		topHintView = findViewById( R.id.property_statistics);
		topHintView.setVisibility(View.GONE);
		subTitleText = (TextView) findViewById( R.id.property_statistics_label);
		subTitleText.setVisibility(View.GONE);
		footerView.setOnClickListener(this);
		// launch always puts false here, and a missing extra also reads as false.
		isAdmin = getIntent().getBooleanExtra("IsAdmin", false);
		unauditedButton = (Button) findViewById(2131230768);
		unauditedButton.setOnClickListener(this);
		unauditedButton.setText("\u672A\u5BA1\u6838");
		showTitleBar(false);
		searchEditText = (ClearableEditText) findViewById( 2131231059);
		searchEditText
		        .getEditText()
		        .addTextChangedListener(
		                new DebouncedTextWatcher(
		                        new ConsultantsSearchWatcher(this)));
		gridRefreshView = (PullToRefreshGridView) findViewById( R.id.property_list);
		// Pull gestures are turned off; the load-more listener attached below is the only paging
		// hook set here.
		gridRefreshView.setMode(Mode.DISABLED);
		TextSetter textSetter = gridRefreshView.getTextSetter();
		textSetter.setSubtitle("\u4E0A\u62C9\u663E\u793A\u4E0B21\u6761");
		textSetter.setHint("\u6B63\u5728\u8F7D\u5165...");
		textSetter.setButtonText("\u91CA\u653E\u663E\u793A\u4E0B21\u6761");
		// footerView doubles as the empty view, so when the grid has no rows its tap reaches the
		// retry branch in onClick.
		gridRefreshView.setEmptyView(footerView);
		gridView = (GridView) gridRefreshView.getRefreshableView();
		gridView.setSelector( 2130840180);
		gridRefreshView.setOnScrollListener(new ConsultantsScrollListener(this));
		gridRefreshView.setOnLoadMoreListener(new ConsultantsLoadMoreListener(this));
		gridRefreshView.setOnItemClickListener(this);
		adapter = new ConsultantListAdapter(activity, consultants, new ConsultantsStateListener(this));

		// First request, sent with filterType -1 and a null keyword; unlike the retry paths it
		// leaves isRequesting untouched.
		loadConsultants();
	}

	/**
	 * Puts the no-result string into emptyActionText and binds ConsultantsFilterClearClick to it,
	 * replacing any listener set before.
	 */
	static void showNoDataHint(PropertyConsultantsListActivity listActivity) {
		String text = listActivity.resources.getString(R.string.prpperty_noresult);
		listActivity.emptyActionText.setText(text);
		listActivity.emptyActionText.setOnClickListener(new ConsultantsFilterClearClick(listActivity));
	}

	/**
	 * Same as showNoDataHint but with the error string and ConsultantsSearchClearClick, so a tap
	 * on the text runs whichever action was bound last.
	 */
	static void showLoadFailedHint(PropertyConsultantsListActivity listActivity) {
		String text = listActivity.resources.getString(R.string.prpperty_error);
		listActivity.emptyActionText.setText(text);
		listActivity.emptyActionText.setOnClickListener(new ConsultantsSearchClearClick(listActivity));
	}

	/**
	 * The result arrives through refreshCallback; unlike the retry paths in onClick, this neither
	 * checks nor sets isRequesting.
	 */
	final void loadConsultants()
	{
		ModelManager.getInstance().getMessageStore().loadConsultantsByCity(activity,
		        refreshCallback, cityId, keyword, filterType);
	}

	@Override
	public void onClick(View v)
	{
		// Cases that return skip the closeMenu at the end; cases that break (the share item, the
		// three filter entries, the three shareByType entries and the menu button while the menu
		// is open) fall through to it.
		switch (v.getId()) {
		case  2131230768:
			startActivity(new Intent(this,
			        PropertyUncheckedListActivity.class));
			return;

		case  2131230769:
			onBackPressed();
			return;

		case  2131231511:
			// Shares the icon of a randomly chosen consultant; nextInt throws when consultants is
			// empty, so this needs at least one loaded entry.
			ShareInterfaceActivity.startShare(this, 2,
					UIHelper.getCustomImageUrl(consultants.get(
							(new Random()).nextInt(consultants.size())).getIcon(), 4096),
					"\u4e70\u623f\u627e\u5e05\u54e5\uff0c\u6548\u7387\u9ad8\u5f88\u591a\uff1b\u4e70\u623f\u627e\u7f8e\u5973\uff0c\u5fc3\u60c5\u66f4\u55e8\u76ae\uff01",
					"http://m.house-portal.example/LouPdt/PropertyConsultantList.aspx?method=3&cityid="
							+ cityId, "\u793A\u4F8B\u7F6E\u4E1A\u987E\u95EE",
					0);
			break;

		case  2131232317:
			closeMenu();
			return;

		case  R.id.propertySearchBtn:
			// Retry guarded by isRequesting: a second tap while the flag is true does nothing.
			if (!isRequesting) {
				isRequesting = true;
				ModelManager.getInstance().getMessageStore().loadConsultantsByCity(
				        activity, refreshCallback, cityId, keyword,
				        filterType);
			}
			return;

		case  R.id.property_list_empty:
			// Only IS_ERROR, which maps to 2, retries; loading, empty and normal states ignore the
			// tap. The inner break leaves only the inner switch, and the return below then skips
			// closeMenu.
			switch (loadingStateMap()[loadingState.ordinal()]) {
			default:
				return;

			case 2:
				if (!isRequesting) {
					isRequesting = true;
					ModelManager.getInstance().getMessageStore().loadConsultantsByCity(
					        activity, refreshCallback, cityId, keyword,
					        filterType);
				}
				break;
			}
			return;

		case  2131232410:
			closeMenu();
			return;

		case  2131232412:
			// The filter is stored first so later retries reuse it, the dialog is shown, and the
			// load is sent with that same value; the break then lets closeMenu hide the menu.
			filterType = 1;
			loadingDialog.show();
			ModelManager.getInstance().getMessageStore().loadConsultantsByCity(activity, refreshCallback, cityId, keyword, 1);
			break;

		case  2131232413:
			filterType = 0;
			loadingDialog.show();
			ModelManager.getInstance().getMessageStore().loadConsultantsByCity(activity, refreshCallback, cityId, keyword, 0);
			break;

		case  2131232414:
			loadingDialog.show();
			filterType = -1;
			ModelManager.getInstance().getMessageStore().loadConsultantsByCity(activity,
			        refreshCallback, cityId, keyword, -1);
			break;

		case  2131232415:
			// Each share entry passes its own share type to shareByType and then falls through to
			// closeMenu.
			shareByType(9);
			break;

		case  2131232416:
			shareByType(8);
			break;

		case  2131232417:
			shareByType(7);
			break;

		case  2131232870:
			if (!menuOpened) {
				// Opening dims the overlay to alpha 80 of 255, makes the panel nearly opaque at
				// 250, animates the panel in and brings both above the grid. The return keeps
				// closeMenu from undoing this; a tap while the menu is already open breaks out and
				// closes it instead.
				menuLayout.getBackground().setAlpha(80);
				menuLayout.setClickable(true);
				menuPanel.getBackground().setAlpha(250);
				menuLayout.setVisibility(View.VISIBLE);
				menuPanel.setVisibility(View.VISIBLE);
				menuPanel.setClickable(true);
				menuPanel.startAnimation(showMenuAnimation);
				// Keeps the panel at the end position of the show animation once it finishes.
				showMenuAnimation.setFillAfter(true);
				menuOpened = true;
				menuLayout.bringToFront();
				menuPanel.bringToFront();
				return;
			}
			break;

		default:
			return;
		}
		closeMenu();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
		PropertyConsultant consultant = null;
		try {
			// Any exception from get, such as an out-of-range position or a list that was never
			// set, leaves consultant null, and the tap is ignored.
			consultant = consultants.get(position);
		} catch (Exception ex) {
		}

		if (consultant != null)
			PropertyConsultantInfoActivity.launch(activity, consultant
			        .getUserDetail(), consultant.getLoupanName(),
			        consultant.getLoupanId());
	}

	@Override
	public void onBackPressed() {
		// With the menu open, back only closes it, so a second press is needed to finish the
		// activity.
		if (menuOpened)
			closeMenu();
		else
			finish();
	}

	private void closeMenu()
	{
		// menuLayout is set GONE at once rather than when the hide animation ends.
		menuOpened = false;
		menuPanel.startAnimation(hideMenuAnimation);
		menuLayout.setVisibility(View.GONE);
	}

	private void shareByType(int shareType) {
		// Same random pick and message as the share item in onClick, but the share type goes to
		// the data cache instead of ShareInterfaceActivity; it too needs a non-empty consultants
		// list.
		PropertyConsultant detail = consultants.get(
				(new Random()).nextInt(consultants.size()));

		ModelManager.getInstance().getDataCache().share(PropertyConsultantsListActivity.this, shareType, UIHelper.getCustomImageUrl(detail.getIcon(), 4096),
						"\u4e70\u623f\u627e\u5e05\u54e5\uff0c\u6548\u7387\u9ad8\u5f88\u591a\uff1b\u4e70\u623f\u627e\u7f8e\u5973\uff0c\u5fc3\u60c5\u66f4\u55e8\u76ae\uff01",
						"http://m.house-portal.example/LouPdt/PropertyConsultantList.aspx?method=3&cityid="
								+ cityId, "\u793A\u4F8B\u7F6E\u4E1A\u987E\u95EE", 0);
	}
}
