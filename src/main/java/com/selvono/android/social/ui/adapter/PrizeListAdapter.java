/*
 * Lists UserPrize entries as rows of i_prize_list_item showing the name, the required score and an
 * image loaded from the normal-size URL. Rows are reused through PrizeViewHolder tags, so view
 * lookups happen only when a row is first inflated.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public final class PrizeListAdapter extends BaseAdapter {
   private Activity activity;

   private DisplayImageOptions displayOptions;

   private List<UserPrize> prizes = new ArrayList<UserPrize>();

   public PrizeListAdapter(Activity activity, List<UserPrize> prizes) {
      this.prizes = prizes;
      this.activity = activity;
      // bg_image_border shows while loading, and bg_wordcoffee replaces an empty URL or a failed
      // load; images are held in memory and disk caches in RGB_565.
      displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.bg_image_border).showImageForEmptyUri(R.drawable.bg_wordcoffee)
            .showImageOnFail(R.drawable.bg_wordcoffee).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
            .cacheOnDisc(true).build();
   }

   @Override
   public int getCount() {
      return this.prizes.size();
   }

   @Override
   public Object getItem(int position) {
      return this.prizes.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Ids are positions, so they are not tied to a particular prize.
      return position;
   }

   @Override
   public View getView(int position, View view, ViewGroup viewGroup) {
      PrizeViewHolder viewHolder = null;
      UserPrize prize = prizes.get(position);
      if (view == null) {
         viewHolder = new PrizeViewHolder();
         // With a null parent, layout_ attributes on the item root are ignored.
         view = LayoutInflater.from(activity).inflate(R.layout.i_prize_list_item, null);
         viewHolder.icon = (ImageView) view.findViewById(R.id.iv_prize_icon);
         viewHolder.nameView = (TextView) view.findViewById(R.id.tv_prize_name);
         viewHolder.scoreView = (TextView) view.findViewById(R.id.tv_prize_need_score);
         view.setTag(viewHolder);
      } else {
         viewHolder = (PrizeViewHolder) view.getTag();
      }
      viewHolder.nameView.setText(prize.getName());
      // Concatenation turns the score into text; passing an int directly would select setText's
      // resource-id overload.
      viewHolder.scoreView.setText(prize.getScore() + "");
      ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(prize.getImageUrl()), viewHolder.icon, displayOptions);
      return view;
   }

}
