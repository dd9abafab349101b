/*
 * Full-screen pager preview of an album's images, where the user toggles the selection of the
 * current page. It receives the grid adapter's items as an array plus a start position, copies
 * them into list and counts the selected ones. selectCountNum, the badge and the toggle icon are
 * kept in step on page changes and toggle taps. Back returns the whole list together with
 * selectCount. Confirm returns only the selected entries under "datas", plus an empty imagesPath.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.ImagePagerAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

public class AlbumLocalPreGalleryActivity extends BaseActivity  implements ViewPager.OnPageChangeListener,View.OnClickListener{

	MyViewPager imagePager;

	TextView backButton;
	

	ImageView selectToggle;
	
	View topBar;
	View bottomBar;
	
	Button confirmButton;

	View countBack;
	TextView selectCount;
	
	/**
	 * Running count of selected entries in list. It starts from the incoming flags and changes by
	 * one on each toggle tap.
	 */
	int selectCountNum = 0;
	
    int currentIndex;
	
	ArrayList<ImageEntity> list;
	
	 boolean active=true;
	 String albumName;
	 boolean isFull;
	 
	 Resources resources;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(2130903050);
		resources=getResources();
		topBar = findViewById(R.id.photo_preview_title);
		bottomBar = findViewById(2131230797);
		imagePager = (MyViewPager) findViewById(R.id.viewpager);
		backButton = (TextView) findViewById(2131230994);
		selectToggle = (ImageView) findViewById(2131230996);
    	
		backButton.setOnClickListener(this);
		selectToggle.setOnClickListener(this);
		
		confirmButton = (Button) findViewById(2131230807);
		countBack = findViewById(2131230804);
		selectCount = (TextView) findViewById(2131230805);
		albumName=resources.getString(R.string.select_photo_at_most);
		
		confirmButton.setOnClickListener(this);
		
		// The extra is an Object[] rather than a list, so each element is cast and copied into
		// list.
		Object[] objs = (Object[]) getIntent().getSerializableExtra("datas");
		// Defaults to -1. In that case the pager stays on its first page and the toggle icon is
		// not set here.
		currentIndex = getIntent().getIntExtra("position", -1);
		list=new ArrayList<ImageEntity>();
		int length=objs.length;
    	for(int i=0;i<length;i++){
    		ImageEntity image=(ImageEntity) objs[i];
	            list.add(image);
	            if (image.isSelected()) {
	            	selectCountNum++;
	            }
    	}
    	
        updateSelectionCount(selectCountNum);
        
		// The adapter gets the same ImageEntity objects as list, so flags changed here are the
		// ones returned to the caller.
		ImagePagerAdapter adapter=new ImagePagerAdapter(this, list, new AlbumLocalPreGalleryToggleCallback(this));
		
		imagePager.setAdapter(adapter);
		imagePager.setOnPageChangeListener(this);
			
		if(currentIndex !=-1){
			ImageEntity img=list.get(currentIndex);
			// The icon is set explicitly because moving the pager to its current page (e.g.
			// position 0) fires no page-change callback.
			updateToggleIcon(img.isSelected());
			imagePager.setCurrentItem(currentIndex);
		}
		
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	private void updateToggleIcon(boolean isSelected) {
		if(isSelected){
			selectToggle.setImageResource(2130839871);
		}
		else{
			selectToggle.setImageResource(2130839873);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentIndex=position;
		ImageEntity img=list.get(position);
		
		updateToggleIcon(img.isSelected());
		
	}
	
	
	
	@Override
    public void onBackPressed() {
        // Sets the result before super.onBackPressed so the caller receives the full list and the
        // count.
        Intent intent = new Intent();
        intent.putExtra("datas", list);
        intent.putExtra("selectCount", selectCountNum);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131230994:
			onBackPressed();
			break;

		case 2131230996:
			// Toggles the entry for the pager's current item.
			ImageEntity img1=list.get(imagePager.getCurrentItem());
			if(img1.isSelected()){
				img1.setSelected(false);
				
				updateToggleIcon(img1.isSelected());
				
				// Deselecting lowers the count; reaching 0 disables confirm and hides the badge.
				selectCountNum = selectCountNum - 1;
				updateSelectionCount(selectCountNum);

			}
			else
			{
				if(!isFull)
				{
					img1.setSelected(true);
					selectCountNum=selectCountNum+1;
					updateSelectionCount(selectCountNum);
					updateToggleIcon(img1.isSelected());
						Animation anim = AnimationUtils.loadAnimation(this, 2130968594);
						selectToggle.startAnimation(anim);
	        	} else {

	        		// When full, the badge shows 10 without changing selectCountNum or the entry's
	        		// flag.
	        		updateSelectionCount(10);
	        	}
			}
			break;
		case 2131230807:
            ArrayList<String> selectedList = new ArrayList<String>(); 
            ArrayList<ImageEntity> resultDats = new ArrayList<ImageEntity>(); 

            // Collects only the selected entries. selectedList stays empty, so imagesPath is sent
            // as an empty list.
            int len=list.size();
            for (int i = 0; i < len; i++) {
				if(list.get(i).isSelected()){
					resultDats.add(list.get(i));
				}
			}
            
    	    Intent it=getIntent();
    	    selectedList.toString();
    	    it.putExtra("imagesPath", selectedList);
    	    it.putExtra("datas", resultDats);
            setResult(RESULT_OK, it);
            finish();
			break;
		default:
			break;
		}
		
	}
	/**
	 * Same rules as the grid screen: above 0 enables confirm and shows the number, 0 disables it
	 * and hides the badge, and negative values change nothing.
	 */
	private void updateSelectionCount(int selectedImagesCount) {
    if (selectedImagesCount > 0) {
   	   confirmButton.setEnabled(true);
   	   
   	   countBack.setVisibility(View.VISIBLE);
   	   selectCount.setVisibility(View.VISIBLE);
   	   
   	   selectCount.setText(selectedImagesCount +"");
	   }else if(selectedImagesCount == 0){
		   
		   confirmButton.setEnabled(false);
		   
    	   countBack.setVisibility(View.GONE);
    	   selectCount.setVisibility(View.GONE);
	   }
   }
	
}
