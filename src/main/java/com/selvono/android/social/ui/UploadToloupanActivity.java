/*
 * Lets the user choose one of a building's image types for the picked images. onCreate previews
 * the first image from the "imagelist" extra and builds one button per type from the
 * HouseImageData singleton, each showing the type's name, its image count and a thumbnail of its
 * first image. Each button's taps go to an UploadClickListener. startUpload shows the progress bar
 * and starts an UploadTask, while uploadImages does the per-image uploads and joins the returned
 * paths; results come back through uploadCallback.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.entity.HouseImageData;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.QiNiuImageUploader;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.HouseImageType;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UploadToloupanActivity extends Activity implements View.OnClickListener {
	/**
	 * Raw list taken from the intent; each element's toString is used as an image path, and it
	 * must hold at least one item because onCreate previews element 0.
	 */
	List imageList;
	TextView countText;
	ImageView previewImage;
	ImageView typeImage;
	TextView titleView;
	TextView backButton;
	LinearLayout typeContainer;
	TextView typeCountText;
	TextView typeNameText;
	String loupanName;
	String userName;
	int loupanId;

	ProgressBar progressBar;
	Callback<EntityWrapper> uploadCallback = new UploadSuccessCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_pic_type_view);
		imageList = (List) getIntent().getSerializableExtra("imagelist");
		userName = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserName();

		previewImage = (ImageView) findViewById(R.id.upload_pic_preview);
		countText = (TextView) findViewById(R.id.upload_pic_total_count);
		titleView = (TextView) findViewById(R.id.tv_main_title);
		typeContainer = (LinearLayout) findViewById(R.id.upload_pic_type_container);
		progressBar = (ProgressBar) findViewById(R.id.upload_image_progress);

		backButton = (TextView) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		titleView.setText("上传图片");
		String url = imageList.get(0).toString();
		// 设置图片
		ImageLoader.getInstance().displayImage(url, previewImage);

		HouseImageData.getHouseImageData();
		Map imageMap = HouseImageData.imageMap;
		loupanId = HouseImageData.getHouseImageData().loupanid;
		// Buttons are built by walking housetypes by index up to imageMap's size, so housetypes
		// needs at least that many entries, each a HouseImageType, and each one's list in imageMap
		// must be non-empty because its first image becomes the thumbnail.
		ArrayList ftypes = HouseImageData.getHouseImageData().housetypes;
		int size = imageMap.size();
		typeContainer.removeAllViews();
		// 添加楼盘类型按钮
		for (int i = 0; i < size; i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.upload_pic_type_button, null);
			// These fields are overwritten on each pass and end up pointing at the last button's
			// views.
			typeCountText = (TextView) view.findViewById(R.id.upload_pic_type_count);
			typeImage = (ImageView) view.findViewById(R.id.upload_pic_type_image);
			ArrayList tempList = (ArrayList) imageMap.get(ftypes.get(i));
			typeCountText.setText(tempList.size() + "");
			typeNameText = (TextView) view.findViewById(R.id.upload_pic_type_name);
			String typeUrl = ((HouseDetailItemLoupanImages) tempList.get(0)).getImage();
			typeNameText.setText(((HouseImageType) ftypes.get(i)).getName());
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(typeUrl, true), typeImage);
			typeContainer.addView(view);
			view.setOnClickListener(new UploadClickListener(this));
		}
		// For three images the text reads "3张图片上传到".
		countText.setText(imageList.size() + "张图片上传到");
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_left:
			onBackPressed();
			break;
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// The default handling finishes the activity before the bottom-exit transition is applied.
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
	}
	/**
	 * Uploads each image in turn on the calling thread and returns the paths joined by commas. A
	 * failed upload is left out: for three images with the second failing, "a,c". Returns null
	 * for a null or empty list.
	 */
	public final String uploadImages() {
		String imageUrl = null;
		if (imageList != null && imageList.size() > 0) {
			QiNiuImageUploader uploader;
			QiNiuEntity qNEntity;
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < imageList.size(); i++) {
				// A new uploader is made for each image, and each upload reports progress through
				// its own UploadProgressListener.
				uploader = new QiNiuImageUploader();
				qNEntity = uploader.uploadImageAdaptive(this, new UploadProgressListener(this), imageList.get(i).toString());
				if (qNEntity == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append(",");
				}
				sb.append(qNEntity.getMultimediaPath());

			}
			// If every upload fails this is an empty string rather than null.
			imageUrl = sb.toString();
		}
		return imageUrl;
	}

	public final void startUpload(String path) {
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(0);
		// The path goes in through the constructor; execute itself only receives an empty string.
		UploadTask fileUploadTask = new UploadTask(this, path);
		fileUploadTask.execute("");
	}

}
