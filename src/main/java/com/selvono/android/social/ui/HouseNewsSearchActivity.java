/*
 * Searches news by keyword within the current city and shows the results in a pull-to-refresh
 * list. Beside it is a district list whose first entry is the no-limit string, followed by the
 * current city's district names. A search starts from a "keyword" intent extra, from the unlimited
 * button, or from the key, text, clear and list listeners, each of which receives this activity.
 * search fetches page 1 and loadMore fetches later pages, both through the photo store with the
 * current city id and the default page size. searching, hasMore and pageIndex carry state between
 * these calls and their callbacks.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.District;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HouseNewsSearchActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView backButton;

    private TextView titleView;

    EditText keywordInput;

    ImageButton clearButton;

    private int pageIndex;

    View unlimitedButton;

    ListView districtList;

    String keyword;

    DelayedFlag helper;

    private List<String> districtNames;

    PullToRefreshListView resultList;

    BaseAdapter resultAdapter;

    List results;

    boolean searching;

    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infor_search);
        helper = new DelayedFlag();

        // The footer is inflated with a null parent, so its layout params are applied only when it
        // is attached to a list.
        footerView = LayoutInflater.from(this).inflate(R.layout.listview_more_footer, null);
        loadMoreView = footerView.findViewById(R.id.layout_footer_loading);
        noMoreView = footerView.findViewById(R.id.layout_footer_message);

        keywordInput = (EditText) findViewById(R.id.et_keyword);
        clearButton = (ImageButton) findViewById(R.id.ib_clear);
        backButton = (TextView) findViewById(R.id.tv_back);
        unlimitedButton = findViewById(R.id.tv_unlimited);
        unlimitedButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.title_search_news);
        districtList = (ListView) findViewById(android.R.id.list);
        backButton.setOnClickListener(this);
        resultList = (PullToRefreshListView) findViewById(R.id.lv_result);
        resultList.setOnRefreshListener(new NewsSearchPullRefreshListener(this));
        resultList.setOnRetryListener(new NewsSearchRetryListener(this));
        resultList.setOnItemClickListener(new NewsSearchResultClickListener(this));
        keywordInput.setOnKeyListener(new NewsSearchKeyListener(this));
        clearButton.setOnClickListener(new NewsSearchClearListener(this));
        keywordInput.addTextChangedListener(new NewsSearchTextWatcher(this));
        // Index 0 of districtNames is the no-limit entry, so a district list position is one more
        // than that district's index in getDistricts().
        this.districtNames = new ArrayList<String>();
        String string = this.getApplicationContext().getResources()
                .getString(R.string.msg_no_limit_district);
        districtNames.add(string);
        // getCurrentCity() is read once here, so a later change of city does not update this list.
        for (District item : ModelManager.getInstance().getMessageStore().getCurrentCity()
                .getDistricts()) {
            districtNames.add(item.getName());
        }
        districtList.setAdapter(new StringListAdapter(this, districtNames));
        districtList.setOnItemClickListener(new NewsSearchItemClickListener(this));
        if (getIntent().hasExtra("keyword")) {
            // The keyword is trimmed before it is shown and searched; for example, "  abc "
            // becomes "abc".
            keyword = getIntent().getStringExtra("keyword").trim();
            keywordInput.setText(keyword);
            search();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_unlimited:
                // The unlimited button searches with the literal keyword "不限", not an empty one,
                // and leaves the input field's text unchanged.
                keyword = "不限";
                search();
                break;
        }
    }

    View footerView;

    View loadMoreView;

    View noMoreView;

    /**
     * pageIndex is pre-incremented, so after search sets it to 1 the first call requests page 2.
     * The request is sent only when the hasMore check passes.
     */
    protected final void loadMore() {
        if (!hasMore) {
            ModelManager.getInstance().getPhotoStore()
                    .searchInformation(this,
                            new NewsSearchResultCallback(this),
                            ModelManager.getInstance().getMessageStore()
                                    .getCurrentCity().getId(), ++pageIndex,
                            UIHelper.defaultPageSize(), keyword);
        }
    }

    protected final void search() {
        // The searching flag blocks overlapping searches and stays true until reset. pageIndex
        // goes back to 1 so that each new search starts from the first page.
        if (!searching) {
            searching = true;
            pageIndex = 1;
            ModelManager.getInstance().getPhotoStore()
                    .searchInformation(this, new NewsSearchLoadCallback(this),
                            ModelManager.getInstance().getMessageStore().getCurrentCity()
                                    .getId(), pageIndex,
                            UIHelper.defaultPageSize(), keyword);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HouseNewsSearchActivity.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }

}
