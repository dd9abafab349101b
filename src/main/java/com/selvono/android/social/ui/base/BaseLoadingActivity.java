/*
 * Base activity that switches a layout between a progress bar and a content area, with a clickable
 * error view. A subclass sets its content view and then calls initViews. initViews looks up the
 * three required views and throws IllegalStateException if one is missing. It then shows the error
 * view straight away when no network is available.
 */
package com.selvono.android.social.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.NetworkUtils;

/***
 * 用于需要做统一内容、进度、错误的显示时，使用该Activity进行继承；
 * 布局中需要包含 content_layout、view_error 和 progress_bar 三个视图。
 */
public class BaseLoadingActivity extends BaseActivity {

	protected View contentView;
	public View contentLayout;
	protected View errorView;
	protected ProgressBar progressBar;
	public boolean isLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/***
	 * 在子类内可以直接调用
	 */
	protected void checkNetwork(){
		// Relies on errorView already being looked up, as initViews does before calling it;
		// calling it earlier with no network would throw NullPointerException. Without a network,
		// the error view is shown and the progress bar hidden.
		boolean hasNetwork = NetworkUtils.isNetworkAvailable(this);
		if (!hasNetwork){
			errorView.setVisibility(View.VISIBLE);
			showContent();
		}
	}
	/***
	 * 初始化相关视图
	 */
	protected void initViews() {
		contentView = findViewById(android.R.id.content);
		contentLayout = findViewById(R.id.content_layout);
		errorView = findViewById(R.id.view_error);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		if (errorView != null) {
			errorView.setOnClickListener(new LoadingSettingsListener(this));
		}

		// A missing view fails here with its resource id in the message, instead of a
		// NullPointerException later in showContent or showLoading.
		if (contentLayout == null)
			throw new IllegalStateException(String.format(
					"Required view by Id is missing: %1$d!",
					R.id.content_layout));
		if (errorView == null) {
			throw new IllegalStateException(String.format(
					"Required view by Id is missing: %1$d!",
					R.id.view_error));
		}
		if (progressBar == null)
			throw new IllegalStateException(String.format(
					"Required view by Id is missing: %1$d!",
					R.id.progress_bar));
		
		checkNetwork();
	}

	/***
	 * 只显示内容部分
	 */
	public void showContent() {
		progressBar.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}

	/***
	 * 隐藏所有视图
	 */
	public void showError() {
		// Hides the error view too, unlike showContent and showLoading, which leave it as it is.
		progressBar.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	/***
	 * 只显示进度视图部分
	 */
	protected void showLoading() {
		// errorView keeps whatever visibility it had.
		progressBar.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}
}
