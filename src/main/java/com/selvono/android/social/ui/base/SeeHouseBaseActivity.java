/*
 * Activity base that sets the subclass layout and binds the title bar in onCreate, then switches
 * the content area between loading, content and error states. The overridden initViews looks up
 * the content, retry, network-error and progress views, fails fast if the required ones are
 * missing, and then runs checkNetwork. The show methods toggle those same views, so they depend on
 * initViews having run first. Back defers to a parent activity when one exists, and otherwise
 * finishes with a left-exit animation. onReload does nothing here.
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public abstract class SeeHouseBaseActivity extends BaseLoadingActivity implements View.OnClickListener{

	/*******************************************************************************************************
	 * Activity基础方法
	 *******************************************************************************************************/

	// 区分Activity
	public String tag = "SeeHouseBaseActivity";

	// 上下文
	public Activity activity;

	protected View inviteContainer;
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
		// layouts must include the title bar.
		this.actionButton.setOnClickListener(new SeeHouseBaseActivityBackListener(this));		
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

	/**
	 * The body is empty, so a click routed here has no effect unless a subclass overrides this
	 * method.
	 */
	public void onReload(View v) {
	}

	@Override
	public void onBackPressed() {
		// When this activity is embedded in a parent activity, the parent handles back and no
		// animation is requested.
		if (getParent() != null) {
			getParent().onBackPressed();
		} else {
			super.onBackPressed();
			UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_EXIT);
		}
	}

	@Override
	protected final void checkNetwork() {
		// When offline, the error view is shown and showContent stops the spinner and reveals the
		// retry view. When online, nothing changes.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			networkErrorView.setVisibility(View.VISIBLE);

			showContent(); // Hide loading and show failed view(retry, settings)
		}
	}
	
	@Override
	protected final void initViews() {
		// inviteContainer is not null-checked, yet every show method uses it, so subclass layouts
		// must supply it.
		inviteContainer = findViewById(R.id.container_invite_as_contact);
		retryView = findViewById(R.id.ll_retry);
		networkErrorView = findViewById(R.id.ll_network_failed);
		loadingProgress = (ProgressBar) findViewById(R.id.pb_loading_progress_bar);

		if (null != networkErrorView) {
			networkErrorView.setOnClickListener(new SeeHouseBaseActivitySettingsListener(this));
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
		inviteContainer.setVisibility(View.VISIBLE);

		loadingProgress.setVisibility(View.GONE);
		retryView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void showError() {
		// All four state views are hidden, including the content container, so the content area
		// ends up empty.
		loadingProgress.setVisibility(View.GONE);
		retryView.setVisibility(View.GONE);
		networkErrorView.setVisibility(View.GONE);

		inviteContainer.setVisibility(View.GONE);
	}

	@Override
	protected final void showLoading() {
		// Loading keeps the container visible beside the spinner and hides the retry view. The
		// network error view is left as it is.
		loadingProgress.setVisibility(View.VISIBLE);
		inviteContainer.setVisibility(View.VISIBLE);
		retryView.setVisibility(View.GONE);
	}

	protected abstract int getLayoutId();

	protected abstract boolean isLoadingEnabled();


}
