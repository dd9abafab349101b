/*
 * Adapter for a group's member list, backed directly by the activity's members list, so count,
 * items and rows follow that list's current contents. Each row shows a member's nickname in black
 * and a small avatar. The avatar is loaded asynchronously by Universal Image Loader with display
 * options built once in the constructor.
 */
package com.selvono.android.social.ui;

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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.ui.utils.UIHelper;

public final class GroupMemberAdapter extends BaseAdapter {
    final GroupChatInfo activity;

    private Context context;
    private DisplayImageOptions imageOptions;

    public GroupMemberAdapter(GroupChatInfo a, Context context) {
        this.activity = a;
        this.context = context;

        // The options show the same placeholder while loading, for an empty URI and on failure.
        // They decode in RGB_565, two bytes per pixel instead of four for ARGB_8888, scale
        // exactly, round corners with radius 6, and cache in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.loadimage)
                .showImageForEmptyUri(R.drawable.loadimage)
                .showImageOnFail(R.drawable.loadimage)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
                .displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc().build();
    }

    public int getCount() {
        return activity.members.size();
    }

    public Object getItem(int position) {
        return activity.members.get(position);
    }

    public long getItemId(int position) {
        // The row id is just the position, so an id stays with the position, not with a member,
        // when the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_group_member_item, null);
        ImageView avatar = (ImageView) view
                .findViewById(R.id.group_member_avatar);

        TextView nickName = (TextView) view
                .findViewById(R.id.group_member_nickname);
        nickName.setTextColor(Color.BLACK);
        // A null nickname leaves the layout's own text in place.
        if (((GroupUser) activity.members.get(position)).getNickName() != null) {
            nickName.setText(((GroupUser) activity.members.get(position)).getNickName());
        }

        // The null listener means no loading or completion callback is received for the avatar.
        ImageLoader.getInstance().displayImage(
                UIHelper.getSmallUrl(((GroupUser) activity.members.get(position)).getIcon(),
                        true), avatar, imageOptions, null);

        return view;
    }
}
