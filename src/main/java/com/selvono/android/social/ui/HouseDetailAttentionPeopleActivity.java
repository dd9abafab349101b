/*
 * Lists the people attached to one house, loaded from the message store. launch passes the house
 * id, the house name and an admin flag. onCreate builds a footer holding a spinner, an empty text
 * and a register button, then setupList binds an adapter over the users list and issues the first
 * load through listCallback. Reaching the last item fires the refresh listener, and unfollow
 * fetches the next page through unfollowCallback. Changes in the radio filter group go to their
 * own listener class, and reload simply repeats setupList.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.NearbyPersonAdapter;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailAttentionPeopleActivity extends MBaseActivity implements
        View.OnClickListener {
    private static String HOUSE_ID_KEY = "houseId";
    private static String HOUSE_NAME_KEY = "houseName";
    private View footerView;
    private PullToRefreshListView listView;
    private RadioGroup filterGroup;
    private Resources resources;
    NearbyPersonAdapter adapter;
    View loadingView;
    View emptyView;
    Button registerButton;

    int houseId = -1;
    private String houseName;
    /**
     * filterType is passed as -1 on the first load; houseId is also -1 when the extra is missing.
     */
    int filterType = -1;
    int filterState = -1;
    int pageStart = 0;
    int pageNumber = 1;
    /**
     * The same list instance is kept for the activity's lifetime; each setupList call wraps it in
     * a new adapter instead of replacing it.
     */
    List<UserDetail> users = new ArrayList<UserDetail>();
    boolean isLoading = false;
    boolean isRefreshing = false;
    private boolean isKfsAdmin;

    Callback<UserDetailList> listCallback = new HouseDetailAttentionPeopleLoadCallback(
            this);
    Callback<UserDetailList> unfollowCallback = new HouseDetailAttentionPeopleMoreCallback(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        houseId = getIntent().getIntExtra(HOUSE_ID_KEY, -1);
        houseName = getIntent().getStringExtra(HOUSE_NAME_KEY);
        isKfsAdmin = getIntent().getBooleanExtra("isKfsAdmin", false);
        initViews();
        resources = getResources();
        showTitleBar(false);
        setTexts(null, resources.getString(R.string.attention), null);
        footerView = getLayoutInflater().inflate(
                R.layout.listview_infinity_progressbar_4_fans, null);
        loadingView = footerView.findViewById(R.id.infinite_progressbar);
        emptyView = footerView.findViewById(R.id.empty_textview);

        registerButton = (Button) footerView.findViewById(R.id.register_button);
        // INVISIBLE rather than GONE hides the button but keeps its space in the footer.
        registerButton.setVisibility(View.INVISIBLE);
        registerButton.setOnClickListener(this);

        filterGroup = (RadioGroup) findViewById(R.id.checkedGroup);
        listView = (PullToRefreshListView) findViewById(android.R.id.list);
        ((ListView) listView.getRefreshableView()).addFooterView(footerView);
        // There is no pull gesture, so paging depends on the last-item listener.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnLastItemVisibleListener(new HouseDetailAttentionPeopleRefreshListener(this));
        setupList();
    }

    final void unfollow() {
        ModelManager.getInstance().getMessageStore().loadUserDetailsNextPage(this,
                unfollowCallback);
    }

    private void setupList() {
        adapter = new NearbyPersonAdapter(this, users, houseName);
        listView.setAdapter(adapter);
        // The adapter is set and the loading state shown before the request, so the spinner is up
        // while the request runs.
        showLoading();
        ModelManager.getInstance().getMessageStore()
                .loadUserDetails(activity, listCallback, houseId, filterType);
        // The filter listener is attached after the first request and attached again on every
        // reload.
        filterGroup
                .setOnCheckedChangeListener(new HouseDetailAttentionPeopleCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.register_button:
            // The admin flag is sent as the text "Y" or "N" rather than as a boolean.
            RegisterPropertyActivity.start(activity, houseId, houseName,
                    isKfsAdmin ? "Y" : "N");
            break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this,
                AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    protected final boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fans_attention_layout;
    }

    @Override
    public final void reload() {
        // Uses whatever houseId and filterType hold at the time of the call, and builds a new
        // adapter over the same users list.
        setupList();
    }

    public static void launch(Activity activity, int houseId,
            String houseName, boolean isKfsAdmin) {
        Intent intent = new Intent(activity,
                HouseDetailAttentionPeopleActivity.class);
        intent.putExtra(HOUSE_ID_KEY, houseId);
        intent.putExtra(HOUSE_NAME_KEY, houseName);
        intent.putExtra("isKfsAdmin", isKfsAdmin);
        activity.startActivity(intent);
        // The screen enters with PUSH_LEFT_ENTER, while onBackPressed leaves with PUSH_RIGHT.
        UIHelper.animSwitchActivity(activity,
                AnimDisplayMode.PUSH_LEFT_ENTER);
    }

    /**
     * Re-runs the base view checks (network state) for the load callbacks.
     */
    final void reinitViews() {
        initViews();
    }
}
