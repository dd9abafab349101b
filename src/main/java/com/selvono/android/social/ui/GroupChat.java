/*
 * Lists the user's group chats from the local notice store, with a search box as the list header
 * and a count as the footer. onCreate loads the chats, names unnamed ones after their members,
 * fills GroupChatListAdapter2 and then calls refreshViews. The static helpers addGroupChats and
 * bindGroupChatView take the activity explicitly and work on its adapter and image options.
 * refreshViews reads searchMode to choose between showing the clear button and showing the count.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupChat extends BaseActivity implements View.OnClickListener {
	/**
	 * Snapshot of all group chats taken from the notice store in onCreate; the adapter is filled
	 * from it one item at a time.
	 */
	List<com.selvono.android.social.model.entity.GroupChat> groupChats;

	GroupChatListAdapter2 chatAdapter;

	private TextView backButton;

	private TextView titleView;

	private ImageView addButton;

	private ListView chatListView;

	private TextView emptyView;

	private ImageView clearButton;

	EditText searchEdit;

	private TextView countView;

	/**
	 * Used by bindGroupChatView for every row's avatar: a stub image while loading, for empty URIs
	 * and on failure, RGB_565 bitmaps, exact scaling, 6-pixel rounded corners and disc caching.
	 */
	DisplayImageOptions imageOptions;

	/**
	 * Both listeners are built during field initialisation, before onCreate runs, and are attached
	 * to the views in onCreate.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new GroupChatItemClickListener2(
			this);

	private TextWatcher textWatcher = new GroupChatSearchWatcher2(this);

	/**
	 * When true, refreshViews shows the clear button and hides the count footer.
	 */
	boolean searchMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_list);
		backButton = (TextView) findViewById(R.id.btTitleBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tvTitleText);
		titleView.setText("群聊");
		addButton = (ImageView) findViewById(R.id.ivTitleBtnRigh);
		addButton.setOnClickListener(this);
		addButton.setVisibility(View.VISIBLE);
		addButton.setImageResource(R.drawable.titlebar_group_creat_normal);

		LayoutInflater inflater = getLayoutInflater();

		// The header is inflated without a parent and then attached with addHeaderView, so it
		// scrolls together with the rows.
		RelativeLayout header = (RelativeLayout) inflater.inflate(
				R.layout.group_chat_header, null, false);

		searchEdit = (EditText) header.findViewById(R.id.search);
		searchEdit.setHint("搜索");
		searchEdit.addTextChangedListener(textWatcher);
		clearButton = (ImageView) header.findViewById(R.id.clear);
		clearButton.setOnClickListener(this);

		FrameLayout footer = (FrameLayout) inflater.inflate(
				R.layout.house_footer, null, false);
		countView = (TextView) footer.findViewById(R.id.mount);

		chatAdapter = new GroupChatListAdapter2(this, this);

		chatListView = (ListView) findViewById(R.id.chat_list);
		chatListView.setVerticalScrollBarEnabled(true);
		// The header and footer are added before setAdapter, which older ListView versions
		// require.
		chatListView.addHeaderView(header);
		// Passing false makes the count footer unselectable, so taps on it are not delivered as
		// item clicks.
		chatListView.addFooterView(footer, null, false);
		chatListView.setAdapter(chatAdapter);
		chatListView.setOnItemClickListener(itemClickListener);

		emptyView = (TextView) findViewById(R.id.empty);

		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_stub)
				.showImageOnFail(R.drawable.ic_stub)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc().build();
		groupChats = ModelManager.getInstance().getNoticeStore().getAllGroupChats();
		// A null or empty list shows the empty view and leaves the adapter empty. refreshViews
		// still runs, so the footer reads "0个群聊".
		if (groupChats!= null && groupChats.size() != 0) {
			emptyView.setVisibility(View.GONE);
			for (com.selvono.android.social.model.entity.GroupChat groupChat : groupChats) {
				// unnamed groups are named after their members
				if (groupChat.getGroupName() == null
						|| "".equals(groupChat.getGroupName())) {
					// Joins member nick names with "、". For example, members A, B and C give
					// "A、B、C". The result is written back into the entity with setGroupName.
					StringBuilder name = new StringBuilder();
					for (GroupUser groupUser : groupChat.getGroupUsers()) {
						if(name.length()!=0){
							name.append("、");
						}
						name.append(groupUser.getNickName());
					}
					groupChat.setGroupName(name.toString());
				}
				chatAdapter.add(groupChat);
			}
		} else
			emptyView.setVisibility(View.VISIBLE);
		refreshViews();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btTitleBack:
			finish();
			break;
		case R.id.clear: // 清除按钮
			searchEdit.setText("");
			break;
		case R.id.ivTitleBtnRigh:
			// There is no break here, so control falls into default, which only breaks.
			startActivity(new Intent(this, SelectContactsForGroupChat.class));
		default:
			break;
		}
	}

	/**
	 * Appends to the adapter without notifying it and without naming unnamed groups. The list and
	 * the count change on screen only after refreshViews runs. Null or empty input does nothing.
	 */
	static void addGroupChats(GroupChat activity,
			List<com.selvono.android.social.model.entity.GroupChat> chats) {
		if (chats != null && chats.size() != 0) {
			for (com.selvono.android.social.model.entity.GroupChat groupChat : chats) {
				activity.chatAdapter.add(groupChat);
			}
		}
	}

	/**
	 * Notifies the adapter first so the count reflects its current items. For example, 3 items
	 * give "3个群聊". The count comes from chatAdapter, so it does not include the header or footer
	 * views.
	 */
	final void refreshViews() {
		chatAdapter.notifyDataSetChanged();
		// 维护计数\清空显示
		if (searchMode) {
			clearButton.setVisibility(View.VISIBLE);
			countView.setVisibility(View.GONE);
		} else {
			clearButton.setVisibility(View.GONE);
			countView.setVisibility(View.VISIBLE);
			countView.setText(chatAdapter.getCount() + "个群聊");
		}
	}

	/**
	 * Hides the section, detail, status and check parts before anything else, so whatever an
	 * earlier bind of this holder left visible is hidden again.
	 */
	static void bindGroupChatView(GroupChat activity, int position,
			GroupChatViewHolder2 holder) {
		holder.sectionLayout.setVisibility(View.GONE);
		holder.detailView.setVisibility(View.GONE);
		holder.statusView.setVisibility(View.GONE);
		holder.checkView.setVisibility(View.GONE);
		// the first row carries the section title
		if (position == 0) {
			holder.sectionLayout.setVisibility(View.VISIBLE);
			holder.sectionTitle.setText("群聊");
		}
		com.selvono.android.social.model.entity.GroupChat item = activity.chatAdapter
				.getItem(position);
		// Collects each member's small icon URL, in member order, as pieces for one combined
		// avatar.
		List<String> iconUrls = new ArrayList<String>();
		for (GroupUser groupUser : item.getGroupUsers()) {
			iconUrls.add(UIHelper.getSmallUrl(groupUser.getIcon(), true));
		}
		// the combined member avatar is cached per group and member count
		String cacheKey = String.valueOf(item.getGroupId()) + "_"
				+ iconUrls.size();
		// The combined avatar is drawn at 60 by 60 into iconView with the shared imageOptions.
		UIHelper.displayPiecer(ImageLoader.getInstance(), cacheKey, holder.iconView, 60,
				60, iconUrls, activity.imageOptions, null, 1001);
		holder.nameView.setText(item.getGroupName());
	}
}
