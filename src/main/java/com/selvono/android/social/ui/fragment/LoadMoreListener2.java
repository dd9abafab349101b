/*
 * Load-more trigger for a circle's dynamic list. It requests the next page from the group store
 * only when an adapter exists, no request or refresh is running, and the adapter has at least one
 * item. The reply goes to the owner's pagingCallback.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.RefreshCallback;

final class LoadMoreListener2 implements RefreshCallback {
	
	final FragmentCircleOwner owner;
	
	LoadMoreListener2(FragmentCircleOwner pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onRefresh() {
		if (owner.circleAdapter != null && !owner.isRequesting && !owner.isRefreshing
				&& owner.circleAdapter.getCount() != 0) {
			// Set before the request, so further triggers are ignored while it stays true.
			owner.isRequesting = true;
			owner.footerProgress.setVisibility(View.VISIBLE);
			// Page number, last load time, sort and category come from the owner, and the page
			// size from UIHelper. The null and the trailing 0 are passed unchanged.
			ModelManager
					.getInstance()
					.getGroupStore()
					.loadDynamicPage(owner.activity, owner.pagingCallback, null,
							owner.categoryId, owner.sortType, owner.pageNo,
							owner.lastLoadTime, UIHelper.defaultPageSize(), 0);
		}
	}
}
