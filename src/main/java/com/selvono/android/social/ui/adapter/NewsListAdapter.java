/*
 * Binds news entries into rows of i_new_item_layout through ViewBindingArrayAdapter, whose bind
 * helpers address child views by index into the id array from getViewIds. bindView fills one row:
 * a cover thumbnail, the title with emoticons parsed, an optional abstract, the comment count, the
 * source, the publication time and an ad badge chosen by news type.
 */
package com.selvono.android.social.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class NewsListAdapter extends ViewBindingArrayAdapter {

   public NewsListAdapter(FragmentActivity activity, Collection<InformationEntity> entities) {
      super(activity, R.layout.i_new_item_layout);

      this.activity = activity;
      this.inflater4 = LayoutInflater.from(activity);
      this.resources = activity.getResources();

      setItems(entities);

      DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
      builder.showImageOnLoading(R.drawable.bg_image_border).showImageForEmptyUri(R.drawable.bg_image_border).showImageOnFail(R.drawable.bg_image_border)
            .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true).cacheInMemory(true);
      displayOptions = builder.build();
   }

   private FragmentActivity activity;

   private DisplayImageOptions displayOptions;

   private LayoutInflater inflater4;

   private Resources resources;

   @Override
   protected final void bindView(int position, Object item) {
      InformationEntity entity = (InformationEntity) item;
      ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(entity.getImageUrl(), false), getImageView(0), displayOptions);
      TextView t_msg = getTextView(1);
      // Read entries use the black_c color resource; unread ones use a fixed parsed color.
      if (entity.isReaded) {
         t_msg.setTextColor(resources.getColor(R.color.black_c));
      } else {
         t_msg.setTextColor(Color.parseColor("#2d2d2d"));
      }
      // The title is held to one line when an abstract exists; otherwise it may wrap.
      t_msg.setSingleLine(!UiUtils.isBlank(entity.getAbstract()));
      FaceParser.getInstance().parsePhiz(t_msg, entity.getTitle() + "");
      if (!UiUtils.isBlank(entity.getAbstract())) {
         // Index 2 is tv_abstract: it receives the trimmed abstract only when one exists, then the
         // boolean overload is given whether the abstract is blank.
         bindView(2, entity.getAbstract().trim());
      }
      bindView(2, UiUtils.isBlank(entity.getAbstract()) ? true : false);
      int commentCount = 0;
      // If getCommentNums throws, commentCount stays 0; a negative count leaves index 3,
      // tv_comment, empty.
      try {
         commentCount = entity.getCommentNums();
      } catch (Exception e) {

      }
      bindView(3, commentCount >= 0 ? entity.getCommentNums() + "评  " : "");

      // The cover view carries the row position as its tag.
      getItemView(0).setTag(position);
      // 先设置隐藏URL
      bindView(4, true);
      bindView(4, TextUtils.isEmpty(entity.getDataSource()) ? "" : "" + entity.getDataSource());
      bindView(5, TextUtils.isEmpty(entity.getPubTime()));
      // The time text is empty whenever the data source is empty; otherwise it is the publication
      // time formatted by dateToNewsformat.
      bindView(5, TextUtils.isEmpty(entity.getDataSource()) ? "" : UIHelper.dateToNewsformat(entity.getPubTime()) + "");
      // Index 6 is tv_ad. It is reset with false first, then type 2 gets the ic_ad_info
      // background, type 5 gets ic_ad_info_text, and any other type is bound with true.
      bindView(6, false);
      if (entity.getNewsType() == 2) {
         findView(6).setBackgroundResource(R.drawable.ic_ad_info);
      } else if (entity.getNewsType() == 5) {
         findView(6).setBackgroundResource(R.drawable.ic_ad_info_text);
      } else {
         bindView(6, true);
      }

   }

   @Override
   protected final int[] getViewIds() {
      return new int[] { R.id.iv_cover, R.id.tv_title, R.id.tv_abstract, R.id.tv_comment, R.id.tv_url, R.id.tv_time, R.id.tv_ad };
   }

}
