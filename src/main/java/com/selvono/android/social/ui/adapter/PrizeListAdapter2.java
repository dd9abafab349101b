/*
 * Shows a list of user prizes, each row with a square picture, a name and a score, and opens the
 * prize detail screen when a row is tapped. The list given to the constructor serves directly as
 * the backing data. getView reuses a recycled row when one is passed in, sizes the picture from
 * the screen width and loads it asynchronously with the shared display options.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public final class PrizeListAdapter2 extends BaseAdapter
{

    public PrizeListAdapter2(Activity activity1, List<UserPrize> list, String s)
    {
        super();
        imageLoader = ImageLoader.getInstance();
        prizes = new ArrayList<UserPrize>();
        // The caller's list itself is stored, not a copy, so getCount and getItem read it as it
        // stands at each call.
        prizes = list;
        activity = activity1;
        sourceTag = s;
        displayOptions = new DisplayImageOptions.Builder().showStubImage(2130839133).showImageForEmptyUri(2130839132).showImageOnFail(2130839132).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisc(true).build();
    }

    public int getCount()
    {
        return prizes.size();
    }

    public Object getItem(int i)
    {
        return prizes.get(i);
    }

    public long getItemId(int i)
    {
        // The row id is simply the position.
        return (long)i;
    }

    public int getItemViewType(int i)
    {
        byte byte0;
        // Position 0 reports view type 1, and every other position reports type 0.
        if(i == 0)
            byte0 = 1;
        else
            byte0 = 0;
        return byte0;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // Recomputed on every call as half the screen width. For example, 720 px gives 360, and
        // the picture below becomes a 345 px square once 15 is subtracted.
        itemSize = UiUtils.getScreenWidth(activity) / 2;
        UserPrize userprize = (UserPrize)getItem(i);
        if(view == null)
            view = LayoutInflater.from(activity).inflate(2130903512, null);
        ImageView imageview = (ImageView)view.findViewById(2131233284);
        imageview.setLayoutParams(new LinearLayout.LayoutParams((int)(itemSize - 15F), (int)(itemSize - 15F)));
        imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((TextView)view.findViewById(R.id.txtname)).setText(userprize.getName());
        ((TextView)view.findViewById(R.id.txtmoney)).setText((new StringBuilder(String.valueOf(userprize.getScore()))).toString());
        imageLoader.displayImage(UIHelper.getNormalUrl(userprize.getImageUrl()), imageview, displayOptions);
        // A fresh listener on every bind keeps a recycled row tied to the prize it now displays.
        view.setOnClickListener(new PrizeClickListener(this, userprize));
        return view;
    }

	Activity activity;
	DisplayImageOptions displayOptions;
	List<UserPrize> prizes;
	String sourceTag;
    ImageLoader imageLoader;
    /**
     * Holds the last computed half screen width, in pixels.
     */
    float itemSize;
}
