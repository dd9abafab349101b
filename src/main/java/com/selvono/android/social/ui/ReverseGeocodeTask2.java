/*
 * Background step that turns a latitude and longitude into up to five address choices. Each
 * geocoder result becomes a ChoiceAddressEntity with a joined detail address and a display name,
 * stored in the screen's choiceAddresses. The UI handler then receives message 3000, or 1001 if
 * the lookup throws AMapException.
 */
package com.selvono.android.social.ui;

import android.location.Address;
import android.os.Message;
import android.text.TextUtils;

import com.amap.mapapi.core.AMapException;
import com.selvono.android.social.ui.entity.ChoiceAddressEntity;

/**
 * 根据经纬度反查地址列表
 *
 */
final class ReverseGeocodeTask2 implements Runnable {
    /**
     * Overwritten for each result, so it ends up holding the last result's admin area.
     */
    private String adminArea;
    final CzfRealActivity2 activity;
    private final double latitude;
    private final double longitude;

    ReverseGeocodeTask2(CzfRealActivity2 activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        try {
            activity.addressResults = activity.geocoder.getFromLocation(latitude, longitude, 5);
            // Cleared only after the lookup succeeds, so a failed lookup keeps the previous
            // choices.
            activity.choiceAddresses.clear();
            for (int i = 0; i < activity.addressResults.size(); i++) {
                Address address = (Address) activity.addressResults.get(i);
                adminArea = address.getAdminArea();
                ChoiceAddressEntity choiceAddressEntity = new ChoiceAddressEntity();
                // Parts are joined with no separator, and null ones are skipped. For example,
                // admin area A, locality B, a null sub-locality and thoroughfare C give "ABC".
                StringBuffer stringbuffer = new StringBuffer();
                if (address.getAdminArea() != null) {
                    stringbuffer.append(address.getAdminArea());
                }
                if (address.getLocality() != null) {
                    stringbuffer.append(address.getLocality());
                }
                if (address.getSubLocality() != null) {
                    stringbuffer.append(address.getSubLocality());
                }
                if (address.getThoroughfare() != null) {
                    stringbuffer.append(address.getThoroughfare());
                }
                if (address.getSubThoroughfare() != null) {
                    stringbuffer.append(address.getSubThoroughfare());
                }
                choiceAddressEntity.setDetailAddress(stringbuffer.toString());
                if (!TextUtils.isEmpty(address.getFeatureName())) {
                    // Only the first result's name gets locationHint in front of it.
                    if (i == 0) {
                        choiceAddressEntity.setFeatureName((new StringBuilder()).append(activity.locationHint).append(address.getFeatureName()).toString());
                    } else {
                        choiceAddressEntity.setFeatureName(address.getFeatureName());
                    }
                } else {
                    // With no feature name, the display name falls back to the detail address.
                    choiceAddressEntity.setFeatureName(stringbuffer.toString());
                }
                activity.choiceAddresses.add(choiceAddressEntity);
            }
            activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, 3000));
            return;
        } catch (AMapException exception) {
            activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, 1001));
        }
    }
}
