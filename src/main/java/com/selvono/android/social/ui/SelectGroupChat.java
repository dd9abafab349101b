/*
 * Shows every group chat in the local notice store so the user can pick one; clicks go to
 * GroupChatClickListener. onCreate loads the groups, gives any unnamed group a name built from its
 * members' nicknames, and adds each group to GroupChatListAdapter. bindGroupView then draws each
 * row with a combined avatar made from the members' icons.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupChat extends BaseActivity implements View.OnClickListener
{
	GroupChatListAdapter groupAdapter;
	DisplayImageOptions avatarOptions;
	private TextView backButton;
	private TextView titleView;
	private ListView groupList;
	
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		
		setContentView(R.layout.view_group_selector);

		backButton = (TextView) findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setText("选择群聊");
		
		groupAdapter = new GroupChatListAdapter(this, this);
		groupList = (ListView)findViewById(R.id.contact_list);
		groupList.setVerticalScrollBarEnabled(true);
		groupList.setAdapter(groupAdapter);
		groupList.setOnItemClickListener(itemClickListener);

		// Avatars are decoded as RGB_565 with 6-pixel rounded corners and cached on disc; the
		// default face image covers loading, empty URIs and failures.
		avatarOptions = new DisplayImageOptions.Builder()
		    .showStubImage(R.drawable.userface)
					.showImageForEmptyUri(R.drawable.userface)
					.showImageOnFail(R.drawable.userface)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
					.displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc()
					.build(); // 构建完成
		
		
		List<GroupChat> groups = ModelManager.getInstance().getNoticeStore().getAllGroupChats();
		// With no stored groups, onCreate returns early and leaves the list empty; the adapter and
		// the click listener are already attached.
		if(groups == null || groups.size() == 0)
		{
			return;
		}
		
		for(GroupChat group : groups)
		{
			// A null or empty name is replaced with the members' nicknames joined by "、"; for
			// members A, B and C the name becomes "A、B、C". The separator goes only between names
			// because it is added only once the builder is non-empty.
			if(group.getGroupName() == null || "".equals(group.getGroupName()))
			{
				StringBuilder builder = new StringBuilder();
				
				for(GroupUser mem : group.getGroupUsers())
				{
					if(builder.length() != 0)
					{
						builder.append("、");
					}
					builder.append(mem.getNickName());
				}
					
				group.setGroupName(builder.toString());
			}
			
			groupAdapter.add(group);
		}
	}

	
	private AdapterView.OnItemClickListener itemClickListener = new GroupChatClickListener(this);
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btnBack:
			{
				finish();
			}
			break;
		}
	}

	void bindGroupView(int position, GroupChatViewHolder holder)
	{
		// Content text, the unread mark and the section header are hidden on every bind because
		// rows here never use them and views are recycled.
		holder.sectionLayout.setVisibility(View.GONE);
		holder.contentText.setVisibility(View.GONE);
		holder.unreadView.setVisibility(View.GONE);
		GroupChat group = groupAdapter.getItem(position);
		// One small-icon URL per member, in member order, makes up the tiles of the combined
		// avatar.
		List<String> iconUrls = new ArrayList<String>();
		for(GroupUser mem : group.getGroupUsers())
		{
			iconUrls.add(UIHelper.getSmallUrl(mem.getIcon(), true));
		}
		// the combined avatar is keyed by group id and member count
		String pieceKey = new StringBuilder(String.valueOf(group.getGroupId())).append("_").append(iconUrls.size()).toString();
		UIHelper.displayPiecer(ImageLoader.getInstance(), pieceKey, holder.avatarImage, 60, 60, iconUrls, avatarOptions, null, 1001);
		holder.nameText.setText(group.getGroupName());
		// The name is limited to 10 ems of width.
		holder.nameText.setMaxEms(10);
		holder.indicatorView.setVisibility(View.VISIBLE);
		// The indicator's layout params are rebuilt on every bind: aligned right, centered
		// vertically, with a 10-pixel right margin.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 10, 0);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		holder.indicatorView.setLayoutParams(params);
	}
}
