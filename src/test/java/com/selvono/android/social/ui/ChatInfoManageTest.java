package com.selvono.android.social.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.Backend;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job B5: from a group's info screen the member renames the group (the others see it) and reports it. */
@RunWith(RobolectricTestRunner.class)
public class ChatInfoManageTest {

	@Test
	public void aMemberRenamesAndReportsTheGroup() throws Exception {
		Backend.start();
		Context context = RuntimeEnvironment.getApplication();
		String li = Phones.token(context, "13800000002", "654321");
		String made = Phones.call(li, "http://api.example/API/V2/Chat/CreateGroup?UserIds=1001,1003");
		int group = Integer.parseInt(made.replaceAll("(?s).*\"GroupId\":(\\d+).*", "$1"));
		Phones.login("13800000001", "123456");
		int groupId = waitForGroup(group);

		Intent open = new Intent(context, ChatInfoActivity.class).putExtra("chatGroupId", groupId).putExtra("sessionId", 0);
		ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, open).setup().get();
		info.findViewById(R.id.group_name_row).performClick();
		Intent rename = shadowOf(info).getNextStartedActivity();
		GroupChatNickNameActivity name = Robolectric.buildActivity(GroupChatNickNameActivity.class, rename).setup().get();
		((EditText) name.findViewById(R.id.edit_group_simple_chat_title)).setText("看房小分队");
		name.findViewById(R.id.ivTitleBtnRigh).performClick();
		for (int i = 0; i < 300 && !name.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		String groups = Phones.call(li, "http://chat.example/API/V2/Chat/GroupList");
		assertTrue(groups, groups.contains("\"GroupName\":\"看房小分队\""));

		info.findViewById(R.id.report_text).performClick();
		ReportGroupChatActivity report = Robolectric.buildActivity(ReportGroupChatActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
		Dialog progress = report.progressDialog;
		report.findViewById(R.id.txtNavOperate).performClick();
		for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == progress; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		Dialog told = ShadowDialog.getLatestDialog();
		assertTrue(told.isShowing());
		assertTrue(texts(told.getWindow().getDecorView()).contains(context.getString(R.string.tips_complaint)));
	}

	static String texts(android.view.View view) {
		if (view instanceof android.widget.TextView) {
			return ((android.widget.TextView) view).getText() + "\n";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}

	/** The chat link brings the user's groups into the group store once the login is seen. */
	static int waitForGroup(int groupId) throws InterruptedException {
		for (int i = 0; i < 600 && ModelManager.getInstance().getNoticeStore().getGroupChat(groupId).getGroupId() != groupId; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		return ModelManager.getInstance().getNoticeStore().getGroupChat(groupId).getGroupId();
	}
}
