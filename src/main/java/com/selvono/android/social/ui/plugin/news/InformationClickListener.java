/*
 * Handles every click on the InformationActivity screen through one switch on the view id. The
 * cases cover web view navigation, back and share, collecting, opening and sending comments,
 * attaching a captured or picked image, choosing a location, and switching between the two pager
 * tabs. Comment sending is guarded by the activity's commentPending flag, which is set here before
 * a request goes out. While it is set, further submit taps do nothing; InnerPublishCallback clears
 * it for text comments. Camera, gallery and location screens are started for result with request
 * codes 10011, 10010 and 10802. Their results come back to the activity under those codes.
 */
package com.selvono.android.social.ui.plugin.news;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.MapChoiceAddressActivity;
import com.selvono.android.social.ui.utils.CollectUtils;
import com.selvono.android.social.ui.utils.UIHelper;

/*
* 点击监听
* */
final class InformationClickListener implements View.OnClickListener {
    InformationClickListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.headerRightButton:
                activity.showSharePopup(v);
                break;
            case R.id.pageEnd:// 后一个页面
                activity.webView.goForward();
                break;
            case R.id.pageStart:// 前一个页面
                activity.webView.goBack();
                break;
            case R.id.pageFlush:// 刷新页面
                activity.webView.reload();
                break;
            case R.id.collectCB:
                // redirectIfNotLoggedIn returns true when it has redirected, so collecting runs
                // only for a logged-in user once information is loaded. The entity's current
                // collection flag chooses between cancel and collect. The button drawable is
                // switched at once to the opposite state.
                if (!UiUtils.redirectIfNotLoggedIn(activity) && activity.information != null
                        && !"".equals(activity.information)) {
                    if (activity.information.isIsCollection()) {
                        CollectUtils.cancelCollect(activity, activity.information);
                        activity.shareButton.setBackgroundResource(R.drawable.ic_collect1);
                    } else {
                        CollectUtils.collect(activity, activity.information);
                        activity.shareButton.setBackgroundResource(R.drawable.ic_collect2);
                    }
                }
                break;
            case R.id.composeMessageText:
                // Tapping the compose text only records that the keyboard is meant to be visible.
                activity.keyboardVisible = true;
                break;
            case R.id.messageSendButton:
                // When the user is not logged in, the helper has already redirected, so the click
                // ends here.
                if (UiUtils.redirectIfNotLoggedIn(activity)) {
                    return;
                }

                activity.keyboardVisible = true;
                // Before the panel is hidden and the keyboard is raised, the submit button is
                // matched to whether the untrimmed input is empty.
                if (TextUtils.isEmpty(activity.commentInput.getText().toString())) {
                    activity.submitButton.setEnabled(false);
                } else {
                    activity.submitButton.setEnabled(true);
                }

