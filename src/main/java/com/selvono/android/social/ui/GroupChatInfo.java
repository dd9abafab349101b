/*
 * Shows a group chat's members in a grid, with a button that opens the chat itself. onCreate looks
 * up the group in the notice store using the "groupChatId" extra, which defaults to 0, and keeps
 * its member list. Tapping a member opens that member's detail screen. The send button finishes
 * this screen and opens ChatCommunicationActivity for the same group.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.widget.MyGridView;

import java.util.ArrayList;

public class GroupChatInfo extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private TextView backButton;

	private TextView titleView;

	private MyGridView memberGrid;

	private GroupMemberAdapter memberAdapter;

	/**
	 * onItemClick uses the clicked grid position directly as an index into this list.
	 */
	ArrayList<GroupUser> members;

	private Button chatButton;

	private int groupChatId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_info);
		groupChatId = getIntent().getIntExtra("groupChatId", 0);
		// onCreate dereferences the result when it reads the members, so the id must match a
		// stored group.
		com.selvono.android.social.model.entity.GroupChat group=ModelManager.getInstance().getNoticeStore().getGroupChat(groupChatId);

		backButton = (TextView) findViewById(R.id.btTitleBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tvTitleText);
		titleView.setText("详细资料");

		memberGrid = (MyGridView) findViewById(R.id.member_view);
		memberGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		memberGrid.setOnItemClickListener(this);

		memberAdapter = new GroupMemberAdapter(this, this);

		members = group.getGroupUsers();
		memberGrid.setAdapter(memberAdapter);

		chatButton = (Button) findViewById(R.id.bt_sendmessage);
		chatButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btTitleBack:
			finish();
			break;
		case R.id.bt_sendmessage:
			// finish runs before the chat is started, so this info screen is not left behind it;
			// the chat receives the same group id.
			finish();
			Intent intent = new Intent(this, ChatCommunicationActivity.class);
			intent.putExtra("groupChatId",groupChatId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GroupUser member = members.get(position);
		UserDetail userDetail = ModelManager.getInstance()
				.getSettingStore().findUser(member.getUserId());
		// When the setting store knows the user, its record is passed on unchanged. Otherwise a
		// detail is assembled from the member's id, user name, remark name, icon and nick name.
		if (userDetail == null) {
			userDetail = new UserDetail();
			userDetail.setUserID(member.getUserId());
			userDetail.setUserName(member.getUserName());
			userDetail.setRemarksName(member.getRemarkName());
			userDetail.setIcon(member.getIcon());
			userDetail.setNickName(member.getNickName());
			// Distance -1 and the friend flag are set only on the newly built detail.
			userDetail.setDistance(-1);
			userDetail.setIsFriends(false);
		}

		// The detail screen receives the user under "UserDetail" and the title "详细资料".
		Intent detailInfo = new Intent(this,NearBuyHousePersonInfoActivity.class);
		detailInfo.putExtra("UserDetail", userDetail);
		detailInfo.putExtra("title", "详细资料");
		startActivity(detailInfo);
	}
}
