/*
 * After the server confirms a deletion, removes the comment held in selectedComment from the
 * clicked dynamic and redraws the list. Failures only show a toast.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CommentDeleteCallback implements Callback {
	
	final CircleDynamicFragment owner;
	
	CommentDeleteCallback(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onSucceed(Object object) {
		// When no comment is selected, nothing is removed and the list is not redrawn.
		if (owner.selectedComment != null) {
			Dynamic dy = (Dynamic) owner.dynamics.get(owner.clickedPosition);
			// Uses the same list choice as when adding: type 0 uses the regular comment list, and
			// other types use the newest list.
			if ( (owner.listType == 0))
				dy.getDynamicComments().remove(owner.selectedComment);
			else
				dy.getNewestDynamicComments().remove(owner.selectedComment);
			owner.adapter.setDynamics(owner.dynamics);
		}
	}

	@Override
	public final void onFail(String msg) {
		UiUtils.showToastOnUiThread(owner.getActivity(), msg);
	}
}
