/*
 * Finishes a publish attempt. On failure it toasts the server message, sets a fixed text on the
 * loading dialog helper, closes the progress dialog and toasts that text. On success with a
 * positive house id it shows the publish-success state, resets the saved publish criteria and
 * finishes the activity.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfRealPublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.widget.LoadingDialogHelper;

final class PublishResultCallback3
    implements Callback
{
    final SingleHirePublishActivity activity;

    PublishResultCallback3(SingleHirePublishActivity publishActivity)
    {
        super();
        activity = publishActivity;
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToast((Context) activity.activity, message);
        LoadingDialogHelper.setMessage("\u53D1\u5E03\u5931\u8D25");
        activity.progressDialog.dismiss();
        UiUtils.showToast((Context) activity.activity, "\u53D1\u5E03\u5931\u8D25");
    }

    @Override
    public final void onSucceed(Object result)
    {
        result = (EsfRealPublishWrapper)result;
        // The house id decides the outcome even though onSucceed was called: an id of 0 or below
        // takes the alert branch and keeps the filled form open.
        if(((EsfRealPublishWrapper) (result)).getResponse().getHouseId() > 0)
        {
            LoadingDialogHelper.showPublishSuccess();
            activity.progressDialog.dismiss();
            EsfSharedPreUtils.createEsfPublishCriterial(activity.activity).reSetEsfPublishCriteria();
            activity.finish();
            return;
        } else
        {
            activity.progressDialog.dismiss();
            (new AlertDialogBuilder(activity.activity)).setMessage(((EsfRealPublishWrapper) (result)).getResponse().getPublishMessage()).setNegativeButton(R.string.ok, new PublishFailDialogListener(this)).create().show();
            return;
        }
    }
}
