/*
 * Fills SingleCriteriaActivity3's list with tag choices. On success it dismisses the progress
 * dialog and builds a new items list: a leading entry of id "0", then one entry per returned tag.
 * It then attaches a new CheckableListAdapter and registers the activity for item clicks. On
 * failure it only dismisses the dialog and toasts the message.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.HouseDetailTagTypeEntity;
import com.selvono.android.social.model.entity.HouseDetailTagTypeWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.CheckableListAdapter;
import com.selvono.android.social.ui.utils.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class SingleCriteria3TagTypeCallback implements Callback {

    final SingleCriteriaActivity3 activity;

    SingleCriteria3TagTypeCallback(
            final SingleCriteriaActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(final String message) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(),
                StringHelper.feedbackContent(message), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onSucceed(final Object result) {
        final HouseDetailTagTypeWrapper wrapper = (HouseDetailTagTypeWrapper) result;
        activity.progressDialog.dismiss();
        // Replacing items outright discards any earlier selection flags, since the new maps carry
        // only name and id.
        activity.items = new ArrayList<HashMap<String, String>>();
        final List<HouseDetailTagTypeEntity> logintypes = wrapper
                .getResponse();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", "0");
        map.put("name", "\u4e0d\u9650");
        activity.items.add(map);
        for (HouseDetailTagTypeEntity login : logintypes) {
            map = new HashMap<String, String>();
            map.put("name", login.getTagName());
            // The tag id is written as a decimal string, so tag "B" with id 7 adds {name "B", id
            // "7"}; with no tags returned the list holds just the leading entry.
            map.put("id", new StringBuilder()
                    .append(login.getTagId()).toString());
            activity.items.add(map);
        }
        activity.adapter = new CheckableListAdapter(activity.getLayoutInflater(),
                activity.items);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(activity);
    }

}
