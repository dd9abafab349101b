/*
 * Uploads the publish screen's images one at a time. Each success appends the returned path and a
 * ';' to imagePathBuilder, drops the head of pendingPaths, and then either uploads the next image
 * or, once the queue is empty, submits the publish. A failure clears the collected paths, sets a
 * message on the loading dialog helper, closes the progress dialog and shows a toast.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.LoadingDialogHelper;

final class ImageUploadCallback
    implements Callback
{
    final SingleHirePublishActivity activity;

    ImageUploadCallback(SingleHirePublishActivity publishActivity)
    {
        super();
        activity = publishActivity;
    }

    @Override
    public final void onFail(String message)
    {
        activity.imagePathBuilder.delete(0, activity.imagePathBuilder.length());
        LoadingDialogHelper.setMessage("\u7167\u7247\u4E0A\u4F20\u5931\u8D25");
        activity.progressDialog.dismiss();
        UiUtils.showToast((Context) activity.activity, "\u7167\u7247\u4E0A\u4F20\u5931\u8D25");
    }

    @Override
    public final void onSucceed(Object uploadedPath)
    {
        uploadedPath = (String)uploadedPath;
        System.out.println("callback=================");
        activity.imagePathBuilder.append(((String) (uploadedPath)));
        activity.imagePathBuilder.append(";");
        // remove(0) treats the finished upload as the head of the queue; two images leave "p1;p2;"
        // in the builder before submitPublish runs.
        activity.pendingPaths.remove(0);
        if(activity.pendingPaths.size() > 0)
        {
            activity.uploadIndex = 1 + activity.uploadIndex;
            activity.uploadImages();
            return;
        } else
        {
            activity.submitPublish();
            return;
        }
    }
}
