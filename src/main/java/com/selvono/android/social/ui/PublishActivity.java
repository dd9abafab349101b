/*
 * Builds and sends a new post made of text, photos, a location and a set of share targets.
 * onCreate reads the launch extras and may open the camera or the album at once; onActivityResult
 * then merges the returned photos into imageList, which the grid adapter shows. The share icons
 * toggle entries in selectedTypes, or ask ShareManager to authorize a platform that is not yet
 * valid. On send, submitDynamic validates the input, broadcasts a local Dynamic, hands the upload
 * to dynamicService and closes the screen without waiting for the result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.selvono.android.social.ui.adapter.LabelImageAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.helper.GridItemClickListener;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.FrameLayoutDetectsSoftKeyboard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	/**
	 * 选中的分享类型
	 */
	SparseBooleanArray selectedTypes;
	CheckBox consultCheckBox;
	AddressEntity address;
	/**
	 * Set just before the broadcast in submitDynamic; while true, further send clicks return at
	 * once.
	 */
	boolean submitting;
	/**
	 * Real photos first, then at most one trailing entry tagged "add" that acts as the add-photo
	 * tile; the camera and album merges assume that tile is the last entry.
	 */
	ArrayList<LabelImage> imageList;
	LabelImageAdapter imageAdapter;
	GridView imageGrid;
	EditText contentEdit;

	ImageView typeIcon1;
	ImageView typeIcon2;
	ImageView typeIcon3;
	ImageView typeIcon5;
	ImageView typeIcon6 ;
	ImageView typeIcon8 ;
	
	
	/**
	 * 0 means no loupan has been chosen yet and blocks sending; -1 means the city forum, whose row
	 * cannot be clicked.
	 */
	int loupanId;
	TextView loupanNameView;
	View nearbyHouseView;
	View extraView;
	String loupanName;
	String distance;
	TextView backButton;
	TextView sendButton;

	boolean waitingForLogin;
	/**
	 * Set true in onCreate and cleared after any successful camera or album result, so cancelling
	 * the album closes the screen only if no photo came back yet.
	 */
	boolean finishOnResult;
	ShareManager typeProvider;
	/**
	 * Output file for the camera; it is kept in the saved state so the result for request 10050
	 * can still be read if the activity is recreated while the camera runs.
	 */
	Uri photoUri;
	DynamicService dynamicService;
	UserDetail currentUser;
	CommentInputBar keyboardController;
	Resources resources;
	/**
	 * True while the consult label is switched on; only then does submitDynamic put address into
	 * the post's location.
	 */
	boolean consulting;
	List<String> imagePaths;
	
	TextView  consultToggle;

	// 登录完成回调
	Callback<String> typeCallback = new PublishActivityAckCallback(this);
	/**
	 * Holds the last type passed to toggleType, as a field so it outlives that call while
	 * authorization is pending.
	 */
	int pendingType;
	StatisticsClickListener iconClickListener = new PublishTypeClickListener(this);

	Callback<AddressEntity> addressCallback = new PublishAddressCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the camera target saved in onSaveInstanceState.
			photoUri = savedInstanceState.getParcelable("photoUri");
		}
		setContentView(R.layout.publish_layout);
		
		resources = getResources();
		finishOnResult = true;
		backButton = (TextView) findViewById(R.id.textview_back);
		sendButton = (TextView) findViewById(R.id.textview_forward);
		imageGrid = (GridView) findViewById(R.id.photo_grid);
		nearbyHouseView = (View) findViewById(R.id.house_item);
		contentEdit = (EditText) findViewById(R.id.keyboardInputEdit);
		loupanNameView = (TextView) findViewById(R.id.houses_name);
		typeIcon2 = (ImageView) findViewById(R.id.share_me);
		typeIcon3 = (ImageView) findViewById(R.id.share_wx);
		typeIcon1 = (ImageView) findViewById(R.id.share_wb);
		typeIcon5 = (ImageView) findViewById(R.id.share_kj);
		typeIcon6 = (ImageView) findViewById(R.id.share_qq);
		typeIcon8 = (ImageView) findViewById(R.id.share_pyq);
		consultToggle = (TextView) findViewById(R.id.consult_text_cb);
		consultCheckBox = (CheckBox) findViewById(R.id.consult_cb);
		
		extraView = findViewById(R.id.qq_keyboard_header);
		
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setText(resources.getString(R.string.menu_publish2));
		// 域监听器
		nearbyHouseView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		consultToggle.setOnClickListener(this);
		

		typeIcon8.setOnClickListener(iconClickListener);
		typeIcon2.setOnClickListener(iconClickListener);
		typeIcon3.setOnClickListener(iconClickListener);
		typeIcon1.setOnClickListener(iconClickListener);
		typeIcon5.setOnClickListener(iconClickListener);
		typeIcon6.setOnClickListener(iconClickListener);

		selectedTypes = new SparseBooleanArray();
		FrameLayoutDetectsSoftKeyboard rootContainer = (FrameLayoutDetectsSoftKeyboard) findViewById(R.id.rootContainer);

		keyboardController = CommentFactory.getInstance().createKeyboardCommentList(rootContainer);

		// 获取manager
		ModelManager manager = ModelManager.getInstance();

		dynamicService = manager.getGroupStore();
		typeProvider = manager.getDataCache();

		currentUser = manager.getAlbumStore().getCurrentUser();

		// 参数解析
		Intent startIntent = getIntent();
		
		// 初始化图片集合
		imageList = new ArrayList<LabelImage>();
		String extraPhoto = startIntent.getStringExtra("imagePath");
		if (!TextUtils.isEmpty(extraPhoto)) {
			LabelImage image = new LabelImage();
			// A path passed by start becomes the first photo, turned into a file URI.
			image.setUri("file://" + extraPhoto);
			imageList.add(image);
		}
		// The add tile is always appended last, after any photo from the intent.
		LabelImage image = new LabelImage();
		image.setTag("add");
		imageList.add(image);

		
		// 初始化loupan
		loupanId = startIntent.getIntExtra("loupanId", 0);
		loupanName = startIntent.getStringExtra("loupanName");

		// The forum title is built from the current city's name followed by "论坛".
		if (loupanId == -1) {
			loupanNameView.setText(new StringBuilder().append(
					ModelManager.getInstance().getMessageStore().getCurrentCity().getName())
					.append("论坛").toString());
			nearbyHouseView.setClickable(false);
		} else if (loupanId != 0) {
			loupanNameView.setText(loupanName);
		} else {
			// With no loupan in the intent, falls back to the house last saved by the request
			// 10040 result; if none was saved, loupanId stays 0.
			House oldHouse = AppUtils2.loadSelectedHouse(this);
			if (oldHouse != null) {
				loupanId = oldHouse.getLoupanId();
				loupanName = oldHouse.getLoupanName();
				loupanNameView.setText(loupanName);
			}

		}
		boolean fromCamera = startIntent.getBooleanExtra("isTakePhoto", false);
		// The null check keeps a recreated activity from opening the camera or the album a second
		// time.
		if (fromCamera && savedInstanceState == null) {
			// 启动拍照
			takePhoto();
		}

		boolean fromAlbum = startIntent.getBooleanExtra("isSelectPhotos", false);
		if (fromAlbum && savedInstanceState == null) {
			// 启动相册
			pickPhotos();
		}

		// 初始化分享类型
		restoreSelectedTypes();
		// 添加图片Adapter
		imageAdapter = new LabelImageAdapter(this, imageList);
		imageGrid.setAdapter(imageAdapter);
		// 添加Listener
		imageGrid.setOnItemClickListener(new GridItemClickListener(this, this));
	}

	public final ArrayList<LabelImage> getImages() {
		return imageList;
	}

	/**
	 * Selects each type that ShareManager reports valid and updates its icon. Because
	 * selectedTypes is created empty in onCreate just before this runs, every valid type ends up
	 * true; a type that is not valid keeps its default icon.
	 */
	private void restoreSelectedTypes() {

		// 可用分享类型
		int[] types = { 8, 2, 3, 5, 1, 6 };

		for (int i = 0; i < types.length; i++) {
			if (!ShareManager.isPlatformValid(this, types[i]))
				continue;
			if (!selectedTypes.get(types[i], false))
				selectedTypes.put(types[i], true);
			else
				selectedTypes.put(types[i], false);
			updateTypeIcon(types[i]);
		}
	}

	/**
	 * 切换分享类型的选中状态
	 * 
	 * @param type
	 */
	final void toggleType(int type) {
		// When the platform is already valid the selection flips: an unselected type becomes
		// selected with its selected icon, and a selected one is cleared and its icon set back to
		// the default. Otherwise no state changes here; waitingForLogin is set and authorization
		// is left to typeProvider and typeCallback.
		pendingType = type;
		// 是否认证通过
		if (ShareManager.isPlatformValid(this, type)) {
			if (!selectedTypes.get(type, false)) {
				selectedTypes.put(type, true);
				updateTypeIcon(type);
			} else {
				selectedTypes.put(type, false);
				switch (pendingType) {
				case 1:
					typeIcon1.setImageResource(R.drawable.share_weibo_default);
					break;
				case 2:
					typeIcon2.setImageResource(R.drawable.share_weixin_default);
					break;
				case 3:
					typeIcon3.setImageResource(R.drawable.share_friends_default);
					break;
				case 5:
					typeIcon5.setImageResource(R.drawable.login_qq_default2);
					break;
				case 6:
					typeIcon6.setImageResource(R.drawable.share_qq_default);
					break;
				case 8:
					typeIcon8.setImageResource(R.drawable.share_qzone_default);
					break;
				}
			}
		} else {
			waitingForLogin = true;
			typeProvider.authorizePlatform(typeCallback, this, type);
		}
	}

	/**
	 * 给分享类型图标设置选中状态
	 * 
	 * @param type
	 */
	final void updateTypeIcon(int type) {
		// Sets only the selected drawable; toggleType restores the default drawables itself. Types
		// without a case are ignored.
		switch (type) {
		case 1:
			typeIcon1.setImageResource(R.drawable.share_weibo_selected);
			break;
		case 2:
			typeIcon2.setImageResource(R.drawable.share_weixin_selected);
			break;
		case 3:
			typeIcon3.setImageResource(R.drawable.share_friends_selected);
			break;
		case 5:
			typeIcon5.setImageResource(R.drawable.login_qq_selected2);
			break;
		case 6:
			typeIcon6.setImageResource(R.drawable.share_qq_selected);
			break;
		case 8:
			typeIcon8.setImageResource(R.drawable.share_qzone_selected);
			break;
		}
	}

	/**
	 * 二次页面回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10040:
			// 附近小区请求_______________________________________________________
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// The house name is stripped of HTML tags by UIHelper and saved, so a later
					// launch without a loupan reuses this choice.
					loupanId = data.getIntExtra("houseId", 0);
					loupanName = UIHelper.filterHtmlLabel(data
							.getStringExtra("houseName"));
					
					//保存当前lp
					House house = new House();
					house.setLoupanId(loupanId);
					house.setLoupanName(loupanName);
					AppUtils2.saveSelectedHouse(this, house);
					distance = data.getStringExtra("houseDistance");
					// 设置论坛标题
					loupanNameView.setText(loupanName);
				}
			}
			break;
		case 10041:
			if (resultCode == RESULT_OK) {
				// 取出集合
				imageList = new ArrayList<LabelImage>();
				Serializable serializable = data
						.getSerializableExtra("datas");

				if (serializable != null) {
					imageList.addAll((ArrayList<LabelImage>) serializable);

					if (imageList.size() < UIHelper.defaultSelectedCount()) {
						LabelImage addImage = new LabelImage();
						addImage.setTag("add");
						imageList.add(addImage);
					}
					
					imageAdapter.replaceItems(imageList);
				}
			}

			break;

		case 10050:
			// 拍照请求_______________________________________________________
			if (resultCode == RESULT_OK) {
				String cameraString = photoUri.toString();
				if (cameraString != null) {
					// Takes the trailing add tile off, appends the camera photo, and puts the tile
					// back unless the list has reached the limit.
					LabelImage addTag = imageList.get(imageList.size() - 1);
					imageList.remove(imageList.size() - 1);
					LabelImage cameraImage = new LabelImage();
					cameraImage.setUri(cameraString);
					imageList.add(cameraImage);

					if (imageList.size() != UIHelper.defaultSelectedCount())
						imageList.add(addTag);
					imageAdapter.replaceItems(imageList);
				}
				this.finishOnResult = false;
			}
			break;
		case 10051:
			// 相册选图请求_______________________________________________________
			if (resultCode == RESULT_OK) {

				ArrayList<String> photoNewArray = (ArrayList<String>) data
						.getSerializableExtra("imagesPath");

				if (photoNewArray != null) {
					// Appends returned paths until the limit is reached, so any paths past it are
					// dropped, then adds the add tile again while there is room.
					LabelImage addTag = imageList.get(imageList.size() - 1);
					imageList.remove(imageList.size() - 1);
					for (int i = 0; i < photoNewArray.size()
							&& imageList.size() < UIHelper.defaultSelectedCount(); i++) {
						LabelImage cameraImage = new LabelImage();
						cameraImage.setUri(photoNewArray.get(i));
						imageList.add(cameraImage);
					}

					if (imageList.size() < UIHelper.defaultSelectedCount())
						imageList.add(addTag);
					imageAdapter.replaceItems(imageList);
				}
				this.finishOnResult = false;

			} else {
				// A cancel before any photo arrived, as when the screen was opened straight into
				// the album, closes the screen.
				if (finishOnResult) {
					finish();
					UIHelper.animSwitchActivity(this,
							AnimDisplayMode.PUSH_RIGHT);
				}

			}
			break;
		}

	}

	/**
	 * 拍照
	 */
	private void takePhoto() {

		// 检查SD卡
		String sdState = Environment.getExternalStorageState();
		// The camera is started only with mounted external storage; otherwise a toast is shown and
		// photoUri is left unchanged.
		if (sdState.equals(Environment.MEDIA_MOUNTED)) {

			Intent imageCaptureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			photoUri = UIHelper.getOutputMediaFileUri(1);
			imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					photoUri);

			this.startActivityForResult(imageCaptureIntent,
					10050);

		} else {
			UiUtils.showToastResId(this,
					R.string.message_sdNotAvailable);
		}
	}

	/**
	 * 选择照片
	 */
	private void pickPhotos() {
		Intent startPhotoPickerIntent = new Intent(this,
				AlbumLocalActivity.class);
		// The count includes the add tile, so the picker allows 9 minus the photos already
		// present: with only the add tile, size 1 gives 9; with 3 photos and the tile, size 4
		// gives 6.
		int limit = 9 - imageList.size() + 1;
		startPhotoPickerIntent.putExtra("maxImageCount", limit);
		startActivityForResult(startPhotoPickerIntent, 10051);

	}

	// 其他事件处理 ___________________________________________________________

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putParcelable("photoUri", photoUri);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.textview_back:
			// 取消关闭
			onBackPressed();
			break;
		case R.id.textview_forward:
			// 发送
			submitDynamic();
			break;
		case R.id.house_item:
			// 进入附近小区
			Intent intent = new Intent(this, NearbyHousesActivity.class);
			startActivityForResult(intent, 10040);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		// These ids come from the grid's add-photo entry through GridItemClickListener, which is
		// given this activity as its listener.
		case R.id.publish_entry:
		case R.id.iv_camera:
			// 拍照
			takePhoto();
			break;
		case R.id.publish_entry_2:
		case R.id.iv_gallery:
			// 相册
			pickPhotos();
			break;
		case R.id.consult_text_cb: { //咨询切换
			// Turning consult on asks the message store for the default address through
			// addressCallback; turning it off only restores the label and colour and keeps the
			// last address.
			if (!consulting) { // 开启定位获取
				ModelManager.getInstance().getMessageStore().getDefaultAddress(null,
						addressCallback);
				consultToggle.setText(R.string.label_consult_grep_address);
				consultToggle.setTextColor(resources
						.getColor(R.color.theme_weight_color));
				consulting = true;
			} else { // 关闭定位获取
				consultToggle.setTextColor(resources
						.getColor(R.color.title_text_color));
				consultToggle.setText(R.string.str_consult_des);
				consulting = false;
			}
			break;
		}
		}
	}

	@Override
	public void onBackPressed() {
		// Resets the keyboard bar and shows an exit dialog instead of finishing straight away.
		keyboardController.reset();
		MessageDialog.showExitDialog(this);
	}

	private void submitDynamic() {
		if (submitting)
			return;
		// Checked first, so a post without a chosen loupan is refused even when it has text or
		// photos.
		if (loupanId == 0) {
			UiUtils.showToastResId(this,
					R.string.empty_loupanName);
			return;
		}
		String bodyString = StringHelper
				.filterSpareLinefeed(contentEdit.getText().toString().trim());

		if (consultCheckBox.isChecked())
			bodyString = "#" + "咨询" + "#" + bodyString;
		imagePaths = new ArrayList<String>();
		// Entries with a null tag are real photos, so the add tile never reaches the upload.
		for (LabelImage image : imageList) {
			if (image.getTag() == null)
				imagePaths.add(image.getUri());
		}
		StringBuffer location = new StringBuffer();
		// Builds "city region": a city is followed by a space, and when the region is empty that
		// trailing space is removed, so a city alone gives just the city name.
		if (consulting && address != null) {
			if (!TextUtils.isEmpty(address.getCity())) {
				location.append(address.getCity());
				location.append(" ");
			}
			if (!TextUtils.isEmpty(address.getRegion()))
				location.append(address.getRegion());
			else if (location.length() > 0)
				location.deleteCharAt(location.length() - 1);
		}
		// A post needs at least one photo or some text; the consult prefix only counts as text
		// when the checkbox is ticked.
		if (imagePaths.size() == 0 && TextUtils.isEmpty(bodyString)) {
			UiUtils.showToastResId(
					this, R.string.empty_payload);
			return;
		}
		
		ArrayList<Integer> shares = new ArrayList<Integer>();
		if(selectedTypes.size() != 0){
			for (int i = 0; i < selectedTypes.size(); i++) {
				if(selectedTypes.valueAt(i)){
					shares.add(Integer.valueOf(selectedTypes.keyAt(i)));
				}
			}
		}

		// 统计
		EventStatistics.umengStatistics(EventStatistics.EventEnum.publishDynamic);
		// The local copy uses its own hash code as id, error id and upload key, so later upload
		// results can be matched to the broadcast item.
		final Dynamic dynamic = new Dynamic();
		dynamic.setDynamicId(dynamic.hashCode());
		dynamic.setDynamicImages(imagePaths);
		dynamic.setNickName(currentUser.getNickName());
		dynamic.setUserIcon(currentUser.getIcon());
		dynamic.setDistance(distance);
		dynamic.setLoupanName(loupanName);
		dynamic.setLoupanId(loupanId);
		dynamic.setLocation(location.toString());
		dynamic.setAddDate(AppUtils2.currentTimestamp());
		dynamic.setComment(bodyString);
		dynamic.setUserId(currentUser.getUserID());
		dynamic.setDbShares(AppUtils2.joinWithTripleComma(shares));
		dynamic.setPostState(1);
		dynamic.setErrorID(dynamic.hashCode());
		// Broadcast before the upload starts, so listeners can show the pending post at once.
		Intent i = new Intent("SEND_MESSAGE_SUCCESS");
		i.putExtra("data", dynamic);
		submitting = true;
		sendBroadcast(i);

		// The upload continues after finish; its result goes to PublishDynamicSendCallback, which
		// holds the same dynamic.
		dynamicService.publishDynamicWithTags(null,
				new PublishDynamicSendCallback(this, dynamic),
				loupanId, bodyString, imagePaths, shares,
				location.toString(), loupanName, dynamic.hashCode(), null);
		UIHelper.hiddenSoftInputWindow(contentEdit);
		finish();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	/**
	 * Opens the screen with an optional photo path that onCreate adds as the first image.
	 */
	public static void start(Activity from, String extraPhotoPath) {
		Intent startIntent = new Intent(from, PublishActivity.class);
		startIntent.putExtra("imagePath", extraPhotoPath);
		from.startActivity(startIntent);
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_RIGHT);
	}
	
}
