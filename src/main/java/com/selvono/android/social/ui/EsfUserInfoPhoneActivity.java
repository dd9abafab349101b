/*
 * Collects a text entry and a cropped avatar picture, then submits them through an upload task. A
 * bottom panel slides in when the avatar is tapped and offers camera, album or cancel. Camera
 * (request 10050) and album (request 10051) results both go to startCrop, which asks for a crop
 * (request 10020). The crop returns a square bitmap that is stored in avatarBitmap and shown.
 * panelHidden and the two slide animations are shared by every handler that opens or closes the
 * panel. Submitting needs non-blank text and a cropped avatar; it then shows a loading dialog and
 * runs UserInfoLoadTask, whose result reaches callback.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRegPhoneWrapper;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.StoragePaths;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.io.File;

/**
 * 完善手机用户信息界面
 */
public class EsfUserInfoPhoneActivity extends BaseActivity implements View.OnClickListener, Animation.AnimationListener {

	private View exitView = null;
	private TextView titleText = null;
	private Button submitButton = null;
	private EditText codeEdit = null;
	private ImageView avatarView = null;
	private LinearLayout panelLayout = null;
	private Button cameraButton = null;
	private Button albumButton = null;
	private Button cancelButton = null;

	private Animation slideInAnim = null;
	private Animation slideOutAnim = null;
	/**
	 * True while the picture panel is off screen; it starts true. The camera, album and cancel
	 * buttons do nothing unless it is false.
	 */
	private boolean panelHidden = true;

	private AccountService accountService = null;

	String captcha = null;
	String phoneNumber = null;
	protected String esfType;
	protected EsfRegPhoneWrapper regWrapper;
	private AlertDialogBuilder dialogBuilder = null;
	MessageDialog exitDialog = null;
	Dialog loadingDialog = null;
	Dialog alertDialog= null;

