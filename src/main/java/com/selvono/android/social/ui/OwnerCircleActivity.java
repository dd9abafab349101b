/*
 * Shows the owner-circle hub: a header with a title and an add button, and a list whose header row
 * holds hot and normal circle name slots. onCreate builds the header row and attaches it with an
 * empty adapter. It then starts the recommendation fetch, only for a logged-in user, and the
 * circle list fetch, each handled by a callback that holds this activity. Header buttons and the
 * more button go to a shared click listener. The name slots go to onClick, which opens the circle
 * at the slot's index in hotHouses or normalHouses.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.plugin.circle.CircleDetailActivity;
import com.selvono.android.social.ui.plugin.circle.CircleHouseAdapter;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class OwnerCircleActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TextView backButton;
    private TextView addButton;
    private TextView titleView;

    /**
     * Starts as an empty LinkedList when onCreate runs.
     */
    LinkedList<CircleHouseEntity> houseList;

    private CircleHouseAdapter circleAdapter;
    private ListView circleList;
    private View headerView;
    LinearLayout hotLayout;
    /**
     * Created during field initialization with this activity. It handles the back, add and more
     * buttons.
     */
    View.OnClickListener clickListener = new OwnerCircleClickListener(this);
    private View moreButton;
    /**
     * Used by onClick by index. Each list must hold at least as many entries as the highest slot
     * that can be tapped.
     */
    List<CircleHouseEntity> hotHouses;
    List<CircleHouseEntity> normalHouses;
    /**
     * Assigned this activity in onCreate and passed to CircleDetailActivity.launch.
     */
    protected Activity hostActivity;
    List<TextView> hotTextViews = new ArrayList<TextView>();
    List<TextView> normalTextViews = new ArrayList<TextView>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        setContentView(R.layout.activity_ownercircle_list);
        backButton = (TextView) findViewById(R.id.btn_header_left);
        addButton = (TextView) findViewById(R.id.btn_header_right);
        titleView = (TextView) findViewById(R.id.header_title);
        circleList = (ListView) findViewById(android.R.id.list);

        titleView.setText("业主圈");
        addButton.setText("添加");
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        circleList.setOnItemClickListener(new OwnerCircleItemClickListener(this));
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(this.getApplicationContext());
        this.headerView = inflater.inflate(R.layout.include_hot_circle, null);
        this.hotLayout = (LinearLayout) this.headerView.findViewById(R.id.hot_circles);
        this.moreButton = this.headerView.findViewById(R.id.owner_circle_user_list_view);

        // Slots are added in row order: the hot list gets the first four slots, and the normal
        // list gets the second four.
        this.hotTextViews.add((TextView) findViewById(R.id.circle_name11));
        this.hotTextViews.add((TextView) findViewById(R.id.circle_name21));
        this.hotTextViews.add((TextView) findViewById(R.id.circle_name31));
        this.hotTextViews.add((TextView) findViewById(R.id.circle_name41));

        this.normalTextViews.add((TextView) findViewById(R.id.circle_name12));
        this.normalTextViews.add((TextView) findViewById(R.id.circle_name22));
        this.normalTextViews.add((TextView) findViewById(R.id.circle_name32));
        this.normalTextViews.add((TextView) findViewById(R.id.circle_name42));

        // The hot section and its four slots start hidden.
        this.hotLayout.setVisibility(View.GONE);
        // The loop assumes exactly four slots in each list. A different count would give an
        // IndexOutOfBoundsException or leave slots unwired.
        for (int i = 0; i < 4; i++) {
            this.hotTextViews.get(i).setVisibility(View.GONE);
            this.hotTextViews.get(i).setOnClickListener(this);
            this.normalTextViews.get(i).setOnClickListener(this);
        }

        // The header is added before setAdapter is called.
        circleList.addHeaderView(this.headerView);
        // The adapter starts with a null list.
        circleAdapter = new CircleHouseAdapter(this, null);
        circleList.setAdapter(circleAdapter);
        moreButton.setOnClickListener(clickListener);
        houseList = new LinkedList<CircleHouseEntity>();

        // Recommendations are fetched only for a logged-in user, while the circle list is always
        // fetched. The two requests run independently, so their callbacks may arrive in either
        // order.
        if (UiUtils.isLoggedIn()) {
            ModelManager.getInstance().getGroupStore()
                    .getHouseRecommendations(this, new OwnerCircleTopLoadCallback(this));
        }
        ModelManager.getInstance().getGroupStore()
                .getCircleHouses(this, new OwnerCircleListLoadCallback(this));
    }

    @Override
    public void onBackPressed() {
        // The base class handles the back press first, then the push-right transition runs.
        super.onBackPressed();
        UIHelper.animSwitchActivity(OwnerCircleActivity.this, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    public void onClick(View v) {
        // Each slot opens the circle whose name it shows (slot 1 of a row is entry 0).
        switch(v.getId()){
        case R.id.circle_name11:
           CircleDetailActivity.launch(this.hostActivity, this.hotHouses.get(0));
            break;
        case R.id.circle_name21:
            CircleDetailActivity.launch(this.hostActivity, this.hotHouses.get(1));
            break;
        case R.id.circle_name31:
            CircleDetailActivity.launch(this.hostActivity, this.hotHouses.get(2));
            break;
        case R.id.circle_name12:
            CircleDetailActivity.launch(this.hostActivity, this.normalHouses.get(0));
            break;
        case R.id.circle_name22:
            CircleDetailActivity.launch(this.hostActivity, this.normalHouses.get(1));
            break;
        case R.id.circle_name32:
            CircleDetailActivity.launch(this.hostActivity, this.normalHouses.get(2));
            break;
        case R.id.circle_name42:
            CircleDetailActivity.launch(this.hostActivity, this.normalHouses.get(3));
            break;
        }
    }
}
