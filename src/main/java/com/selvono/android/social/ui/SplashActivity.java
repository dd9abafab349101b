/*
 * Shows a splash image, then acts on a message delayed by 1500 ms. If the draft store has a splash
 * image path, the image is loaded from that file; otherwise a default drawable is shown and the
 * skip view is hidden. Message 0 goes through the handler to messageCallback. The fade animation
 * goes from full to half opacity over 1500 ms and keeps its end state, with an end listener
 * attached. Back removes the pending message before finishing.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 启动画面
 * 
 */
public class SplashActivity extends BaseActivity {

	public UIHelper.HMessage messageCallback = new SplashMessageHandler(this);

	UIHelper.IncomingHandler<UIHelper.HMessage> handler;
	AlphaAnimation fadeAnimation;

	ImageView logoView;
	View skipView;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_spalsh);

		skipView = findViewById(R.id.skip);
		skipView.setOnClickListener(new SplashRetryClickListener(this));

		String splashPath = ModelManager.getInstance().getDraftStore()
				.getSplashImagePath(getApplicationContext());
		logoView = (ImageView) findViewById(R.id.logo);
		// With no stored image the skip view is made invisible, so only the default background is
		// shown.
		if (TextUtils.isEmpty(splashPath)) {
			this.skipView.setVisibility(View.INVISIBLE);
			logoView.setImageResource(R.drawable.works_default_bg);
		} else {
			ImageLoader.getInstance().displayImage("file://" + splashPath,
					logoView, new SplashImageLoadingListener(this));
		}

		fadeAnimation = new AlphaAnimation(1, 0.5f);
		fadeAnimation.setDuration(1500);
		fadeAnimation.setFillAfter(true);
		fadeAnimation.setAnimationListener(new AnimationEndListener(this));

		handler = new UIHelper.IncomingHandler<UIHelper.HMessage>(messageCallback);
		// Any earlier message 0 is removed first, so only one delayed message is ever pending.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 1500);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	public static void start(Activity activity) {
		Intent i = new Intent(activity, SplashActivity.class);
		// The flag opens the splash with no transition animation.
		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(i);
	}

	@Override
	public void onBackPressed() {
		if (handler != null)
			handler.removeMessages(0);
		this.finish();
	}
}
