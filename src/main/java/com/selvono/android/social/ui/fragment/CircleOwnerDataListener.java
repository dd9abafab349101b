/*
 * Stores a circle owner's dynamic list on the fragment and shows or hides its tag container from
 * the result, refreshing tags only when the list has items.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;

final class CircleOwnerDataListener implements Callback {
    final FragmentCircleOwner owner;

    CircleOwnerDataListener( FragmentCircleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onSucceed( Object object) {
        DynamicWrapper dynamicWrapper = (DynamicWrapper) object;
        owner.dynamicList = dynamicWrapper.getResponse();
        // A null response and an empty list both hide the tag container. onFail does nothing, so
        // the previous list and visibility stay as they were.
        if (owner.dynamicList != null && owner.dynamicList.size() > 0) {
            owner.tagContainer.setVisibility(View.VISIBLE);
            owner.refreshTags();
        } else {
            owner.tagContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFail( String err) {
    }

}
