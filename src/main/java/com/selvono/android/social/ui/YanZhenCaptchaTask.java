/*
 * Requests a registration captcha for the YanZhenMa screen's phone number. It posts the phone as
 * the only parameter, parses the JSON reply with Gson into a PhoneCaptchaWrapper, and stores it on
 * the activity's captcha field. That stored value is also the task's result.
 */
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
  /**
   * apiContext is used only to build the API client; the base task gets the other activity.
   */
  private final Activity apiContext;

  YanZhenCaptchaTask(EsfYanZhenMaActivity activity, Activity context, Callback callback, Activity apiContext)
  {
    super(context, callback);
    this.activity = activity;
    this.apiContext = apiContext;
  }

  /**
   * pageIndex and pageSize play no part; each call sends one request.
   */
  @Override
  public final Object fetchPage(int pageIndex, int pageSize)
  {
    EsfHouseApi api = new EsfHouseApi(this.apiContext);
    EsfYanZhenMaActivity screen = this.activity;
    String phone = this.activity.phoneNumber;
    HashMap params = new HashMap();
    params.put("phone", phone);
    String json = api.request("http://api.example/API/V2/User/RegCaptcha", null, params);
    // The parsed wrapper is what YanZhenCallback.onSucceed later receives as its result.
    screen.captcha = ((PhoneCaptchaWrapper)new Gson().fromJson(json, PhoneCaptchaWrapper.class));
    return this.activity.captcha;
  }
}
