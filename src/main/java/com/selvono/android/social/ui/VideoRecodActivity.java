/*
 * Records a clip from the camera as a series of segments, each made by a fresh MediaRecorder, then
 * merges them with VideoMerger and hands the merged file to VideoPreviewActivity. onCreate wires
 * the buttons, registers an accelerometer listener and puts a CameraPreview for the CameraManager
 * camera into the layout. toggleRecording prepares and starts a recorder alongside a 100 ms timer
 * task, and stopRecording ends that segment and appends its path to recordedFiles. Many fields are
 * package-private so the handler, timer task and listener classes, which are all built with this
 * activity, can reach them. The effect button runs a three-second countdown through handler
 * messages, and the delete button drops the last segment over two presses.
 */
package com.selvono.android.social.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.plugin.video.CameraManager;
import com.selvono.android.social.ui.plugin.video.CameraPreview;
import com.selvono.android.social.ui.plugin.video.ProgressView;
import com.selvono.android.social.ui.plugin.video.VideoMerger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

@SuppressLint({"NewApi"})
public class VideoRecodActivity extends BaseActivity implements OnClickListener{

	// Replaced when the camera is switched and set to null in onPause; prepareRecorder fetches it
	// again from CameraManager when it is null.
	Camera camera;
    private CameraPreview cameraPreview;
    Handler handler;
	RelativeLayout recordPanel;
	RelativeLayout previewPanel;
	MediaRecorder mediaRecorder;
	
	File videoFile;
	private Intent intent;
	private TextView backButton;
	TextView finishButton;
	private TextView effectButton;
	private TextView videoPickButton;
	private TextView imagePickButton;
	private TextView filterButton;
	TextView deleteButton;
	ProgressView progressView;
	private ImageView cameraSwitchButton;
	private RelativeLayout optionsAnchor;
	ImageView leftIcon;

	// Becomes true only after MediaRecorder.start() returns, and is cleared by stopRecording and
	// openPreview.
	boolean recording = false;
	boolean paused = false;

