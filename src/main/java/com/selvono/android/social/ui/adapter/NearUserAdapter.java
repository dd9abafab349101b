/*
 * Lists nearby users, one row per UserDetail, with an avatar, a shortened nickname marked for
 * friends, a rounded distance range, a shortened signature, a photo marker and, in one mode, a sex
 * icon. getView reuses rows through a NearUserViewHolder kept in the tag and resets every
 * visibility it may change, because recycled rows carry the last user's state. Clicking a row
 * opens that user's detail screen through NearUserClickListener. Binding the current user's own
 * row records a location flag in app preferences.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.ui.utils.ExpressionUtil;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class NearUserAdapter extends BaseAdapter
  {
	//使用通配表达式
	String expReg = "\\[[一-龥a-zA-Z0-9]{1,10}]" ;
	
    Context context;

    Activity activity;
	
    private DisplayImageOptions imageOptions;
    
    /**
     * A value of -1 turns on the sex icon; with any other value this adapter never sets that icon.
     */
    private int sexMode;

    public NearUserAdapter(Context context, ArrayList<UserDetail> users, Activity activity,int sexMode) {
		this.context = context;
		this.activity = activity;
	    
		this.users = users;
		this.sexMode=sexMode;
		
	    this.imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(2130839406)
		.showImageForEmptyUri(2130839406)
		.showImageOnFail(2130839406)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory()
        .displayer(new RoundedBitmapDisplayer(6))
		.cacheOnDisc()
		.build();   
	}

	/**
	 * Held by reference; the click listener reads this same list to find the clicked user.
	 */
	ArrayList<UserDetail> users;

	public final int getCount()
	{
		return this.users.size();
	}

	public final Object getItem(int position)
	{
		return this.users.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		NearUserViewHolder viewHolder;
		if (convertView == null)
		{
			viewHolder = new NearUserViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(2130903223,null);
			viewHolder.avatar = ((ImageView)convertView.findViewById(2131232319));
			viewHolder.nickname = ((TextView)convertView.findViewById(2131232321));
			viewHolder.distance = ((TextView)convertView.findViewById(2131232323));
			viewHolder.signature = ((TextView)convertView.findViewById(2131232325));
			viewHolder.photoIcon = ((ImageView)convertView.findViewById(2131232324));
			viewHolder.sexIcon = ((ImageView) convertView.findViewById(2131232322));
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (NearUserViewHolder)convertView.getTag();
		}
		
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(this.users.get(position).getIcon(), true), viewHolder.avatar, this.imageOptions, null);
		
        String nickName = this.users.get(position).getNickName();
        if (nickName != null)
        {
        	// Names over 6 chars are cut to 6 plus "...", so an 8-char name shows its first 6
        	// chars and then the dots.
        	if(nickName.length()>6)
        	{
        		nickName=nickName.substring(0, 6)+"...";
        	}
	        if(this.users.get(position).isIsFriends())
			{
		        // The name is HTML-encoded before being wrapped in font tags, so markup characters
		        // in a name show as text.
		        viewHolder.nickname.setText(Html.fromHtml("<font color = '#082a50'>"+TextUtils.htmlEncode(nickName)+"</font><font color = '#4e4e4e'>(朋友)</font>"));
			}
			else
			{
				viewHolder.nickname.setText(nickName);
			}
        } else {
	        if(this.users.get(position).isIsFriends())
			{
		        viewHolder.nickname.setText(Html.fromHtml("<font color = '#4e4e4e'>(朋友)</font>"));
			}
			else
			{
				viewHolder.nickname.setText(nickName);
			}
		}
        
        TextView textView = viewHolder.distance;
		String text;
		// The distance is multiplied by 1000 and truncated. -1 gives -1000 and an empty text.
		// Values of 2000 or more show whole thousands, so 3.7 gives 3700 and "3". Lower values
		// round down to hundreds, so 1.25 gives 1200. Anything under 100, including other
		// negatives, gets the 100 text.
		double distance = Double.valueOf(this.users.get(position).getDistance()) * 1000.0D;
		int intDistance = (int)distance;
		if (intDistance == -1000)
	    {
	      text = "";
	    }
	    else if (intDistance >= 2000)
	    {
	      text = new StringBuilder(String.valueOf(intDistance / 1000)).append("公里以内").toString();
	    }
	    else
	    {
	    	int value;
	    	if ((intDistance / 100) > 0)
	    		value = (intDistance / 100) * 100;
	    	else
	    		value = 0;
	    		  
	    	if (value == 0)
	    		text="100米以内";
	    	else
	    		text = new StringBuilder(String.valueOf(value)).append("米以内").toString();
	    }
	    textView.setText(text);
       String signature = this.users.get(position).getSignature();
       viewHolder.signature.setVisibility(View.VISIBLE);
       // A blank signature uses INVISIBLE rather than GONE, so the row keeps the same layout
       // space.
       if (signature == null || signature.toString().trim().equals("")  ) {
    	   viewHolder.signature.setVisibility(View.INVISIBLE);
       } else{
           String siglen = signature;
           // Signatures over 8 chars are cut to the first 7 plus "...". expReg matches a bracketed
           // token of 1 to 10 CJK ideographs, letters or digits, such as "[abc]".
           if (siglen.length()>8) {
        	   siglen = siglen.substring(0, 7);
        	   siglen +="...";
           }
    	   SpannableString spannableString = ExpressionUtil.getExpressionString(context, siglen, expReg);
    	   viewHolder.signature.setText(spannableString);
       }
       
       viewHolder.photoIcon.setVisibility(View.VISIBLE);
       // The marker shows only when the user has a non-empty image list.
       if ((this.users.get(position).getImageList() == null) || (this.users.get(position).getImageList().length <= 0)) {
    	   viewHolder.photoIcon.setVisibility(View.GONE);
       }
       if(sexMode==-1){
           // The icon is cleared first so a recycled row loses the old one. Sex "0" and "1" each
           // pick a drawable; any other value or null leaves none.
           viewHolder.sexIcon.setBackgroundResource(0);
           if ((this.users.get(position).getSex() != null) && (this.users.get(position).getSex().equals("0"))) {
         	  viewHolder.sexIcon.setBackgroundResource(2130838697);
           } else if ((this.users.get(position).getSex() != null) && (this.users.get(position).getSex().equals("1"))) {
         	  viewHolder.sexIcon.setBackgroundResource(2130838696);
           }   
       }

		// A new listener on each bind captures this row's position.
		convertView.setOnClickListener(new NearUserClickListener(this,position));
		
		// The row's user id must be non-null. When it matches the current user, "location" is set
		// to "1" on every bind of that row.
		if (this.users.get(position).getUserID().equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()))
		{
			new AppPreferences(this.context).putConfigValue("location", "1");
		}
		return convertView;
	}
}
