/*
 * Shows the property feed list titled "楼盘动态", with pulls at both ends and a newest-comment panel
 * as header. initViews builds the views and adapter. loadData first shows any cached feed, then
 * starts DynamicLoadThread, and the callback fields write results back into the package-visible
 * fields. lastRefreshTime and dynamicId form the paging cursor that DynamicsLoadMoreListener
 * advances. A delete goes through showDeleteMenu, onClick and DeleteDynamicCallback2.
 */
package com.selvono.android.social.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.StringUtils;
import com.selvono.android.social.ui.adapter.DynamicEventListener;
import com.selvono.android.social.ui.adapter.DynamicListAdapter;
import com.selvono.android.social.ui.base.BaseFragmentWithLoading;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.TextSetter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public final class DynamicFragment extends BaseFragmentWithLoading{

	private DynamicService dynamicService;
	PullToRefreshListView listView;
	private View headerView;
	DynamicListAdapter adapter;
	Comment selectedComment;
	CommentInputBar<MutualCommentEntity> commentPanel;
	/**
	 * Paging cursor sent with every feed request: a UIHelper.getTime value truncated to an int and
	 * held as a string. initViews sets it to the current time, and load-more sets it to the last
	 * item's add time.
	 */
	String lastRefreshTime;
	String currentNickName;
	Resources fragmentResources;// resources

	/**
	 * KuaiXun id of the last loaded item, sent with load-more requests; full reloads send 0
	 * instead.
	 */
	int dynamicId;
	String previousTimeStamp;
	/**
	 * onClick reads dynamics at this index, so it must hold a valid position before the delete
	 * entry is tapped.
	 */
	int selectedIndex;
	/**
	 * loadData and DynamicsLoadCallback replace this reference, so each new list is handed to the
	 * adapter with setDynamics.
	 */
	List<Dynamic> dynamics = new ArrayList<Dynamic>();

	int selectedPosition = -1;
	/**
	 * Full reloads answer to dynamicsCallback, which clears and replaces the list; load-more
	 * requests answer to moreDynamicsCallback.
	 */
	Callback<DynamicWrapper> dynamicsCallback = new DynamicsLoadCallback(this);
	Callback<DynamicWrapper> moreDynamicsCallback = new DynamicRefreshCallback(this);
	protected Callback<UserTypeWrapper> userTypeCallback = new UserTypeCallback2(this);
	private Callback<CommentNewestBackWrapper> commentNewestCallback = new NewCommentCallback(this);
	DynamicEventListener dynamicActionListener = new EmptyItemListener(this);
	private Callback<Void> deleteCallback = new DeleteCommentCallback(this);

	@Override
	public final int getLayoutId() {
		return R.layout.dynamic_content_list;
	}

	@Override
	public final void initViews() {
		// Kept on the fragment because showDeleteMenu reads the delete label from it.
		fragmentResources = getResources();
		dynamicService = ModelManager.getInstance().getGroupStore();
		
		headerView = rootView.findViewById(R.id.new_comment_panel);
		
		// The comment panel is built on the header view, and its newest-comment results go to
		// commentNewestCallback.
		commentPanel = CommentFactory.getInstance().createNewestCommentList(
				headerView, getActivity(), ModelManager.getInstance().getMessageStore(), commentNewestCallback);
		
		// The cursor starts at now: the current date is formatted as yyyy-MM-dd HH:mm:ss,
		// converted by UIHelper.getTime and truncated to an int, so 12345.9 would become "12345".
		Date lastTiem = new Date();
		SimpleDateFormat t_sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		double temp = UIHelper.getTime(t_sdf.format(lastTiem));
		int time = (int) temp;
		lastRefreshTime = "" + time;

		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_pic);
		// BOTH allows pulls at the top and the bottom; stopLoadMore later narrows this to
		// PULL_FROM_START.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setLastUpdatedLabel("最近更新　" + DateUtils.currentTime());
		TextSetter setter = listView.getLoadingLabels();
		setter.setPullLabel("上拉显示下10条");
		setter.setRefreshingLabel("正在载入...");
		setter.setReleaseLabel("释放显示下10条");
		// The title bar's right button is hidden and disabled on this screen.
		Button moreView = (Button) rootView.findViewById(R.id.title_right);
		moreView.setVisibility(View.INVISIBLE);
		moreView.setEnabled(false);
		TextView mTitle = (TextView) rootView.findViewById(R.id.title_name);
		mTitle.setText("楼盘动态");
		// DynamicsLoadMoreListener's onStart reloads from the current cursor, and its onStop
		// fetches the items after the last one shown.
		listView.setOnRefreshListener(new DynamicsLoadMoreListener(this));
		// The adapter is built over the same dynamics list that the callbacks later replace.
		adapter = new CircleFeedAdapter(this, getActivity(), dynamics,
				dynamicActionListener, (ListView) listView.getRefreshableView());
		listView.setAdapter(adapter);
	}

	@Override
	public final void loadData() {
		String cache = CacheManager.get(this.getActivity()).getAsString(
				Constants.DYNAMIC_ALL);
		// A non-empty cache is shown at once and the progress view is hidden, so the list is
		// filled while the network request runs; a missing or empty cache leaves the progress
		// showing.
		if (!StringUtils.isEmpty(cache)) {
			hideProgress();
			dynamics = new Gson().fromJson(cache, DynamicWrapper.class)
					.getResponse();
			adapter.setDynamics(dynamics);
		}
		// Started in both cases, so cached data is always followed by a fresh request.
		new DynamicLoadThread(this).start();
	}

	/**
	 * No more pages, or a page failed to load: only the pull from the top, which reloads, stays.
	 */
	void stopLoadMore() {
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	void bindFocusListener() {
		rootView.findViewById(2131231050).setOnFocusChangeListener(new FocusVisibilityListener(this));
	}

	// Shows the delete menu, reusing the dialog already added under the "delete" tag
	void showDeleteMenu() {
		// Only a newly made dialog gets the menu items; it has one red entry whose name comes from
		// fragmentResources.
		ContactActionSheet dialog = (ContactActionSheet) getActivity().getSupportFragmentManager().findFragmentByTag("delete");
		if (dialog == null) {
			FragmentActivity fragmentActivity = getActivity();
			List<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> menuItem = new HashMap<String, String>();
			menuItem.put("id", String.valueOf(R.id.new_comment_btn_panel_delete_btn));
			menuItem.put("name", fragmentResources.getString(R.string.delete));
			menuItem.put("isRed", "true");
			menuItems.add(menuItem);
			dialog = ContactActionSheet.newInstance(fragmentActivity, menuItems, this);
		}
		// Shown under the same "delete" tag the lookup uses, so a later call finds this dialog.
		dialog.show(getActivity().getSupportFragmentManager(), "delete");
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// Deletes the item at selectedIndex by its KuaiXun id; entityCallback handles the result.
		case R.id.new_comment_btn_panel_delete_btn:
			ModelManager.getInstance().getGroupStore().deleteComment(activity, entityCallback,
					dynamics.get(selectedIndex).getKuaiXunId());
			break;
		default:
			break;
		}
	}
	
	/**
	 * Field initializers run when the fragment is constructed, so this is set before onClick can
	 * run, even though it is declared below it.
	 */
	Callback<EntityWrapper> entityCallback = new DeleteDynamicCallback2(this);
	
	@Override
	public final void onResume() {
		super.onResume();
		// Comments are fetched again on every resume, including the first one.
		new CommentFetchThread(this).start();
	}
}
