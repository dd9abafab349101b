/*
 * Rebuilds the city list when the domestic or overseas tab changes. Both branches clear cityItems,
 * set domesticMode and create a new current-location City named after locatedAddress's city or the
 * locating text. That entry goes first, followed by the preset and domestic cities or by the
 * overseas cities, and the list is handed to the adapter.
 */
package com.selvono.android.social.ui;

import android.widget.RadioGroup;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.City;

final class SwitchCityCheckListener implements RadioGroup.OnCheckedChangeListener {

    final SwitchCityActivity activity;

    SwitchCityCheckListener(SwitchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any checked id other than domestic_button takes the overseas branch.
        if (checkedId == R.id.domestic_button) {
            activity.cityItems.clear();
            activity.domesticMode = true;
            // A new object on each change, so SwitchCityCallback and the clear listener rename the
            // entry that is in the list now.
            activity.currentLocatedCity = new City();

            // locatedAddress is set by SwitchCityCallback; while it is null the entry shows the
            // locating text until a lookup succeeds.
            if (activity.locatedAddress != null) {
                activity.currentLocatedCity.setName(activity.locatedAddress.getCity());
                activity.currentLocatedCity.setNamePinyin("!");
                // Selecting the located city again on each tab change keeps the service's
                // selection in step with the entry.
                activity.cityService.setSelectedCity(activity.locatedAddress.getCity());
            } else {
                activity.currentLocatedCity.setName(activity.getResources().getString(R.string.au_locating));
                activity.currentLocatedCity.setNamePinyin("!");
            }

            // The current-location entry is always at index 0 of cityItems.
            activity.cityItems.add(activity.currentLocatedCity);
            activity.cityItems.addAll(activity.presetCities);
            activity.cityItems.addAll(activity.domesticCities);

            activity.cityAdapter.setItems(activity.cityItems);
        } else {
            activity.cityItems.clear();
            activity.domesticMode = false;
            activity.currentLocatedCity = new City();

            if (activity.locatedAddress != null) {
                activity.currentLocatedCity.setName(activity.locatedAddress.getCity());
                activity.currentLocatedCity.setNamePinyin("!");
                activity.cityService.setSelectedCity(activity.locatedAddress.getCity());
            } else {
                activity.currentLocatedCity.setName(activity.getResources().getString(R.string.au_locating));
                activity.currentLocatedCity.setNamePinyin("!");
            }

            activity.cityItems.add(activity.currentLocatedCity);
            activity.cityItems.addAll(activity.overseasCities);

            activity.cityAdapter.setItems(activity.cityItems);
        }
    }
}
