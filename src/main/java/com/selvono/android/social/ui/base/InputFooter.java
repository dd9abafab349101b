/*
 * Shared base for input footers. init finds the footer, emoji pager, indicator, panel, emoji
 * button and input field under a root view and wires their listeners. After that, togglePanel
 * switches between the emoji panel and the soft keyboard, and hide and show change the footer's
 * visibility. The listeners and subclasses read the visible, panelOpen and blockHide flags.
 * popupHelper lets the keyboard-state listener ignore the keyboard closing that opening the panel
 * causes, and init must run before any other method.
 */
package com.selvono.android.social.ui.base;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.FacePagerAdapter;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.CirclePageIndicator;
import com.selvono.android.social.ui.widget.MyViewPager;

public abstract class InputFooter {

	/**
	 * Set while the emoji panel is open; while it is set, a keyboard-closed event does not hide
	 * the footer.
	 */
	protected boolean blockHide;

	protected boolean visible; 
	protected boolean panelOpen; 
	// Using this class to prevent onKeyboardStateChanged() messes the
	// Emoji-panel.
	protected DelayedFlag popupHelper;

	protected View rootView;

	public EditText inputEdit;
	protected View footerView;

	protected MyViewPager pager;
	protected CirclePageIndicator indicator;
	protected View panel;
	protected ImageButton emojiButton;
	private View spacerView;
	
	protected void init(View rootView, int inputEditId) {
		this.rootView = rootView;
		this.popupHelper = new DelayedFlag();
		// footer
		this.footerView = this.rootView.findViewById(R.id.footer);
		if (this.footerView == null) {
			throw new RuntimeException(String.format("Required layout element missing: %1$s!", "input_footer_with_edittext.xml"));
		}
		this.pager = (MyViewPager) this.rootView.findViewById(R.id.pager_face);
		this.indicator = (CirclePageIndicator) this.rootView.findViewById(R.id.pager_indicator);
		this.panel = this.rootView.findViewById(R.id.emoji_panel);
		this.emojiButton = (ImageButton) this.rootView.findViewById(R.id.emojiButton);
		this.spacerView = this.rootView.findViewById(R.id.footer_1);
		// A non-zero id looks up the input field by that id, and a root-view click then hides the
		// footer. Zero uses the default field, and a footer click then clears the text and hides
		// the footer.
		if (inputEditId != 0) {
			this.inputEdit = (EditText) this.rootView.findViewById(inputEditId);
			if (this.inputEdit == null) {
				throw new RuntimeException(String.format("Required view by Id is missing: %1$d!", inputEditId));
			}
			this.rootView.setOnClickListener(new FooterHideListener(this));
		} else {
			this.inputEdit = (EditText) this.rootView.findViewById(R.id.inputEdit);
			this.footerView.setOnClickListener(new ClearInputListener(this, inputEditId));
		}
		
		FacePagerAdapter fpAdapter = new FacePagerAdapter(this.footerView.getContext(), this.inputEdit);
		this.pager.setAdapter(fpAdapter);
		this.indicator.setViewPager(this.pager);
		this.indicator.setFillColor(Color.rgb(0x77, 0x77, 0x77));
		this.indicator.notifyDataSetChanged();
		
		this.emojiButton.setOnClickListener(new EmojiToggleListener(this));
		this.spacerView.setOnClickListener(new EmptyClickListener(this));
		this.inputEdit.setOnTouchListener(new FooterTouchListener(this));
	}
	
	protected final void togglePanel() {
		if(!panelOpen){
			this.panelOpen = true;
			UIHelper.hiddenSoftInputWindow(inputEdit);
			// Closing the keyboard here raises a keyboard-hidden event; the pending flag and
			// blockHide keep that event from hiding the footer.
			popupHelper.startPending();
			blockHide = true;
			visible = true;
			emojiButton.setImageResource(R.drawable.talk_input_bar_voice_button_pressed);
			this.panel.setVisibility(View.VISIBLE);
		}
		else{
			this.panelOpen = false;
			UIHelper.showSoftInputWindow(inputEdit);
			blockHide = false;
			emojiButton.setImageResource(R.drawable.talk_input_bar_smile_button);
			this.panel.setVisibility(View.GONE);
		}
	}
	
	protected void hide() {
		// Does nothing when the footer is already hidden. An open panel is closed and the smile
		// icon restored, so the panel is closed when the footer is shown again.
		if(visible){
			UIHelper.hiddenSoftInputWindow(inputEdit);
			if(panelOpen){
				this.panelOpen = false;
				blockHide = false;
				panel.setVisibility(View.GONE);
				emojiButton.setImageResource(R.drawable.talk_input_bar_smile_button);
			}
			visible = false;
			this.footerView.setVisibility(View.GONE);
		}
	}
	
	protected void show() {
		this.visible = true;
		this.footerView.setVisibility(View.VISIBLE);
	}
	
	
	
}
