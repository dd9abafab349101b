/*
 * Handles taps on rows of the house detail activity's dynamic list, looking each row up by
 * position in dynamicList. Every handler ignores items whose error id is 1 or 2. The praise tap
 * toggles support through loupanService, passing the position to CancelSupportCallback or
 * AddSupportCallback2, which update that same list entry. The support tap binds a comment target
 * to the activity's mutualCommentHolder.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicItemListener;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

final class DynamicItemActionListener2 implements DynamicItemListener {

	final HouseDetail2Activity activity;
	
	DynamicItemActionListener2(HouseDetail2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onContentClick(int position) {
		Dynamic dynamic = activity.dynamicList.get(position);
		if (dynamic.getErrorID() == 1)
			return;
		if (dynamic.getErrorID() == 2)
			return;
	}

	@Override
	public final void onPraiseClick(int position) {
		// When this check returns true the tap stops here, before the item is looked up.
		if (UiUtils.redirectIfNotLoggedIn(activity.activity))
			return;
		Dynamic dynamic = activity.dynamicList.get(position);
		if (dynamic.getErrorID() == 1)
			return;
		if (dynamic.getErrorID() == 2)
			return;
		
		// The item's current flag picks the direction: a supported item gets the cancel call,
		// otherwise the add call. The position is sent with the request because both callbacks
		// read their result as this row's index.
		if(dynamic.isIsSupport()) {
			activity.loupanService.getUnreadCount(activity.activity, new CancelSupportCallback(this), dynamic.getDynamicId(), position);
		} else {
			int dynamicId = dynamic.getDynamicId();
			dynamic.getUserId();
			activity.loupanService.getDynamicCount(activity.activity, new AddSupportCallback2(this), dynamicId, position);
		}
	}

	@Override
	public final void onCommentClick(int position) {
		Dynamic dynamic = activity.dynamicList.get(position);
		if (dynamic.getErrorID() == 1)
			return;
		if (dynamic.getErrorID() == 2)
			return;
	}

	@Override
	public final void onSupportClick(int position) {
		if (UiUtils.redirectIfNotLoggedIn(activity.activity))
			return;
		Dynamic dynamic = activity.dynamicList.get(position);
		if (dynamic.getErrorID() == 1)
			return;
		if (dynamic.getErrorID() == 2)
			return;
		// Target for the comment bar: the dynamic's id, its row position and its author's user id.
		MutualCommentEntity mutualCommentEntity = new MutualCommentEntity();
		mutualCommentEntity.setCommentDynamicId(dynamic.getDynamicId());
		mutualCommentEntity.setPosition(position);
		mutualCommentEntity.setCommentUserId(dynamic.getUserId());
		activity.mutualCommentHolder.bind(mutualCommentEntity);
	}

}
