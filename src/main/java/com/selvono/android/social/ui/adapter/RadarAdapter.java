/*
 * Shows radar search results, one row per RadarEntity, in a BaseAdapter that reuses rows through
 * RadarViewHolder. Each bind chooses which of two indicator views shows, from the row position. It
 * also updates the state view and loads a rounded avatar. An entity's first bind starts a one-off
 * animation on the avatar container and flags the entity. Later binds of an entity whose status is
 * 2 play the state view, which RadarAnimationListener then hides and resets.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.RadarEntity;
import com.selvono.android.social.ui.plugin.radar.RadarStateView;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class RadarAdapter extends BaseAdapter {

	 public RadarAdapter(Context context, List<RadarEntity> radarList) {
	        this.radarEntities = radarList;
	        this.inflater = LayoutInflater.from(context);
	        this.context = context;
	        // 34 dp converted to pixels; it is also the corner radius passed to
	        // RoundedBitmapDisplayer, so avatars are drawn with that rounding.
	        this.itemWidth = UIHelper.dip2px(context, 34);
	        displayOptions = new DisplayImageOptions.Builder().showStubImage(2130839407)
	                .showImageForEmptyUri(2130839407).showImageOnFail(2130839407)
	                .bitmapConfig(Bitmap.Config.RGB_565)
	                .displayer(new RoundedBitmapDisplayer(itemWidth))
	                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc()
	                .cacheInMemory().build();
	    }
	
	List<RadarEntity> radarEntities;
    Context context;
    int itemWidth;
    LayoutInflater inflater;
    
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayOptions;
    
    @Override
    public int getCount() {
        return radarEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 RadarEntity entity = getEntity(position);
    	  RadarViewHolder viewHolder;
    	  if (convertView == null) {
    		  // Inflating against the parent with attachToRoot false gives the row the list's
    		  // layout params without adding it to the parent.
    		  convertView = inflater.inflate(2130903705, parent,
                      false);
              viewHolder = new RadarViewHolder();
              viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.radar_result_item_avatar_iv);
              viewHolder.nameView = (TextView) convertView.findViewById(R.id.radar_result_item_username_tv);
              viewHolder.firstIndicator = convertView.findViewById(R.id.top_stub);
              viewHolder.secondIndicator = convertView.findViewById(2131231482);
              viewHolder.radarIcon = convertView.findViewById(R.id.radar_avatar_container);
              viewHolder.stateView = (RadarStateView) convertView.findViewById(R.id.radar_member_state_view);

              convertView.setTag(viewHolder);
    	  }
    	  else {
    		  viewHolder = (RadarViewHolder) convertView.getTag();
    	  }
    	  
    	  // A null entry hides the whole row instead of binding it.
    	  if (entity != null) {
    		  convertView.setVisibility(View.VISIBLE);
              // Position modulo 3 chooses the indicator: positions 1, 4 and 7 show the second one,
              // while 0, 2, 3 and 5 show the first.
              if (position % 3 == 1) {
            	  viewHolder.firstIndicator.setVisibility(View.GONE);
            	  viewHolder.secondIndicator.setVisibility(View.VISIBLE);
              }
              else {
            	  viewHolder.firstIndicator.setVisibility(View.VISIBLE);
            	  viewHolder.secondIndicator.setVisibility(View.GONE);
              }
              // The state is set without animation on every bind, so a recycled row shows this
              // entity's status.
              viewHolder.stateView.setState(entity.getRadarStatus(), false);
              
              // isRadarShow is the per-entity flag that limits the rotation to the first bind; it
              // is set true right after starting, so later binds take the else branch.
              if (!entity.isRadarShow()) {
                    Animation rotaAnimation = AnimationUtils.loadAnimation(context, 2130968610);
                    viewHolder.radarIcon.startAnimation(rotaAnimation);
                    entity.setRadarShow(true);
                }
                else {
                    int radarState = entity.getRadarStatus();
                    // Only status 2 plays the state view, with a listener that hides it and resets
                    // its state when the animation ends.
                    if (radarState == 2) {
                        viewHolder.stateView.playWithListener(new RadarAnimationListener(this, viewHolder, entity));
                    }
                }

                // getUserDetail is used without a check, so every non-null entity needs user
                // details.
                viewHolder.nameView.setText(entity.getUserDetail().getNickName());
              //设置头像
                imageLoader.displayImage(UIHelper.getSmallUrl(entity.getUserDetail().getIcon(), true), viewHolder.avatarView, displayOptions);
    	  }
    	  else {
    		  convertView.setVisibility(View.GONE);
    	  }
    	return convertView;
    }
    
    private RadarEntity getEntity(int position) {
        return radarEntities.get(position);
    }
}
