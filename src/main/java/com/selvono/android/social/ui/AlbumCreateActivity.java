/*
 * Builds a new album, or adds images to an existing one, from a grid of picked images. The
 * "album_state" extra picks the mode: "add" shows the given album name and id, and any other value
 * makes a date-based default name from the "ALBUMNAME" preferences. Tapping a grid cell opens
 * AlbumCreatePreGalleryActivity, whose result replaces the image list and the selected count.
 * Confirm checks the name, then starts AlbumCreateUploadThread or AlbumCreateSubmitThread.
 * toImageJson uploads each image and turns the results into a JSON list of image records.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatAblumWrapper2;
import com.selvono.android.social.model.entity.ChatAlbumImage;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.provider.QiNiuImageUploader;
import com.selvono.android.social.ui.adapter.AlbumCreateAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AlbumCreateActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	String formattedTime;
	String albumName;
	private String albumState;
	
	private TextView backView;
	private TextView titleView;
	private EditText nameInput;
	
	private GridView gridView;
	private View selectBar;
	private TextView countBadge;
	private Button confirmButton;

	int relateId;
	int albumId;
	boolean isGroup;
	Intent intent;
	private String userName;
	private int operator;
	private String operatorName;
	
	SharedPreferences prefs;
	BitmapFactory.Options decodeOptions;
	
	private int groupId = 0;
	long timestamp;
	int albumNumber;
	
	ArrayList<ImageEntity> images;
	
	Callback<ChatAblumWrapper2> addCallback = new AlbumCreateSuccessCallback(this);
	Callback<ChatAblumWrapper2> updateCallback = new AlbumCreateSaveCallback(this);
	
	private AlbumCreateAdapter imageAdapter;

	Dialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_create);
		
		backView = (TextView) findViewById(R.id.text_title);
		titleView = (TextView) findViewById(R.id.text_counter);
		titleView.setText(R.string.create_album);
		nameInput = (EditText) findViewById(R.id.edit_title);
		gridView = (GridView) findViewById(R.id.gridview);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		selectBar = findViewById(R.id.layout_select_bar);
		countBadge = (TextView) findViewById(R.id.select_count_badge);
		backView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		// Created once here. Confirm shows it, and it is dismissed again when the name is empty.
		progressDialog = LoadingDialog.showWithMessage(this, "提交中...");
		
		// ARGB_4444 stores two bytes per pixel, half of ARGB_8888. toImageJson receives these
		// options when it decodes files to read their size.
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
		decodeOptions.inPurgeable = true;
		decodeOptions.inInputShareable = true;
		userName = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserName();
		operatorName = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserName();
		intent = getIntent();
        albumState = intent.getStringExtra("album_state");
		
		if ("add".equals(albumState)) {
			String albumName = intent.getStringExtra("AlbumName");
			nameInput.setText(albumName);
			confirmButton.setText(R.string.album_add);
			// A missing "AlbumId" gives -1.
			albumId = intent.getIntExtra("AlbumId", -1);
		} else {
			// Splits today's formatted date into year, month and day to build today's local
			// midnight. Timestamp takes the year minus 1900 and a zero-based month.
			SimpleDateFormat minDateFormat = new SimpleDateFormat("yyyy/MM/dd");
			timestamp = System.currentTimeMillis();
			Date nowDate = new Date(timestamp);
			String dateNow = minDateFormat.format(nowDate);
			String[] nowArray = dateNow.split("/");
			int year = Integer.valueOf(nowArray[0]);
			int month = Integer.valueOf(nowArray[1]);
			int day = Integer.valueOf(nowArray[2]);
			
			long initTime = new Timestamp(year - 1900, month - 1, day, 0, 0, 0, 0).getTime();
			prefs = getSharedPreferences("ALBUMNAME", MODE_PRIVATE);
			albumNumber = prefs.getInt("num", 0);
			long currentTimeMillis = prefs.getLong("currentTimeMillis", initTime);
			
			Date albumDate;
			String albumName;
			// A stored count is used only when one exists and the stored time is at most 86400 ms
			// before today's midnight (or later than it). For example, a stored num of 2 with a
			// stored time equal to midnight gives a difference of 0, so the name becomes the
			// stored date followed by " #3". With no stored time, the default equals midnight, but
			// the count defaults to 0, so the plain date is used.
			if ((initTime - currentTimeMillis) <= 86400 && albumNumber != 0) {
				timestamp = currentTimeMillis;
				albumDate = new Date(currentTimeMillis);
				String dateAlbum = minDateFormat.format(albumDate);
				albumNumber ++;
				albumName = dateAlbum + " #" + albumNumber;
			} else {
				timestamp = initTime;
				albumDate = new Date(initTime);
				albumName = minDateFormat.format(albumDate);
			}
			nameInput.setText(albumName);
		}

		// getExtras() must be non-null. Missing keys give 0 or false.
		operator = getIntent().getExtras().getInt("Operator");
		relateId = getIntent().getExtras().getInt("RelateId");
		isGroup = getIntent().getExtras().getBoolean("IsGroup");
		
		// relateId counts as a group id only for groups; otherwise groupId stays 0.
		if (isGroup) {
			groupId = relateId;
		} else {
			groupId = 0;
		}

		// The "datas" extra must be present, because images.size() is used straight after.
		images = (ArrayList<ImageEntity>) intent.getSerializableExtra("datas");
		
		imageAdapter = new AlbumCreateAdapter(this, images);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(this);
		
		// The count starts at the full list size.
		imageAdapter.setSelectedCount(images.size());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_title:
			onBackPressed();
			break;
		case R.id.btn_confirm:
			progressDialog.show();
			
			ArrayList<String> selectedPaths = new ArrayList<String>();

			for (ImageEntity image : images) {
				if (image.isSelected()) {
					selectedPaths.add(image.getPath());
				}
			}

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String uploadTime = sdf.format(new Date(System.currentTimeMillis()));
			
			// Trimming makes a name of only spaces count as empty. In that case the hint is set,
			// the dialog is closed and no thread starts.
			albumName = nameInput.getText().toString().trim();
			
			if (albumName == null || "".equals(albumName)) {
                nameInput.setHint("请输入相册名");
				progressDialog.dismiss();
			} else {
				// "add" runs the upload thread for an existing album; any other state runs the
				// submit thread. Both get the same upload time and CaptchaProvider.
				CaptchaProvider captchaProvider = new CaptchaProvider(this);
				if ("add".equals(albumState)) {
					new AlbumCreateUploadThread(this, uploadTime, captchaProvider).start();
				} else {
					new AlbumCreateSubmitThread(this, uploadTime, captchaProvider).start();
				}
			}
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Sends the adapter's current items, the tapped position and a cap of 20 selections.
		// Request code 10022 is matched in onActivityResult.
		Intent intent = new Intent(this, AlbumCreatePreGalleryActivity.class);
		intent.putExtra("datas", imageAdapter.getItems());
		intent.putExtra("position", position);
		intent.putExtra("maxImageCount", 20);
		
		startActivityForResult(intent, 10022);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10022:
			if (resultCode == RESULT_OK) {
				// Only RESULT_OK replaces the list and count. The preview returns RESULT_OK both
				// from its confirm button and from back, so either way its toggles are kept here.
				images = (ArrayList<ImageEntity>) data.getSerializableExtra("datas");
				int newSelectedCount = data.getIntExtra("selectCount", 0);

				imageAdapter.setItems(images);
				imageAdapter.setSelectedCount(newSelectedCount);
			}
			break;
		}
	}
	
	/**
	 * 上传图片集并将其转换为json格式
	 */
	final String toImageJson(ArrayList<ImageEntity> images, String uploadTime, BitmapFactory.Options decodeOptions) {
		// Runs over every entry in the given list, in order. Each upload returns its result
		// directly, so the method blocks for all of them. A null result leaves that record's image
		// URL null.
		int l = images.size();
		ArrayList<ChatAlbumImage> ims = new ArrayList<ChatAlbumImage>();
		
		for (int i = 0; i < l; i++) {
			String file = images.get(i).getPath();
			QiNiuEntity imageEntity = new QiNiuImageUploader().uploadImageAdaptive(getApplicationContext(), null, file);
			String path = null;
			if (imageEntity != null) {
				path = imageEntity.getMultimediaPath();
			}

			ExifInterface exif = null;
			try {
				exif = new ExifInterface(file.subSequence(7, file.length()).toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
			String timeString = exif != null ? exif.getAttribute(ExifInterface.TAG_DATETIME) : null;
			
			// Decodes the file only to learn its size. A failed decode records 0 by 0.
			Bitmap bitmap = BitmapFactory.decodeFile(file.subSequence(7, file.length()).toString(), decodeOptions);
			int width = bitmap != null ? bitmap.getWidth() : 0;
			int height = bitmap != null ? bitmap.getHeight() : 0;
			
			ChatAlbumImage imageItem = new ChatAlbumImage();
			// The EXIF time is used only if it contains '/'. A value in the standard EXIF colon
			// form has none, so it falls back to uploadTime, as does a missing value.
			if (timeString != null && timeString.contains("/")) {
				imageItem.setShootTime(timeString);
			} else {
				imageItem.setShootTime(uploadTime);
			}
			
			imageItem.setUploadTime(uploadTime);
			imageItem.setImageWidth(width);
			imageItem.setImageHeight(height);
			imageItem.setImageUrl(path);
			imageItem.setOperator(operator);
			imageItem.setOperatorName(new StringBuilder().append(operatorName).toString());
			
			ims.add(imageItem);
		}
		
		// Serializes the records as a JSON array, one object per input image.
		Gson gson = new Gson();
		String json = gson.toJson(ims);
		return json;
	}

	/**
	 * Turns the select bar, badge and confirm button on for a positive count and off for zero. A
	 * negative count changes nothing.
	 */
	public final void updateSelectCount(int selectCount) {
		if (selectCount > 0) {
			confirmButton.setEnabled(true);
			countBadge.setVisibility(View.VISIBLE);
			selectBar.setVisibility(View.VISIBLE);
			countBadge.setText(new StringBuilder().append(selectCount).toString());
		} else if (selectCount == 0) {
			confirmButton.setEnabled(false);
			countBadge.setVisibility(View.GONE);
			selectBar.setVisibility(View.GONE);
		}
	}
}
