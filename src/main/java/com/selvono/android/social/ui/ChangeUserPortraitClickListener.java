/*
 * Routes clicks on ChangeUserPortraitActivity by view id: back, submit, the portrait, and two
 * items of the photo-source sheet. Submit checks portraitPath and the cleaned name, then shows
 * uploadDialog and calls loginWithThirdPartyToken with the activity's type and socialId; the reply
 * goes to loginCallback. Tapping the portrait opens a ContactActionSheet that is given this
 * listener, and the camera and gallery branches each start an activity for result.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.utils.UIHelper;

final class ChangeUserPortraitClickListener implements View.OnClickListener {
    final ChangeUserPortraitActivity activity;

    ChangeUserPortraitClickListener(ChangeUserPortraitActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent pickPhotoIntent;
        switch (view.getId()) {
        case R.id.tv_back:
            this.activity.onBackPressed();
            break;
        case R.id.btn_submit:
            // A null or empty path is refused with a toast, and nothing is sent.
            if ((this.activity.portraitPath == null) || (this.activity.portraitPath.equals(""))) {
                Toast.makeText(this.activity, "头像不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String displayName = this.activity.inputView.getText().toString().trim();
                // Removes inner spaces, so "a b" becomes "ab". Because trim ran first, the string
                // cannot start with a space, so indexOf gives -1 or a position above 0.
                if ((displayName != null) && (displayName.indexOf(" ") > 0)) {
                    displayName = displayName.replace(" ", "");
                }
                // A name made only of spaces trims to empty and is refused here.
                if ((displayName == null) || (displayName.equals(""))) {
                    Toast.makeText(this.activity, "昵称不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    this.activity.uploadDialog.show();
                    ModelManager.getInstance().getAlbumStore().loginWithThirdPartyToken(this.activity, this.activity.loginCallback,
                            this.activity.type, this.activity.socialId, displayName, this.activity.portraitPath);
                }
            }
            break;
        case R.id.iv_user_portrait:
            // The sheet is found by its "operate" tag and reused if present.
            // executePendingTransactions applies any queued show first, so isAdded is current and
            // a quick double tap does not show the sheet twice.
            ContactActionSheet fragment = (ContactActionSheet) this.activity.getSupportFragmentManager().findFragmentByTag("operate");
            if (fragment == null) {
                fragment = ContactActionSheet.newInstance(this.activity, ChangeUserPortraitActivity.getPhotoSourceItems(this.activity), this);
            }
            this.activity.getSupportFragmentManager().executePendingTransactions();
            if (!fragment.isAdded()) {
                fragment.show(this.activity.getSupportFragmentManager(), "operate");
            }
            break;
        case 2131230784: // the sheet's camera item (getPhotoSourceItems)
            // Opens the camera only when external storage reports "mounted"; otherwise
            // msg_nosdcard is toasted.
            if (Environment.getExternalStorageState().equals("mounted")) {
                Intent takePhotoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // cameraUri is kept on the activity and passed as the output extra, so the camera
                // app writes the photo to that Uri and the activity can read it when request 10011
                // returns.
                this.activity.cameraUri = UIHelper.getOutputMediaFileUri(1);
                takePhotoIntent.putExtra("output", this.activity.cameraUri);
                this.activity.startActivityForResult(takePhotoIntent, 10011);
            } else {
                UiUtils.showToastResId(this.activity, R.string.msg_nosdcard);
            }
            break;
        case 2131230786: // the sheet's gallery item
            // Opens the image picker on external media; its result returns under request code
            // 10010, and this path has no storage check.
            pickPhotoIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            this.activity.startActivityForResult(pickPhotoIntent, 10010);
            break;
        }
    }
}
