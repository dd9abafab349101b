/*
 * Fills the guidance screen with grouped house lists. The loaded value is a Map from section name
 * to a list of houses. For each entry, a section view is inflated with the key as its title and a
 * ListView backed by a HouseAdapter over that list. The view is added to listLayout, the houses
 * are appended to activity.houses, and the list view is resized. The shared progress dialog is
 * dismissed on success and on failure.
 */
package com.selvono.android.social.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.HouseAdapter;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GuidanceLoadCallback implements Callback {
    final GuidanceActivity activity;

    GuidanceLoadCallback(GuidanceActivity a) {
        this.activity = a;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSucceed(Object value) {
        Map hlistMap = (Map) value;

        // A null map adds no sections but still reaches the dialog dismissal below.
        if (hlistMap != null) {
            // Sections are added in the map's own iteration order.
            for (Map.Entry entry : (Set<Map.Entry>) hlistMap
                    .entrySet()) {

                View houseView = LayoutInflater.from(
                        activity.getApplicationContext()).inflate(
                        R.layout.activity_guidance_houselist, null);

                // 分区名称控件
                TextView nameText = (TextView) houseView
                        .findViewById(R.id.activity_guidance_hlist_item_text);
                // 设置分区名称
                nameText.setText(entry.getKey().toString());

                // 分区明细
                ListView listView = (ListView) houseView
                        .findViewById(R.id.activity_guidance_hlist_listview);
                HouseAdapter adapter = new HouseAdapter(
                        (List) hlistMap.get(entry.getKey()),
                        activity.getApplicationContext());
                listView.setAdapter(adapter);

                // 添加进布局
                activity.listLayout.addView(houseView);
                // The list is fetched from the map again by its key, which gives the same list the
                // adapter above received.
                activity.houses.addAll((Collection) hlistMap.get(entry.getKey()));
                // The height is set after the adapter is attached to this ListView.
                GuidanceActivity.setListViewHeight(listView);
            }
        }
        GuidanceActivity.progressDialog.dismiss();
    }

    @Override
    public void onFail(String error) {
        GuidanceActivity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "数据获取失败",
                Toast.LENGTH_LONG).show();
    }
}
