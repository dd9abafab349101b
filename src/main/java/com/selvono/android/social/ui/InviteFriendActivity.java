/*
 * Lets the user share an own invite code over SMS, email, WeChat, QQ, Weibo or face to face, and
 * submit someone else's 10-character code. onCreate wires every option to the single onClick,
 * registers a pre-draw listener on the title and asks the message store for the user's code. The
 * fetch result comes back through a callback object holding this activity. Most share options
 * check inviteCode before doing anything; face to face does not.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class InviteFriendActivity extends Activity implements View.OnClickListener {
	private TextView backButton;

	private LinearLayout smsLayout;
	private LinearLayout emailLayout;
	private LinearLayout wechatLayout;
	private LinearLayout qqLayout;
	private LinearLayout weiboLayout;
	private LinearLayout faceLayout;

	private RelativeLayout bottomLayout;

	TextView titleText;
	View contentView;

	private EditText inviteCodeInput;
	private Button submitButton;

	/**
	 * Appended to every share message. While it is still empty, no share starts.
	 */
	String inviteCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_friend);
		
		titleText = (TextView) findViewById(R.id.invite_title);
		contentView = findViewById(R.id.content_layout);
		titleText.getViewTreeObserver().addOnPreDrawListener(new InviteFriendPreDrawListener(this));

		backButton = (TextView) findViewById(R.id.invite_friend_back);
		backButton.setOnClickListener(this);

		inviteCodeInput = (EditText) findViewById(R.id.invite_code_input);
		submitButton = (Button) findViewById(R.id.invite_submit);
		submitButton.setOnClickListener(this);

		smsLayout = (LinearLayout) findViewById(R.id.sms_layout);
		smsLayout.setOnClickListener(this);
		emailLayout = (LinearLayout) findViewById(R.id.email_layout);
		emailLayout.setOnClickListener(this);
		wechatLayout = (LinearLayout) findViewById(R.id.wechat_layout);
		wechatLayout.setOnClickListener(this);
		qqLayout = (LinearLayout) findViewById(R.id.qq_layout);
		qqLayout.setOnClickListener(this);
		weiboLayout = (LinearLayout) findViewById(R.id.weibo_layout);
		weiboLayout.setOnClickListener(this);
		faceLayout = (LinearLayout) findViewById(R.id.face_to_face_layout);
		faceLayout.setOnClickListener(this);
		
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
		bottomLayout.setOnClickListener(this);

		// This fetch runs on every create with no login check, and uses the verify callback.
		ModelManager.getInstance().getMessageStore().fetchInviteCode(this, new InviteFriendVerifyCallback(this));
	}

	public static void launchInvite(Activity activity) {
		Intent it = new Intent(activity,InviteFriendActivity.class);
		activity.startActivity(it);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View view) {
		// All clickable views share this handler; ids not listed fall to the empty default.
		switch (view.getId()) {
		case R.id.invite_friend_back: {
			onBackPressed();
		}
			break;
		case R.id.invite_submit: {
			// 提交
			String inviteCode = inviteCodeInput.getText().toString();
			// This local shadows the inviteCode field: it is the typed code, not the user's own
			// code.
			if (TextUtils.isEmpty(inviteCode)) {
				Toast.makeText(this, "邀请码不能为空，请重试", Toast.LENGTH_SHORT).show();
			} else if (inviteCode.length() != 10) {
				// Shown for any non-empty length other than 10 Java chars; content is not checked,
				// so "ABCDEFGHIJ" goes on to the server check.
				Toast.makeText(this, "请输入正确的邀请码，邀请码为10位", Toast.LENGTH_SHORT).show();
			} else {
				ModelManager.getInstance().getMessageStore().verifyInviteCode(this, new InviteFriendSubmitCallback(this), inviteCode);
			}
		}
			break;
		case R.id.sms_layout: {
			// 短信
			shareInvite(8);
		}
			break;
		case R.id.email_layout: {
			// 邮箱
			shareInvite(4);
		}
			break;
		// WeChat skips shareInvite: it repeats the empty check and opens ShareInterfaceActivity
		// with type 2, a link and a title, where the other channels pass null for both.
		case R.id.wechat_layout: {
			// 微信
			if (TextUtils.isEmpty(inviteCode)) {
				Toast.makeText(this, "邀请码获取中，请稍后重试", Toast.LENGTH_SHORT).show();
				// Leaves the switch, so no share screen opens.
				break;
			}
			ShareInterfaceActivity.startShare(this, 2, Constants.IMAGEURL,
					"大家一起来用楼吧，这是我的邀请码：" + inviteCode, "http://www.homeshare.example/", "楼吧", 0);
		}
			break;
		case R.id.qq_layout: {
			// QQ
			shareInvite(9);
		}
			break;
		case R.id.weibo_layout: {
			// 微博
			shareInvite(7);
		}
			break;
		// Face to face needs no fetched code, unlike the other share options.
		case R.id.face_to_face_layout: {
			// 当面推荐
			FaceInviteActivity.start(this);
		}
			break;
		case R.id.bottom_layout: {
			// Fetch runs only when redirectIfNotLoggedIn returns false, and its result goes to a
			// generate callback instead of the verify callback used in onCreate.
			if (!UiUtils.redirectIfNotLoggedIn(this)) {
				ModelManager.getInstance().getMessageStore().fetchInviteCode(this, new InviteFriendGenerateCallback(this));
			}
		}
			break;
		default: {

		}
			break;
		}
	}

	private void shareInvite(int type) {
		// A null or empty code shows the wait toast and returns before anything reaches the data
		// cache.
		if (TextUtils.isEmpty(inviteCode)) {
			Toast.makeText(this, "邀请码获取中，请稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the type differs between channels; the image URL and message text are shared, and
		// the link and title are null.
		ModelManager.getInstance().getDataCache()
				.share(this, type, Constants.IMAGEURL, "大家一起来用楼吧，这是我的邀请码：" + inviteCode, null, null, 0);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Applied after super finishes the activity; the right push mirrors launchInvite's left
		// push.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
}
