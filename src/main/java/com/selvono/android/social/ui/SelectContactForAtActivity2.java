/*
 * Shows property consultants for one property in a pull-to-refresh list and returns whatever users
 * were picked. launch passes the property ID as "loupanId" and any earlier picks as
 * "selectContactList", and always uses request code 14000. onCreate builds the list, attaches
 * click and refresh listeners created with this activity, and calls loadData. Results arrive
 * through consultantCallback. The done button returns selectedUsers under "data" with RESULT_OK.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带置业顾问的联系人选择
 */

public class SelectContactForAtActivity2 extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private TextView backButton;
	private TextView doneButton;
	Activity hostActivity;
	
	private boolean loading = false;
	private ArrayList<UserDetail> initialUsers;	
	
	PullToRefreshListView refreshListView;
	TextView footerView;

	ConsultantListAdapter  consultantAdapter;
	
	/**
	 * Consultant rows handed to consultantAdapter at construction.
	 */
	List<PropertyConsultant> consultants;
	/**
	 * Picks returned by the done button; it starts empty and is not seeded from initialUsers in
	 * onCreate.
	 */
	ArrayList<UserDetail> selectedUsers;
	
	private int propertyId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		hostActivity = this;
		
		// Null when launch was given a null list, because the extra is then never written.
		initialUsers = (ArrayList<UserDetail>)getIntent().getSerializableExtra("selectContactList");	
		
		consultants = new ArrayList<PropertyConsultant>();	
		selectedUsers = new ArrayList<UserDetail>();
		
		setContentView(R.layout.select_contact_layout_for_cas);
		
		// Falls back to 0 when the extra is missing.
		propertyId = getIntent().getIntExtra("loupanId", 0);

		titleView = (TextView)findViewById(R.id.action_bar_title);
		titleView.setText("提醒谁看");
		
		backButton = (TextView)findViewById(R.id.action_bar_back);
		backButton.setOnClickListener(this);
		
		footerView = (TextView)findViewById(R.id.footer_progress);						
		
		doneButton = (TextView)findViewById(R.id.action_bar_right);
		doneButton.setVisibility(View.VISIBLE);
		doneButton.setText("完成");
		doneButton.setOnClickListener(this);		
		
		refreshListView = (PullToRefreshListView)findViewById(R.id.consultant_list);
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		
		consultantAdapter = 
    			new ConsultantListAdapter(this, consultants, hostActivity);
    	refreshListView.setAdapter(consultantAdapter);
    	
    	// 置业顾问列表item点击
    	refreshListView.setOnItemClickListener(new ConsultantItemClickListener2(this));
    	
    	// 列表刷新监听
    	refreshListView.setOnRefreshListener(new ConsultantRefreshListener2(this));

		loadData();
	}
	
	final void loadData() {
		// Results come back through consultantCallback, a field initializer that already exists
		// before onCreate first calls this.
		ModelManager.getInstance().getMessageStore().loadHouseConsultants(hostActivity, consultantCallback, this.propertyId);
	}	
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.action_bar_back:
			onBackPressed();
			break;
			
		case R.id.action_bar_right:
					
			// Unlike the confirm button in the plain picker, done returns even when nothing was
			// picked, sending an empty list.
			Intent data = new Intent();
			data.putExtra("data", selectedUsers);					
			setResult(RESULT_OK, data);
			
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
			finish();

			break;			

		default:
			break;
		}
	}	
	
	public static void launch(Activity activity, int propertyId, ArrayList<UserDetail> selectedMap) {
		
        Intent intent = new Intent(activity, SelectContactForAtActivity2.class);

        if (selectedMap!=null) {
        	intent.putExtra("selectContactList", selectedMap);
        }            
        
        intent.putExtra("loupanId", propertyId);
        
        // The request code is fixed at 14000, so the caller must check for that value in
        // onActivityResult.
        activity.startActivityForResult(intent, 14000);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
	}
	
	Callback<PropertyConsultantWrapper> consultantCallback = new ConsultantLoadCallback(this);	
}
