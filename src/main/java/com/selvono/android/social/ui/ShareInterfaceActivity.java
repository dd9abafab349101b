/*
 * Shows a share composer. onCreate sets the title from the share type, loads the preview image,
 * shows the text, and wires cancel, send and a character-count watcher. shareType 3, 2 and 5 pick
 * a platform label. Type 11 is a send-to-friend mode that also reads user and group chat extras.
 * startShare and startShareWithContent build the intent and play a bottom-entering switch
 * animation; only the second passes ContentId and cnShareToType.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 分享模块
 */
public class ShareInterfaceActivity extends BaseActivity {

	private TextView titleText;
	private ImageView shareImage;
	private TextView contentText;
	private Button cancelButton, sendButton;
	EditText contentEdit;

	TextView counterText;
	int shareType;// 分享类型
	String imageUrl;
	String text;
	String link;
	String title;
	int targetSource;// 分享的来源
	String contentId;// 内容的id
	String cnShareToType;// 平台分享的类型值
	String userId;
	String userIcon;
	String userNickname;
	int groupChatId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shareinterface);

		titleText = (TextView) findViewById(R.id.share_interface_title);
		shareImage = (ImageView) findViewById(R.id.share_interface_image);
		contentText = (TextView) findViewById(R.id.share_interface_content);

		cancelButton = (Button) findViewById(R.id.share_interface_cancel);
		sendButton = (Button) findViewById(R.id.share_interface_send);
		contentEdit = (EditText) findViewById(R.id.share_interface_edit);
		counterText = (TextView) findViewById(R.id.share_interface_count);
		// The counter shows this text until the watcher sees an edit.
		counterText.setText("104");
		contentEdit.addTextChangedListener(new ShareInterfaceCountWatcher(this));

		Intent intent = getIntent();
		contentId = intent.getStringExtra("ContentId");
		cnShareToType = intent.getStringExtra("cnShareToType");
		shareType = intent.getIntExtra("ShareType", 0);
		imageUrl = intent.getStringExtra("ImageUrl");
		text = intent.getStringExtra("Text");
		link = intent.getStringExtra("Link");
		title = intent.getStringExtra("Title");
		targetSource = intent.getIntExtra("TargetSource", 0);
		// Any other value leaves the title as the layout sets it. That includes the default 0 for
		// a missing extra.
		if (shareType == 3) {
			titleText.setText("腾讯微博");
		} else if (shareType == 2) {
			titleText.setText("新浪微博");
		} else if (shareType == 5) {
			titleText.setText("人人网");
		} else if (shareType == 11) {// 发消息
			titleText.setText("发送给朋友");
			// Neither launcher in this class puts these user extras. For type 11 they must come
			// from another intent; otherwise they are null and the group chat id is 0.
			userId = intent.getStringExtra("UserId");
			userIcon = intent.getStringExtra("UserIcon");
			groupChatId = intent.getIntExtra("GroupChatId", 0);
			// ContentId is read again from the same intent, so it gets the same value as the
			// earlier read.
			contentId = intent.getStringExtra("ContentId");
			userNickname = intent.getStringExtra("UserNickname");
		}
		ImageLoader.getInstance().displayImage(imageUrl, shareImage);
		contentText.setText(text);
		cancelButton.setOnClickListener(new ShareInterfaceBackListener(this));
		sendButton.setOnClickListener(new ShareInterfaceSubmitListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
	}

	/**
	 * This launcher puts no ContentId or cnShareToType, so those fields read back as null in
	 * onCreate.
	 */
	public static void startShare(Activity activity, int shareType,
			String imageUrl, String text, String link, String title,
			int targetSource) {
		Intent intent = new Intent(activity, ShareInterfaceActivity.class);
		intent.putExtra("ShareType", shareType);
		intent.putExtra("ImageUrl", imageUrl);
		intent.putExtra("Text", text);
		intent.putExtra("Link", link);
		intent.putExtra("Title", title);
		intent.putExtra("TargetSource", targetSource);
		activity.startActivity(intent);
		// The switch animation is applied to the calling activity right after startActivity.
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
	}

	public static void startShareWithContent(Activity activity, int shareType,
			String imageUrl, String text,String contentId, String link, String title,
			int targetSource, String cnShareToType) {
		Intent intent = new Intent(activity, ShareInterfaceActivity.class);
		intent.putExtra("ContentId", contentId);
		intent.putExtra("cnShareToType", cnShareToType);
		intent.putExtra("ShareType", shareType);
		intent.putExtra("ImageUrl", imageUrl);
		intent.putExtra("Text", text);
		intent.putExtra("Link", link);
		intent.putExtra("Title", title);
		intent.putExtra("TargetSource", targetSource);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
	}

}
