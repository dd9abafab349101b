/*
 * Lists a chat's shared albums and relays what the user changes back to the chat screen. The list
 * adapter and list view are static, along with the newest instance in current, so adapter rows can
 * call showAlbum and onAlbumDeleted without holding the activity. onDestroy clears these only if
 * they still belong to this instance. Creating an album takes two steps: AlbumLocalActivity
 * (request 10051) picks the photos and AlbumCreateActivity (13004) saves them, while album details
 * use request 13003. Each change is put as ChatAlbum2 on this activity's own launch intent, which
 * is returned with RESULT_OK.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.adapter.AlbumListAdapter;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

/**
 * The shared albums of a chat (the chat menu's "album"): RelateId is the other user's id or the
 * group id, IsGroup tells which, Operator is the current user. An album opens AlbumDetailActivity;
 * "create" picks local photos and goes on to AlbumCreateActivity. What changed comes back to the
 * chat as the "ChatAlbum2" extra (type 1 created, 2 photos added, 3 photos deleted, 4 album deleted).
 */
public class AlbumShowActivity extends Activity implements View.OnClickListener {

	// The list adapter calls back through these statics (showAlbum, onAlbumDeleted).
	static AlbumListAdapter adapter;
	static PullToRefreshListView listView;
	private static AlbumShowActivity current;

	ArrayList<ChatAlbum2> albums = new ArrayList<ChatAlbum2>();
	Dialog loadingDialog;
	View emptyView;
	TextView createHint;
	Button createButton;
	View loadingIndicator;
	boolean loadingMore;
	boolean refreshing;

	private int relateId;
	private boolean isGroup;
	private int operator;
	private CaptchaProvider albumProvider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_show);
		// Each new instance overwrites current, so the static callbacks act on the screen created
		// last until it is destroyed.
		current = this;
		relateId = getIntent().getIntExtra("RelateId", 0);
		isGroup = getIntent().getBooleanExtra("IsGroup", false);
		// Operator is only passed on in the extras of the screens this one opens.
		operator = getIntent().getIntExtra("Operator", 0);

		((TextView) findViewById(R.id.txtTitle)).setText(R.string.my_album);
		TextView back = (TextView) findViewById(R.id.txtNavReturn);
		back.setOnClickListener(this);
		TextView create = (TextView) findViewById(R.id.txtNavOperate);
		create.setText(R.string.create_album);
		create.setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.list_pull_view);
		listView.setOnRefreshListener(new AlbumShowRefreshListener(this));
		listView.setOnLoadMoreListener(new AlbumShowLoadMoreListener(this));
		emptyView = findViewById(R.id.empty_view);
		createHint = (TextView) findViewById(R.id.empty_hint_text);
		createButton = (Button) findViewById(R.id.btn_create_album);
		createButton.setOnClickListener(this);
		loadingIndicator = findViewById(R.id.progress);

		albumProvider = new CaptchaProvider(getApplicationContext());
		loadingDialog = LoadingDialog.showWithMessage(this, "加载中...");
		loadingDialog.show();
		refresh();
	}

	// Loads the albums of this chat again.
	final void refresh() {
		albumProvider.getAlbumList(this, new AlbumShowLoadCallback(this), isGroup, relateId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtNavReturn:
			finish();
			break;
		case R.id.txtNavOperate:
		case R.id.btn_create_album:
			// The title's create button and the empty-state button both lead here with the same
			// extras.
			Intent picker = new Intent(this, AlbumLocalActivity.class);
			picker.putExtra("RelateId", relateId);
			picker.putExtra("IsGroup", isGroup);
			picker.putExtra("Operator", operator);
			// The request code 10051 routes the picker's reply to its case in onActivityResult.
			startActivityForResult(picker, 10051);
			break;
		default:
			break;
		}
	}

	// An album row was tapped.
	public static void showAlbum(int albumId, String albumName) {
		// Relies on the instance saved in onCreate, so it works only while this screen exists. The
		// chat ids and Operator are copied into the detail screen's extras.
		AlbumShowActivity activity = current;
		Intent intent = new Intent(activity, AlbumDetailActivity.class);
		intent.putExtra("AlbumId", albumId);
		intent.putExtra("AlbumName", albumName);
		intent.putExtra("RelateId", activity.relateId);
		intent.putExtra("IsGroup", activity.isGroup);
		intent.putExtra("Operator", activity.operator);
		// The request code 13003 routes the detail screen's reply to the case that passes its
		// ChatAlbum2 on unchanged.
		activity.startActivityForResult(intent, 13003);
	}

	// The adapter removed a deleted album; the chat is told when this screen closes.
	public static void onAlbumDeleted(String albumName, int albumId) {
		AlbumShowActivity activity = current;
		// The adapter has already dropped the row, so this only redraws the list.
		adapter.notifyDataSetChanged();
		ChatAlbum2 album = new ChatAlbum2();
		album.setId(albumId);
		album.setAlbumName(albumName);
		album.setType(4);
		// The result is set without finishing, so the user stays here and the type-4 album reaches
		// the chat only when this screen closes. A later result from create or details replaces
		// it.
		Intent data = activity.getIntent();
		data.putExtra("ChatAlbum2", album);
		activity.setResult(RESULT_OK, data);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty reply from any of the three screens is ignored, and any earlier
		// result stays in place.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		switch (requestCode) {
		case 10051:
			ArrayList<ImageEntity> picked = (ArrayList<ImageEntity>) data.getSerializableExtra("datas");
			if (picked == null || picked.size() == 0) {
				return;
			}
			ArrayList<ImageEntity> selected = new ArrayList<ImageEntity>();
			// Only entries marked selected go on; for example, 5 returned with 2 selected sends a
			// list of 2 to AlbumCreateActivity.
			for (ImageEntity image : picked) {
				if (image.isSelected()) {
					selected.add(image);
				}
			}
			Intent create = new Intent(this, AlbumCreateActivity.class);
			create.putExtra("album_state", "create");
			create.putExtra("datas", selected);
			create.putExtra("RelateId", relateId);
			create.putExtra("IsGroup", isGroup);
			create.putExtra("Operator", operator);
			startActivityForResult(create, 13004);
			break;
		case 13004:
			ChatAlbum2 created = (ChatAlbum2) data.getSerializableExtra("ChatAlbum2");
			// Type 1 tells the chat that this album is new.
			created.setType(1);
			Intent result = getIntent();
			result.putExtra("ChatAlbum2", created);
			setResult(RESULT_OK, result);
			// Finishing here takes the user back to the chat right after a create, instead of
			// reloading this list.
			finish();
			break;
		case 13003:
			// AlbumDetailActivity already set the type of what it changed.
			Intent changed = getIntent();
			changed.putExtra("ChatAlbum2", data.getSerializableExtra("ChatAlbum2"));
			setResult(RESULT_OK, changed);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (current == this) {
			current = null;
			listView = null;
			adapter = null;
		}
		super.onDestroy();
	}
}
