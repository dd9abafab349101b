/*
 * Handles a location lookup for the city switcher. On success it records the address, marks it
 * loaded, renames the current-location entry to the found city and selects that city, then shows a
 * toast made from the at string and the address parts. On failure it renames the entry to the
 * unknown string and shows the feedback text for the message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class SwitchCityCallback implements Callback {

    final SwitchCityActivity activity;

    SwitchCityCallback(SwitchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        AddressEntity address = (AddressEntity) object;

        // Holds this callback's own monitor while locatedAddress, hasLoaded and the entry are
        // updated.
        synchronized (this) {
            activity.locatedAddress = address;
            activity.hasLoaded = true;
            // currentLocatedCity stays null until SwitchCityCheckListener creates it, so an
            // address that arrives first is only stored, and the check listener reads it from
            // locatedAddress later.
            if (activity.currentLocatedCity != null) {
                activity.currentLocatedCity.setName(address.getCity());
                activity.currentLocatedCity.setNamePinyin("!");
                // Passing cityItems again makes the adapter show the renamed entry, which
                // cityItems already contains.
                activity.cityAdapter.setItems(activity.cityItems);

                activity.cityService.setSelectedCity(address.getCity());
            }

            StringBuffer detailAddress = new StringBuffer(activity.getResources().getString(R.string.at));
            // Each part is added only when it is neither null nor the literal text "null", with no
            // separator: province A, city "null" and region B give the at text followed by AB.
            if (address.getProvince() != null && !address.getProvince().equals("null")) {
                detailAddress.append(address.getProvince());
            }
            if (address.getCity() != null && !address.getCity().equals("null")) {
                detailAddress.append(address.getCity());
            }
            if (address.getRegion() != null && !address.getRegion().equals("null")) {
                detailAddress.append(address.getRegion());
            }
            if (address.getRoute() != null && !address.getRoute().equals("null")) {
                detailAddress.append(address.getRoute());
            }
            if (address.getStreet() != null && !address.getStreet().equals("null")) {
                detailAddress.append(address.getStreet());
            }
            UiUtils.showToastOnUiThread(activity, detailAddress.toString());
        }
    }

    @Override
    public final void onFail(String message) {
        if (activity.currentLocatedCity != null) {
            activity.currentLocatedCity.setName(activity.getResources().getString(R.string.unknown));
            activity.currentLocatedCity.setNamePinyin("!");
            activity.cityAdapter.setItems(activity.cityItems);
        }
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }
}
