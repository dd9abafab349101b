/*
 * Groups background images by type for a list in which each row shows a type title above a grid of
 * that type's images. The constructor builds the distinct types, the images of each type, one flat
 * list of all images in group order, and each group's start offset in that flat list. Rows are
 * groups, so getCount is the number of distinct types and getItem returns one group's list. Each
 * bound row gets a click listener that maps a grid cell back to its index in the flat list.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.BgImageEntity;
import com.selvono.android.social.ui.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public final class BgImageGroupAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<ArrayList<BgImageEntity>> groupImages;
    ArrayList<String> groupTypes;
    LayoutInflater inflater;
    List<BgImageEntity> images;
    int[] tempPosition;

    public BgImageGroupAdapter(Activity activity, List<BgImageEntity> images) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.images = new ArrayList<>();
        this.groupImages = new ArrayList<>();
        this.groupTypes = new ArrayList<>();
        // Types keep the order they are first seen in, and images keep input order within a group.
        // images then holds the groups one after another, as the rows show them.
        for (BgImageEntity entity : images) {
            boolean contains = false;
            for (int i = 0; i < this.groupTypes.size(); i++) {
                if (this.groupTypes.get(i).equals(entity.getType())) {
                    this.groupImages.get(i).add(entity);
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                ArrayList<BgImageEntity> subImages = new ArrayList<>();
                subImages.add(entity);
                this.groupTypes.add(entity.getType());
                this.groupImages.add(subImages);
            }
        }
        for (ArrayList<BgImageEntity> group : this.groupImages) {
            this.images.addAll(group);
        }
        // start index of each group within the flat image list
        this.tempPosition = new int[this.groupTypes.size()];
        // For types A, B, A, C on images a1, b1, a2, c1 the groups are [a1, a2], [b1], [c1], the
        // flat list is [a1, a2, b1, c1] and the offsets are [0, 2, 3]. An empty input gives a
        // zero-length offset array and no rows.
        if (this.groupTypes.size() != 0) {
            this.tempPosition[0] = 0;
            int temp = 0;
            for (int i = 1; i < this.groupTypes.size(); i++) {
                temp += this.groupImages.get(i - 1).size();
                this.tempPosition[i] = temp;
            }
        }
    }

    @Override
    public final int getCount() {
        return this.groupTypes.size();
    }

    @Override
    public final Object getItem(int position) {
        return getGroupImages(position);
    }

    private ArrayList<BgImageEntity> getGroupImages(int position) {
        return this.groupImages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        GroupViewHolder holder;
        if (view == null) {
            holder = new GroupViewHolder();
            // The row is inflated with no parent, so the layout params of the layout's root
            // element are not applied.
            view = this.inflater.inflate(R.layout.item_bg_image, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.grid = (NoScrollGridView) view.findViewById(R.id.images);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        String title = this.groupTypes.get(position);
        holder.title.setText(title);
        // A new grid adapter and listener are set on every bind, so a recycled row never keeps the
        // previous group's images or offset.
        holder.grid.setAdapter(new BgImageAdapter(this.activity, getGroupImages(position)));
        holder.grid.setOnItemClickListener(new BgImageItemClickListener(this, position));
        return view;
    }
}
