/*
 * Supplies the views for a list of group members and loads each avatar as a small, rounded, cached
 * image that has a fixed placeholder. Trailing entries of the list can act as fixed action cells
 * instead of members. With hasMoreFooter the last two entries do so, and otherwise only the last
 * one. When the adapter is not editable, these cells get fixed backgrounds instead of a loaded
 * icon. In edit mode with the footer flag, members show a delete marker and the trailing cells are
 * hidden.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class GroupUserAdapter extends BaseAdapter {

    /**
     * Includes any trailing action entries, so getCount counts them as well.
     */
    private ArrayList<GroupUser> users;
    private Context context;
    private boolean editable;
    private boolean hasMoreFooter = false;
    private DisplayImageOptions displayOptions;

    /**
     * 构造方法
     * 
     * @param context
     * @param users
     * @param editable
     * @param hasMoreFooter
     */
    public GroupUserAdapter(Context context, ArrayList<GroupUser> users, boolean editable, boolean hasMoreFooter) {
        this.context = context;
        this.users = users;
        this.editable = editable;
        this.hasMoreFooter = hasMoreFooter;
        // One resource serves as the stub, empty-URI and failure image. RGB_565 uses two bytes per
        // pixel, and the displayer rounds the corners with radius 6.
        displayOptions = new DisplayImageOptions.Builder().showStubImage(2130839406)
                .showImageForEmptyUri(2130839406).showImageOnFail(2130839406)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory().displayer(new RoundedBitmapDisplayer(6))
                .cacheOnDisc().build();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so no state from an
        // earlier position carries over.
        View view = LayoutInflater.from(context).inflate(2130903383, null);
        ImageView useravatar = (ImageView) view.findViewById(R.id.groupmembers_useravatar);
        TextView groupmembers_username = (TextView) view.findViewById(R.id.groupmembers_username);
        groupmembers_username.setTextColor(Color.BLACK);
        // Example: with 5 entries, hasMoreFooter set and not editable, positions 3 and 4 get the
        // two fixed backgrounds and positions 0 to 2 load member icons; when editable, every
        // position loads an icon here.
        if (hasMoreFooter) {
            if (!editable && position == (users.size() - 2)) {

                useravatar.setBackgroundResource(2130839778);
            }

            else if (!editable && position == (users.size() - 1)) {

                useravatar.setBackgroundResource(2130839779);
            }

            else {
                ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(users.get(position).getIcon(), true),
                        useravatar, displayOptions, null);
            }
        } else {

            // Without the footer flag, only the last entry is a fixed cell, and only when the
            // adapter is not editable.
            if (!editable && position == (users.size() - 1)) {

                useravatar.setBackgroundResource(2130839778);
            } else {
                ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(users.get(position).getIcon(), true),
                        useravatar, displayOptions, null);
            }
        }

        ImageView userdel = (ImageView) view.findViewById(R.id.groupmembers_userdel);
        // Delete markers appear only in edit mode with the footer flag. The two trailing cells
        // lose the marker and their avatar becomes INVISIBLE, which keeps their space in the
        // layout.
        if (editable) {
            if (hasMoreFooter) {
                if (position == (users.size() - 2)) {
                    userdel.setVisibility(View.GONE);
                    useravatar.setVisibility(View.INVISIBLE);
                } else if (position == (users.size() - 1)) {
                    userdel.setVisibility(View.GONE);
                    useravatar.setVisibility(View.INVISIBLE);
                } else {
                    userdel.setVisibility(View.VISIBLE);
                }
            }
        } else {
            userdel.setVisibility(View.GONE);
        }
        // A null nickname leaves the label at its inflated default.
        if (users.get(position).getNickName() != null) {
            groupmembers_username.setText(users.get(position).getNickName());
        }
        return view;
    }

}
