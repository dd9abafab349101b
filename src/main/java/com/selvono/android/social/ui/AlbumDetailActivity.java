/*
 * Shows one chat album's images in a grid and lets the user add images, rename the album, open an
 * image preview or delete the whole album. onCreate reads the album id, name, relate id and group
 * flag from the launch intent, then asks CaptchaProvider for the album detail through
 * albumCallback. Each follow-up screen is started for a result under its own request code (10051
 * local picker, 13003 create, 13004 preview, 13005 rename). onActivityResult folds what comes back
 * into the shared album object and the grid. A preview change, a rename or a deletion sets
 * albumChanged; leaving by the back button or the back key then returns the album and an
 * isDeleteAlbum flag in the launch intent as RESULT_OK.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatAblumWrapper2;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.entity.ChatAlbumImage;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.AlbumDetailAdapter;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.utils.SendMsgUtils;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.MyGridView;

import java.util.ArrayList;

public class AlbumDetailActivity extends Activity implements OnClickListener, OnItemClickListener {

    private TextView backButton;
    private TextView addButton;
    TextView titleView;
    TextView countView;
    TextView emptyTipView;
    ImageView coverView;
    MyGridView gridView;
    private TextView addImageButton;
    private TextView deleteButton;
    View emptyLayout;

    AlbumDetailAdapter adapter;

    /**
     * Images ticked in the local picker; rebuilt on every picker result and forwarded to
     * AlbumCreateActivity.
     */
    private ArrayList<ImageEntity> selectedImages;
    private int albumId;
    String albumName;
    int relateId;
    private String userName;
    private boolean isGroup;
    private CaptchaProvider albumProvider;
    /**
     * The album shown here; onItemClick, the delete check and every result branch except the
     * picker read or modify it, so those paths need it to be non-null.
     */
    ChatAlbum2 album;
    /**
     * Only when this is true do onBackPressed and the back button hand the album back with
     * RESULT_OK.
     */
    boolean albumChanged;
    /**
     * Receives the album detail requested at the end of onCreate and is built with a reference to
     * this activity.
     */
    Callback<ChatAblumWrapper2> albumCallback = new AlbumDetailLoadCallback(this);
    Dialog loadingDialog;
    private boolean isAlbumDeleted = false;
    Dialog deletingDialog;

    /**
     * relateId when the album belongs to a group, otherwise 0; passed to SendMsgUtils along with
     * the rename notice.
     */
    int groupId;
    int position;

    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;

    private int cornerRadius;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.album_detail);
        backButton = (TextView)findViewById(R.id.button_back);
        addButton = (TextView)findViewById(R.id.button_more);
        titleView = (TextView)findViewById(R.id.text_title);

        addButton.setVisibility(View.VISIBLE);
        addButton.setText("+");
        addButton.setTextSize(22);
        titleView.setText(R.string.album_create);
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        gridView = (MyGridView)findViewById(R.id.grid_album);
        emptyLayout = findViewById(R.id.layout_photos_empty);
        addImageButton = (TextView)findViewById(R.id.btn_photos_add_im);
        deleteButton = (TextView)findViewById(R.id.btn_photos_del);
        emptyLayout.setVisibility(View.GONE);
        coverView = (ImageView)findViewById(R.id.image_empty);
        countView = (TextView)findViewById(R.id.text_count);
        emptyTipView = (TextView)findViewById(R.id.text_tip);

        gridView.setOnItemClickListener(this);

        titleView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        addImageButton.setOnClickListener(this);

        Drawable drawable= getResources().getDrawable(R.drawable.icon_studio_change_name);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the edit icon gets
        // its minimum size as bounds first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  //设置边界
        titleView.setCompoundDrawables(null, null, drawable, null);

        imageLoader = ImageLoader.getInstance();
        // getDimension returns pixels as a float, and the cast truncates it to an int.
        cornerRadius = (int) getApplicationContext().getResources().getDimension(R.dimen.corner_radius);
        // Stub, empty-URI and failure cases all show default_img; RGB_565 stores two bytes per
        // pixel with no alpha, EXIF rotation is applied, and images are scaled exactly to the
        // target size before the corners are rounded.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img)
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        // Both dialogs are built up front: the deleting one is shown only when deletion starts,
        // the loading one right away so it covers the detail request below.
        deletingDialog = LoadingDialog.showWithMessage(AlbumDetailActivity.this, "删除中...");
        loadingDialog = LoadingDialog.showWithMessage(AlbumDetailActivity.this, "加载中...");
        loadingDialog.show();

        // Kept only for the text of the rename notice.
        userName = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserName();

        // Missing extras fall back to 0, null and false; with IsGroup true and RelateId 77,
        // groupId becomes 77, otherwise it is 0.
        albumId = getIntent().getIntExtra("AlbumId", 0);
        albumName = getIntent().getStringExtra("AlbumName");
        relateId = getIntent().getIntExtra("RelateId", 0);
        isGroup = getIntent().getBooleanExtra("IsGroup", false);
        if(isGroup){
            groupId = relateId;
        }else {
            groupId = 0;
        }
        titleView.setText(albumName);
        // The detail request runs last, after every field this activity sets up has been assigned.
        albumProvider = new CaptchaProvider(getApplicationContext());
        albumProvider.getAlbumDetail(AlbumDetailActivity.this, albumCallback, albumId);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
        case R.id.button_back:
            // Without setResult the caller receives RESULT_CANCELED, so unchanged albums return
            // nothing.
            if (albumChanged) {
                Intent intent1 = getIntent();
                intent1.putExtra("isDeleteAlbum", isAlbumDeleted);
                intent1.putExtra("ChatAlbum2", album);
                setResult(RESULT_OK, intent1);
            }
            finish();
            break;

        case R.id.button_more:
            openAlbumPicker();
            break;

        // The title carries the edit icon, and tapping it opens the rename screen; its answer
        // comes back under 13005.
        case R.id.text_title:
            intent = new Intent(this, AlbumNameChangeActivity.class);
            intent.putExtra("AlbumName", albumName);
            intent.putExtra("AlbumId", albumId);
            startActivityForResult(intent, 13005);
            break;

        case R.id.btn_photos_add_im:
            openAlbumPicker();
            break;

        case R.id.btn_photos_del:
            String currAccount = ModelManager.getInstance().getAlbumStore().getCurrentUser()
                    .getUserID();

            // Only the album's creator may delete it: the current user's id string is parsed and
            // compared with the creator id, and Integer.valueOf throws NumberFormatException if
            // that id is not numeric.
            if (album.getCreatorId() != Integer.valueOf(currAccount)) {
                UiUtils.showToastOnUiThread(this, "您没有权限删除删除！");
                return;
            }

            // The deleting dialog is shown before the request so it stays up while the server
            // works; onAlbumDeleted below is the method that records a deletion on this screen.
            AlbumDeleteCallback deleteCallback = new AlbumDeleteCallback(AlbumDetailActivity.this);
            deletingDialog.show();
            albumProvider.deleteAlbum(AlbumDetailActivity.this, deleteCallback, albumId);

            break;
        }
    }

    /**
     * Both the "+" header button and the add button in the empty layout open the local picker in
     * add mode for this album; the answer arrives as request code 10051.
     */
    private void openAlbumPicker() {

        Intent intentPicker = new Intent(this, AlbumLocalActivity.class);
        intentPicker.putExtra("album_state", "add");
        intentPicker.putExtra("AlbumId", albumId);
        startActivityForResult(intentPicker, 10051);
}

    @SuppressWarnings("unchecked")

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        switch (requestCode) {

        case 10051: // 本地相册
            // A null or empty list ends here; otherwise only entries flagged selected are kept, so
            // 4 returned entries with 2 selected forward 2.
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<ImageEntity> imgs = (ArrayList<ImageEntity>) data
                        .getSerializableExtra("datas");
                if (imgs == null || imgs.size() == 0) {
                    return;
                }
                int size = imgs.size();
                selectedImages = new ArrayList<ImageEntity>();
                for (int i = 0; i < size; i++) {
                    if (imgs.get(i).isSelected()) {
                        selectedImages.add(imgs.get(i));
                    }
                }

                // The selection goes on with the album id, name, relate id and group flag so the
                // create screen adds to this album; its answer comes back as 13003.
                intent = new Intent(AlbumDetailActivity.this, AlbumCreateActivity.class);
                intent.putExtra("datas", selectedImages);
                intent.putExtra("album_state", "add");
                intent.putExtra("AlbumId", albumId);
                intent.putExtra("AlbumName", albumName);
                intent.putExtra("RelateId", relateId);
                intent.putExtra("IsGroup", isGroup);
                StringBuilder sb = new StringBuilder(String.valueOf(albumId));
                String s = sb.toString();
                startActivityForResult(intent, 13003);
            }
            break;

        case 13003:
            // The create screen returns the updated album, which is given type 2, stored on the
            // launch intent and returned at once, because this screen finishes right after
            // setResult.
            if (resultCode == RESULT_OK && data != null) {
                album = (ChatAlbum2) data.getSerializableExtra("ChatAlbum2");
                Intent intent1 = getIntent();
                album.setType(2);
                intent1.putExtra("ChatAlbum2", album);
                setResult(RESULT_OK, intent1);
                finish();
            }
            break;

        case 13004: // preview
            // ImageListSize defaults to -1 when absent, so a missing count takes the empty branch;
            // albumChanged is set either way.
            if (resultCode == RESULT_OK && data != null) {
                int imageListSize = data.getIntExtra("ImageListSize", -1);
                albumChanged = true;
                // With images left, say ImageListSize 5, the grid replaces the empty layout, the
                // count reads 5, and a new adapter over the updated album redraws the grid.
                if (imageListSize > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    ArrayList<ChatAlbumImage> images = (ArrayList<ChatAlbumImage>) data
                            .getSerializableExtra("ChatAlbumImage");
                    album.setImageList(images);
                    album.setType(3);
                    album.setTotalSize(images.size());
                    countView.setText(String.valueOf(images.size()));

                    adapter = new AlbumDetailAdapter(AlbumDetailActivity.this, album);
                    gridView.setAdapter(adapter);
                } else {
                    ArrayList<ChatAlbumImage> images = (ArrayList<ChatAlbumImage>) data
                            .getSerializableExtra("ChatAlbumImage");
                    album.setImageList(images);
                    album.setTotalSize(0);
                    emptyLayout.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    countView.setText("");

                    album.setImageList(images);
                    album.setType(3);
                    album.setTotalSize(images.size());

                }

            }
            break;

        case 13005: // 相册名称修改
            // The new name goes to the title and the album, and a notice built from the user name
            // and the new name is written through SendMsgUtils with groupId and relateId.
            if (resultCode == RESULT_OK && data != null) {
                albumChanged = true;
                String newAlbumName = data.getStringExtra("NewAlbumName");
                titleView.setText(newAlbumName);
                album.setAlbumName(newAlbumName);
                // 发送消息
                SendMsgUtils.addDataBase(this, 0,
                        groupId,
                        relateId, userName + "修改相册名称\""
                                + newAlbumName + "\"");
            }
            break;

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The preview gets the tapped position, the album's image list, the creator id (which
        // decides whether it offers deletion) and the album name; its answer returns as 13004.
        Intent intent = new Intent(AlbumDetailActivity.this, AlbumDetailPreActivity.class);
        intent.putExtra("currPosition", position);
        ArrayList<ChatAlbumImage> images = album.getImageList();
        intent.putExtra("RelateId", relateId);
        intent.putExtra("IsGroup", isGroup);
        intent.putExtra("CreatorId", album.getCreatorId());
        intent.putExtra("datas", images);
        String albumName = album.getAlbumName();
        album.toString();
        intent.putExtra("AlbumName", albumName);
        startActivityForResult(intent, 13004);
    }

    @Override
    public void onBackPressed() {
        // Same hand-back as the back button in onClick; the two must stay in step.
        if (albumChanged) {
            Intent intent1 = getIntent();
            intent1.putExtra("isDeleteAlbum", isAlbumDeleted);
            intent1.putExtra("ChatAlbum2", album);
            setResult(RESULT_OK, intent1);
        }
        finish();
    }

    // The album was deleted on the server: the chat is told through the result (type 4).
    void onAlbumDeleted() {
        // No setResult or finish happens here, so the album and isDeleteAlbum true reach the
        // caller only when the user leaves by the back button or back key, where albumChanged now
        // triggers setResult.
        albumChanged = true;
        isAlbumDeleted = true;
        album.setType(4);
        getIntent().putExtra("ChatAlbum2", album);
    }

}
