/*
 * Opens the share popup for the dynamic stored in the clicked view's tag. It picks an image and a
 * title, keeps them on the adapter as sourceTag and sourceName, and passes them with the dynamic's
 * id, share link and collection flag to UIHelper.send3HandPopup, anchored at the adapter's header
 * view.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicCommentImageEntity;
import com.selvono.android.social.ui.utils.UIHelper;

final class SharePopupClickListener implements View.OnClickListener {

	SharePopupClickListener(CircleDynamicAdapter circledynamicadapter) {
		this.adapter = circledynamicadapter;
	}

	@Override
	public final void onClick(View v) {
		Dynamic dynamic = (Dynamic) v.getTag();
		// The image is the first KuaiXun image when any exist, else the Loupan image.
		if (dynamic.getKuaiXunImages() != null && !dynamic.getKuaiXunImages().isEmpty())	{
			this.adapter.sourceTag = ((DynamicCommentImageEntity) dynamic.getKuaiXunImages().get(0)).getImageUrl();
		} else {
			this.adapter.sourceTag = dynamic.getLoupanImage();
		}
		// The title falls back from subtitle to comment to Loupan name, skipping null or empty
		// text.
		if (dynamic.getSubTitle() != null && !"".equals(dynamic.getSubTitle())) {
			this.adapter.sourceName = dynamic.getSubTitle();
		} else if (dynamic.getComment() != null && !"".equals(dynamic.getComment())) {
			this.adapter.sourceName = dynamic.getComment();
		} else {
			this.adapter.sourceName = dynamic.getLoupanName();
		}
		UIHelper.send3HandPopup(this.adapter.activity, this.adapter.headerView, dynamic.getKuaiXunId(), null, this.adapter.sourceName,
				this.adapter.sourceTag, dynamic.getShareLink(), 0,
				dynamic.isIsCollection(), new SharePopupItemClickListener(this, dynamic));
	}

	final CircleDynamicAdapter adapter;
}
