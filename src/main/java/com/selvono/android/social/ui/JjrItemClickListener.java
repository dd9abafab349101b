/*
 * Item click handler for the list on the radar house detail screen. The tapped position indexes
 * the host's jjrList, and that entry opens EsfPropertyConsultantInfoActivity.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.EsfJJRListEntity;

final class JjrItemClickListener implements AdapterView.OnItemClickListener {
    final EsfRadarFindingHouseDetailActivity host;

    JjrItemClickListener(EsfRadarFindingHouseDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EsfJJRListEntity info = (EsfJJRListEntity) this.host.jjrList.get(position);
        EsfPropertyConsultantInfoActivity.open(this.host, info);
    }
}
