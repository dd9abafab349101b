/*
 * Handles the address lookup for the publish screen's consult toggle. Failure clears the
 * consulting flag, restores the toggle's default color and text, and shows a toast. Success stores
 * the address on the activity and, only while consulting is still on, writes the city and region
 * into the toggle, separated by a space.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class PublishAddressCallback implements Callback {
    final PublishActivity activity;

    PublishAddressCallback(PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFail(String msg) {
        this.activity.consulting = false;
        this.activity.consultToggle.setTextColor(this.activity.resources.getColor(R.color.xmjj_brown_1));
        this.activity.consultToggle.setText(R.string.xmjj_publish_consult_toggle);
        UiUtils.showToastOnUiThread(this.activity, StringHelper.feedbackContent(msg));
    }

    @Override
    public final void onSucceed(Object result) {
        this.activity.address = (AddressEntity) result;
        StringBuffer sb = new StringBuffer();
        // If consulting was turned off before the reply arrived, the address is still stored but
        // the toggle text is left alone.
        if (this.activity.consulting) {
            if (!TextUtils.isEmpty(this.activity.address.getCity())) {
                sb.append(this.activity.address.getCity());
                sb.append(" ");
            }
            // Examples: city A with no region gives "A" once the space is dropped; region B alone
            // gives "B"; both give "A B"; neither gives an empty label.
            if (TextUtils.isEmpty(this.activity.address.getRegion())) {
                // drop the trailing space after the city, if there is one
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
            } else {
                sb.append(this.activity.address.getRegion());
            }
            this.activity.consultToggle.setText(sb.toString());
        }
    }
}
