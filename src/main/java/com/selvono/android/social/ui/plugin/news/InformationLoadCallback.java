/*
 * Receives the news item for Information2Activity and fills the screen from it. A null response
 * closes the activity. Otherwise it shows the article and updates the comment count and share
 * data. It then marks the news as loaded and, if the comment list came first, shows the latest
 * comments. Next it fills the title, source, time and comment labels. When the item carries an
 * advert, it loads the advert image into favoriteIcon and attaches an AdvertClickListener. It ends
 * with markCommentListLoaded, the same call CommentListCallback ends with.
 */
package com.selvono.android.social.ui.plugin.news;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.InformationEntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AdvertisementEntity;
import com.selvono.android.social.ui.utils.UIHelper;

/*加载回调*/
final class InformationLoadCallback implements Callback {
    InformationLoadCallback(Information2Activity activity) {
        this.activity = activity;
    }

    /* 资讯获取成功 */
    @Override
    public final void onSucceed(Object result) {
        InformationEntityWrapper wrapper = (InformationEntityWrapper) result;

        activity.showContent();
        // Stored before the null check, so a null response also leaves information null on the
        // activity that is finishing.
        activity.information = wrapper.getResponse();
        // Checked before anything below reads information, because every later step dereferences
        // it.
        if (activity.information == null) {
            activity.finish();
            return;
        }

        Information2Activity.showInformation(activity, activity.information);

        activity.updateCommentCount(activity.information.getCommentNums());
        activity.updateShareData(activity.information);
        // The latest comments show once the news is in. CommentListCallback builds the comment
        // lists when it comes second (commentListLoaded is set by whichever comes first).
        Information2Activity.markNewsInfoLoaded(activity);
        if (activity.commentListLoaded) {
            Information2Activity.showLatestComments(activity);
        }

        activity.titleView.setText(activity.information.getTitle());
        activity.sourceView.setText(activity.information.getDataSource());
        // dateToNewsformat may return null; in that case the time label keeps whatever it showed
        // before.
        if (activity.information.getPubTime() != null) {
            String pubTime = UIHelper.dateToNewsformat(activity.information
                    .getPubTime());
            if (pubTime != null)
                activity.pubTimeView.setText(pubTime);
        }

        // For 12 comments the count label reads "12评论" and the section title "最新评论 (12)".
        activity.commentCountView.setText(new StringBuilder(String.valueOf(activity.information.getCommentNums())).append("评论")
                .toString());
        activity.latestCommentTitleView.setText("最新评论"
                + " (" + activity.information.getCommentNums() + ")");

        final AdvertisementEntity advert = activity.information.getAdvert();
        // Without an advert the source row's visibility and favoriteIcon are left untouched.
        if (advert != null) {
            activity.commentSourceRowView.setVisibility(View.VISIBLE);

            // Loading, empty URI and failure all show the same placeholder. RGB_565 uses two bytes
            // per pixel instead of four, and the image is cached in memory and on disk.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.loading)
                    .showImageForEmptyUri(R.drawable.loading)
                    .showImageOnFail(R.drawable.loading)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .cacheInMemory(true)
                    .cacheOnDisc(true).build();

            ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(advert.getImageUrl()),
                    activity.favoriteIcon, options);
            // The listener receives this callback and launches screens through its activity field.
            activity.favoriteIcon.setOnClickListener(new AdvertClickListener(this, advert));
        }
        Information2Activity.markCommentListLoaded(activity);
    }

    /* 资讯获取失败 */
    @Override
    public final void onFail(String message) {
        // showContent runs on failure too, so the loading state still ends. The message is posted
        // to the UI thread.
        activity.showContent();
        UiUtils.showToastOnUiThread(activity, message);
    }

    final Information2Activity activity;
}
