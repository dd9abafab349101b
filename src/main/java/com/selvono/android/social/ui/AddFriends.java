/*
 * A menu of seven ways to add friends; each tapped TextView is routed by its id to the matching
 * screen or to WeChat sharing. start opens this screen with a push-bottom-enter animation. Both
 * the back button and the system back key leave with the matching push-bottom-exit animation.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.WechatShareHelper;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 描述:添加好友页面
 */
public class AddFriends extends BaseActivity  implements View.OnClickListener{

    private TextView radarView;
    private TextView f2fView;
    private TextView backView;
    private TextView sinaView;
    private TextView wechatView;
    private TextView bindContactView;
    private TextView searchNumberView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.add_friends);

        TextView titleText = (TextView) findViewById(R.id.text_title);
        // The title is set in code rather than coming from the layout.
        titleText.setText("添加朋友");
        
        searchNumberView = (TextView) findViewById(R.id.search_number);
        searchNumberView.setOnClickListener(this);
        bindContactView = (TextView) findViewById(R.id.bind_contact);
        bindContactView.setOnClickListener(this);
        backView = (TextView) findViewById(R.id.back);
        backView.setOnClickListener(this);
        wechatView = (TextView) findViewById(R.id.wechat_share);
        wechatView.setOnClickListener(this);
        sinaView = (TextView) findViewById(R.id.sina_friends);
        sinaView.setOnClickListener(this);
        radarView = (TextView) findViewById(R.id.radar_search);
        radarView.setOnClickListener(this);
        f2fView = (TextView) findViewById(R.id.f2f_search);
        f2fView.setOnClickListener(this);     
    }


    @Override
    public void onClick(View v) {
    	// All seven views share this one listener, so each must keep a distinct id from the layout
    	// for its case to match.
    	switch (v.getId()) {
		case R.id.back:
            // The exit animation is applied after finish(), the same order used in onBackPressed.
            finish();
            UIHelper.animSwitchActivity(this,AnimDisplayMode.PUSH_BOTTOM_EXIT);
			break;
		case R.id.search_number:
			startActivity(new Intent(this, SearchNumber.class));
			break;
		case R.id.bind_contact:
			BindContactIntroActivity.launch(this);
			break;
		case R.id.sina_friends:
			startActivity(new Intent(this, AddFriendForSina.class));
			break;
		case R.id.radar_search:
			RadarActivity.start(this);
			break;
		case R.id.f2f_search:
			F2FCreateChatGroupActivity.start4(this);
			break;
		case R.id.wechat_share:
			new WechatShareHelper().shareToWechat(this);
			break;
		default:
			break;
		}
    }

    /**
     * Pairs the system back key with the same exit animation that the back button uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this,AnimDisplayMode.PUSH_BOTTOM_EXIT);
    }

    /**
     * The entry animation is applied right after startActivity, mirroring the exit animation used
     * when leaving.
     */
    public static void start(Activity activity) {
    	Intent intent = new Intent(activity, AddFriends.class);
    	activity.startActivity(intent);
    	UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
    }

    
}
