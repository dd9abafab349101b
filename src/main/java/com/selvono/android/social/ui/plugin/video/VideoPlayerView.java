/*
 * Shows one video in a square frame, with a cover thumbnail and a PlayStateLayout stacked at full
 * size. Each bindVideo creates a new VideoPlaybackController to handle playback. On legacy
 * devices, as reported by VideoCacheManager, the cover shows a play icon and a click opens
 * VideoPlayActivity. On other devices the cover loads through a listener that holds the video
 * source, and a click calls playVideo depending on the controller's state. The controller passes
 * its video view back through onShow and onHide.
 */
package com.selvono.android.social.ui.plugin.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.VideoPlayActivity;

public class VideoPlayerView extends FrameLayout implements View.OnClickListener,ControlsListener {
	  
	private CoverImageListener imageLoadListener;
	
	/**
	 * Cover images are cached in memory and on disc and decoded as RGB_565, which takes two bytes
	 * per pixel instead of four.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
															.imageScaleType(ImageScaleType.EXACTLY)
															.cacheInMemory()
															.cacheOnDisc()
															.bitmapConfig(Bitmap.Config.RGB_565)
															.build();
	
	private boolean fullscreenEnabled = true;
	
	private ImageView thumbnail;
	
	private Context context;
	
	/**
	 * 播放状态显示控件
	 */
	private PlayStateLayout stateLayout;
	
	private String videoId;
	
	private String imageUrl;
	
	private String title;
	
	private String source;
	
	/**
	 * 视屏控制器
	 */
	VideoPlaybackController playController;
	
	/**
	 * 视频显示区域的边长
	 */
	private int videoSize;

	public VideoPlayerView(Context context) {
		this(context, null);
	}

	public VideoPlayerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 播放视频的页面
	 */
	public VideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		this.context = context;
		
		/*初始化播放显示的
		 * 缩略图
		 */
		thumbnail = new ImageView(context);
		
		stateLayout = (PlayStateLayout) LayoutInflater.from(context).inflate(R.layout.video_player_state, null);
		
		// -1 is MATCH_PARENT, so both children fill the frame, and the state layout is added last
		// so it sits on top.
		addView(thumbnail, -1, -1);
		addView(stateLayout, -1, -1);
		
		thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
		thumbnail.setBackgroundColor(getResources().getColor(R.color.video_bg));
		
		setOnClickListener(this);
		
		//获得当前屏幕大小
		double dimenStart = getResources().getDimension(R.dimen.video_padding_start);
		double dimenEnd = getResources().getDimension(R.dimen.video_padding_end);

		// The square's side is the screen width minus both paddings, for example 1080 - 48 - 48 =
		// 984 px. The context must be an Activity for this cast to succeed.
		videoSize = (int)(UiUtils.getScreenWidth((Activity)this.context) - dimenStart - dimenEnd);
	}

	@Override
	public void onClick(View view) {
		if((VideoCacheManager.isLegacyDevice()) && fullscreenEnabled) {
			VideoPlayActivity.start(context, videoId, imageUrl, imageUrl, title); 
		} else if ((playController != null)) {
			// State 4 plays directly. State 2 plays only when a video id is set and that id's
			// download task reports progress 100.
			if(playController.getState() == 4) {
				playController.playVideo();
			} else if(playController.getState() == 2 && !TextUtils.isEmpty(videoId)
					&& VideoCacheManager.getInstance().getDownloadTasks().get(videoId).getProgress() == 100) {
				playController.playVideo();
			}
		}
	}

	/**
	 * 多媒体处理
	 * @param coverUrl 封面图片地址
	 * @param videoSource_id 视频id
	 * @param videoSource 视频地址
	 */
	public final void bindVideo(String coverUrl, String videoSource_id, String videoSource) {
		// The view must already have layout params, for example from its parent, because they are
		// modified in place.
		ViewGroup.LayoutParams lp = getLayoutParams();
		lp.height = videoSize;
		lp.width = videoSize;
		setLayoutParams(lp);
        
		videoId = videoSource_id;
		imageUrl = coverUrl;
		
		/*
		 * 删除全屏显示的窗口
		 */
		if (!VideoCacheManager.isLegacyDevice()) {
			try {
				// Scans from the topmost child down and removes at most one VideoTextureView.
				for (int childIndex = getChildCount() - 1; childIndex >= 0; childIndex--) {
					if ((getChildAt(childIndex) instanceof VideoTextureView)) {
						removeViewAt(childIndex);
						break;
					}
				}
			} catch (Exception exception){
			}
		}
		
		thumbnail.bringToFront();
		thumbnail.setVisibility(VISIBLE);
		
		if(VideoCacheManager.isLegacyDevice()) {
			source = videoSource;
			thumbnail.setImageDrawable(null);
			ImageLoader.getInstance().displayImage(coverUrl, thumbnail, displayOptions, new CoverImageListener(this, null));
			stateLayout.showPlayIcon();
		} else {
			source = videoSource;
			thumbnail.setImageDrawable(null);
			
			imageLoadListener = new CoverImageListener(this, videoSource);
			stateLayout.setVisibility(GONE);
			ImageLoader.getInstance().displayImage(coverUrl, thumbnail, displayOptions, imageLoadListener);
		}
		
		playController = new VideoPlaybackController(context, videoSource, videoSource_id, stateLayout, this);
		
		/*封面已加载完毕时，由新创建的播放控制器再执行一次准备
		*/
		if ((!VideoCacheManager.isLegacyDevice()) && (imageLoadListener != null)&&(imageLoadListener.isLoaded())) {
			playController.prepareOrDownload();
        }
	}

	@Override
	public final void onShow(View view) {
		bringChildToFront(view);
		thumbnail.setVisibility(GONE);
		stateLayout.setVisibility(GONE);
	}

	@Override
	public final void onHide(View view) {
		// Re-adds the view the controller hands back; that view must not already have a parent, or
		// addView throws.
		addView(view);
	}
}
