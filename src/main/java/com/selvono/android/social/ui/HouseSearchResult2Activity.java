/*
 * Runs a house search whose criteria come from SearchCriteriaActivity, which onCreate opens at
 * once under request code 10032. A successful result either passes its intent straight back to
 * this screen's caller (flags 1000), or stores the criteria, shows a progress dialog, calls
 * searchHouses with the refresh callback and refreshes the criteria summary. The list, adapter,
 * dialog, footer views and flags are package-private so the callback and scroll-listener classes
 * built with this activity can reach them. Tapping a row returns that House to the caller, and
 * cancelling before any search has started closes the screen.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.ui.adapter.HouseListAdapter3;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.List;

public class HouseSearchResult2Activity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    
    private TextView titleText;
    private TextView backButton;
    private PullToRefreshListView listView;
    
    HouseListAdapter3 listAdapter;
    /**
     * Null when the adapter is built in onCreate. onItemClick indexes it with the row's tag, so it
     * has to match the rows the adapter shows.
     */
    List<House> houses;
    HouseApi houseService;
    
    /**
     * Package-private state for the helper classes; showNoMoreData sets resultsShown.
     */
    boolean resultsShown;
    boolean dataLoaded;
    
    /**
     * Criteria from the last accepted result. Absent int extras become 0 and absent string extras
     * become null.
     */
    private int districtId;
    private String houseName;
    private int minPrice;
    private int maxPrice;
    private int status;
    private int order;
    private String houseType;
    private String trait;
    
    private Resources resources;
    private TextView criteriaText;
    private View footerView;
    View loadMoreView;
    View emptyView;
    ProgressDialog progressDialog;
    /**
     * True until a result with data starts a search; while it is true, cancelling the criteria
     * screen finishes this activity.
     */
    private boolean finishOnCancel;
    
    private Callback<HouseWrapper> districtSearchCallback = new HouseSearchResult2RefreshCallback(this);
    Callback<HouseWrapper> priceSearchCallback = new HouseSearchResult2LoadMoreCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.houseproject_open_list);

        resources = getResources();
        
        // Inflated without a parent. It holds both the load-more and empty layouts and is added
        // below as the list footer.
        footerView = this.getLayoutInflater().inflate(R.layout.footer_loading, null);
        loadMoreView = footerView.findViewById(R.id.load_more_layout);
        emptyView = footerView.findViewById(R.id.empty_layout);
        titleText = (TextView) this.findViewById(R.id.titleText);
        titleText.setText(resources.getString(R.string.search_house_hint));
        backButton = (TextView) this.findViewById(R.id.cityChoose);
        listView = (PullToRefreshListView) this.findViewById(android.R.id.list);
        
        backButton.setOnClickListener(this);
        houseService = ModelManager.getInstance().getMessageStore();
        
        criteriaText = (TextView)findViewById(R.id.search_criteria_txt);
        criteriaText.setOnClickListener(this);
        
        // Must run after criteria text view and resources are set, since it uses both.
        updateCriteriaText();
        
        ListView lv =  (ListView) listView.getRefreshableView();
        // The footer is added before setAdapter, the order that older ListView versions require
        // for footers.
        lv.addFooterView(footerView);
        // Pull-to-refresh is off, so further pages are requested only through the
        // last-item-visible listener.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnLastItemVisibleListener(new HouseSearchResult2ScrollListener(this));
        listView.setOnItemClickListener(this);
        this.finishOnCancel = true;
        
        listAdapter = new HouseListAdapter3(this, houses);
        listView.setAdapter(listAdapter);
        
        // The criteria screen opens straight away with isFrist and doSelected set, and its answer
        // arrives in onActivityResult under 10032.
        Intent intent = new Intent(this, SearchCriteriaActivity.class);
        intent.putExtra("isFrist", true);
        intent.putExtra("doSelected", true);
        startActivityForResult(intent, 10032);
    }
    
    /**
     * Builds the summary from the four texts held by the SearchCriteriaHelper singleton; each must
     * be non-null, since equals is called on it. A text equal to the not-limit string gets its
     * label prepended, so the line reads the price label plus not-limit rather than the bare word.
     */
    private void updateCriteriaText(){
        String searchDistict = SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT_TXT);
        String searchPrice = SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_TXT);
        String searchStatus = SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_STATUS_TXT);
        String searchOrder = SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_ORDER_TXT);
        
        String txtNotLimit = resources.getString(R.string.txt_not_limit);
        
        //不限的话特殊处理
        if(searchDistict.equals(txtNotLimit)){
            searchDistict = resources.getString(R.string.all_project) + txtNotLimit;
        }
        if(searchPrice.equals(txtNotLimit)){
            searchPrice = resources.getString(R.string.price_title) + txtNotLimit;
        }
        if(searchStatus.equals(txtNotLimit)){
            searchStatus = resources.getString(R.string.program_status) + txtNotLimit;
        }
        if(searchOrder.equals(txtNotLimit)){
            searchOrder = resources.getString(R.string.sort_rule) + txtNotLimit;
        }
        
        // The format string takes the four texts in the order district, price, status, sort.
        criteriaText.setText(String.format(resources.getString(R.string.search_criteria_default),
                searchDistict, searchPrice, searchStatus, searchOrder));       
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cityChoose:
                onBackPressed();
                break;
            // Reopens the criteria screen under the same request code, so its result goes through
            // the same handler; finishOnCancel then decides whether a cancel closes the list.
            case R.id.search_criteria_txt:
                Intent intent = new Intent(this, SearchCriteriaActivity.class);
                this.startActivityForResult(intent, 10032);
                UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_TOP_ENTER);
                break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The houses index comes from the Integer tag on this view, not from position, and rows
        // without the view are ignored.
        View nameView = v.findViewById(R.id.positon_text_view);
        if (nameView != null) {
            // A missing tag throws NullPointerException and a non-Integer tag throws
            // ClassCastException.
            int pos = ((Integer)nameView.getTag()).intValue();
            House house = houses.get(pos);
            
            Intent resultIntent = new Intent();
            resultIntent.putExtra("house", house);
            this.setResult(Activity.RESULT_OK, resultIntent);
            finish();
            UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10032:
                if(resultCode == Activity.RESULT_OK){
                    if(data != null){
                        // An intent whose flags equal exactly 1000 is handed back unchanged as
                        // this activity's result and closes it without searching, leaving
                        // finishOnCancel as it was.
                        if(data.getFlags() == 1000){
                            this.setResult(Activity.RESULT_OK, data);
                            finish();
                            UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
                            return ;
                        }
                        
                        finishOnCancel = false;
                        districtId = data.getIntExtra("DistrictId", 0);
                        minPrice = data.getIntExtra("MinPrice", 0);
                        maxPrice = data.getIntExtra("MaxPrice", 0);
                        status = data.getIntExtra("Status", 0);
                        order = data.getIntExtra("Order", 0);
                        houseType = data.getStringExtra("Type");
                        trait = data.getStringExtra("Trait");
                        houseName = data.getStringExtra("HouseName");
                        
                        // The dialog is kept in the package-private field so classes holding this
                        // activity can reach it.
                        progressDialog = UIHelper.showDialog(this, R.string.common_loading, false);
                        houseService.searchHouses(this, districtSearchCallback, districtId, houseName, minPrice, maxPrice, status, order, houseType, trait);
                        
                        // Runs after the search call, reading whatever texts the helper holds at
                        // that moment.
                        updateCriteriaText();
                    }
                    
                    // RESULT_OK with null data neither searches nor finishes.
                    return ;
                }
                
                // Any non-OK result lands here, and it closes the screen only before the first
                // search.
                if(finishOnCancel){
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The right-push transition plays after the inherited back handling.
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }
    

	/**
	 * The last page has come: the scroll listener asks for no more.
	 */
	final void showNoMoreData() {
		resultsShown = true;
	}
}
