package com.selvono.android.social.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * Renames a chat album (AlbumDetailActivity opens it with AlbumName and AlbumId, request 13005).
 */
public class AlbumNameChangeActivity extends BaseActivity implements View.OnClickListener {

	private TextView backButton;
	private TextView titleView;
	private TextView saveButton;
	private EditText nameInput;

	int albumId;
	String newAlbumName;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_name_change);

		backButton = (TextView) findViewById(R.id.title_left_btn);
		saveButton = (TextView) findViewById(R.id.title_right_btn);
		titleView = (TextView) findViewById(R.id.title_text);
		nameInput = (EditText) findViewById(R.id.album_name_input);

		titleView.setText(R.string.album_name_change);
		saveButton.setText(R.string.saveBtn);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		loadingDialog = LoadingDialog.showWithResId(this, R.string.loading_text);
		albumId = getIntent().getIntExtra("AlbumId", 0);
		nameInput.setText(getIntent().getStringExtra("AlbumName"));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_right_btn:
			newAlbumName = nameInput.getText().toString().trim();
			if (!TextUtils.isEmpty(newAlbumName)) {
				loadingDialog.show();
				new CaptchaProvider(getApplicationContext()).changeAlbumName(this,
						new AlbumNameChangeCallback(this), albumId, newAlbumName);
			}
			break;
		case R.id.title_left_btn:
			onBackPressed();
			break;
		}
	}

	/** The album list, when open, shows the new name at once. */
	final void notifyAlbumModify() {
		if (AlbumShowActivity.adapter == null) {
			return;
		}
		for (int i = 0; i < AlbumShowActivity.adapter.getCount(); i++) {
			ChatAlbum2 album = (ChatAlbum2) AlbumShowActivity.adapter.getItem(i);
			if (album.getId() == albumId) {
				album.setAlbumName(newAlbumName);
			}
		}
		AlbumShowActivity.adapter.notifyDataSetChanged();
	}
}
