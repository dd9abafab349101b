/*
 * Background thread that builds the image JSON from the activity's images, the given file path and
 * the decode options. It then calls addAlbum on the uploader with the activity's album name, group
 * flag and relate id. The request reports to the activity's updateCallback.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.provider.CaptchaProvider;

/**
 * 点击确定,提交相册信息
 *
 */
final class AlbumCreateSubmitThread extends Thread {

    final AlbumCreateActivity activity;
    private final String filePath;
    private final CaptchaProvider uploader;

    AlbumCreateSubmitThread(AlbumCreateActivity activity, String filePath, CaptchaProvider uploader) {
        this.activity = activity;
        this.filePath = filePath;
        this.uploader = uploader;
    }

    @Override
    public void run() {
        final String imgString = this.activity.toImageJson(this.activity.images, this.filePath, this.activity.decodeOptions);
        uploader.addAlbum(activity, this.activity.updateCallback, this.activity.albumName, this.activity.isGroup, this.activity.relateId, imgString);
    }
}
