/*
 * Shows one points rule passed as the "jifenRules" extra. It displays the rule's points, the done
 * count over the daily times, the remaining count, the name, and a numbered requirement list
 * rendered from HTML. No setContentView appears here; getLayoutId gives the base class the layout
 * id. What the action button does depends on the rule's name string. The sign-in rule checks and
 * then may submit; the other names open the profile, house-viewing or invite-code screens, or
 * fetch an invite code.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.entity.JiFenRule;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class ActivityMineInfo extends MBaseFragmentActivity implements
		View.OnClickListener {

	private TextView jfenText;
	private TextView timesText;
	private TextView descriptionText;
	private Button backButton;
	private View completedView;
	private TextView nameText;
	private TextView remainText;
	private JiFenRule rule;
	Button actionButton2;
	int signCount;
	public String ruleDescription;
	public String ruleName;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkNetwork();
		Intent intent = getIntent();
		// rule is dereferenced straight away, so callers must use start() with a non-null rule.
		rule = (JiFenRule) intent.getSerializableExtra("jifenRules");
		completedView = findViewById(R.id.text_completed);
		jfenText = (TextView) findViewById(R.id.text_info_score);
		timesText = (TextView) findViewById(R.id.text_times);
		remainText = (TextView) findViewById(R.id.text_remain);
		descriptionText = (TextView) findViewById(R.id.text_info_description);
		backButton = (Button) findViewById(R.id.title_left_btn);
		nameText = (TextView) findViewById(R.id.text_info_title);

		backButton.setOnClickListener(this);
		actionButton2 = (Button) findViewById(R.id.button_action_2);
		actionButton2.setOnClickListener(this);
		// 打开个人签到
		if (rule.getName().equals("每日签到")) {
			// For the sign-in rule a check starts as soon as the page opens; the boolean it
			// returns is ignored here.
			startSign();
		}
		if (rule.getName().equals("分享")
				|| rule.getName().equals("发贴/写点评/答提问")) {
			// INVISIBLE hides the completed marker but keeps its space in the layout.
			completedView.setVisibility(View.INVISIBLE);
		}

		jfenText.setText(rule.getJFenShu() + "");
		// For 1 done out of 3 per day this shows "1/3", and 2 is formatted into
		// R.string.remain_times. The difference is used as it is.
		timesText.setText(rule.getComplateNum() + "/" + rule.getTimesEachDay());
		remainText.setText(String.format(
				getResources().getString(R.string.remain_times),
				rule.getTimesEachDay() - rule.getComplateNum()));
		String description = rule.getDescription();
		// Numbering starts at 2 because the prefix already holds the red "1、". Each semicolon
		// stays in the text and is followed by a break and the next red number. For "a;b" the
		// result is the header with 1, then "a;", a break, red 2, then "b".
		int startNum = 2;
		char[] sdes = description.toCharArray();
		String rDescription = "<font color='red'>要求:<br>1、</font>";
		for (int i = 0; i < sdes.length; i++) {
			if (';' == sdes[i]) {
				rDescription += sdes[i] + "<br>" + "<font color='red'>"
						+ startNum + "、</font>";
				startNum += 1;
			} else {
				rDescription += sdes[i];
			}
		}
		// Html.fromHtml turns the font and br tags into styled text for the TextView.
		descriptionText.setText(Html.fromHtml(rDescription));
		nameText.setText(rule.getName());
		ruleName = rule.getName();
		actionButton2.setText(ruleName);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_jifen_info;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public final void reload() {

	}

	public static void start(Activity activity, JiFenRule rule) {
		Intent intent = new Intent(activity, ActivityMineInfo.class);
		intent.putExtra("jifenRules", rule);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			onBackPressed();
			break;
		case R.id.button_action_2:
			if (rule.getName().equals("每日签到")) {
				// startSign returns from signCount as held when it is called, so a submission goes
				// out whenever that value is zero or less. The check that startSign also fires
				// reports separately to StartSignCallback.
				if (!startSign()) {
					SignInListener listener = new SignInListener(this);
					ModelManager.getInstance().getMessageStore()
							.submitSignature(this, listener, 1);
				}
			} else if (rule.getName().equals("完善个人资料")) {
				Intent intent = new Intent(this, PersonalInfoActivity2.class);
				startActivity(intent);
			} else if (rule.getName().equals("看房报名")) {
				SeeHouseActivity.launch(this);
			} else if (rule.getName().equals("邀请好友送积分")) {
				// Resets the values held by JiFenData through its static setter before the invite
				// code is requested.
				JiFenData.setJiFenData(0, "", 0, 0);
				InviteCodeCallback back = new InviteCodeCallback(this);
				ModelManager.getInstance().getMessageStore()
						.fetchInviteCode(this, back);
			} else if (rule.getName().equals("输入邀请码")) {
				Intent intent = new Intent(this, VerifyInviteCodeActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	boolean actionPending = false;

	/**
	 * Shows the loading state and sets actionPending, then sends the sign-in check with
	 * StartSignCallback. The boolean it returns comes from signCount at that moment, not from the
	 * check it has just sent.
	 */
	public final boolean startSign() {
		showLoading();
		actionPending = true;
		StartSignCallback callback = new StartSignCallback(this);
		ModelManager.getInstance().getMessageStore()
				.checkSignature(this, callback, 1);
		return signCount > 0;
	}

	// Shows the invite popup anchored to the page root.
	static void showInvitePopup(ActivityMineInfo info, String title,
			String content, String summary) {
		View anchor = info.findViewById(2131232218);
		// summary is passed before content, the reverse of this method's own parameter order, and
		// the popup is built on the base class's activity field.
		UIHelper.invitePopup(info.activity, anchor, title, summary, content,
				"http://www.download.example/down.html", 0);
	}
}
