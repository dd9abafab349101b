/*
 * Shows a pull-to-refresh list of news items with a footer that reports whether more pages remain.
 * onCreate builds the footer, hands refresh, load-more and item-click handling to separate
 * listener objects that each hold this activity, then calls refreshList. refreshList either starts
 * the first fetch, when no news is held, or rebuilds the footer and adapter from the held list.
 * reload() calls refreshList again. The loading and noMoreData flags gate the two fetch methods.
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
import com.selvono.android.social.ui.plugin.news.NewsListAdapter2;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshAdapterViewBase;

import java.util.List;

public class NewsPushListActivity extends MBaseActivity {

    /**
     * Fields left package-private can be read and set by the listener and callback classes in this
     * package that receive the activity.
     */
    PullToRefreshAdapterViewBase<ListView> pullList;
    NewsListAdapter2 adapter;
    View footerView;
    View footerProgress;
    View footerEmpty;
    int typeId = 2;

    private ImageButton rightButton;
    /**
     * Starts true, so loadMoreNews issues no request until something sets it to false.
     */
    boolean noMoreData = true;
    /**
     * Set when a top-news request starts. requestNews refuses to start another while this is true.
     */
    boolean loading;
    /**
     * Reset to 1 by every requestNews call. loadMoreNews does not change it.
     */
    private int pageIndex;
    List<InformationEntity> news;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTexts(null, "要闻推送", null);

        rightButton = (ImageButton) findViewById(R.id.base_head_btn_right);
        rightButton.setVisibility(View.GONE);

        // Inflated with no parent, so it stays detached until refreshList adds it as a list
        // footer.
        footerView = LayoutInflater.from(activity).inflate(R.layout.include_pulllist_footer, null);
        footerProgress = footerView.findViewById(R.id.list_foot_more);
        footerEmpty = footerView.findViewById(R.id.list_foot_over);
        this.pullList = (PullToRefreshAdapterViewBase<ListView>)findViewById(R.id.lv_listView);
        this.pullList.setOnRefreshListener(new NewsPushRefreshListener(this));
        this.pullList.setOnLoadMoreListener(new NewsPushLoadMoreListener(this));
        this.pullList.setOnItemClickListener(new NewsPushItemClickListener(this));
        this.refreshList();
    }
    private DisplayImageOptions imageOptions;
    private void refreshList() {
        // RGB_565 stores two bytes per pixel instead of the four used by ARGB_8888. EXACTLY scales
        // images to the target size, and decoded images are cached on disk.
        this.imageOptions = new DisplayImageOptions.Builder()
        .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
        .cacheOnDisc(true)
        .build();
        // On the first pass no news is held. The adapter field is attached as it stands, and page
        // one is fetched.
        if (this.news == null) {
            this.pullList.setAdapter(adapter);
            this.requestNews();
        } else {
            // The footer is removed before it is added, so repeated refreshes never stack copies
            // of it. With no more data, the progress part is hidden and the end marker is shown.
            if (this.noMoreData) {
                ListView lv = this.pullList.getRefreshableView();
                lv.removeFooterView(footerView);
                this.footerProgress.setVisibility(View.GONE);
                this.footerEmpty.setVisibility(View.VISIBLE);
                lv.addFooterView(footerView);
            } else {
                // When more data remains, the footer is re-added with whatever visibility its two
                // parts already had.
                ListView lv = this.pullList.getRefreshableView();
                lv.removeFooterView(footerView);
                lv.addFooterView(footerView);
            }
            // new Adapter
            adapter = new NewsListAdapter2(activity, this.news);
            // A new adapter is built on every refresh over the same news list, so any scroll state
            // tied to the old adapter is dropped.
            this.pullList.setAdapter(adapter);
        }
    }

    final void requestNews() {
        // only one request at a time
        if (!loading) {
            // The flag is not cleared in this method. Until it returns to false, every later call
            // is ignored.
            loading = true;
            pageIndex = 1;
            ModelManager.getInstance().getPhotoStore()
                    .getInformationTop(activity, new NewsPushRefreshCallback(this));
        }
    }

    final void loadMoreNews() {
        // This method has no loading guard. Two quick calls while noMoreData is false issue two
        // latest-news requests.
        if (!noMoreData) {

            ModelManager.getInstance().getPhotoStore()
                    .getInformationLatest(activity, new NewsPushLoadMoreCallback(this));
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_paged_ptr_listview_style;
    }

    @Override
    protected final boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public final void reload() {
        this.refreshList();
    }

    /**
     * Opens the screen from the given activity and applies the push-left transition after
     * startActivity.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, NewsPushListActivity.class);
        context.startActivity(intent);
        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
    }
    @Override
    public void onClick(View v) {
        
    }
}
