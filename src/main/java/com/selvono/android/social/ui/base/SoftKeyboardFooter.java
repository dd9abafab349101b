/*
 * Input footer that follows the soft keyboard. attach sets up the footer with the keyboard input
 * field and registers a keyboard-state listener that shows or hides it. It also wires a hide
 * button, which must exist. The footer binds no entity, so bind does nothing, getEntity returns
 * null and reset just hides the footer.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.widget.FrameLayoutDetectsSoftKeyboard;

final class SoftKeyboardFooter extends InputFooter implements CommentInputBar {
	
	final CommentFactory owner;
	
	SoftKeyboardFooter(CommentFactory owner) {
		this.owner = owner;
	}
	
	public void attach(FrameLayoutDetectsSoftKeyboard rootView) {
		super.init(rootView, R.id.keyboardInputEdit);
		((FrameLayoutDetectsSoftKeyboard) this.rootView).setKeyboardStateListener(new SoftKeyboardStateListener(this));
		View hideView = this.rootView.findViewById(R.id.hideFooter);
		if (hideView == null) {
			throw new RuntimeException(String.format("Required view by Id is missing: %1$d!", R.id.hideFooter));
		}
		hideView.setOnClickListener(new SoftKeyboardFooterClickListener(this));
	}

	@Override public void bind(Object entity) {
		
	}

	@Override public Object getEntity() {
		return null;
	}
	
	@Override public void reset() {
		super.hide();
	}

}
