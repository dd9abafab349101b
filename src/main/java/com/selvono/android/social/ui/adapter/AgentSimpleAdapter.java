/*
 * Backs a compact agent list where each row shows an agent's avatar, name, company and a status
 * icon from an EsfJJRListEntity. Views are inflated once per row and cached in an
 * AgentSimpleViewHolder kept as the row's tag, and getView then rebinds the cached views for the
 * current position. Avatars load through the shared ImageLoader with options built once in the
 * constructor.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfJJRListEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class AgentSimpleAdapter extends BaseAdapter {
    private Context context;
    private List<EsfJJRListEntity> entities = null;
    ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    @Override
    public Object getItem(int position) {
        // Returns the entity itself, and getItemId returns the position, so a clicked row can be
        // mapped back to its data.
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public AgentSimpleAdapter(List<EsfJJRListEntity> entities, Activity activity) {
        this.entities = entities;
        this.context = activity;
        this.imageLoader = ImageLoader.getInstance();
        // One placeholder drawable covers the stub, empty-URI and failure cases; RGB_565 stores
        // two bytes per pixel, and loads are cached in memory and on disc.
        this.displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.list_portrail_default)
                .showImageForEmptyUri(R.drawable.list_portrail_default)
                .showImageOnFail(R.drawable.list_portrail_default).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().cacheInMemory().build();
    }

    @Override
    public int getCount() {
        return this.entities.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AgentSimpleViewHolder holder = null;

        // A new row gets its views looked up once; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_user_item, null);
            holder = new AgentSimpleViewHolder();
            holder.pictureView = (ImageView) convertView.findViewById(R.id.img_列表项_联系我的中介_头像);

            holder.companyView = (TextView) convertView.findViewById(R.id.txt_列表项_联系我的中介_公司名称);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_列表项_联系我的中介_姓名);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.img_列表项_联系我的中介_在线状态);
            convertView.setTag(holder);
        } else {
            holder = (AgentSimpleViewHolder) convertView.getTag();
        }

        EsfJJRListEntity jjrListEntity = this.entities.get(position);

        holder.nameView.setText(jjrListEntity.getEnrolnName());
        holder.companyView.setText(jjrListEntity.getCompany());

        // Every row gets the same fixed level rather than one taken from the entity.
        holder.statusIcon.setImageLevel(5);

        // The picture URL passes through UIHelper.getSmallUrl before loading, and no load listener
        // is attached.
        this.imageLoader.displayImage(
                UIHelper.getSmallUrl(jjrListEntity.getPicture(), true),
                holder.pictureView, this.displayOptions);

        return convertView;
    }

}
