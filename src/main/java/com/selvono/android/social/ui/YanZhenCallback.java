package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

final class YanZhenCallback
  implements Callback
{
  final EsfYanZhenMaActivity activity;

  YanZhenCallback(EsfYanZhenMaActivity paramEsfYanZhenMaActivity)
  {
    this.activity = paramEsfYanZhenMaActivity;
  }

  @Override
  public final void onFail(String paramString)
  {
    // registerDialog is closed first, whatever the error.
    this.activity.registerDialog.dismiss();
    AlertDialogBuilder localAlertDialogBuilder;
    // This prefix gets a two-button dialog. The positive button goes to phone login and the
    // negative one closes the dialog.
    if (paramString.startsWith("[code=1000001]"))
    {
      localAlertDialogBuilder = new AlertDialogBuilder(this.activity);
      localAlertDialogBuilder.setTitle(2131427900);
      String str2 = this.activity.getResources().getString(2131427929);
      localAlertDialogBuilder.setMessage(str2);
      YanZhenLoginListener localYanZhenLoginListener = new YanZhenLoginListener(this);
      localAlertDialogBuilder.setPositiveButton(2131427431, localYanZhenLoginListener).create();
      CaptchaErrorDismissListener3 localCaptchaErrorDismissListener3 = new CaptchaErrorDismissListener3(this);
      localAlertDialogBuilder.setNegativeButton(2131427432, localCaptchaErrorDismissListener3);
      this.activity.errorDialog = localAlertDialogBuilder.create();
      this.activity.errorDialog.show();
      return;
    }
    // The text after the first ']' is used, so "[code=5]Bad" gives "Bad". With no ']', indexOf is
    // -1 and the whole string is used.
    String str1 = paramString.substring(1 + paramString.indexOf(']'), paramString.length());
    // If the text is empty, no dialog is shown.
    if (!str1.equals(""))
    {
      localAlertDialogBuilder = new AlertDialogBuilder(this.activity);
      localAlertDialogBuilder.setTitle(2131427900);
      String str5 = paramString.substring(1 + paramString.indexOf(']'), paramString.length());
      localAlertDialogBuilder.setMessage(str5);
      CaptchaErrorDismissListener22 localCaptchaErrorDismissListener22 = new CaptchaErrorDismissListener22(this);
      localAlertDialogBuilder.setPositiveButton(2131427431, localCaptchaErrorDismissListener22).create();
      this.activity.errorDialog = localAlertDialogBuilder.create();
      this.activity.errorDialog.show();
    }
  }

  /**
   * Stores the returned captcha, then opens the registration screen with the phone number,
   * captcha, "esfregister" style and esfType. This screen finishes last.
   */
  @Override
  public final void onSucceed(Object paramObject)
  {
    PhoneCaptchaWrapper localPhoneCaptchaWrapper = (PhoneCaptchaWrapper)paramObject;
    EsfYanZhenMaActivity localEsfYanZhenMaActivity = this.activity;
    String str1 = String.valueOf(localPhoneCaptchaWrapper.getResponse().getCaptcha());
    localEsfYanZhenMaActivity.phoneText = str1;
    this.activity.registerDialog.dismiss();
    Intent localIntent = new Intent(this.activity, EsfRegPhoneActivity.class);
    String str2 = this.activity.phoneInput.getText().toString();
    localIntent.putExtra("phoneNumber", str2);
    String str3 = this.activity.phoneText;
    localIntent.putExtra("captcha", str3);
    localIntent.putExtra("style", "esfregister");
    String str4 = this.activity.esfType;
    localIntent.putExtra("esfType", str4);
    this.activity.startActivity(localIntent);
    AnimDisplayMode localAnimDisplayMode = AnimDisplayMode.PUSH_LEFT;
    UIHelper.animSwitchActivity(this.activity, localAnimDisplayMode);
    this.activity.finish();
  }
}
