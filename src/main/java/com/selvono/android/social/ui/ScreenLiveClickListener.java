/*
 * Single click handler for the live screen's controls, dispatching on the view id. It toggles
 * collection of the news item, opens and sends comments (text, or an image with fixed text),
 * switches pager pages, and starts the address picker, camera and gallery for results. The work
 * goes through the activity's fields and methods. The activity's submitting flag stops a second
 * publish from starting while it is set.
 */
package com.selvono.android.social.ui;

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
import com.selvono.android.social.ui.utils.CollectUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class ScreenLiveClickListener implements View.OnClickListener {

	final ActivityScreenLive2 activity;

	ScreenLiveClickListener(ActivityScreenLive2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			activity.onBackPressed();
			break;

		case R.id.new_title_collect:
			activity.onShareClick(v);
			break;

		case R.id.activity_screen_live_transfer_button:
		case R.id.new_title_camera:
			// The collection toggle runs only when redirectIfNotLoggedIn returns false.
			if (!UiUtils.redirectIfNotLoggedIn(activity)) {
				if (activity.newsInfo != null) {
					if (null != (activity.newsInfo) && !"".equals(activity.newsInfo)) {
						// Toggles on the item's current isIsCollection state, and switches the
						// icon to gray or green right after the CollectUtils call.
						if (activity.newsInfo.isIsCollection()) {
							CollectUtils.cancelCollect(activity,
									activity.newsInfo);
							activity.cameraButton
							.setBackgroundResource(R.drawable.collect_gray);
						} else {
							CollectUtils.collect(activity, activity.newsInfo);
							activity.cameraButton
							.setBackgroundResource(R.drawable.collect_green);
						}
					}
				}
			}

			break;

		case R.id.bar_support_icon:
			activity.doSupport();
			break;

		case R.id.bar_oppose_icon:
			activity.doOppose();
			break;

		case R.id.activity_screen_live_photos_button:
			activity.onPhotosClick();
			break;

		case R.id.bottom_send_button:
			if (!UiUtils.redirectIfNotLoggedIn(activity)) {
				// 如果评论框是空的，则发送按钮灰色
				if (TextUtils.isEmpty(activity.commentEditText.getText()
						.toString())) {
					activity.submitButton.setEnabled(false);
				} else {
					activity.submitButton.setEnabled(true);
				}

				activity.setCommentBarVisible(false);

				UIHelper.showSoftInputWindow(activity.sendButton);
			}

			break;

		case R.id.bottom_comment_send_button:

			// Trimmed, so input that is only whitespace counts as empty and goes to the image-only
			// branch.
			String content = activity.commentEditText.getText().toString()
					.trim();
			if (!TextUtils.isEmpty(content)) {

				// submitting is set before publishing, so further taps are ignored while it stays
				// true; this listener never resets it.
				if (!activity.submitting && null != activity.newsInfo) {
					activity.submitting = true;
					
					// When anonymousCheckBox is checked, the data cache's share is also called
					// with the text "content // title", for example "Nice // Headline".
					if (activity.anonymousCheckBox.isChecked()) {
						ModelManager.getInstance().getDataCache().share(
								activity.getApplicationContext(), 2, null,
								content + " // " + activity.newsInfo.getTitle(),
								activity.newsInfo.getShareUrl(), activity.newsInfo.getTitle(), 0);
					}
					CaptchaProvider captchaProvider = new CaptchaProvider(
							activity.getApplicationContext());
					// pendingImagePath may be null here, so a comment can be text only.
					captchaProvider.publishComment(
							activity,
							new PublishResultCallback(this, content),
							activity.newsId, content,
							activity.pendingImagePath, activity.latitude,
							activity.longitude, activity.locationAddress);
				}
			} else { // 带了图片，没有文字
				// With no text, publishing happens only when an image is pending, and
				// publishComment then gets a fixed text in place of user input.
				if (null != activity.pendingImagePath) {
					if (!activity.submitting) {
						activity.submitting = true;
						if (activity.anonymousCheckBox.isChecked() && null != activity.newsInfo) {
							String saveContent = null;
							ModelManager.getInstance().getDataCache()
									.share(activity, 2, null, saveContent,
											activity.newsInfo.getShareUrl(),
											activity.newsInfo.getTitle(), 0);
						}
						CaptchaProvider captchaProvider = new CaptchaProvider(
								activity.getApplicationContext());
						captchaProvider.publishComment(activity,
								new PublishResultCallback2(this),
								activity.newsId, "发表了一张图片",
								activity.pendingImagePath, activity.latitude,
								activity.longitude, activity.locationAddress);
					}
				} else {
					// Neither text nor image: a toast tells the user the input cannot be empty.
					Toast.makeText(activity.getApplicationContext(), "输入内容不能为空!",
							Toast.LENGTH_SHORT).show();
				}
			}

			break;
		case R.id.activity_screen_live_comment_button:
			activity.viewPager.setCurrentItem(1);

			break;
		case R.id.activity_screen_live_discuss_comment_button:
			// Flips between pages 0 and 1 and keeps the comment tab in step with the page shown.
			if (activity.viewPager.getCurrentItem() == 0) {
				activity.viewPager.setCurrentItem(1);
				activity.showCommentTab(1);
			} else {
				activity.viewPager.setCurrentItem(0);
				activity.showCommentTab(0);
			}


			break;

		case R.id.bottom_comment_address_icon:
			// Request code 10802 identifies the address picker's result when it returns.
			MapChoiceAddressActivity.startForResult(activity, 10802);

			break;
		case R.id.bottom_comment_camera_icon:

			// Capture runs only while external storage is mounted; otherwise a sdcard_not_found
			// toast is shown.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				// Hides the keyboard before the camera app opens. The gallery path starts the same
				// 1500 delay.
				activity.delayedTaskHelper.startPendingDelayed(1500);
				UIHelper.hiddenSoftInputWindow(v);

				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// Kept on the activity so the output Uri is still known when result 10011 arrives;
				// EXTRA_OUTPUT asks the camera app to write the photo there.
				activity.cameraImageUri = UIHelper
						.getOutputMediaFileUri(1);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						activity.cameraImageUri);
				activity.startActivityForResult(cameraIntent, 10011);
			} else {
				UiUtils.showToastResId(activity, R.string.sdcard_not_found);
			}

			break;

		case R.id.activity_screen_live_add_image_from_gallery_button: {
			activity.delayedTaskHelper.startPendingDelayed(1500);
			UIHelper.hiddenSoftInputWindow(v);

			// ACTION_PICK on the external images Uri lets the user choose an existing photo, and
			// the result returns under request code 10010.
			Intent galleryIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(galleryIntent, 10010);
			break;
		}

		case R.id.activity_screen_live_image_delete_button:
			// Clearing pendingImagePath makes the next send text only. Submit is disabled only if
			// the text box is also empty; otherwise it is left as it was.
			activity.imagePreviewView.setVisibility(View.GONE);
			activity.pendingImagePath = null;

			if (TextUtils.isEmpty(activity.commentEditText.getText()
					.toString().trim())) {
				activity.submitButton.setEnabled(false);
			}

			break;

		default:
			break;
		}
	}

}
