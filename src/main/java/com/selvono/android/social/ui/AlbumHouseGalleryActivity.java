/*
 * Shows a house's images in a swipeable full-screen pager, with a wheel of image types, a page
 * counter, the current image's description and a support button. launch copies the list into the
 * intent. onCreate binds the views, and loadIntentData then makes one pass over the data to build
 * the image URL list and the per-type groups before wiring the wheel, the pager and the listeners.
 * Every page selection updates currentIndex. showCurrentImage and updateCounter read currentIndex,
 * so the wheel, description, support button and counter follow the visible page. The callback and
 * listener objects are each constructed with this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.ImagePagerAdapter4;
import com.selvono.android.social.ui.adapter.ObjectListAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.HouseImageType;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.AbstractWheel;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the pager and click listeners itself. The wheel and pager callbacks are separate
 * classes that receive this activity.
 */
public class AlbumHouseGalleryActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{
	
	Activity hostActivity;

	MyViewPager imagePager;
	
	TextView descriptionView;
	
	AbstractWheel typeWheel;
	
	private TextView supportButton;
	
	TextView pageCounter;
	
	TextView backButton;
	
	View topBar;
	
	View bottomBar;
	
	List<HouseDetailItemLoupanImages> datas;
	
	ImagePagerAdapter4 adapter;
	
	int currentIndex;
	int previousSelectImage=-1;
	
	ArrayList<String> imageUrls;
	/**
	 * Holds one entry per distinct image type, in order of first appearance. startIndex is the
	 * index of that type's first image in datas, and count is how many images carry the type. For
	 * example, types A,B,A give A(start 0, count 2) and B(start 1, count 1).
	 */
	ArrayList<HouseImageType> images;
	
	/**
	 * Parallel to images by index, so wheel position i names the type at images.get(i).
	 */
	String[] imageTypes;
	
	/**
	 * Restarted with a 100 ms delay on every page selection.
	 */
	DelayedFlag onOverlayChangedFlag;
	
