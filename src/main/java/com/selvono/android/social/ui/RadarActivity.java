/*
 * Shows a full-screen radar: a rotating sweep image, the current user's round avatar and a grid of
 * twelve slots that starts filled with null placeholders. onCreate builds that state, starts
 * RadarSoundThread, posts refreshRunnable to run after three seconds and registers receiver for
 * friend-request broadcasts. RadarPollRunnable, RadarUserListCallback and the other helper classes
 * are given this activity and work on its fields. The grid and RadarMemberView share one adapter.
 * finish stops any playing sound and unregisters the receiver, and the back key first closes the
 * member panel if it is open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.RadarAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.RadarEntity;
import com.selvono.android.social.ui.plugin.radar.RadarMemberView;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class RadarActivity extends BaseActivity implements OnClickListener
{
	MediaPlayer mediaPlayer;
	ImageView radarView = null;
	ImageView avatarView = null;
	
	int filledSlots = 0;
	int slotCount = 10;	
	
	/**
	 * Number of grid cells; onCreate fills entities with this many nulls.
	 */
	int placeholderCount = 12;
	DisplayImageOptions imageOptions;
	
	Button closeButton;
	PullToRefreshGridView gridView;
	Handler handler;
	
	List<RadarEntity> entities;
	RadarAdapter adapter;
	
	RadarMemberView radarMemberView; //滑动左移页面
	int selectedIndex = 0;
	
	/**
	 * Created when the activity is constructed, registered at the end of onCreate and unregistered
	 * in finish.
	 */
	BroadcastReceiver receiver = new RadarAddFriendReceiver(this);
	
	
	/**随机顺序出现头像 */
	int[] randomOrder = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };

	/**
	 * Lists ten of the twelve slot indices 0 to 11, leaving out 4 and 7; shuffleOrder draws from
	 * it to fill randomOrder.
	 */
	int[] orderTable = new int[] { 0, 1, 2, 3, 5, 6, 8, 9, 10, 11 };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_radar);

		Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.clockwise_rotate_around_centre_linear);
		radarView = (ImageView) this.findViewById(R.id.radar_radar);
		radarView.setAdjustViewBounds(true);
		// The screen height is used as both minimum width and minimum height, so with adjusted
		// bounds the sweep image is at least a square as tall as the display.
		int min = getWindowManager().getDefaultDisplay().getHeight();		
		radarView.setMinimumHeight(min);
		radarView.setMinimumWidth(min);
		
		radarView.startAnimation(operatingAnim);
		new RadarSoundThread(this).start();
		
		avatarView = (ImageView) this.findViewById(R.id.radar_header_avatar);		
		int avatarSize = UIHelper.dip2px(RadarActivity.this.getApplicationContext(), 80);		
		// Half the side makes the rounded corners meet: at 80 dp on a density of 2 the avatar is
		// 160 px and the radius 80 px, a full circle.
		int cornerRadiusPixels = avatarSize / 2;

		imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.data_default_myalbum)
		.showImageForEmptyUri(R.drawable.data_default_myalbum)
		.showImageOnFail(R.drawable.data_default_myalbum)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.cacheInMemory()
		.displayer(new RoundedBitmapDisplayer(cornerRadiusPixels))
		.build();

		UserDetail userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
		String listUserImage = UIHelper.getSmallUrl(userDetail.getIcon(), true);
		ImageLoader.getInstance().displayImage(listUserImage, avatarView, imageOptions, null);
		
		closeButton = (Button)this.findViewById(R.id.radar_close);
		closeButton.setOnClickListener(this);

		gridView = (PullToRefreshGridView)this.findViewById(R.id.gprid_profile_view);
		radarMemberView = (RadarMemberView)this.findViewById(R.id.radar_member_view);

		gridView.setMode(Mode.BOTH);
		handler = new Handler();
		
		int size = placeholderCount;
		shuffleOrder();
	
		// The nulls act as empty slots, so the adapter can lay out all twelve cells before any
		// user data arrives.
		entities = new ArrayList<RadarEntity>();
		for (int i = 0; i < size; i++) {
			entities.add(null);
		}

		adapter = new RadarAdapter(this, entities);
		
		gridView.setAdapter(adapter);
		GridView grid = (GridView)gridView.getRefreshableView();
		OnItemClickListener itemClickListener = new RadarItemClickListener(this);
		grid.setOnItemClickListener(itemClickListener);
		
		// This is the same adapter and list as the grid, so changes to entities reach both views.
		radarMemberView.setAdapter(adapter);
		
		// refreshRunnable is a field initializer run when the activity is constructed, so it
		// already exists here; the handler was made on the main thread and runs it there 3000 ms
		// later.
		handler.postDelayed(refreshRunnable, 3000);
		
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction("ACTION_NAME_IM_ADDFRIEND_REQUEST_ANYIAN");
		this.registerReceiver(receiver, intentFilter);
	}
	
	/**用随机数重新排序 */
	private void shuffleOrder() {
		// Clears any earlier order before refilling.
		for (int i = 0; i < 10; i++) {
			randomOrder[i] = -1;
		}

		for (int i = 0; i < 10; i++) {
			// value falls in 0..9-i, the range of entries not yet used. After a pick, the last
			// unused entry (index 9-i) is copied into the picked place so it stays reachable next
			// round. Example: i=0, value=3 gives randomOrder[0]=3 and orderTable[3]=11; on i=1 the
			// range is 0..8.
			int value = (int) (Math.random() * (10 - i));
			randomOrder[i] = orderTable[value];
			// When the pick is already the last unused entry, or on the final round, nothing needs
			// to move.
			if (i != 9 && value != 9 - i) {
				orderTable[value] = orderTable[9 - i];
			}
		}
	}
	
	/**点击事件 */
	@Override
	public void onClick(View sender) {
		switch (sender.getId()) {
		case R.id.radar_close:
			finish();
			break;
		}
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, RadarActivity.class));
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	
	/**延迟3秒更新数据 */
	Runnable refreshRunnable = new RadarPollRunnable(this);
	
	/**页面结束 */
	@Override
	public void finish() {
		// The player is stopped and its reference dropped only while it is playing; otherwise the
		// reference is kept.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer = null;
		}
		// Pairs with the registerReceiver call in onCreate.
		RadarActivity.this.unregisterReceiver(receiver);
		super.finish();
	}
	
	/**监听回退键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While the member panel is visible, back slides it out and the key is consumed;
			// otherwise normal back handling runs.
			if (radarMemberView.isMemberVisible()) {
				radarMemberView.animateMemberOut();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
	
	/**用户列表回调 */
	Callback<UserDetailList> userListCallback = new RadarUserListCallback(this);
}
