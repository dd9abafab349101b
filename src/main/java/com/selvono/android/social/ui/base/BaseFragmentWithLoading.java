/*
 * Base fragment that inflates a layout chosen by the subclass and then, once its activity exists,
 * caches the activity, its resources and two loading views before handing control to the subclass.
 * The order is fixed: onCreateView inflates rootView, and onActivityCreated looks up the loading
 * views inside it, calls initViews and then calls loadData, so loadData can rely on views set up
 * in initViews. Subclasses hide the loading UI with hideLoadingViews or hideProgress once their
 * data arrives.
 */
package com.selvono.android.social.ui.base;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.selvono.android.social.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class BaseFragmentWithLoading extends Fragment implements View.OnClickListener{

	public FragmentActivity activity;
	public LayoutInflater inflater;

	public Resources resources;

	public View rootView;

	private ProgressBar loadingProgress;
	private View loadingContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Pan mode shifts the window instead of resizing it when the soft keyboard opens, and it
		// is set on the host activity's window, not just this fragment.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	
		rootView = inflater.inflate(getLayoutId(), container, false);
		this.inflater = inflater;

		return rootView;
	}

	public abstract int getLayoutId();

	/*
	 * (non-Javadoc)
	 * @see
	 * android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		activity = getActivity();
		resources = getResources();

		// rootView must already be inflated here. If the layout lacks these ids the fields stay
		// null, and both hide methods then throw NullPointerException.
		loadingProgress = (ProgressBar) rootView.findViewById(R.id.pb_loading_progress_bar);
		loadingContainer = rootView.findViewById(R.id.retry_container);

		initViews();
		loadData();
	}

	/**
	 * Hide loading UI
	 */
	public final void hideLoadingViews() {
		loadingProgress.setVisibility(View.GONE);
		loadingContainer.setVisibility(View.GONE);
	}

	/**
	 * Hide loading UI
	 */
	public final void hideProgress() {
		loadingProgress.setVisibility(View.GONE);
	}

	/**
	 * Load data after the views have been inited
	 * 
	 * @see #initViews()
	 * @see #hideLoadingViews()
	 */
	public abstract void loadData();

	/**
	 * All views should be inited in this method!
	 */
	public abstract void initViews();

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(getActivity()); // 统计时长

	}

	@Override
	public void onPause() {
		super.onPause();

		// This call is paired with the one in onResume, so the analytics agent sees matching
		// resume and pause events.
		MobclickAgent.onPause(getActivity());

	}
}
