/*
 * Runs a camera preview that scans barcodes and acts on the decoded text. Each resume posts
 * startCameraTask, which opens the camera at once if the preview surface already exists, or
 * registers this activity as the surface callback so that surfaceCreated opens it later;
 * hasSurface carries that state between the two paths. initCamera opens the camera through
 * CameraManager2 and then builds a CaptureHandler, whose decoded results come back through
 * handleDecode. handleDecode beeps, vibrates, routes the text to another screen and finishes.
 * onPause stops the handler and closes the camera, and onDestroy shuts down the inactivity timer
 * and releases the beep player.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.plugin.scanner.CameraManager2;
import com.selvono.android.social.ui.plugin.scanner.CaptureHandler;
import com.selvono.android.social.ui.plugin.scanner.InactivityTimer;
import com.selvono.android.social.ui.plugin.scanner.ViewfinderView;
import com.selvono.android.social.ui.utils.UIHelper;

import java.io.IOException;
import java.util.Vector;

public class ScanCaptureActivity extends BaseActivity implements
        SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Set only by initCamera after the camera opened, and cleared in onPause; getHandler exposes
     * it, so it reads null while paused or when opening failed.
     */
    CaptureHandler captureHandler;

    ViewfinderView viewfinderView;

    InactivityTimer inactivityTimer;

    MediaPlayer mediaPlayer;

    boolean vibrate;

    TextView backButton;

    TextView statusText;

    /**
     * True from surfaceCreated until surfaceDestroyed; startCameraTask uses it to choose between
     * opening the camera now and waiting for the callback.
     */
    boolean hasSurface;

    Vector<BarcodeFormat> decodeFormats;

    String characterSet;

    boolean playBeep;

    /**
     * Posted from onResume on every resume, so the camera is reopened and the beep and vibrate
     * flags are set each time the activity comes back.
     */
    Runnable startCameraTask = new Runnable() {

        @Override
        public void run() {
            if (hasSurface) {
                // The activity was paused but not stopped, so the surface still
                // exists. Therefore
                // surfaceCreated() won't be called, so init the camera here.
                SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
                initCamera(surfaceView.getHolder());
            } else {
                // Install the callback and wait for surfaceCreated() to init
                // the
                // camera.
                SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
                SurfaceHolder surfaceHolder = surfaceView.getHolder();
                surfaceHolder.addCallback(ScanCaptureActivity.this);
                // Push-buffer surfaces are required for camera preview on older Android versions;
                // newer ones set the type on their own.
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            // In the hasSurface branch, initCamera has already run before these are cleared, so
            // the handler gets the values they held at that point.
            decodeFormats = null;
            characterSet = null;

            playBeep = true;
            if (playBeep) {
                // initBeepSound returns early once a player exists, so repeated resumes reuse the
                // same prepared player.
                initBeepSound();
            }

            // 振动
            vibrate = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_capture_activity);
        findScanViews();
        // Must run before onResume and onPause call CameraManager2.get().
        CameraManager2.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.layout_capture);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    private void findScanViews() {
        backButton = (TextView) findViewById(R.id.actions_back);
        statusText = (TextView) findViewById(R.id.actions_title);
        statusText.setText(R.string.title_scan);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting defers the camera start until the current resume call has returned.
        new Handler().post(startCameraTask);
    }

    @Override
    protected void onPause() {
        if (captureHandler != null) {
            // The handler is nulled so that initCamera on the next resume builds a new one for the
            // reopened camera.
            captureHandler.quit();
            captureHandler = null;
        }
        // The camera is released on every pause; startCameraTask reopens it on resume.
        CameraManager2.get().closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.actions_back:
            onBackPressed();
            break;
        default:
            break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Keeps a repeated surfaceCreated callback from opening the camera a second time for the
        // same surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next resume installs the callback and waits instead of opening the camera
        // on a dead surface.
        hasSurface = false;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {

    }

    public final ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public final void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public final Handler getHandler() {
        return captureHandler;
    }

    /**
     * Called with each decoded result; whichever path runs, the activity finishes at the end,
     * including when the text is empty.
     */
    public final void handleDecode(Result rawResult) {
        inactivityTimer.restartTimer();
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
        String result = rawResult.getText();
        // An empty decoded string counts as a failed scan and only shows a toast.
        if (result.equals("")) {
            Toast.makeText(ScanCaptureActivity.this, "Scan failed!",
                    Toast.LENGTH_SHORT).show();
        } else {
            // EAN-13 text goes to ScanWaresActivity under the "result" extra, where it is parsed
            // as a number.
            if (rawResult.getBarcodeFormat() == BarcodeFormat.EAN_13) {
                Intent intent = new Intent(ScanCaptureActivity.this,
                        ScanWaresActivity.class);
                intent.putExtra("result", result);
                startActivity(intent);
            } else if (rawResult.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
                if (result.startsWith("http://")) {
                    WebViewActivity.open(this, result);
                }
            }
            String resultString = "format:" + rawResult.getBarcodeFormat().name()
                    + "," + "result:" + rawResult.getText();
        }
        finish();
    }

    final void initCamera(SurfaceHolder surfaceHolder) {
        // Any IOException or RuntimeException from openCamera returns quietly, leaving
        // captureHandler null so no decoding starts.
        try {
            CameraManager2.get().openCamera(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // The null check keeps one handler per camera session; onPause clears it.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats,
                    characterSet);
        }
    }

    final void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Makes the volume keys adjust the music stream, the same stream the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor is closed once setDataSource has taken it.
                file.close();
                // Plays at 10% of the music stream volume on both channels.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A null player makes handleDecode skip the beep.
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the push-right animation replaces the default exit transition.
        UIHelper.animSwitchActivity(ScanCaptureActivity.this,
                AnimDisplayMode.PUSH_RIGHT);
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            player.seekTo(0);
        }
    };
}
