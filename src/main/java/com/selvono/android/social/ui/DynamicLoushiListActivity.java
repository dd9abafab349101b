/*
 * Shows a paged list of DynamicKuaiDiDaoGou items that grows when the user pulls up from the
 * bottom. onCreate takes a timestamp from the current time, sets the pull-to-refresh list to pull
 * from the end only with its labels, and creates the adapter and the comment input bar. It then
 * calls reload, which asks the group store for the page at pageIndex and timestamp;
 * DynamicLoushiListLoadCallback receives each page, and DynamicLoushiListLoadMoreListener handles
 * pulls. Item actions go to DynamicLoushiListItemListener, and the action sheet built by
 * showOperateMenu sends its choices to DynamicLoushiListActionListener.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.ui.adapter.DynamicKuaiDiDaoGouAdapter;
import com.selvono.android.social.ui.adapter.ItemActionListener;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.SelectionListener;
import com.selvono.android.social.ui.widget.TextSetter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DynamicLoushiListActivity extends MBaseFragmentActivity
        implements SelectionListener {
    FrameLayout container;
    /**
     * Set once in onCreate and sent with every reload.
     */
    String timestamp;
    /**
     * Starts at 0, the int default, for the first request.
     */
    int pageIndex;
    LayoutInflater inflater;
    View footerView;
    CommentInputBar<MutualCommentEntity> listHelper;
    DynamicKuaiDiDaoGouAdapter adapter;
    List<DynamicKuaiDiDaoGou> dynamicList;
    /**
     * Post the action sheet is built for. It must be set before showOperateMenu runs, which reads
     * its admin flag.
     */
    DynamicKuaiDiDaoGou selectedDynamic;
    private TextView titleView;
    PullToRefreshListView listView;
    int sortMode = 0, pageNumber = 1;
    ItemActionListener operateListener = new DynamicLoushiListItemListener(this);
    private Callback<CommentNewestBackWrapper> loadCallback = new DynamicLoushiListCommentCallback(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        checkNetwork();
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // The current time is formatted, passed through UIHelper.getTime, cast to int and stored
        // as text.
        timestamp = (int) UIHelper.getTime(simpleDateFormat.format(date))
                + "";

        container = (FrameLayout) findViewById(R.id.container);
        footerView = inflater.inflate(R.layout.view_comment_footer, null);
        listView = (PullToRefreshListView) findViewById(android.R.id.list);
        titleView = (TextView)findViewById(R.id.title);
        titleView.setText("楼市快递");
        // Only a pull from the end of the list triggers the refresh listener,
        // DynamicLoushiListLoadMoreListener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setLastUpdatedLabel(("最近更新" + "　" + DateUtils.now()));
        TextSetter setter = listView.getLoadingLayoutProxy();
        setter.setPullLabel("上拉显示下10条");
        setter.setRefreshingLabel("正在载入...");
        setter.setReleaseLabel("释放显示下10条");
        listView.setOnRefreshListener(new DynamicLoushiListLoadMoreListener(this));
        adapter = new DynamicKuaiDiDaoGouAdapter(this.activity, dynamicList, operateListener);
        listView.setAdapter(adapter);
        if (dynamicList == null) {
            dynamicList = new ArrayList<DynamicKuaiDiDaoGou>();
        } else {
            dynamicList.clear();
        }
        showLoading();
        // The input bar is placed over the container, and posted comments report back through
        // loadCallback.
        listHelper = CommentFactory.getInstance().createNewestCommentList(findViewById(R.id.container), activity, ModelManager.getInstance().getMessageStore(), loadCallback);                
        // Requests the first page right away, using the initial pageIndex and timestamp.
        reload();
    }
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_dynamic_loushi_list;
    }

    @Override
    protected final boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public final void reload() {
        // Loads the page after pageIndex and timestamp: the first page on creation, the next one
        // after a pull-up.
        ModelManager.getInstance().getGroupStore().getKuaiDiDaoGou(activity,
                new DynamicLoushiListLoadCallback(this), pageIndex, timestamp);
    }

    /**
     * Builds the sheet only when none is registered under the tag "operate". The first item is
     * always included; the second and third are added only when selectedDynamic reports admin.
     */
    protected final void showOperateMenu() {
        ContactActionSheet sheet = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("operate");
        if (sheet == null) {
            List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> firstItem = new HashMap<String, String>();
            firstItem.put("id", "0");
            firstItem.put("name", getResources().getString(R.string.collect));
            HashMap<String, String> deleteItem = new HashMap<String, String>();
            deleteItem.put("id", "1");
            deleteItem.put("name", getResources().getString(R.string.fav));
            HashMap<String, String> thirdItem = new HashMap<String, String>();
            thirdItem.put("id", "2");
            thirdItem.put("name", getResources().getString(R.string.edit));
            items.add(firstItem);
            if (selectedDynamic.isIsAdmin()) {
                items.add(deleteItem);
            }
            if (selectedDynamic.isIsAdmin()) {
                items.add(thirdItem);
            }
            sheet = ContactActionSheet.newInstance(activity, items, new DynamicLoushiListActionListener(this));
        }
        // Running pending transactions first makes isAdded reflect a show still in flight, so the
        // sheet is not added twice.
        getSupportFragmentManager().executePendingTransactions();
        if (!sheet.isAdded()) {
            sheet.show(getSupportFragmentManager(), "operate");
        }
    }

    @Override
    public final void onSelected(int selectedIndex) {
    	
    }

    /**
     * Opens the list with no extras and plays the push-left-enter transition.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DynamicLoushiListActivity.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
    }
}
