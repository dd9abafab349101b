/*
 * Shows one image full screen in a zoomable PhotoView, using the "imagePath" extra that start()
 * puts in the intent. onCreate picks a loading path from the form of that path. For
 * multi-dimension paths, a smaller variant is first shown in a separate thumbnail view while the
 * normal-size image loads. A long press leads to showOperateDialog, whose save action returns to
 * onClick, which passes the shown bitmap to an asynchronous save that reports to shareCallback.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class SimplePhotoActivity extends BaseFragmentActivity implements View.OnClickListener {
  PhotoView        photoView;
  ProgressBar      progressBar;
  ImageView        thumbnailView;
  ImageLoader      imageLoader;
  DisplayImageOptions   displayOptions;
  String           imagePath;
  View             contentView;
  float            density;
  
  Callback<Uri> shareCallback = new SimplePhotoSaveCallback(this);
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_simple_photo);
      photoView = (PhotoView) findViewById(R.id.iv_photo);
      thumbnailView=(ImageView) findViewById(R.id.thumbnail);
      progressBar=(ProgressBar) findViewById(R.id.progress);
      contentView=findViewById(android.R.id.content);
      imageLoader=ImageLoader.getInstance();
      // RGB_565 uses 2 bytes per pixel instead of 4, which halves memory for large photos; the
      // same options serve both the thumbnail and the full image.
      displayOptions=new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().build();
      // Set some listeners
      photoView.setOnViewTapListener(new SimplePhotoViewTapListener(this));
      DisplayMetrics metrics=new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // Display scale factor, e.g. 2.0 on xhdpi or 1.5 on hdpi; it is only used to pick the
      // thumbnail variant below.
      density=metrics.density;
      imagePath = getIntent().getStringExtra("imagePath");
      // Paths ending in "!marked" load directly with their own listener and skip the thumbnail
      // step; the null check keeps endsWith from throwing.
      if(imagePath!=null&&imagePath.endsWith("!marked")){
      	imageLoader.displayImage(imagePath, photoView, displayOptions, new SimplePhotoLoadingListener(this));
      }else if(UIHelper.hasMultipleDimension(imagePath)){
      	// At density 2 or more the custom-size variant becomes the thumbnail; at 1.5 the small URL
      	// is used instead.
      	if(density>=2){
      		imageLoader.displayImage(UIHelper.getCustomImageUrl(imagePath,4097), thumbnailView, displayOptions);
      	}else{
      		imageLoader.displayImage(UIHelper.getSmallUrl(imagePath, false), thumbnailView, displayOptions);
      	}
      	loadImage(UIHelper.getNormalUrl(imagePath), photoView);
      }else{
      	loadImage(imagePath, photoView);
      }
      // Long click listener
      photoView.setOnLongClickListener(new SimplePhotoLongClickListener(this));
  }
  
  /**
   * Does nothing when the loader is null; otherwise it attaches the placeholder listener to the
   * load.
   */
  private void loadImage(String uri,ImageView imageView){
  	if(imageLoader!=null){
  		imageLoader.displayImage(uri, imageView, displayOptions, new SimplePhotoPlaceholderLoadingListener(this));
  	}
  }
  @Override
  public void onBackPressed() {
      super.onBackPressed();
      UIHelper.animSwitchActivity(this, AnimDisplayMode.FADE);
  }
  /**
   * Reuses a sheet already registered under the "operate" tag. Each item maps "id" to a view ID as
   * a string and "name" to its label. This activity is the click listener, so the choice arrives
   * in onClick.
   */
  final void showOperateDialog() {
    ContactActionSheet actionSheet=((ContactActionSheet) getSupportFragmentManager()
        .findFragmentByTag("operate"));
    if (actionSheet ==null) {
      List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
      HashMap<String, String> action = null;
      action = new HashMap<String, String>();
      action.put("id", R.id.saveToPhoneTextView + "");
      action.put("name", getResources().getString(R.string.action_save_to_phone));
      items.add(action);
      actionSheet = ContactActionSheet.newInstance(this, items, this);
    }
    // Runs queued transactions so isAdded also sees a show that is not yet executed, which keeps
    // two quick long presses from adding the sheet twice.
    getSupportFragmentManager().executePendingTransactions();
    if (!actionSheet.isAdded()) {
      actionSheet.show(getSupportFragmentManager(), "operate");
    }
  }
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.saveToPhoneTextView:
			photoView.setDrawingCacheEnabled(true);
			Drawable d= photoView.getDrawable();
			// The cast requires the photo view to hold a BitmapDrawable.
			Bitmap b=((BitmapDrawable)d).getBitmap();
			photoView.setDrawingCacheEnabled(false);
			AppUtils2.saveBitmapAsync(this, shareCallback, b, this);
			break;
		}
	}
  public static  void start(Activity activity,String imagePath) {
    Intent intent = new Intent(activity, SimplePhotoActivity.class);
    intent.putExtra("imagePath", imagePath);
    activity.startActivity(intent);
    UIHelper.animSwitchActivity(activity, AnimDisplayMode.FADE);
  }
}
