/*
 * Collects a verification code and a square avatar, then submits a phone-number account
 * registration. The captcha and phone number arrive as intent extras. The avatar comes from a
 * slide-up panel that opens either the camera, which writes to a temp file, or a gallery picker;
 * both results pass through a system crop activity that returns a 130x130 bitmap. panelClosed
 * tracks whether the panel is showing, and the slide-out animation's end callback hides it.
 * Submission is refused with a dialog until both code and avatar exist; then a loading dialog
 * stays up while AccountService.registerAccount runs with a callback.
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
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.StoragePaths;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.io.File;

public class UserInfoPhoneNumberActivity extends BaseActivity implements
		View.OnClickListener,Animation.AnimationListener {

	private View backButton = null;
	private TextView titleView = null;
	private Button submitButton = null;
	private EditText codeInput = null;
	private ImageView avatarView = null;

	private LinearLayout menuPanel = null;
	private Button cameraButton = null;
	private Button galleryButton = null;
	private Button cancelButton = null;

	private Animation slideInAnimation = null;
	private Animation slideOutAnimation = null;
	/**
	 * True while the avatar panel is hidden. Every open and close path flips it, and the camera,
	 * gallery and cancel buttons act only while it is false.
	 */
	private boolean panelClosed = true;
	
	private AccountService userFacade = null;
	
	/**
	 * Passed unchanged to registerAccount together with the phone number and the entered code.
	 */
	private String captcha = null;
	private String phoneNumber = null;
	
	private AlertDialogBuilder dialogBuilder = null;
	MessageDialog confirmDialog = null;
	Dialog loadingDialog = null;
	Dialog errorDialog = null;
	
	/**
	 * The camera writes its full image to this file, and the crop step then reads it back through
	 * its Uri.
	 */
	private File photoFile = null;
	
	/**
	 * Null until a crop result arrives, and submission is blocked while it is null. The previous
	 * bitmap is recycled before it is replaced.
	 */
	Bitmap avatarBitmap = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.userinfo_phone_layout);
		
		captcha = getIntent().getExtras().getString("captcha");
		// Removes every space, so "138 0000 0000" becomes "13800000000". The extras bundle and
		// this string must both be present, because methods are called on them directly.
		phoneNumber = getIntent().getExtras().getString("phoneNumber").toString().trim().replace(" ", "");
		
		photoFile = new File(StoragePaths.getTempPath(this));
		
		backButton = findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title);
		submitButton = (Button) findViewById(R.id.complete_button);
		
		titleView.setText(R.string.authenticate_code);
		titleView.setVisibility(View.VISIBLE);
		
		codeInput = (EditText) findViewById(R.id.verify_code);
		// Tapping the code field closes the avatar panel if it is open.
		codeInput.setOnClickListener(this);
		
		avatarView = (ImageView) findViewById(R.id.register_top_avatar);
		
		menuPanel =(LinearLayout) findViewById(R.id.trends_menu);
		cameraButton = (Button) findViewById(R.id.immediately_photo_button);
		galleryButton = (Button) findViewById(R.id.user_local_photo_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);

		cameraButton = (Button) findViewById(R.id.immediately_photo_button);
		galleryButton = (Button) findViewById(R.id.user_local_photo_button);

		cameraButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		slideInAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_in);
		slideOutAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_out);
		// Only the slide-out animation gets a listener, so only closing the panel sets it to GONE
		// in onAnimationEnd.
		slideOutAnimation.setAnimationListener(this);
		
		dialogBuilder = new AlertDialogBuilder(this);
		
		userFacade = ModelManager.getInstance().getAlbumStore();
	}
	
	@Override
	public void onBackPressed() {
		// The first back press closes an open panel. Only when the panel is already closed does
		// back ask the user to confirm leaving.
		if(!panelClosed){
			menuPanel.startAnimation(slideOutAnimation);
			slideOutAnimation.setFillAfter(true);
			panelClosed = true;
		}else{
			dialogBuilder.setTitle(R.string.dialog_common_title);
			dialogBuilder.setMessage(R.string.dialog_common_message2);
			dialogBuilder.setPositiveButton(R.string.btn_leave, new PhoneInputDismissListener(this));
			dialogBuilder.setNegativeButton(R.string.btn_continue_edit, new PhoneExistRegisterListener(this));
			// The dialog is rebuilt from the shared builder on every press, and confirmDialog
			// keeps the newest instance.
			confirmDialog = dialogBuilder.create();
			confirmDialog.show();
		}
	}
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			dialogBuilder.setTitle(R.string.dialog_common_title);
			dialogBuilder.setMessage(R.string.dialog_common_message2);
			dialogBuilder.setPositiveButton(R.string.btn_leave, new PhoneConfirmDismissListener(this));
			dialogBuilder.setNegativeButton(R.string.btn_continue_edit, new PhoneNumberRegisterListener(this));
			confirmDialog = dialogBuilder.create();
			confirmDialog.show();
			break;
		case R.id.complete_button:
			// The code is trimmed first, so input made only of whitespace counts as empty.
			if(codeInput.getText().toString().trim().equals("")){
				AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);
				alertBuilder.setTitle(R.string.dialog_common_title);
				alertBuilder.setMessage(R.string.dialog_input_verify_code);
				alertBuilder.setNegativeButton(R.string.btn_continue_edit, new PhoneRetryDismissListener(this)).create();
				errorDialog = alertBuilder.create();
				errorDialog.show();
			}
			else if(avatarBitmap == null){
				AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);
				alertBuilder.setTitle(R.string.dialog_common_title);
				alertBuilder.setMessage(R.string.dialog_select_avatar);
				alertBuilder.setNegativeButton(R.string.btn_continue_edit, new PhoneAvatarDismissListener(this)).create();
				errorDialog = alertBuilder.create();
				errorDialog.show();
			}
			else{
				// The loading dialog goes up before the request starts. PhoneBindCallback receives
				// this activity.
				loadingDialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.message_loading_default));
				loadingDialog.show();
				userFacade.registerAccount(this, new PhoneBindCallback(this), phoneNumber, codeInput.getText().toString().trim(), avatarBitmap, captcha);
			}
			
			break;
		case R.id.register_top_avatar:
			// Opens only if the panel is closed. It hides the soft keyboard first so the panel is
			// not covered.
			if (panelClosed) {
				((InputMethodManager) getSystemService("input_method"))
						.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				// Made visible before sliding in, because the last slide-out end left it GONE.
				menuPanel.setVisibility(View.VISIBLE);
				menuPanel.startAnimation(slideInAnimation);
				slideOutAnimation.setFillAfter(true);
				panelClosed = false;
			}
			break;
		case R.id.verify_code:
			if(!panelClosed){
				menuPanel.startAnimation(slideOutAnimation);
				slideOutAnimation.setFillAfter(true);
				panelClosed = true;
			}
			break;
		case R.id.immediately_photo_button:
			if(!panelClosed){
				// The camera starts only when external storage reports MEDIA_MOUNTED; otherwise a
				// toast is shown. The panel closes in both cases.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// EXTRA_OUTPUT makes the camera write to photoFile, so the result is read from
					// that file rather than from the returned intent.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
					startActivityForResult(intent, 10050);
				} else {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.member_not_find_sdcard), Toast.LENGTH_LONG)
							.show();
				}
				menuPanel.startAnimation(slideOutAnimation);
				slideOutAnimation.setFillAfter(true);
				panelClosed = true;
			}
			break;
		case R.id.user_local_photo_button:
			if(!panelClosed){
				// The picker's chosen image comes back as the result intent's data Uri under
				// request code 10051.
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(intent, 10051);
				menuPanel.startAnimation(slideOutAnimation);
				slideOutAnimation.setFillAfter(true);
				panelClosed = true;
			}
			break;
		case R.id.cancel_button:
			if(!panelClosed){
				menuPanel.startAnimation(slideOutAnimation);
				slideOutAnimation.setFillAfter(true);
				panelClosed = true;
			}
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For a camera result the image is already in photoFile, so only RESULT_OK is checked.
		if (requestCode == 10050 && resultCode == RESULT_OK) {
			startCrop(Uri.fromFile(photoFile));
		}
		// A gallery result is cropped whenever an intent came back; its data Uri is the picked
		// image.
		if (requestCode == 10051 && data != null) {
			startCrop(data.getData());
		}
		// The crop result carries the bitmap under the "data" extra, because startCrop asked for
		// return-data.
		if (requestCode == 10020 && data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				if(avatarBitmap != null){
					// Frees the old avatar's pixels before the new bitmap takes its place.
					AppUtils2.recycleBitmap(avatarBitmap);
				}
				avatarBitmap = (Bitmap) bundle.getParcelable("data");
				BitmapDrawable drawable = new BitmapDrawable(avatarBitmap);
				avatarView.setImageDrawable(drawable);
			}
		}
	}
	
	/**
	 * Sends the image Uri to the crop action with a 1:1 aspect and a 130x130 output, and asks for
	 * the bitmap inline. The result returns under request code 10020.
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 130);
		intent.putExtra("outputY", 130);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 10020);
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// Runs only at the end of slide-out, so the closed panel stops taking space and touches.
		menuPanel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {}

	@Override
	public void onAnimationStart(Animation arg0) {}

}
