/*
 * Edits a house search form whose conditions live in the SearchCriteriaHelper singleton, each as a
 * value key and a matching _TXT display key. onCreate fills the labels from the text keys and
 * parses the numeric keys into fields. All row and button clicks go to one CriteriaClickListener,
 * and picker screens report back through onActivityResult, where each request code updates a
 * field, the helper and a label together. clearCriteria resets helper, fields and labels at once.
 * When the slide-in animation ends, a SearchHouseLauncher2 is posted to the main thread.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.HashMap;

public class SearchCriteriaActivity extends BaseActivity implements Animation.AnimationListener {

    private TextView clearText;
    // 返回
    private TextView backButton;
    // 取消
    private TextView actionText;
    // 关闭按钮
    View closeButton;
    // 清除按钮
    private View clearButton;
    // 区域框
    private View districtRow;
    // 价格框
    private View priceRow;
    // 状态区
    private View statusRow;
    // 排序条件
    private View orderRow;
    // 户型条件输入框
    private View typeRow;
    // 楼龄条件输入框
    private View tagRow;
    // 搜索按钮
    private Button searchButton;

    /**
     * The activity's root content view, package-visible for the helper classes.
     */
    View contentView;

    private TextView cityText;

    private TextView titleText;

    TextView districtText;

    TextView priceText;

    TextView statusText;

    TextView orderText;

    TextView typeText;

    TextView tagText;

    /**
     * Taken from the intent; it only picks which exit animation onBackPressed plays.
     */
    private boolean isFirst;

    /**
     * From the "doSelected" extra, false when missing; package-visible for the helper classes.
     */
    boolean doSelected;
    /**
     * Has this activity as its listener, so only the end of this animation posts the search
     * launcher.
     */
    Animation slideInAnimation;
    /**
     * Played on closeButton when request 9999 returns without data; it has no listener.
     */
    private Animation slideOutAnimation;
    private Handler handler;

    /**
     * Resources from the application context, used by clearCriteria for the default label text.
     */
    Resources resources;

    /**
     * Numeric conditions parsed from the helper in onCreate, set by the pickers in
     * onActivityResult and zeroed by clearCriteria.
     */
    int districtId;
    int minPrice;
    int maxPrice;
    int status;
    int order;
    /**
     * Type and tag are kept only as display names; this class never writes a separate value key
     * for them.
     */
    String typeName;
    String tagName;

    /**
     * One listener instance serves all eleven clickable views registered in findCriteriaViews.
     */
    private StatisticsClickListener criteriaClickListener = new CriteriaClickListener(this);

    /*
     * 创建
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_criteria_activity);
        resources = getApplicationContext().getResources();
        isFirst = true;
        // Views must be found before the labels below are set.
        findCriteriaViews();

        slideInAnimation = AnimationUtils
                .loadAnimation(this, R.anim.anim_slide_in_bottom);
        slideOutAnimation = AnimationUtils
                .loadAnimation(this, R.anim.anim_slide_out_bottom);
        slideInAnimation.setAnimationListener(this);
        handler = new Handler();

        // 加载搜索条件
        Intent intent = getIntent();
        // Overwrites the true set earlier; the key is spelled "isFrist", so callers must use that
        // spelling, and a missing extra gives false.
        isFirst = intent.getBooleanExtra("isFrist", false);
        doSelected = intent.getBooleanExtra("doSelected", false);
        String districtTxt = SearchCriteriaHelper.getInstance().getSearchCriteria(
                SearchCriteriaMode.CONDITION_DISTRICT_TXT);
        String priceTxt = SearchCriteriaHelper.getInstance().getSearchCriteria(
                SearchCriteriaMode.CONDITION_PRICE_TXT);
        String statusTxt = SearchCriteriaHelper.getInstance().getSearchCriteria(
                SearchCriteriaMode.CONDITION_STATUS_TXT);
        String orderTxt = SearchCriteriaHelper.getInstance().getSearchCriteria(
                SearchCriteriaMode.CONDITION_ORDER_TXT);
        typeName = SearchCriteriaHelper.getInstance()
                .getSearchCriteria(SearchCriteriaMode.CONDITION_TYPE_TXT);
        tagName = SearchCriteriaHelper.getInstance()
                .getSearchCriteria(SearchCriteriaMode.CONDITION_TAG_TXT);
        // Labels show the stored display text exactly as saved by the pickers.
        districtText.setText(districtTxt);
        priceText.setText(priceTxt);
        statusText.setText(statusTxt);
        orderText.setText(orderTxt);
        typeText.setText(typeName);
        tagText.setText(tagName);

        String district = SearchCriteriaHelper.getInstance().getSearchCriteria(
                SearchCriteriaMode.CONDITION_DISTRICT);
        String priceMax = SearchCriteriaHelper.getInstance().getSearchCriteria(
                SearchCriteriaMode.CONDITION_PRICE_MAX);
        String priceMin = SearchCriteriaHelper.getInstance().getSearchCriteria(
                SearchCriteriaMode.CONDITION_PRICE_MIN);
        String statusValue = SearchCriteriaHelper.getInstance().getSearchCriteria(
                SearchCriteriaMode.CONDITION_STATUS);
        String orderValue = SearchCriteriaHelper.getInstance().getSearchCriteria(
                SearchCriteriaMode.CONDITION_ORDER);

        // Integer.parseInt throws NumberFormatException for null, empty or non-decimal text, so
        // all five value keys must hold integers such as "3500" when the screen opens.
        districtId = Integer.parseInt(district);
        maxPrice = Integer.parseInt(priceMax);
        minPrice = Integer.parseInt(priceMin);
        status = Integer.parseInt(statusValue);
        order = Integer.parseInt(orderValue);

        // Sets the action bar title to the current city's name.
        showCurrentCity();

    }

    // Removes every stored search condition and shows the default text again.
    static void clearCriteria(SearchCriteriaActivity activity) {
        // Each condition is removed under both its value key and its _TXT key, including the type
        // and tag value keys that this class never writes.
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT_TXT);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_MAX);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_MIN);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_TXT);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_STATUS);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_STATUS_TXT);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_TYPE);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_TYPE_TXT);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_TAG);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_TAG_TXT);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_ORDER);
        SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_ORDER_TXT);
        // Fields are reset to match the emptied helper, so a search started afterwards sees zeros
        // and null names.
        activity.districtId = 0;
        activity.maxPrice = 0;
        activity.minPrice = 0;
        activity.status = 0;
        activity.order = 0;
        activity.typeName = null;
        activity.tagName = null;
        // All six labels share the same "any" string.
        String defaultText = activity.resources.getString(R.string.search_criteria_any);
        activity.districtText.setText(defaultText);
        activity.priceText.setText(defaultText);
        activity.statusText.setText(defaultText);
        activity.orderText.setText(defaultText);
        activity.typeText.setText(defaultText);
        activity.tagText.setText(defaultText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code matches one picker; every branch except 9999 and 10003 reads a HashMap
        // under "result" and stores value, text and label together.
        switch (requestCode) {
            case 9999:
                // Without data only the slide-out animation plays; with data the flags are
                // replaced by a fixed value and the intent and result code go back to this
                // activity's caller before it finishes.
                if (data == null) {
                    closeButton.startAnimation(slideOutAnimation);
                } else {
                    data.setFlags(1000);
                    setResult(resultCode, data);
                    finish();
                }
                break;
            // District: the map's "id" is parsed and stored back as text, so "12" gives districtId
            // 12 and the helper holds "12" beside the name.
            case 10000:
                if (resultCode == RESULT_OK && data != null) {
                    @SuppressWarnings("unchecked")
                    HashMap<String, String> itemMap = (HashMap<String, String>)
                            data.getSerializableExtra("result");
                    // A missing "id" entry makes parseInt throw.
                    String name = itemMap.get("name");
                    String id = itemMap.get("id");
                    districtId = Integer.parseInt(id);
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT,
                            districtId + "");
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT_TXT,
                            name);
                    districtText.setText(name);
                }
                break;
            // Price: "minPrice" and "maxPrice" are parsed separately, so "100" and "300" give
            // minPrice 100 and maxPrice 300, stored as "100" and "300" with the range name as
            // label.
            case 10001:
                if (resultCode == RESULT_OK && data != null) {
                    @SuppressWarnings("unchecked")
                    HashMap<String, String> itemMap = (HashMap<String, String>)
                            data.getSerializableExtra("result");
                    String name = itemMap.get("name");
                    String minPriceStr = itemMap.get("minPrice");
                    String maxPriceStr = itemMap.get("maxPrice");
                    minPrice = Integer.parseInt(minPriceStr);
                    maxPrice = Integer.parseInt(maxPriceStr);
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_TXT, name);
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_MAX,
                            maxPrice + "");
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_MIN,
                            minPrice + "");
                    priceText.setText(name);
                }
                break;
            // Status: the parsed number and its name are stored under the status value and text
            // keys.
            case 10002:
                if (resultCode == RESULT_OK && data != null) {
                    @SuppressWarnings("unchecked")
                    HashMap<String, String> itemMap = (HashMap<String, String>)
                            data.getSerializableExtra("result");
                    String name = itemMap.get("name");
                    String statusStr = itemMap.get("status");
                    status = Integer.parseInt(statusStr);
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_STATUS, status
                            + "");
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_STATUS_TXT, name);
                    statusText.setText(name);
                }
                break;
            // The city picker's data is ignored; only the title is refreshed from ModelManager's
            // current city.
            case 10003:
                if (resultCode == RESULT_OK) {
                    showCurrentCity();
                }
                break;
            // Order: the parsed number and its name are stored under the order value and text
            // keys.
            case 10006:
                if (resultCode == RESULT_OK && data != null) {
                    @SuppressWarnings("unchecked")
                    HashMap<String, String> itemMap = (HashMap<String, String>)
                            data.getSerializableExtra("result");
                    String name = itemMap.get("name");
                    String orderStr = itemMap.get("order");
                    order = Integer.parseInt(orderStr);
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_ORDER, order
                            + "");
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_ORDER_TXT, name);
                    orderText.setText(name);
                }
                break;
            // Type stores only the name under CONDITION_TYPE_TXT; CONDITION_TYPE is left as it
            // was.
            case 10007:
                if (resultCode == RESULT_OK && data != null) {
                    @SuppressWarnings("unchecked")
                    HashMap<String, String> itemMap = (HashMap<String, String>)
                            data.getSerializableExtra("result");
                    String name = itemMap.get("name");
                    typeName = name;
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_TYPE_TXT,
                            typeName);
                    typeText.setText(name);
                }
                break;
            // Tag stores only the name under CONDITION_TAG_TXT, then falls through into default,
            // which only breaks.
            case 10008:
                if (resultCode == RESULT_OK && data != null) {
                    @SuppressWarnings("unchecked")
                    HashMap<String, String> itemMap = (HashMap<String, String>)
                            data.getSerializableExtra("result");
                    String name = itemMap.get("name");
                    tagName = name;
                    SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CONDITION_TAG_TXT,
                            tagName);
                    tagText.setText(name);
                }
            default:
                break;
        }
    }

    /**
     * Finds every view and attaches the one shared click listener.
     */
    private void findCriteriaViews() {
        backButton = (TextView) findViewById(R.id.actions_back);
        actionText = (TextView) findViewById(R.id.action_right_text);
        titleText = (TextView) findViewById(R.id.actions_title);
        cityText = (TextView) findViewById(R.id.actionbar_title);
        contentView = findViewById(android.R.id.content);
        districtRow = findViewById(R.id.search_criteria_district);
        priceRow = findViewById(R.id.search_criteria_price);
        statusRow = findViewById(R.id.search_criteria_status);
        orderRow = findViewById(R.id.search_criteria_order);
        typeRow = findViewById(R.id.search_criteria_type);
        tagRow = findViewById(R.id.search_criteria_year);
        districtText = (TextView) findViewById(R.id.search_criteria_district_text);
        priceText = (TextView) findViewById(R.id.search_criteria_price_text);
        statusText = (TextView) findViewById(R.id.search_criteria_status_text);
        orderText = (TextView) findViewById(R.id.search_criteria_order_text);
        typeText = (TextView) findViewById(R.id.search_criteria_type_text);
        tagText = (TextView) findViewById(R.id.search_criteria_year_text);
        searchButton = (Button) findViewById(R.id.search_house_button);
        clearText = (TextView) findViewById(R.id.btn_clear);
        clearButton = findViewById(R.id.search_criteria_clear);
        closeButton = findViewById(R.id.search_criteria_close);
        clearText.setText(R.string.clear);
        titleText.setText(R.string.search_title);
        actionText.setText(R.string.cancel);
        actionText.setVisibility(View.VISIBLE);
        // closeButton is not registered here; it only receives the slide-out animation.
        clearButton.setOnClickListener(criteriaClickListener);
        actionText.setOnClickListener(criteriaClickListener);
        backButton.setOnClickListener(criteriaClickListener);
        cityText.setOnClickListener(criteriaClickListener);
        districtRow.setOnClickListener(criteriaClickListener);
        priceRow.setOnClickListener(criteriaClickListener);
        statusRow.setOnClickListener(criteriaClickListener);
        orderRow.setOnClickListener(criteriaClickListener);
        searchButton.setOnClickListener(criteriaClickListener);
        typeRow.setOnClickListener(criteriaClickListener);
        tagRow.setOnClickListener(criteriaClickListener);
    }

    private void showCurrentCity() {
        City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
        // With no current city the title keeps its layout text.
        if (city != null) {
            cityText.setText(city.getName());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation follows the isFirst extra: push-left when it is set, push-top
        // otherwise.
        if (isFirst) {
            UIHelper.animSwitchActivity(SearchCriteriaActivity.this, AnimDisplayMode.PUSH_LEFT_EXIT);
        } else {
            UIHelper.animSwitchActivity(SearchCriteriaActivity.this, AnimDisplayMode.PUSH_TOP_EXIT);
        }
    }

    /**
     * Skipping super means the framework saves no view state; on re-creation onCreate reloads
     * everything from SearchCriteriaHelper.
     */
    @Override
    protected void onSaveInstanceState(Bundle arg0) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting runs the launcher after this animation callback returns.
        handler.post(new SearchHouseLauncher2(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
