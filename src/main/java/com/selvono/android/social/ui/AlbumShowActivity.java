package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.adapter.AlbumListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

/**
 * The shared albums of a chat (chat menu "album"): lists them (ChatAlbum/GetAlbumList), opens one
 * in AlbumDetailActivity or creates one. An album made or changed is handed back to the chat
 * under "ChatAlbum2", which posts it as a message.
 */
public class AlbumShowActivity extends BaseActivity implements View.OnClickListener {

	static PullToRefreshListView listView;
	static AlbumListAdapter adapter;
	/** The list on screen; showAlbum opens the album from it. */
	private static AlbumShowActivity shown;

	Dialog loadingDialog;
	ArrayList<ChatAlbum2> albums;
	View emptyView;
	View createHint;
	View createButton;
	View loadingIndicator;
	boolean loadingMore;
	boolean refreshing;

	private int relateId;
	private boolean isGroup;
	private int operator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_show);
		shown = this;
		relateId = getIntent().getIntExtra("RelateId", 0);
		isGroup = getIntent().getBooleanExtra("IsGroup", false);
		operator = getIntent().getIntExtra("Operator", 0);
		listView = (PullToRefreshListView) findViewById(R.id.album_show_list);
		emptyView = findViewById(R.id.album_show_empty);
		createHint = findViewById(R.id.album_show_create_hint);
		createButton = findViewById(R.id.title_right_btn);
		loadingIndicator = findViewById(R.id.album_show_loading);
		findViewById(R.id.title_left_btn).setOnClickListener(this);
		createButton.setOnClickListener(this);
		listView.setOnRefreshListener(new AlbumShowRefreshListener(this));
		listView.setOnLastItemVisibleListener(new AlbumShowLoadMoreListener(this));
		loadingDialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.loading));
		loadingDialog.show();
		refresh();
	}

	final void refresh() {
		new CaptchaProvider(getApplicationContext()).getAlbumList(this, new AlbumShowLoadCallback(this), isGroup, relateId);
	}

	static void showAlbum(int albumId, String albumName) {
		Intent intent = new Intent(shown, AlbumDetailActivity.class);
		intent.putExtra("AlbumId", albumId);
		intent.putExtra("AlbumName", albumName);
		intent.putExtra("RelateId", shown.relateId);
		intent.putExtra("IsGroup", shown.isGroup);
		intent.putExtra("Operator", shown.operator);
		shown.startActivityForResult(intent, 13003);
		UIHelper.animSwitchActivity(shown, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			onBackPressed();
			break;
		case R.id.title_right_btn:
			Intent intent = new Intent(this, AlbumCreateActivity.class);
			intent.putExtra("RelateId", relateId);
			intent.putExtra("IsGroup", isGroup);
			intent.putExtra("Operator", operator);
			startActivityForResult(intent, 13003);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An album made, filled or emptied goes on to the chat, which tells the others.
		if (requestCode == 13003 && resultCode == Activity.RESULT_OK && data != null
				&& data.getSerializableExtra("ChatAlbum2") != null) {
			setResult(Activity.RESULT_OK, data);
			finish();
		} else {
			refresh();
		}
	}

	@Override
	protected void onDestroy() {
		if (shown == this) {
			shown = null;
		}
		super.onDestroy();
	}
}