	// Absolute paths of the finished segments, in recording order, which openPreview merges; while
	// it is non-empty the video and image pick buttons do nothing.
	ArrayList<String> recordedFiles = new ArrayList<String>();
	// Created here so stopRecording can cancel it before any recording; toggleRecording makes a
	// new one each time because a cancelled java.util.Timer cannot schedule again.
	Timer timer = new Timer();
	// True while countdown mode is on, and in that mode toggleRecording leaves the delete button
	// disabled.
	private Boolean effectEnabled = false;
	Boolean filterEnabled = false;
	private CameraManager cameraManager;
	private CameraInfo cameraInfo = new CameraInfo();
	// 1: the next switch opens the front camera, 0: the next switch opens the back camera
	private int cameraFacing = 1;
	ImageView countdownView;
	// The indices 0 to 2 of this array are also the handler message codes for each countdown
	// frame.
	final int[] countdownFrames = {R.drawable.iconfont_3, R.drawable.iconfont_2, R.drawable.iconfont_1};
	int countdownStep = 0;
    ImageView focusView;
    int touchX = 0;
    int touchY = 0;
    // Holds the delete button's first-press state until the second press removes the segment.
    Boolean deleteArmed = Boolean.valueOf(false);
	ImageView iconOne;
	ImageView iconTwo;
	ImageView iconThree;
	private OnTouchListener previewTouchListener = new VideoRecordTouchListener(this);
	private OrientationSensorListener orientationListener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videorecord);
		
		backButton = (TextView) this.findViewById(R.id.videorecord_back_btn);
		backButton.setOnClickListener(this);
		finishButton = (TextView) this.findViewById(R.id.videorecord_confirm_btn);
		finishButton.setOnClickListener(this);
		effectButton = (TextView) this.findViewById(R.id.videorecord_effect_btn);
		effectButton.setOnClickListener(this);
		videoPickButton = (TextView) this.findViewById(R.id.videorecord_video_btn);
		videoPickButton.setOnClickListener(this);
		imagePickButton = (TextView) this.findViewById(R.id.videorecord_image_btn);
		imagePickButton.setOnClickListener(this);
		filterButton = (TextView) this.findViewById(R.id.videorecord_filter_btn);
		filterButton.setOnClickListener(this);
		deleteButton = (TextView) this.findViewById(R.id.videorecord_delete_btn);
		deleteButton.setOnClickListener(this);
		progressView = (ProgressView) this.findViewById(R.id.videorecord_progressbar);
		cameraSwitchButton = (ImageView) this.findViewById(R.id.videorecord_switch_btn);
		leftIcon = (ImageView) this.findViewById(R.id.videorecord_preview_btn);
		cameraSwitchButton.setOnClickListener(this);
		optionsAnchor = (RelativeLayout) this.findViewById(R.id.videorecord_more_btn);
		optionsAnchor.setOnClickListener(this);
		countdownView = (ImageView) this.findViewById(R.id.v_countdown);
		focusView = (ImageView) this.findViewById(R.id.v_record_focus);
		recordPanel = (RelativeLayout) this.findViewById(R.id.record_panel);

		previewPanel = (RelativeLayout) this.findViewById(R.id.preview_panel);

		iconOne = (ImageView) this.findViewById(R.id.iconfont_one);
		iconTwo = (ImageView) this.findViewById(R.id.iconfont_two);
		iconThree = (ImageView) this.findViewById(R.id.iconfont_three);
		
		// Registered here and unregistered in onDestroy, so the listener lives for the whole
		// activity.
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);  
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);   
        orientationListener = new OrientationSensorListener(this);
        sensorManager.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_GAME); 
        
        handler = new RecordStateHandler(this);
        
		cameraManager = CameraManager.getInstance();
		camera = cameraManager.getCamera();
		// Rotates the preview by 90 degrees for the activity's portrait display; the camera switch
		// applies the same value.
		camera.setDisplayOrientation(90);
		cameraPreview = new CameraPreview(this,camera);
		FrameLayout flPreview = (FrameLayout) findViewById(R.id.record_preview);
		flPreview.addView(cameraPreview);
		cameraPreview.setOnTouchListener(previewTouchListener);
		cameraPreview.setOnClickListener(new FocusAreaClickListener(this));
	}
	
	// Cancels any running animation, shows the view, and swaps the image only when recouceID is
	// positive, so passing 0 animates the current image; fillAfter keeps the view at the
	// animation's end state.
	protected final void animateImageView(ImageView imageview, int recouceID, int animationID, Boolean fillAfter){
		imageview.animate().cancel();
		imageview.setVisibility(View.VISIBLE);
		if(recouceID > 0){
			imageview.setImageResource(recouceID);
		}
		Animation animation = AnimationUtils.loadAnimation(this, animationID);
		animation.setFillAfter(fillAfter);
		imageview.startAnimation(animation);
	}
	
	// Starts a new segment when the recorder prepares; if preparing fails, it ends the session and
	// opens the preview with the segments that already exist.
	protected final void toggleRecording() {
		if (prepareRecorder()) {
			timer = new Timer();
			RecordTimerTask timerTask = new RecordTimerTask(this);
			// Runs the task right away and then every 100 ms until stopRecording or a start
			// failure cancels it.
			timer.schedule(timerTask, 0, 100);
			try {
				if(!effectEnabled){
					deleteButton.setEnabled(true);
				}
				imagePickButton.setEnabled(false);
				videoPickButton.setEnabled(false);
				mediaRecorder.start();
			} catch (Exception e) {
				e.getMessage();
				timer.cancel();
				releaseRecorder();
				return;
			}
			// This is set only once start() has returned normally.
			recording = true;
		} else {
			timer.cancel();
			releaseRecorder();
			openPreview();
		}
	}

	// Cancels the timer first so progress stops even when no segment is active; if none is active,
	// it only removes a pending 1004 message.
	protected final void stopRecording() {
		timer.cancel();
		if (recording) {
			boolean stopped = true;
			try {
				// stop() can throw, for example when too little was recorded; the segment is then
				// discarded below.
				mediaRecorder.stop();
			} catch (Exception ignored) {
				stopped = false;
			}
			releaseRecorder();
			// Makes the same updateProgress(0, true) call as onMaxDurationReached when a segment
			// is closed.
			progressView.updateProgress(Long.valueOf(0l), Boolean.valueOf(true));
			// Only a segment whose stop() succeeded is appended for merging; a failed one has its
			// file deleted.
			if (stopped) {
				recordedFiles.add(videoFile.getAbsolutePath());
			} else {
				videoFile.delete();
			}
			camera.lock();
			recording = false;
		}else{
			this.handler.removeMessages(1004);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The recorder must be released first because releaseRecorder calls camera.lock(), which
		// would throw if the camera were already released and nulled.
		releaseRecorder();
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(orientationListener);
	}

	@Override
	@SuppressLint({"InlinedApi" })
	public void onClick(View v) {
		PopupWindow popup;
		switch (v.getId()) {
		case R.id.videorecord_back_btn:
			finish();
			break;
		// cameraFacing picks which facing to look for: 1 looks for a front camera and 0 for a back
		// camera. The first match is opened on the same preview surface and cameraFacing is
		// flipped. If no camera has the wanted facing, nothing changes.
		case R.id.videorecord_switch_btn:
			int camerasCount = Camera.getNumberOfCameras();
			for(int i=0; i<camerasCount; i++){
				Camera.getCameraInfo(i, cameraInfo);
				if(cameraFacing == 1){
					if(cameraInfo.facing ==  CameraInfo.CAMERA_FACING_FRONT){
						if (camera != null) {
							camera.setPreviewCallback(null);
							camera.stopPreview();
							camera.release();
						}
						camera = null;

						camera = Camera.open(i);
						try {
							camera.setPreviewDisplay(cameraPreview.getHolder());
						} catch (IOException e) {
							e.printStackTrace();
						}
						// CAMERA_FACING_BACK is 0, so this sets 0 + 90 = 90 degrees, the same
						// rotation as onCreate.
						camera.setDisplayOrientation(CameraInfo.CAMERA_FACING_BACK + 90);
						camera.startPreview();
						cameraFacing = 0;
						// This break leaves only the for loop; the case itself ends at the later
						// break.
						break;
					}
				}else if(cameraInfo.facing ==  CameraInfo.CAMERA_FACING_BACK){
					if (camera != null) {
						camera.setPreviewCallback(null);
						camera.stopPreview();
						camera.release();
					}
					camera = null;

					camera = Camera.open(i);
					try {
						camera.setPreviewDisplay(cameraPreview.getHolder());
					} catch (IOException e) {
						e.printStackTrace();
					}
					camera.setDisplayOrientation(CameraInfo.CAMERA_FACING_BACK + 90);
					camera.startPreview();
					cameraFacing = 1;
					break;
				}
			}
			break;
		case R.id.videorecord_more_btn:
			LayoutInflater inflater = LayoutInflater.from(this);
			View layout = inflater.inflate(R.layout.view_popwindow_camera, null);
			popup = new PopupWindow(layout,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, false);
			popup.setOutsideTouchable(true);
			popup.setWidth(350);
			popup.setFocusable(true);
			popup.setBackgroundDrawable(new BitmapDrawable());
			popup.showAsDropDown(optionsAnchor, 30, 0);
			RelativeLayout torchItem = (RelativeLayout) layout.findViewById(R.id.camera_torch_button);
			RelativeLayout viewItem = (RelativeLayout) layout.findViewById(R.id.camera_grid_button);
			// Each item listener is given the popup so it can act on the popup it came from.
			torchItem.setOnClickListener(new FlashToggleListener(this, popup));
			viewItem.setOnClickListener(new ViewToggleListener(this, popup));
			break;
		case R.id.videorecord_confirm_btn:
			// Does nothing until the progress bar reports its minimum duration; an active segment
			// is stopped first so it is included in the merge.
			if(progressView.isMinDurationReached()){
				if(recording){
					stopRecording();
				}
				openPreview();
			}
			break;
		case R.id.videorecord_video_btn:
			// Picking is allowed only before any segment exists; request codes 1 and 2 are the
			// ones onActivityResult switches on.
			if (recordedFiles.size() <= 0) {
				intent = new Intent("android.intent.action.GET_CONTENT");
				intent.setType("video/*");
				intent.addCategory("android.intent.category.OPENABLE");

				try {
				     startActivityForResult(Intent.createChooser(intent, "请选择一个視頻"), 1);
				 } catch (ActivityNotFoundException ex) {
					ex.printStackTrace();
				}
			}
			break;
		case R.id.videorecord_image_btn:
			if (recordedFiles.size() <= 0) {
				intent = new Intent("android.intent.action.GET_CONTENT");
				intent.setType("image/*");
				intent.addCategory("android.intent.category.OPENABLE");
				try {
				     startActivityForResult(Intent.createChooser(intent, "请选择一个圖片"), 2);
				 } catch (ActivityNotFoundException ex) {
					ex.printStackTrace();
				 }
			}
			break;
		case R.id.videorecord_effect_btn:
			// Turning countdown mode on disables the other controls. It queues messages 0, 1 and 2
			// at 0, 1000 and 2000 ms and message 1001 at 3000 ms. Turning it off stops any active
			// segment and restores the buttons to fit the segment count. It also removes those
			// pending messages so the countdown cannot fire later.
			if(!effectEnabled){
				effectEnabled = true;
				effectButton.setSelected(effectEnabled);
				filterButton.setEnabled(false);
				imagePickButton.setEnabled(false);
				videoPickButton.setEnabled(false);
				deleteButton.setEnabled(false);
				// one countdown frame per second, then message 1001 after three seconds
				for(int i=0; i<countdownFrames.length; i++){
					this.handler.sendEmptyMessageDelayed(i, i * 1000);
				}
				this.handler.sendEmptyMessageDelayed(1001, 3000);
			}else{
				effectEnabled = false;
				effectButton.setSelected(effectEnabled);
				if(recording){
					stopRecording();
				}
				filterButton.setEnabled(true);
				if(recordedFiles.size() > 0){
					deleteButton.setEnabled(true);
				}else{
					imagePickButton.setEnabled(true);
					videoPickButton.setEnabled(true);
				}
				// Resets the frame index so the next countdown starts at its first frame.
				countdownStep = 0;
				countdownView.animate().cancel();
				countdownView.setVisibility(View.GONE);
				for(int i=0; i<countdownFrames.length; i++){
					this.handler.removeMessages(i);
				}
				this.handler.removeMessages(1001);
			}
			break;
		case R.id.videorecord_filter_btn:
			// While the filter is on, picking, deleting and countdown mode are all disabled;
			// turning it off re-enables either picking or delete, depending on whether segments
			// exist.
			if(filterEnabled){
				filterEnabled = false;
				filterButton.setSelected(filterEnabled);
				if(recordedFiles.size() <= 0){
					imagePickButton.setEnabled(true);
					videoPickButton.setEnabled(true);
				}else{
					deleteButton.setEnabled(true);
				}
				effectButton.setEnabled(true);
			}else{
				filterEnabled = true;
				filterButton.setSelected(filterEnabled);
				imagePickButton.setEnabled(false);
				videoPickButton.setEnabled(false);
				deleteButton.setEnabled(false);
				effectButton.setEnabled(false);
			}
			break;
		case R.id.videorecord_delete_btn:
			if(recordedFiles.size() > 0){
				// first press selects the last segment, second press deletes it
				if(!deleteArmed){
					deleteButton.setSelected(true);
					// selectLastSegment receives the armed state from before the press: false on
					// the first press and true on the second.
					progressView.selectLastSegment(deleteArmed);
					deleteArmed = true;
				}else{
					deleteButton.setSelected(false);
					progressView.selectLastSegment(deleteArmed);
					if(recordedFiles.size() > 0){
						String lastSegmentPath = recordedFiles.get(-1 + recordedFiles.size());
						recordedFiles.remove(-1 + recordedFiles.size());
						new File(lastSegmentPath).delete();
					}
					// After a removal the total may drop below the minimum, so the finish button
					// is disabled again.
					if(!progressView.isMinDurationReached()){
						finishButton.setEnabled(false);
					}
					if(recordedFiles.size() <= 0){
						deleteButton.setEnabled(false);
						imagePickButton.setEnabled(true);
						videoPickButton.setEnabled(true);
					}
					deleteArmed = false;
				}
			}
			break;
		default:
			break;
		}
	}
	
	/** Closes the full bar's last segment, as stopRecording does; RecordStateHandler then stops the recorder. */
	final void onMaxDurationReached() {
		progressView.updateProgress(Long.valueOf(0l), Boolean.valueOf(true));
	}

	// Clears recording before merging, then passes the merged file's path as the "vision" extra
	// and finishes this activity so going back does not return to it.
	final void openPreview() {
		recording = false;
		videoFile = VideoMerger.mergeVideos(recordedFiles, true);
		
		intent = new Intent(this, VideoPreviewActivity.class);
		intent.putExtra("vision", videoFile.toString());
		startActivity(intent);
		overridePendingTransition(R.anim.to_right_enter, R.anim.to_left_exit);
		finish();
	}
	
	// The order matters: the camera is unlocked before setCamera, the sources are set before
	// setProfile, and the output file and preview surface are set before prepare(). A failure in
	// prepare() releases the recorder and returns false.
	private boolean prepareRecorder() {
		 if(this.camera == null){
			 this.camera = this.cameraManager.getCamera();
		 }
		 this.mediaRecorder = new MediaRecorder();
		 this.camera.unlock();
		 this.mediaRecorder.setCamera(this.camera);
		 this.mediaRecorder.reset();
		 this.mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		 this.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		 // Each segment is capped at 8000 ms.
		 this.mediaRecorder.setMaxDuration(8000);
		 MediaRecorder recorder = this.mediaRecorder;
		 StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
		 long blockSize = statFs.getBlockSize();
		 // leave 512 KB of free space on the storage
		 recorder.setMaxFileSize(statFs.getAvailableBlocks() * blockSize - 524288L);
		 CamcorderProfile profile;
		 // Falls back to profile 3 when profile 2 is not available, then overrides the frame rate
		 // to 15 fps and sets fixed codec and format values.
		 if (CamcorderProfile.hasProfile(2)) {
		     profile = CamcorderProfile.get(2);
		 } else {
		 		profile = CamcorderProfile.get(3);
		 }
	        profile.videoFrameRate = 15;
	        profile.videoCodec = 2;
	        profile.audioCodec = 3;
	        profile.fileFormat = 2;
		 this.mediaRecorder.setProfile(profile);
		 // Each call gets a new output file from CameraManager, and stopRecording later stores or
		 // deletes that file.
		 this.videoFile = this.cameraManager.getOutputMediaFile();
		 this.mediaRecorder.setOutputFile(this.videoFile.toString());
		 this.mediaRecorder.setPreviewDisplay(this.cameraPreview.getHolder().getSurface());
		 try
		 {
			 this.mediaRecorder.prepare();
			 return true;
		 }
		 catch (IllegalStateException e)
		 {
			 String message = "IllegalStateException preparing MediaRecorder: " + e.getMessage();
			 releaseRecorder();
			 return false;
		 }
		 catch (IOException e)
		 {
			 String message = "IOException preparing MediaRecorder: " + e.getMessage();
			 releaseRecorder();
		 	return false;
		 }
	}

	// After releasing, it relocks the camera so the app can use it again. Repeat calls do nothing
	// once mediaRecorder is null. It expects camera to be non-null while a recorder exists.
	final void releaseRecorder() {
		if (mediaRecorder != null) {
			mediaRecorder.reset();
			mediaRecorder.release();
			mediaRecorder = null;
			camera.lock();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for the results of the two pick requests made from onClick.
		if (resultCode == RESULT_CANCELED) {
			onCreate(null);
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				data.getData().toString();
				break;
			case 2:
				data.getData().toString();
				break;
			default:
				break;
			}
		}
	}

}
