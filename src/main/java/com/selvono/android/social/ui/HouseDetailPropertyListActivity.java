/*
 * Lists the property consultants of one house detail in a ListView and forwards each card's action
 * to the message store. start() puts the HouseDetail in a static field before launching, and
 * onCreate then builds ConsultantCardAdapter from it, so start() must run first. Card actions come
 * back through onResult, which picks a callback by the relation code and passes the position, type
 * and code on to searchHouseCount.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.ConsultantCardAdapter;
import com.selvono.android.social.ui.adapter.OnResultListener;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class HouseDetailPropertyListActivity extends MBaseActivity implements
        OnResultListener {
    protected ConsultantCardAdapter adapter;

    private ListView listView;

    private Resources resources;

    /**
     * Static, so every instance shares it and it outlives this activity; start() writes it and
     * initAdapter() reads it.
     */
    static HouseDetail houseDetail;

    /**
     * Used for the "N" and "D" relation codes in onResult.
     */
    private Callback<Integer> noCallback = new ConsultantRemoveCallback(this);

    /**
     * Used only for the "Y" relation code.
     */
    private Callback<Integer> yesCallback = new ConsultantSelectCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resources = getResources();

        setTexts(null, resources.getString(R.string.house_detail_person),
                null);
        initViews();

        // Must be looked up before initAdapter(), which sets the adapter on this view.
        listView = (ListView) findViewById(R.id.pull_refresh_list);

        initAdapter();

    }

    final void initAdapter() {
        // Passes this activity as the OnResultListener, so card actions come back to onResult; the
        // admin flag and loupan name come from the same static houseDetail.
        adapter = new ConsultantCardAdapter(activity,
                houseDetail.getPropertyConsultants(), this,
                houseDetail.isIsKfsAdmin(), houseDetail.getLoupanName());
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    /**
     * Launches with request code -1; Android delivers no result for a negative request code, so
     * this works like startActivity.
     */
    public static void start(Activity where, HouseDetail houseDetail) {
        Intent inent = new Intent(where, HouseDetailPropertyListActivity.class);
        // Set before the launch so that onCreate in the new instance finds it.
        HouseDetailPropertyListActivity.houseDetail = houseDetail;
        where.startActivityForResult(inent, -1);
        UIHelper.animSwitchActivity(where, AnimDisplayMode.PUSH_LEFT_ENTER);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.loupan_detail_list;
    }

    @Override
    protected final boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public final void reload() {
        // Rebuilds the adapter from the current static houseDetail; nothing new is fetched.
        initAdapter();
    }

    @Override
    public final void onResult(int position, int type, String relation) {
        // Relation codes other than "N", "Y" and "D", including null, are ignored; "N" and "D"
        // both use noCallback.
        if ("N".equals(relation)) {
            ModelManager
                    .getInstance()
                    .getMessageStore()
                    .searchHouseCount(activity, position, type, relation,
                            noCallback);
        } else if ("Y".equals(relation)) {
            ModelManager
                    .getInstance()
                    .getMessageStore()
                    .searchHouseCount(activity, position, type, relation,
                            yesCallback);
        } else if ("D".equals(relation)) {
            ModelManager
                    .getInstance()
                    .getMessageStore()
                    .searchHouseCount(activity, position, type, relation,
                            noCallback);
        }
    }
}
