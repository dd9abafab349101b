/*
 * Fills ScanWaresActivity's text views from a QRCodeInfo result, or shows the error as a toast on
 * failure.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.QRCodeInfo;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class QRCodeInfoCallback implements Callback {
    
    final ScanWaresActivity activity;
    
    QRCodeInfoCallback(ScanWaresActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSucceed(Object result) {
        // The result must be a QRCodeInfo; any other type throws ClassCastException here.
        QRCodeInfo info = (QRCodeInfo) result;
        
        activity.nameText.setText(info.getName());
        activity.priceText.setText(info.getPrice());
        activity.codeText.setText(info.getBarcode());
        // stockText shows the specification field, not a stock count.
        activity.stockText.setText(info.getSpecification());
        activity.brandText.setText(info.getBrandname());
    }

    @Override
    public final void onFail(String error) {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(error));
    }
}
