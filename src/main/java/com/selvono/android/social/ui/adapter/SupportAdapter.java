/*
 * List adapter that shows one row per supporter of a note, with avatar, nickname and the time the
 * support was added. Rows are recycled through SupportViewHolder, kept as the row view's tag, and
 * every bound field is overwritten on each call, so a reused row never shows the previous
 * supporter.
 */
package com.selvono.android.social.ui.adapter;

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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatNotepadSupports;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class SupportAdapter extends BaseAdapter {

    /**
     * Used only to inflate rows.
     */
    Context context;

    ArrayList<ChatNotepadSupports> supports;

    DisplayImageOptions imageOptions;

    /**
     * The image options match NotepadAdapter's: one placeholder for loading, empty URI and
     * failure, RGB_565 bitmaps at 2 bytes per pixel, exact scaling, corners of radius 6, and
     * memory and disk caching.
     */
    public SupportAdapter(Context appCtx,
            ArrayList<ChatNotepadSupports> supports) {
        this.context = appCtx;
        this.supports = supports;

        this.imageOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_pic_icon2)
                .showImageForEmptyUri(R.drawable.default_pic_icon2)
                .showImageOnFail(R.drawable.default_pic_icon2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
                .displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc().build();
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null. The adapter reads it by reference,
        // so callers change it and then call notifyDataSetChanged.
        return supports.size();
    }

    @Override
    public Object getItem(int position) {
        return supports.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SupportViewHolder holder = null;
        if (view == null) {
            holder = new SupportViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.common_support_list_item, null);

            holder.avatar = (ImageView) view
                    .findViewById(R.id.common_support_list_item_face);

            holder.nickName = (TextView) view
                    .findViewById(R.id.common_support_list_item_nickname);

            holder.dateText = (TextView) view
                    .findViewById(R.id.common_support_list_item_date_text);

            view.setTag(holder);
        } else {
            holder = (SupportViewHolder) view.getTag();
        }

        final ChatNotepadSupports support = supports.get(position);

        holder.nickName.setText("");
        holder.nickName.setText(support.getNickName());

        // The date falls into one of three cases: a null date shows a fixed fallback label, the
        // literal 刚刚 is shown unchanged, and any other value goes through
        // UIHelper.dateToChineseString. The first setText inside the non-null branch is always
        // replaced by one of the two that follow.
        holder.dateText.setText("");
        if (support.getAddDate() != null) {
            holder.dateText.setText(support.getAddDate());
            if (!(support.getAddDate().equals("刚刚"))) {
                holder.dateText.setText(UIHelper.dateToChineseString(support
                        .getAddDate()));
            } else {
                holder.dateText.setText(support.getAddDate());
            }
        } else {
            holder.dateText.setText("未知时间");
        }
        // The avatar loads from the URL that UIHelper.getSmallUrl returns for the supporter's
        // icon, and the placeholder in imageOptions covers a missing or failing image.
        ImageLoader.getInstance().displayImage(
                UIHelper.getSmallUrl(support.getUserIcon(), true),
                holder.avatar, this.imageOptions, null);

        return view;
    }

}
