/*
 * Binds PropertyConsultant entries to list rows: an avatar, the nickname, the project name, a
 * star-level image, a chat line and contact targets. The base ViewBindingArrayAdapter resolves
 * views by index into the array from getViewIds, so every findView(n) or bindView(n) in bindItem
 * refers to the n-th id there. Click handlers read the consultant, or the phone number, back from
 * the view's tag. They reach the adapter's activity and callback fields, which are package-visible
 * for them.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.util.TaskListener;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class ConsultantDetailAdapter extends ViewBindingArrayAdapter
{
    /** The image listener. */
    private ImageDisplayListener imageListener = new ImageDisplayListener();
    
    private ImageLoader imageLoader;
    
    private DisplayImageOptions displayOptions;
    
    /**
     * Read by FollowClickListener, FollowTagClickListener and PhoneClickListener2 when a row is
     * tapped.
     */
    Activity activity;
    
    TaskListener callback;

    public ConsultantDetailAdapter(Activity activity, Collection<PropertyConsultant> collection, TaskListener callback)
    {
        super(activity, 2130903642);
        this.activity = activity;
        this.callback = callback;
        
        imageLoader = ImageLoader.getInstance();
        // A stub image shows while loading, and a separate fallback covers an empty URI or a
        // failed load. Bitmaps are decoded as RGB_565 and cached both in memory and on disk.
        displayOptions =
            new DisplayImageOptions.Builder().showStubImage(2130839133).showImageForEmptyUri(2130839132)
                .showImageOnFail(2130839132).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).cacheInMemory(true).build();
        setItems(collection);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.selvono.android.social.ui.widget.ViewBindingArrayAdapter#getViewIds()
     */
    @Override
    protected int[] getViewIds()
    {
        // The order here is the index contract for bindItem: 0 avatar, 1 tv_loupanname, 2
        // tv_starlevel, 3 iv_levelstars, 4 tv_chat, 5 tv_telphone, 6 ll_click_chat. The entries
        // after index 6 are not bound in bindItem.
        return new int[]
        {
            R.id.iv_consultantimage, R.id.tv_loupanname,
        
            // ratingStar
            R.id.tv_starlevel,

            // level
            R.id.iv_levelstars,

            // tv_chat
            R.id.tv_chat,
        
            // tv_telphone
            R.id.tv_telphone,

            // ll_click_chat
            R.id.ll_click_chat,

            // tv_property_tag1
            R.id.tv_property_tag1,

            // tv_property_tag2
            R.id.tv_property_tag2,

            // tv_property_tag3
            R.id.tv_property_tag3,
        
            // tv_more
            R.id.tv_more,
            
            // divide_view_level
            R.id.divide_view_level
        };
    }
    
    @Override
    protected void bindItem(final int position, final Object item)
    {
        PropertyConsultant consultant = (PropertyConsultant)item;
        // This passes true for the icon URL, where ConsultantListAdapter passes false for the same
        // icon.
        String imageUrl = UIHelper.getSmallUrl(consultant.getIcon(), true);
        ImageView imageView = findImageView(0);
        
        // With no loader, the avatar is left as the recycled view last showed it.
        if (imageLoader != null)
        {
            imageLoader.displayImage(imageUrl, imageView, displayOptions, imageListener);
        }
        
        // The avatar is tagged with its row position.
        findImageView(0).setTag(position);

        // Following the id order, the nickname goes to index 1 (tv_loupanname) and the project
        // name to index 2 (tv_starlevel).
        bindView(1, consultant.getNickName());
        bindView(2, consultant.getLoupanName());
        
        // Any exception from getStar falls back to 0, so the star image then shows level 0.
        int careNum = 0;
        try
        {
            careNum = consultant.getStar();
        }
        catch (Exception e)
        {
            careNum = 0;
        }

        // The star count selects the drawable level. For example, a star value of 3 sets level 3
        // on iv_levelstars.
        findImageView(3).setImageLevel(careNum);

        String text = "";
        // Online and offline use different format strings. Both get the chat-people value and the
        // chat message as their two arguments.
        if (consultant.isOnline())
        {
            text =
                String.format(activity.getResources().getString(R.string.property_talk),
                              consultant.getChatPeople(),
                              consultant.getChatMessage());
        }
        else
        {
            text =
                String.format(activity.getResources().getString(R.string.property_leave_msg),
                              consultant.getChatPeople(),
                              consultant.getChatMessage());
            
        }
        
        bindView(4, text);
        ((TextView) findView(4)).setCompoundDrawablesWithIntrinsicBounds(consultant.isOnline() ? 2130838636
                                                                    : 2130838634,
                                                                0,
                                                                0,
                                                                0);
        
        // Listeners are made again on each bind but read the consultant from the tag at click
        // time. A recycled row therefore always acts on the consultant it shows last.
        findView(4).setTag(consultant);
        findView(4).setOnClickListener(new FollowClickListener(this));

        // The ll_click_chat container (index 6) carries the same consultant tag and starts the
        // same chat as the chat text.
        findView(6).setTag(consultant);
        findView(6).setOnClickListener(new FollowTagClickListener(this));

        // The phone view's tag is the phone value itself; PhoneClickListener2 turns it into a
        // string.
        findView(5).setTag(consultant.getPhone());
        findView(5).setOnClickListener(new PhoneClickListener2(this));
    }
}
