/*
 * Binds resale house listings to list rows through ViewBindingArrayAdapter, using thirteen indexed
 * views, the last of which holds a distance. bindView loads the thumbnail through the ImageLoader
 * singleton and fills the address, layout, area, price and zone. It shows up to three
 * comma-separated feature tags and chooses between a discount badge and a top-listing marker by
 * the current city id. Whether the distance appears is decided for each item by isIfShoeDist.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

/**
 * 二手房列表项适配器
 */
public final class SecondHandHouseNearbyAdapter extends ViewBindingArrayAdapter {
    private Context context;
    private ImageLoader imageLoader;
    private ImageDisplayListener displayListener = new ImageDisplayListener();
    private DisplayImageOptions displayOptions;//图片缓存显示配置选项
    private boolean showDistance;
    private String discount;

    public SecondHandHouseNearbyAdapter(Context context,
                                        Collection<EsfRealListResponInfo> secondHandHouses, boolean ShowDistance) {
        super(context, 2130903118);
        this.context = context;
        this.showDistance = ShowDistance;

        // 图片加载器
        imageLoader = ImageLoader.getInstance();//获得ImageLoader实例

        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(2130839131)
                .showImageForEmptyUri(2130839131)
                .showImageOnFail(2130839131)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .build();

        setItems(secondHandHouses);
    }

    // bindView 中按下标取用这些视图
    @Override
    protected int[] getViewIds() {
        // Index map used by bindView: 0 image, 1 address, 2 layout, 3 area, 4 price, 5 zone, 6
        // LbUserID marker, 7 badge, 8 to 10 tags, 11 discount text, 12 distance.
        return new int[] { 2131231850, 2131231876, 2131231856, 2131231857, 2131231859, 2131231853,
        		2131231851, 2131231877, 2131231860, 2131231861, 2131231862, 2131231878, 2131231879 };
    }

    /**
     * The distance text sits in the last view, index 12.
     */
    private void setExtraText(String text) {
        setText(12, text);
    }

