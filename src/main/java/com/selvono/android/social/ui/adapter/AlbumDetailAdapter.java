/*
 * Supplies thumbnail cells for a ChatAlbum2 to an AdapterView. getCount uses the album's total
 * size, while getView indexes its image list, so both must agree for every position. Each cell
 * keeps an AlbumImageViewHolder in its view tag for reuse. Each thumbnail is a small-size URL from
 * UIHelper.getSmallUrl, loaded through the shared ImageLoader with memory and disk caching.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.entity.ChatAlbumImage;
import com.selvono.android.social.ui.AlbumDetailActivity;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.UIHelper;

public final class AlbumDetailAdapter extends BaseAdapter
{
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private ChatAlbum2 album;
    private AlbumDetailActivity activity;
    private ImageDisplayListener displayState = new ImageDisplayListener ();

    public AlbumDetailAdapter (AlbumDetailActivity activity, ChatAlbum2 albums)
    {
        this.activity = activity;
        this.album = albums;
        imageLoader = ImageLoader.getInstance ();
        // The same default drawable covers stub, empty and failure cases. Memory and disk caching
        // let cells scrolled back into view reuse loaded thumbnails.
        displayOptions = new DisplayImageOptions.Builder ()
            .showStubImage (R.drawable.default_user_avatar_2)
            .showImageForEmptyUri (R.drawable.default_user_avatar_2)
            .showImageOnFail (R.drawable.default_user_avatar_2)
            .bitmapConfig (Bitmap.Config.RGB_565).considerExifParams (true)
            .cacheInMemory (true).cacheOnDisc (true)
            .imageScaleType (ImageScaleType.EXACTLY).build ();
    }

    @Override
    public int getCount ()
    {
        // The count comes from getTotalSize rather than from the image list's size, and getView
        // indexes the list with every position below this count.
        return album.getTotalSize ();
    }

    @Override
    public Object getItem (int arg0)
    {
        return null;
    }

    @Override
    public long getItemId (int arg0)
    {
        // The position doubles as the row id.
        return arg0;
    }

    @Override
    public View getView (int pos, View item, ViewGroup arg2)
    {
        AlbumImageViewHolder holder = null;
        // A null view means there is no recycled cell: inflate one and keep its ImageView in a
        // holder stored as the tag. Otherwise the tag supplies the existing holder.
        if(item == null)
        {
            holder = new AlbumImageViewHolder (this);
            item = activity.getLayoutInflater ()
                .inflate (R.layout.activity_image_item, null);
            ImageView imageView = (ImageView)item
                .findViewById (R.id.photo_list_image_view);
            holder.imageView = imageView;
            item.setTag (holder);
        }
        else
        {
            holder = (AlbumImageViewHolder)item.getTag ();
        }
        // The entry at pos is cast to ChatAlbumImage, and its URL is passed to getSmallUrl with
        // false as the second argument.
        String uri = UIHelper.getSmallUrl (((ChatAlbumImage)album.getImageList ().get (pos))
            .getImageUrl (), false);
        ImageView imageView = holder.imageView;
        if(imageLoader != null)
        {
            imageLoader.displayImage (uri, imageView, displayOptions,
                displayState);
        }
        return item;
    }

}
