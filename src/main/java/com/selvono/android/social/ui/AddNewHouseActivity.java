/*
 * A form for adding a house: name, area, address, price, a map location and images, all published
 * through the message store. images holds the chosen images, followed by a placeholder tagged
 * "add" when there is room. The grid's click helper and onClick open the gallery or camera, and
 * onActivityResult swaps the placeholder for the new images. Submit first opens the map picker;
 * its result fills address and coordinates. isLoadingEnabled then validates the form and starts
 * the upload itself. imageUri is kept in the saved state so a camera result can still be read
 * after the activity is rebuilt.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.LabelImageAdapter;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.helper.GridItemClickListener;
import com.selvono.android.social.ui.utils.UIHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 新增楼盘实现类
 * 
 */
public class AddNewHouseActivity extends MBaseFragmentActivity {

    private Resources resources;
    private String houseName;
    private int cornerRadius;
    private EditText nameInput;
    private EditText areaInput;
    private EditText addressInput;

    private EditText priceInput;
    private Button submitButton;
    private TextView hintView;

    /**
     * Starts true. A successful camera or gallery result sets it to false, after which cancelling
     * the gallery no longer closes the screen.
     */
    private boolean canFinish;
    /**
     * The camera writes to this URI. It is saved in onSaveInstanceState and restored in onCreate,
     * because the activity can be rebuilt while the camera is open.
     */
    Uri imageUri;
    /**
     * Rule kept by the handlers: real images first, then at most one trailing entry tagged "add".
     * The camera and gallery handlers remove the last entry as the placeholder.
     */
    ArrayList<LabelImage> images;
    GridView imageGrid;
    LabelImageAdapter imageAdapter;
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader = ImageLoader.getInstance();
    List<String> imagePaths;

    /**
     * Filled only from the map picker's result. The coordinates default to -1 if the extras are
     * missing, and stay 0.0 if the picker never returns OK.
     */
    private String address;
    private double longitude;
    private double latitude;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        canFinish = true;

        resources = getResources();

