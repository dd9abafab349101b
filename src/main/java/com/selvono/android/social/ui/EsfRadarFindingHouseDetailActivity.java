/*
 * Shows the request sentence built on the previous screen together with a grid of agents loaded
 * for it. launch packs the message, district id, coordinates, city id and result size into extras;
 * onCreate shows the message, then at once builds a JjrListTask with this activity and
 * loadCallback and executes it. Tapping a grid item is handled by JjrItemClickListener, and the
 * back button finishes with the push-left animation.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfJJRListEntity;
import com.selvono.android.social.model.entity.EsfJJRListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class EsfRadarFindingHouseDetailActivity extends Activity implements View.OnClickListener{
	/**
	 * 启动入口
	 * @param activity 
	 * @param sourceMessage 搜索文字
	 * @param districtId 区域ID
	 * @param latitude 纬度
	 * @param longitude 经度
	 * @param cityId 城市id
	 * @param size 查询数量
	 * 
	 */
	public static void launch(Activity activity,String sourceMessage,
 String districtId,
		 double latitude,
		  double longitude,
		  int cityId,
			int size
			){
		
		// Starts a normal activity, not for a result, then animates on the caller.
		Intent intent = new Intent(activity, EsfRadarFindingHouseDetailActivity.class);
		
		intent.putExtra("msg", sourceMessage);//搜索文字
		intent.putExtra("districtId", districtId);//区域ID
		intent.putExtra("latitude", latitude);//纬度
		intent.putExtra("longitude", longitude);//经度
		intent.putExtra("cityId", cityId);//城市id
		intent.putExtra("size", size);//查询数量
		
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}
	/*
	 * 标题
	 */
	
	private TextView titleView;
	
	int pageSize;
	private HouseApi session;
	
	private Intent intent;
	/*
	 * 信息提示栏
	 */
	private TextView messageView;
	TextView areaView;
	TextView  cityView;
	GridView jjrGrid;
	List<EsfJJRListEntity> jjrList;
	List<EsfJJRListEntity> pendingList;
	EsfJJRListWrapper jjrWrapper;
private List<EsfJJRListEntity> jjrItems = new ArrayList<EsfJJRListEntity>();

	private PagedApiTask<EsfJJRListWrapper> loadTask;
	 /**
	  * A field initializer, so it exists before onCreate passes it to the task.
	  */
	 Callback<EsfJJRListWrapper> loadCallback = new RadarJjrListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_esf_radar_finding_locating);
		 // Kept in a field; it must be set before showMessage reads it.
		 intent = getIntent();
		findViewById(R.id.fragment_back).setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.fragment_title);
		titleView.setText(R.string.esf_radar_finding_title);
		messageView = (TextView) findViewById(R.id.activity_finding_tv_map);
		// 城市
		cityView = (TextView) findViewById(R.id.activity_finding_tv_city);
		areaView = (TextView) findViewById(R.id.activity_finding_tv_area);
		// 经纪人列表
		jjrGrid = (GridView) findViewById(R.id.activity_finding_gv_jjlist);
		
		
		session = ModelManager.getInstance().getMessageStore();
		jjrGrid.setOnItemClickListener(new JjrItemClickListener(this));
		
		showMessage();

		Callback<EsfJJRListWrapper> callback = loadCallback;
		// A new task is created and executed on every onCreate, including after the activity is
		// recreated.
		loadTask = new JjrListTask(this,
				this, callback, this);
		loadTask.execute(new Void[0]);
	}
	/**
	 * 显示信息描述
	 */
	final void showMessage(){
		 // A missing "msg" extra gives null, which shows as empty text.
		 String msg = intent.getStringExtra("msg");
		 messageView.setText(msg);
	}
	

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.fragment_back:// 返回
			// finish comes before the animation so it applies to this screen closing.
			finish();
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_ENTER);
			break;

		}
	
	
	}
}
