/*
 * Applies a successful support toggle to the image at its position. It shows a message, lowers the
 * count if the image was supported and raises it if not, flips the flag, then redraws through
 * updateSupport. A failure shows the error text as a short toast.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class SupportCallback2 implements Callback {
	final SupportClickListener5 host;
	private final int position;

	SupportCallback2(
			SupportClickListener5 host, 
			int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public void onSucceed(Object result) {
		if (host.host.images
				.get(position).isIsSupport()) {
			MessageDialogs
					.showMessage(
							host.host.activity,
							"取消赞成功");
			host.host.images
					.get(position)
					.setSupportNum(host.host.images
							.get(position)
							.getSupportNum() - 1);
		} else {
			MessageDialogs
					.showMessage(host.host.activity,
							"赞成功");
			host.host.images
					.get(position)
					.setSupportNum(host.host.images
							.get(position)
							.getSupportNum() + 1);
		}
		// The flag is flipped after the count, so the branch above saw the state from before the
		// toggle. For example, a supported image with 5 goes to 4 and becomes unsupported.
		host.host.images
				.get(position)
				.setIsSupport(
						!host.host.images
								.get(position)
								.isIsSupport());
		host.host
				.updateSupport(
						host.host.images
								.get(position),
						host.host.supportView);
	}

	@Override
	public void onFail(String error) {
		Toast.makeText(
				host.host.activity
						.getApplicationContext(),
				error, Toast.LENGTH_SHORT)
				.show();
	}
}
