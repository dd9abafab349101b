/*
 * Opens CompanyNewsActivtity for a news item's data source when clicked. It passes the current
 * activity's Typeid extra along.
 */
package com.selvono.android.social.ui.plugin.news;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.CompanyNewsActivtity;
import com.selvono.android.social.ui.entity.InformationEntity;

/*
 * 其他企业资讯
 */
final class CompanyNewsClickListener implements View.OnClickListener {
    CompanyNewsClickListener(Information2Activity activity, InformationEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, CompanyNewsActivtity.class);
        intent.putExtra("dataSource", entity.getDataSource());
        // If the launching intent had no Typeid, -1 is passed on.
        intent.putExtra("Typeid",
                activity.getIntent().getIntExtra("Typeid", -1));
        activity.startActivity(intent);
    }

    final Information2Activity activity;
    private final InformationEntity entity;
}
