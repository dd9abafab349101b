/*
 * Shows two lists of Sina Weibo users, friends first and then sinaFriends, lets the user pick
 * some, and sends the picks to SendInvite. Listeners and callbacks are helper classes built with
 * this activity, and they reach back through its package-private fields and static helpers.
 * loadFriends hides the list area, shows a progress dialog and asks the data cache for friends
 * through friendsCallback. showLoadResult closes that dialog, so it relies on loadFriends having
 * run first. friendCount records how many entries at the head of the shown list came from friends.
 */
package com.selvono.android.social.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.SinaUser;
import com.selvono.android.social.model.entity.SinaUserWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:在线添加页
 */
public class AddFriendForSina extends BaseActivity {

	private TitleBarHelper contactHelper;

	private ListView listView;

	SinaFriendAdapter adapter;

	private Button searchButton;

	EditText searchInput;

	ProgressDialog progressDialog;

	View loadingView;
	ButtonHolder loadingHolder;

	DisplayImageOptions imageOptions;
	
	/**
	 * Both lists are null until assigned outside this class. getAllUsers puts friends ahead of
	 * sinaFriends.
	 */
	List<SinaUser> sinaFriends;
	List<SinaUser> friends;
	/**
	 * filterUsers sets this to the number of matching entries from friends, and getAllUsers sets
	 * it to friends.size().
	 */
	int friendCount;
	ImageView clearButton;

	/**
	 * Passed whole as the "selectUser" extra; HashMap is Serializable, which is what lets putExtra
	 * take it.
	 */
	HashMap<String, SinaUser> selectedUsers = new HashMap<String, SinaUser>();

	/**
	 * Field initializers run before onCreate, so each helper holds the activity before any view
	 * exists.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SinaFriendClickListener(
			AddFriendForSina.this);

	private View.OnClickListener clickListener = new AddFriendClickListener(
			AddFriendForSina.this);

	private ConfirmAction loadCallback = new AddFriendForSinaCallback(
			AddFriendForSina.this);
	private TextWatcher searchWatcher = new AddFriendSearchWatcher(AddFriendForSina.this);

	private Callback<SinaUserWrapper> friendsCallback = new AddFriendSinaUsersCallback(
			AddFriendForSina.this);


	Callback<SinaUserWrapper> wrapperCallback = new SinaFriendsCallback(
			AddFriendForSina.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.add_friend_sina);
		contactHelper = new TitleBarHelper(this);

		// Built before loadFriends runs at the end of onCreate, because loadFriends calls
		// loadingHolder.getView().
		loadingHolder = new ButtonHolder(this, loadCallback);
		listView = (ListView) findViewById(R.id.contactlistview);
		listView.setOnItemClickListener(itemClickListener);

		adapter = new SinaFriendAdapter(AddFriendForSina.this, this);

		listView.setAdapter(adapter);

		loadingView = findViewById(R.id.sina_friends);
		searchButton = (Button) findViewById(R.id.right_btn);
		searchButton.setOnClickListener(clickListener);


		searchInput = (EditText) findViewById(R.id.name_search);
		searchInput.addTextChangedListener(searchWatcher);
		searchInput.setHint("搜索新浪微博好友");


		clearButton = (ImageView) findViewById(R.id.search_clear);
		clearButton.setOnClickListener(clickListener);
		clearButton.setVisibility(View.GONE);
		
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.common_headicon_default)
				.showImageForEmptyUri(R.drawable.common_headicon_default)
				.showImageOnFail(R.drawable.common_headicon_default)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory()
				.cacheOnDisc().build();


		// Runs last because it uses loadingView and loadingHolder, which are assigned above.
		loadFriends();
	}

	final void loadFriends() {
		loadingView.setVisibility(View.GONE);
		loadingHolder.getView().setVisibility(View.GONE);
		// Kept in a field so that showLoadResult can dismiss it later.
		progressDialog = ProgressDialog.show(this, "", "加载好友列表");

		ModelManager.getInstance().getDataCache().listSinaBilateralFriends(friendsCallback, this);
	}

	/**
	 * With nothing selected, it only shows a toast. Otherwise it opens SendInvite with the map and
	 * finishes this screen.
	 */
	static void inviteSelectedUsers(AddFriendForSina activity) {
		if (activity.selectedUsers.size() == 0) {
			Toast.makeText(activity.getApplicationContext(), "请选择好友", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(activity, SendInvite.class);
			intent.putExtra("selectUser", activity.selectedUsers);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	/**
	 * A non-empty keyword keeps names that contain it, using a case-sensitive indexOf. Friends
	 * matches come first and set friendCount, then sinaFriends matches follow. For example,
	 * keyword "li" with friends [Lily, Tom] and sinaFriends [Alice] gives [Lily, Alice] with
	 * friendCount 1. If sinaFriends is null or empty, the list is left unchanged, though the clear
	 * button still appears. An empty keyword restores the full list.
	 */
	static void filterUsers(AddFriendForSina activity) {
		String keyword = activity.searchInput.getText().toString();
		if (keyword != null && !"".equals(keyword)) {
			activity.clearButton.setVisibility(View.VISIBLE);
			if (activity.sinaFriends != null && activity.sinaFriends.size() > 0) {
				List<SinaUser> result = new ArrayList<SinaUser>();
				for (SinaUser user : activity.friends) {
					if (user.getName().indexOf(keyword) != -1)
						result.add(user);
				}
				activity.friendCount = result.size();
				for (SinaUser user : activity.sinaFriends) {
					if (user.getName().indexOf(keyword) != -1)
						result.add(user);
				}
				activity.adapter.clear();
				activity.addUsers(result);
			}
		} else {
			activity.adapter.clear();
			activity.clearButton.setVisibility(View.GONE);
			activity.addUsers(activity.getAllUsers());
		}
		// Runs on every path, including when the list was left unchanged.
		activity.adapter.notifyDataSetChanged();
	}

	/**
	 * Besides building the merged list, this resets friendCount to friends.size(); a null friends
	 * list leaves friendCount unchanged.
	 */
	final List<SinaUser> getAllUsers() {
		List<SinaUser> allUsers = new ArrayList<SinaUser>();
		if (friends != null) {
			allUsers.addAll(friends);
			friendCount = friends.size();
		}
    	if (sinaFriends != null)
    		allUsers.addAll(sinaFriends);
    	
		return allUsers;
	}

	final void addUsers(List<SinaUser> users) {
		for (SinaUser user : users)
			adapter.add(user);
	}

	/**
	 * Shows the holder's view in place of the list area, dismisses the progress dialog from
	 * loadFriends, and toasts the message. Only the exact text "取消成功" also closes the screen.
	 */
	static void showLoadResult(AddFriendForSina activity, String message) {
		activity.loadingView.setVisibility(View.GONE);
		activity.loadingHolder.getView().setVisibility(View.VISIBLE);
		activity.progressDialog.dismiss();
		Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		if ("取消成功".equals(message)) {
			activity.finish();
		}
	}
}
