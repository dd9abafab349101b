/*
 * Home screen for the user's own second-hand listings. It shows the loading state, fetches login
 * information through MineHomeLoader, and routes clicks on the panel and shortcut entries to other
 * screens. showPublishPanel makes the panel visible and binds each entry to onClick. onClick
 * decides per entry from userId (the current city's id), accountType, publishState and esfPhone.
 * Where a path needs a bound phone and none is set, a dialog offers to bind one instead of opening
 * the screen.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.base.BaseLoadingActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.HashMap;

public class EsfMineHomeActivity extends BaseLoadingActivity implements
		View.OnClickListener {
	// 页头和发布面板
	RelativeLayout headerLayout;

	LinearLayout publishPanel;
	// 发布面板中的入口
	TextView publishText, hireText, historyText, robText;
	View shareView, pendingView;
	
	private Button backButton;

	private TextView titleView;
	
	// 当前城市 ID
	private int userId;
	// 当前 activity
	Activity activity;
	protected int realtorType;
	/**
	 * In city 4, the value 1 marks an opened account for accountType 3; any other value sends type
	 * 3 to the "0" publish mode or the hotline dialog.
	 */
	protected int publishState;
	/**
	 * In city 4, onClick acts on accountType 3, 2 or 0 and does nothing for other values; 3 also
	 * changes the rob entry's label.
	 */
	protected int accountType;
	protected String userName;
	// 传递的参数
	HashMap<String, Integer> integerParams = new HashMap<>();
	// 传递的参数
	HashMap<String, String> stringParams = new HashMap<>();
	// 获取接口的返回值
	protected EsfLoginWrapper loginInfo;
	/**
	 * Null or empty means no bound phone; the publish entry refills it from EsfSharedPreUtils
	 * before checking.
	 */
	protected String esfPhone;
	// 获取登录中间信息
	private PagedApiTask<EsfLoginWrapper> loginLoader;

	// 登录中间信息回调
	private Callback<EsfLoginWrapper> loginCallback = new LoginStatusCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(2130903443);

		initViews();
		// The loading state goes up before the login request starts in loadLoginInfo.
		showLoading();
		// 返回按钮
		backButton = (Button) findViewById(2131230769);
		backButton.setOnClickListener(this);
		// 标题文本
		titleView = (TextView) findViewById(2131230767);
		titleView.setText("我的二手房");
		headerLayout = (RelativeLayout) findViewById(2131232970);
		// Read before the request starts; onClick branches on it for every publish and hire click.
		userId = ModelManager.getInstance().getMessageStore()
				.getCurrentCity().getId();
		loadLoginInfo(activity, loginCallback);
	}

	// 显示发布面板并绑定点击事件
	static void showPublishPanel(EsfMineHomeActivity activity) {
		// Uses headerLayout, so onCreate must have run first; every listener added here is this
		// activity's onClick.
		activity.findViewById(2131230821).setOnClickListener(activity);
		activity.findViewById(2131230820).setOnClickListener(activity);
		activity.publishPanel = (LinearLayout) activity.findViewById(2131232971);
		activity.publishPanel.setVisibility(View.VISIBLE);
		activity.headerLayout.setClickable(false);
		activity.publishText = (TextView) activity.findViewById(2131232972);
		activity.hireText = (TextView) activity.findViewById(2131232973);
		activity.robText = (TextView) activity.findViewById(2131233136);
		activity.historyText = (TextView) activity.findViewById(2131232977);
		activity.publishText.setOnClickListener(activity);
		activity.hireText.setOnClickListener(activity);
		activity.historyText.setOnClickListener(activity);
		activity.robText.setOnClickListener(activity);
		activity.shareView = activity.findViewById(2131232975);
		activity.pendingView = activity.findViewById(2131232976);
		activity.shareView.setOnClickListener(activity);
		activity.pendingView.setOnClickListener(activity);
		// Type 3 accounts get the alternative label; the rob entry in onClick sets the same label
		// again for them.
		if (activity.accountType == 3) {
			activity.robText.setText(R.string.wthouse_text7);
		}
	}

	// 获取登录中间信息
	private void loadLoginInfo(Activity activity,
			Callback<EsfLoginWrapper> callback) {
		loginLoader = new MineHomeLoader(this, activity, callback, activity);
		loginLoader.execute(new Void[0]);
	}

	// 按钮点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case 2131230769:
			onBackPressed();

			break;
		case 2131230820: // the first shortcut showPublishPanel listens on, 关注的房源 (lay_shortcut_first in CzfMineHomeActivity)
		case 2131230817:
			startActivity(new Intent(this, AttentionHouseActivity.class));
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		case 2131230821: // the second shortcut showPublishPanel listens on, 浏览记录
		case 2131232977: // historyText, the 浏览记录 entry showPublishPanel listens on
		case 2131230824:
			DetailInfoHistoryActivity.start(this);
			break;
		case 2131232972:
			// Null or empty esfPhone is refilled from the stored value. It may still be empty
			// afterwards, and the checks below treat that as unbound.
			if ("".equals(esfPhone) || esfPhone == null) {
				esfPhone = EsfSharedPreUtils
						.createEsfPhone(activity).getEsfPhone();
			}
			// Example in city 4: accountType 3 launches with "1" when publishState is 1 and with
			// "0" otherwise, with no phone needed. Types 2 and 0 need a phone, and other types do
			// nothing. Outside city 4, only the phone decides.
			if (userId == 4) {
				if (accountType == 3) {
					if (publishState == 1) {
						EsfMinePublishManage.launch(activity, integerParams,
								stringParams, "1", 4);
					} else {
						EsfMinePublishManage.launch(activity, integerParams,
								stringParams, "0", 4);
					}
				} else if (accountType == 2 || accountType == 0) {
					if (esfPhone != null && !"".equals(esfPhone)) {
						EsfMinePublishManage.launch(activity, integerParams,
								stringParams, "0", 4);
					} else {
						showBindPhoneDialog();
					}
				}
			} else {
				// 绑定手机
				if (esfPhone != null && !"".equals(esfPhone)) {
					EsfMinePublishManage.launch(activity, integerParams,
							stringParams, "0", 4);
				} else {
					showBindPhoneDialog();
				}
			}
			break;
		case 2131232973:
			// Same routing as publishing, but this case does not refill esfPhone from storage
			// before checking it. For city 4, type 3 with publishState 1 starts
			// SingleHirePublishActivity with 1; any other state shows a hotline dialog.
			if (userId == 4) {
				if (accountType == 3) {
					if (publishState == 1) {
						SingleHirePublishActivity.start(activity, 1, 4, 0);
					} else {
						MessageDialog dialog = new AlertDialogBuilder(this)
								.setMessage("您暂未开通真实房源，请咨询客服：0000－0000000")
								.setPositiveButton("以后再说",
										new PublishDialogListener(this))
								.setNegativeButton("立即联系",
										new CallHotlineDialogListener(this))
								.create();

						dialog.setCancelable(true);
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
					}
				} else if (accountType == 2 || accountType == 0) {
					if (esfPhone != null && !"".equals(esfPhone)) {
						SingleHirePublishActivity.start(activity, 0, 4, 0);
					} else {
						showBindPhoneDialog();
					}
				}
			} else {
				if (esfPhone != null && !"".equals(esfPhone)) {
					SingleHirePublishActivity.start(activity, 0, 4, 0);
				} else {
					showBindPhoneDialog();
				}
			}
			break;
		case 2131233136:
			// Type 3 accounts go to RealtorRobHouseActivity and all others to WtMineHomeActivity,
			// both with 4.
			if (accountType == 3) {
				robText.setText(R.string.wthouse_text7);
				RealtorRobHouseActivity.start(this, 4);
			} else {
				WtMineHomeActivity.start(this, 4);
			}
			break;
		}
	}

	// 绑定手机
	private void showBindPhoneDialog() {
		// Both buttons get listeners built with this activity; the dialog also closes on back or a
		// touch outside it.
		MessageDialog dialog = new AlertDialogBuilder(this)
				.setMessage("发布房源需要绑定您的手机，以便看房用户联系您，请问是否立即绑定？")
				.setPositiveButton("以后再说",
						new CancelMineDialogListener(this))
				.setNegativeButton("立即绑定",
						new YanZhenMaDialogListener(this)).create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	// 关闭 activity
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs on every back exit, after super has finished the activity, so the stored phone is
		// reset each time the screen is left this way.
		EsfSharedPreUtils phoneUtils = EsfSharedPreUtils
				.createEsfPhone(EsfMineHomeActivity.this);
		phoneUtils.reSetEsfPhone();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);

	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, EsfMineHomeActivity.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	// 重新加载
	public void onReload(View view) {
		// Repeats the onCreate request with the same callback after putting the loading state up
		// again.
		showLoading();
		loadLoginInfo(activity, loginCallback);
	}
}
