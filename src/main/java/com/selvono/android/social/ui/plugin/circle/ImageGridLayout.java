/*
 * Manages a row of image previews inside a container, with an add button kept as the last child.
 * setImages replaces the backing images and their paths. rebuildViews clears the container,
 * re-adds the add button and inserts one preview per image in front of it. Each preview is sized
 * from its image's aspect ratio, opens a full viewer through ImagePreviewListener when tapped, and
 * stores its index as the tag of its remove button so one shared remove listener can tell which
 * image was chosen.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.ShiftyImageView;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageGridLayout {
    Context context;
    ViewGroup container;
    /**
     * Image entities in display order; these indices are the ones stored as remove-button tags and
     * given to each preview listener.
     */
    List<ImageEntity> images;
    /**
     * Paths kept parallel to images and handed whole to the viewer screen, so it can page through
     * every image.
     */
    List<String> imagePaths;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    boolean hasLoaded;
    View.OnClickListener addClickListener;
    View.OnClickListener removeClickListener;
    /**
     * Largest preview width in pixels, equal to the screen width minus 40dp; each preview's width
     * is capped at this value.
     */
    int imageMaxWidth;

    public ImageGridLayout(Context context2, ViewGroup viewGroup, View.OnClickListener addclick,
            View.OnClickListener removeClick) {
        context = context2;
        container = viewGroup;
        hasLoaded = false;
        images = new ArrayList();
        imagePaths = new ArrayList();
        imageLoader = ImageLoader.getInstance();
        displayOptions = UIHelper.getNormalImageOptions();
        addClickListener = addclick;
        removeClickListener = removeClick;
        int pading = UIHelper.dip2px(context, 40.0f);
        // The context must be an Activity, because it is cast in order to read the screen width.
        imageMaxWidth = UiUtils.getScreenWidth((Activity) context) - pading;
        addAddButton();
    }

    /**
     * Inflates the same item layout a preview uses, hides its remove button, turns its image into
     * the add control wired to addClickListener, and appends it at the end.
     */
    private void addAddButton() {
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_send_addbtn, null);
        View view1 = view.findViewById(R.id.send_preview_image);
        ((ImageView) view.findViewById(R.id.remove_img_btn)).setVisibility(View.GONE);
        ((ShiftyImageView) view1).setImageResource(R.drawable.dynamic_add_button);
        ((ShiftyImageView) view1).setScaleType(ScaleType.FIT_XY);
        ((ShiftyImageView) view1).setOnClickListener(addClickListener);
        container.addView(view);
    }

    /**
     * Builds the preview for images[i] and inserts it just before the last child, which is the add
     * button.
     */
    private void addImageItem(int i) {
        ImageEntity imageentity = (ImageEntity) images.get(i);
        String s = imageentity.getPath();
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_send_addbtn, null);
        View view1 = view.findViewById(R.id.send_preview_image);
        View view2 = view.findViewById(R.id.preview_low_view);
        View view3 = view.findViewById(R.id.preview_right_view);
        int imageShowHeight = context.getResources().getDimensionPixelSize(R.dimen.circle_preview_height);
        int imagePreviewWidth = 0;
        // width scaled to the fixed preview height, keeping the image's aspect ratio
        if (imageentity.getHeight() > 0.0F && imageentity.getWidth() > 0.0F) {
            // Example: a 400x300 image with a 150px preview height gives 400*150/300 = 200px wide.
            imagePreviewWidth = (int) ((float) (imageentity.getWidth() * imageShowHeight) / imageentity
                    .getHeight());
        }
        // A width of zero means the image size was unknown, so the layout's own dimensions are
        // kept.
        if (imagePreviewWidth > 0) {
            imagePreviewWidth = imagePreviewWidth > imageMaxWidth ? imageMaxWidth : imagePreviewWidth;
            int imageRightWidth = UIHelper.dip2px(context, 22.0F);
            int originWidth = imagePreviewWidth;
            // The bottom and right strips span the image plus a 22dp margin; if 22dp comes to
            // 44px, a 200px image gives 244px.
            imagePreviewWidth += imageRightWidth;
            int bottomHeight = context.getResources().getDimensionPixelSize(R.dimen.circle_preview_bottom_width);

            LayoutParams imageLp = (LayoutParams) view1.getLayoutParams();
            imageLp.width = originWidth;
            imageLp.height = context.getResources().getDimensionPixelSize(R.dimen.circle_preview_height);
            view1.setLayoutParams(imageLp);
            LayoutParams bottomLp = new LayoutParams(imagePreviewWidth, bottomHeight);
            view2.setLayoutParams(bottomLp);
            view3.setLayoutParams(bottomLp);
        }
        view1.setOnClickListener(new ImagePreviewListener(this, i));
        View view4 = view.findViewById(R.id.remove_img_btn);
        // The tag lets the shared remove listener know which index was tapped.
        view4.setTag(Integer.valueOf(i));
        view4.setOnClickListener(removeClickListener);
        ((ShiftyImageView) view1).setScaleType(ScaleType.FIT_CENTER);
        imageLoader.displayImage(s, (ImageView) view1, displayOptions);
        // Inserting at childCount-1 keeps the add button last, which requires the add button to be
        // in the container already.
        container.addView(view, container.getChildCount() - 1);
        return;
    }

    /**
     * A null or empty list is ignored, so this never removes previews; otherwise images and
     * imagePaths are refilled from the list in its order.
     */
    public final void setImages(List<ImageEntity> list) {
        if (list != null && list.size() > 0) {
        	if(this.images==null){
        		this.images=new ArrayList<ImageEntity>();
        	}
            int oldImageSize = this.images.size();
            this.imagePaths.clear();
            this.images.clear();
            ImageEntity imageEntity;
            for (Iterator<ImageEntity> iterator = list.iterator(); iterator.hasNext(); this.images
                    .add(imageEntity)) {
                imageEntity = (ImageEntity) iterator.next();
                this.imagePaths.add(imageEntity.getPath());
            }

            // Runs from the old count up to the new count; with 2 old and 5 new images it calls
            // addImageItem for 2, 3 and 4.
            for (; oldImageSize < this.images.size(); oldImageSize++) {
                addImageItem(oldImageSize);
            }
            rebuildViews();
        }
    }

    /**
     * Every child is cleared, so the add button must be re-added first for addImageItem's
     * insert-before-last position to work.
     */
    public final void rebuildViews() {
        container.removeAllViews();
        addAddButton();
        for (int i = 0; i < images.size(); i++) {
            addImageItem(i);
        }
    }
}
