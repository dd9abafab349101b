/*
 * Small two-option popup placed to the left of a tapped view, using BasePopupWindow's content view
 * and popup window. showAt records the anchor's integer tag and sets the first label before
 * positioning the popup. Both option clicks report that tag, together with the option's view id,
 * to the ActionListener without closing the popup.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.UIHelper;

public final class MessagePopupWindow extends BasePopupWindow {
	private LayoutInflater inflater;
	private ImageView iconView;
	View firstOption;
	View secondOption;
	TextView firstLabel;
	TextView secondLabel;
	ActionListener listener;
	Resources resources;
	int popupMargin;
	/**
	 * Tag of the last showAt anchor; it stays 0 until showAt runs.
	 */
	int targetTag;
	int popupWidth;
	

	public MessagePopupWindow(Context context, ActionListener listener) {
		super(context);

		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
		this.resources = context.getResources();
		this.contentView = this.inflater.inflate(2130903729, null);
		this.firstOption = this.contentView.findViewById(R.id.msg_dialog_option1);
		this.secondOption = this.contentView.findViewById(R.id.msg_dialog_option2);
		this.firstLabel = ((TextView) this.contentView.findViewById(R.id.msg_dialog_option1_label));
		this.secondLabel = ((TextView) this.contentView.findViewById(R.id.msg_dialog_option2_label));

		setContentView(this.contentView);

		this.firstOption.setOnClickListener(new FirstActionClickListener(this));
		this.secondOption.setOnClickListener(new SecondActionClickListener(this));

		this.iconView = ((ImageView) this.contentView.findViewById(R.id.msg_dialog_icon));
		this.popupWindow.setAnimationStyle(2131492924);
		// popupWidth and popupMargin feed the position math in showAt.
		this.popupWidth = UIHelper.dip2px(context, 210.0F);
		this.popupMargin = UIHelper.dip2px(context, 50.0F);
	}

	public final void showAt(View dialog,boolean status) {

		showPopup();
		// status chooses the first label: true shows cancel and false shows support. This
		// overwrites any label set by refreshIcon.
		if (status)
			this.firstLabel.setText(this.resources.getString(R.string.cancel));
		else {
			this.firstLabel.setText(this.resources.getString(R.string.support));
		}
		// The anchor's tag must be an Integer; a null tag or a tag of another type throws here.
		this.targetTag = ((Integer) dialog.getTag()).intValue();

		int[] location = new int[2];
		dialog.getLocationOnScreen(location);
		Rect rect = new Rect(location[0], location[1],
				location[0] + dialog.getWidth(), location[1]
						+ dialog.getHeight());
		// Puts the popup's right edge 5 px left of the anchor and centres a box popupMargin tall
		// on the anchor's vertical middle. For example, with popupWidth 420, popupMargin 100 and
		// an 80 by 40 anchor at (600, 300), x is 175 and y is 300 - (100 - 40) / 2 = 270.
		int x = rect.left - this.popupWidth - 5;
		int y = rect.top
				- (this.popupMargin - (rect.bottom - rect.top)) / 2;
		// Gravity 0 makes x and y absolute screen offsets from the top-left corner.
		this.popupWindow.showAtLocation(dialog, 0, x, y);
	}

	public final void setActionsEnabled(boolean flag) {
		this.secondOption.setEnabled(flag);
		this.firstOption.setEnabled(flag);
		this.firstLabel.setEnabled(flag);
		this.secondLabel.setEnabled(flag);
	}
	
	
	public final void refreshIcon(Context mContext){
		Resources res = mContext.getResources();
		Drawable d =res.getDrawable(2130838149);
		this.iconView.setImageDrawable(d);
		// showAt resets this label, so refreshIcon must be called after showAt to keep it.
		firstLabel.setText(R.string.label_report);
	}
}
