package com.selvono.android.social.ui.fragment;

import android.widget.ListView;

import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.ui.widget.ViewLifecycle;

/**
 * Pull listener of a {@link CircleDynamicFragment}: loads the next page or reloads the list,
 * depending on the list type.
 */
final class DynamicListRefreshListener implements ViewLifecycle<ListView>
{

		/**
		 * Instantiates a new dynamic list refresh listener.
		 * @param owner the param circle dynamic fragment
		 */
		DynamicListRefreshListener(CircleDynamicFragment owner)
		{
			super();
			fragment = owner;
		}

		/**
		 * Loads the next page.
		 */
		@Override
    public final void onStart()
		{
			fragment.listView.onLoadMoreStart();
			// Type 0 pages through dataProvider by offset. Types 1 and 2 query service by type,
			// passing the type number as the last argument. Any other value sends no request.
			if (fragment.listType == 0)
				fragment.dataProvider.loadDynamics(fragment.getActivity(), fragment.loadMoreCallback, fragment.circleId, fragment.offset);
			else if (fragment.listType == 1)
				fragment.service.getDynamicsByPage(fragment.getActivity(), fragment.loadMoreCallback, fragment.circleId, 1);
			else if (fragment.listType == 2)
				fragment.service.getDynamicsByPage(fragment.getActivity(), fragment.loadMoreCallback, fragment.circleId, 2);
		}

		/**
		 * Reloads the list.
		 */
		@Override
		public final void onStop() {
			// The label takes the time at which the reload starts, not when it finishes.
			fragment.listView.setLastUpdatedLabel((new StringBuilder()).append("最近更新　")
					.append(DateUtils.now()).toString());
			// Type 0 asks dataProvider for the user's own dynamics. Types 1 and 2 both ask service
			// for hot dynamics. Every result goes to refreshCallback.
			if (fragment.listType == 0)
				fragment.dataProvider.loadDynamicsNextPage(fragment.getActivity(), fragment.refreshCallback);
			else if (fragment.listType == 1)
				fragment.service.getHotDynamics(fragment.getActivity(), fragment.refreshCallback);
			else if (fragment.listType == 2)
				fragment.service.getHotDynamics(fragment.getActivity(), fragment.refreshCallback);
		}

		/** The owning fragment. */
		final CircleDynamicFragment fragment;

}
