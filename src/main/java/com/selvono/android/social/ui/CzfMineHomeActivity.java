/*
 * Shows the rental "mine" home screen. onCreate sets the layout, shows the loading state, wires
 * the title bar, reads an id from the current city and starts CzfMineHomeLoadTask, which reports
 * to CzfMineHomeLoginCallback; onReload repeats that load. setupContentViews wires the content
 * entries to this activity, and onClick routes each tap by view id. The publish and lease entries
 * branch on userId, roleType, status and bindPhone to open a screen or show a dialog.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.base.BaseLoadingActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.HashMap;

//出租房“我的”主页
public class CzfMineHomeActivity extends BaseLoadingActivity implements View.OnClickListener{
	
	
	TextView  robView,rentView,leaseView,publishView;
	
	RelativeLayout headerLayout;
	LinearLayout contentLayout;
	protected int mode;
	private int userId;


	protected int status;
	protected String bindPhone;
	Activity activity;//当前活动界面
	protected String mobile;
	
	/**
	 * Starts at 0, which onClick handles like role 2; role 3 sends the publish, lease and rob
	 * entries down their own paths.
	 */
	protected int roleType = 0;
	/**
	 * Both maps are passed as they are to EsfMinePublishManage.launch on every publish path.
	 */
	HashMap<String,Integer> integerParams = new HashMap<String,Integer>();
	HashMap<String,String> stringParams = new HashMap<String,String>();
	View layoutView;
	private TextView titleView;
	private Button backButton;
	protected EsfLoginWrapper loginWrapper;
	private PagedApiTask<EsfLoginWrapper> loadTask;
	/**
	 * Created once per activity, so the first load and each reload report to the same callback
	 * object.
	 */
	private Callback<EsfLoginWrapper> loadCallback = new CzfMineHomeLoginCallback(this);
	View houseView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = CzfMineHomeActivity.this;
		this.setContentView(R.layout.activity_czf_mine_home);
		initViews();
		// The loading state goes up before the load task starts; onReload uses the same pair of
		// calls.
		showLoading();
		//标题栏
		backButton = (Button) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("我的租房");
		headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
		// userId holds the current city's id, not a user's; onClick compares it with 4 to pick the
		// role-based branches.
		userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		loadLoginWrapper(activity,loadCallback);
	}

	// 初始化内容区域的视图和点击事件
	static void setupContentViews(CzfMineHomeActivity homeActivity) {
		// headerLayout is read below, so this must run after onCreate has assigned it or it throws
		// a NullPointerException; roleType is also read here, so its value at call time sets the
		// rob label.
		homeActivity.findViewById(R.id.lay_shortcut_second).setOnClickListener(homeActivity);
		homeActivity.findViewById(R.id.lay_shortcut_first).setOnClickListener(homeActivity);
		homeActivity.contentLayout = (LinearLayout) homeActivity.findViewById(R.id.lay_czf_content);
		homeActivity.contentLayout.setVisibility(View.VISIBLE);
		homeActivity.headerLayout.setClickable(false);
		homeActivity.publishView = (TextView) homeActivity.findViewById(R.id.lay_publish);
		homeActivity.leaseView = (TextView) homeActivity.findViewById(R.id.lay_lease);
		homeActivity.robView = (TextView) homeActivity.findViewById(R.id.lay_rob);
		homeActivity.rentView = (TextView) homeActivity.findViewById(R.id.lay_rent);
		homeActivity.publishView.setOnClickListener(homeActivity);
		homeActivity.leaseView.setOnClickListener(homeActivity);
		homeActivity.rentView.setOnClickListener(homeActivity);
		homeActivity.robView.setOnClickListener(homeActivity);
		homeActivity.houseView = homeActivity.findViewById(R.id.lay_house);
		homeActivity.layoutView = homeActivity.findViewById(R.id.lay_czf_more);
		homeActivity.houseView.setOnClickListener(homeActivity);
		homeActivity.layoutView.setOnClickListener(homeActivity);
		if (homeActivity.roleType == 3) {
			homeActivity.robView.setText(R.string.customer_rob_house);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back://返回按钮
			onBackPressed();	
			break;
		// Both ids open the same screen by falling through into one case.
		case R.id.lay_shortcut_first: // the first shortcut, 关注的房源
		case R.id.lay_attention:
			Intent i = new Intent(this,AttentionHouseActivity.class);
			startActivity(i);
			UIHelper.animSwitchActivity(this,AnimDisplayMode.PUSH_LEFT);
			break;

		case R.id.lay_rent: // rentView, the 浏览记录 entry (as historyText in EsfMineHomeActivity)
		case R.id.lay_history:
			//我的浏览历史
			DetailInfoHistoryActivity.start(activity);
			break;
		case R.id.lay_publish://发布出租房
			// With userId 4, only roles 3, 2 and 0 lead anywhere; for example userId 4 with
			// roleType 1 matches no branch and the tap does nothing.
			if (userId==4) {
				if (roleType==3) {
					// The fourth argument is "1" only when status is 1, else "0"; every publish
					// path passes 1 as the last argument.
					if(status==1){
						//发布房源
						EsfMinePublishManage.launch(activity,integerParams, stringParams, "1", 1);
					}else{
						//发布房源
						EsfMinePublishManage.launch(activity,integerParams, stringParams, "0", 1);
					}
				} else if (roleType == 2 || roleType == 0) {
					// A phone counts as bound only when bindPhone is non-null and non-empty;
					// otherwise the bind prompt is shown instead of the publish screen.
					if (bindPhone != null && !"".equals(bindPhone)) {
						//已绑定手机
						EsfMinePublishManage.launch(activity, integerParams, stringParams, "0", 1);
					} else {
						//未绑定，对话框提示是否绑定
						showBindPhoneDialog();
					}
				}
			}else {
				if (bindPhone != null && !"".equals(bindPhone)) {// 以绑定手机
					//发布房源
					EsfMinePublishManage.launch(activity, integerParams, stringParams, "0", 1);
				} else {// 未绑定手机
					// 提示是否绑定手机 dialog
					showBindPhoneDialog();
				}
			}
			break;
		case R.id.lay_lease://租房
			if (userId == 4) {
				if (roleType == 3) {
					// For role 3, a status other than 1 shows a dialog with a contact choice
					// instead of opening the lease screen.
					if(status==1){
						LeaseModeActivity.launch(activity);
					} else {
						MessageDialog dialog = new AlertDialogBuilder(activity)
								.setMessage("您暂未开通真实房源，请咨询客服：0000－0000000")
								.setPositiveButton("以后再说", new CzfMineHomeLeaseClickListener(this))
								.setNegativeButton("立即联系", new CzfMineHomeCallClickListener(this))
								.create();
						// Tapping outside or pressing back closes the dialog without calling
						// either button listener.
						dialog.setCancelable(true);
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
					}
				} else if (roleType == 2 || roleType == 0) {
					if (bindPhone != null && !"".equals(bindPhone)) {
						//已绑定手机
						LeaseModeActivity.launch(activity);
					} else {
						//未绑定，对话框提示是否绑定
						showBindPhoneDialog();
					}
				}
			}else {
                		if (bindPhone != null && !"".equals(bindPhone)) {// 以绑定手机
					LeaseModeActivity.launch(activity);
				} else {// 未绑定手机
					// 提示是否绑定手机 dialog
					showBindPhoneDialog();
				}
			}
			break;
		case R.id.lay_rob:
			//委托找房
			if(roleType==3){
				// The label is set again on each tap, matching what setupContentViews sets for
				// role 3.
				robView.setText(R.string.customer_rob_house);
				// 跳转进入抢到的客户页面
				RealtorRobHouseActivity.start(activity, 1);
			}else{
				// 跳转进入委托管理页面
				WtMineHomeActivity.start(activity, 1);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Shared by the publish and lease paths whenever no phone is bound.
	 */
	private void showBindPhoneDialog() {
		MessageDialog dialog = new AlertDialogBuilder(activity)
				.setMessage("发布房源需要绑定您的手机，以便看房用户联系您，请问是否立即绑定？")
				.setPositiveButton("以后再说", new CzfMineHomeDismissListener(this))
				.setNegativeButton("立即绑定", new CzfMineHomeVerifyClickListener(this))
				.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	/**
	 * 加载手机绑定登陆信息  获取用户信息
	 */
	private void loadLoginWrapper(Activity ownerActivity, Callback<EsfLoginWrapper> loadCallback) {
		// The owner activity is passed twice along with this activity; the task is kept in
		// loadTask, which each reload replaces.
		loadTask = new CzfMineHomeLoadTask(this, ownerActivity, loadCallback, ownerActivity);
		loadTask.execute(new Void[0]);
	}
	@Override
	public void onBackPressed() {
		// The exit animation runs after super so it applies to this activity's closing transition.
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	/**
	 * Uses the caller's context and animation, so the push-left transition matches the one set in
	 * onClick.
	 */
	public static void launch(Activity fromActivity) {
		fromActivity.startActivity(new Intent(fromActivity, CzfMineHomeActivity.class));
		UIHelper.animSwitchActivity(fromActivity, AnimDisplayMode.PUSH_LEFT);
	}
	
	/**
	 * Retries the load with the same callback, showing the loading state again first.
	 */
	public void onReload(View v) {
		showLoading();
		loadLoginWrapper(activity, loadCallback);
	}
}
