/*
 * Runs a shake screen. onCreate binds the title bar, the result area and the sliding drawer, and
 * builds the image display options. It also makes a two-stream SoundPool, starts a
 * SoundLoadThread, and registers a ShakeSensorListener on a ShakeDetector. playShakeAnimation
 * slides the upper and lower halves apart and back, and gives each half its own listener. The
 * detector and the sound pool are made in onCreate and freed in onDestroy. formatDistance is a
 * static helper that turns a distance into a rounded label.
 */
package com.selvono.android.social.ui;

import android.app.Service;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.helper.ShakeDetector;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.HashMap;

/**
 * 摇一摇
 */
public class ShakeActivity extends BaseActivity implements OnClickListener {

	private TextView backText, titleText;

	private ImageView titleIcon;
	ShakeDetector shakeDetector = null;
	HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	private RelativeLayout upperHalf;
	private RelativeLayout lowerHalf;
	private SlidingDrawer drawer;
	Button actionButton;
	ImageView upperShade;
	ImageView lowerShade;
	RelativeLayout progressLayout;
	ProgressBar loadingBar;
	SoundPool soundPool;
	Vibrator vibrator;
	RelativeLayout resultLayout;
	LinearLayout resultContainer;
	TextView resultText;
	ImageView resultImage;
	TextView distanceText;
	TextView nameText;
	DisplayImageOptions displayOptions;

	/**
	 * Built with this activity when the object is constructed, so it exists before onCreate runs.
	 */
	Callback<UserDetailList> userListCallback = new ShakeUsersCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_shake);
		vibrator = (Vibrator) getApplication().getSystemService(
				Service.VIBRATOR_SERVICE);
		upperHalf = (RelativeLayout) findViewById(R.id.shaking_goods_bg_relative);
		lowerHalf = (RelativeLayout) findViewById(R.id.shaking_box_relative);
		resultLayout = (RelativeLayout) findViewById(R.id.shake_activity_result_area);

		backText = (TextView) findViewById(R.id.title_bar_back_text);
		titleText = (TextView) findViewById(R.id.title_bar_text);
		titleIcon = (ImageView) findViewById(R.id.title_bar_icon);
		titleText.setText(R.string.shake_type);
		titleIcon.setImageResource(R.drawable.ic_title_shakeicon);
		titleIcon.setVisibility(View.VISIBLE);
		backText.setOnClickListener(this);

		upperShade = (ImageView) findViewById(R.id.upper_shadow);
		lowerShade = (ImageView) findViewById(R.id.lower_shadow);

		progressLayout = (RelativeLayout) findViewById(R.id.shake_activity_result_progress_container);
		resultContainer = (LinearLayout) findViewById(R.id.shake_activity_result_container);
		resultText = (TextView) findViewById(R.id.shake_activity_result_text);
		loadingBar = (ProgressBar) findViewById(R.id.shake_activity_result_progress_bar);
		resultImage = (ImageView) findViewById(R.id.shake_activity_result_image);
		nameText = (TextView) findViewById(R.id.shake_activity_result_name);
		distanceText = (TextView) findViewById(R.id.shake_activity_result_distance);

		// Every missing, empty or failed image falls back to the same default photo. RGB_565 uses
		// half the memory per pixel of ARGB_8888. Bitmaps are cached in memory and on disc and
		// drawn with 6-pixel rounded corners.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.photodefault)
				.showImageForEmptyUri(R.drawable.photodefault)
				.showImageOnFail(R.drawable.photodefault)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheInMemory()
				.displayer(
						new RoundedBitmapDisplayer(6)).cacheOnDisc()
				.build();

		drawer = (SlidingDrawer) findViewById(R.id.slide_up);
		actionButton = (Button) findViewById(R.id.action_button);
		drawer.setOnDrawerOpenListener(new ShakeDrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new ShakeDrawerCloseListener(this));
		// At most two sounds play at once, on the system stream. SoundLoadThread runs off the UI
		// thread with this activity, so onCreate does not wait for it.
		soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
		new SoundLoadThread(this).start();
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setListener(new ShakeSensorListener(this));
	}

	/**
	 * Both sets share one interpolator because of the true flag. Each half first moves half its
	 * own height over 350 ms. From 750 ms a second translate moves it half its height the other
	 * way. The set adds the two moves, so at 1100 ms each half is back where it started. The upper
	 * half goes up then down, the lower half down then up, and the shade images are made visible
	 * in the gap.
	 */
	public final void playShakeAnimation() {
		// top up
		AnimationSet upperStateSet = new AnimationSet(true);
		TranslateAnimation upperUpAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, -0.5f);
		upperUpAnim.setDuration(350);
		TranslateAnimation upperDownAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		upperDownAnim.setDuration(350);
		// The offset counts from the start of the set, so the return begins 400 ms after the
		// opening move ends and the halves stay apart in between.
		upperDownAnim.setStartOffset(750);
		upperStateSet.addAnimation(upperUpAnim);
		upperStateSet.addAnimation(upperDownAnim);
		upperStateSet.setAnimationListener(new SearchAnimationListener(this));
		upperHalf.startAnimation(upperStateSet);
		upperShade.setVisibility(View.VISIBLE);

		// bottom
		AnimationSet lowerStateSet = new AnimationSet(true);
		TranslateAnimation lowerUpAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		lowerUpAnim.setDuration(350);
		TranslateAnimation lowerDownAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, -0.5f);
		lowerDownAnim.setDuration(350);
		lowerDownAnim.setStartOffset(750);
		lowerStateSet.addAnimation(lowerUpAnim);
		lowerStateSet.addAnimation(lowerDownAnim);
		lowerStateSet.setAnimationListener(new ShakeLowerAnimListener(this));
		lowerHalf.startAnimation(lowerStateSet);
		lowerShade.setVisibility(View.VISIBLE);
	}

	public void shake_activity_back(View view) {
		finish();
	}

	/**
	 * Takes a View so it can act as a click handler. It ignores the view and plays the animation.
	 */
	public void linshi(View view) {
		playShakeAnimation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null checks keep teardown from failing if onCreate did not reach these assignments.
		if (shakeDetector != null) {
			shakeDetector.stop();
		}
		if (soundPool != null) {
			soundPool.release();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed has begun finishing the activity, to apply the
		// PUSH_RIGHT switch animation.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back_text:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	// 格式化距离
	public static String formatDistance(Double distanceMeters) {// 获取标准化的距离数据
		// The input is multiplied by 1000 and truncated: 1.234 becomes 1234 and 0.0005 becomes 0.
		// A null argument fails on unboxing. Only an input that truncates to -1000, such as -1,
		// gives the empty label.
		int dstInt = (int) (1000 * distanceMeters);
		String distance = "";
		if (dstInt == -1000) {
			return "";
		} else if (dstInt >= 2000) {
			distance += dstInt / 1000 + "公里以内";// 大于2000米的获取2公里以上的数据
		} else {
			// 处理2公里以下的数据
			int unit = dstInt / 100;
			int target = 0;
			if (unit > 0) {
				target = (dstInt / 100) * 100;
			}
			if (target == 0) {
				target = 100;
			}
			distance += target + "米以内";
		}
		return distance;
	}
}