	boolean loaded;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		hostActivity=this;
		setContentView(2130903055);
		backButton = (TextView) findViewById(2131230769);
		pageCounter = (TextView) findViewById(2131230767);
		imagePager = (MyViewPager) findViewById(R.id.viewpager);
		topBar = findViewById(2131230998);
		bottomBar = findViewById(2131231155);
		descriptionView = (TextView) findViewById(2131231135);
		supportButton = (TextView) findViewById(2131231602);
		backButton.setOnClickListener(this);
		// Must exist before loadIntentData, which appends the type groups to it.
		images = new ArrayList<HouseImageType>();
		supportButton.setOnClickListener(this);
		loaded=true;
		onOverlayChangedFlag = new DelayedFlag();
    	// Runs after all views are bound, because it writes to the wheel, counter, description and
    	// support button.
    	loadIntentData();
	}
	
	private void loadIntentData() {
		Intent intent=getIntent();
		// Defaults to 0. If no item has a matching id, currentIndex keeps its default of 0 and the
		// first image is shown; with duplicate ids the last match wins.
		int id=intent.getIntExtra("imageId", 0);
		// Expected to be non-null and non-empty; launch starts this screen only when the list has
		// at least one item.
		datas = (ArrayList<HouseDetailItemLoupanImages>) intent.getSerializableExtra("Datas");
		imageUrls=new ArrayList<String>();
		for(int i=0;i<datas.size();i++){
			HouseDetailItemLoupanImages image=datas.get(i);
			if(image.getImageId()==id){
				currentIndex=i;
			}
			boolean flag=false;
			// Linear search over the groups found so far. A type seen again only raises that
			// group's count and keeps its original startIndex.
			for (HouseImageType imageModal : images) {
				if(imageModal.getName().equals(image.getImageType())){
					imageModal.setCount(imageModal.getCount()+1);
					flag=true;
					break;
				}
			}
			if(!flag){
				HouseImageType temp=new HouseImageType();
				temp.setName(image.getImageType());
				temp.setStartIndex(i);
				temp.setCount(1);
				images.add(temp);
			}
			String imageString=image.getImage();
			StringBuilder builder=new StringBuilder();
			// Any URL containing ".jpg" or ".png" gets "!marked" appended, e.g. "a.png" becomes
			// "a.png!marked". Other URLs are used unchanged.
			if (imageString.contains(".jpg")||imageString.contains(".png")) {
				builder.append(imageString).append("!marked");
			}
			else{
				builder.append(imageString);
			}
			imageUrls.add(builder.toString());
		}
		imageTypes=new String[images.size()];
		for(int i=0;i<images.size();i++){
			HouseImageType img=images.get(i);
			imageTypes[i]=img.getName();
			
		}
		typeWheel = (AbstractWheel) findViewById(2131231603);
		ObjectListAdapter typeAdapter=new ObjectListAdapter<>(this, imageTypes);
		typeAdapter.setItemResource(2130903754);
		typeAdapter.refresh();
		typeWheel.setViewAdapter(typeAdapter);
		
		// 类型超过两个时滚轮循环显示
		if(images.size()<=2){
			typeWheel.setCyclic(false);	
		}
		else{
			typeWheel.setCyclic(true);
		}
		// Runs before the pager gets its adapter. The wheel already has its adapter at this point,
		// so setCurrentItem in showCurrentImage can select a type.
		updateCounter();
		showCurrentImage();
		adapter=new ImagePagerAdapter4(this, imageUrls, new AlbumHouseToggleCallback(this));
		
		imagePager.setAdapter(adapter);
		// The jump happens before the page listener is attached, so it does not go through
		// onPageSelected; the views were already synced just above.
		imagePager.setCurrentItem(currentIndex);
		imagePager.setOnPageChangeListener(this);
		typeWheel.addChangingListener(new AlbumHousePageSelectListener(this));
		typeWheel.addClickingListener(new AlbumHouseCircularPagerListener(this));
		
		
	}

    
	/**
	 * itemClicked is a wheel index, which equals an index into images. The pager moves to the
	 * first image of that type.
	 */
	final void scrollToImageType(final int itemClicked, boolean smoothScroll) {
		HouseImageType imageType = images.get(itemClicked);
		imagePager.setCurrentItem(imageType.getStartIndex(),smoothScroll);
	}

	/**
	 * Matches the current image's type name against imageTypes to pick the wheel position. If no
	 * name matches, the wheel stays where it was.
	 */
	private void showCurrentImage() {
		HouseDetailItemLoupanImages currentImage = datas.get(currentIndex);
		for (int i = 0; i < imageTypes.length; i++) {
			String string = imageTypes[i];
			if(currentImage.getImageType().equals(string)){
				typeWheel.setCurrentItem(i);
				break;
			}
		}
		descriptionView.setText(currentImage.getDescription());
		updateSupportView(currentImage);
	}
	
	/**
	 * Clamps a zero or negative count to 0 and clears the support flag on the data item itself.
	 * The button text shows the count, and its left icon depends on isSupport.
	 */
	protected final void updateSupportView(HouseDetailItemLoupanImages image){
		if(image.getSupportNum() <=0){
			image.setSupportNum(0);
			image.setIsSupport(false);
		}
		supportButton.setText(String.format(getResources().getString(R.string.support_with_num), image.getSupportNum()));
		
        if(image.isIsSupport()){
        	supportButton.setCompoundDrawablesWithIntrinsicBounds(2130838249,0, 0, 0);
        }
        else{
        	supportButton.setCompoundDrawablesWithIntrinsicBounds(2130838248,0, 0, 0);
        }
	}
	
	/**
	 * Does nothing for a null or empty list. The list is copied into an ArrayList so it can be
	 * passed as a Serializable extra.
	 */
	public static void launch(Activity activity, List<HouseDetailItemLoupanImages> datas, int imageId) {
        if (datas!=null && datas.size()>0) {
            Intent intent = new Intent(activity, AlbumHouseGalleryActivity.class);
            intent.putExtra("imageId",imageId);
            ArrayList<HouseDetailItemLoupanImages> list=new ArrayList<HouseDetailItemLoupanImages>(datas);
            intent.putExtra("Datas", list );
            activity.startActivity(intent);
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
        }
        
    }


	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		// Every selection updates currentIndex first, because showCurrentImage and updateCounter
		// both read it.
		onOverlayChangedFlag.startPendingDelayed(100);
		currentIndex = position;
		showCurrentImage();
		updateCounter();
	}

	private void updateCounter() {
		// One-based display: index 0 of 5 images shows "1/5".
		pageCounter.setText((currentIndex + 1) + "/" + datas.size());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131230769:
			onBackPressed();
			break;
        case 2131231602:
			// The request is sent only when redirectIfNotLoggedIn returns false. It carries the
			// current image's id and the inverse of its isSupport flag, so each tap asks to toggle
			// the support state.
			if(!UiUtils.redirectIfNotLoggedIn(this)){
	            ModelManager.getInstance()  
				.getMessageStore()  
				.updatePushSetting(hostActivity, new AlbumHouseSupportCallback(this), datas.get(currentIndex).getImageId(), !datas.get(currentIndex).isIsSupport());
			}
			break;
		default:
			break;
		}
	}
	
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The slide animation is applied after super.onBackPressed.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	
}
