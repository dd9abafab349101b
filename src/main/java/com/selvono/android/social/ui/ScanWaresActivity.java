/*
 * Shows product details for a scanned numeric code. onCreate reads the "result" extra, parses it
 * as a long and starts an asynchronous query through AppUtils2, passing this activity, a
 * ScanWaresCallback bound to it and the current time in milliseconds. A code that Long.parseLong
 * rejects closes the screen at once.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.QRCodeInfo;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.base.BaseActivity;

public class ScanWaresActivity extends BaseActivity implements View.OnClickListener {

    TextView titleText;

    TextView backButton;

    TextView nameText;

    TextView priceText;

    TextView codeText;

    TextView stockText;

    TextView brandText;

    /**
     * Built once per activity instance and handed to the asynchronous query in onCreate.
     */
    Callback<QRCodeInfo> queryCallback = new ScanWaresCallback(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_wares_activity);
        findScanViews();
        String code = getIntent().getStringExtra("result");
        // Request time in milliseconds, passed as the query's last argument.
        Long now = System.currentTimeMillis();
        // Long.parseLong throws for a missing extra, non-digits or a value beyond 19 digits; a
        // 13-digit EAN code such as 4006381333931 fits.
        try {
            AppUtils2.fetchQRCodeInfoAsync(this, queryCallback, this,
                    Long.parseLong(code), now.longValue());
        } catch (NumberFormatException e) {
            // Finishing here means no query runs for an unparsable code.
            finish();
        }
    }

    private void findScanViews() {
        backButton = (TextView) findViewById(R.id.actions_back);
        titleText = (TextView) findViewById(R.id.actions_title);
        nameText = (TextView) findViewById(R.id.action_register_role_tag);
        priceText = (TextView) findViewById(R.id.action_select_renyou);
        codeText = (TextView) findViewById(R.id.action_select_renyou_code);
        stockText = (TextView) findViewById(R.id.action_select_yellow_wage);
        brandText = (TextView) findViewById(R.id.action_select_yellow_wage_code);
        // Only the back button gets a click listener.
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.actions_back:
            onBackPressed();
            break;
        default:
            break;
        }
    }
}
