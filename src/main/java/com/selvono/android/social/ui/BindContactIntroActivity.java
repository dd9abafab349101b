/*
 * Intro screen that shows an explanation text and a bind button; the button opens LookupContacts,
 * and back leaves with a push-right transition.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class BindContactIntroActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView backButton;
    private TextView titleView;
    
    private TextView introText;
    private Button bindButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_bind_intro);
        
        backButton = (TextView) findViewById(R.id.title_left_btn);
        titleView = (TextView) findViewById(R.id.title_text);

        introText = (TextView) findViewById(R.id.introText);
        bindButton = (Button) findViewById(R.id.binding_contances);
        
        // Both views are forced visible here, whatever the layout's default is.
        introText.setVisibility(View.VISIBLE);
        bindButton.setVisibility(View.VISIBLE);
        
        titleView.setText(R.string.title_contances_bind);
        
        backButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }
    
    /**
     * Opens the intro with a push-left transition that onBackPressed reverses.
     */
    public static void launch(Activity source) {
        source.startActivity(new Intent(source, BindContactIntroActivity.class));
        UIHelper.animSwitchActivity(source, AnimDisplayMode.PUSH_LEFT);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.binding_contances : { // 绑定联系人
                // Hands this activity to LookupContacts.start as the starting context.
                LookupContacts.start(this);
                
                break;
            }
            case R.id.title_left_btn : {
                onBackPressed();
                break;
            }
        }
    }
}