        // 获取传递过来的loupanName
        houseName = getIntent().getStringExtra("loupanName");
        // getDimension returns pixels as a float; the cast drops the fraction.
        cornerRadius = (int) getApplicationContext().getResources()
                .getDimension(R.dimen.album_corner_radius);
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defaultimg_rect).showImageOnFail(R.drawable.defaultimg_rect)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true)
                .build();

        checkNetwork();
        showTitleBar();
        setTexts("添加楼盘", resources.getString(R.string.submit));
        imageGrid = (GridView) findViewById(R.id.grid_add_loupan);
        nameInput = (EditText) findViewById(R.id.name_addloupan);
        areaInput = (EditText) findViewById(R.id.area_addloupan);
        addressInput = (EditText) findViewById(R.id.address_addloupan);
        priceInput = (EditText) findViewById(R.id.price_addloupan);
        submitButton = (Button) findViewById(R.id.submit_addloupan);
        submitButton.setOnClickListener(this);
        hintView = (TextView) findViewById(R.id.pic_hint_icon_textview);
        // Pre-fills the name from the "loupanName" extra; a missing extra leaves the field empty.
        nameInput.setText(houseName);

        loadImages();
    }

    private void loadImages() {
        // 加载image grid
        images = new ArrayList<LabelImage>();
        String imagePath = getIntent().getStringExtra("imagePath");
        if (!TextUtils.isEmpty(imagePath)) {
            LabelImage img = new LabelImage();
            img.setUri("file://" + imagePath);
            images.add(img);
        }
        LabelImage addImg = new LabelImage();
        addImg.setTag("add");
        images.add(addImg);
        imageAdapter = new LabelImageAdapter(activity, images);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new GridItemClickListener(this,this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.localpic: case 2131230786:
                Intent galleryIntent = new Intent(AddNewHouseActivity.this,
                        AlbumLocalActivity.class);
                // Subtracting images.size() also counts the placeholder, so the +1 adds it back.
                // For example, 3 images plus the placeholder give 9 - 4 + 1 = 6 more allowed.
                galleryIntent.putExtra("maxImageCount",
                        9 - images.size() + 1);
                startActivityForResult(galleryIntent,
                        10051);
                break;

            case R.id.takepic: case 2131230784:
                // 如果SD卡就绪则启动摄像头
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Intent imageCaptureIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    imageUri = UIHelper
                            .getOutputMediaFileUri(1);
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            imageUri);
                    startActivityForResult(imageCaptureIntent,
                            10050);

                } else {
                    UiUtils.showToastResId(activity,
                            R.string.sdcard_umount);
                }
                break;
            case R.id.submit_addloupan:
            	// 点击确定按钮后选择楼盘地址
            	MapChoiceAddressActivity.startForResult(activity, 
            			10801);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle("提示").setMessage("确定退出？").setNegativeButton("继续编辑", new AddHouseDismissDialogListener(AddNewHouseActivity.this))
                .setPositiveButton("退出", new CancelAddHouseListener(AddNewHouseActivity.this)).create()
                .show();
        UIHelper.animSwitchActivity(AddNewHouseActivity.this,
                AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.housing_add_loupan;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only imageUri is stored; onCreate reads it back under the same "imageUri" key.
        outState.putParcelable("imageUri", imageUri);
    }

    private Callback<EntityWrapper> resultCallback = new AddHouseCallback(AddNewHouseActivity.this);

    /**
     * A blank name or address shows a dialog and stops; area and price may be blank. userId holds
     * the current city's id. Every path returns false, and the upload path calls showLoading
     * itself, so the loading state comes from this method and not from its return value.
     */
    @Override
    protected final boolean isLoadingEnabled() {
        String houseName = nameInput.getText().toString().trim();
        String area = areaInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();
        String price = priceInput.getText().toString().trim();
        int userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();

        if (UiUtils.isBlank(houseName)) {
            this.showMessageDialog(activity, "", "请输入楼盘名称");
            return false;
        }

        if (UiUtils.isBlank(address)) {
            this.showMessageDialog(activity, "", "请输入地址");
            return false;
        }
        // A size above 1 means at least one real image exists beside the placeholder, or the list
        // is full with no placeholder. Entries with a tag are skipped. For example, one photo plus
        // the placeholder sends one path, while the placeholder alone shows the cover-image
        // dialog.
        if (images.size() > 1) {
            imagePaths = new ArrayList<String>();
            for (LabelImage img : images) {
                if (img.getTag() != null)
                    continue;
                imagePaths.add(img.getUri());
            }
            showLoading();
            ModelManager.getInstance()
                    .getMessageStore()
                    .publishImages(activity, resultCallback,
                            new AddHouseUploadProgressListener(
                                    AddNewHouseActivity.this),
                                    houseName, address, area, userId, price, latitude, longitude, imagePaths);
            return false;
        } else {
            this.showMessageDialog(activity, "", "请选择封面图片");
        }
        return false;
    }

    @Override
    public final void reload() {
        loadImages();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        
        if (requestCode == 10041) {
            if (resultCode == RESULT_OK) {
                // The whole list is replaced by the "datas" extra. A placeholder is added only
                // while the count is below defaultSelectedCount.
                images = new ArrayList<LabelImage>();

                // 取出所有图片
                Serializable selectedImages = intent.getSerializableExtra("datas");
                if (selectedImages != null) {
                    images.addAll((ArrayList<LabelImage>) selectedImages);
                    // 添加一张empty
                    if (images.size() < UIHelper
                            .defaultSelectedCount()) {
                        LabelImage img = new LabelImage();
                        img.setTag("add");
                        images.add(img);
                    }
                    imageAdapter.replaceItems(images);
                }
            }
        } else if (requestCode == 10050) {
            if (resultCode == RESULT_OK) {
                String uri = imageUri.toString();
                if (uri != null) {
                    // The trailing placeholder is removed and the photo appended. The placeholder
                    // goes back unless the list has now reached defaultSelectedCount, which leaves
                    // the grid full with no add tile.
                    LabelImage emptyImage = images.get(images.size() - 1);
                    images.remove(images.size() - 1);
                    LabelImage img = new LabelImage();// 相机拍摄的图片地址
                    img.setUri(uri);
                    images.add(img);
                    if (images.size() != UIHelper
                            .defaultSelectedCount()) {
                        images.add(emptyImage);
                    }
                    imageAdapter.replaceItems(images);
                }
                canFinish = false;
            }

        }else if(requestCode == 10051){
            if (resultCode == RESULT_OK) {
                ArrayList<String> imagesPath = (ArrayList<String>) intent
                        .getSerializableExtra("imagesPath");
                if (imagesPath != null) {
                    LabelImage emptyImage = images.get(images.size() - 1);
                    images.remove(images.size() - 1);
                    for (int i = 0; i < imagesPath.size(); i++) {
                        LabelImage img = new LabelImage();
                        img.setUri(imagesPath.get(i));
                        images.add(img);
                    }
                    
                    if (images.size() != UIHelper. defaultSelectedCount()) {
                        images.add(emptyImage);
                    }
                    imageAdapter.replaceItems(images);
                }
                canFinish = false;
            } else{
                // Cancelling the gallery closes the whole screen only while no camera or gallery
                // result has arrived yet.
                if (canFinish) {
                    this.finish();
                    UIHelper.animSwitchActivity(this,
                            AnimDisplayMode.PUSH_RIGHT);
                }
            }
        
        } else if (requestCode == 10801) {
        	if (resultCode == RESULT_OK) {
        		address = intent.getStringExtra(Constants.ADDRESS);
        		// The -1 defaults apply only when the picker returns OK but leaves out the
        		// coordinate extras.
        		latitude = intent.getDoubleExtra(Constants.LATITUDE, -1);
        		longitude = intent.getDoubleExtra(Constants.LONGTITUDE, -1);
        		addressInput.setText(address);
            }
        }
    }

	/**
	 * Ends the loading state a request started with showLoading.
	 */
	final void hideLoading() {
		showContent();
	}
}
