/*
 * Shows a popup of row actions under the clicked close icon. The icon's tag supplies the entity,
 * and the adapter passes in the row position. The popup's items get listeners that share this
 * popup so they can dismiss it: one only closes it, one runs the remove request, and one toggles
 * collection. A new popup is built on every click.
 */
package com.selvono.android.social.ui.plugin.news;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.InformationEntity;

/**
 * 更多操作
 */
final class NewsMoreClickListener implements View.OnClickListener{
	private final int position;
	final NewsListAdapter2 adapter;
	NewsMoreClickListener(NewsListAdapter2 adapter,int position){
		this.adapter = adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		final InformationEntity entity=(InformationEntity) v.getTag();
		View contentView = LayoutInflater.from(adapter.context).inflate(R.layout.portal_popup2, null);
		final PopupWindow pw = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// An outside-touchable popup with a background drawable closes when the user touches
		// outside it; focusable lets it take key input such as back.
		pw.setOutsideTouchable(true);
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.setFocusable(true);
		pw.update();
		// The negative offset pulls the popup up over the anchor: a 60-pixel-high icon gives
		// -(0.66 × 60) = -39.6, truncated to -39.
		pw.showAsDropDown(v,0,(int) -(0.66*v.getHeight()));

		TextView sdCardView = (TextView) contentView.findViewById(R.id.menu_sdcard);
		sdCardView.setOnClickListener(new PopupDismissListener3(this,pw));
		TextView removeView = (TextView) contentView.findViewById(R.id.menu_remove);
		removeView.setOnClickListener(new PopupActionClickListener(this, pw, entity, position));
		sdCardView.setOnClickListener(new PopupDismissListener(this,pw));
		TextView collectView = (TextView) contentView.findViewById(R.id.menu_collect);
		// Already collected entities show the cancel label, others the collect label.
		collectView.setText(entity.isIsCollection() ? R.string.label_collect_cancel : R.string.label_collect);
		collectView.setOnClickListener(new CollectClickListener(this, pw, entity));
	}

}
