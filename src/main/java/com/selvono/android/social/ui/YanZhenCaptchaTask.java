package com.selvono.android.social.ui;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

import java.util.HashMap;

final class YanZhenCaptchaTask extends PagedApiTask
{
  final EsfYanZhenMaActivity activity;
  private final Activity activity2;

  YanZhenCaptchaTask(EsfYanZhenMaActivity paramEsfYanZhenMaActivity, Activity paramActivity1, Callback paramCallback, Activity paramActivity2)
  {
    super(paramActivity1, paramCallback);
    this.activity = paramEsfYanZhenMaActivity;
    this.activity2 = paramActivity2;
  }

  /**
   * Sends the activity's phoneNumber as the "phone" parameter and ignores the page arguments. The
   * JSON reply is parsed into PhoneCaptchaWrapper, stored in captcha and returned.
   */
  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    EsfHouseApi localEsfHouseApi = new EsfHouseApi(this.activity2);
    EsfYanZhenMaActivity localEsfYanZhenMaActivity1 = this.activity;
    String str2 = this.activity.phoneNumber;
    HashMap localHashMap = new HashMap();
    localHashMap.put("phone", str2);
    String str4 = localEsfHouseApi.request("http://api.example/API/V2/User/RegCaptcha", null, localHashMap);
    localEsfYanZhenMaActivity1.captcha = ((PhoneCaptchaWrapper)new Gson().fromJson(str4, PhoneCaptchaWrapper.class));
    return this.activity.captcha;
  }
}
