/*
 * Lets the user attach a nearby house to a recorded video, write a caption and post it. onCreate
 * reads the video path from the launching intent and shows a thumbnail. Tapping the house row
 * opens NearbyHousesActivity for a result, which onActivityResult stores in loupanId, loupanName
 * and distance. Sending needs both a house and non-empty text. It then builds a Dynamic,
 * broadcasts it for immediate display, hands the upload to the group store and closes the screen.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

public class PublishVideoActivity extends BaseActivity implements OnClickListener{
	TextView backButton;
	TextView sendButton;
	EditText commentEdit;
	TextView locationText;

	/**绑定楼盘 */	
	View houseSelectView;
	
	ImageView thumbnailView;
	/**用户信息 */
	UserDetail userDetail;
	/**楼盘id */
	int loupanId;
	/**楼盘距离 */
	String distance;
	/**楼盘名称 */
	String loupanName;
	/**视频路径 */
	String videoPath;
	/**是否在发送中 */
	boolean submitting;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_publish_video);
		
		backButton = (TextView) this.findViewById(R.id.topnavi_back);
		sendButton = (TextView) this.findViewById(R.id.tv_right);
		thumbnailView = (ImageView) this.findViewById(R.id.thumbnail);
		houseSelectView = this.findViewById(R.id.item_chat_layout);
		locationText = (TextView) this.findViewById(R.id.myloc_text);
		commentEdit = (EditText) this.findViewById(R.id.send_message_edit);
		sendButton.setText(R.string.circle_send);
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		houseSelectView.setOnClickListener(this);

		userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
		videoPath = getIntent().getStringExtra("videopath");
		// createVideoThumbnail returns null when the file cannot be decoded, and
		// setImageBitmap(null) then leaves the view empty; MICRO_KIND asks for the small square
		// thumbnail.
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);// 获取视频的缩略图
		thumbnailView.setImageBitmap(bitmap);
		
	}
	
	/**操作返回 */
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	/**点击事件 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topnavi_back:
			onBackPressed();
			break;
		case R.id.tv_right:
			// submitting is set just before the broadcast below, so a second tap while the screen
			// is closing does not post the same video twice.
			if(submitting){
				return;
			}
			
			// 0 is both the field default and the default read from the picker result, so it means
			// no house has been chosen yet.
			if(loupanId==0){
				UiUtils.showToastResId(this, R.string.circle_prompt_selecthouse);
				return;
			}
			// The text is trimmed and run through filterSpareLinefeed before the empty check, so a
			// caption of only spaces is rejected.
			String comment = StringHelper.filterSpareLinefeed(commentEdit.getText().toString().trim());
			// Nothing is appended to location, so an empty string is stored on the Dynamic and
			// sent with the upload.
			StringBuffer location= new StringBuffer();
			if(TextUtils.isEmpty(comment)){
				UiUtils.showToastResId(this, R.string.circle_prompt_selectinput);
				break;
			}
			EventStatistics.umengStatistics(EventEnum.publishDynamic);
			// 附加UI
			Dynamic dynamic = new Dynamic();
			// The object's hashCode serves as both temporary id and error id, and the same value
			// is passed to publishDynamicWithTags, tying the broadcast placeholder to the upload
			// started below.
			dynamic.setDynamicId(dynamic.hashCode());// 临时ID
			dynamic.setDynamicImages(null);
			dynamic.setNickName(userDetail.getNickName());
			dynamic.setUserIcon(userDetail.getIcon());
			dynamic.setDistance(distance);
			dynamic.setLoupanName(loupanName);
			dynamic.setLoupanId(loupanId);
			dynamic.setLocation(location.toString());
			dynamic.setAddDate(AppUtils2.currentTimestamp());
			dynamic.setVideoPath(videoPath);
			dynamic.setComment(comment);
			dynamic.setUserId(userDetail.getUserID());
			dynamic.setPostState(1);
			dynamic.setErrorID(dynamic.hashCode());

			Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
			// putExtra with an object compiles only if Dynamic is Serializable or Parcelable;
			// receivers of SEND_MESSAGE_SUCCESS get this entry before the upload has finished.
			intent.putExtra("data", dynamic);
			submitting=true;
			sendBroadcast(intent);//发送广播
			
			//网络上传
			ModelManager.getInstance().getGroupStore()
					.publishDynamicWithTags(null,new PublishVideoCallback(this, dynamic),loupanId, comment, null,null, location.toString(), loupanName, dynamic.hashCode(),videoPath);
			UIHelper.hiddenSoftInputWindow(commentEdit);
			// The upload keeps running after the activity finishes; PublishVideoCallback is given
			// this activity and the dynamic to report back with.
			finish();
	    	UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
			break;
		case R.id.item_chat_layout:
			Intent selectedIntent = new Intent(this, NearbyHousesActivity.class);
			// 10040 must match the request code checked in onActivityResult, or the chosen house
			// is ignored.
			startActivityForResult(selectedIntent, 10040);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		default:
			break;
		}
	}

	/**绑定楼盘回调 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case 10040:
			if (resultCode == RESULT_OK){
				if(data==null){
					return;
				}
				// A missing houseId reads as 0, which keeps sending blocked.
				loupanId = data.getIntExtra("houseId", 0);
				// The name is passed through filterHtmlLabel before it is saved, displayed and
				// later uploaded.
				loupanName = UIHelper.filterHtmlLabel(data.getStringExtra("houseName"));
				House house = new House();
				house.setLoupanId(loupanId);
				house.setLoupanName(loupanName);
				// The choice is also saved through AppUtils2.saveSelectedHouse, beyond this
				// screen's own fields.
				AppUtils2.saveSelectedHouse(this, house);
				distance = data.getStringExtra("houseDistance");
				locationText.setText(loupanName);
			}
			break;

		default:
			break;
		}
	}
}
