/*
 * Runs the settings screen. onCreate reads the push-toggle state from the "contact" preferences,
 * binds the entries and starts a task whose result goes to loginCallback. onClick covers the
 * version check, cache clearing, the app introduction and two logout paths. tv_exit logs out
 * directly. tv_login_state, for a logged-in user, shows an action sheet whose red item carries
 * R.id.action_logout; that case resets the guidance flags before logging out. Each store call gets
 * the loading dialog shown before it, and onResume refreshes the login label every time the screen
 * returns.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.model.util.AppInfo;
import com.selvono.android.social.model.util.DeviceIds;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.AppUpdateChecker;
import com.selvono.android.social.ui.IntroduceActivity;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.ToggleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设置界面
 *
 */

public class NavSettingActivity extends BaseFragmentActivity implements View.OnClickListener {

	private TextView backView, titleView, clearCacheView;
	TextView logoutView, loginStateView;
	/** 常规设置的TextView*/
	TextView updateTipView, introduceView, versionCheckView;
	RelativeLayout toggleRow;
	ToggleView pushToggle;

	Activity activity;
	/** 处于登录的用户*/
	EsfLoginWrapper loginUser;
	private PagedApiTask<EsfLoginWrapper> loginTask;
	/**
	 * Editor over the "contact" file, created once in onCreate and kept in a field.
	 */
	SharedPreferences.Editor prefsEditor;
	Dialog loadingDialog = null;
	/** 获取登录信息的回调*/
	private Callback<EsfLoginWrapper > loginCallback = new NavSettingPhoneCallback(this);
	/** 配置文件*/
	private SharedPreferences settingsPrefs;

	String channel, platform, deviceId;
	City currentCity;
	int currentCityId;
	MessageDialog cacheDialog;
	String cachedVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		//获取配置
		settingsPrefs = getSharedPreferences("contact", Context.MODE_PRIVATE);
		prefsEditor = settingsPrefs.edit();

		channel = "C";
		platform = "Android";
		deviceId = DeviceIds.getDeviceId2(activity);
		// currentCity is dereferenced at once, so the message store must already hold a current
		// city when this screen opens.
		currentCity = ModelManager.getInstance().getMessageStore().getCurrentCity();
		currentCityId = currentCity.getId();

		setContentView(R.layout.activity_setting);

		logoutView = (TextView) NavSettingActivity.this.findViewById(R.id.tv_exit);
		logoutView.setOnClickListener(NavSettingActivity.this);
		clearCacheView= (TextView) NavSettingActivity.this.findViewById(R.id.tv_clear_cache);
		clearCacheView.setOnClickListener(NavSettingActivity.this);
		loginStateView = (TextView) NavSettingActivity.this.findViewById(R.id.tv_login_state);
		loginStateView.setOnClickListener(NavSettingActivity.this);

		updateTipView = (TextView) NavSettingActivity.this.findViewById(R.id.update_tip);
		introduceView = (TextView) NavSettingActivity.this.findViewById(R.id.tv_introduce);
		introduceView.setOnClickListener(NavSettingActivity.this);
		versionCheckView = (TextView) NavSettingActivity.this.findViewById(R.id.tv_version);
		versionCheckView.setOnClickListener(NavSettingActivity.this);

		toggleRow = (RelativeLayout) NavSettingActivity.this.findViewById(R.id.toggle_row);
		// A ViewTreeObserver pre-draw listener is called before each frame of the view tree is
		// drawn, after layout, until it is removed.
		toggleRow.getViewTreeObserver().addOnPreDrawListener(new NavSettingLayoutListener(this));
		pushToggle = (ToggleView) NavSettingActivity.this.findViewById(R.id.toggle_button_container);
		//推送是否开启
		boolean isGetuiOn = settingsPrefs.getBoolean("getui", true);
		pushToggle.setToggleResource(
				isGetuiOn ? R.drawable.checkbox_b0_opened : R.drawable.checkbox_b0_closed);
		pushToggle.setChecked(isGetuiOn);
		pushToggle.setOnToggleListener(new PushSwitchListener(this));

