/*
 * Lets the user edit an album's name and sends it through CaptchaProvider.changeAlbumName, with
 * the loading dialog up while the request runs. The reply goes to AlbumNameChangeCallback, which
 * is built with this activity. The newAlbumName and loadingDialog fields are package-visible, so
 * classes in this package can reach them. notifyAlbumModify renames the matching row in
 * AlbumShowActivity's static adapter, so the album list shows the new name without a reload.
 */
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
import com.selvono.android.social.ui.adapter.AlbumListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * Renames a chat album (AlbumDetailActivity's title): AlbumName is the current name, AlbumId the
 * album. AlbumNameChangeCallback returns the new name as NewAlbumName.
 */
public class AlbumNameChangeActivity extends BaseActivity implements View.OnClickListener {

	private EditText nameInput;
	private int albumId;
	String newAlbumName;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_nickname);
		// Reads 0 when the extra is absent; notifyAlbumModify matches this id against the ids of
		// the listed albums.
		albumId = getIntent().getIntExtra("AlbumId", 0);
		((TextView) findViewById(R.id.title_text)).setText(R.string.album_name_change);
		TextView save = (TextView) findViewById(R.id.title_right_btn);
		save.setText(R.string.saveBtn);
		save.setVisibility(View.VISIBLE);
		save.setOnClickListener(this);
		findViewById(R.id.title_left_btn).setOnClickListener(this);
		nameInput = (EditText) findViewById(R.id.nickname_input);
		nameInput.setText(getIntent().getStringExtra("AlbumName"));
		loadingDialog = LoadingDialog.showWithResId(this, R.string.loading_text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right_btn:
			// The name is trimmed, so a name of only spaces counts as empty and nothing is sent.
			// The trimmed value is also what notifyAlbumModify writes into the list.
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
		default:
			break;
		}
	}

	// Shows the new name in the open album list.
	final void notifyAlbumModify() {
		AlbumListAdapter albums = AlbumShowActivity.adapter;
		// The adapter is static and AlbumShowActivity nulls it when it is destroyed, so when that
		// screen is gone there is nothing to update.
		if (albums == null) {
			return;
		}
		// Every row with this id is renamed, then the list redraws once.
		for (int i = 0; i < albums.getCount(); i++) {
			ChatAlbum2 album = (ChatAlbum2) albums.getItem(i);
			if (album.getId() == albumId) {
				album.setAlbumName(newAlbumName);
			}
		}
		albums.notifyDataSetChanged();
	}
}
