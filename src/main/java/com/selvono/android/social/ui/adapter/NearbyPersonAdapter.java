/*
 * Binds nearby users into list rows, each with an avatar, nickname, comment, action button, info
 * button and VIP badge. Child views are addressed by their position in getViewIds, so index 0 is
 * the icon and index 5 the badge. Whether the user is already a friend decides the action button's
 * label, icon and listener: friends get a chat button and others a greeting button. Each button
 * carries the UserDetail as its tag, and the click listeners read it back.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class NearbyPersonAdapter extends ViewBindingArrayAdapter {
    Activity activity;
    DisplayImageOptions displayOptions;
    String focusName;
    ImageLoader imageLoader;

    @Override
    protected final int[] getViewIds() {
        return new int[]{R.id.icon, R.id.name, R.id.comment, R.id.btn_action, R.id.btn_info, R.id.isVip};
    }

    @Override
    protected final void bindView(int position, Object data) {
        UserDetail item = (UserDetail) data;
        String icon = UIHelper.getSmallUrl(item.getIcon(), true);
        ImageView v = getImageView(0);
        if (this.imageLoader != null) {
            this.imageLoader.displayImage(icon, v, this.displayOptions);
        }
        if (TextUtils.isEmpty(item.getNickName())) {
            setText(1, "");
        } else {
            setText(1, item.getNickName());
        }
        // The comment line comes from getLoupanDynamic(); a missing dynamic or comment leaves the
        // line empty.
        if (item.getLoupanDynamic() == null || item.getLoupanDynamic().getComment() == null) {
            setText(2, "");
        } else {
            setText(2, item.getLoupanDynamic().getComment());
        }
        Drawable drawable;
        if (item.isIsFriends()) {
            drawable = this.activity.getResources().getDrawable(R.drawable.btn_chat_selector);
            // setCompoundDrawables draws a drawable at its set bounds, so the bounds are set to
            // the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            Button go = (Button) getChildView(3);
            go.setText(R.string.action_begin_chart);
            go.setCompoundDrawables(null, drawable, null, null);
            // Tag and listener are reset on every bind, so a recycled row never acts on the user
            // it showed before.
            go.setTag(item);
            go.setOnClickListener(new ChatClickListener(this));
            getChildView(4).setTag(item);
            getChildView(4).setOnClickListener(new FriendInfoClickListener(this));
        } else {
            drawable = this.activity.getResources().getDrawable(R.drawable.greeting_unpressed);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            Button go = (Button) getChildView(3);
            go.setText(R.string.action_greting);
            go.setCompoundDrawables(null, drawable, null, null);
            go.setTag(item);
            go.setOnClickListener(new FriendActionClickListener(this));
            getChildView(4).setTag(item);
            getChildView(4).setOnClickListener(new NonFriendInfoClickListener(this));
        }
        getChildView(5).setVisibility(item.getIsVip() ? View.VISIBLE : View.GONE);
    }

    public NearbyPersonAdapter(Activity activity, Collection<UserDetail> collection, String focusName) {
        super(activity, R.layout.item_build_near_single_person);
        this.activity = activity;
        this.imageLoader = ImageLoader.getInstance();
        this.focusName = focusName;
        // The placeholder, empty-URL and failure images are all empty_photo. Images are scaled
        // exactly, decoded as RGB_565 and cached on disk.
        this.displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc().build();
        setItems(collection);
    }
}
