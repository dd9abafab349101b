/*
 * Screen listing the account's three bindings, an open-platform id, a weibo id and a phone number,
 * each as a row with a status text and an on/off icon. onCreate shows a loading dialog and
 * requests the current bindings with bindingCallback; refreshBindingStatus then paints the rows
 * from accountBinding. Tapping a platform row starts authorization through the data cache's
 * ShareManager with authCallback. The phone row opens SMS verification, and a phone number
 * returned with request code 15000 is applied in onActivityResult.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.AccountBinding;
import com.selvono.android.social.model.entity.AccountBindingWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.ShareManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class AccountBoundActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Same object as this, set in onCreate and passed wherever an Activity argument is needed.
	 */
	Activity activity;
	private View openIdRow;
	private View weiboRow;
	private View phoneRow;
	private TextView openIdIcon;
	private TextView weiboIcon;
	private TextView phoneIcon;
	private TextView openIdStatus;
	private TextView weiboStatus;
	private TextView phoneStatus;
	private TextView hintView;
	private TextView titleView;
	private TextView backButton;
	/**
	 * Null until the bindings arrive; refreshBindingStatus dereferences it, so it must be set
	 * before that call.
	 */
	protected AccountBinding accountBinding;
	protected Callback<EntityWrapper> accountInfoCallback = new AccountBoundCallback(this);
	private ShareManager bindingProvider;
	/**
	 * Shown while loading and during authorization; onClick replaces it only when the current one
	 * is not showing.
	 */
	Dialog loadingDialog;
	private Callback<String> authCallback = new AccountBindCallback(this);
	private Callback<AccountBindingWrapper> bindingCallback = new AccountBindingCallback(this);
	
	/**
	 * Codes for authorizePlatform; onClick passes the literal values 1 and 2, which match
	 * BIND_OPEN_ID and BIND_WEIBO.
	 */
	public static int BIND_NONE = 0;
	public static int BIND_OPEN_ID = 1;
	public static int BIND_WEIBO = 2;
	/**
	 * Platform of the most recent authorization request made in onClick.
	 */
	int bindType;
	String pendingOpenId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.account_bound_main);
		
		bindingProvider = ModelManager.getInstance().getDataCache();

		backButton = (TextView)findViewById(R.id.back);
		hintView = (TextView)findViewById(R.id.login);
		titleView = (TextView)findViewById(R.id.display_name);
		
		openIdRow = findViewById(R.id.open_id_row);
		weiboRow = findViewById(R.id.weibo_row);
		phoneRow = findViewById(R.id.phone_row);
		
		openIdIcon = (TextView)findViewById(R.id.open_id_facebook);
		weiboIcon = (TextView)findViewById(R.id.weibo_facebook);
		phoneIcon = (TextView)findViewById(R.id.phone_facebook);
		
		openIdStatus = (TextView)findViewById(R.id.open_id_status);
		weiboStatus = (TextView)findViewById(R.id.weibo_status);
		phoneStatus = (TextView)findViewById(R.id.phone_status);
		titleView.setText(R.string.account_bind);
		hintView.setText(R.string.save);
		// The header's save button is not used on this screen and stays hidden.
		hintView.setVisibility(View.GONE);
		
		openIdRow.setOnClickListener(this);
		weiboRow.setOnClickListener(this);
		phoneRow.setOnClickListener(this);
		hintView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		loadingDialog = LoadingDialog.showWithResId(this, R.string.load);
		loadingDialog.show();
		ModelManager.getInstance().getAlbumStore().getAccountBindings(this, bindingCallback);
	}
	
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
			case R.id.back:
				onBackPressed();
				break;
			case R.id.open_id_row: //开放平台id
				// Keeps the loading dialog if it is still up instead of stacking a second one on
				// top of it.
				if (!this.loadingDialog.isShowing()) {
					this.loadingDialog = LoadingDialog.showWithMessage(this, "正在授权...");
				}
				bindType = 1;
				bindingProvider.authorizePlatform(authCallback, this.activity, bindType);
				break;
			case R.id.weibo_row: //微博id
				if (!this.loadingDialog.isShowing()) {
					this.loadingDialog = LoadingDialog.showWithMessage(this, "正在授权...");
				}
				bindType = 2;
				bindingProvider.authorizePlatform(authCallback, this.activity, bindType);
				break;
			case R.id.phone_row: //手机号码
				SMSVerificationActivity.start(this);
				break;
		}
	}
	
	/**
	 * For each binding, a blank value shows the unbound text and off icon and keeps the row
	 * clickable. A set value shows the bound text and on icon and disables the row, so a bound
	 * platform cannot be authorized again from here.
	 */
	protected final void refreshBindingStatus () {
		
		openIdStatus.setText(UiUtils.isBlank(accountBinding.getOpenId())
				? R.string.bind_state
				: R.string.bind_state_over);
		
		weiboStatus.setText(UiUtils.isBlank(accountBinding.getWeiBoOpenId())
				? R.string.bind_state
				: R.string.bind_state_over);
		
		phoneStatus.setText(UiUtils.isBlank(accountBinding.getPhone())
				? R.string.bind_state
				: R.string.bind_state_over);
		
		openIdRow.setClickable(UiUtils.isBlank(accountBinding.getOpenId()));
		weiboRow.setClickable( UiUtils.isBlank(accountBinding.getWeiBoOpenId()));
		phoneRow.setClickable( UiUtils.isBlank(accountBinding.getPhone()));
		
		openIdIcon.setCompoundDrawablesWithIntrinsicBounds(
				UiUtils.isBlank(accountBinding.getOpenId())
					? R.drawable.bind_openid_off
					: R.drawable.bind_openid_on,
				0,
				0,
				0);
		weiboIcon.setCompoundDrawablesWithIntrinsicBounds(
				UiUtils.isBlank(accountBinding.getWeiBoOpenId())
					? R.drawable.bind_weibo_off
					: R.drawable.bind_weibo_on,
				0,
				0,
				0);
		phoneIcon.setCompoundDrawablesWithIntrinsicBounds(
				UiUtils.isBlank(accountBinding.getPhone())
					? R.drawable.bind_phone_off
					: R.drawable.bind_phone_on,
				0,
				0,
				0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Applied only for a successful result with request code 15000, and only once the bindings
		// have loaded; the new phone comes from the "data" extra and all rows are repainted.
		if (resultCode == RESULT_OK && requestCode == 15000 && accountBinding != null) {
			accountBinding.setPhone(data.getStringExtra("data"));
			refreshBindingStatus();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override 
	public void onBackPressed ()
	{
		// The exit animation is set before finish here, unlike the about screen.
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_EXIT);
		finish() ;
	}
}
