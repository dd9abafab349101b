/*
 * Applies the token-login result to the home screen. Role, mode and status values, zsfyEndDate and
 * the bound phone are copied into activity fields and into the integerParams and stringParams
 * maps, and then the content views are built. A null result shows the content with a toast saying
 * permission cannot be determined. A failure only shows the content.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CzfMineHomeLoginCallback
    implements Callback
{
    final CzfMineHomeActivity activity;

    CzfMineHomeLoginCallback(CzfMineHomeActivity homeActivity)
    {
        activity = homeActivity;
    }

    @Override
    public final void onSucceed(Object result)
    {
        EsfLoginWrapper wrapper = (EsfLoginWrapper)result;
        if (wrapper != null)
        {
            activity.showError();
            activity.roleType = wrapper.getResponse().getInitializeModel();
            activity.mode = wrapper.getResponse().getEsfStatus();
            activity.status = wrapper.getResponse().getIsHaveTrueHousePower();
            activity.mobile = wrapper.getResponse().getZsfyEndDate();
            activity.bindPhone = wrapper.getResponse().getPhone();
        
            // The maps hold the same values under the response's field names. For example,
            // roleType goes under "initializeModel" and mobile under "zsfyEndDate".
            activity.integerParams.put("initializeModel", activity.roleType);
            activity.integerParams.put("esfStatus", activity.mode);
            activity.integerParams.put("hasEsfTruePower", activity.status);
            activity.stringParams.put("zsfyEndDate", activity.mobile);
            activity.stringParams.put("phone", activity.bindPhone);

            // setupContentViews is called only after every field and map entry above has been
            // filled.
            CzfMineHomeActivity.setupContentViews(this.activity);
        }
        else
        {
            activity.showContent();
            UiUtils.showToast(activity.activity, "无法判断权限");
        }
    }

    @Override
    public final void onFail(String message)
    {
        activity.showContent();
    }
}
