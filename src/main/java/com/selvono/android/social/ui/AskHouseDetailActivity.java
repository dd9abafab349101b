/*
 * Shows one question and its date as a list header above its comments in a pull-to-refresh list,
 * loading the comments by dynamic id through the friend store. loadData lets only one load run at
 * a time: isLoading stays set until finishRefresh clears it. The refresh and last-item listeners
 * and the load callbacks all receive this activity. loadMore requests further comments only while
 * refreshing is false. A RESULT_OK from request 11000 reloads the list, and the publish button
 * opens the comment editor for this dynamic.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.ListViewData;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.CommentListAdapter;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Activity to display an ask record. The activity shoul be launched via the
 * static trigger method {@link #start(Activity, String, String, int)}.
 *
 */
public class AskHouseDetailActivity extends MBaseActivity {

	private View headerView;
	private TextView questionText, dateText;
	private String question;
	private int dynamicId;
	View stateLayout, emptyView, loadingView;
	private String date;
	private View publishButton;
	boolean isLoading;
	private int pageType = 2;
	/**
	 * Starts true, and loadMore sends no request while it stays true.
	 */
	boolean refreshing = true;
	PullToRefreshListView listView;

	ArrayList<Comment> comments;
	CommentListAdapter adapter;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_ask_head;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Bundle b = getIntent().getExtras();
		question = b.getString("question");
		date = b.getString("date");
		// Falls back to -1 when the extra is missing, and that value is passed unchanged to the
		// comment queries.
		dynamicId = getIntent().getIntExtra("dynamicid",-1);
		initViews();

		headerView = LayoutInflater.from(this).inflate(R.layout.item_ask_head,
				null);
		questionText = (TextView) headerView.findViewById(R.id.ask_head_title);
		dateText = (TextView) headerView.findViewById(R.id.ask_head_date);
		stateLayout = LayoutInflater.from(this).inflate(
				R.layout.layout_loadstate, null);
		emptyView = stateLayout.findViewById(R.id.loadstate_empty);
		loadingView = stateLayout.findViewById(R.id.loadstate_loading);

		setTexts(null, getEmptyText(),null);
		
		listView = (PullToRefreshListView) findViewById(R.id.ask_head_listview);
		
		ListViewData.setListViewData(listView, comments);
		
		publishButton = findViewById(R.id.publish_button);
		publishButton.setOnClickListener(this);

		adapter = new CommentListAdapter(activity, comments);
		listView.setOnRefreshListener(new AskHouseDetailRefreshListener(this));
		listView.setOnLastItemVisibleListener(new AskHouseDetailLoadMoreListener(this));
		listView.setAdapter(adapter);
		((ListView) listView.getRefreshableView()).addHeaderView(headerView);
		// A blank question or date leaves the header text as defined in the item layout.
		if(!UiUtils.isBlank(question))
		questionText.setText(question);
		if(!UiUtils.isBlank(date))
		dateText.setText(date);
		loadData();
	}

	final void loadData() {
		// While a load is in flight, further refresh or reload calls are dropped until
		// finishRefresh runs.
		if (isLoading) {
			return;
		}
		isLoading = true;

		// Show the loading dialog if the data isn't cached
		if (comments == null) {
			showLoading();
		}

		ModelManager
				.getInstance()
				.getFriendStore()
				.getAskComments(activity, new AskHouseDetailLoadCallback(this), dynamicId, pageType);
	}

	final void loadMore() {
		if (!refreshing) {
			ModelManager.getInstance().getFriendStore()
					.getMoreAskComments(activity, new AskHouseDetailMoreCallback(this));
		}
	}

	/**
	 * The extra keys must match those read in onCreate: "question", "date" and "dynamicid".
	 */
	public static void start(Activity activity, String question,
			String date, int dynamicId) {
		Intent intent = new Intent(activity, AskHouseDetailActivity.class);
		intent.putExtra("question", question);
		intent.putExtra("date", date);
		intent.putExtra("dynamicid",dynamicId);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.publish_button:
			// Requires a current user; its id goes to the publish screen together with this
			// dynamic id.
			PublishTextActivity.start(activity, dynamicId, ModelManager
					.getInstance().getAlbumStore().getCurrentUser()
					.getUserID());
			break;

		default:
			break;
		}
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public final void reload() {
		loadData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 11000 reloads on success; super still runs for every request code.
		switch (requestCode) {
		case 11000:
			if(resultCode == Activity.RESULT_OK){
				loadData();
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Ends a load: the next loadData may start.
	 */
	static void finishRefresh(AskHouseDetailActivity activity) {
		activity.isLoading = false;
	}
}
