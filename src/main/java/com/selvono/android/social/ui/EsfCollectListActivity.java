/*
 * Shows the saved collection entries in a list and lets the user narrow it by typing. onCreate
 * requests the list once through CollectListCallback, and pull-to-refresh is turned off, so no
 * gesture reloads it. Each edit of the search box filters collections by comment text into
 * matchedEntities and installs a new adapter. Tapping a row opens its detail screen, and any OK
 * result with data removes the entry at the returned position from collections.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.ui.adapter.CollectionListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LoadingState;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class EsfCollectListActivity extends BaseActivity implements TextWatcher,View.OnClickListener,AdapterView.OnItemClickListener {
    
    CollectionListAdapter adapter;
    
    View emptyView;
    
    TextView emptyTextView;
    
    TextView titleView;
    
    TextView backButton;
    
    TextView editButton;
    Resources resources;

    private Activity activity;
    
    ListView listView;
    
    PullToRefreshListView pullToRefreshListView;
    
    LoadingState loadingState = LoadingState.IS_LOADING;
    
    boolean searching = false;

    /**
     * Matches for the current search, rebuilt as a new list on each non-empty edit.
     */
    private List<CollectionListEntity> matchedEntities = new ArrayList<CollectionListEntity>();

    TextView footerText;

    View footerView;
    
    ClearableEditText searchEdit;

    List<CollectionListEntity> collectedItems = new ArrayList<CollectionListEntity>();

    /**
     * Only the back header is handled. The edit button and the empty view also use this listener,
     * but their clicks do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.header_back:
            onBackPressed();
            break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item at click position p is the shown list's entry p - 1 (the search's matches while
        // searching). For example, position 1 opens the first entry. onActivityResult uses the same offset.
        CollectionListEntity collection = (CollectionListEntity) adapter.getItem(position - 1);
        EsfRealDetailActivity.startWithCityAndTag(this, collection.getFavoriteId(),collection.getCityId(), 0);
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }
    
    /**
     * Each non-empty edit filters from the full collections, not from the previous matches, so
     * deleting characters widens the result again. Matching is a case-sensitive String.contains
     * test on getComment(): "park" matches "near park" but not "Park view". An empty box brings
     * back the full list with a fresh adapter.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            matchedEntities = new ArrayList<CollectionListEntity>();
            // collections is null until it is assigned, so early typing finds no matches.
            if (collections != null && collections.size() > 0) {
                for (int i = 0; i < collections.size(); i++) {
                    CollectionListEntity entity = collections.get(i);
                    if (entity.getComment().contains(s.toString())) {
                        matchedEntities.add(entity);
                    }
                }
            }
            
            if (matchedEntities.size() > 0) {
                adapter = new CollectionListAdapter(this, matchedEntities);
                pullToRefreshListView.setAdapter(adapter);
                emptyView.setVisibility(View.GONE);
            }

        } else {

            adapter = new CollectionListAdapter(this, collections);
            pullToRefreshListView.setAdapter(adapter);
            emptyView.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esf_collect_list_layout);
        activity = this;
        resources = getResources();
        titleView = (TextView) findViewById(R.id.header_title);
        titleView.setText("收藏");
        
        backButton = (TextView) findViewById(R.id.header_back);
        
        emptyView = findViewById(R.id.ll_group_loading_empty);
        emptyTextView = (TextView) findViewById(R.id.tv_loading_empty);
        footerView = getLayoutInflater().inflate(R.layout.group_list_load_progress, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_group_list_progress);
        
        editButton = (TextView) findViewById(R.id.header_button);
        editButton.setText("编辑");
        // The edit button is hidden and does nothing in onClick.
        editButton.setVisibility(View.INVISIBLE);
        
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        
        searchEdit = (ClearableEditText) findViewById(R.id.list_search_top_keyword_edit);
        searchEdit.getEditText().addTextChangedListener(this);
         
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.group_listview);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The list shows this view by itself whenever its adapter is empty.
        pullToRefreshListView.setEmptyView(emptyView);
        listView = (ListView) pullToRefreshListView.getRefreshableView();
        pullToRefreshListView.setOnItemClickListener(this);
        
        ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
        // The only load request in this class; its answer arrives in CollectListCallback, which
        // holds this activity.
        ModelManager.getInstance().getPhotoStore().getCollectionList(activity,new CollectListCallback(this), 1, 1000, 3);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    /**
     * The body is empty and super is not called, so nothing is written to the bundle, including
     * the view state the framework normally saves.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
    }
    
    /**
     * Opened with a push-left animation; onBackPressed reverses it with push-right.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, EsfCollectListActivity.class));
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data removes an entry, whatever the request code. The position extra
        // is shifted by one as in onItemClick, so a position of 1 removes collections[0]. The
        // adapter is then refreshed, or, once the list is empty, the empty view is shown with its
        // message.
        if (resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1) - 1;
            collections.remove(position);
            if (collections.size() > 0) {
                adapter.notifyDataSetChanged();

            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyTextView.setText("暂无收藏！");
            }
        }
    }
    
    /**
     * The full list that searches filter. It stays null until assigned, which afterTextChanged
     * checks for.
     */
    List<CollectionListEntity> collections;
}
