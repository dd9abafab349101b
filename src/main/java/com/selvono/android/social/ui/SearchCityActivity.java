/*
 * Lets the user search for a city by name and returns the chosen one to the caller. onCreate hides
 * the result list, takes the HouseApi from ModelManager and posts CityListInitTask to run after
 * creation. The search box gets a CitySearchWatcher, and searchCity fills the list from
 * houseApi.searchCities. Tapping a row hides the keyboard, sets RESULT_OK with the name under
 * "CityName" and finishes.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.CityListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.ClearableEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchCityActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    FrameLayout rootLayout;

    InputMethodManager inputMethodManager;

    ClearableEditText searchEdit;

    EditText searchInput;

    /**
     * Holds the rows currently shown; onItemClick indexes it by position, so it must match what
     * the adapter was given.
     */
    List<City> cities;

    ListView cityListView;

    CityListAdapter cityAdapter;

    ImageView backButton;

    /**
     * Read from the "doSelected" extra, false when the caller omits it.
     */
    boolean doSelected;

    HouseApi houseApi;

    /**
     * Built with this activity and posted once from onCreate so it runs after onCreate returns.
     */
    Runnable loadCitiesTask = new CityListInitTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_city_activity);
        findCitySearchViews();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The list stays hidden until a search returns at least one city.
        cityListView.setVisibility(View.GONE);
        houseApi = ModelManager.getInstance().getMessageStore();
        doSelected = getIntent().getBooleanExtra("doSelected", false);
        new Handler().post(loadCitiesTask);
    }

    private void findCitySearchViews() {
        rootLayout = (FrameLayout) findViewById(android.R.id.content);
        backButton = (ImageView) findViewById(R.id.search_criteria_close);
        searchEdit = (ClearableEditText) findViewById(R.id.search_house_bar);
        searchInput = searchEdit.getEditText();
        searchInput.setHint(R.string.search_county);
        cityListView = (ListView) findViewById(R.id.search_county_list);
        searchEdit.setButtonListener(this);
        searchEdit.setTextWatcher(new CitySearchWatcher(this));
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving so it does not linger over the previous screen.
        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        super.onBackPressed();
        // Called after super so the top slide animation replaces the default transition for this
        // exit.
        overridePendingTransition(R.anim.anim_slide_in_top,
                R.anim.anim_slide_out_top);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Both back ids lead to the same exit path.
        case R.id.actionbar_back:
        case R.id.search_criteria_close:
            onBackPressed();
            break;
        default:
            break;
        }
    }

    /**
     * A null or empty result only shows a toast and leaves the previous list and visibility as
     * they were; otherwise, for example three matches, the list is replaced with those three
     * cities and shown.
     */
    final void searchCity(String predicate) {
        List<City> cities = houseApi.searchCities(predicate);
        if (cities == null || cities.size() == 0) {
            UiUtils.showToastResId(this, R.string.notcity);
        } else {
            // A fresh list is made so the adapter and onItemClick share one copy that later
            // searches replace rather than change.
            this.cities = new ArrayList<City>();
            this.cities.addAll(cities);
            cityAdapter.setItems(this.cities);
            cityListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(searchInput.getWindowToken(),
                InputMethodManager.HIDE_IMPLICIT_ONLY);
        // The position is valid against this.cities because the adapter was given the same list.
        final String cityName = cities.get(position).getName();

        Intent data = new Intent();
        data.putExtra("CityName", cityName);

        setResult(RESULT_OK, data);
        finish();
    }

}
