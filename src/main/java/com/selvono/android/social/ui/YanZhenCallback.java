/*
 * Handles the result of the captcha request on the YanZhenMa screen. Both paths first close
 * registerDialog, which YanZhenResendListener shows before the request. On success the returned
 * captcha and the typed phone go to EsfRegPhoneActivity, and this screen is then finished. On
 * failure an error dialog is built and kept in activity.errorDialog, so its button listeners can
 * close it through this callback.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

final class YanZhenCallback
  implements Callback
{
  final EsfYanZhenMaActivity activity;

  YanZhenCallback(EsfYanZhenMaActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFail(String message)
  {
    this.activity.registerDialog.dismiss();
    AlertDialogBuilder builder;
    // Messages starting with "[code=1000001]" get a dialog offering login; its OK button opens the
    // phone login screen and its cancel button only closes it.
    if (message.startsWith("[code=1000001]"))
    {
      builder = new AlertDialogBuilder(this.activity);
      builder.setTitle(R.string.activity_settingpassword_hint);
      String dialogMessage = this.activity.getResources().getString(R.string.activity_register_login);
      builder.setMessage(dialogMessage);
      YanZhenLoginListener loginListener = new YanZhenLoginListener(this);
      // The create() result here is discarded; the dialog kept is the one from the create() call
      // below.
      builder.setPositiveButton(R.string.ok, loginListener).create();
      CaptchaErrorDismissListener3 dismissListener = new CaptchaErrorDismissListener3(this);
      builder.setNegativeButton(R.string.cancel, dismissListener);
      this.activity.errorDialog = builder.create();
      this.activity.errorDialog.show();
      return;
    }
    // Takes the text after the first ']'. Example: "[code=5]Wrong number" gives "Wrong number".
    // With no ']', indexOf returns -1, so the whole message is used.
    String errorText = message.substring(1 + message.indexOf(']'), message.length());
    // An empty remainder, as in "[code=5]", shows no dialog at all.
    if (!errorText.equals(""))
    {
      builder = new AlertDialogBuilder(this.activity);
      builder.setTitle(R.string.activity_settingpassword_hint);
      String shownText = message.substring(1 + message.indexOf(']'), message.length());
      builder.setMessage(shownText);
      CaptchaErrorDismissListener22 dismissListener = new CaptchaErrorDismissListener22(this);
      builder.setPositiveButton(R.string.ok, dismissListener).create();
      this.activity.errorDialog = builder.create();
      this.activity.errorDialog.show();
    }
  }

  @Override
  public final void onSucceed(Object result)
  {
    PhoneCaptchaWrapper wrapper = (PhoneCaptchaWrapper)result;
    EsfYanZhenMaActivity screen = this.activity;
    // String.valueOf copies the response's captcha into captchaText, which is then sent as an
    // extra.
    String returnedCaptcha = String.valueOf(wrapper.getResponse().getCaptcha());
    screen.captchaText = returnedCaptcha;
    this.activity.registerDialog.dismiss();
    Intent intent = new Intent(this.activity, EsfRegPhoneActivity.class);
    String phone = this.activity.phoneInput.getText().toString();
    intent.putExtra("phoneNumber", phone);
    String captcha = this.activity.captchaText;
    intent.putExtra("captcha", captcha);
    // The "esfregister" style and the esfType are passed on so the next screen knows which flow it
    // is in.
    intent.putExtra("style", "esfregister");
    String esfType = this.activity.esfType;
    intent.putExtra("esfType", esfType);
    this.activity.startActivity(intent);
    AnimDisplayMode displayMode = AnimDisplayMode.PUSH_LEFT;
    UIHelper.animSwitchActivity(this.activity, displayMode);
    this.activity.finish();
  }
}
