/*
 * FragmentActivity base that sets the subclass layout, binds the title bar in onCreate, and offers
 * helpers for dialogs, keyboard toggling and a loading, content and error state. The state views
 * are looked up inside checkNetwork, so a subclass must call checkNetwork before showContent,
 * showLoading or hideAllViews have views to act on. Two static helpers build and show alert
 * dialogs for any Activity. Back requests the slide animation first and then runs the default back
 * handling.
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * App中FragmentActivity的基类
 * 
 */
public abstract class MBaseFragmentActivity extends BaseFragmentActivity implements View.OnClickListener {

	/*******************************************************************************************************
	 * Activity基础方法
	 *******************************************************************************************************/

	// 区分Activity
	public String tag = "MBaseFragmentActivity";

	// 上下文
	public FragmentActivity activity;

	protected View contentView;
	public Button headerButton;
	// 发表按钮
	public Button actionButton;
	private TextView titleText;

	protected View retryView;
	protected View networkErrorView;
	protected ProgressBar loadingProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());

		// 上下文
		activity = this;

		try {
			// If getLocalClassName fails, tag keeps its default value.
			tag = this.getLocalClassName();
		} catch (Exception e) {
		}

		// 实例化控件
		headerButton = (Button) findViewById(R.id.headerLeftButton);
		actionButton = (Button) findViewById(R.id.header_button);
	
		titleText = (TextView) findViewById(R.id.headerTitleText);
			
		// This line throws NullPointerException if the layout has no header_button, so subclass
		// layouts must contain the title bar.
		this.actionButton.setOnClickListener(new MBaseFragmentActivityBackListener(this));		
	}

	/*******************************************************************************************************
	 * 标题栏方法
	 *******************************************************************************************************/

	/**
	 * 显示标题栏及其按钮
	 */
	public final void showTitleBar() {
		headerButton.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);	
		actionButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置标题显示信息
	 * 
	 * @param titleTextStr
	 *            标题文字
	 * @param actionText
	 *            右按钮显示文字
	 */
	public final void setTexts(String titleTextStr, String actionText) {
	
		// A null argument leaves that view's text unchanged. This variant has no parameter for the
		// left button's text.
		if (titleTextStr != null) {
			titleText.setText(titleTextStr);
		}
		if (actionText != null) {
			actionButton.setText(actionText);
		}
	}

	

	/**
	 * 标题栏上返回按钮触发的事件
	 * 
	 * @param v
	 *            控件
	 */
	public void onBack(View v) {
		onBackPressed();
	}

	/*
	 * 无网络及加载失败时，控制点击重新加载事件
	 */
	public void onReload(View v) {
		reload();
	}

	@Override
	public void onBackPressed() {
		// The animation is requested before super.onBackPressed, and no parent-activity check is
		// made, so back always finishes this activity.
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
		super.onBackPressed();
	}

	public final void toggleKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	

	/**
	 * 显示一个信息对话框
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            标题
	 * @param message
	 *            内容
	 */
	public static void showMessageDialog(Activity context, String title, String message) {
		// The method is static, so any Activity can use it. A null title or message simply leaves
		// that part out, and the OK button gets a DismissDialogListener.
		AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context);
		
		if (title != null)
			dialogBuilder.setTitle(title);
		if (message != null)
			dialogBuilder.setMessage(message);
		dialogBuilder.setPositiveButton(android.R.string.ok, new DismissDialogListener());
		dialogBuilder.create().show();
	}

	/**
	 * 显示带“确认”按钮的对话框
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            要显示的内容
	 * @param onClickListener
	 *            确定后触发的事件
	 */
	public static void showConfirmDialog(Activity context, String message,
			DialogInterface.OnClickListener onClickListener) {
		AlertDialogBuilder builder = new AlertDialogBuilder(context);
		// The title always comes from a string resource and only the message is optional. The
		// caller's listener runs on OK, and no cancel button is added.
		builder.setTitle(context.getResources().getString(R.string.taobao_system_confirm));
		
		if (message != null)
			builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok, onClickListener);
		

		builder.create().show();
	}

	protected final void checkNetwork() {
		// The views are fetched again on every call, so this method also initializes the fields
		// that the show methods read.
		contentView = findViewById(R.id.container_invite_as_contact);
		retryView = findViewById(R.id.ll_retry);
		networkErrorView = findViewById(R.id.ll_network_failed);
		loadingProgress = (ProgressBar) findViewById(R.id.pb_loading_progress_bar);

		// The settings listener is attached before the checks below. A missing error view skips
		// this step and then fails at the second check.
		if (null != networkErrorView) {
			networkErrorView.setOnClickListener(new MBaseFragmentActivitySettingsListener(this));
		}

		if (retryView == null) {
			throw new IllegalStateException(String.format("Required view by Id is missing: %1$d!",
					R.id.ll_retry));
		}

		if (networkErrorView == null) {
			throw new IllegalStateException(String.format("Required view by Id is missing: %1$d!",
					R.id.ll_network_failed));
		}

		if (loadingProgress == null) {
			throw new IllegalStateException(String.format("Required view by Id is missing: %1$d!",
					R.id.ll_network_failed));
		}

		// When offline, the error view is shown and showContent stops the spinner and reveals the
		// retry view. When online, visibility is left untouched.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			networkErrorView.setVisibility(View.VISIBLE);

			showContent(); // Hide loading and show failed view(retry, settings)
		}
	}
	
	public final void showContent() {
		// contentView is not null-checked here, unlike in setContentBackground, so calling this
		// before checkNetwork throws NullPointerException.
		contentView.setVisibility(View.VISIBLE);

		loadingProgress.setVisibility(View.GONE);
		retryView.setVisibility(View.VISIBLE);
	}

	public final void hideAllViews() {
		// Every state view is hidden, including the network error view and the content container.
		loadingProgress.setVisibility(View.GONE);
		retryView.setVisibility(View.GONE);
		networkErrorView.setVisibility(View.GONE);

		contentView.setVisibility(View.GONE);
	}

	public final void showLoading() {
		// Loading keeps the container visible beside the spinner and hides the retry view. The
		// network error view is left as it is.
		loadingProgress.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.VISIBLE);
		retryView.setVisibility(View.GONE);
	}
	
	protected final void setContentBackground() {
		// The null check lets this be called before checkNetwork, or with a layout that has no
		// container, in which case it does nothing.
		if (contentView != null) {
			contentView.setBackgroundResource(R.drawable.app_bg_content);
		}
	}


	@Override
	protected void onDestroy() {
		// Any toast shown through ProgressToast is hidden before the base teardown runs.
		ProgressToast.hide();

		super.onDestroy();
	}

	public ProgressToast helper = new ProgressToast();

	protected abstract int getLayoutId();

	public abstract void reload();

	protected abstract boolean isLoadingEnabled();
}
