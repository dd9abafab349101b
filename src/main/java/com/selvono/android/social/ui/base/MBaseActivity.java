/*
 * Base activity that sets a subclass layout, binds a shared title bar and a favorite/share popup,
 * and switches the content area between loading, content and error states. onCreate sets the
 * layout and looks up the header views. The overridden initViews looks up the content, retry,
 * network-error and progress views, fails fast if the required ones are missing, and then runs
 * checkNetwork. showLoading, showContent and showError toggle those same views, so they depend on
 * initViews having run first.
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * App所有Activity的基类
 * 
 */
public abstract class MBaseActivity extends BaseLoadingActivity implements View.OnClickListener {

	// 区分Activity
	public String tag = "MBaseActivity";
	public LayoutInflater inflater;
	// 上下文
	public Activity activity;
	protected View inviteContainer;
	public Button headerButton;
	// 发表按钮
	public Button actionButton;

	public ImageView headerImage;

	private TextView titleText;

	public ProgressBar headerProgressBar;

	// 收藏或者分享的对话框
	public View popupView;
	public View popupHeaderView;
	public View popupFooterView;

	public View retryView;
	public View networkErrorView;
	public ProgressBar loadingProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getLayoutId());

		// 上下文
		activity = this;

		inflater = LayoutInflater.from(this);

		try {
			// getLocalClassName returns the class name relative to the package. Any failure is
			// swallowed, so tag keeps its default value.
			tag = this.getLocalClassName();
		} catch (Exception e) {
		}

		// 实例化控件
		headerButton = (Button) findViewById(R.id.headerLeftButton);
		actionButton = (Button) findViewById(R.id.header_button);
		headerImage = (ImageView) findViewById(R.id.headerImage);
		titleText = (TextView) findViewById(R.id.headerTitleText);
		headerProgressBar = (ProgressBar) findViewById(R.id.header_progressbar);

		// This line throws NullPointerException if the layout has no header_button view, so every
		// subclass layout must include the title bar. Only actionButton gets a listener here.
		this.actionButton.setOnClickListener(new
	
		MBaseActivityBackListener(this));

		// 实例化收藏分享中间弹出的对话框
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		// The popup is inflated with no parent, so it is detached and the layout params of its XML
		// root are ignored until it is added to a container.
		popupView = layoutInflater.inflate(R.layout.home_square_popup, null);

		popupHeaderView = popupView.findViewById(R.id.home_favorite_header_view);
		popupFooterView = popupView.findViewById(R.id.home_favorite_footer_view);

	}

	/*******************************************************************************************************
	 * 标题栏方法
	 *******************************************************************************************************/

	/**
	 * @param showActionButtons
	 *            是否显示标题栏右边的按钮
	 */
	public final void showTitleBar(boolean showActionButtons) {
		headerButton.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);

		// INVISIBLE rather than GONE keeps the space the button takes up in the layout.
		if (!showActionButtons)
			actionButton.setVisibility(View.INVISIBLE);
		else {
			actionButton.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 设置标题显示信息
	 * 
	 * @param headerText
	 *            左按钮显示文字
	 * @param titleTextStr
	 *            标题文字
	 * @param actionText
	 *            右按钮显示文字
	 */
	public void setTexts(String headerText, String titleTextStr, String actionText) {
		// A null argument leaves that view's current text unchanged, while an empty string clears
		// it.
		if (headerText != null) {
			headerButton.setText(headerText);
		}

		if (titleTextStr != null) {
			titleText.setText(titleTextStr);
		}
		if (actionText != null) {
			actionButton.setText(actionText);
		}
	}

	/**
	 * 设置标题栏图片显示方式
	 * 
	 * @param resId
	 */
	public final void setHeaderImage(int resId) {
		// Passing -1 keeps the current header image. In either case the action button's text is
		// cleared and its background is replaced.
		if (-1 != resId) {
			headerImage.setImageResource(resId);
		}

		actionButton.setText("");
		actionButton.setBackgroundResource(R.drawable.public_stage_header_header_select);

	}

	public final void showAllViews() {
		headerButton.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		headerImage.setVisibility(View.VISIBLE);
		actionButton.setVisibility(View.VISIBLE);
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

		// When this activity is embedded in a parent activity, the parent handles back and no
		// switch animation is requested here.
		if (getParent() != null) {
			getParent().onBackPressed();
		} else {
			super.onBackPressed();
			// The animation is requested only after the default back handling has begun finishing
			// this activity.
			UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
		}
	}

	public final void toggleKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
		// HIDE_NOT_ALWAYS leaves it open if it was shown with SHOW_FORCED.
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	protected final void checkNetwork() {
		// When offline, the network error view is shown and showContent stops the spinner and
		// shows the retry view. When online, nothing changes, so the current state stays.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			networkErrorView.setVisibility(View.VISIBLE);

			showContent(); // Hide loading and show failed view(retry, settings)
		}
	}

	@Override
	public final void initViews() {
		// inviteContainer is not null-checked, yet every show method and setContentBackground use
		// it, so subclass layouts must supply it.
		inviteContainer = findViewById(R.id.container_invite_as_contact);
		retryView = findViewById(R.id.ll_retry);
		networkErrorView = findViewById(R.id.ll_network_failed);
		loadingProgress = (ProgressBar) findViewById(R.id.pb_loading_progress_bar);

		// The settings listener is attached before the checks below. A missing error view skips
		// this step and then fails at the second check.
		if (null != networkErrorView) {
			networkErrorView.setOnClickListener(new MBaseActivitySettingsListener(this));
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

		// checkNetwork runs last because it uses networkErrorView and, through showContent, the
		// other views found above.
		checkNetwork();
	}

	@Override
	public final void showContent() {
		// The content and the retry view become visible together and the spinner stops. The
		// network error view keeps whatever visibility it already had.
		inviteContainer.setVisibility(View.VISIBLE);

		loadingProgress.setVisibility(View.GONE);
		retryView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void showError() {
		// All four state views are hidden, including the content container, so nothing in the
		// content area stays visible.
		loadingProgress.setVisibility(View.GONE);
		retryView.setVisibility(View.GONE);
		networkErrorView.setVisibility(View.GONE);

		inviteContainer.setVisibility(View.GONE);
	}

	@Override
	public final void showLoading() {
		// Loading keeps the container visible beside the spinner and hides the retry view. The
		// network error view is left as it is.
		loadingProgress.setVisibility(View.VISIBLE);
		inviteContainer.setVisibility(View.VISIBLE);
		retryView.setVisibility(View.GONE);
	}

	/**
	 * 设置内容区域的边框
	 * 
	 * @param resId
	 *            背景编号
	 */
	public final void setContentBackground(int resId) {
		inviteContainer.setBackgroundResource(resId);
	}

	public final String getEmptyText() {
		// The string is read through activity, which onCreate sets to this, so this method only
		// works after onCreate.
		return activity.getResources().getString(R.string.review_is_null);
	}

	public void onShare(View v) {
	}

	/**
	 * 设置顶部标题栏内的图片资源
	 * 
	 * @param id
	 *            要显示的资源ID
	 */
	public final void setImageResource(int id) {
		headerImage.setImageResource(id);
	}

	/**
	 * 创建显示等待信息的对话框
	 * 
	 * @param message
	 *            要显示的信息
	 */
	public final void showToast(String message) {
		// The static ProgressToast call receives this activity. cancelToast and onDestroy hide it
		// through the matching static hide call.
		ProgressToast.show(activity, message);
	}

	/**
	 * 取消等待对话框
	 * 
	 */
	public static void cancelToast() {
		ProgressToast.hide();
	}

	@Override
	protected void onDestroy() {
		// Any toast shown through showToast is hidden before the base teardown runs.
		ProgressToast.hide();

		super.onDestroy();
	}

	public ProgressToast helper = new ProgressToast();

	protected abstract int getLayoutId();

	/**
	 * Reached through onReload, the click handler for the retry control.
	 */
	public abstract void reload();

	protected abstract boolean isLoadingEnabled();
}