                activity.setInputPanelVisible(false);
                UIHelper.showSoftInputWindow(activity.sendButton);
                break;
            case R.id.commentSubmitButton:// 发表评论
                // Trimmed, so input that is only whitespace counts as empty and takes the
                // image-only path.
                String text = activity.commentInput.getText().toString().trim();
                if ("".equals(text)) {
                    // An image without text is published with a fixed caption in place of user
                    // text, and PublishCallback handles the reply.
                    if (activity.pendingImagePath != null) {
                        if (!activity.commentPending && activity.information != null) {
                            activity.commentPending = true;
                            // When the share box is ticked, the share call is made before the
                            // comment request. It therefore runs whether or not the publish later
                            // succeeds.
                            if (activity.checkBox.isChecked()) {
                                ModelManager.getInstance().getDataCache()
                                        .share(activity, 2, null,
                                                null, activity.information.getUrl2(), activity.information.getTitle(), 0);
                            }

                            // The news id is sent as a decimal string, together with the image
                            // path and the activity's latitude, longitude and location fields.
                            new CaptchaProvider(activity.getApplicationContext()).publishComment(
                                    activity, new PublishCallback(this),
                                    new StringBuilder(String.valueOf(activity.information.getId())).toString(),
                                    "发表了一张图片", activity.pendingImagePath, activity.latitude,
                                    activity.longitude, activity.location);
                        }
                    } else
                        Toast.makeText(activity.getApplicationContext(), "输入内容不能为空!",
                                Toast.LENGTH_SHORT).show();
                } else {
                    if (!activity.commentPending
                            && activity.information != null) {
                        activity.commentPending = true;
                        if (activity.checkBox.isChecked()) {
                            // The shared text is the comment, then " // ", then the title. For
                            // comment "nice" and title "T" it is "nice // T". The link is getUrl2
                            // with "&isShow=Y" appended as it stands.
                            ModelManager
                                    .getInstance()
                                    .getDataCache()
                                    .share(activity.getApplicationContext(),
                                            2, null,
                                            new StringBuilder(String.valueOf(text)).append(" // ")
                                                    .append(activity.information.getTitle()).toString()
                                            , new StringBuilder(String.valueOf(activity.information.getUrl2())).append("&isShow=Y").toString(),
                                            activity.information.getTitle(), 0);

                        }

                        // pendingImagePath is passed here too, so a text comment also carries any
                        // attached image. InnerPublishCallback keeps the text so it can show it
                        // locally on success.
                        new CaptchaProvider(activity.getApplicationContext())
                                .publishComment(activity,
                                        new InnerPublishCallback(this, text),
                                        new StringBuilder(String
                                                .valueOf(activity.information.getId()))
                                                .toString(), text,
                                        activity.pendingImagePath, activity.latitude,
                                        activity.longitude, activity.location);
                    }
                }

                break;
            case R.id.btn_emoji_camera:
                // Capture is offered only when external storage is mounted; otherwise a toast is
                // shown.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // Starts a 1500 ms pending delay before the keyboard is hidden and the camera
                    // opens.
                    activity.delayHelper.startPendingDelayed(1500);
                    UIHelper.hiddenSoftInputWindow(v);


                    /**
                     * 插入图片的代码
                     */
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // Stored on the activity because the camera writes its photo to this URI. With
                    // EXTRA_OUTPUT set, the result intent does not carry the image.
                    activity.cameraImageUri = UIHelper
                            .getOutputMediaFileUri(1);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri);
                    activity.startActivityForResult(intent,
                            10011);
                } else
                    UiUtils.showToastResId(activity, R.string.sdcard_not_mounted);
                break;
            case R.id.btn_emoji_image:
                // The gallery pick uses the same 1500 ms delay and keyboard hiding as the camera
                // path.
                activity.delayHelper.startPendingDelayed(1500);
                UIHelper.hiddenSoftInputWindow(v);
                Intent pictureIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(pictureIntent,
                        10010);
                break;
            case R.id.btn_image_close:
                // Closing the preview drops the pending image. Submit is then disabled only if the
                // trimmed text is empty, and otherwise keeps its state.
                activity.previewContainer.setVisibility(View.GONE);
                InformationActivity.clearPendingImage(activity);
                if (TextUtils.isEmpty(activity.commentInput.getText().toString()
                        .trim())) {
                    activity.submitButton.setEnabled(false);
                }
                break;
            case R.id.tv_location:
                MapChoiceAddressActivity.startForResult(activity,
                        10802);
                break;
            case R.id.informationBottomBar:
                // The bottom bar toggles the pager. The pager and the tab strip are set together
                // so they stay in step. From any page other than 0 it goes to page 0.
                if (activity.viewPager.getCurrentItem() == 0) {
                    activity.viewPager.setCurrentItem(1);
                    activity.showTab(1);
                } else {
                    activity.viewPager.setCurrentItem(0);
                    activity.showTab(0);
                }
                break;
            default:
                break;
        }
    }

    final InformationActivity activity;
}