	/**
	 * The camera writes its photo to this file, and the crop step then reads the same file.
	 */
	private File photoFile = null;
	/**
	 * Stays null until a crop result arrives; submitting is refused while it is null.
	 */
	Bitmap avatarBitmap = null;
	private PagedApiTask<EsfRegPhoneWrapper> uploadTask;
	/**
	 * Receives the UserInfoLoadTask result after a submit.
	 */
	Callback<EsfRegPhoneWrapper> callback = new UserInfoCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info_phone);

		// The intent must carry extras, and the phoneNumber and esfType entries must be present,
		// because the next two lines call toString on them.
		captcha = getIntent().getExtras().getString("captcha");
		// Every space is removed, not only the outer ones: "138 1234 5678" becomes "13812345678".
		phoneNumber = getIntent().getExtras().getString("phoneNumber").toString().trim().replace(" ", "");
		esfType = getIntent().getExtras().getString("esfType").toString().trim().replace(" ", "");

		// A fixed temporary path is reused, so each new camera shot overwrites the last one.
		photoFile = new File(StoragePaths.getTempPath(this));

		exitView = findViewById(R.id.widget_title_exit);
		titleText = (TextView) findViewById(R.id.widget_title_text);
		submitButton = (Button) findViewById(R.id.button_verify_code);

		titleText.setText(R.string.user_info_phone_title);
		titleText.setVisibility(View.VISIBLE);

		codeEdit = (EditText) findViewById(R.id.edit_verify_code);
		codeEdit.setOnClickListener(this);
		avatarView = (ImageView) findViewById(R.id.image_user_avatar);
		panelLayout = (LinearLayout) findViewById(R.id.layout_panel);
		cameraButton = (Button) findViewById(R.id.button_camera);
		albumButton = (Button) findViewById(R.id.button_album);
		cancelButton = (Button) findViewById(R.id.button_cancel);

		cameraButton = (Button) findViewById(R.id.button_camera);
		albumButton = (Button) findViewById(R.id.button_album);

		cameraButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		exitView.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		slideInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.gallery_menu_in);
		slideOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.gallery_menu_out);
		// Only the slide-out animation has a listener, so only its end hides the panel; see
		// onAnimationEnd.
		slideOutAnim.setAnimationListener(this);

		dialogBuilder = new AlertDialogBuilder(this);

		accountService = ModelManager.getInstance().getAlbumStore();
	}

	@Override
	public void onBackPressed() {
		// When the panel is open, Back closes it and stays on this screen. Otherwise Back asks for
		// confirmation before leaving.
		if (!panelHidden) {
			panelLayout.startAnimation(slideOutAnim);
			slideOutAnim.setFillAfter(true);
			panelHidden = true;
		} else {
			dialogBuilder.setTitle(R.string.dialog_warning_title);
			dialogBuilder.setMessage(R.string.dialog_msg_exit_warning);
			dialogBuilder.setPositiveButton(R.string.app_ok, new UserInfoDialogDismissListener(this));
			dialogBuilder.setNegativeButton(R.string.app_cancel, new RegisterRedirectListener(this));
			exitDialog = dialogBuilder.create();
			exitDialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;

		switch (v.getId()) {
		case R.id.widget_title_exit:
			dialogBuilder.setTitle(R.string.dialog_warning_title);
			dialogBuilder.setMessage(R.string.dialog_msg_exit_warning);
			dialogBuilder.setPositiveButton(R.string.app_ok, new UserInfoDismissListener(this));
			dialogBuilder.setNegativeButton(R.string.app_cancel, new RegisterRedirectListener2(this));
			exitDialog = dialogBuilder.create();
			exitDialog.show();
			break;
			
		case R.id.image_user_avatar:
			if (panelHidden) {
				// The soft keyboard is hidden first so that it does not overlap the panel as it
				// slides in from the bottom.
				InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				// The panel must be made visible again, because the end of the last slide-out set
				// it to GONE.
				panelLayout.setVisibility(LinearLayout.VISIBLE);
				panelLayout.startAnimation(slideInAnim);
				slideOutAnim.setFillAfter(true);
				panelHidden = false;
			}
			break;

		case R.id.edit_verify_code:
			if (!panelHidden) {
				panelLayout.startAnimation(slideOutAnim);
				slideOutAnim.setFillAfter(true);
				panelHidden = true;
			}
			break;

		case R.id.button_camera:
			if (!panelHidden) {
				// The camera is asked to write to photoFile only when external storage is mounted;
				// otherwise the user sees a toast.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
					startActivityForResult(intent, 10050);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.tip_sdcard_not_available), Toast.LENGTH_LONG).show();
				}

				// The panel closes whether or not the camera was launched.
				panelLayout.startAnimation(slideOutAnim);
				slideOutAnim.setFillAfter(true);
				panelHidden = true;
			}
			break;

		case R.id.button_album:
			if (!panelHidden) {
				// Opens an image picker on the external media store; the picked image returns
				// under request 10051.
				intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, 10051);

				panelLayout.startAnimation(slideOutAnim);
				slideOutAnim.setFillAfter(true);
				panelHidden = true;
			}
			break;

		case R.id.button_cancel:
			if (!panelHidden) {
				panelLayout.startAnimation(slideOutAnim);
				slideOutAnim.setFillAfter(true);
				panelHidden = true;
			}
			break;

		case R.id.button_verify_code:
			// Text that is only whitespace counts as empty here.
			if (codeEdit.getText().toString().trim().equals("")) {
				AlertDialogBuilder warningBuilder = new AlertDialogBuilder(this);
				warningBuilder.setTitle(R.string.dialog_warning_title);
				warningBuilder.setMessage(R.string.dialog_msg_input_nickname);
				warningBuilder.setNegativeButton(R.string.app_cancel, new UserInfoVerifyDismissListener(this)).create();
				alertDialog = warningBuilder.create();
				alertDialog.show();
			}else if(avatarBitmap == null){
				AlertDialogBuilder warningBuilder = new AlertDialogBuilder(this);
				warningBuilder.setTitle(R.string.dialog_warning_title);
				warningBuilder.setMessage(R.string.dialog_msg_upload_avatar);
				warningBuilder.setNegativeButton(R.string.app_cancel,
						new UserInfoVerifyDismissListener2(this)).create();
				alertDialog = warningBuilder.create();
				alertDialog.show();
			}else {
				// The loading dialog is shown before the task starts, and the task gets this
				// activity and the shared callback for its result.
				loadingDialog = LoadingDialog.showWithMessage(EsfUserInfoPhoneActivity.this, getResources().getString(R.string.loading_send_to_server));
				loadingDialog.show();
				uploadTask = new UserInfoLoadTask(this, this, callback,
						EsfUserInfoPhoneActivity.this);
				uploadTask.execute(new Void[0]);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The camera result carries no image data, because the photo was written to photoFile.
		// RESULT_OK is checked so that a cancelled shot is not cropped.
		if (requestCode == 10050 && resultCode == RESULT_OK) {
			startCrop(Uri.fromFile(photoFile));
		}

		// The album branch checks only that data is non-null; the picked image's URI is taken from
		// data.getData().
		if (requestCode == 10051 && data != null) {
			startCrop(data.getData());
		}

		// Because startCrop sets return-data, the cropped bitmap comes back inline under the
		// "data" extra.
		if (requestCode == 10020 && data != null) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				// The previous avatar is recycled before it is replaced, so repeated picks do not
				// keep old bitmaps alive.
				if(avatarBitmap != null){
					AppUtils2.recycleBitmap(avatarBitmap);
				}
				avatarBitmap = (Bitmap) extras.getParcelable("data");
				BitmapDrawable avatar = new BitmapDrawable(avatarBitmap);
				avatarView.setImageDrawable(avatar);
			}

		}
	}

	private void startCrop(Uri imageUri) {
		// Asks for a square crop (aspect 1:1) scaled to 130 by 130 pixels and returned as data;
		// its result comes back under request 10020.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(imageUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 130);
		intent.putExtra("outputY", 130);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 10020);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// This runs only for slideOutAnim, the one animation with a listener. It takes the closed
		// panel out of the layout.
		panelLayout.setVisibility(LinearLayout.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
