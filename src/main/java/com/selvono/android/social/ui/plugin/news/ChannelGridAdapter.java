/*
 * Backs a grid of channel names with the caller's list, held by reference, so addChannel and
 * removeSelectedChannel change that list in place and then ask the grid to redraw. Two pieces of
 * display state change what getView shows: a selected position whose cell shows empty text, and a
 * flag that, when false, blanks the last cell. removeSelectedChannel removes at the selected index
 * and resets it to -1, so setSelectedPosition must be called with a valid index before it.
 */
package com.selvono.android.social.ui.plugin.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChannelEntity;

import java.util.List;

public final class ChannelGridAdapter extends BaseAdapter {

    private Context context;

    public List<ChannelEntity> channels;  
    
    private TextView textView;
    
    boolean lastItemVisible = true;

    /**
     * -1 means no cell is selected, since no position passed to getView equals it.
     */
    public int selectedPosition = -1;

    @Override
    public final Object getItem(int position) {
        return getChannel(position);
    }    

    public ChannelGridAdapter(Context context, List<ChannelEntity> channels) {  
        this.context = context;  
        this.channels = channels;   
    }    

    @Override
    public final int getCount() {     
        return channels == null ? 0 : channels.size();   
    }
    
    public final ChannelEntity getChannel(int position) {
        // A null or empty list gives null; on a non-empty list a position out of range throws from
        // List.get.
        if (channels != null && channels.size() != 0) {
            return channels.get(position);
        } else {
            return null;
        }
    }
    
    @Override
    public final long getItemId(int position) {   
        return position;   
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh row is inflated on each call and the passed convertView is replaced, so a row
        // carries no text from an earlier position.
        convertView = inflater.inflate(R.layout.ui_plugin_news_channel_item, null);
        textView = (TextView) convertView.findViewById(R.id.item_text);
        
        ChannelEntity entity = getChannel(position);
        textView.setText(entity.getName());
        
        // The last cell keeps its slot but shows empty text; with 5 channels and lastItemVisible
        // false, position 4 is blanked.
        if (!lastItemVisible && position == channels.size() - 1) {
            textView.setText("");
        }
        
        if (selectedPosition == position) {
            textView.setText("");
        }
        
        return convertView;   
    }  
    
    public final List<ChannelEntity> getChannels() {
        return channels;
    }
    
    public final void addChannel(ChannelEntity entity) {
        channels.add(entity);
        notifyDataSetChanged();
    }
    
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
    
    public final void removeSelectedChannel() {
        // List.remove(int) removes by index; with selectedPosition at -1 it throws
        // IndexOutOfBoundsException.
        channels.remove(selectedPosition);
        selectedPosition = -1;
        notifyDataSetChanged();
    }
    
    public final void setLastItemVisible(boolean visible) {
        // No redraw is requested here; CustomChannelAnimationListener calls notifyDataSetChanged
        // itself after setting this.
        lastItemVisible = visible;
    }
}
