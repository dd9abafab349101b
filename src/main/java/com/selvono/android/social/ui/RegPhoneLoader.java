/*
 * Background task that asks EsfHouseApi to change the phone number, using the static phone number
 * and the activity's saved captcha, and hands the result to the task's callback.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

  final class RegPhoneLoader extends PagedApiTask
  {

      final EsfRegPhoneActivity activity;

      /**
       * Holds the appContext argument, which may differ from the context given to the superclass.
       */
      private final Activity context;

      RegPhoneLoader(EsfRegPhoneActivity activity, Activity context, Callback callback,
              Activity appContext)
      {
          super(context, callback);
          this.activity = activity;
          this.context = appContext;
      }

      @Override
      public Object fetchPage(int pageIndex, int pageSize)
      {

          EsfHouseApi api = new EsfHouseApi(context);
          // The page index and size are ignored; the result is also kept in activity.regWrapper.
          activity.regWrapper = api.changePhone(EsfRegPhoneActivity.phoneNumber, activity.captcha);
          return activity.regWrapper;

      }

  }
