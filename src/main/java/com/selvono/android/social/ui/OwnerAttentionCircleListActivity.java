/*
 * Shows the owner circles the user follows, in a pull-to-refresh list. Pull mode is disabled, and
 * the refresh, load-more and item-click listeners are separate objects that each hold this
 * activity. refreshList fetches the list when none is held, or otherwise rebuilds the footer and
 * adapter from the held list. reload() runs refreshList again, and requestCircles fetches
 * recommendations only when the login helper lets it proceed.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.plugin.circle.CircleHouseAdapter;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.List;

public class OwnerAttentionCircleListActivity extends MBaseActivity {

    PullToRefreshListView pullList;
    CircleHouseAdapter circleAdapter;
    List<CircleHouseEntity> houses;
    /**
     * Starts true. It decides which footer layout refreshList applies.
     */
    boolean hasMore = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTexts(null, "关注的业主圈", null);
        this.initViews();
        this.pullList = (PullToRefreshListView)findViewById(R.id.attention_circle_list);
        // The mode is set to DISABLED immediately after the view is found and before any listeners
        // are attached.
        this.pullList.setMode(PullToRefreshBase.Mode.DISABLED);
        this.pullList.setOnRefreshListener(new OwnerAttentionRefreshListener(this));
        this.pullList.setOnLoadMoreListener(new OwnerAttentionLoadMoreListener(this));
        this.pullList.setOnItemClickListener(new OwnerAttentionItemClickListener(this));
        this.refreshList();
    }
   
    private void refreshList() {
        // With no circles held, this triggers a fetch instead of building an adapter.
        if (this.houses == null) {
            this.requestCircles();
        } else {
            // popupView, popupHeaderView and popupFooterView are inherited fields. The footer is
            // removed before it is added so that it never appears twice. When hasMore is true, the
            // header part is hidden and the footer part is shown.
            if (hasMore) {
                ListView lv = this.pullList.getRefreshableView();
                lv.removeFooterView(popupView);
                popupHeaderView.setVisibility(View.GONE);
                popupFooterView.setVisibility(View.VISIBLE);
                lv.addFooterView(popupView);
            } else {
                ListView lv = this.pullList.getRefreshableView();
                lv.removeFooterView(popupView);
                lv.addFooterView(popupView);
            }
            // new Adapter
            circleAdapter = new CircleHouseAdapter(activity, houses);
            // A new adapter is built over the held list on every refresh.
            this.pullList.setAdapter(circleAdapter);
        }
    }
    
    final void requestCircles() {
        // The fetch proceeds only when the helper returns false. showLoading runs before the
        // request, so the loading state is visible while the request is pending.
        if (!UiUtils.redirectIfNotLoggedIn(this.activity)) {
            this.showLoading();
            ModelManager.getInstance().getGroupStore()
                    .getHouseRecommendations(this.activity, new OwnerAttentionLoadCallback(this));
        }
    }
    
    static void reset(){
        
    }
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_attention_circle_list;
    }

    @Override
    protected final boolean isLoadingEnabled() {
        return false;
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
        default:
            break;
        }
    }
    @Override
    public final void reload() {
       this.refreshList();
    }
    public static void start(Activity context){
        Intent intent = new Intent(context,OwnerAttentionCircleListActivity.class);
        context.startActivity(intent);
        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
    }
}
