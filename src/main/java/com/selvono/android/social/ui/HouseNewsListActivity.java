/*
 * Lists news items in a pull-to-refresh list, fetched page by page from the photo store with the
 * fixed value "1" and a page number. initList either starts the first fetch, when newsList is
 * still null, or rebuilds the adapter from newsList. loadFirstPage and loadNextPage send requests
 * whose callbacks receive this activity. The loading flag, firstLoad and currentPage are shared
 * between these methods and their callbacks. The search button opens HouseNewsSearchActivity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.NewsListAdapter;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshAdapterViewBase;

import java.util.List;

public class HouseNewsListActivity extends MBaseActivity{
    
    ImageButton searchButton;
    
    View footerView;
    View loadMoreView;
    View noMoreView;
    
    @Override
    protected final int getLayoutId() {
        return R.layout.lisenter_infor_layout;
    }
    
    @Override
    protected final boolean isLoadingEnabled() {
        return false;
    }
    
    @Override
    public final void reload() {
        // reload runs initList again, which sends a request only while newsList is still null.
        initList();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setContentBackground(R.drawable.tab_menu_bg_selector);
        //设置标题
        setTexts(null, getResources().getString(R.string.infor_name), null);
        
        searchButton = (ImageButton)findViewById(R.id.layout_bar);
        searchButton.setOnClickListener(this);
        // The footer is inflated once and reused; initList removes it before adding it, so it is
        // never attached to the list twice.
        footerView = LayoutInflater.from(activity).inflate(R.layout.listview_more_footer, null);
        loadMoreView = footerView.findViewById(R.id.layout_footer_loading);
        noMoreView = footerView.findViewById(R.id.layout_footer_message);
        listView = (PullToRefreshAdapterViewBase<ListView>) findViewById(R.id.listinfor_list);
        listView.setOnRefreshListener(new NewsListPullRefreshListener(this));
        listView.setOnRetryListener(new NewsListRetryListener(this));
        listView.setOnItemClickListener(new NewsListItemClickListener(this));
        initList();
    }
    
    private DisplayImageOptions displayOptions;
    
    boolean loading;
    
    NewsListAdapter newsAdapter;
    
    PullToRefreshAdapterViewBase<ListView> listView;
    
    int typeId = 2;
    private int currentPage;
    
    List<InformationEntity> newsList;
    
    boolean firstLoad = true;
    
    private void initList() {
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, which halves bitmap memory.
        // The options are rebuilt on every initList call.
        displayOptions = new DisplayImageOptions.Builder()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .imageScaleType(ImageScaleType.EXACTLY)
        .cacheOnDisc(true)
        .build();
        if (newsList == null) {
            showLoading();
            listView.setAdapter(newsAdapter);
            loadFirstPage();
        } else {
            // When a list already exists and firstLoad is still true, the footer switches to the
            // no-more message. Otherwise it is simply reattached and keeps whichever child view
            // was visible.
            if (firstLoad) {
                ListView listview = this.listView.getRefreshableView();
                listview.removeFooterView(footerView);
                loadMoreView.setVisibility(View.GONE);
                noMoreView.setVisibility(View.VISIBLE);
                listview.addFooterView(footerView);
            } else {
                ListView listview = this.listView.getRefreshableView();
                listview.removeFooterView(footerView);
                listview.addFooterView(footerView);
            }
            // A new adapter is built over newsList on every call, so the list shows newsList's
            // current contents.
            newsAdapter = new NewsListAdapter(activity, newsList, true);
            listView.setAdapter(newsAdapter);
        }
    }
    
    final void loadFirstPage() {
        // The loading flag blocks a second first-page request; it stays true until something
        // resets it, and calls made before then are ignored.
        if (!loading) {
            loading = true;
            // Page numbering starts at 1.
            currentPage = 1;
            ModelManager.getInstance().getPhotoStore()
            .getInformationByCity(activity, new NewsListLoadCallback(this), "1", currentPage);
        }
    }
    
    final void loadNextPage() {
        // Because of the pre-increment, the first call after page 1 requests page 2 and leaves
        // currentPage at 2. Each call advances the page whether or not its request succeeds.
        if (!firstLoad) {
            ModelManager.getInstance().getPhotoStore()
            .getInformationByCity(activity, new NewsListMoreCallback(this), "1", ++currentPage);
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bar:
                HouseNewsSearchActivity.start(activity);
                break;
        }
    }
    
    
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HouseNewsListActivity.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }
}
