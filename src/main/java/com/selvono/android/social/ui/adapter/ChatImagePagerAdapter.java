/*
 * Supplies the pages of a chat image viewer: each ChatEntity becomes a page inflated from
 * chat_comment_photo_item, and its PhotoView is filled from the normal-size URL that
 * UIHelper.getNormalUrl derives from the message info. instantiateItem chooses between two paths.
 * If the image is already in the disk cache it loads directly; otherwise the load reports state
 * and progress to ImageLoadStateListener2 and ImageProgressListener2, which receive the page's
 * layouts and progress bar. Every page's PhotoView shares one tap listener, and the returned page
 * view is itself the key object the pager later hands to destroyItem and isViewFromObject.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.helper.ChatImageCallback;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MMProgressBar;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public final class ChatImagePagerAdapter extends PagerAdapter {

   public ChatImagePagerAdapter(Activity activity, ArrayList<ChatEntity> chatEntities, ChatImageCallback callback) {
      this.inflater = activity.getLayoutInflater();
      // Disk caching only, with no memory cache, and RGB_565 to cut per-pixel memory for these
      // larger images.
      this.displayOptions = new DisplayImageOptions.Builder().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
            .build();
      this.chatEntities = chatEntities;
      this.activity = activity;
      this.callback = callback;
   }

   Activity activity;

   ArrayList<ChatEntity> chatEntities;

   ChatImageCallback callback;

   LayoutInflater inflater;

   ImageLoader imageLoader = ImageLoader.getInstance();

   DisplayImageOptions displayOptions;

   /**
    * Photo View 的		 点击事件
    */
   private PhotoViewAttacher.OnViewTapListener tapListener = new PhotoTapListener4(this);

   @Override
   public int getCount() {
      // A null list is treated as empty, giving zero pages.
      return chatEntities == null ? 0 : chatEntities.size();
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      ((MyViewPager) container).removeView((View) object);
   }

   @Override
   public int getItemPosition(Object object) {
      int indexOf = this.chatEntities.indexOf(object);
      return indexOf >= 0 ? indexOf : POSITION_NONE;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      final ChatEntity chatEntity = chatEntities.get(position);
      View imageLayout = inflater.inflate(R.layout.chat_comment_photo_item, container, false);
      PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.pv_chat_photo);
      View loadingLayout = imageLayout.findViewById(R.id.load_layout);
      View progressLayout = imageLayout.findViewById(R.id.progress_layout);
      View failedLayout = imageLayout.findViewById(R.id.failed_layout);
      final MMProgressBar gProgressBar = (MMProgressBar) imageLayout.findViewById(R.id.progressbar);
      final ImageView gifView = (ImageView) imageLayout.findViewById(R.id.gif_view);

      // The disk cache is looked up with the same normal URL that is later displayed; the cached
      // file must both resolve and exist for the page to skip the listeners.
      if (ImageLoader.getInstance().getDiscCache().get(UIHelper.getNormalUrl(chatEntity.getMessageInfo())).getAbsoluteFile() != null
            && ImageLoader.getInstance().getDiscCache().get(UIHelper.getNormalUrl(chatEntity.getMessageInfo())).getAbsoluteFile().exists()) {
         progressLayout.setVisibility(View.GONE);
         failedLayout.setVisibility(View.GONE);
         // Cached path: the progress and failure views are hidden, the loading layout is shown,
         // and no listener is attached.
         loadingLayout.setVisibility(View.VISIBLE);
         ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(chatEntity.getMessageInfo()), photoView, displayOptions);
      } else {
         // Uncached path: the listeners get the page's layouts, entity, gif view and progress bar
         // to update as the download advances and ends.
         ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(chatEntity.getMessageInfo()), photoView, displayOptions,
               new ImageLoadStateListener2(this, progressLayout, failedLayout, loadingLayout, chatEntity, gifView),
               new ImageProgressListener2(this, gProgressBar));
      }

      ((MyViewPager) container).addView(imageLayout, 0);
      photoView.setOnViewTapListener(tapListener);
      return imageLayout;
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // Identity comparison works because instantiateItem returns the inflated page view as its
      // key object.
      return view == object;
   }
}
