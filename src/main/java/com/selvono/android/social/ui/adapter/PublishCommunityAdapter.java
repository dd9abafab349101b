/*
 * Lists communities to pick from when publishing. Each row is one text view that bindItem fills
 * with the community name from an EsfPublishCommunityEntity, and the items are set once in the
 * constructor through ViewBindingArrayAdapter.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfPublishCommunityEntity;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class PublishCommunityAdapter extends ViewBindingArrayAdapter {
    private Context context;
    private ImageDisplayListener imageListener = new ImageDisplayListener();

    public PublishCommunityAdapter(Context context, Collection<EsfPublishCommunityEntity> communityWrapper) {
        super(context, R.layout.esf_publish_xq_text);
        this.context = context;
        setItems(communityWrapper);
    }

    @Override
    protected int[] getViewIds() {
        return new int[] { R.id.txt_选择小区_名字 };
    }

    @Override
    protected void bindItem(int position, Object object) {
        EsfPublishCommunityEntity communityEntity = (EsfPublishCommunityEntity) object;

        // The name view's tag holds the row position.
        getItemView(0).setTag(position);

        bindView(0, communityEntity.getName());

    }

}
