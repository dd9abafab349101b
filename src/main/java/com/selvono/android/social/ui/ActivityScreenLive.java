/*
 * Shows a list of live screen news for the newsId passed in the intent. The base activity gets its
 * layout from getLayoutId and receives false from isLoadingEnabled. onCreate calls checkNetwork,
 * binds LiveNewsAdapter to the list and requests the news from the photo store, with results going
 * to listCallback. reload repeats the same request.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ScreenLiveNews;
import com.selvono.android.social.model.entity.ScreenLiveNewsWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.LiveNewsAdapter;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;

import java.util.List;

/**
 * 互动屏幕
 * 
 */
public class ActivityScreenLive extends MBaseFragmentActivity {
    private ListView                           listView;

    List<ScreenLiveNews>                       newsList;
    LiveNewsAdapter                            newsAdapter;

    private String                             newsId;

    private Callback<ScreenLiveNewsWrapper>    listCallback    = new ActivityScreenLiveCallback(
                                                                       this);
    private Callback<ScreenLiveNewsWrapper>    refreshCallback = new LiveNewsCallback(
                                                                       this);

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_screen_live;
    }

    @Override
    protected final boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkNetwork();
        // newsId is read once here, and every loadNews call, including reloads, sends this same
        // id.
        newsId = getIntent().getStringExtra("newsId");
        listView = (ListView) findViewById(R.id.live_news_list);

        newsAdapter = new LiveNewsAdapter(activity, newsList);
        listView.setAdapter(newsAdapter);
        loadNews();
    }

    private void loadNews() {
        // showLoading runs before each request, for both the first load and every reload.
        showLoading();
        ModelManager.getInstance().getPhotoStore().loadScreenLiveNews(activity, listCallback, newsId);
    }

    @Override
    public final void reload() {
        loadNews();
    }

    @Override
    public void onClick(View arg0) {
        
    }
}