    @Override
    protected void bindView(int position, Object item) {
        EsfRealListResponInfo secondHandHouse = (EsfRealListResponInfo) item;

        String pictureUri = secondHandHouse.getImage();
        ImageView imageView = getImageView(0);

        if (imageLoader != null) {
            imageLoader.displayImage(pictureUri, imageView, displayOptions, displayListener);
        }

        getImageView(0).setTag(position);

        setText(1, secondHandHouse.getAddress1());

        String tag = secondHandHouse.getTeSe();
        // All three tag views are reset to visible first, so a view hidden by an earlier bind
        // returns when this item has enough tags.
        getTextView(8).setVisibility(View.VISIBLE);
		getTextView(9).setVisibility(View.VISIBLE);
		getTextView(10).setVisibility(View.VISIBLE);
       
		// "a,b" fills views 8 and 9 and hides view 10, and four or more tags show only the first
		// three. split drops trailing empty strings, so ",," gives zero tags and reaches case 0.
		if(tag != null && tag.contains(",")) { 
       		
        	String[] tags = tag.split(",");
        	switch(tags == null ? 0 : tags.length) { 
        	case 0:
        		getTextView(8).setVisibility(View.GONE);
				getTextView(9).setVisibility(View.GONE);
				getTextView(10).setVisibility(View.GONE);
        		break;
        	case 1:
        		setText(8, tags[0]);
        		getTextView(9).setVisibility(View.GONE);
				getTextView(10).setVisibility(View.GONE);
        		break;
        	case 2:
        		setText(8, tags[0]);
        		setText(9, tags[1]);
        		getTextView(10).setVisibility(View.GONE);
        		break;
        	case 3: 
        		setText(8, tags[0]);
        		setText(9, tags[1]);
        		setText(10, tags[2]);
        		break;
        	default:
        		setText(8, tags[0]);
        		setText(9, tags[1]);
        		setText(10, tags[2]);
        		break;
        	}
       	} else if(tag != null && !"".equals(tag)) { 
       		
       		// A single tag without a comma fills view 8 only; null or an empty string hides all
       		// three.
       		setText(8, tag);
       		getTextView(9).setVisibility(View.GONE);
       		getTextView(10).setVisibility(View.GONE);
       	} else { 
       		getTextView(8).setVisibility(View.GONE);
    		getTextView(9).setVisibility(View.GONE);
    		getTextView(10).setVisibility(View.GONE);
       	}
        
        int dayCount = secondHandHouse.getRoom();//卧室
        int nightCount = secondHandHouse.getHall();//客厅
        int bathCount = secondHandHouse.getToilet();
        // Only rooms and halls are shown, for example 2室1厅.
        setText(2, dayCount + "室" + nightCount + "厅");
        setText(3,(int)secondHandHouse.getBuildArea() + "平米");

        // Built here but used only by the price formatting after the distance step.
        String price = String.valueOf(secondHandHouse.getPrice());
		// When the flag is off the distance text is cleared, so no earlier item's distance stays
		// on the view.
		if(secondHandHouse.isIfShoeDist()) {
			
			// Keeps one digit after the point, so 1.2345 becomes "1.2km".
			String distence =String.valueOf(secondHandHouse.getDistance());
			// This cuts digits rather than rounding them, so 1.29 also gives 1.2.
			distence = distence.substring(0, distence.indexOf('.') + 2);
			setExtraText(distence+"km");
		} else { 
			
			setExtraText("");
		}
        // A zero first decimal is dropped: "120.0" shows 120 plus the unit, and "85.5" keeps 85.5.
        // A point at the end keeps only the digits before it, and a price with no point is printed
        // unchanged.
        int index = price.indexOf(String.valueOf('.'));

		if(price.indexOf(String.valueOf('.')) != -1) { 
        	
        	if(index == (price.length() - 1)) { //价格小数点无值
        		
        		String temp = price.substring(0, index);
        		setText(4, temp + secondHandHouse.getPriceUnit());
        	} else if(index < price.length()) { 
        		
        		String result = price.substring(0, index + 2);
        		char ten = result.charAt(index + 1);
        		if(ten == '0') {//小数点后第一位为0时只显示整数部分
        			
        			setText(4,  (int)(secondHandHouse.getPrice()) + secondHandHouse.getPriceUnit());
        		} else {
	        		
	        		setText(4, secondHandHouse.getPrice() + secondHandHouse.getPriceUnit());
        		}
        	}
        } else { 
        	
        	setText(4, secondHandHouse.getPrice() + secondHandHouse.getPriceUnit());
        }
		
         setText(5, secondHandHouse.getZoneName());
         
         if(secondHandHouse.getLbUserID() != 0) { 
        	 
        	 getTextView(6).setVisibility(View.VISIBLE);
         } else{ 
        	 
        	 getTextView(6).setVisibility(View.GONE);
         }
         discount = secondHandHouse.getDiscount();
         int isTop = secondHandHouse.getIsTop();
         // Only in the city with id 8 are view 7 and view 11 used as a discount badge, hidden for
         // a null, empty or 不打折 discount. Elsewhere view 7 shows only when isTop is 1.
         if(ModelManager.getInstance().getMessageStore().getCurrentCity().getId() == 8) { 
        	 
        	 if("不打折".equals(discount) || ("".equals(discount)) || discount == null) { 
        		 
        		 findView(7).setVisibility(View.GONE);
        		 getTextView(11).setVisibility(View.GONE);
        	 } else { 
        		 findView(7).setBackgroundResource(2130838201);
        		 findView(7).setVisibility(View.VISIBLE);
        		 getTextView(11).setVisibility(View.VISIBLE);
        		 getTextView(11).setText(discount);
        	 }
         } else { 
        	 
        	 if(isTop == 1) { 
        		 findView(7).setVisibility(View.VISIBLE);
        	 } else { 
        		 findView(7).setVisibility(View.GONE);
        	 }
        	 findView(11).setVisibility(View.GONE);
         }
    }
}
