/*
 * Lists the realtors attached to one house inside a WtHouseAdapter row. The parent adapter
 * supplies the context used for inflating, the shared avatar image options, and the activity used
 * by the call and consult listeners. getCount returns the count given to the constructor, not the
 * list's size, so that count must not exceed the list length. WtHouseAdapter passes the list size.
 */
package com.selvono.android.social.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.RealtorEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

final class RealtorListAdapter extends BaseAdapter
{
    final WtHouseAdapter parentAdapter;
    private final int count;
    /**
     * A raw list whose entries are cast to RealtorEntity on each read.
     */
    private final java.util.List realtors;

    RealtorListAdapter (WtHouseAdapter parentAdapter, List realtors, int count)
    {
        this.parentAdapter = parentAdapter;
        this.realtors = realtors;
        this.count = count;
    }

    @Override
    public Object getItem (int position)
    {
        return (RealtorEntity)realtors.get (position);
    }

    @Override
    public long getItemId (int position)
    {
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        WtHouseViewHolder holder = null;
        if(convertView == null)
        {
            // Reuses WtHouseViewHolder and fills only its realtor fields.
            holder = new WtHouseViewHolder (this.parentAdapter);
            convertView = LayoutInflater
                .from (this.parentAdapter.context).inflate (
                    R.layout.item_realtor, null);
            holder.avatarView = (ImageView)convertView
                .findViewById (R.id.realtor_avatar);
            holder.parentNameText = (TextView)convertView
                .findViewById (R.id.realtor_parent_name_text);
            holder.realtorNameText = (TextView)convertView
                .findViewById (R.id.realtor_name_text);
            holder.phoneText = (TextView)convertView
                .findViewById (R.id.realtor_phone_text);
            holder.callButton = (TextView)convertView
                .findViewById (R.id.realtor_call_btn);
            holder.consultButton = (TextView)convertView
                .findViewById (R.id.realtor_consult_btn);
            convertView.setTag (holder);
        }
        else
        {
            holder = (WtHouseViewHolder)convertView.getTag ();
        }
        RealtorEntity realtor = (RealtorEntity)realtors.get (position);
        holder.realtorNameText.setText (realtor.getNickName ());
        holder.parentNameText.setText (realtor.getTopParentName ());
        holder.phoneText.setText (realtor.getPhone ());

        // The avatar options come from the parent, so every realtor row uses one configuration.
        ImageLoader.getInstance ().displayImage (
            UIHelper.getSmallUrl (realtor.getIcon (), true), holder.avatarView,
            this.parentAdapter.imageOptions, null);
        // New listeners are built on each bind, so a recycled row calls or chats with the realtor
        // it now shows.
        holder.callButton.setOnClickListener (new RealtorCallClickListener(this,
            realtor));
        holder.consultButton.setOnClickListener (new RealtorConsultClickListener(this,
            realtor));

        return convertView;
    }

    @Override
    public int getCount ()
    {
        // For a house with 3 realtors, WtHouseAdapter passes 3, and positions 0 to 2 are bound.
        return this.count;
    }

}
