/*
 * Builds a screen for composing a post with text, images and a house, then publishing it.
 * imageItems feeds the image grid and normally ends with a placeholder item tagged "add". Camera
 * (10050), album (10051) and the image-list result (10041) replace or extend this list while
 * moving that placeholder, and the house picker (10040) updates houseId and houseName.
 * submitDynamic gathers the untagged images, the text, the selected topics and an optional
 * location, sends the post as a "sending" broadcast, and only then calls the publish service with
 * a callback that holds the same Dynamic.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.provider.ShareManager;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.AlbumLocalActivity;
import com.selvono.android.social.ui.NearbyHousesActivity;
import com.selvono.android.social.ui.adapter.LabelImageAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.base.SoftKeyboardListener;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.helper.GridItemClickListener;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.FrameLayoutDetectsSoftKeyboard;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表动态
 * 
 */
public class PostDynamicActivity extends BaseFragmentActivity implements View.OnClickListener {

	TextView backText;
	private TextView titleText; 
	TextView publishButton;
	TextView anonymousToggle;

	Resources resources;
	GridView imageGrid;
	EditText contentEdit; // 编辑框
	int houseId;
	String houseName;
	String houseDistance;
	TextView locationText;
	ArrayList<LabelImage> imageItems;
	LabelImageAdapter imageAdapter;
	View photoHint;
	View locationRow;
	/**
	 * Stays true until a photo or album image has been added; while it is true, cancelling the
	 * album picker closes this screen, so opening straight into the picker and backing out returns
	 * to the caller.
	 */
	boolean finishOnBack;
	/**
	 * When true, and an address has been loaded, a city and region location is attached to the
	 * post.
	 */
	boolean anonymous;
	List<String> imageUrls; // 动态图片的原图URL或本地路径
	Dialog progressDialog;
	UserDetail userDetail;
	DynamicService dynamicService;
	ShareManager userProvider;
	/**
	 * Maps topic id to selected; submitDynamic passes every key whose value is true.
	 */
	SparseBooleanArray selectedTopics;
	/**
	 * Read by submitDynamic only while anonymous is on.
	 */
	AddressEntity selectedAddress;
	/**
	 * Set once the post has been broadcast; later submit taps return immediately.
	 */
	boolean submitting;
	/**
	 * Camera output URI, restored from saved state so result 10050 can still find the photo.
	 */
	Uri cameraUri;
	CommentInputBar inputHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			cameraUri = savedInstanceState.getParcelable("cameraUri");
		}
		setContentView(R.layout.plugin_post_activity);
		resources = getResources();
		finishOnBack = true;

		// 界面控件
		backText = (TextView) this.findViewById(R.id.leftbackbtn);
		titleText = (TextView) this.findViewById(R.id.head_title);
		publishButton = (TextView) this.findViewById(R.id.rightdonebtn);
		imageGrid = (GridView) this.findViewById(R.id.image_grid);
		locationRow = this.findViewById(R.id.location_row);
		contentEdit = (EditText) this.findViewById(R.id.content_edit);
		locationText = (TextView)this.findViewById(R.id.location_text);

		titleText.setText("发表话题");

		//动态
		anonymousToggle = (TextView)this.findViewById(R.id.anonymous_toggle);
		photoHint = this.findViewById(R.id.photo_hint);

		publishButton.setVisibility(View.VISIBLE);
		publishButton.setText(resources.getString(R.string.publish));

		// 按钮监听
		locationRow.setOnClickListener(this);
		backText.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		anonymousToggle.setOnClickListener(this);

		selectedTopics = new SparseBooleanArray();
		FrameLayoutDetectsSoftKeyboard mainLayout = (FrameLayoutDetectsSoftKeyboard) findViewById(R.id.layout_main);
		// The input helper is bound to the root layout and is reset when back is pressed.
		inputHelper = CommentFactory.getInstance().
				createKeyboardCommentList(mainLayout);

		dynamicService = ModelManager.getInstance().getGroupStore();
		userProvider = ModelManager.getInstance().getDataCache();
		userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();

		Intent intent = getIntent();
		imageItems = new ArrayList<LabelImage>();
		String cameraImgPath = intent.getStringExtra("imagePath");
		if(!TextUtils.isEmpty(cameraImgPath)) { // 拍照的情况
			LabelImage li = new LabelImage();
			li.setUri("file://" + cameraImgPath);
			imageItems.add(li);
		}

		// The placeholder is appended last; the result handlers below rely on it being at the end
		// of the list.
		LabelImage addImage = new LabelImage();
		addImage.setTag("add");
		imageItems.add(addImage);

		// 获取传递进来的楼盘参数
		houseId = intent.getIntExtra("loupanId", 0);
		houseName = intent.getStringExtra("loupanName");

		// 显示当前城市的论坛
		if(houseId == -1)
		{
			locationText.setText(ModelManager.getInstance().getMessageStore().getCurrentCity().getName() + "论坛");
			locationRow.setClickable(false);
		}
		else
		{
			// 有楼盘id才显示相应的楼盘名称
			if(houseId != 0) {
				locationText.setText(houseName);
			}
			else
			{
				//默认显示最近楼盘的名称
				House house = AppUtils2.loadSelectedHouse(this);
				// With no saved house, houseId stays 0 and submitDynamic refuses to publish until
				// a house is picked.
				if(house != null)
				{
					houseId = house.getLoupanId();
					houseName = house.getLoupanName();
					locationText.setText(houseName);
				}
			}
		}

		//查看是否直接选择拍照
		boolean isTakePhoto = intent.getBooleanExtra("isTakePhoto", false);
		if(isTakePhoto)
			takePhoto();

		//查看是否直接选择图片
		boolean isSelectPhotos = intent.getBooleanExtra("isSelectPhotos", false);
		if(isSelectPhotos)
			pickPhotos();

		imageAdapter = new LabelImageAdapter(this, imageItems);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new GridItemClickListener(
				this, this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch(requestCode) {
		// 拍照上传Activity的返回事件
		case 10050:
			if(resultCode == Activity.RESULT_OK)
			{
				String filePath = cameraUri.toString();
				if(filePath != null) {
					LabelImage addImage = imageItems.get(imageItems.size()-1); // 取出最后一个 tag == add 的对象
					imageItems.remove(imageItems.size()-1);
					LabelImage li = new LabelImage();
					li.setUri(filePath);
					imageItems.add(li);
					if(imageItems.size() != UIHelper.defaultSelectedCount()) {
						// 再加入一个 tag == add 的对象在 LabelImage 列表中
						imageItems.add(addImage);
					}
					imageAdapter.replaceItems(imageItems);
				}

				finishOnBack = false;
			}
			break;

		// A picked house has its name stripped of HTML and is saved as the selected house, so a
		// later launch without an id falls back to it.
		case 10040:
			if(resultCode == Activity.RESULT_OK && data != null)
			{
				houseId = data.getIntExtra("houseId", 0);
				houseName = UIHelper.filterHtmlLabel(data.getStringExtra("houseName"));
				House house = new House();
				house.setLoupanId(houseId);
				house.setLoupanName(houseName);
				AppUtils2.saveSelectedHouse(this, house);
				houseDistance = data.getStringExtra("houseDistance");
				locationText.setText(houseName);
			}
			break;

		// The returned list replaces imageItems entirely, and a fresh placeholder is added only
		// while it is below defaultSelectedCount.
		case 10041:
			if(resultCode == Activity.RESULT_OK)
			{
				imageItems = new ArrayList<LabelImage>();
				Object dataObject = data.getSerializableExtra("datas");
				if(dataObject != null)
				{
					imageItems.addAll((ArrayList<LabelImage>)dataObject);
					if(imageItems.size() < UIHelper.defaultSelectedCount())
					{

						LabelImage addImage = new LabelImage();
						addImage.setTag("add");
						imageItems.add(addImage);
					}

					imageAdapter.replaceItems(imageItems);
				}
			}
			break;

		case 10051:
			if(resultCode == Activity.RESULT_OK)
			{
				ArrayList<String> images = (ArrayList<String>)data.getSerializableExtra("imagesPath");
				if(images != null)
				{
					// Same placeholder handling as the camera case, for several paths; for
					// example, [a, add] plus [p, q] gives [a, p, q, add].
					LabelImage addImage = imageItems.get(imageItems.size() - 1);
					imageItems.remove(imageItems.size()-1);
					for(int i=0; i<images.size(); i++)
					{
						LabelImage li = new LabelImage();
						li.setUri(images.get(i));
						imageItems.add(li);
					}

					if(imageItems.size() != UIHelper.defaultSelectedCount()) {
						imageItems.add(addImage);
					}
					imageAdapter.replaceItems(imageItems);
				}

				finishOnBack = false;
			}
			else
			{
				// A cancelled pick while nothing has been added yet closes the screen with the
				// right-push animation.
				if(finishOnBack)
				{
					finish();
					UIHelper.animSwitchActivity(PostDynamicActivity.this, AnimDisplayMode.PUSH_RIGHT);
				}
			}
			break;
		default: break;
		}
	}

	/**
	 * 拍照
	 */
	private void takePhoto(){
		// 判断SD卡是否存在
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraUri = UIHelper.getOutputMediaFileUri(1);
			// The output URI is stored in cameraUri before the camera starts, so result 10050 and
			// saved state can use it.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
			startActivityForResult(intent, 10050);
		}
		else
		{
			UiUtils.showToastResId(this, R.string.warn_no_external_storage);
		}

	}

	/**
	 * 选择图片
	 */
	private void pickPhotos() {
		Intent intent = new Intent(this, AlbumLocalActivity.class);
		// The size includes the placeholder, so [a, b, add] gives 9 - 3 + 1 = 7, which is 9 minus
		// the two real images.
		intent.putExtra("maxImageCount", 9-imageItems.size()+1);
		startActivityForResult(intent, 10051);
	}

	@Override
	protected void onSaveInstanceState(Bundle bunlde) {
		// Persists cameraUri so that a recreated activity can still locate the photo when result
		// 10050 arrives.
		bunlde.putParcelable("cameraUri", cameraUri);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		// 顶部标签切换拍照/相册按钮
		case R.id.publish_entry:
		case R.id.imageview_photo:
			takePhoto();
			break;

		case R.id.publish_entry_2:
		case R.id.imageview_gallery:
			pickPhotos();
			break;

		// 顶部返回按钮
		case R.id.leftbackbtn:
			onBackPressed();
			break;

		// 顶部提交按钮
		case R.id.rightdonebtn:
			submitDynamic();
			break;

		// 底部切换匿名/实名按钮
		case R.id.anonymous_toggle:
			// Switching anonymous on asks asynchronously for the default address, which
			// addressCallback delivers; switching it off keeps any loaded address, and submit
			// ignores it.
			if(!anonymous)
			{
				// 获取当前的地址
				ModelManager.getInstance().getMessageStore().
						getDefaultAddress(null, addressCallback);
				anonymousToggle.setText(R.string.anonymous);
				anonymousToggle.setTextColor(resources.getColor(R.color.text_highlight));
				anonymous = true;
			}
			else
			{
				anonymousToggle.setTextColor(resources.getColor(R.color.text_normal));
				anonymousToggle.setText(R.string.non_anonymous);
				anonymous = false;
			}
			break;

		// 地址栏按钮
		case R.id.location_row:
			// Opens the house picker; its result arrives as request 10040.
			startActivityForResult(new Intent(this,
							NearbyHousesActivity.class),
							10040);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back does not finish the screen directly; it resets the input helper and shows the exit
		// dialog.
		inputHelper.reset();
		MessageDialog.showExitDialog(this);
	}

	private void submitDynamic(){
		// The checks run in order: a repeat submit, then a missing house (id 0; -1 passes), then
		// empty content.
		if (submitting) {
			return ;
		}
		if (houseId == 0) {
			UiUtils.showToastResId(this,  R.string.select_houseLoc_Hit);
			return;
		}

		String content = contentEdit.getText().toString().trim();
		content = StringHelper.filterSpareLinefeed(content); // 过滤内容

		imageUrls = new ArrayList<String>();		
		// Only items without a tag are real images, so the "add" placeholder is skipped.
		for (LabelImage item: imageItems) {
			if (item.getTag() == null) {
				imageUrls.add(item.getUri());
			}
		}

		StringBuffer location = new StringBuffer();
		// City and region are joined by a space, and a lone city loses its trailing space; for
		// example, "A" and "B" give "A B", while "A" and an empty region give "A".
		if (anonymous && selectedAddress != null) {
			if (!TextUtils.isEmpty(selectedAddress.getCity())) {
				location.append(selectedAddress.getCity());
				location.append(" ");
			}
			if (!TextUtils.isEmpty(selectedAddress.getRegion())) {
				location.append(selectedAddress.getRegion());
			} else if (location.length() > 0) {
				location.deleteCharAt(location.length() - 1);
			}
		}

		// Content is checked after trimming and filtering, and images alone are enough to publish.
		if (imageUrls.size() == 0 && TextUtils.isEmpty(content)) {
			UiUtils.showToastResId(this, R.string.dynamic_content_empty);
			return;
		}

		new LoadingDialog();
		progressDialog = LoadingDialog.showWithMessage(this, "提交中...");
		progressDialog.show();

		ArrayList<Integer> listSelectedTopic = new ArrayList<Integer>();
		if (selectedTopics.size() != 0) {
			for (int i = 0; i < selectedTopics.size(); i++) {

				if (selectedTopics.valueAt(i)) {
					listSelectedTopic.add(selectedTopics.keyAt(i));
				}
			}
		}

		EventStatistics.umengStatistics(EventStatistics.EventEnum.publishDynamic);

		Dynamic dynamic = new Dynamic();
		// The object's hash code serves as a temporary id, also set as the error id and passed to
		// the service, linking the broadcast post to the request.
		dynamic.setDynamicId(dynamic.hashCode());
		dynamic.setDynamicImages(imageUrls);
		dynamic.setNickName(userDetail.getNickName());
		dynamic.setUserIcon(userDetail.getIcon());
		dynamic.setDistance(houseDistance);
		dynamic.setLoupanName(houseName);
		dynamic.setLoupanId(houseId);
		dynamic.setLocation(location.toString());
		dynamic.setAddDate(AppUtils2.currentTimestamp());
		dynamic.setComment(content);
		dynamic.setUserId(userDetail.getUserID());
		dynamic.setDbShares(AppUtils2.joinWithTripleComma(listSelectedTopic));
		dynamic.setPostState(1);//正在发送
		dynamic.setErrorID(dynamic.hashCode()); // 临时ID

		Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
		intent.putExtra("data", dynamic);
		// The guard is set and the pending post is broadcast before the service call, so listeners
		// can show it while the request runs.
		submitting = true;
		sendBroadcast(intent);
		// The callback is given the same Dynamic that was broadcast, together with this activity.
		dynamicService.publishDynamicWithTags(null, new SendDynamicCallback(this, dynamic),
				houseId, content, imageUrls, listSelectedTopic, location.toString(), houseName, dynamic.hashCode(), null);
		UIHelper.hiddenSoftInputWindow(contentEdit);
	}

	/**
	 * Built during construction and hold this activity; addressCallback receives the result of the
	 * anonymous toggle's address request.
	 */
	SoftKeyboardListener keyboardCallback = new KeyboardCallback(this);

	Callback<AddressEntity> addressCallback = new AddressCallback(this);
}
