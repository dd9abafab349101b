package com.selvono.android.social.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;

public final class FragmentNavDiscover2 extends Fragment {
	private FragmentActivity activity;
	private View rootView;
	private View.OnClickListener clickListener;

	private TextView titleView;
	private TextView nearbyView, forumView;
	private View scanView, groupView, peopleView, favoritesView;
	private TextView locationView;

	private TextView shopView;
	private TextView vipView;
	private TextView vipBadgeView;
	private TextView cityView;

	static Handler handler;
	int unreadCount;

	TextView unreadBadge;
	TextView unreadBadge2;
	TextView greetBadge;
	int greetCount;

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_nav_discover2,
				container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.activity = getActivity();
		this.rootView = getView();

		this.titleView = ((TextView) this.rootView
				.findViewById(R.id.txt_title));
		this.titleView.setText(R.string.main_footer_discover2);

		this.forumView = ((TextView) this.rootView
				.findViewById(R.id.tv_module_nearby));
		this.groupView = this.rootView.findViewById(R.id.rl_module_group);
		this.scanView = this.rootView.findViewById(R.id.rl_module_scan);
		this.peopleView = this.rootView.findViewById(R.id.rl_module_people);

		this.cityView = ((TextView) this.rootView
				.findViewById(R.id.txtCityForum));

		this.shopView = ((TextView) this.rootView.findViewById(R.id.txtShop));

		this.vipView = ((TextView) this.rootView.findViewById(R.id.txtFunnyVip));
		this.locationView = ((TextView) this.rootView
				.findViewById(R.id.txtLocation));
		this.vipBadgeView = ((TextView) this.rootView
				.findViewById(R.id.txtFunnyVipTag));
		// 未登录或非会员时隐藏会员标识
		if (ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID() == null
				|| ModelManager.getInstance().getAlbumStore().getCurrentUser().getIsVip() == false) {
			this.vipBadgeView.setVisibility(View.GONE);
		}

		this.favoritesView = this.rootView.findViewById(R.id.rl_favorites);
		this.nearbyView = ((TextView) this.rootView
				.findViewById(R.id.txt_favorites));

		this.unreadBadge = ((TextView) this.rootView
				.findViewById(R.id.txt_unread_badge));

		this.greetBadge = ((TextView) this.rootView
				.findViewById(R.id.txt_greet_badge));

		this.unreadBadge2 = ((TextView) this.activity
				.findViewById(R.id.txt_city));

		this.shopView.setOnClickListener(this.clickListener);
		this.vipView.setOnClickListener(this.clickListener);
		this.locationView.setOnClickListener(this.clickListener);

		this.scanView.setOnClickListener(this.clickListener);
		this.forumView.setOnClickListener(this.clickListener);
		this.groupView.setOnClickListener(this.clickListener);
		this.peopleView.setOnClickListener(this.clickListener);

		this.favoritesView.setOnClickListener(this.clickListener);
		this.cityView.setOnClickListener(this.clickListener);
		this.vipBadgeView.setOnClickListener(this.clickListener);

		City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
		this.cityView.setText(city.getName() + "论坛");

		handler = new DiscoverMessageHandler2(this);
	}

	@Override
	public final void onResume() {
		this.unreadCount = ModelManager.getInstance().getCacheStore()
				.getUnreadChats("ACTION_NAME_IM_SAY_HELLO").size();
		if (unreadCount > 0) {
			this.unreadBadge.setVisibility(View.VISIBLE);
			this.unreadBadge2.setVisibility(View.VISIBLE);
			this.unreadBadge.setText(new StringBuilder(
					String.valueOf(unreadCount)).toString());
			this.unreadBadge2.setText(new StringBuilder(
					String.valueOf(unreadCount)).toString());
		} else {
			this.unreadBadge.setVisibility(View.GONE);
			this.unreadBadge2.setVisibility(View.GONE);
		}
		// 没有有效位置（0,0 或 -1,-1）时隐藏
		if ((ModelManager.getInstance().getAlbumStore().getCurrentUser().getLat() == 0.0D && ModelManager
				.getInstance().getAlbumStore().getCurrentUser().getLng() == 0.0D)
				|| (ModelManager.getInstance().getAlbumStore().getCurrentUser().getLat() == -1.0D && ModelManager
						.getInstance().getAlbumStore().getCurrentUser().getLng() == -1.0D))
			this.nearbyView.setVisibility(View.GONE);
		else
			this.nearbyView.setVisibility(View.VISIBLE);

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
				new Discover2HelloThread().start();
			}
		}
	}
}
