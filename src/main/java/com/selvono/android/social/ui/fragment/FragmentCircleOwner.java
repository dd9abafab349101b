/*
 * Shows the current city's dynamics in a pull-to-refresh list, with a header (city title, a count,
 * a list of topic tags), a paging footer, a search box and a suggestion list. onCreateView
 * inflates the root, header and footer. onActivityCreated finds every view, attaches the header
 * and footer to the inner ListView, registers a broadcast receiver and starts the first load, and
 * onDestroy unregisters that receiver. Listener and callback objects are built with this and reach
 * back through package-visible fields and static helpers such as updateHeader and
 * showDeleteDialog. The dynamics list is shared with circleAdapter, and the receiver,
 * replaceDynamic and the menu actions all read or change it.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.DebouncedTextWatcher;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.ManageHouseListActivity;
import com.selvono.android.social.ui.OwnerAttentionCircleListActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.plugin.circle.CircleDynamicAdapter;
import com.selvono.android.social.ui.plugin.circle.PageRequester;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class FragmentCircleOwner extends Fragment implements View.OnClickListener {

	int spanCount = 0;
	int columnCount = 0;
	protected long lastLoadTime = 0;
	int pageCount = 0;
	protected List<Dynamic> dynamicList;
	protected List<House> houseList;

	private FragmentCircleOwner.CircleOwnerReceiver circleOwnerReceiver;

	/**
	 * requestDynamics reads this flag and sets it, so a call made while it is true is dropped
	 * rather than queued.
	 */
	boolean isRequesting = false;
	boolean isRefreshing = false;
	FragmentActivity activity;

	String category = null;
	String district = null;
	int offset = 0;
	int limit = 0;

	MessageDialog deleteDialog;

	String pendingKeyword;

	PullToRefreshListView refreshListView;
	CircleDynamicAdapter circleAdapter;
	EditText searchInput;
	View footerProgress;
	View footerMore;

	/**
	 * The same list object is handed to circleAdapter. Code here changes it in place and then
	 * calls setDynamics so the adapter shows the change.
	 */
	List<Dynamic> dynamics = new ArrayList<Dynamic>();

	String categoryId = null;
	/**
	 * On each requestDynamics call, pageNo is sent to loadDynamicPage together with categoryId
	 * (null unless assigned) and sortType.
	 */
	int pageNo = 1;
	String sortType = "N";

	Callback<EntityWrapper> entityCallback = new DeleteCallback(this);
	Callback<DynamicWrapper> dynamicCallback = new CircleOwnerDataListener(this);
	/**
	 * Index into dynamics read by showOperateMenu, shareDynamic and collectSelectedDynamic. It
	 * must be in range before those methods run, or List.get throws IndexOutOfBoundsException.
	 */
	int selectedPosition;
	Dialog dialog;
	/**
	 * Passed to loadDynamicPage as the callback argument after successCallback. Both callbacks are
	 * created with this.
	 */
	private Callback<DynamicWrapper> failureCallback = new RefreshCallback(this);
	private Callback<DynamicWrapper> successCallback = new PullRefreshCallback(this);
	PageRequester adapterListener = new CircleTabSelectListener(this);
	private View footerView;

	Callback<DynamicWrapper> pagingCallback = new LoadMoreCallback(this);
	private View headerView;

	private LinearLayout headerLayout;
	private TextView headerLabel;
	private ImageView headerAvatar;
	TextView headerTitle;
	TextView headerCount;
	LinearLayout tagContainer;
	private View loadingView;

	private ClearableEditText searchEditText;

	ListView suggestionList;
	ArrayAdapter<String> suggestionAdapter;
	private ListView listView;
	private View fragmentView;
	private ImageView manageHouseButton;

	private TextView backButton;

	private ImageView actionIcon;

	private RadioGroup tabGroup;

	private View rootView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Changes the soft input mode of the host activity's window, so the setting applies to the
		// whole activity, not just this fragment.
		this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		rootView = inflater.inflate(R.layout.frag_circle_layout, container, false);
		// Inflated without a parent because onActivityCreated attaches them to the inner ListView,
		// not to the fragment layout.
		headerView = inflater.inflate(R.layout.frag_header_view, null);
		footerView = inflater.inflate(R.layout.footer_layout, null);
		return rootView;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registered here and unregistered in onDestroy through the activity field, so both calls
		// use the same Context.
		circleOwnerReceiver = new FragmentCircleOwner.CircleOwnerReceiver(this);
		IntentFilter filter = new IntentFilter("ACTION_NAME_CIRCLE_OWNER");
		
		activity = this.getActivity();
		// From API 33, RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps away from this
		// receiver. Older releases take the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			activity.registerReceiver(circleOwnerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			activity.registerReceiver(circleOwnerReceiver, filter);
		}

		// getView returns the root inflated in onCreateView, so every lookup below needs
		// onCreateView to have returned a non-null view.
		fragmentView = this.getView();

		loadingView = fragmentView.findViewById(R.id.loading_layout);
		
		manageHouseButton = (ImageView) fragmentView
				.findViewById(R.id.house_manage_tv);
		manageHouseButton.setOnClickListener(this);
		
		actionIcon = (ImageView) fragmentView
				.findViewById(R.id.head_right_btn);
		actionIcon = (ImageView) fragmentView
				.findViewById(R.id.head_right_btn);
		backButton = (TextView) fragmentView
				.findViewById(R.id.head_left_btn);
		backButton.setOnClickListener(this);
		
		// The button stays hidden even though its click listener and share icon are set.
		actionIcon.setVisibility(View.GONE);
		actionIcon.setOnClickListener(this);
		actionIcon.setImageResource(R.drawable.share_white);
		
		tabGroup = (RadioGroup) fragmentView
				.findViewById(R.id.top_tab_rg);
		tabGroup.setOnCheckedChangeListener(new FilterCheckedListener(this));
		
		
		suggestionList = (ListView) fragmentView
				.findViewById(R.id.search_suggest_list);
		suggestionList.setVisibility(View.GONE);

		// Each suggestion is shown as a single String row using a platform item layout.
		suggestionAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_expandable_list_item_1);
		suggestionList.setAdapter(suggestionAdapter);

		suggestionList.setOnItemClickListener(new HouseItemClickListener(this));

		refreshListView = (PullToRefreshListView) fragmentView
				.findViewById(R.id.circle_list);

		

		searchEditText = (ClearableEditText) fragmentView
				.findViewById(R.id.search_edittext);
		searchEditText.setBackgroundColor(Color.parseColor("#ecedf1"));

		searchInput = searchEditText.getEditText();
		// Text edits reach SearchTextWatcher2 only through the DebouncedTextWatcher wrapper. The
		// raw EditText is kept in searchInput for clearSearchText.
		searchEditText.setTextWatcher(new DebouncedTextWatcher(
				new SearchTextWatcher2(this)));

		
		refreshListView.setOnRefreshListener(new OwnerRefreshListener(this));
		
		refreshListView.setOnLastItemVisibleListener(new LoadMoreListener2(this));

		// The adapter gets the shared dynamics list, the loading view, adapterListener as its page
		// requester, this fragment and the inner ListView. The final true is passed as is.
		circleAdapter = new CircleDynamicAdapter(activity, dynamics,
				loadingView, adapterListener, this,
				(ListView) refreshListView.getRefreshableView(), true);

		refreshListView.setAdapter(circleAdapter);

		headerLayout = (LinearLayout) headerView
				.findViewById(R.id.owner_attention_header_ly);

		headerLayout.setOnClickListener(this);

		headerAvatar = (ImageView) headerView
				.findViewById(R.id.account_avatar_img);

		headerTitle = (TextView) headerView
				.findViewById(R.id.owner_account_title_txt);

		headerCount = (TextView) headerView
				.findViewById(R.id.owner_account_concern_circle_count_txt);

		headerLabel = (TextView) headerView
				.findViewById(R.id.owner_circle_tag_label);

		tagContainer = (LinearLayout) headerView
				.findViewById(R.id.tag_ly_container);
		
		// The tag area starts hidden, and refreshTags fills it but never changes its visibility.
		// Once the header is added below, the ListView counts it as a row, so list positions are
		// not indices into dynamics.
		tagContainer.setVisibility(View.GONE);

		((ListView) refreshListView.getRefreshableView())
				.addHeaderView(headerView);

		footerProgress = footerView.findViewById(R.id.list_footer_progress);
		footerMore = footerView.findViewById(R.id.list_footer_more);
		// Both footer states start hidden, while the footer view itself stays attached to the
		// list.
		footerProgress.setVisibility(View.GONE);
		footerMore.setVisibility(View.GONE);

		listView = (ListView) refreshListView.getRefreshableView();
		listView.addFooterView(footerView);
		requestDynamics();
	}

	/**
	 * Shows the refresh indicator, marks a request in flight and asks the group store for a page
	 * using categoryId, sortType, pageNo, the default page size and a trailing 0. lastLoadTime is
	 * reset to 0 first, so every call sends 0 there, whatever an earlier load left.
	 */
	final void requestDynamics() {
		if (!isRequesting) {
			refreshListView.setRefreshing();
			isRequesting = true;
			lastLoadTime = 0L;
			ModelManager.getInstance()
					.getGroupStore()
					.loadDynamicPage(activity, successCallback, failureCallback, categoryId, sortType, pageNo, lastLoadTime,
							UIHelper.defaultPageSize(), 0);
		}
	}

	/**
	 * Static, so listener classes can call it with the fragment. The title is R.string.city_circle
	 * formatted with the current city's name, and concatenation turns a count of 12 into the text
	 * 12.
	 */
	static void updateHeader(FragmentCircleOwner owner, int count) {
		owner.headerTitle.setText(String.format(owner.getResources().getString(R.string.city_circle),
				ModelManager.getInstance().getMessageStore().getCurrentCity().getName()));
		owner.headerCount.setText("" + count);
	}

	/**
	 * Requests topic dynamics for the current city id with a trailing 0. The result goes to
	 * dynamicCallback, which was built with this fragment.
	 */
	static void loadHouseTopics(FragmentCircleOwner owner) {
		ModelManager.getInstance().getGroupStore().getDynamicsByTopic(owner.activity, owner.dynamicCallback,
				ModelManager.getInstance().getMessageStore().getCurrentCity().getId(), 0);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Rebuilds the header tag list from dynamicList. Old views are removed first so repeated calls
	 * do not stack rows, and a null or empty list leaves the container empty. Each topic adds a
	 * one-line TextView with the topic icon and then a 1dp divider, so n topics give 2n child
	 * views.
	 */
	public final void refreshTags() {

		tagContainer.removeAllViews();

		if (dynamicList != null && dynamicList.size() > 0) {

			// 8dp converted to pixels, used as the right padding, the icon gap and the divider's
			// right margin.
			int diplayH = UIHelper.dip2px(activity, 8.0f);

			int paddingLeft = activity.getResources().getDimensionPixelSize(R.dimen.v3_space);

			int paddingTop = UIHelper.dip2px(activity, 8.0f);

			for (int i = 0; i < dynamicList.size(); i++) {

				Dynamic topic = dynamicList.get(i);

				TextView tag = new TextView(activity);

				LinearLayout.LayoutParams tagLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				tag.setBackgroundResource(2130837696);

				tag.setTextColor(activity.getResources().getColor(
						R.color.text_light_gray));

				Drawable drawable = activity.getResources().getDrawable(
						R.drawable.icon_topic);

				tag.setPadding(paddingLeft, paddingTop, diplayH, paddingTop);
				tag.setLayoutParams(tagLayout);

				// The subtitle is preferred. The comment is used only when the subtitle is null or
				// empty.
				String comment = topic.getSubTitle();
				if (TextUtils.isEmpty(comment)) {
					comment = topic.getComment();
				}

				FaceParser.getInstance().parsePhiz(tag, comment);

				tag.setTextSize(14.0f);
				tag.setGravity(Gravity.CENTER_VERTICAL);
				tag.setSingleLine(true);
				tag.setEllipsize(TextUtils.TruncateAt.END);

				// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
				// are set to its minimum size first.
				drawable
						.setBounds(0, 0, drawable.getMinimumWidth(),
								drawable.getMinimumHeight());
				tag.setCompoundDrawables(drawable, null, null, null);

				tag.setCompoundDrawablePadding(diplayH);

				tagContainer.addView(tag);

				// Each listener keeps its own topic and index i, so a click knows which tag was
				// hit.
				tag.setOnClickListener(new CommentClickListener(this, topic,
						i));

				View divider = new View(activity);
				LinearLayout.LayoutParams dividerLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						UIHelper.dip2px(activity, 1.0f));
				divider.setLayoutParams(dividerLayout);
				divider.setBackgroundColor(activity.getResources().getColor(
						R.color.lightgray));

				// The margins are set on the params object already given to the divider, so they
				// take effect when it is added. Every divider except the last is inset. With three
				// topics, dividers 0 and 1 get v3_space on the left and 8dp on the right, and
				// divider 2 spans the full width.
				if (i != dynamicList.size() - 1) {
					dividerLayout.setMargins(paddingLeft, 0, diplayH, 0);
				}
				tagContainer.addView(divider);
			}

		}
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	/**
	 * Builds or reuses the bottom sheet tagged operate for the dynamic at selectedPosition, and a
	 * sheet found by its tag is shown without rebuilding its items. Items 10 and 11 are always
	 * present. Item 12 is added when the dynamic reports admin or its user id equals the current
	 * user's id, and items 13 and 14 only for admin, with labels that flip on the essence and top
	 * flags. Example: a non-admin viewing their own dynamic gets 10, 11 and 12.
	 */
	protected final void showOperateMenu() {
		ContactActionSheet fragment = (ContactActionSheet) activity.getSupportFragmentManager().findFragmentByTag("operate");
		if (fragment == null) {
			List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", "10");
			map.put("name",
					getResources().getString(R.string.dynamic_update_dynamic));
			HashMap<String, String> map1 = new HashMap<String, String>();
			map1.put("id", "11");
			map1.put("name",
					getResources().getString(R.string.dynamic_delete_dynamic));
			HashMap<String, String> map2 = new HashMap<String, String>();
			map2.put("id", "12");
			map2.put("name",
					getResources().getString(
							R.string.dynamic_collection_dynamic));
			HashMap<String, String> map3 = new HashMap<String, String>();
			map3.put("id", "13");
			if (dynamics.get(selectedPosition).isIsEssence()) {
				map3.put("name",
						getResources().getString(
								R.string.dynamic_remove_dynamic));
			} else {
				map3.put("name", getResources().getString(R.string.dynamic_dynamic));
			}
			HashMap<String, String> map4 = new HashMap<String, String>();
			map4.put("id", "14");
			if (dynamics.get(selectedPosition).isIsTop()) {
				map4.put("name", getResources().getString(R.string.dynamic_re_top));
			} else {
				map4.put("name", getResources().getString(R.string.dynamic_top));
			}
			list.add(map);
			list.add(map1);

			if (dynamics.get(selectedPosition).isIsAdmin()||ModelManager.getInstance()
					.getAlbumStore()
					.getCurrentUser()
					.getUserID().equals(dynamics.get(selectedPosition).getUserId())) {
				
				list.add(map2);
			}

			if (dynamics.get(selectedPosition).isIsAdmin()) {
				list.add(map3);
				list.add(map4);
			}
			fragment = ContactActionSheet.newInstance(activity, list,
					new CircleOwnerClickListener(this));
		}
		// Running pending transactions first makes isAdded reflect a show that is still queued, so
		// one tap cannot add the sheet twice.
		activity.getSupportFragmentManager().executePendingTransactions();
		if (!fragment.isAdded()) {
			fragment.show(activity.getSupportFragmentManager(),"operate");
		}
	}

	/**
	 * Builds a new two-button dialog on every call and keeps it in deleteDialog. The negative
	 * button goes to DismissDialogListener3 and the positive button to DeleteConfirmListener.
	 */
	static void showDeleteDialog(FragmentCircleOwner owner) {
		owner.deleteDialog = new AlertDialogBuilder(owner.activity).setTitle("\u63d0\u793a")
				.setMessage("\u786e\u5b9a\u5220\u9664\uff1f")
				.setNegativeButton("\u53d6\u6d88", new DismissDialogListener3(owner))
				.setPositiveButton("\u786e\u5b9a", new DeleteConfirmListener(owner)).create();
		owner.deleteDialog.show();
	}

	/** Opens the share popup for the dynamic at selectedPosition, as CircleDynamicFragment.onShare does. */
	final void shareDynamic() {
		Dynamic dynamic = dynamics.get(selectedPosition);
		UIHelper.showSharePopup2(activity, getView(), "楼吧分享", dynamic.getComment(), dynamic.getLoupanImage(),
				dynamic.getShareLink(), 0, true);
	}

	/**
	 * Saves the selected dynamic's image, comment and add date as a collection for the current
	 * user. The local houseId holds the current city's id. Integer.valueOf parses the user id
	 * string and throws NumberFormatException for non-numeric text.
	 */
	static void collectSelectedDynamic(FragmentCircleOwner owner) {
		int houseId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		ModelManager.getInstance().getPhotoStore()
				.addCollection(owner.activity, new FavoriteCallback(owner),
						Integer.valueOf(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()).intValue(),
						owner.dynamics.get(owner.selectedPosition).getLoupanImage(),
						owner.dynamics.get(owner.selectedPosition).getComment(),
						owner.dynamics.get(owner.selectedPosition).getAddDate(), 0, houseId, 1);
	}

	/**
	 * Follows the same find, reuse and show pattern as showOperateMenu under the tag menu, with
	 * items from UIHelper.alertReportDatas and clicks sent to MenuClickListener.
	 */
	protected final void showReportMenu() {

		// 实例化底部弹出框
		ContactActionSheet fragment = (ContactActionSheet) activity
				.getSupportFragmentManager().findFragmentByTag("menu");
		if (fragment == null) {
			fragment = ContactActionSheet.newInstance(activity, UIHelper
					.alertReportDatas(activity), new MenuClickListener(this));
		}
		activity.getSupportFragmentManager().executePendingTransactions();
		if (!fragment.isAdded()) {
			fragment.show(activity.getSupportFragmentManager(), "menu");
		}
	}

	/**
	 * Looks up the dynamic at position, which must be a valid index, and passes its user id as an
	 * int plus reason to likeComment, with ReportCallback2 as the callback. A non-numeric user id
	 * makes parseInt throw.
	 */
	static void reportUser(FragmentCircleOwner owner, int position, String reason) {
		Dynamic dynamic = owner.dynamics.get(position);
		ModelManager.getInstance().getGroupStore().likeComment(owner.activity, new ReportCallback2(owner),
				Integer.parseInt(dynamic.getUserId()), reason);
	}

	/**
	 * Returns the last dynamic's add date in whole seconds since the epoch, dropping the
	 * milliseconds (5,999 ms gives 5). An empty list, an unparsable date or a null result all land
	 * in the catch and give 0.
	 */
	protected final long getLastAddTime() {
		try {
			Dynamic lastDynamic = dynamics.get(dynamics.size() - 1);
			Date date = DateUtils.parseDate(lastDynamic.getAddDate());
			return date.getTime() / 1000;
		} catch (Exception e) {
			return 0L;
		}
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left_btn:
			activity.finish();
			break;
			
		case R.id.house_manage_tv:
			if(UiUtils.redirectIfNotLoggedIn(activity)){
				return;
			}
			Intent manageIntent=new Intent(activity,ManageHouseListActivity.class);
			// ManageHouseListActivity receives entertype 1 and isFromYeZhuQuan true, and the slide
			// animation is applied after startActivity.
			manageIntent.putExtra("entertype", 1);
			manageIntent.putExtra("isFromYeZhuQuan", true);
			this.startActivity(manageIntent);
			UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
			break;

		case R.id.owner_attention_header_ly:
			if(UiUtils.redirectIfNotLoggedIn(activity)){
				return;
			}
			OwnerAttentionCircleListActivity.start(activity);
			break;

		case R.id.house_search_clear_iv:
			searchEditText.clearAnimation();
			break;

		}
	}

	/**
	 * Unlike the receiver, this method does no bounds check, so a position outside dynamics makes
	 * set throw.
	 */
	public final void replaceDynamic(Dynamic dynamic, int position) {

		this.dynamics.set(position, dynamic);

		circleAdapter.setDynamics(this.dynamics);
	}

	public final void reload() {
		requestDynamics();
	}

	/**
	 * Text that is only whitespace counts as empty and returns false with nothing changed.
	 * Otherwise the text is cleared, the keyboard is hidden and true is returned.
	 */
	public final boolean clearSearchText() {
		if (TextUtils.isEmpty(searchInput.getEditableText().toString().trim())) {
			return false;
		} else {
			searchInput.setText("");
			UiUtils.hideKeyboard(activity);
			return true;
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onActivityCreated.
		activity.unregisterReceiver(circleOwnerReceiver);
	}

	/**
	 * Static nested receiver that holds the fragment through an explicit field and edits its
	 * dynamics list.
	 */
	public static class CircleOwnerReceiver extends BroadcastReceiver {
	    final FragmentCircleOwner owner;

	    public CircleOwnerReceiver(FragmentCircleOwner owner) {
	        super();
	        this.owner = owner;
	    }

	    @Override
	    public void onReceive(Context context, Intent intent) {
	        if (intent != null) {
	            boolean hasDetail = intent.hasExtra("detail");
	            boolean hasPosition = intent.hasExtra("position");
	            boolean hasIsDelete = intent.hasExtra("isDelete");
	            if (intent.getBooleanExtra("add", false)) {
	                Dynamic dynamic = readDynamic(intent);
	                if (dynamic == null) {
	                    return;
	                }
	                owner.dynamics.add(0, dynamic);
	                owner.circleAdapter.setDynamics(owner.dynamics);
	            } else {
	                if (hasDetail && hasPosition && hasIsDelete) {
	                    Dynamic dynamic = readDynamic(intent);
	                    int position = intent.getIntExtra("position", 0);
	                    // Out-of-range positions are ignored: with 3 dynamics, position 3 or -1
	                    // does nothing.
	                    if (position < 0 || position >= owner.dynamics.size()) {
	                        return;
	                    }
	                    if (intent.getBooleanExtra("isDelete", false)) {
	                        owner.dynamics.remove(position);
	                        owner.circleAdapter.setDynamics(owner.dynamics);
	                    } else {
	                        // A missing detail, or one that is not a Dynamic, leaves the item
	                        // unchanged.
	                        if (dynamic != null) {
	                            owner.dynamics.set(position, dynamic);
	                            owner.circleAdapter.setDynamics(owner.dynamics);
	                        }
	                    }
	                }
	            }
	        }
	    }

	    /**
	     * getSerializableExtra can throw while unpacking the extras. That case, a missing detail
	     * or an object of another type all give null.
	     */
	    private static Dynamic readDynamic(Intent intent) {
	        Object detail;
	        try {
	            detail = intent.getSerializableExtra("detail");
	        } catch (RuntimeException e) {
	            return null;
	        }
	        return detail instanceof Dynamic ? (Dynamic) detail : null;
	    }
	}
}
