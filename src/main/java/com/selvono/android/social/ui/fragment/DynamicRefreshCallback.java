package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;

/**
 * The Class DynamicRefreshCallback.
 */
final class DynamicRefreshCallback implements Callback
{
		/**
		 * Instantiates a new dynamic refresh callback.
		 * @param owner the param dynamic fragment
		 */
		DynamicRefreshCallback(DynamicFragment owner)
		{
			super();
			fragment = owner;
		}

		/**
		 * On callback succeed handler.
		 * @param result the param object
		 */
		@Override
    public final void onSucceed(Object result)
		{
			DynamicWrapper wrapper = (DynamicWrapper) result;
			// The refresh indicator ends on every success, whether or not the page is empty.
			fragment.listView.onRefreshComplete();
			fragment.listView.setLastUpdatedLabel("最近更新" + DateUtils.now());
			// A null wrapper and an empty page are handled alike: load-more stops and the
			// all-loaded toast is shown.
			if (wrapper == null || wrapper.getResponse().size() == 0)
			{
				fragment.stopLoadMore();
				UiUtils.showToastOnUiThread(fragment.getActivity(), "已加载全部内容");
				return;
			}
			else
			{
				// Appends rather than replaces, so each page extends the rows already shown.
				fragment.dynamics.addAll(wrapper.getResponse());
				fragment.adapter.setDynamics(fragment.dynamics);
				return;
			}
		}

		/**
		 * On callback failed.
		 * @param message the param string
		 */
		@Override
    public final void onFail(String message)
		{
			// Failure stops load-more just as the end-of-data path does, and also ends the refresh
			// indicator.
			fragment.stopLoadMore();
			fragment.listView.onRefreshComplete();
		}

		/** The owning fragment. */
		final DynamicFragment fragment;
}
