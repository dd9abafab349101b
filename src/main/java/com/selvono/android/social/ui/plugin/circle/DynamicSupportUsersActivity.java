/*
 * Lists the users handed in through launch under the "SupportsUser" extra and shows their count in
 * the header. Pull-to-refresh is disabled, reload does nothing and loading is turned off, so the
 * list only ever shows the passed-in data.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

public class DynamicSupportUsersActivity extends MBaseActivity {

	private TextView countText;
	PullToRefreshListView listView;
	ArrayList<User> supportUsers;
	SupporterAdapter adapter;
	
	public static void launch(Activity activity, ArrayList<User> supportsUsers) {
		Intent intent = new Intent(activity, DynamicSupportUsersActivity.class);
		// The list travels in the intent as a serializable extra, so its elements must be
		// serializable.
		intent.putExtra("SupportsUser", supportsUsers);
		activity.startActivity(intent);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.plugin_support_list_activity;
	}

	@Override
	public final void reload() {
		
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		countText = (TextView) this.findViewById(R.id.head_title);
		listView = (PullToRefreshListView) this.findViewById(R.id.supporter_list);
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		
		supportUsers = (ArrayList<User>) this.getIntent().getSerializableExtra("SupportsUser");
		// If the extra is missing, neither the header text nor the adapter is set.
		if (supportUsers != null) {
			// The count is placed into the header text; for example, 3 users give "有3个人觉得很赞".
			countText.setText("有" + supportUsers.size() + "个人觉得很赞");
			adapter = new SupporterAdapter(this, supportUsers);
			
			ListView showlist = (ListView) listView.getRefreshableView();
			showlist.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		
	}
}
