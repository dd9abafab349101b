/*
 * Callback for a scanned-code lookup on ScanWaresActivity. On success it copies the QRCodeInfo
 * fields into the screen's text views; on failure it shows the error as a toast on the UI thread.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.QRCodeInfo;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Fills the wares screen with the product found for the scanned code.
 */
final class ScanWaresCallback implements Callback<QRCodeInfo> {
    final ScanWaresActivity activity;

    ScanWaresCallback(ScanWaresActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(QRCodeInfo info) {
        // The name fills both the title and the name row.
        activity.titleText.setText(info.getName());
        activity.nameText.setText(info.getName());
        activity.priceText.setText(info.getPrice());
        activity.codeText.setText(info.getBarcode());
        // The stock row shows the specification field.
        activity.stockText.setText(info.getSpecification());
        activity.brandText.setText(info.getBrandname());
    }

    @Override
    public final void onFail(String error) {
        UiUtils.showToastOnUiThread(activity, error);
    }
}
