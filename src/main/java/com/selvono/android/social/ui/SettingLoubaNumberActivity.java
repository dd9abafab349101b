/*
 * Form for setting the current user's louba number. onCreate shows the current user's nickname and
 * avatar from the album store, adds LoubaNumberWatcher to the input and prepares a wait dialog.
 * Save rejects an empty entry with a toast; otherwise it shows the dialog and calls setLoubaNumber
 * with a LoubaNumberCallback bound to this activity. Leaving the screen plays a push-right
 * animation.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class SettingLoubaNumberActivity extends BaseActivity implements
		View.OnClickListener {
	TextView backButton;
	TextView titleView;
	TextView saveButton;
	EditText numberInput;
	Dialog progressDialog;
	ImageLoader imageLoader;
	DisplayImageOptions avatarOptions;
	Resources resources;
	private ImageView avatarView;
	private TextView nicknameView;
	TextView numberLabel;
	int cornerRadius;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.view_setting_louba_number);

		resources = getResources();

		backButton = (TextView) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.txtTitle);
		saveButton = (TextView) findViewById(R.id.btnSave);
		saveButton.setVisibility(View.VISIBLE);
		numberInput = (EditText) findViewById(R.id.txtLoubaNumber);
		backButton.setOnClickListener(this);
		titleView.setText(R.string.title_setting_louba_number);
		saveButton.setText(R.string.action_save);
		saveButton.setOnClickListener(this);

		avatarView = (ImageView) findViewById(R.id.imgAvatar);
		nicknameView = (TextView) findViewById(R.id.txtLoubaNickname);
		numberLabel = (TextView) findViewById(R.id.txtLoubaNumberLabel);

		// A radius of half the avatar width makes the avatar round. getDimension returns float
		// pixels and the cast truncates before halving, so a width of 81.5 gives 81 and then a
		// radius of 40.
		cornerRadius = ((int) resources.getDimension(R.dimen.avatarWidth)) / 2;

		imageLoader = ImageLoader.getInstance();

		avatarOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc()
				.displayer(new RoundedBitmapDisplayer(cornerRadius)).build();

		// The current user is read from the album store both for the nickname and for the avatar
		// URL.
		nicknameView.setText(ModelManager.getInstance().getAlbumStore().getCurrentUser()
				.getNickName());
		imageLoader.displayImage(UIHelper.getNormalUrl(ModelManager
				.getInstance().getAlbumStore().getCurrentUser().getIcon()), avatarView,
				avatarOptions);

		numberInput.addTextChangedListener(new LoubaNumberWatcher(this));

		// The wait dialog is built once here and reused; onClick shows it each time a save request
		// starts.
		progressDialog = LoadingDialog.showWithResId(this, R.string.message_please_wait);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The animation runs after super.onBackPressed so the closing screen slides out to the
		// right.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack: {
			onBackPressed();
		}
			break;

		case R.id.btnSave: {
			String loubahao = numberInput.getText().toString();

			// Only an empty entry is rejected: "  " passes the check and is sent as it stands,
			// with no trimming.
			if (loubahao == null || "".equals(loubahao)) {
				Toast.makeText(this, "楼吧号不能为空", Toast.LENGTH_SHORT).show();
			} else {
				progressDialog.show();

				ModelManager.getInstance().getAlbumStore()
						.setLoubaNumber(this, new LoubaNumberCallback(this), loubahao);
			}
		}
			break;
		}
	}

}
