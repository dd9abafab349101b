/*
 * Holds the views and visibility flags of an input footer: an edit box, an emoji toggle, and a
 * face panel that switches between an emoji pager and a tool or image area. initViews must run
 * first, since it finds every view under the given root and wires the pager, indicator and
 * listeners. togglePanel, hidePanel and showBar then keep panelOpen, faceShown and barVisible in
 * step with the face panel, the bar and the soft keyboard. The keyboard is hidden while the panel
 * opens and raised when togglePanel closes it.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.CirclePageIndicator;
import com.selvono.android.social.ui.widget.MyViewPager;

public abstract class BaseInputFooter extends Activity {
  protected View emojiPager;
  protected MyViewPager emojiPager2;
  protected CirclePageIndicator pageIndicator;
  
  /**
   * True while the face panel was opened through togglePanel. EmojiToggleClickListener resets it
   * to false when it shows the tool area.
   */
  protected boolean panelOpen;
  /**
   * Says whether the footer bar is shown. hidePanel returns at once while it is false.
   */
  protected boolean barVisible;
  /**
   * Read by ImageLoadHandler: when true, a loaded camera image only goes to the callback and is
   * not attached. initViews sets it to false.
   */
  protected boolean selectMode;
  
  protected View rootView;
  protected View blankArea;
  protected EditText editText;

  protected LinearLayout mediaPanel;
  protected LinearLayout emojiTab;
  protected LinearLayout imageStripLayout;
  protected LinearLayout toolLayout;
  protected LinearLayout cameraButtonLayout;
  //Panels
  protected View facePanel;
  //Buttons
  protected ImageButton faceToggleButton;
  
  /**
   * startPending is called each time the face panel is opened, both by togglePanel and by
   * EmojiToggleClickListener.
   */
  protected DelayedFlag panelManager;
  protected boolean faceShown;
  
  /**
   * Must run before any other method here, because every view field stays null until it does.
   */
  protected final void initViews(View rootView) {
    selectMode = false;
    this.rootView = rootView;
    panelManager = new DelayedFlag();
    emojiPager = this.rootView.findViewById(R.id.emoji_pager);
    // Only the emoji pager is checked. Any other missing view is not detected here and fails when
    // it is first used.
    if (emojiPager == null) {
      throw new RuntimeException(String.format("Required layout element missing: %1$s!", "input_footer_with_edittext.xml"));
    }
    emojiPager2 = (MyViewPager)this.rootView.findViewById(R.id.emoji_pager2);
    pageIndicator = (CirclePageIndicator)this.rootView.findViewById(R.id.indicator);
    facePanel = this.rootView.findViewById(R.id.face_panel);
    faceToggleButton = (ImageButton)this.rootView.findViewById(R.id.emoji_toggle);
    mediaPanel = (LinearLayout)this.rootView.findViewById(R.id.media_panel_album_layout);
    cameraButtonLayout = (LinearLayout)this.rootView.findViewById(R.id.media_panel_take_photo_layout);
    emojiTab = (LinearLayout)this.rootView.findViewById(R.id.face_tab);
    imageStripLayout = (LinearLayout) this.rootView.findViewById(R.id.image_panel);
    toolLayout = (LinearLayout) this.rootView.findViewById(R.id.linearLayout1);
    blankArea = this.rootView.findViewById(R.id.blank);
    editText = (EditText)this.rootView.findViewById(R.id.comment_text);
    // Tapping the emoji pager container clears the text and hides the whole bar.
    this.emojiPager.setOnClickListener(new ClearAndHideClickListener(this));
    FacePagerAdapter facePagerAdapter = new FacePagerAdapter(emojiPager.getContext(), editText);
    emojiPager2.setAdapter(facePagerAdapter);
    pageIndicator.setViewPager(emojiPager2);
    pageIndicator.setIndicatorColor(Color.rgb(0x77, 0x77, 0x77));
    pageIndicator.refresh();   
    emojiTab.setOnClickListener(new FaceTabClickListener(this));
    this.faceToggleButton.setOnClickListener(new EmojiToggleClickListener(this));
    // The blank area gets a listener that does nothing, so taps there are consumed instead of
    // reaching views behind it.
    this.blankArea.setOnClickListener(new NoOpClickListener(this));
    this.editText.setOnTouchListener(new EditTextTouchListener(this));
  }
  /**
   * Opening hides the keyboard, marks the bar visible and shows the face panel. Closing raises the
   * keyboard and hides the panel. Both branches keep panelOpen and faceShown equal.
   */
  protected final void togglePanel() {
    if (!this.panelOpen) {
      this.panelOpen = true;
      UIHelper.hiddenSoftInputWindow(editText);
      panelManager.startPending();
      faceShown = true;
      barVisible = true;
      facePanel.setVisibility(View.VISIBLE);
    } else {
      this.panelOpen = false;
      UIHelper.showSoftInputWindow(editText);
      faceShown = false;
      facePanel.setVisibility(View.GONE);
    }
  }
  /**
   * Closes the face panel if it is open, hides the keyboard, then hides the bar. Calls made after
   * the first return at once because barVisible is then false.
   */
  protected final void hidePanel() {
    if (!this.barVisible) {
      return;
    }
    UIHelper.hiddenSoftInputWindow(editText);
    if (this.panelOpen) {
      this.panelOpen = false;
      faceShown = false;
      facePanel.setVisibility(View.GONE);
    }
    this.barVisible = false;
    emojiPager.setVisibility(View.GONE);
  }
  /**
   * Only shows the bar. It neither opens the face panel nor touches the keyboard.
   */
  protected final void showBar() {
    this.barVisible = true;
    emojiPager.setVisibility(View.VISIBLE);
  }
}
