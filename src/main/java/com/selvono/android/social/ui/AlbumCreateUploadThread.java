/*
 * Background thread that builds the image JSON from the activity's images, the given file path and
 * the decode options. It then calls addImage on the uploader for the album given by the activity's
 * album name and album id. The request reports to the activity's addCallback.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.provider.CaptchaProvider;

/**
 * 点击确定，提交创建新相册
 *
 */
final class AlbumCreateUploadThread extends Thread {

    final AlbumCreateActivity activity;
    private final String filePath;
    private final CaptchaProvider uploader;

    AlbumCreateUploadThread(AlbumCreateActivity activity, String filePath, CaptchaProvider uploader) {
        this.activity = activity;
        this.filePath = filePath;
        this.uploader = uploader;
    }

    @Override
    public void run() {
        final String imgString = this.activity.toImageJson(this.activity.images, this.filePath, this.activity.decodeOptions);
        uploader.addImage(activity, this.activity.addCallback, this.activity.albumName, this.activity.albumId, imgString);
    }


}
