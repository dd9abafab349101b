/*
 * Collects a star rating, comment text and photos for one loupan, then posts them as a dynamic.
 * The image grid is backed by a list whose last entry is a tagged "add" tile; camera and album
 * results replace that tile with photos and append it again while there is room. Submission
 * happens in isLoadingEnabled: it checks the form, broadcasts a locally built Dynamic, hands it to
 * publishDynamic and closes the activity without waiting for the reply. photoUri is saved across
 * recreation because the camera writes to it while this activity may be destroyed.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.LabelImageAdapter;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.helper.GridItemClickListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.NoScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class HouseDetailSubmitCommentActivity extends MBaseFragmentActivity {
    private int loupanId;

    private RatingBar ratingBar;

    private NoScrollGridView imageGrid;

    private EditText commentInput;

    private String loupanName;

    /**
     * True until a camera or album result succeeds; while it stays true, cancelling the album
     * picker closes this activity.
     */
    private boolean isPhotoPending;

    /**
     * File the camera writes to; kept in onSaveInstanceState so the 10050 result can still read
     * it.
     */
    private Uri photoUri;

    private LabelImageAdapter imageAdapter;

    /**
     * Backing list for the grid; photo entries have no tag, and the "add" tile, when present, is
     * the last entry.
     */
    private ArrayList<LabelImage> images;

    /**
     * Rebuilt on each submit from the untagged entries of images.
     */
    private ArrayList<String> imagePaths;

    private Callback<DynamicWrapper2> submitCallback = new SubmitCommentCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera target written in onSaveInstanceState, since the camera result
            // may arrive in a recreated instance.
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        // -1 when the launcher gave no loupan id; the value is passed on unchanged to the
        // published dynamic.
        loupanId = getIntent().getIntExtra("loupanid", -1);
        loupanName = getIntent().getStringExtra("loupanName");
        checkNetwork();

        isPhotoPending = true;

        showTitleBar();

        setTexts(getResources().getString(R.string.back), getResources()
                .getString(R.string.submit_comment));

        ratingBar = (RatingBar) findViewById(R.id.rate);
        imageGrid = (NoScrollGridView) findViewById(R.id.gridview);
        commentInput = (EditText) findViewById(R.id.comment_input);

        images = new ArrayList<LabelImage>();
        String imagePath = getIntent().getStringExtra("imagePath");
        if (!TextUtils.isEmpty(imagePath)) {
            LabelImage labelImage = new LabelImage();
            labelImage.setUri("file://" + imagePath);
            images.add(labelImage);
        }
        // The "add" tile goes last, so onActivityResult can remove it with images.size() - 1.
        LabelImage labelImage = new LabelImage();
        labelImage.setTag("add");
        images.add(labelImage);

        imageAdapter = new LabelImageAdapter(activity, images);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new GridItemClickListener(this,
                this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.msg_popup_menu_take_photo: case 2131230784: {
            // The camera writes to external storage, so without mounted media a toast is shown
            // instead.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Stored in the field before launching, because the camera result is read back
                // from this field.
                photoUri = UIHelper.getOutputMediaFileUri(1);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 10050);
            } else {
                UiUtils.showToastResId(activity, R.string.insert_sdcard);
            }
            break;
        }
        case R.id.msg_popup_menu_select_photos: case 2131230786: {
            Intent intent = new Intent(this, AlbumLocalActivity.class);
            // images.size() counts the "add" tile, hence the + 1: with one photo plus the tile,
            // size is 2 and 9 - 2 + 1 = 8 more may be picked, for 9 in total.
            int maxImageCount = 9
                    - images.size() + 1;
            intent.putExtra("maxImageCount", maxImageCount);
            startActivityForResult(intent, 10051);
            break;
        }
        default:
            break;
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.house_detail_submit_comment;
    }

    /**
     * Validates and submits the form; always returns false.
     */
    @Override
    protected final boolean isLoadingEnabled() {
        UiUtils.hideKeyboard(activity);
        int starLevel = ratingBar.getProgress();
        String content = commentInput.getEditableText().toString();
        // A rating of 0 stops here with a toast, and so does empty text; only a rated, non-empty
        // comment reaches the submit branch.
        if (starLevel <= 0) {
            UiUtils.showToastOnUiThread(activity, "请评分！");
        } else if (content == null || "".equals(content)) {
            UiUtils.showToastOnUiThread(activity, "请撰写评论内容！");
        } else {
            City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
            imagePaths = new ArrayList<String>();
            // Entries with a tag (the "add" tile) are skipped, so only real photo URIs go into the
            // post.
            Iterator<LabelImage> iter = images.iterator();
            while (iter.hasNext()) {
                LabelImage labelImage = iter.next();
                if (labelImage.getTag() == null) {
                    imagePaths.add(labelImage.getUri());
                }
            }

            UserDetail user = ModelManager.getInstance().getAlbumStore()
                    .getCurrentUser();

            Dynamic dynamic = new Dynamic();
            // The new object's hash code serves as the dynamic id and the error id, and is passed
            // to publishDynamic too, so the broadcast copy and the callback share one key.
            dynamic.setDynamicId(dynamic.hashCode());
            dynamic.setDynamicImages(imagePaths);
            dynamic.setNickName(user.getNickName());
            dynamic.setUserIcon(user.getIcon());
            dynamic.setDistance("");
            dynamic.setLoupanName(loupanName);
            dynamic.setLoupanId(loupanId);
            dynamic.setCityName(city.getName());
            dynamic.setAddDate(AppUtils2.currentTimestamp());
            dynamic.setComment(content);
            dynamic.setUserId(user.getUserID());
            dynamic.setPostState(1);
            dynamic.setErrorID(dynamic.hashCode());

            // Broadcast before publishDynamic is called, so receivers get the local copy while the
            // upload is still running.
            Intent intent = new Intent("send_review_success");
            intent.putExtra("data", dynamic);
            sendBroadcast(intent);

            ModelManager.getInstance().getMessageStore()
                    .publishDynamic(activity, new DynamicPostCallback(this, dynamic),
                            dynamic.hashCode(), loupanName, loupanId, city.getId(),
                            content, imagePaths, null, 0d, 0d, null,
                            2,
                            ratingBar.getProgress(), null);
            // Finishes right after queuing the post; the outcome is handled by
            // DynamicPostCallback, not by this screen.
            finish();
            UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
        }
        return false;
    }

    @Override
    public final void reload() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10050 is the camera and 10051 the album picker; 10041 expects a list of LabelImage under
        // "datas".
        switch (requestCode) {
        case 10041: {
            if (resultCode == RESULT_OK) {
                // 10041 replaces the whole list; an "add" tile is appended only while the count is
                // below UIHelper.defaultSelectedCount().
                images = new ArrayList<LabelImage>();
                Serializable datas = data.getSerializableExtra("datas");
                if (datas != null) {
                    images.addAll((ArrayList<LabelImage>) datas);
                    if (images.size() < UIHelper.defaultSelectedCount()) {
                        LabelImage addImage = new LabelImage();
                        addImage.setTag("add");
                        images.add(addImage);
                    }
                    imageAdapter.replaceItems(images);
                }
            }
            break;
        }
        case 10050: {
            if (resultCode == RESULT_OK) {
                String photoPath = photoUri.toString();
                if (photoPath != null) {
                    // Removes the trailing "add" tile, adds the photo, and puts the tile back
                    // unless the list now has exactly defaultSelectedCount() entries.
                    LabelImage takePhote = images.get(images.size() - 1);
                    images.remove(images.size() - 1);
                    LabelImage labelImage = new LabelImage();
                    labelImage.setUri(photoPath);
                    images.add(labelImage);

                    if (images.size() != UIHelper.defaultSelectedCount()) {
                        images.add(takePhote);
                    }
                    imageAdapter.replaceItems(images);
                }
                isPhotoPending = false;
            }
            break;
        }
        case 10051: {
            if (resultCode == RESULT_OK) {
                ArrayList<String> imagePathList = (ArrayList<String>) data
                        .getSerializableExtra("imagesPath");
                if (imagePathList != null) {
                    LabelImage takePhote = images.get(images.size() - 1);
                    images.remove(images.size() - 1);
                    // Each returned path becomes a photo entry, in order, after the earlier photos
                    // and before the re-added "add" tile.
                    for (int i = 0; i < imagePathList.size(); i++) {
                        LabelImage labelImage = new LabelImage();
                        labelImage.setUri(imagePathList.get(i));
                        images.add(labelImage);
                    }
                    if (images.size() != UIHelper.defaultSelectedCount()) {
                        images.add(takePhote);
                    }
                    imageAdapter.replaceItems(images);
                }
                isPhotoPending = false;
            } else {
                // Cancelling the album while no photo has been added yet closes the screen and
                // returns to the caller.
                if (isPhotoPending) {
                    finish();
                    UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
                }
            }
            break;
        }
        default:
            break;
        }
    }

    public static void start(Activity activity, int loupanId, String loupanName) {
        Intent intent = new Intent(activity,
                HouseDetailSubmitCommentActivity.class);
        intent.putExtra("loupanid", loupanId);
        intent.putExtra("loupanName", loupanName);
        // Request code 11 belongs to the caller, and the push-left animation plays on the caller.
        activity.startActivityForResult(intent, 11);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }

    /**
     * Ends the loading state the submit started.
     */
    final void dismissProgress() {
        showContent();
    }

    /**
     * After a failed submit the form is shown again, so the user can retry.
     */
    final void resetSubmitState() {
        showContent();
    }
}
