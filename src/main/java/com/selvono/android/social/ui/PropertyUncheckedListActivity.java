/*
 * Shows a list of consultants for the current city, with a search box, a retry button and a
 * tappable empty view. The first load goes through loadList, which calls the message store's
 * loadConsultantsByName with a timestamp of the current moment. Retries from onClick call
 * loadConsultants with only cityId and keyword, so they send no timestamp. isRequesting keeps
 * onClick from starting a retry while it is set. A row tap resolves the consultant from the index
 * stored in a row child's tag and opens HouseDetail3Activity.
 */
package com.selvono.android.social.ui;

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
import com.selvono.android.social.ui.adapter.ConsultantListAdapter2;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LoadingState;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PropertyUncheckedListActivity extends MBaseActivity implements
		android.view.View.OnClickListener,
		android.widget.AdapterView.OnItemClickListener {
	// Maps LoadingState ordinals to the case numbers used in onClick.
	private static int[] loadingStateMap() {
		// Built on the first call and cached in the static field; only 2, the value for IS_ERROR,
		// leads to a retry in onClick, and unmapped states read 0.
		int[] loadingStateMap = PropertyUncheckedListActivity.loadingStateMap;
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
			PropertyUncheckedListActivity.loadingStateMap = loadingStateMap;
		}
		return loadingStateMap;
	}

	private static int[] loadingStateMap;

	private Button retryButton;
	Resources resources;
	Callback<PropertyConsultantWrapper> refreshCallback;
	Callback<PropertyConsultantWrapper> loadMoreCallback;
	PullToRefreshListView listRefreshView;
	ConsultantListAdapter2 adapter;

	ListView listView;
	TextView emptyHintText;
	View hintView;
	TextView hintHeaderText;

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
	List<PropertyConsultant> consultants;
	int cityId;
	View footerLayout;
	View footerView;
	View footerTitle;
	View pullUpView;
	String keyword;
	ClearableEditText searchEditText;

	public PropertyUncheckedListActivity()
	{
		isRequesting = false;
		loadingState = LoadingState.IS_LOADING;

		refreshCallback = new PropertyUncheckedFirstLoadCallback(this);
		loadMoreCallback = new PropertyUncheckedPageLoadCallback(this);
	}

	@Override
	protected final int getLayoutId() {
		// Same layout resource as PropertyListActivity, so the two screens share view ids.
		return 2130903253;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	static void showNoDataHint(PropertyUncheckedListActivity listActivity) {
		String text = listActivity.resources.getString(R.string.prpperty_noresult);
		listActivity.emptyHintText.setText(text);
	}

	static void showLoadFailedHint(PropertyUncheckedListActivity listActivity) {
		String text = listActivity.resources.getString(R.string.prpperty_error);
		listActivity.emptyHintText.setText(text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getCurrentCity must return a city here, since its id is read at once and reused by every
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
		setTexts(null, resources.getString(R.string.propertyuncheck), null);
		retryButton = (Button) findViewById(R.id.propertySearchBtn);
		retryButton.setOnClickListener(this);

		pullUpView = findViewById(R.id.property_list_empty);
		emptyHintText = (TextView) findViewById(2131231167);
		hintView = findViewById(R.id.property_statistics);
		hintHeaderText = (TextView) findViewById(R.id.property_statistics_label);
		pullUpView.setOnClickListener(this);
		
		searchEditText = (ClearableEditText) findViewById(2131231059);
		searchEditText.getEditText().addTextChangedListener(
				new DebouncedTextWatcher(new PropertyUncheckedSearchWatcher(this)));

		listRefreshView = (PullToRefreshListView) findViewById(R.id.property_list);
		listRefreshView.setMode(Mode.DISABLED);
		// The empty view shows when the list has no rows, and its tap is the retry path in
		// onClick.
		listRefreshView.setEmptyView(pullUpView);

		listView = (ListView) listRefreshView.getRefreshableView();
		listRefreshView.setOnLoadMoreListener(new PropertyUncheckedLoadMoreListener(this));
		listRefreshView.setOnItemClickListener(this);

		// Added with null data and isSelectable false, so the footer cannot be selected as a list
		// item.
		listView.addFooterView(footerView, null, false);
		// Built from the activity and listener alone, without the consultants list.
		adapter = new ConsultantListAdapter2(activity,
				new PropertyUncheckedStateListener(this));
		loadList();
	}

	final void loadList() {
		// A fresh formatter writes the current time as yyyy-MM-dd HH:mm:ss in the default time
		// zone and locale; that string goes to loadConsultantsByName along with cityId and
		// keyword, and the result comes back through refreshCallback.
		String utcDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date());
		ModelManager.getInstance().getMessageStore().loadConsultantsByName(activity, refreshCallback, cityId, keyword, utcDate);
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Runs after the default back handling, giving the exit the push-right transition.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public void onClick(View v) {
		// Only two ids are handled; both retry paths share the isRequesting guard, and the empty
		// view retries only in IS_ERROR.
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
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are matched by the tag on this child view rather than by position, so any row
		// lacking that child is ignored; the tag must be an Integer, since unboxing a null tag
		// throws.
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
