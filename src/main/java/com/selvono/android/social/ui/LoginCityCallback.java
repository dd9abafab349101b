/*
 * Completes the login city load. On a non-null CityWrapper it hides the loading indicator and, if
 * LoginAddressCallback has already parked an address, sets that city on the picker. A null result
 * or a failure leaves the loading state as it is.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.CityWrapper;
import com.selvono.android.social.model.face.Callback;

final class LoginCityCallback implements Callback {

    final LoginActivity activity;
    
    LoginCityCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(final Object result) {
        final CityWrapper cityWrapper = (CityWrapper) result;
        
        if (null != cityWrapper) {
            // The lock is this callback object, not the one LoginAddressCallback holds.
            synchronized (this) {
                LoginActivity.hideLoading(activity);
                
                if (null != activity.addressEntity) {
                    activity.cityPicker.setCity(activity.addressEntity.getCity());
                }
            }
        }
    }

    @Override
    public final void onFail(final String msg) {        
        // Has no visible effect, so a failure leaves the screen loading.
        LoginActivity.class.getName();
    }

}
