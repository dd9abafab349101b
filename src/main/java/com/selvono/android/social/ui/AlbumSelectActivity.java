/*
 * Shows the albums of one chat, fetched through CaptchaProvider.getAlbumList for the user or group
 * the intent names. onCreate wires the pull-to-refresh list to refresh, load-more and scroll
 * listeners, each built with this activity. The list, adapter, dialog, empty view and
 * loadingMore/refreshing flags are package-visible, so those helpers and AlbumSelectLoadCallback
 * can reach them. refresh is where a request starts; onCreate runs it once while the loading
 * dialog shows.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.adapter.AlbumListAdapter;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

/**
 * The albums of a chat, from the local preview's select button: RelateId is the other user's id
 * or the group id, IsGroup tells which. AlbumSelectLoadCallback fills the list.
 */
public class AlbumSelectActivity extends Activity implements View.OnClickListener {

	ArrayList<ChatAlbum2> albums = new ArrayList<ChatAlbum2>();
	AlbumListAdapter adapter;
	PullToRefreshListView listView;
	Dialog loadingDialog;
	View emptyView;
	boolean loadingMore;
	boolean refreshing;

	private int relateId;
	private boolean isGroup;
	private CaptchaProvider albumProvider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_select);
		// RelateId reads 0 and IsGroup reads false when missing; the request then asks for the
		// one-to-one chat with id 0.
		relateId = getIntent().getIntExtra("RelateId", 0);
		isGroup = getIntent().getBooleanExtra("IsGroup", false);

		((TextView) findViewById(R.id.txtTitle)).setText(R.string.my_album);
		findViewById(R.id.txtNavReturn).setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.list_pull_view);
		listView.setOnRefreshListener(new AlbumSelectRefreshListener(this));
		listView.setOnLoadMoreListener(new AlbumSelectLoadMoreListener(this));
		listView.setOnScrollListener(new AlbumSelectScrollListener(this));
		emptyView = findViewById(R.id.empty_view);

		albumProvider = new CaptchaProvider(getApplicationContext());
		loadingDialog = LoadingDialog.showWithMessage(this, "加载中...");
		loadingDialog.show();
		refresh();
	}

	// Loads the albums of this chat again.
	final void refresh() {
		// The request carries only isGroup and relateId, so each refresh asks for the same chat's
		// full album list.
		albumProvider.getAlbumList(this, new AlbumSelectLoadCallback(this), isGroup, relateId);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.txtNavReturn) {
			finish();
		}
	}
}
