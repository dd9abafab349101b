/*
 * Resets the pin-entry screen whenever it receives a message, whatever the message holds. It hides
 * the progress bar and shows a fixed message asking for new digits. It also returns the four pin
 * dots to one background and empties the entered pin.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CreateGroupHandler extends Handler
{
  final F2FCreateChatGroupActivity createActivity;

  CreateGroupHandler(F2FCreateChatGroupActivity createActivity)
  {
    this.createActivity = createActivity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    this.createActivity.progressBar.setVisibility(View.GONE);
    this.createActivity.messageView.setText("数字过于简单,需重新约定");
    // All four dots get the same resource id, which puts them back in their unfilled look.
    this.createActivity.pinDot1.setBackgroundResource(2130837627);
    this.createActivity.pinDot2.setBackgroundResource(2130837627);
    this.createActivity.pinDot3.setBackgroundResource(2130837627);
    this.createActivity.pinDot4.setBackgroundResource(2130837627);
    // pinCode and pinLength are cleared together so the next digit starts again at position one.
    this.createActivity.pinCode = "";
    this.createActivity.pinLength = 0;
    super.handleMessage(msg);
  }
}
