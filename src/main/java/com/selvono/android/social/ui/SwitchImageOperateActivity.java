/*
 * Offers three ways to get an image: pick from the gallery, take a camera photo, or open
 * BgImagesActivity. A gallery pick (request 10010) or a camera shot (10011) is turned into an
 * image path and sent to CropImageActivity with type 10000 under request 10051. A successful crop,
 * or an OK result under 10012, sets RESULT_OK and closes this screen. The title comes from the
 * optional "titleResId" extra.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class SwitchImageOperateActivity extends BaseActivity implements View.OnClickListener {
	private TextView backView;
	private TextView titleView;

	private TextView pickButton;
	private TextView cameraButton;
	private TextView backgroundButton;
	
	/**
	 * Held from starting the camera until its result, because with EXTRA_OUTPUT the camera writes
	 * to this URI and its returned intent may carry no data.
	 */
	private Uri cameraImageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_switch_image_operate);

		backView = (TextView) findViewById(R.id.TitleBack);
		titleView = (TextView) findViewById(R.id.TitleText);

		pickButton = (TextView) findViewById(R.id.switch_image_pick);
		cameraButton = (TextView) findViewById(R.id.switch_image_camera);
		backgroundButton = (TextView) findViewById(R.id.switch_image_background);

		backView.setOnClickListener(this);
		pickButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		backgroundButton.setOnClickListener(this);
		
		// -1 marks a missing extra, and the layout's own title then stays.
		int titleResId = getIntent().getIntExtra("titleResId", -1);
		if(titleResId != -1){
			titleView.setText(titleResId);
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.TitleBack: {
				onBackPressed();
				break;
			}
			case R.id.switch_image_pick:
				Intent picker = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				this.startActivityForResult(picker, 10010);
				break;
			case R.id.switch_image_camera:
				// The camera is offered only when external storage is mounted; otherwise a
				// no-sdcard toast is shown.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					cameraImageUri = UIHelper.getOutputMediaFileUri(1);
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
					this.startActivityForResult(cameraIntent, 10011);
				} else {
					UiUtils.showToastResId(this, R.string.still_no_sdcard);
				}
				break;
			case R.id.switch_image_background:
				BgImagesActivity.launch(this);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 10010: {  //获取选中图片的路径
				if (resultCode == RESULT_OK && data != null) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
					String imagePath = null;
					if (cursor != null) {
						int index = cursor.getColumnIndex(filePathColumn[0]);
						// A missing row or column gives null, and the content URI string is used
						// instead.
						String picturePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
						if (!TextUtils.isEmpty(picturePath)) {
							imagePath = "file://" + picturePath;
						} else {
							imagePath = selectedImage.toString();
						}
						cursor.close();
					} else {
						imagePath = selectedImage.toString();
					}
					if (imagePath != null) {
						Intent intent = new Intent(this, CropImageActivity.class);
						intent.putExtra("imagePath", imagePath);
						intent.putExtra("type", 10000);
						this.startActivityForResult(intent, 10051);
						UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
					} else {
						UiUtils.showToastResId(this, R.string.load_failed);
					}
				}
				break;
			}
			case 10011: {
				// A cancelled shot, or a URI lost since the camera started, skips cropping.
				if (resultCode == RESULT_OK && cameraImageUri != null) {
					Intent intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("imagePath", cameraImageUri.toString());
					intent.putExtra("type", 10000);
					this.startActivityForResult(intent, 10051);
					UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
				}
				break;
			}
			// Any OK result under this code closes the screen with RESULT_OK and a push-right
			// animation.
			case 10012: {
				if (resultCode == RESULT_OK) {
					setResult(RESULT_OK);
					finish();
					UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
				}
				break;
			}
			case 10051:{
				if(resultCode == RESULT_OK){
					setResult(RESULT_OK);
					// setResult comes first, so the result is already in place when the back press
					// finishes the activity.
					onBackPressed();
				}
				break;
			}
		}
	}
}
