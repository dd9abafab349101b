/*
 * Shows a user's delegated houses. Each row has area, community, room layout, price, date, a
 * nested realtor list, and a button that deletes the house. getView builds a RealtorListAdapter
 * for each row from the house's realtors, and wires the button to WtHouseManageClickListener. mode
 * picks the price unit and the arrow drawable beside the community name. The package-private
 * context, houses, activity and imageOptions fields are read by the helper listeners and the
 * nested adapter.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.RealtorEntity;
import com.selvono.android.social.model.entity.WtHouseEntity;

import java.util.List;

public final class WtHouseAdapter extends BaseAdapter
{
    Context context;

    List<WtHouseEntity> houses;
    Activity activity;
    private int mode;
    DisplayImageOptions imageOptions;
    public WtHouseAdapter (Context context, List<WtHouseEntity> houses,
        Activity activity, int mode)
    {
        this.context = context;
        this.houses = houses;
        this.activity = activity;
        this.mode = mode;
        // One resource id covers stub, empty and failure cases. RealtorListAdapter reuses these
        // options for realtor avatars.
        imageOptions = new DisplayImageOptions.Builder ()
            .showStubImage (2130840393)
            .showImageForEmptyUri (2130840393)
            .showImageOnFail (2130840393)
            .bitmapConfig (Bitmap.Config.RGB_565)
            .imageScaleType (ImageScaleType.EXACTLY).cacheInMemory ()
            .cacheOnDisc ().build ();
    }

    @Override
    public int getCount ()
    {
        return houses.size ();
    }

    @Override
    public Object getItem (int position)
    {
        return null;
    }

    @Override
    public long getItemId (int position)
    {

        return 0;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        WtHouseViewHolder holder = null;
        if(convertView == null)
        {
            // With no recycled row, inflate one and cache its eight views in a holder stored as
            // the tag. Otherwise reuse the holder.
            holder = new WtHouseViewHolder (this);
            convertView = LayoutInflater
                .from (context).inflate (R.layout.item_delegation_house, null);
            holder.realtorList = (ListView)convertView
                .findViewById (R.id.wt_house_realtor_list);
            holder.areaText = (TextView)convertView
                .findViewById (R.id.wt_house_area_text);
            holder.communityText = (TextView)convertView
                .findViewById (R.id.wt_house_community_text);
            holder.priceText = (TextView)convertView
                .findViewById (R.id.wt_house_price_text);
            holder.dateText = (TextView)convertView
                .findViewById (R.id.wt_house_date_text);
            holder.layoutText = (TextView)convertView
                .findViewById (R.id.wt_layout_text);
            holder.detailButton = (Button)convertView
                .findViewById (R.id.delegation_house_btn);
            holder.realtorCountText = (TextView)convertView
                .findViewById (R.id.wt_house_realtor_count_text);
            convertView.setTag (holder);
        }
        else
        {
            holder = (WtHouseViewHolder)convertView.getTag ();
        }
        WtHouseEntity house = houses.get (position);
        // Keeps only the first 10 characters of the add date. A shorter string throws
        // StringIndexOutOfBoundsException.
        holder.dateText
            .setText (house.getAddDate ().substring (0, 10));
        // The unit is appended as text, so an area of 89 shows as 89平米.
        holder.areaText.setText (house.getBulidArea () + "平米");
        holder.communityText.setText (house.getCommunityName () + "");
        // Room, hall and toilet counts of 3, 2 and 1 show as 3室2厅1卫.
        holder.layoutText.setText (house.getRoom () + "室"
            + house.getHall () + "厅" + house.getToilet () + "卫");
        // The realtor count is the format argument of the string resource.
        holder.realtorCountText.setText (activity.getResources ().getString (
            R.string.realtor_house_count2, house.getRealtor ().size ()));
        Drawable drawable;
        // mode 4 shows prices in units of 10,000 yuan, mode 1 in yuan
        if(mode == 4)
        {
            drawable = context.getResources ().getDrawable (
                R.drawable.select_arrow);
            // setCompoundDrawables draws nothing without explicit bounds, so the bounds are set to
            // the drawable's minimum size first.
            drawable.setBounds (0, 0, drawable.getMinimumWidth (),
                drawable.getMinimumHeight ());
            holder.communityText.setCompoundDrawables (null, null, drawable,
                null);
            // A price of 120 shows as 120万.
            holder.priceText.setText (house.getPrice () + "万");

        }
        else if(mode == 1)
        {

            drawable = context.getResources ().getDrawable (
                R.drawable.rent_select_arrow);
            drawable.setBounds (0, 0, drawable.getMinimumWidth (),
                drawable.getMinimumHeight ());
            holder.communityText.setCompoundDrawables (null, null, drawable,
                null);
            // A price of 3500 shows as 3500元.
            holder.priceText.setText (house.getPrice () + "元");
        }
        List<RealtorEntity> realtors = house.getRealtor ();
        int size = realtors.size ();

        // The listener is rebuilt on each bind with the current house and position, so a recycled
        // row deletes the house it now shows.
        holder.detailButton
            .setOnClickListener (new WtHouseManageClickListener (this, house, position));
        // A new nested adapter is built on each bind, and its count is the size of this house's
        // realtor list.
        RealtorListAdapter adapter = new RealtorListAdapter(this,realtors, size);

        holder.realtorList.setAdapter (adapter);
        return convertView;
    }

}
