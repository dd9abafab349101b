/*
 * Lets the user choose a chat background from the gallery or the camera, and saves the image path
 * in AppPreferences under a key tied to the chat. The intent supplies sessionId and groupId. A
 * nonzero groupId makes the key groupId followed by "bg"; otherwise the key is sessionId followed
 * by "bg". Clicks start a gallery pick (request 10051) or a camera capture into a temp file
 * (request 10050). onActivityResult turns either result into a path and stores it, or shows a
 * failure toast when a gallery path cannot be read or the result is not one it handles.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.model.util.StoragePaths;
import com.selvono.android.social.ui.base.BaseActivity;

import java.io.File;

public class ChatBackGroudActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView backView;
	private TextView titleView;
	private TextView galleryView;
	private TextView cameraView;

	private String sessionId;
	private int groupId;
	private File photoFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_bgimage_layout);
		Bundle bundle = this.getIntent().getExtras();
		sessionId = bundle.getString("sessionId");
		// getInt returns 0 when groupId is absent, and that value selects the session key later.
		groupId = bundle.getInt("groupId");

		backView = (TextView) findViewById(R.id.tv_back);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.groupChat_bg);
		galleryView = (TextView) findViewById(R.id.tv_gallery_backgroud);
		cameraView = (TextView) findViewById(R.id.tv_camera_backgroud);
		galleryView.setOnClickListener(this);
		cameraView.setOnClickListener(this);

		// The camera capture is told to write into this file through EXTRA_OUTPUT.
		photoFile = new File(StoragePaths.getTempPath(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.tv_gallery_backgroud:
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			startActivityForResult(intent, 10051);
			break;
		case R.id.tv_camera_backgroud:
			String status = Environment.getExternalStorageState();
			// Capture is offered only when external storage is mounted. Otherwise a long toast is
			// shown and no activity starts.
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(
						MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(photoFile));
				startActivityForResult(intent, 10050);
			} else {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.sdcard_is_not_access),
						Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String path;
		// 10050：拍照，10051：相册
		if (requestCode == 10050 && resultCode == RESULT_OK) {
			// The camera result carries no path, so savePhotoToGallery supplies the one that is
			// stored. For example, a groupId of 12 stores it under "12bg".
			path = StoragePaths.savePhotoToGallery(this);
			if (groupId != 0) {
				new AppPreferences(getApplicationContext()).putValue(
						groupId + "bg", path);
			} else {
				new AppPreferences(getApplicationContext()).putValue(
						sessionId + "bg", path);
			}
		} else if (data != null && requestCode == 10051) {
			Uri originalUri = data.getData();
			String[] proj = { MediaStore.Images.Media.DATA };
			// This is the same DATA-column lookup used for the gallery pick. The cursor is closed
			// in finally even if a read fails, and path stays null when the column or the first
			// row is missing.
			Cursor cursor = getContentResolver().query(originalUri,
							proj, null, null, null);
			path = null;
			if (cursor != null) {
				try {
					int index = cursor.getColumnIndex(proj[0]);
					if (index != -1 && cursor.moveToFirst()) {
						path = cursor.getString(index);
					}
				} finally {
					cursor.close();
				}
			}
			if (path == null) {
				Toast.makeText(getApplicationContext(), "背景设置失败", Toast.LENGTH_LONG)
						.show();
			} else if (groupId != 0) {
				new AppPreferences(getApplicationContext())
						.putValue(groupId + "bg", path);
			} else {
				new AppPreferences(getApplicationContext())
						.putValue(sessionId + "bg", path);
			}
		} else {
			// Reached for any other request code, a camera result that is not RESULT_OK, or for a
			// gallery result with no data.
			Toast.makeText(getApplicationContext(), "背景设置失败", Toast.LENGTH_LONG)
					.show();
		}

		// super is called last, after the preference has been written or the toast shown.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