		backView = (TextView) NavSettingActivity.this.findViewById(R.id.tv_back);
		backView.setOnClickListener(NavSettingActivity.this);
		titleView = (TextView) NavSettingActivity.this.findViewById(R.id.tv_title);
		titleView.setText("设置");
		// 开启异步任务，获取登录信息
		loginTask = new NavSettingProviderTask(this, activity, loginCallback, activity);
		// The task takes no parameters, so it runs with an empty Void array.
		loginTask.execute(new Void[0]);
	}

	@Override
	protected void onResume() {
		super.onResume();
			boolean isLogin = UiUtils.isLoggedIn();
			// Logged out shows register_label and logged in shows go_login. Setting the label on
			// every resume makes a login finished on another screen show on return.
			loginStateView.setText(!isLogin ? R.string.register_label : R.string.go_login);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back: {
			onBackPressed();
			break;
		}
		case R.id.tv_version: {//检查版本号
			EventStatistics.umengStatistics(R.id.tv_version);
			// Reads the version kept in "checkUpAppVersion". With nothing stored, the empty
			// default sends control to a loading dialog and a remote checkUpdate, and the case
			// returns before the comparison. Otherwise the stored value is compared with the
			// installed version name. For example, stored "2.1" against installed "2.0" runs
			// AppUpdateChecker, while equal values hide the update tip.
			String oldVersion = getSharedPreferences("checkUpAppVersion", Context.MODE_PRIVATE).getString("version", "");
			if("".equals(oldVersion)) {
				final Dialog loadingDialog = LoadingDialog.showWithMessage(this, getResources()
						.getString(R.string.loading));
				loadingDialog.show();
				ModelManager.getInstance().getDraftStore().checkUpdate(this, new VersionCheckCallback(this, loadingDialog));
				return ;
			}
			if (!oldVersion.equals("")) {
				if (!oldVersion.equals(AppInfo.getVersionName(getApplicationContext()))) {
					//提示升级到最新的版本
					new AppUpdateChecker(this).checkForUpdate(this);
				} else {
					updateTipView.setVisibility(View.GONE);
				}
			}
			break;
		}
		case R.id.tv_clear_cache:
			// CancelDialogListener is wired to the positive button and ClearCacheListener to the
			// negative one. The dialog is kept in cacheDialog rather than a local.
			AlertDialogBuilder alert = new AlertDialogBuilder(this);
			alert.setTitle("您确定清除缓存记录嘛？");
			alert.setMessage("缓存文件可以用来帮您节省流量，但较多时会占用较多磁盘空间。");
			alert.setPositiveButton("取消", new CancelDialogListener(this));
			alert.setNegativeButton("确定", new ClearCacheListener(this));
			cacheDialog=alert.create();
			cacheDialog.show();
			break;

		case R.id.tv_introduce: {//应用介绍
			IntroduceActivity.launchIntroduce(this, true);
			break;
		}

		case R.id.tv_exit: {//退出登录
			EventStatistics.umengStatistics(R.id.tv_exit);
			// The loading dialog is shown before the logout call and handed to ExitCallback
			// together with this activity.
			final Dialog loginDialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.loading));
			loginDialog.show();
			ModelManager.getInstance().getAlbumStore().logout(this, new ExitCallback(this, loginDialog));
			break;
		}

		// This id is the one stored on the red action-sheet row built in the tv_login_state case.
		case R.id.action_logout: {
			final Dialog logoutDialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.loading));
			logoutDialog.show();
			// 将新手指导全部设置成false
			SharedPreferences guidancePagePrefs = getSharedPreferences("guidancePage", Context.MODE_PRIVATE);
			SharedPreferences.Editor guidancePageEditor = guidancePagePrefs.edit();
			guidancePageEditor.putBoolean("nearHouse", false);
			guidancePageEditor.putBoolean("buyHouse", false);
			guidancePageEditor.putBoolean("talk", false);
			guidancePageEditor.putBoolean("save", false);
			guidancePageEditor.putBoolean("nearBuyHouse", false);
			// commit writes synchronously, so all five flags are saved before the logout request
			// starts.
			guidancePageEditor.commit();

			SharedPreferences userPreference = getSharedPreferences("User", Context.MODE_PRIVATE);
			// The icon and phone are read before the logout call, with empty defaults, and handed
			// to LogoutCallback.
			final String userIcon = userPreference.getString("icon", "");
			final String userPhone = userPreference.getString("phone", "");
			ModelManager.getInstance().getAlbumStore().logout(this, new LogoutCallback(this, logoutDialog, userIcon, userPhone));
			break;
		}

		case R.id.tv_login_state: {//注册或者登录

			boolean isLogin = UiUtils.isLoggedIn();
			if (isLogin) {
				boolean verify1 = UiUtils.isLoggedIn();
				if (verify1) {
					// The sheet is looked up by the tag "delete" so an existing instance is reused
					// instead of rebuilt.
					ContactActionSheet contactLogin = (ContactActionSheet)
							getSupportFragmentManager().findFragmentByTag(
							"delete");
					if (contactLogin == null) {
						// Two rows: a text-only row from a string resource and a red row whose id
						// is R.id.action_logout as a string.
						List<HashMap<String, String>> items = new ArrayList<HashMap<String,
								String>>();
						HashMap<String, String> itemOne = new HashMap<String, String>();
						HashMap<String, String> item = new HashMap<String, String>();

						itemOne.put("name", getResources().getString(
								R.string.personalinfo_photoalbum_cancel_tip));
						itemOne.put("type", "text");
						items.add(itemOne);
						item.put("id", R.id.action_logout + "");
						item.put("name", getResources().getString(
								R.string.confirm_delete));
						item.put("isRed", "true");
						items.add(item);
						contactLogin = ContactActionSheet.newInstance(this,
								items, this);
					}
					// executePendingTransactions applies any show() queued by an earlier tap, so
					// isAdded is accurate and a second copy of the sheet is not shown.
					getSupportFragmentManager().executePendingTransactions();
					if (!contactLogin.isAdded()) {
						contactLogin.show(getSupportFragmentManager(), "delete");
					}
				} else {
					UiUtils.redirectIfNotLoggedIn(this);
				}
			} else {
				// Logged-out users only get the login redirect.
				UiUtils.redirectIfNotLoggedIn(this);
			}
			break;
		}

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		// The exit animation is applied right after finish so it replaces the default closing
		// transition.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

}
