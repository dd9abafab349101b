/*
 * Paged API task that uploads the first pending image of SingleHirePublishActivity through
 * QiNiuImageUploader and yields its multimedia path.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.model.provider.QiNiuImageUploader;

final class SingleHirePublishUploadTask extends
        PagedApiTask {

    final SingleHirePublishActivity activity;

    SingleHirePublishUploadTask(
            final SingleHirePublishActivity activity, final Activity context,
            final Callback callback) {
        super(context, callback);
        this.activity = activity;
    }

    @Override
    public final Object fetchPage(final int page, final int pageSize) {
        final QiNiuImageUploader qiniu = new QiNiuImageUploader();
        QiNiuEntity result = null;
        // Only pendingPaths.get(0) is uploaded, so the list must hold at least one path; page and
        // pageSize are ignored.
        result = qiniu.uploadImageAdaptive(activity.activity, null,
                (String) activity.pendingPaths.get(0));
        System.out.println("\u4e03\u725b---------------------------");
        // A null upload result yields null instead of a path.
        return result != null ? result.getMultimediaPath() : null;
    }

}
