/*
 * Shares one dynamic to the target picked in the share menu opened by CommentActionListener2. Each
 * of the six methods builds the same request: the small URL of the first image, or null when there
 * are no images. The request also carries the stored content, the dynamic's link, a fixed title
 * and a trailing 0. Each method hands this to the data cache's share call. The methods differ only
 * in the integer second argument.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ShareActionListener;

final class ShareDynamicListener implements ShareActionListener {
	private final Dynamic dynamic;
	private final String content;
	final CommentActionListener2 parent;

	ShareDynamicListener(CommentActionListener2 parent,
			final Dynamic dynamic, final String content) {
		this.parent = parent;
		this.dynamic = dynamic;
		this.content = content;
	}

	@Override
	public final void shareToWeChat() {
		String imageUrl = null;
		// Both a null and an empty image list lead to a null image URL, so a dynamic without
		// pictures is shared with no image instead of reading get(0).
		if (dynamic.getDynamicImages() != null
				&& dynamic.getDynamicImages().size() != 0) {

			imageUrl = UIHelper.getSmallUrl((String) dynamic.getDynamicImages().get(0),
					true);
		}

		// The context comes from the parent chain, parent.parent.adapter.adapter, and is the same
		// for all six methods.
		ModelManager.getInstance().getDataCache()
				.share(parent.parent.adapter.adapter, 8, imageUrl, content,
						dynamic.getLoupanDynamicLink(), "楼吧分享", 0);
	}

	/**
	 * Same request as shareToWeChat, with 4 as the second argument.
	 */
	@Override
	public final void shareToWeChatMoments() {
		String imageUrl = null;
		if (dynamic.getDynamicImages() != null
				&& dynamic.getDynamicImages().size() != 0) {

			imageUrl = UIHelper.getSmallUrl((String) dynamic.getDynamicImages().get(0),
					true);

		}

		ModelManager
				.getInstance()
				.getDataCache()
				.share(parent.parent.adapter.adapter, 4, imageUrl, content,
						dynamic.getLoupanDynamicLink(), "楼吧分享", 0);
	}

	/**
	 * Same request as shareToWeChat, with 3 as the second argument.
	 */
	@Override
	public final void shareToSinaWeibo() {
		String imageUrl = null;
		if (dynamic.getDynamicImages() != null
				&& dynamic.getDynamicImages().size() != 0) {

			imageUrl = UIHelper.getSmallUrl((String) dynamic.getDynamicImages().get(0),
					true);
		}

		ModelManager
				.getInstance()
				.getDataCache()
				.share(parent.parent.adapter.adapter, 3, imageUrl, content,
						dynamic.getLoupanDynamicLink(), "楼吧分享", 0);
	}

	/**
	 * Same request as shareToWeChat, with 2 as the second argument.
	 */
	@Override
	public final void shareToQq() {
		String imageUrl = null;
		if (dynamic.getDynamicImages() != null
				&& dynamic.getDynamicImages().size() != 0) {

			imageUrl = UIHelper.getSmallUrl((String) dynamic.getDynamicImages().get(0),
					true);

		}

		ModelManager
				.getInstance()
				.getDataCache()
				.share(parent.parent.adapter.adapter, 2, imageUrl, content,
						dynamic.getLoupanDynamicLink(), "楼吧分享", 0);
	}

	/**
	 * Same request as shareToWeChat, with 7 as the second argument.
	 */
	@Override
	public final void shareToQzone() {
		String imageUrl = null;
		if (dynamic.getDynamicImages() != null
				&& dynamic.getDynamicImages().size() != 0) {

			imageUrl = UIHelper.getSmallUrl((String) dynamic.getDynamicImages().get(0),
					true);
		}

		ModelManager
				.getInstance()
				.getDataCache()
				.share(parent.parent.adapter.adapter, 7, imageUrl, content,
						dynamic.getLoupanDynamicLink(), "楼吧分享", 0);
	}

	/**
	 * Same request as shareToWeChat, with 1 as the second argument.
	 */
	@Override
	public final void shareToTencentWeibo() {
		String imageUrl = null;
		if (dynamic.getDynamicImages() != null
				&& dynamic.getDynamicImages().size() != 0) {

			imageUrl = UIHelper.getSmallUrl((String) dynamic.getDynamicImages().get(0),
					true);
		}

		ModelManager
				.getInstance()
				.getDataCache()
				.share(parent.parent.adapter.adapter, 1, imageUrl, content,
						dynamic.getLoupanDynamicLink(), "楼吧分享", 0);
	}
}
