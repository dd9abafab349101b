/*
 * Lets the user build a new-home purchase request from a location or district, a price range and a
 * room count, then confirms it in a dialog. onCreate shows a wait dialog and calls locate(), which
 * reads the stored coordinates and starts a geocoding thread. Choosing the location row calls
 * searchHouses() directly. The district and price rows open EsfSingleCriterialActivity for a
 * result, and onActivityResult writes that result back into areaName, districtId, minPrice,
 * maxPrice and priceName. The submit button turns these fields into requirementText and asks for
 * confirmation in a dialog whose buttons, like the house API callbacks, are separate listener
 * classes built with this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.mapapi.geocoder.Geocoder;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.District;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.entity.RadarFindHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.ChoiceAddressEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RadarFindHouseDetailActivity extends Activity implements
        View.OnClickListener {

    /**
     * Opens this screen from act and plays the PUSH_LEFT_ENTER transition on the calling activity.
     */
    public static void start(Activity act) {
        Intent intent = new Intent(act, RadarFindHouseDetailActivity.class);
        act.startActivity(intent);
        UIHelper.animSwitchActivity(act, AnimDisplayMode.PUSH_LEFT_ENTER);
    }

    private TextView titleView;

    private RelativeLayout locationRow;

    private ImageView selectedIcon;
    TextView locationLabel;
    private Button relocateButton;
    private RelativeLayout districtRow;
    private ImageView unselectedIcon;
    private TextView districtLabel;
    private RelativeLayout priceRow;
    private TextView priceLabel;
    private Button submitButton;
    /**
     * Starts as "不限"; on submit, any value that still contains it is replaced by the current
     * city's name.
     */
    String areaName = "不限";// 选中的区域名称
    TextView hintView;
    List<ChoiceAddressEntity> choiceAddresses = new ArrayList<ChoiceAddressEntity>();
    String locationTag = "[位置]";
    HouseApi searcher;
    Geocoder geocoder;
    List<Address> addresses;
    /**
     * Refreshed from the current city each time searchHouses() runs.
     */
    int cityId;// 当前城市ID;
    Handler handler = new RadarFindHouseHandler(this);
    Dialog progressDialog;
    /**
     * Coordinates from the last locate() call; searchHouses() sends them with every consultant
     * request.
     */
    double latitude;
    double longitude;
    String priceName = "不限";// 价格区间
    /**
     * Set from the "minPrice" and "maxPrice" strings that the price picker returns.
     */
    double minPrice;// 最低价
    double maxPrice;// 最高价
    int districtId;// 行政区id
    String roomText = "不限";
    /**
     * Derived from roomText when the search is submitted; 0 means any number of rooms.
     */
    int roomCount;// 居室数量
    String requirementText;

    Callback<RadarFindHouseWrapper> houseCallback = new RadarFindHouseCallback(
            this);

    Callback<PropertyConsultantWrapper> consultantCallback = new PropertyConsultantCountCallback(
            this);
    private RadioGroup tabGroup;
    int tradeIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radarfindhouse_detail);
        findViewById(R.id.go_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.middle_title);
        titleView.setText(R.string.title_radar_activity);
        locationRow = (RelativeLayout) findViewById(R.id.location_choice_row);
        districtRow = (RelativeLayout) findViewById(R.id.district_choice_row);
        priceRow = (RelativeLayout) findViewById(R.id.price_choice_row);

        selectedIcon = (ImageView) findViewById(R.id.selected_icon);
        locationLabel = (TextView) findViewById(R.id.current_location);
        relocateButton = (Button) findViewById(R.id.relocate_btn);
        submitButton = (Button) findViewById(R.id.start_radar_search);
        unselectedIcon = (ImageView) findViewById(R.id.unselected_icon);
        districtLabel = (TextView) findViewById(R.id.district_label);
        priceLabel = (TextView) findViewById(R.id.price_mark);
        hintView = (TextView) findViewById(R.id.hint);

        locationLabel.setOnClickListener(this);
        relocateButton.setOnClickListener(this);
        districtLabel.setOnClickListener(this);
        locationRow.setOnClickListener(this);
        districtRow.setOnClickListener(this);
        priceRow.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        tabGroup = (RadioGroup) findViewById(R.id.find_house_type_tabgroup);
        tabGroup.setOnCheckedChangeListener(new FindHouseTypeCheckListener(
                this));
        // The message store serves as the HouseApi used for consultant lookups.
        searcher = ModelManager.getInstance().getMessageStore();
        // Shown before locate() starts the first lookup.
        progressDialog = LoadingDialog.showWithResId(this, R.string.common_wait);
        locationLabel.setText("正在定位中...");
        locate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.go_back:
            finish();
            UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_ENTER);
            break;
        case R.id.relocate_btn:
            locate();
            break;
        // Picking the current location marks this row with the selected icon and clears the
        // district row's mark. It then searches with the location text as the area.
        case R.id.location_choice_row:
        case R.id.current_location:
            selectedIcon.setImageResource(R.drawable.b_choice_back);
            unselectedIcon.setImageResource(R.drawable.nb_choice_back);
            areaName = locationLabel.getText().toString();
            searchHouses();
            break;
        case R.id.district_choice_row:
        case R.id.district_label:
            // Request code 10000 routes the picker's answer to the branch of onActivityResult that
            // fills areaName and districtId; Type 5 is passed to the picker as it stands.
            Intent intent = new Intent(this, EsfSingleCriterialActivity.class);
            intent.putExtra("Type", 5);
            startActivityForResult(intent, 10000);
            overridePendingTransition(R.anim.slide_in_from_bottom,
                    R.anim.slide_out_to_top);
            break;
        case R.id.price_choice_row:
            Intent priceIntent = new Intent(this,
                    EsfSingleCriterialActivity.class);
            // Request code 10001 sends the picked range to the price branch of onActivityResult.
            priceIntent.putExtra("Type", 4);
            startActivityForResult(priceIntent, 10001);
            overridePendingTransition(R.anim.slide_in_from_bottom,
                    R.anim.slide_out_to_top);
            break;
        case R.id.start_radar_search:
            // An area that still holds "不限" widens the request to the whole current city.
            if (areaName.contains("不限")) {
                // 找当前城市的所有房源
                City curCity = ModelManager.getInstance()
                        .getMessageStore().getCurrentCity();
                areaName = curCity.getName();
            }

            // 判断居室
            if (roomText.contains("不限")) {
                roomText = "居室不限";
            }

            // Substring checks run in order; for example, "三居" gives 3. Text that matches none of
            // them leaves roomCount at its previous value.
            if (roomText.contains("不限")) {
                roomCount = 0;
            } else if (roomText.contains("一居")) {
                roomCount = 1;
            } else if (roomText.contains("二居")) {
                roomCount = 2;
            } else if (roomText.contains("三居")) {
                roomCount = 3;
            } else if (roomText.contains("四居")) {
                roomCount = 4;
            }
            // With every choice left at its default, the message joins the city name, "不限" for the
            // price and "居室不限" into one sentence.
            requirementText = "我想在" + areaName + "求购一套价格" + priceName + roomText
                    + "新房源";

            // OK hands off to RetryFindHouseListener and Cancel to the dismiss listener; both are
            // built with this activity.
            MessageDialog dialog = new AlertDialogBuilder(this)
                    .setMessage(requirementText)
                    .setPositiveButton(R.string.button_ok,
                            new RetryFindHouseListener(this))
                    .setNegativeButton(R.string.button_cancel,
                            new RadarFindHouseDismissClickListener(this)).create();
            // Back or a touch outside the dialog closes it without running either button's action.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            break;

        default:
            break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers return a HashMap of strings under "result". A result other than RESULT_OK,
        // or one without data, leaves every field as it was.
        HashMap<String, String> result;
        switch (requestCode) {
        case 10000:
            if (resultCode == Activity.RESULT_OK && data != null) {
                result = (HashMap<String, String>) data
                        .getSerializableExtra("result");
                areaName = result.get("name");
                // The picker must supply a numeric "id"; otherwise Integer.parseInt throws
                // NumberFormatException.
                districtId = Integer.parseInt(result.get("id"));
                districtLabel.setText(areaName);
                // The icons are set the reverse way from the location choice, so the district row
                // shows as the active one.
                selectedIcon.setImageResource(R.drawable.nb_choice_back);
                unselectedIcon.setImageResource(R.drawable.b_choice_back);
            }
            break;
        case 10001:
            if (resultCode == Activity.RESULT_OK && data != null) {
                result = (HashMap<String, String>) data
                        .getSerializableExtra("result");
                // Double.valueOf needs both bounds as numeric strings; priceName keeps the label
                // used in the request message.
                minPrice = Double.valueOf(result.get("minPrice"));
                maxPrice = Double.valueOf(result.get("maxPrice"));
                priceName = result.get("name");
                priceLabel.setText(result.get("name"));
            }
            break;

        default:
            break;
        }

    }

    /**
     * The first district whose name appears inside areaName wins. It sets districtId and trims
     * areaName to that exact name. With no match, districtId is 0.
     */
    final void searchHouses() {
        // cityId is refreshed here, so a search always uses the city that is current at call time.
        City city = ModelManager.getInstance().getMessageStore()
                .getCurrentCity();
        cityId = city.getId();

        List<District> districts = city.getDistricts();
        districtId = 0;
        // A null or empty district list skips matching and leaves districtId at 0.
        if (districts != null && districts.size() > 0) {
            // List order decides overlaps: with districts "A" then "AB" and areaName "AB", "A"
            // matches first and districtId becomes A's id.
            for (int i = 0; i < districts.size(); i++) {
                if (areaName.contains(districts.get(i).getName())) {
                    districtId = districts.get(i).getId();
                    areaName = districts.get(i).getName();
                    break;
                }
            }
        }
        // The consultant result arrives later through consultantCallback, not as a return value.
        searcher.loadNearbyConsultants(this, consultantCallback, districtId,
                latitude, longitude, cityId);
    }

    private void locate() {
        // getLocation(false) supplies the stored coordinates that both the search and the
        // geocoding thread use.
        LocationEntity coordinate = ModelManager.getInstance()
                .getMessageStore().getLocation(false);
        geocoder = new Geocoder(this);
        latitude = coordinate.getLatitude();
        longitude = coordinate.getLongitude();
        // The lookup runs on a new thread so it does not block the UI thread; each locate() call,
        // including one from the relocate button, starts another thread.
        new Thread(new GeocodeRunnable(this, latitude, longitude)).start();
    }
}
