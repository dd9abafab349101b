/*
 * Fills AlbumDetailActivity from a loaded album. It stores the album and shows its name, the first
 * user's icon as the cover and a trimmed creation time. It then binds a grid adapter over the
 * album, or shows the empty layout when the album has no images. A failure closes the loading
 * dialog, toasts the error and finishes the activity.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.ChatAblumWrapper2;
import com.selvono.android.social.model.entity.ChatAlbumUserInfo;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.AlbumDetailAdapter;
import com.selvono.android.social.ui.utils.UIHelper;

/** 相册详情加载成功 */
final class AlbumDetailLoadCallback implements Callback {

    final AlbumDetailActivity activity;

    AlbumDetailLoadCallback(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        ChatAblumWrapper2 wrap = (ChatAblumWrapper2) result;
        // A null result changes nothing, and the loading dialog stays open.
        if (wrap!=null) {
            activity.loadingDialog.dismiss();
            activity.album = wrap.getResponse();
            activity.titleView.setText(activity.album.getAlbumName());
            // Reads the icon of the first entry in the album's user list, so that list needs at
            // least one entry.
            String url2 = UIHelper.getSmallUrl(((ChatAlbumUserInfo) activity.album.getUserInfo().get(0)).getIcon(), true);
            activity.imageLoader.displayImage(url2, activity.coverView, activity.displayOptions);
            String date1 = activity.album.getCreateTime();
            // Drops the first five and the last three characters, so a 19-character time string
            // keeps indexes 5 to 15, eleven characters.
            activity.emptyTipView.setText(date1.substring(5, date1.length() - 3));
            // position starts at the number of images present in this response.
            activity.position = activity.album.getImageList().size();
            if (activity.album.getImageList().size() > 0) {
                activity.countView.setText(new StringBuilder(String.valueOf(activity.album.getTotalSize())).toString());
                activity.adapter = new AlbumDetailAdapter(activity, activity.album);
                activity.gridView.setAdapter(activity.adapter);
            } else {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail(String errMsg) {
        activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(activity, errMsg);
        activity.finish();
    }
}
