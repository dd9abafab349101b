/*
 * Binds image entities into selectable grid cells and counts how many are checked, up to
 * maxSelect. bindItemView loads each thumbnail through the shared ImageLoader and tags the cell's
 * check box with its position, so onCheckedChanged can find the entity again. selectedCount and
 * limitReached are shared state that onCheckedChanged and setSelectedCount keep in step. Each
 * change is reported to the owning AlbumCreateActivity through updateSelectCount. A caller uses
 * setSelectedCount to seed the count for items that start out selected.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.AlbumCreateActivity;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class AlbumCreateAdapter extends ViewBindingArrayAdapter
    implements CompoundButton.OnCheckedChangeListener
{
    /**
     * True once selectedCount equals maxSelect; while it is set, onCheckedChanged undoes any
     * attempt to check an unselected item.
     */
    private boolean limitReached;
    private int selectedCount;
    private int maxSelect;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private AlbumCreateActivity activity;
    private ImageDisplayListener displayState = new ImageDisplayListener();

    public AlbumCreateAdapter (AlbumCreateActivity context,
        Collection<ImageEntity> items)
    {
        super (context, R.layout.item_image_select);
        this.activity = context;
        // The cap is 20, so the 20th selection sets limitReached.
        maxSelect = 20;
        imageLoader = ImageLoader.getInstance ();
        // Stub, empty-URI and failure images are all the same default drawable. RGB_565 uses 2
        // bytes per pixel instead of ARGB_8888's 4.
        displayOptions = new DisplayImageOptions.Builder ()
            .showStubImage (R.drawable.default_user_avatar_2)
            .showImageForEmptyUri (R.drawable.default_user_avatar_2)
            .showImageOnFail (R.drawable.default_user_avatar_2)
            .bitmapConfig (Bitmap.Config.RGB_565).considerExifParams (true)
            .imageScaleType (ImageScaleType.EXACTLY).build ();
        setItems (items);
    }

    @Override
    protected int[] getViewIds ()
    {
        // bindItemView reads the views at index 0 and 1, which are the image and check box listed
        // here in that order.
        return new int[] { R.id.select_photo_image_view,
            R.id.select_photo_check_box };
    }

    @Override
    protected void bindItemView (int position, Object itemData)
    {
        ImageEntity item = (ImageEntity)itemData;
        String path = item.getPath ();
        ImageView imageView = findImageViewAt (0);
        if(imageLoader != null)
        {
            imageLoader.displayImage (path, imageView, displayOptions,
                displayState);
        }
        CheckBox checkBox = (CheckBox)findViewAt (1);
        // One listener serves every row, so the position travels in the tag for onCheckedChanged
        // to read back.
        checkBox.setTag (position);
        // The listener is attached before setChecked, so restoring a recycled row's state below
        // can call onCheckedChanged. The entity's selected flag already matches the new state, so
        // that call changes no count and only reports it.
        checkBox.setOnCheckedChangeListener (this);
        if(item.isSelected ())
        {
            checkBox.setChecked (true);
        }
        else
        {
            checkBox.setChecked (false);
        }
    }

    @Override
    public void onCheckedChanged (CompoundButton buttonView, boolean isChecked)
    {
        // The position is the Integer tag set in bindItemView.
        Integer position = (Integer)buttonView.getTag ();
        ImageEntity item = (ImageEntity)getItem (position);
        if(isChecked)
        {
            // At the limit, checking an unselected item is undone. setChecked(false) re-enters
            // this method, which only reports the count because the item is unselected. Then the
            // count is reported again.
            if(limitReached && !item.isSelected ())
            {
                buttonView.setChecked (false);
                activity.updateSelectCount (selectedCount);
                return;
            }

            // The selected flag prevents double counting when the box is checked again for an item
            // that is already selected.
            if(!item.isSelected ())
            {
                Animation animation = AnimationUtils.loadAnimation (
                    activity, R.anim.pop_photo_enter);
                buttonView.startAnimation (animation);
                item.setSelected (true);
                selectedCount++;
                // With maxSelect 20, the 20th check raises selectedCount to 20 and sets
                // limitReached, and the 21st check is undone above.
                if(selectedCount == maxSelect)
                {
                    limitReached = true;
                }
            }
        }
        else if(item.isSelected ())
        {
            // Unchecking a selected item frees a slot, so the limit flag is cleared whatever the
            // count was.
            item.setSelected (false);
            selectedCount--;
            if(limitReached)
            {
                limitReached = false;
            }
        }
        // Every path reaches this report except the undone one, which reports before returning.
        activity.updateSelectCount (selectedCount);

    }

    /**
     * Seeds the count without touching any entity. Only equality with maxSelect sets the limit,
     * and a lower count does not clear a limit set earlier.
     */
    public void setSelectedCount (int selectedCount)
    {
        this.selectedCount = selectedCount;
        activity.updateSelectCount (selectedCount);
        if(selectedCount == maxSelect)
        {
            this.limitReached = true;
        }
    }
}
