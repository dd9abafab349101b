package com.selvono.android.social.ui;

import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class CreateGroupCallback
  implements Callback
{
  final F2FCreateChatGroupActivity createActivity;

  CreateGroupCallback(F2FCreateChatGroupActivity paramF2FCreateChatGroupActivity)
  {
    this.createActivity = paramF2FCreateChatGroupActivity;
  }

  @Override
  public final void onFail(String paramString)
  {
    this.createActivity.loadingDialog.dismiss();
    Toast.makeText(this.createActivity.getApplicationContext(), paramString, 0).show();
  }

  /**
   * Closes the loading dialog and this screen, then opens the group chat.
   */
  @Override
  public final void onSucceed(Object paramObject)
  {
    this.createActivity.loadingDialog.dismiss();
    this.createActivity.finish();
    Intent localIntent = new Intent(this.createActivity, ChatCommunicationActivity.class);
    // inviteCode must be a decimal int, or parseInt throws NumberFormatException.
    int i = Integer.parseInt(this.createActivity.inviteCode);
    localIntent.putExtra("groupChatId", i);
    this.createActivity.startActivity(localIntent);
  }
}
