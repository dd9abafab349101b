package com.selvono.android.social.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.StatisticsClickListener;

public final class FragmentNavDiscover extends Fragment {
	View rootView;
	FragmentActivity activity;
	Resources resources;
	StatisticsClickListener clickListener;
	int unreadCount;
	String greetText;

	static TextView countView;
	static Handler handler;

	TextView titleView, cityView;
	TextView hiddenBadgeView;
	TextView peopleView, nearbyView, favoritesView, forumView;
	private ImageButton scanButton;
	View scanView, groupView;

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_nav_discover,
				container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.resources = getResources();
		this.activity = getActivity();
		this.rootView = getView();
		this.titleView = ((TextView) this.rootView
				.findViewById(R.id.txt_title));
		this.hiddenBadgeView = ((TextView) this.rootView
				.findViewById(R.id.txt_tab_right));
		this.hiddenBadgeView.setVisibility(View.INVISIBLE);
		this.scanButton = ((ImageButton) this.rootView
				.findViewById(R.id.imgSearch));
		this.scanView = this.rootView.findViewById(R.id.rl_module_scan);
		this.nearbyView = ((TextView) this.rootView
				.findViewById(R.id.tv_module_nearby));
		this.peopleView = ((TextView) this.rootView
				.findViewById(R.id.tv_module_people));
		this.forumView = ((TextView) this.rootView
				.findViewById(R.id.tv_module_forum));
		this.groupView = this.rootView.findViewById(R.id.rl_module_group);
		this.titleView.setText(this.resources
				.getString(R.string.main_footer_discover));
		this.favoritesView = ((TextView) this.rootView
				.findViewById(R.id.txt_favorites));
		countView = ((TextView) this.rootView
				.findViewById(R.id.txt_unread_badge));
		cityView = ((TextView) this.activity.findViewById(R.id.txt_city));
		this.rootView.findViewById(R.id.tv_module_chat_history)
				.setOnClickListener(this.clickListener);
		this.rootView.findViewById(R.id.tv_module_greet)
				.setOnClickListener(this.clickListener);
		this.rootView.findViewById(R.id.tv_module_feedback)
				.setOnClickListener(this.clickListener);
		this.scanButton.setOnClickListener(this.clickListener);
		this.scanView.setOnClickListener(this.clickListener);
		this.nearbyView.setOnClickListener(this.clickListener);
		this.peopleView.setOnClickListener(this.clickListener);
		this.groupView.setOnClickListener(this.clickListener);
		this.forumView.setOnClickListener(this.clickListener);
		handler = new DiscoverMessageHandler(this);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
	}

	@Override
	public final void onResume() {
		new DiscoverUnreadThread(this).start();
		super.onResume();
	}

	/**
	 * 收到新的问候或提示广播时，启动后台线程
	 */
	public static class GreetReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("ACTION_NAME_IM_SAY_HELLO")
					|| intent.getAction().equals("ACTION_NAME_IM_PROMPT")) {
				new DiscoverHelloThread().start();
			}
		}
	}
}
