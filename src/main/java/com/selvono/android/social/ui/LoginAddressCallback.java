/*
 * Applies a located address to the login city picker. If cityPickerReady is set, the city is
 * applied immediately. Otherwise the address is parked in activity.addressEntity so
 * LoginCityCallback can apply it once the cities have loaded.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.face.Callback;

final class LoginAddressCallback implements Callback {

    final LoginActivity activity;
    
    LoginAddressCallback(LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSucceed(final Object result) {
        final AddressEntity address = (AddressEntity) result;
        
        // Locks this callback instance, so it excludes only other calls that lock the same object.
        synchronized (this) {
            if (activity.cityPickerReady) {
                activity.cityPicker.setCity(address.getCity());
            } else {
                activity.addressEntity = address;
            }
        }
    }
    @Override
    public final void onFail(final String msg) {
        // Only evaluates the class name and has no visible effect.
        LoginActivity.class.getName();
    }

}
