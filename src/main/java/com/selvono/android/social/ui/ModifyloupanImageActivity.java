/*
 * Lets the user move the checked images of a loupan to another image type. onCreate reads the
 * checked list from CheckedImageData, and the type map, type order and loupan id from
 * HouseImageData. It shows the first checked image as a cover, then inflates one row per type
 * showing the image count, name and first image. Each row gets a LoupanNameClickListener.
 * moveImagesTo joins the checked image IDs and sends them, with the target and the current user
 * name, through the message store, reporting to moveListener.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CheckedImageData;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.entity.HouseImageData;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.HouseImageType;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.Map;

public class ModifyloupanImageActivity extends Activity implements View.OnClickListener{

	ArrayList<HouseDetailItemLoupanImages> checkedImages;
	
	ImageView coverImage;
	TextView countText;
	String userName;
	int loupanId;
	TextView typeCountText;
	ImageView typeImage;
	LinearLayout typeContainer;
	String imageIds;
	TextView typeNameText;
	TextView titleText;
	TextView backButton; 
	Callback<EntityWrapper> moveListener = new MoveLoupanCallback(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_loupan_image);
		checkedImages=CheckedImageData.getCheckedImageData().getCheckedImageList();
		userName = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserName();
		coverImage=(ImageView) findViewById(R.id.iv_cover);
		countText=(TextView)findViewById(R.id.tv_picnumber);
		titleText=(TextView)findViewById(R.id.title);
		typeContainer=(LinearLayout) findViewById(R.id.ll_loupanname);
		backButton=(TextView)findViewById(R.id.layout_header_backBtn);
		backButton.setOnClickListener(this);
		titleText.setText("移动图片");
		titleText.setVisibility(View.VISIBLE);
		
		// Requires at least one checked image, since the cover is the first entry.
		String imageUrl=checkedImages.get(0).getImage();
				
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(imageUrl, true), coverImage) ;
		
		Map<HouseImageType, ArrayList<HouseDetailItemLoupanImages>> mp = HouseImageData.getHouseImageData()
				.imageMap;
		loupanId = HouseImageData.getHouseImageData().loupanid;
		ArrayList<HouseImageType> housetypes = HouseImageData.getHouseImageData().housetypes;
		int size = mp.size();
		typeContainer.removeAllViews();
		// Loops over the map size but looks types up by index in housetypes, so housetypes needs
		// at least that many entries, and each type's list needs an image for get(0).
		for(int i=0;i<size;i++) {
			View v = LayoutInflater.from(this).inflate(R.layout.activity_modify_loupan_image_detail, null);
			
			// These fields are overwritten on every pass and end up pointing at the last row's
			// views.
			typeCountText=(TextView)v.findViewById(R.id.tv_totalpic);
			typeImage=(ImageView) v.findViewById(R.id.iv_loumodesimple);
			
			
			typeCountText.setText(new StringBuilder().append(mp.get(housetypes.get(i)).size()).toString());
			typeNameText= (TextView)v.findViewById(R.id.tv_loupanname1);
			String picUrl=mp.get(housetypes.get(i)).get(0).getImage();
			typeNameText.setText(housetypes.get(i).getName());
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(picUrl, true), typeImage);
			typeContainer.addView(v);
			v.setOnClickListener(new LoupanNameClickListener(this));
		}
		
		// The text is the checked count followed by the words for "images moved to", e.g. 3 gives
		// "3张图片移动到".
		countText.setText(new StringBuilder().append(checkedImages.size()).append("张图片移动到").toString());
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.layout_header_backBtn:
			onBackPressed();		
			break;
		}
	}



	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
	}

	/**
	 * Builds the ID string: IDs 3 and 7 give "3,7," and the trailing comma is cut to leave "3,7";
	 * an empty list leaves "" and sends that.
	 */
	public final void moveImagesTo(String target) {
		// comma-separated ids of all checked images
		imageIds = "";
		for(HouseDetailItemLoupanImages h : checkedImages)  {
			imageIds +=  h.getImageId() + ",";
		}
		if(imageIds.length()>0) {
			imageIds = imageIds.substring(0,imageIds.length()-1);
		}
		ModelManager.getInstance().getMessageStore().submitRentalInfo(this, moveListener, imageIds, target,userName);
	}
}
