/*
 * Shows a circle's dynamics in a pull-to-refresh list with an inline comment bar, and offers
 * share, copy, report and block actions on them. initViews wires everything together: the comment
 * bar and the adapter are both picked by listType, the pull listener reads listType, circleId and
 * the two list callbacks, and a broadcast receiver reloads the list after a message is sent. The
 * adapter and its delayed tasks write clickedPosition, commentUserId and selectedComment back into
 * this fragment and bind replies through replySender, so these fields act as shared state for the
 * comment in progress. initViews must run before handleMessage, which uses the adapter it creates,
 * and onDestroyView undoes its receiver registration.
 */
package com.selvono.android.social.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.ui.HouseDetail3Activity;
import com.selvono.android.social.ui.adapter.DynamicListAdapter4;
import com.selvono.android.social.ui.adapter.OnItemActionListener;
import com.selvono.android.social.ui.base.BaseFragmentWithLoading;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.TextSetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Class CircleDynamicFragment.
 */
@SuppressLint("ValidFragment")
public final class CircleDynamicFragment extends BaseFragmentWithLoading implements
		UIHelper.HMessage
{

		@Override
		public final void loadData()
		{
			// A new thread is started on each call, including each SEND_MESSAGE_SUCCESS broadcast
			// that sendReceiver gets.
			new DynamicLoadThread2(this).start();
		}

		@Override
		public void onDestroyView()
		{
			// This matches the registration at the end of initViews; Android throws
			// IllegalArgumentException when a receiver that is not registered is unregistered, so
			// this relies on initViews having run for this view.
			getActivity().unregisterReceiver(sendReceiver);
			super.onDestroyView();
		}

		/**
		 * Instantiates a new circle dynamic fragment.
		 *
		 * @param circleId the circle id
		 * @param listType the list type
		 * @param activity the activity
		 */
		public CircleDynamicFragment(final int circleId, final int listType,
				final HouseDetail3Activity activity)
		{
			// With a circle id of 0 every field keeps its default: circleId 0, listType -1 and
			// houseActivity null. The pull listener then matches no list type.
			if (circleId == 0)
				return;
			this.circleId = circleId;
			this.listType = listType;
			houseActivity = activity;
			return;
		}

		/**
		 * Inits the views.
		 */
		@Override
		public final void initViews()
		{
			// The share popup anchor and emptyView below are the same content_frame view;
			// emptyView is the view passed to both comment bar factories.
			sharePopupAnchor = rootView.findViewById(R.id.content_frame);
			// The chat gallery's back control (text_title) in this shared layout has no handler on these pages.
			rootView.findViewById(R.id.text_title).setVisibility(View.GONE);
			fragmentResources = getResources();
			// service is needed both by the comment bar built just below and by the pull listener
			// for list types 1 and 2.
			service = ModelManager.getInstance().getGroupStore();
			emptyView = rootView.findViewById(R.id.content_frame);
			// Only one of the two comment bars is created; for any listType other than 0,
			// replySender stays null, which is why hideCommentBox checks it. This branch must
			// agree with the adapter choice below, because CircleCommentAdapter's delayed tasks
			// bind replies to replySender.
			if (listType == 0)
				replySender = CommentFactory.getInstance().createViewCommentList(
						emptyView, service, commentCallback);
			else
				replySenderAlt = CommentFactory.getInstance().createNewestCommentList(
						emptyView, getActivity(), ModelManager.getInstance().getMessageStore(),
						newestCommentCallback);
			listView = (PullToRefreshListView) rootView.findViewById(R.id.web_content);
			// Both pull directions are enabled; DynamicListRefreshListener decides, per list type,
			// what each one requests.
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			// DynamicListRefreshListener.onStop rebuilds a label in this same format on each
			// reload.
			listView.setLastUpdatedLabel((new StringBuilder()).append("最近更新　")
					.append(DateUtils.now()).toString());
			TextSetter loadingText = listView.getLoadingLayoutProxy();
			loadingText.setSubtitle("上拉显示下10条");
			loadingText.setHint("正在载入...");
			loadingText.setButtonText("释放显示下10条");
			listView.setOnRefreshListener(new DynamicListRefreshListener(this));
			// listType 0 gets CircleCommentAdapter, whose item clicks start comments and replies
			// through replySender; any other value gets DynamicCommentListener.
			if (listType == 0)
				adapter = new CircleCommentAdapter(this, getActivity(), dynamics, itemListener,
						(ListView) listView.getRefreshableView());
			else
				adapter = new DynamicCommentListener(this, getActivity(), dynamics,
						itemListener, (ListView) listView.getRefreshableView());
			listView.setAdapter(adapter);
			// Messages sent through this handler come back to handleMessage on this fragment.
			handler = new UIHelper.IncomingHandler<UIHelper.HMessage>(this);
			// Four actions are registered, but SendSuccessReceiver reloads only on
			// SEND_MESSAGE_SUCCESS; the other three arrive and are ignored.
			IntentFilter filter = new IntentFilter();
			filter.addAction("SEND_MESSAGE_SUCCESS");
			filter.addAction("send_review_success");
			filter.addAction("send_trend_success");
			filter.addAction("send_dynamic_success");
			getActivity().registerReceiver(sendReceiver, filter);
		}

		/**
		 * Closes the comment bar before another comment or reply is started on it.
		 *
		 * @param fragment the fragment
		 */
		static void hideCommentBox(final CircleDynamicFragment fragment)
		{
			// replySender is null unless listType is 0, so for other lists this does nothing.
			if (fragment.replySender != null)
				fragment.replySender.reset();
		}

		/**
		 * Hides the tab bar while the comment input has focus.
		 *
		 * @param fragment the fragment
		 */
		static void bindCommentFocus(final CircleDynamicFragment fragment)
		{
			// setOnFocusChangeListener replaces any earlier listener, so calling this once per
			// comment does not stack listeners. R.id.et_cmt must exist in the root view.
			fragment.rootView.findViewById(R.id.et_cmt).setOnFocusChangeListener(
					new CommentFocusListener(fragment));
		}

		/**
		 * On share.
		 * @param position the param int
		 */
		public final void onShare(final int position)
		{
			// position must index into dynamics. houseActivity is null when the fragment was built
			// with circleId 0.
			Dynamic item = dynamics.get(position);
			UIHelper.showSharePopup2(houseActivity, sharePopupAnchor, "楼吧分享",
					item.getComment(), item.getLoupanImage(),
					item.getShareLink(), 0, true);
		}

		/**
		 * Show operate dialog.
		 *
		 * @param position the param int
		 */
		protected final void showOperateDialog(final int position)
		{
			// A sheet already held under the tag "operate" is reused as it is, together with the
			// ActionClickListener and position it was created with; a new one is built only when
			// none is found.
			ContactActionSheet sheet = (ContactActionSheet) getActivity()
					.getSupportFragmentManager().findFragmentByTag("operate");
			if (sheet == null)
			{
				FragmentActivity hostActivity = getActivity();
				List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
				HashMap<String, String> copyItem = new HashMap<String, String>();
				copyItem.put("id", String.valueOf(0));
				copyItem.put("name", getResources().getString(R.string.operate_copy));
				HashMap<String, String> reportItem = new HashMap<String, String>();
				reportItem.put("id", String.valueOf(1));
				reportItem.put("name", getResources().getString(R.string.operate_report));
				HashMap<String, String> deleteItem = new HashMap<String, String>();
				deleteItem.put("id", String.valueOf(2));
				deleteItem.put("name", getResources().getString(R.string.operate_delete));
				// The report item (id 1) is placed before the copy item (id 0), so list order and
				// id differ in this sheet.
				items.add(reportItem);
				items.add(copyItem);
				sheet = ContactActionSheet.newInstance(hostActivity,
						items, new ActionClickListener(this, position));
			}
			// Pending transactions run first so that isAdded reflects an earlier show that is not
			// yet committed; without this, a quick second call could add the same sheet twice.
			getActivity().getSupportFragmentManager().executePendingTransactions();
			if (!sheet.isAdded())
				sheet.show(getActivity().getSupportFragmentManager(),
						"operate");
		}

		/**
		 * Show menu dialog.
		 */
		protected final void showMenuDialog()
		{
			ContactActionSheet sheet = (ContactActionSheet) getActivity()
					.getSupportFragmentManager().findFragmentByTag("menu");
			if (sheet == null)
			{
				FragmentActivity hostActivity = getActivity();
				List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
				HashMap<String, String> postsItem = new HashMap<String, String>();
				postsItem.put("id", String.valueOf(0));
				postsItem.put("name", getResources().getString(R.string.menu_report_posts));
				HashMap<String, String> plotItem = new HashMap<String, String>();
				plotItem.put("id", String.valueOf(1));
				plotItem.put("name", getResources().getString(R.string.menu_report_posts_plot));
				HashMap<String, String> erroneousItem = new HashMap<String, String>();
				erroneousItem.put("id", String.valueOf(2));
				erroneousItem.put("name",
						getResources().getString(R.string.menu_report_posts_erroneous));
				HashMap<String, String> otherItem = new HashMap<String, String>();
				otherItem.put("id", String.valueOf(3));
				otherItem.put("name", getResources().getString(R.string.menu_report_posts_other));
				// Here the ids 0 to 3 follow list order, unlike the operate sheet.
				items.add(postsItem);
				items.add(plotItem);
				items.add(erroneousItem);
				items.add(otherItem);
				sheet = ContactActionSheet.newInstance(hostActivity, items,
						new ReportReasonClickListener(this));
			}
			getActivity().getSupportFragmentManager().executePendingTransactions();
			if (!sheet.isAdded())
				sheet.show(getActivity().getSupportFragmentManager(), "menu");
		}

		/**
		 * Reports the author of the dynamic at the given position.
		 *
		 * @param fragment the fragment
		 * @param position the position of the dynamic
		 * @param reason the report reason
		 */
		static void submitReport(final CircleDynamicFragment fragment, final int position,
				final String reason)
		{
			// The author's user id is parsed as an int, so an empty or non-numeric id throws
			// NumberFormatException before any request is made. The report goes out through the
			// group store's likeComment with that id and the reason, and ReportCallback gets the
			// outcome.
			Dynamic item = fragment.dynamics.get(position);
			ModelManager.getInstance().getGroupStore().likeComment(fragment.getActivity(),
					new ReportCallback(fragment), Integer.parseInt(item.getUserId()), reason);
		}

		@Override
		public final int getLayoutId()
		{
			return R.layout.activity_gallery;
		}

		/**
		 * On click.
		 *
		 * @param view the param view
		 */
		@Override
		public final void onClick(View view)
		{
			switch (view.getId())
			{
			case R.id.needBlock:
				// Only R.id.needBlock is handled. The current pageIndex is passed to blockUser
				// before it is reset to 0, so the request sees the old value.
				service.blockUser(getActivity(), deleteCallback, pageIndex);
				pageIndex = 0;
				break;
			}
		}

		@Override
		public final void handleMessage(final Message message)
		{
			// Only what 1 is handled. responseJson must hold the JSON before such a message is
			// sent; Gson returns null for a null string, and getResponse would then throw.
			if (message.what == 1)
			{
				hideProgress();
				DynamicWrapper wrapper = new Gson().fromJson(responseJson,
						DynamicWrapper.class);
				// The list is replaced, not filled, so anything holding the old list keeps stale
				// data. The adapter gets the new list through setDynamics, and
				// CircleCommentAdapter reads fragment.dynamics afresh on each click.
				dynamics = wrapper.getResponse();
				adapter.setDynamics(dynamics);
			}
		}

		/** The page index. */
		private int pageIndex;

		/** fragmentResources. */
		private Resources fragmentResources;

		/** sharePopupAnchor. */
		private View sharePopupAnchor;

		/** handler. */
		UIHelper.IncomingHandler<UIHelper.HMessage> handler;

		/** dynamic. */
		protected Dynamic dynamic;

		/** dataProvider. */
		HouseApi dataProvider;

		/** listView. */
		PullToRefreshListView listView;

		/** adapter. */
		DynamicListAdapter4 adapter;

		/** offset. */
		int offset;

		/** clickedPosition. */
		int clickedPosition;

		/** userId. */
		String userId;

		/** dialog. */
		Dialog dialog;

		/** service. */
		DynamicService service;

		/** replySender. */
		CommentInputBar<MutualCommentEntity> replySender;

		/** replySenderAlt. */
		CommentInputBar<MutualCommentEntity> replySenderAlt;

		/** emptyView. */
		private View emptyView;

		/** replyNickname. */
		String replyNickname;

		/** commentUserId. */
		String commentUserId;

		/** selectedComment. */
		Comment selectedComment;

		/** dynamics. */
		List<Dynamic> dynamics = new ArrayList<Dynamic>();

		/** The list type; 0 selects the circle's own list. */
		int listType = -1;

		/** responseJson. */
		String responseJson = null;

		/** sendReceiver. */
		BroadcastReceiver sendReceiver = new SendSuccessReceiver(this);

		/** loadMoreCallback. */
		Callback<DynamicWrapper> loadMoreCallback = new DynamicRefreshCallback2(this);

		/** refreshCallback. */
		Callback<DynamicWrapper> refreshCallback = new DynamicLoadMoreCallback2(this);

		/** commentCallback. */
		private Callback<CommentWrapper2> commentCallback = new CommentAddCallback(this);

		/** newestCommentCallback. */
		private Callback<CommentNewestBackWrapper> newestCommentCallback = new NewestCommentAddCallback(this);

		/** The item listener. */
		OnItemActionListener itemListener = new DynamicSelectListener(this);

		/** The delete callback. */
		private Callback<Void> deleteCallback = new CommentDeleteCallback(this);

		/** entityCallback. */
		Callback<EntityWrapper> entityCallback = new DynamicDeleteCallback(this);

		/** circleId. */
		int circleId;

		/** houseActivity. */
		private Activity houseActivity;
}
