/*
 * Shows a list of consultants for the current city, with a retry button, a tappable empty view and
 * a button that opens PropertyUncheckedListActivity. onCreate captures the city id, binds views to
 * this activity and sends the first request through loadList. Retries from onClick send the same
 * cityId and keyword through refreshCallback, guarded by isRequesting. A row tap looks up the
 * consultant by the index stored in a row child's tag and opens HouseDetail3Activity for that
 * consultant's user.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DebouncedTextWatcher;
import com.selvono.android.social.ui.adapter.ConsultantDetailAdapter;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LoadingState;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.List;

public class PropertyListActivity extends MBaseActivity implements
		android.view.View.OnClickListener,
		android.widget.AdapterView.OnItemClickListener {
	// Maps LoadingState ordinals to the case numbers used in onClick.
	private static int[] loadingStateMap() {
		// Built on the first call and cached in the static field; only 2, the value for IS_ERROR,
		// is acted on in onClick, and unmapped states read 0.
		int[] loadingStateMap = PropertyListActivity.loadingStateMap;
		if (loadingStateMap == null) {
			loadingStateMap = new int[LoadingState.values().length];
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
			PropertyListActivity.loadingStateMap = loadingStateMap;
		}
		return loadingStateMap;
	}

	private static int[] loadingStateMap;

	private Button retryButton;
	Resources resources;
	Callback<PropertyConsultantWrapper> refreshCallback;
	Callback<PropertyConsultantWrapper> loadMoreCallback;
	PullToRefreshListView listRefreshView;
	ConsultantDetailAdapter adapter;
	private boolean isAdmin;

	ListView listView;
	TextView emptyHintText;
	View hintView;
	TextView hintText;

	boolean hasLoaded;
	/**
	 * Starts as IS_LOADING; a tap on the empty view retries only when this is IS_ERROR.
	 */
	LoadingState loadingState;
	/**
	 * Set before a retry load and not cleared in this class; while it is true, both retry paths do
	 * nothing.
	 */
	boolean isRequesting;
	Button unauditedButton;
	List<PropertyConsultant> consultants;
	int cityId;
	View footerLayout;
	View footerView;
	View footerTitle;
	View pullUpView;
	/**
	 * Null at first, so the initial load sends no search text.
	 */
	String keyword;
	ClearableEditText searchEditText;

	public PropertyListActivity()
	{
		isRequesting = false;
		loadingState = LoadingState.IS_LOADING;

		refreshCallback = new PropertyListFirstLoadCallback(this);
		loadMoreCallback = new PropertyListPageLoadCallback(this);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903253;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	/**
	 * Both static helpers only change the text of emptyHintText; no click action is attached to
	 * it.
	 */
	static void showNoDataHint(PropertyListActivity listActivity) {
		String text = listActivity.resources.getString(R.string.prpperty_noresult);
		listActivity.emptyHintText.setText(text);
	}

	static void showLoadFailedHint(PropertyListActivity listActivity) {
		String text = listActivity.resources.getString(R.string.prpperty_error);
		listActivity.emptyHintText.setText(text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getCurrentCity must return a city here, since its id is read at once and used by every
		// load.
		cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		initViews();
		setContentBackground(2131296476);
		resources = getResources();
		// Inflated without a parent, so its child views are looked up in footerView rather than in
		// the activity layout.
		footerView = getLayoutInflater().inflate(2130903638, null);
		footerLayout = footerView.findViewById(2131230741);
		footerTitle = footerView.findViewById(2131230742);
		setTexts(null, resources.getString(R.string.property), null);
		retryButton = (Button) findViewById(R.id.propertySearchBtn);
		retryButton.setOnClickListener(this);

		pullUpView = findViewById(R.id.property_list_empty);
		emptyHintText = (TextView) findViewById(2131231167);
		hintView = findViewById(R.id.property_statistics);
		hintText = (TextView) findViewById(R.id.property_statistics_label);
		pullUpView.setOnClickListener(this);
		isAdmin = getIntent().getBooleanExtra("IsAdmin", false);
		unauditedButton = (Button) findViewById(2131230768);
		unauditedButton.setOnClickListener(this);
		unauditedButton.setText("\u672A\u5BA1\u6838");
		// The title bar shows only when the starting intent set IsAdmin to true; a missing extra
		// counts as false.
		showTitleBar(isAdmin);

		searchEditText = (ClearableEditText) findViewById(2131231059);
		searchEditText.getEditText().addTextChangedListener(
				new DebouncedTextWatcher(new PropertyListSearchWatcher(this)));

		listRefreshView = (PullToRefreshListView) findViewById(R.id.property_list);
		// Pull gestures are off, and the empty view stands in when the list has no rows, so its
		// tap is the retry path in onClick.
		listRefreshView.setMode(Mode.DISABLED);
		listRefreshView.setEmptyView(pullUpView);

		listView = (ListView) listRefreshView.getRefreshableView();
		listRefreshView.setOnLoadMoreListener(new PropertyListLoadMoreListener(this));
		listRefreshView.setOnItemClickListener(this);

		// Added with null data and isSelectable false, so the footer cannot be selected as a list
		// item.
		listView.addFooterView(footerView, null, false);
		adapter = new ConsultantDetailAdapter(activity, consultants,
				new PropertyListStateListener(this));
		// First request; it does not set isRequesting.
		loadList();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Runs after the default back handling, giving the exit the push-right transition.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	final void loadList() {
		// Sends only cityId and keyword, with no filter value, and the result comes back through
		// refreshCallback.
		ModelManager.getInstance().getMessageStore().loadConsultants(activity, refreshCallback, cityId, keyword);
	}

	@Override
	public void onClick(View v) {
		// Both retry paths share the isRequesting guard; the empty view retries only in IS_ERROR,
		// which maps to 2, and other states ignore the tap.
		switch (v.getId()) {
		case R.id.propertySearchBtn:

			if (!isRequesting) {
				isRequesting = true;
				ModelManager.getInstance().getMessageStore().loadConsultants(activity, refreshCallback, cityId, keyword);
			}
			break;
		case R.id.property_list_empty:

			switch (loadingStateMap()[loadingState.ordinal()]) {

			case 2:
				if (!isRequesting) {
					isRequesting = true;
					ModelManager.getInstance().getMessageStore().loadConsultants(activity, refreshCallback, cityId, keyword);
				}
				break;
			}
			break;
		case 2131230768:

			startActivity(new Intent(this,
					PropertyUncheckedListActivity.class));
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are matched by the tag on this child view rather than by position, so any row
		// lacking that child, such as the footer, is ignored; the tag must be an Integer, since
		// unboxing a null tag throws.
		View positonTextView = view.findViewById(2131230943);
		if (positonTextView != null) {
			int pos = (Integer) positonTextView.getTag();
			PropertyConsultant propertyConsultant = null;
			try {
				// An out-of-range index or an unset list makes get throw; the catch leaves the
				// consultant null and the tap does nothing.
				propertyConsultant = consultants.get(pos);
			} catch (Exception ex) {
			}

			if (propertyConsultant != null) {
				int userId = propertyConsultant.getUserId();
				String nickName = "";
				try {
					// If reading the nickname throws, the empty string is passed on instead.
					nickName = propertyConsultant.getNickName();
				} catch (Exception ex) {
				}

				HouseDetail3Activity.startWithAttention(this, userId, false,
						nickName);
			}
			return;
		}
	}

	@Override
	public final void reload() {
	}
}
