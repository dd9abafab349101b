/*
 * Fragment-activity form of the loading base. initViews binds content_layout, view_error and
 * progress_bar, and throws IllegalStateException on a missing one. It also shows the error view
 * when the network is unavailable. showContent, hideAll and showLoading then toggle visibility.
 * They are final, so subclasses cannot change how the views are switched. Clicks on the error view
 * go to SettingsOnClickListener.
 */
package com.selvono.android.social.ui.base;

import android.os.Bundle;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.NetworkUtils;

/***
 * 用于需要做统一内容、进度、错误的显示时，使用该Activity进行继承；
 * 布局中需要包含 content_layout、view_error 和 progress_bar 三个视图。
 */
public class BaseLoadingFragmentActivity extends BaseFragmentActivity {

	public View contentView;
	/**
	 * progressBar is held as a plain View, so only View methods such as setVisibility are used on
	 * it.
	 */
	protected View contentLayout, errorView, progressBar;
	public boolean isLoaded;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/***
	 * 初始化相关视图
	 */
	protected final void initViews() {
		contentView = findViewById(android.R.id.content);
		contentLayout = findViewById(R.id.content_layout);
		errorView = findViewById(R.id.view_error);
		progressBar = findViewById(R.id.progress_bar);

		if (errorView != null) {
			errorView.setOnClickListener( new SettingsOnClickListener(this));
		}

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
		boolean isAvailable =  NetworkUtils
				.isNetworkAvailable(this);
		// With no network, the error view is made visible and the progress bar hidden, leaving the
		// content layout visible as well.
		if (!isAvailable){
			errorView.setVisibility(View.VISIBLE);
			showContent();
		}
	}
	/***
	 * 只显示内容部分
	 */
	public final void showContent() {
		progressBar.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	
	}
	/***
	 * 隐藏所有
	 */
	public final void hideAll() {
		// The only switch here that also hides the error view.
		progressBar.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}
	/***
	 * 只显示进度视图部分
	 */
	public final void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}
}
