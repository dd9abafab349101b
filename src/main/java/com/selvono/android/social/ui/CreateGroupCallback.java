/*
 * Handles the result of a group create or join request: it clears the loading dialog, then either
 * shows the error or opens the chat screen.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class CreateGroupCallback
  implements Callback
{
  final F2FCreateChatGroupActivity createActivity;

  CreateGroupCallback(F2FCreateChatGroupActivity createActivity)
  {
    this.createActivity = createActivity;
  }

  @Override
  public final void onFail(String message)
  {
    this.createActivity.loadingDialog.dismiss();
    // A failure leaves the create screen open so the user can try again.
    Toast.makeText(this.createActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSucceed(Object result)
  {
    this.createActivity.loadingDialog.dismiss();
    // The create screen is finished before the chat starts, so going back does not return to it.
    this.createActivity.finish();
    Intent intent = new Intent(this.createActivity, ChatCommunicationActivity.class);
    // inviteCode must be a numeric string, or parseInt throws NumberFormatException before the
    // chat opens.
    int groupChatId = Integer.parseInt(this.createActivity.inviteCode);
    intent.putExtra("groupChatId", groupChatId);
    this.createActivity.startActivity(intent);
  }
}
