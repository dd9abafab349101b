/*
 * On success, copies the consultants from the wrapper into a new list on the activity, builds a
 * ConsultantAdapter over it and sets it on the list view. On failure only a toast with the error
 * is shown.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.ConsultantAdapter;

import java.util.ArrayList;

final class HouseConsultantsCallback implements Callback {
    final HouseConsultantsActivity activity;

    HouseConsultantsCallback(HouseConsultantsActivity a) {
        super();
        this.activity = a;
    }

    public void onSucceed(Object value) {
        PropertyConsultantWrapper wrapper = (PropertyConsultantWrapper) value;
        // Each success replaces both the list and the adapter instead of updating the old ones.
        activity.consultants = new ArrayList<>();
        activity.consultants.addAll(wrapper.getResponse());

        activity.adapter = new ConsultantAdapter(activity, activity.consultants);
        activity.listView.setAdapter(activity.adapter);
    }

    public void onFail(String error) {
        UiUtils.showToast(activity, error);
    }
}
