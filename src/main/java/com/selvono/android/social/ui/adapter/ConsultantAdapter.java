/*
 * Binds PropertyConsultant items to rows of the consultant list. Each row shows an avatar loaded
 * asynchronously, the nickname, an experience line, a consulting-count line and a chat button.
 * FastItemAdapter finds the views listed by getViewIds, and bindItem addresses them by their index
 * in that array, so the two lists must change together. The constructor builds one shared set of
 * image options and reads both format strings once, so binding a row only formats and assigns
 * values.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.FastItemAdapter;

import java.util.Collection;

/**
 * 置业顾问列表项适配器。
 * 
 */
public final class ConsultantAdapter extends FastItemAdapter {

    /** 当前界面. */
    Activity activity;

    /** 当前资源. */
    private Resources resources;

    /**
     * This is the Universal Image Loader singleton, taken once. bindItem skips the avatar load
     * when it is null.
     */
    private ImageLoader imageLoader;

    /**
     * Shows the stub image while loading, for an empty URL and on failure. It decodes to RGB_565
     * and caches in both memory and disk.
     */
    private DisplayImageOptions imageOptions;

    /**
     * Format string that bindItem fills with the consultant's experience value.
     */
    private String experienceFormat;

    /**
     * Format string that bindItem fills with the consultant's consulting count.
     */
    private String consultingNumFormat;

    /**
     * One listener instance is shared by every avatar load this adapter starts.
     */
    private ImageDisplayListener helper = new ImageDisplayListener();

    /**
     * Instantiates a new consultant adapter.
     * 
     * @param activity
     *            the activity
     * @param items
     *            the items
     */
    public ConsultantAdapter(final Activity activity,
            final Collection<PropertyConsultant> items) {
        super(activity, R.layout.propertyconsultant_item);

        this.activity = activity;
        this.resources = activity.getResources();
        this.imageLoader = ImageLoader.getInstance();
        this.imageOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_stub)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
                .cacheOnDisc(true).build();
        this.setItems(items);

        // load resources.
        experienceFormat = resources
                .getString(R.string.consultant_experience_format);
        consultingNumFormat = resources
                .getString(R.string.consultant_consulting_info);
    }

    /* (non-Javadoc)
     * @see
     * com.selvono.android.social.ui.widget.FastItemAdapter#getViewIds()
     */
    @Override
    protected final int[] getViewIds() {
        // The order fixes the indices used in bindItem: 0 is the avatar, 1 the nickname, 2 the
        // experience, 3 the consulting info and 4 the chat button.
        return new int[] { R.id.propertyconsultant_item_iv_icon,
                R.id.propertyconsultant_item_tv_nickname,
                R.id.propertyconsultant_item_tv_experience,
                R.id.propertyconsultant_item_tv_consulting_info,
                R.id.iv_chat_button };
    }

    /* (non-Javadoc)
     * @see
     * com.selvono.android.social.ui.widget.FastItemAdapter#bindItem(int,
     * java.lang.Object)
     */
    @Override
    protected final void bindItem(final int position, final Object item) {
        PropertyConsultant consultant = (PropertyConsultant) item;

        // take info.
        String icon = UIHelper.getSmallUrl(consultant.getIcon(), true);
        // bind data.
        ImageView iconView = findImageView(0);

        // When the loader is null, the avatar view keeps whatever image it already holds.
        if (null != imageLoader) {
            imageLoader.displayImage(icon, iconView, imageOptions, helper);
        }

        bindView(1, consultant.getNickName());
        bindView(2,
                String.format(experienceFormat, consultant.getExperience()));
        bindView(3,
                String.format(consultingNumFormat, consultant.getConsultingNum()));

        // A fresh listener is made on every bind. A recycled row then opens a chat with the
        // consultant it now shows, not the one it showed before.
        findView(4).setOnClickListener(new ConsultantClickListener(this, consultant));

    }

}
