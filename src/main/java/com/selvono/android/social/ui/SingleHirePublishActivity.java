/*
 * Collects and publishes a property listing for sale, whole-unit rental or single-room rental,
 * built from form fields, picked options and photos. onCreate reads the houseId, houseTag and type
 * extras, binds the views, loads the stored option criteria, starts a detail load for an existing
 * house and sets up the photo grid; onResume refreshes login data each time the screen returns to
 * the foreground. Option screens are started for results, and onActivityResult writes their
 * choices into the views and into the shared photo path lists. Tapping publish checks the site and
 * login fields, then validateAndPublish checks the form, uploadImages works through pendingPaths
 * one upload at a time, and submitPublish fills publishParams from the views and starts the
 * publish task. Results of the async tasks go to callback objects that are each given this
 * activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.entity.EsfRealHouseDetailInfo;
import com.selvono.android.social.model.entity.EsfRealHouseDetailWrapper;
import com.selvono.android.social.model.entity.EsfRealPublishQYEntity;
import com.selvono.android.social.model.entity.EsfRealPublishRequestParams;
import com.selvono.android.social.model.entity.EsfRealPublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.LabelImageAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.EsfPublishCriterialEntity;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.SingleCriteriaUntils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialogHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleHirePublishActivity extends BaseActivity implements
		View.OnClickListener {



	protected EsfRealHouseDetailWrapper houseDetailWrapper;
	protected EsfRealHouseDetailInfo houseDetailInfo;
	protected String zoneName;
	protected String areaName;
	protected int room;
	protected int hall;
	protected int toilet;
	protected int buildArea;
	protected int price;
	protected int curFloor;
	protected int balcony;
	protected int maxFloor;
	protected String firstTag;
	protected String secondTag;
	protected String note;
	/**
	 * Street, district and community entries are kept in public lists so that objects holding this
	 * activity can read and fill them.
	 */
	public List<EsfRealPublishQYEntity> streets = new ArrayList<EsfRealPublishQYEntity>();
	public List<EsfRealPublishQYEntity> districts = new ArrayList<EsfRealPublishQYEntity>();
	public List<EsfRealPublishQYEntity> communities = new ArrayList<EsfRealPublishQYEntity>();
	protected String pointTo = "";
	
	private ArrayList<EsfRealPublishQYEntity> communityList = new ArrayList<EsfRealPublishQYEntity>();
	protected String[] extraTags;
	protected int extraCount;

	private List<ArrayList<EsfRealPublishQYEntity>> groupedCommunities = new ArrayList<ArrayList<EsfRealPublishQYEntity>>();
	

	private ArrayList<File> imageFiles = new ArrayList<File>();
	

	


	private Animation slideInAnim;
	private Animation slideOutAnim;

	
	private List<HashMap<String, String>> areaList;
	
	/**
	 * Receives broadcasts with the "QY" action; it is registered in onCreate and must be
	 * unregistered in onDestroy, so the two calls stay paired.
	 */
	private StreetReceiver qyReceiver;
	public static String defaultText = "";
	protected String extraTag;
	String extraText = "";

	
	/**
	 * Each request code below is distinct so that onActivityResult can tell which picker screen
	 * returned; a new picker needs its own unused code and a matching case there.
	 */
	private static final int PICK_FITMENT_STATUS_REQUEST = 1000000010;
	private static final int PICK_POINTTO_REQUEST = 1000000011;
	private static final int PICK_COMMUNITY_REQUEST = 1000000015;
	private static final int PICK_AREA_REQUEST = 1000000016;
	private static final int PICK_BUILDTYPE_REQUEST = 1000000009;
	private static final int PICK_BEDROOM_REQUEST = 1000000021;
	private static final int PICK_SEX_REQUEST = 1000000022;

	private static final int PICK_EXTRA_REQUEST = 1000000023;
	private static final int PICK_FIRST_REQUEST = 1000000012;
	private static final int PICK_SECOND_REQUEST = 1000000013;
	private static final int PICK_NOTE_REQUEST = 1000000014;

	/**
	 * Codes for the camera, the local album and the photo preview screen, which return photos
	 * instead of option choices.
	 */
	private static final int CAMERA_REQUEST = 10050;
	private static final int ALBUM_REQUEST = 10051;
	private static final int VIEW_PIC = 10041;

	private TextView titleView;
	
	
	private TextView backView;
	private Button cameraButton, albumButton, cancelButton;

	LinearLayout pickerLayout;
	LabelImageAdapter imageAdapter;
	GridView imageGrid;
	/**
	 * Grid items: the chosen photos in order, followed by the addImageTag tile while the count
	 * stays under maxImages; several result handlers remove and re-add that trailing tile.
	 */
	ArrayList<LabelImage> imageItems = new ArrayList<LabelImage>();
	Activity activity;
	
	

	public List<String> imagePaths = new ArrayList<String>();

	private HashMap<View, File> viewFiles = new HashMap<View, File>();

	/**
	 * Holds the most recent login task; requestLogin builds a new one on every call rather than
	 * reusing the old object.
	 */
	private PagedApiTask<EsfLoginWrapper> loginTask;

	private int siteId;
	int authStatus;
	private int publishType;
	EsfLoginWrapper loginWrapper;

	Integer levelA;
	Integer levelB;
	String extraIdA;
	String userPhone;
	String publishMessage;
	boolean busy;

	private int pendingIndex = 0;

	private String communityId;
	private String communityName;
	private String parentAreaId;
	private String parentAreaName;

	private boolean mapped = false;

	EditText linkManEdit;
	EditText phoneEdit;
	EditText titleEdit;
	EditText curFloorEdit;
    EditText noteEdit;
	EditText buildAreaEdit;
	EditText priceEdit;
	TextView communityView;
	TextView areaNameView;
	
	EditText roomEdit;

	EditText hallEdit;
	
	EditText toiletEdit;
	
	private TextView buildTypeView;
	private TextView fitmentView;
	private TextView pointToView;
	private TextView sexView;
	private TextView extraView;
	private TextView bedroomView;
	

	private EditText extraEditA;
	private EditText extraEditB;
	private EditText extraEditC;
	
	LabelImage addImageTag;// 追加“添加图片”标签项
	ImageButton addImageButton;

	/**
	 * Each field holds the most recently started task of its kind.
	 */
	private PagedApiTask<String> uploadTask;
	private PagedApiTask<EsfRealPublishWrapper> publishTask;
	private PagedApiTask<EsfRealHouseDetailWrapper> houseDetailTask;





	/**
	 * Created only in validateAndPublish just before an upload starts, so it stays null until the
	 * first publish attempt that has photos.
	 */
	Dialog progressDialog;

	/**
	 * Used to show album images while the list scrolls.
	 */
	private ImageDisplayListener albumHelper = new ImageDisplayListener();

	/**
	 * Option selections read from stored preferences; onActivityResult re-reads them after every
	 * result that carries data, so submitPublish uses the latest stored fitment and orientation
	 * codes.
	 */
	private EsfPublishCriterialEntity criteria;
	/**
	 * pendingPaths is the work queue consumed by uploadImages from index 0, while selectedPaths
	 * keeps every chosen photo; validateAndPublish resets the queue to a copy of selectedPaths so
	 * each attempt starts from the full list.
	 */
	ArrayList<String> pendingPaths = new ArrayList<String>();
	ArrayList<String> selectedPaths = new ArrayList<String>();
	
	/**
	 * Collects the final image paths, each followed by ";", and becomes publishParams.ImgPath in
	 * submitPublish.
	 */
	StringBuilder imagePathBuilder = new StringBuilder();
	
	EsfRealPublishWrapper publishWrapper;

	/**
	 * One request object is reused across publish attempts, so a field that is not set again keeps
	 * its value from the previous attempt.
	 */
	private EsfRealPublishRequestParams publishParams = new EsfRealPublishRequestParams();
	
	/**
	 * Caps how many photos the album may return: the album is told maxPickCount minus the photos
	 * already chosen.
	 */
	private int maxPickCount = 15;
	private int isTrueHouse = 0;//是否是真实房源
	
	/**
	 * One-based position of the current photo shown in the upload progress message, for example
	 * "2/5" while the second of five photos is handled.
	 */
	int uploadIndex;
	/**
	 * Limit on grid items: once the grid reaches this count, the "add" tile is not appended again.
	 */
	int maxImages = 15;
	
	/**
	 * Set from the area picker result and sent as publishParams.Area.
	 */
	private String areaId;// 记录地区id
	private int houseId;// 房源id
	int houseTag;

	private int pendingCount = 0;

	/**
	 * Clears the busy flag of the given instance; being static and package-visible, it can be
	 * called from helper classes that only hold a reference to the activity.
	 */
	static void clearBusy(SingleHirePublishActivity activity) {
		activity.busy = false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The camera writes its photo to cameraUri; saving it here lets onCreate restore it if the
		// activity is recreated while the camera app is open, so the CAMERA_REQUEST result can
		// still find the file.
		outState.putParcelable("cameraUri", cameraUri);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			cameraUri = savedInstanceState.getParcelable("cameraUri");
		}
		System.out.println("single oncreate");
		this.setContentView(R.layout.esf_publish_single);

		this.activity = this;
		Intent intent = getIntent();
		// houseTag chooses between rent (1) and sale (anything else); type chooses the title text
		// and which detail panels can open.
		houseId = intent.getIntExtra("houseId", -1);
		houseTag = intent.getIntExtra("houseTag", -1);
		publishType = intent.getIntExtra("type", -1);
		// This second read replaces the first with a default of 0, so without the extra houseId is
		// 0 and loadHouseDetail skips loading.
		houseId = getIntent().getIntExtra("houseId", 0);
		siteId = ModelManager.getInstance().getMessageStore().getCurrentCity()
				.getId();

		floorLayout = (LinearLayout) findViewById(2131232660);
		costPanelContent = (LinearLayout) findViewById(2131232652);
		typePanelContent = (LinearLayout) findViewById(2131232659);

		// 标题
		publishButton = (TextView) findViewById(R.id.title_bar_right_btn);
		publishButton.setText("发布");
		publishButton.setVisibility(View.VISIBLE);
		publishButton.setOnClickListener(this);

		imageGridLayout = (LinearLayout) findViewById(R.id.gridview_container);

		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setOnClickListener(this);
		// 1 is single-room rental, 2 is whole-unit rental and 0 is sale; any other value leaves
		// the title text from the layout.
		if (publishType == 1) {
			titleView.setText("单间出租");

		} else if (publishType == 2) {
			titleView.setText("整套出租");
		} else if (publishType == 0) {
			titleView.setText("出售");
		}

		backView = (TextView) findViewById(R.id.title_bar_home_btn);
		backView.setOnClickListener(this);
		typeSelectLayout = (LinearLayout) findViewById(R.id.single_type_select);
		typeSelectLayout.setOnClickListener(this);
		roomPanel = (RelativeLayout) findViewById(R.id.select_panel_room);
		costPanel = (RelativeLayout) findViewById(R.id.select_panel_cost);
		typePanel = (RelativeLayout) findViewById(R.id.select_panel_type);
		roomPanel.setVisibility(View.GONE);
		costPanel.setVisibility(View.GONE);
		typePanel.setVisibility(View.GONE);
		arrowRoom = (ImageView) findViewById(R.id.single_arrow_room);
		arrowRoom.setOnClickListener(this);
		arrowCost = (ImageView) findViewById(R.id.single_arrow_cost);
		arrowCost.setOnClickListener(this);
		arrowType = (ImageView) findViewById(R.id.single_arrow_type);
		arrowType.setOnClickListener(this);
		houseInfoLayout = (LinearLayout) findViewById(R.id.esf_single_house_info_temp_layout);
		houseInfoLayout.setOnClickListener(this);
		costLayout = (LinearLayout) findViewById(R.id.cost_layout);
		// 基本信息
		linkManEdit = (EditText) findViewById(R.id.lxr);
		phoneEdit = (EditText) findViewById(R.id.phone);

		// Stored criteria give the initial orientation and fitment labels shown below.
		criteria = EsfSharedPreUtils.createEsfPublishCriterial(activity).getPublishCtiterial();

		addImageLayout = (LinearLayout) findViewById(R.id.single_add_image_layout);
		addImageButton  = (ImageButton) findViewById(R.id.single_add_image_btn);
		
		
		addImageButton.setOnClickListener(this);
		
		zoneLayout = (LinearLayout) findViewById(R.id.single_zone_layout);
		zoneLayout.setOnClickListener(this);
		areaLayout = (LinearLayout) findViewById(R.id.single_area_layout);
		areaLayout.setOnClickListener(this);
		
		communityView =(TextView) findViewById(R.id.single_zone_name);
		areaNameView =(TextView) findViewById(R.id.single_area_name);

		roomEdit = (EditText) findViewById(R.id.esf_single_room);

		hallEdit = (EditText) findViewById(R.id.esf_single_hall);
		
		toiletEdit = (EditText) findViewById(R.id.esf_single_toilet);

		extraEditB = (EditText) findViewById(R.id.esf_single_dimensions);
		

		buildAreaEdit = (EditText) findViewById(R.id.esf_single_build_area);// 建筑面积


		priceEdit = (EditText) findViewById(R.id.esf_single_cost_type);// 价格
	

		extraEditA = (EditText) findViewById(R.id.esf_single_rent_type);
	

		extraEditC = (EditText) findViewById(R.id.esf_single_input_type);

		curFloorEdit = (EditText) findViewById(R.id.esf_single_input_first_floor);// 所在楼层
	

		pointToLayout = (LinearLayout) findViewById(R.id.pointto_layout);
		pointToLayout.setOnClickListener(this);
		pointToView = (TextView) findViewById(R.id.esf_single_input_pointto);// 朝向
		pointToView.setText(criteria.getPointToName());

		fitmentLayout = (LinearLayout) findViewById(R.id.esf_single_input_fitment_temp_layout);// 装修
		fitmentLayout.setOnClickListener(this);
		fitmentView = (TextView) findViewById(R.id.esf_single_input_fitment_temp);
	
		
		fitmentView.setText(criteria.getFitmenStatusName());

		bedroomView = (TextView) findViewById(R.id.esf_single_rent_bedroom_type);// 卧室
		bedroomView.setOnClickListener(this);
		

		sexView = (TextView) findViewById(R.id.esf_single_rent_sex_type);// 性别限制
		sexView.setOnClickListener(this);
		

		titleEdit = (EditText) findViewById(R.id.esf_single_title_content_temp);//标题

		linkManEdit = (EditText) findViewById(R.id.lxr);
		phoneEdit = (EditText) findViewById(R.id.phone);

		extraLayout = (LinearLayout) findViewById(R.id.esf_single_project_no_temp_layout);

		noteEdit = (EditText) findViewById(R.id.esf_single_note);
		extraLayout.setOnClickListener(this);

		priceUnitView = (TextView) findViewById(R.id.esf_single_cost_type_right);//价格单位
		priceLabelView = (TextView) findViewById(R.id.esf_single_cost_type_left);//价格标签


		// Rent listings show a monthly rent in yuan and start with request Type "1"; all others
		// show a sale price in units of ten thousand yuan with Type "4". submitPublish recomputes
		// Type before sending.
		if (houseTag == 1) {
			publishParams.Type = "1";
			priceLabelView.setText("租金");
			priceUnitView.setText("元/每月");
		} else {
			publishParams.Type = "4";
			priceLabelView.setText("售价");
			priceUnitView.setText("万元");
		}


		pickerLayout = (LinearLayout) findViewById(R.id.picker_layout);
		slideInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.push_bottom_in);

		slideOutAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.push_bottom_out);

		// The listener reacts to the end of every slide-out of the photo picker panel started by
		// the camera, album and cancel buttons.
		slideOutAnim.setAnimationListener(new PickerAnimListener(this));// 消失动画监听

		cameraButton = (Button) findViewById(R.id.camera_btn);
		albumButton = (Button) findViewById(R.id.album_btn);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		cameraButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Starts the detail load first, then prepares the grid, which must exist before any photo
		// result can arrive.
		loadHouseDetail();

		initImageGrid();


		qyReceiver = new StreetReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("QY");
		registerReceiver(qyReceiver, filter);

	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(this.qyReceiver);
		super.onDestroy();
	}

	private void requestLogin(Activity activity,Callback<EsfLoginWrapper> callback) {
		// A new PublishIdLoader is created per call; its result goes to the given callback.
		loginTask = new PublishIdLoader(this,activity,callback, activity);
		loginTask.execute(new Void[0]);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Login data such as authStatus, levelB and userPhone is refreshed every time the screen
		// becomes visible again, including after returning from a picker screen.
		this.requestLogin(this,loginCallback);
	}

	private void loadHouseDetail() {
		System.out.println("houseId" + houseId);
		// Only a positive houseId marks an existing house whose details can be fetched; this
		// method is also called from the house info row and from onReload.
		if (houseId > 0) {
			houseDetailTask = new SingleHirePublishLoaderTask(this,activity,houseDetailCallback, houseId);
			AppUtils2.executeAsyncTask(houseDetailTask, new Void[0]);
		}
	}

	protected HashMap<String, Integer> intCache = new HashMap<String, Integer>();
	protected HashMap<String, String> stringCache = new HashMap<String, String>();

	/**
	 * Extra keys written here must match those read in onCreate; the publish type travels under
	 * "type".
	 */
	public static void start(Activity activity, int houseId, int houseTag,
			int publishType) {
		final Intent intent = new Intent(activity, SingleHirePublishActivity.class);
		intent.putExtra("houseId", houseId);
		intent.putExtra("houseTag", houseTag);
		intent.putExtra("type", publishType);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	
	Uri cameraUri;
	


	private Callback<EsfLoginWrapper> loginCallback = new SingleHirePublishLoginCallback(this);

	/**
	 * 获取房源详情回调
	 */
	Callback<EsfRealHouseDetailWrapper> houseDetailCallback = new HouseDetailCallback2(this);

	/**
	 * Closes the progress dialog when one is showing.
	 */
	final void hideLoading() {
		// The dialog is only created once a publish with photos begins, so it may still be null
		// here.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 图片上传回调
	 */
	Callback<String> uploadCallback = new ImageUploadCallback(this);

	/**
	 * 发布房源回调
	 */
	Callback<EsfRealPublishWrapper> publishCallback = new PublishResultCallback3(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.single_add_image_btn:
			this.showPickerPanel();
			break;
		case R.id.title_bar_right_btn:

			// Users who are not logged in are redirected and nothing else happens for this tap.
			if (UiUtils.redirectIfNotLoggedIn(this)) {
				break;
			}

			// Login data is requested again, but the checks below read the values already stored
			// in the fields.
			this.requestLogin(this,loginCallback);

			SystemClock.sleep(5);

			// On site 4, authStatus 3 with levelB 1 publishes as a real listing (isTrueHouse 1),
			// authStatus 3 otherwise shows a contact dialog, and authStatus 2 or 0 needs a bound
			// phone; any other authStatus does nothing. Other sites always need the bound phone.
			if (siteId == 4) {
				if (authStatus==3){
					if(levelB==1) {
						isTrueHouse = 1;
						validateAndPublish();
						
					}else{
						isTrueHouse = 0;
						MessageDialog alert = new AlertDialogBuilder(this)
						.setMessage("您暂未开通真实房源，请咨询客服：000－0000000").setNegativeButton("以后再说", new DialogDismissListener2(this))
						.setPositiveButton("立即联系", new CallPhoneListener(this)).create();
						alert.setCancelable(true);
						alert.setCanceledOnTouchOutside(true);
						alert.show();
					}
				}else if(authStatus == 2||authStatus == 0 ){
					isTrueHouse = 0;
					if(userPhone!=null && !"".equals(userPhone)){
		                validateAndPublish();
					}else{
						showRegisterDialog();
					}
				}
			} else {
				isTrueHouse = 0;
				if(userPhone!=null && !"".equals(userPhone)){
	                validateAndPublish();
				}else{
					showRegisterDialog();
				}
			}
			break;

		case R.id.esf_single_house_info_temp_layout:// 房源信息
			loadHouseDetail();
			break;

		case R.id.esf_single_rent_bedroom_type:
			// Bedroom (Type 6) and sex limit (Type 7) choices come back under PICK_BEDROOM_REQUEST
			// and PICK_SEX_REQUEST as maps with a "name" key.
			Intent bedroomIntent = new Intent(this, EsfSingleCriterialActivity.class);
			bedroomIntent.putExtra("Type", 6);
			startActivityForResult(bedroomIntent, PICK_BEDROOM_REQUEST);
			overridePendingTransition(R.anim.base_anim_slide_in_right,R.anim.base_anim_slide_out_left);
			break;
		case R.id.esf_single_rent_sex_type:
			Intent sexIntent = new Intent(this, EsfSingleCriterialActivity.class);
			sexIntent.putExtra("Type", 7);
			startActivityForResult(sexIntent, PICK_SEX_REQUEST);
			overridePendingTransition(R.anim.base_anim_slide_in_right,R.anim.base_anim_slide_out_left);
			break;
		case R.id.esf_single_project_first_temp_layout:
			EsfPublishTagActivity.launch(activity, PICK_FIRST_REQUEST, firstTag);
			break;
		case R.id.esf_single_project_second_temp_layout:
			EsfPublishTagActivity.launch(activity, PICK_SECOND_REQUEST, secondTag);
			break;
		case R.id.esf_single_type_build_temp_layout:
		
		// Build type, fitment and orientation each use the same option screen, told apart by the
		// Type extra 0, 1 and 2.
		Intent intentBuildType = new Intent(this, EsfPublishSingleOptionActivity.class);
			intentBuildType.putExtra("Type", 0);
			startActivityForResult(intentBuildType, PICK_BUILDTYPE_REQUEST);
			overridePendingTransition(R.anim.base_anim_slide_in_right,R.anim.base_anim_slide_out_left);
		

		
			break;
			
		case R.id.esf_single_input_fitment_temp_layout://装修
		{	
			Intent intent = new Intent(this, EsfPublishSingleOptionActivity.class);
			intent.putExtra("Type", 1);
			startActivityForResult(intent, PICK_FITMENT_STATUS_REQUEST);
			overridePendingTransition(R.anim.base_anim_slide_in_right,R.anim.base_anim_slide_out_left);
			break;
			
		}
		case R.id.pointto_layout:{
			Intent intent = new Intent(this, EsfPublishSingleOptionActivity.class);
			intent.putExtra("Type", 2);
			startActivityForResult(intent, PICK_POINTTO_REQUEST);
			overridePendingTransition(R.anim.base_anim_slide_in_right,R.anim.base_anim_slide_out_left);
			break;
			
		}

		
		case R.id.camera_btn:// 拍照

			// The camera is started only when external storage is mounted, because the full-size
			// photo is written to a file there.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE); 
				// 指定存储路径，这样就可以保存原图了
				cameraUri = UIHelper.getOutputMediaFileUri(1); 
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
				startActivityForResult(cameraIntent, CAMERA_REQUEST);
			} else {
				UiUtils.showToastResId(this, R.string.sdcard_unmounted);
			}

			// The picker panel slides out whether or not the camera could start.
			pickerLayout.startAnimation(slideOutAnim);

			break;

		case R.id.album_btn:// 本地相册
			Intent intent = new Intent();
			intent.setClass(activity, AlbumLocalActivity.class);
			// Example: with maxPickCount 15 and 4 photos already chosen, the album may return at
			// most 11 more.
			intent.putExtra("maxImageCount", maxPickCount-selectedPaths.size());
			startActivityForResult(intent, ALBUM_REQUEST);
			pickerLayout.startAnimation(slideOutAnim);
			break;

		case R.id.cancel_btn:
			pickerLayout.startAnimation(slideOutAnim);
			break;

		case R.id.single_zone_layout:// 小区选择

			// The community row's current text is passed on as the starting value.
			String cityName=(String)communityView.getText();
			EsfPublishXQActivity.launch(activity, cityName);


			break;
			
		case R.id.single_area_layout:// 区域选择
			// Site 4 takes its area list from a different source than other sites; either way the
			// list is passed as a Serializable extra and the choice returns under
			// PICK_AREA_REQUEST.
			if(4==siteId){
				areaList = SingleCriteriaUntils.getEsfAreaXMData(0);
			}
			else{
				areaList =SingleCriteriaUntils.getEsfDataForDistrict(activity);
			}
			
			
			Intent intentCity = new Intent(activity, EsfSingleCriterialActivity.class);
			intentCity.putExtra("tag", houseTag);
			intentCity.putExtra("areaList", (Serializable) areaList);
			intentCity.putExtra("cityName","");
			intentCity.putExtra("cityId",siteId);
			intentCity.putExtra("Type", 0);

			startActivityForResult(intentCity, PICK_AREA_REQUEST);
			overridePendingTransition(R.anim.base_anim_slide_in_right,
					R.anim.base_anim_slide_out_left);
			break;
		case R.id.single_type_select:
			// Panels open step by step: for a sale the first tap shows the room panel and the
			// second the type panel, for a single room the room panel then the cost panel, and for
			// a whole unit only the room panel. The selector row is hidden once no panel is left
			// to open.
			if(publishType == 0){
				if(roomPanel.getVisibility() == View.GONE){
					roomPanel.setVisibility(View.VISIBLE);
					slideInPanel(roomPanel);
				}else if(roomPanel.getVisibility() == View.VISIBLE && typePanel.getVisibility() == View.GONE){
					typePanel.setVisibility(View.VISIBLE);
					slideInPanel(typePanel);
					typeSelectLayout.setVisibility(View.GONE);
				}
				if(roomPanel.getVisibility() == View.VISIBLE && typePanel.getVisibility() == View.VISIBLE){
					typeSelectLayout.setVisibility(View.GONE);
				}
			}else if(publishType == 1){
				if(roomPanel.getVisibility() == View.GONE){
					roomPanel.setVisibility(View.VISIBLE);
					slideInPanel(roomPanel);
				}else if(roomPanel.getVisibility() == View.VISIBLE && costPanel.getVisibility() == View.GONE){
					costPanel.setVisibility(View.VISIBLE);
					slideInPanel(costPanel);
					typeSelectLayout.setVisibility(View.GONE);
				}
				if(roomPanel.getVisibility() == View.VISIBLE && costPanel.getVisibility() == View.VISIBLE){
					typeSelectLayout.setVisibility(View.GONE);
				}
			}else if(publishType == 2){
				if(roomPanel.getVisibility() == View.GONE){
					roomPanel.setVisibility(View.VISIBLE);
					slideInPanel(roomPanel);
					typeSelectLayout.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.single_arrow_room:
			// Collapsing a panel hides it and brings back the selector row so it can be opened
			// again.
			roomPanel.setVisibility(View.GONE);
			typeSelectLayout.setVisibility(View.VISIBLE);
			slideOutPanel(roomPanel);
			break;
		case R.id.single_arrow_cost:
			costPanel.setVisibility(View.GONE);
			typeSelectLayout.setVisibility(View.VISIBLE);
			slideOutPanel(costPanel);
			break;
		case R.id.single_arrow_type:
			typePanel.setVisibility(View.GONE);
			typeSelectLayout.setVisibility(View.VISIBLE);
			slideOutPanel(typePanel);
			break;
		case R.id.title_bar_home_btn:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	private void validateAndPublish() {
		// The upload queue and image string are reset before any check, so a failed check leaves a
		// fresh queue for the next attempt.
		pendingPaths = (ArrayList<String>) selectedPaths.clone();
		imagePathBuilder.delete(0, imagePathBuilder.length());
		uploadIndex = 0;
		
		if (titleEdit.getText() == null
				|| "".equals(titleEdit.getText().toString())) {
			UiUtils.showToastOnUiThread(activity, "您的标题未填写");
			return;
		}
		
		if (communityView.getText() == null
				|| "".equals(communityView.getText())) {
			UiUtils.showToastOnUiThread(activity, "您的小区未填写");
			return;
		}
		if (areaNameView.getText() == null
				|| "".equals(areaNameView.getText())) {
			UiUtils.showToastOnUiThread(activity, "您的区域未填写");
			return;
		}
		
			
		
		// Layout, area and price are checked only when the room panel is open; room count, area
		// and price must not be "0", while hall and toilet counts may be 0.
		if(roomPanel.getVisibility() == View.VISIBLE ){
			if (roomEdit.getText() == null
					|| roomEdit.getText().toString().equals("")
					|| roomEdit.getText().toString().equals("0")) {
				UiUtils.showToastOnUiThread(activity, "您的户型几室未填写或为0");
				return;
			}
			if (hallEdit.getText() == null
					|| hallEdit.getText().toString().equals("")) {
				UiUtils.showToastOnUiThread(activity, "您的户型几厅未填写");
				return;
			}
			if (toiletEdit.getText() == null
					|| toiletEdit.getText().toString().equals("")) {
				UiUtils.showToastOnUiThread(activity, "您的户型几卫未填写");
				return;
			}

			if (buildAreaEdit.getText() == null
					|| buildAreaEdit.getText().toString().equals("")
					|| buildAreaEdit.getText().toString().equals("0")) {
				UiUtils.showToastOnUiThread(activity, "您的建筑面积未填写或为0");
				return;
			}
			if (priceEdit.getText() == null
					|| priceEdit.getText().toString().equals("")
					|| priceEdit.getText().toString().equals("0")) {
				if (publishType == 0) {
					UiUtils.showToastOnUiThread(activity, "您的售价未填写或为0");
					return;
				} else {
					UiUtils.showToastOnUiThread(activity, "您的租金未填写或为0");
					return;

				}
			}

		}




		if (noteEdit.getText()==null || noteEdit.getText().toString().equals("")) {
			UiUtils.showToastOnUiThread(activity, "您的房源描述未填写");
			return;
		}
		if (linkManEdit.getText() == null
				|| "".equals(linkManEdit.getText().toString())) {
			UiUtils.showToastOnUiThread(activity, "您的联系人未填写");
			return;
		}
		if (phoneEdit.getText() == null
				|| "".equals(phoneEdit.getText().toString())) {
			UiUtils.showToastOnUiThread(activity, "您的手机号未填写");
			return;
		}
		// Photos are required, the room panel must be open, and the description needs at least 10
		// characters; only then does the loading dialog appear and the upload begin.
		if (pendingPaths.size() == 0) {
			UiUtils.showToastOnUiThread(activity, "您的图片未添加");
		} else if(roomPanel.getVisibility() == View.GONE){
			UiUtils.showToastOnUiThread(activity, "您的户型还未填写，请点击添加房源信息添加更多详情");
		} else if(noteEdit.getText().toString().length()>=10) {
			if (pendingPaths.size() > 0) {
				// Progress counting starts at 1 so the first message reads "1/n".
				uploadIndex = 1;
				progressDialog=LoadingDialogHelper.createLoadingDialog(activity);
				progressDialog.show();
				this.uploadImages();
			} else {
				this.submitPublish();
			}
		}else{
			UiUtils.showToastOnUiThread(activity, "亲，房源描述还不到十个字哦");
		}

	}


	final void uploadImages(){
		// Already uploaded web paths are consumed in place; at the first local path one upload
		// task starts and the method returns, so only one upload runs at a time and the upload
		// callback receives its result.
		while(pendingPaths.size() > 0 ){
			LoadingDialogHelper.setMessage("照片正在上传"+uploadIndex+"/"+selectedPaths.size());
			
			if(!pendingPaths.get(0).startsWith("http://")){
			uploadTask = new SingleHirePublishUploadTask(this, activity,uploadCallback);	
			AppUtils2.executeAsyncTask(uploadTask, new Void[0]);
		
				return;
			}else{
				 // 已上传的网络图片：去掉"!"之后的尺寸后缀
				 String firstPath = pendingPaths.get(0);
				 
				 // For an http path ending in a.jpg!s, only the part before "!" is kept and ";" is
				 // appended; indexOf returns -1 when there is no "!", and the whole path is used.
				 int imgPathLength = firstPath.indexOf("!");
				 if (imgPathLength>0){
		
					 imagePathBuilder.append(pendingPaths.get(0).substring(0,imgPathLength));
				 }else{
					 imagePathBuilder.append(firstPath);
				 }
				 imagePathBuilder.append(";");
				 pendingPaths.remove(0);
	        	// The counter moves on only while items remain; after the last one is removed the
	        	// publish request starts at once.
	        	if(pendingPaths.size()>0){
	        		uploadIndex ++;
	        	}else{
	        		this.submitPublish();
	        		return;
	        	}
			}
		}
		// Reached when the queue is empty on entry.
		this.submitPublish();
	}

	final void submitPublish() {
		// For a single room, the shown labels are turned into codes 1 to 3; text matching no label
		// leaves the code from an earlier attempt in publishParams.
		if (publishType == 1) {
			String bedroom = bedroomView.getText().toString();
			if (bedroom.equals("主卧"))
				publishParams.bedroom = "1";
			if (bedroom.equals("次卧"))
				publishParams.bedroom = "2";
			if (bedroom.equals("隔断"))
				publishParams.bedroom ="3";
			

			String sexType = sexView.getText().toString();
			if (sexType.equals("男女不限"))
				publishParams.sex = "1";
			if (sexType.equals("限男生"))
				publishParams.sex = "2";
			if (sexType.equals("限女生"))
				publishParams.sex = "3";
		}

	// Floor, fitment and orientation are sent only for a sale whose type panel is open;
	// orientation falls back to "1" when no code is stored.
	if (publishType == 0&&typePanel.getVisibility() == View.VISIBLE) {
		publishParams.CurFloor = curFloorEdit.getText().toString();
		publishParams.FitmentStauts = criteria.getFitmenStatusCode();
			if (criteria.getPointToCode()!=null&&!"".equals(criteria.getPointToCode())){
				publishParams.PointTo = criteria.getPointToCode();
			}else{
				publishParams.PointTo ="1";
			}
			
			// When editing a house, the orientation is taken instead by matching the shown label
			// against the stored name/value list; the first match wins.
			if (houseId > 0) {
				List<HashMap<String, String>> list=EsfSharedPreUtils.getPointTo(activity);
				String pointto=pointToView.getText().toString();
				for (HashMap<String, String> v : list) {
					if (v.get("name").equals(pointto)) {
						publishParams.PointTo =v.get("value");
						break;
					}
				}
			}
		}
	
		publishParams.linkMan = linkManEdit.getText().toString();


		publishParams.Tel = phoneEdit.getText().toString();
		publishParams.ZoneName = communityView.getText().toString();
		publishParams.AreaNmae = areaNameView.getText().toString();
		publishParams.Room = roomEdit.getText().toString();
		publishParams.Hall = hallEdit.getText().toString();
		publishParams.Toilet = toiletEdit.getText().toString();
		publishParams.BuildArea = buildAreaEdit.getText().toString();//建筑面积
		publishParams.Price = priceEdit.getText().toString();//价格
		
		publishParams.Title = titleEdit.getText().toString();
		publishParams.Note = noteEdit.getText().toString();

		publishParams.HouseId = houseId;
		// A rent listing sends Type "1" for a whole unit and "3" for a single room; any other
		// publishType keeps the Type already set. A sale always sends "4".
		if (houseTag == 1) {
			if (publishType == 2)// 整套出租
				publishParams.Type ="1";
			else if (publishType == 1)// 单间出租
				publishParams.Type = "3";
		} else {
			publishParams.Type = "4";
		}

		publishParams.SiteId = siteId + "";
		publishParams.Area = areaId;
		publishParams.IsFromType = 5;
		// The image string built by uploadImages, for example "a.jpg;b.jpg;", goes into the
		// request.
		publishParams.ImgPath = imagePathBuilder.toString();
		publishParams.IsTrueHouse = isTrueHouse;

		// The request object is handed to the loader, whose result goes to publishCallback.
		publishTask= new PublishDataLoader(this,activity,publishCallback,activity,publishParams);
		AppUtils2.executeAsyncTask(publishTask, new Void[0]);
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Shown when the user has no bound phone; the positive button leads to registration.
	 */
	private void showRegisterDialog() {
		MessageDialog alert = new AlertDialogBuilder(this)
				.setMessage("发布房源需要绑定您的手机，以便看房用户联系您，请问是否立即注册？")
				.setNegativeButton("以后再说", new SingleHirePublishCancelListener(this))
				.setPositiveButton("立即注册", new SingleHirePublishYanZhenListener(this))
				.create();
		alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(true);
		alert.show();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// The camera result is handled before the null check on data because the camera may return
		// no Intent when EXTRA_OUTPUT was given.
		if(requestCode == CAMERA_REQUEST && resultCode == RESULT_OK){
			
			// With an empty grid the "add" tile is added first, so there is always a trailing item
			// to take off before appending the photo.
			if (  imageItems.size() ==0)
			{
				imageItems.add(addImageTag);
			}
			LabelImage addTile = imageItems.get(imageItems.size() - 1);
			imageItems.remove(imageItems.size() - 1);
			LabelImage image = new LabelImage();
			image.setUri(cameraUri.toString());
			imageItems.add(image);

			pendingPaths.add(cameraUri.toString());
			selectedPaths.add(cameraUri.toString());
			
			if(  imageItems.size() > 1){
				addImageButton.setVisibility(View.GONE);//只要有了图片则不显示按钮
			}else{
				addImageButton.setVisibility(View.VISIBLE);
			}
			
			
			// Example: 14 photos plus the tile make 15 items; the tile is removed, the new photo
			// makes 15 again, and 15 is not below maxImages, so no tile is re-added.
			if (imageItems.size() < maxImages) {
				imageItems.add(addTile);
			}
			imageAdapter.replaceItems(imageItems);
			if(imageItems.size() != 0){
				// Grid height is 111 pixels per row, using the item count plus one, divided into
				// rows of four. Example: 5 items give 6, so rows is 1 with a remainder, and the
				// height is 2 rows, or 222.
				int rows = (imageItems.size() + 1) / 4;
				
				if((imageItems.size() + 1) % 4 == 0 ){
					ViewGroup.LayoutParams lp = imageGridLayout.getLayoutParams(); 
					lp.height = rows*111; 
					imageGridLayout.setLayoutParams(lp);
				}else{
					ViewGroup.LayoutParams lp = imageGridLayout.getLayoutParams(); 
					lp.height = (rows+1)*111; 
					imageGridLayout.setLayoutParams(lp);

				}
			}
			
		}
		if (data == null) {
			return;
		}
	

		// Criteria are re-read after each returned result so later steps use the latest stored
		// choices.
		criteria = EsfSharedPreUtils.createEsfPublishCriterial(activity).getPublishCtiterial();
		switch (requestCode) {
		case (PICK_BUILDTYPE_REQUEST):{
			buildTypeView.setText(criteria.getBuildTypeName());
			
			
			break;
		}
		case ALBUM_REQUEST:

			if (resultCode == RESULT_OK) {
				Bundle extras = data.getExtras();
				// The album returns its chosen paths under "imagesPath"; they are added to both
				// lists and to the grid before the trailing tile.
				ArrayList<String> images = extras.getStringArrayList("imagesPath");
				pendingPaths.addAll(images);
				selectedPaths.addAll(images);

				if(pendingPaths != null){
		
					if (  imageItems.size() ==0)
					{
						imageItems.add(addImageTag);
					}
					LabelImage addTile = imageItems.get(imageItems.size() - 1);
					imageItems.remove(imageItems.size() - 1);
					for (int i = 0; i < images.size(); i++) {
						LabelImage image = new LabelImage();
						System.out.println(images.get(i)+"3333333333");
						image.setUri(images.get(i));
						imageItems.add(image);
					}
					if (imageItems.size() < maxImages) {
						imageItems.add(addTile);
					}
					
					if(  imageItems.size() > 1){
						addImageButton.setVisibility(View.GONE);//只要有了图片则不显示按钮
					}else{
						addImageButton.setVisibility(View.VISIBLE);
					}
					
					imageAdapter.replaceItems(imageItems);
					pickerLayout.startAnimation(slideOutAnim);
					// Here the height is worked out from the number of pending paths. Example: 6
					// paths give 7, which is 1 full row with a remainder, so the height is 2 rows,
					// or 222.
					if(pendingPaths.size() != 0){
						int rows = (pendingPaths.size() + 1) / 4;
						
						if((pendingPaths.size() + 1) % 4 == 0){
							ViewGroup.LayoutParams lp = imageGridLayout.getLayoutParams(); 
							lp.height = rows*111; 
							imageGridLayout.setLayoutParams(lp);
						}else{
							ViewGroup.LayoutParams lp = imageGridLayout.getLayoutParams(); 
							lp.height = (rows+1)*111; 
							imageGridLayout.setLayoutParams(lp);

						}
					}
					
					
					
				}
			}
			break;

	case (PICK_EXTRA_REQUEST): {
			String extra = data.getStringExtra("result");
			System.out.println(extra + "  result5");
			
			extraView.setText(extra);
			break;
		}


		case (PICK_FITMENT_STATUS_REQUEST): {
			// Option screens return a map whose "name" entry is the label to show; for bedroom and
			// sex this exact text is later turned into codes in submitPublish.
			HashMap<String, String> resultMap = (HashMap<String, String>) data.getSerializableExtra("result");
			String result = (String) resultMap.get("name");
			fitmentView.setText(result);
			break;
		}	
		case (PICK_BEDROOM_REQUEST): {
			HashMap<String, String> resultMap = (HashMap<String, String>) data.getSerializableExtra("result");
			String result = (String) resultMap.get("name");
			bedroomView.setText(result);
			break;
		}
		case (PICK_SEX_REQUEST): {
			HashMap<String, String> resultMap = (HashMap<String, String>) data.getSerializableExtra("result");
			String result = (String) resultMap.get("name");
			sexView.setText(result);
			break;
		}
		
		case (VIEW_PIC): {
			// The preview screen returns the edited photo list under "datas"; the trailing tile is
			// taken off first, both path lists are rebuilt from the returned URIs, and the tile is
			// re-added while under maxImages.
			LabelImage addTile = imageItems.get(imageItems.size() - 1);
			imageItems.remove(imageItems.size() - 1);
			imageItems = (ArrayList<LabelImage>) data
					.getSerializableExtra("datas");
			pendingPaths.clear();
			selectedPaths.clear();
			for(int i=0;i< imageItems.size();i++){
				pendingPaths.add(imageItems.get(i).getUri());
				selectedPaths.add(imageItems.get(i).getUri());
			}
			if (imageItems.size() < maxImages) {
				imageItems.add(addImageTag);
			}
			
			if(  imageItems.size() > 1){
				addImageButton.setVisibility(View.GONE);//只要有了图片则不显示按钮
			}else{
				addImageButton.setVisibility(View.VISIBLE);
			}
			imageAdapter.replaceItems(imageItems);
			break;

		}

		case (PICK_COMMUNITY_REQUEST): {
			// Name and id are trimmed; an empty id leaves the earlier community and parent values
			// as they were.
			communityView.setText(data.getStringExtra("xqName").trim());
			communityId=data.getStringExtra("xqId").trim();
			if (!"".equals(communityId)){
				communityName="";
				parentAreaId="";
				parentAreaName="";
				// The first pass finds the chosen community and its parent id, and the second
				// finds the parent's name; the first match ends each pass.
				for (int i = 0; i < communityList.size(); i++) {
					EsfRealPublishQYEntity area = communityList.get(i);
					if (area.getId().equals(communityId)) {
						communityName=area.getName();
						parentAreaId=area.getParentId();
						break;
					}
				}
				for (int i = 0; i < communityList.size(); i++) {
					EsfRealPublishQYEntity area = communityList.get(i);
					if (area.getId().equals(parentAreaId)) {
						parentAreaName=area.getName();
						break;
					}
				}

			}

		

			break;
		}

		case (PICK_AREA_REQUEST): {//选择区域
			HashMap<String, String> resultMap = (HashMap<String, String>) data.getSerializableExtra("result");
			String result = (String) resultMap.get("name");
			// The id is kept for the Area field of the publish request, and the name is shown.
			areaId = (String) resultMap.get("id");
			
			areaNameView.setText(result);
			break;
		}
		case (PICK_NOTE_REQUEST): {
			String tag = data.getStringExtra("detailDescription");
			// A missing description is treated as empty before trimming.
			if (tag == null) {
				tag = "";
			}
			noteEdit.setText(tag.trim());
			break;
		}

		default:
			break;
		}
	}




	private void slideInPanel(View v) {
		int width = UiUtils.getScreenWidth(activity);
		// Slides the panel in from one full screen width to the right over 500 ms.
		TranslateAnimation anim = new TranslateAnimation(width, 0, 0, 0);
		anim.setDuration(500);
		// 当前位置停留
		anim.setFillAfter(true);
		v.startAnimation(anim);

	}
	
	private void slideOutPanel(View v) {
		int width = UiUtils.getScreenWidth(activity);
		// The 1 ms duration moves the panel off screen to the right almost at once, and fillAfter
		// keeps it there until the next slideInPanel.
		TranslateAnimation anim = new TranslateAnimation(0, width, 0, 0);
		anim.setDuration(1);
		// 当前位置停留
		anim.setFillAfter(true);
		v.startAnimation(anim);

	}

	
	final void initImageGrid() {
		// The grid view is looked up only once; the adapter is rebuilt on each call around the
		// same imageItems list.
		if (imageGrid == null) {
			imageGrid = (GridView) this.findViewById(R.id.gridView);
		}
		imageAdapter = new LabelImageAdapter(this, imageItems);
		imageGrid.setAdapter(imageAdapter);
		imageGrid
		.setOnItemClickListener(new ImageItemClickListener(this));
		// The tile marked with the "add" tag is what the result handlers append after the photos.
		addImageTag = new LabelImage();//“添加图片”按钮项
		addImageTag.setTag("add");
		
		if(  imageItems.size() > 1){
			addImageButton.setVisibility(View.GONE);
		}
		System.out.println("imageItems===="+imageItems.size());
		imageAdapter.replaceItems(imageItems);
	}


	protected final void showPickerPanel() {
		// The panel is made visible before the slide-in so the animation can be seen.
		pickerLayout.setVisibility(View.VISIBLE);
		pickerLayout.startAnimation(slideInAnim);
	}

	private LinearLayout areaLayout;
	private LinearLayout zoneLayout;
	private LinearLayout pointToLayout;
	private LinearLayout costLayout;
	private LinearLayout fitmentLayout;
	private LinearLayout extraLayout;
	private LinearLayout costPanelContent;
	private LinearLayout floorLayout;
	private LinearLayout typePanelContent;

	private LinearLayout imageGridLayout;
	private LinearLayout houseInfoLayout;
	private LinearLayout addImageLayout;
	private LinearLayout typeSelectLayout;

	private TextView priceUnitView;

	private TextView priceLabelView;
	private TextView publishButton;

	private ImageView arrowRoom;

	private ImageView arrowCost;

	private ImageView arrowType;

	private RelativeLayout roomPanel;

	private RelativeLayout costPanel;

	private RelativeLayout typePanel;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
		case KeyEvent.KEYCODE_BACK:
			// The stored criteria are reset only when the exit is confirmed in the dialog
			// (ExitConfirmListener).
			break;
		default:
			break;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	

	/**
	 * reload message.
	 */
	public void onReload(View view) {
			// Reloads only when houseId is positive.
			loadHouseDetail();
	}

	/**
	 * do exit action.
	 */
	@Override
	public void onBackPressed() {
		// Back does not call the superclass, so the screen is closed only through the dialog's
		// confirm listener; the other button just dismisses the dialog.
		new AlertDialogBuilder(this)
				.setMessage(R.string.exit_publish).setNegativeButton(R.string.continue_publish, new DialogDismissListener2(this))
				.setPositiveButton(R.string.confirm, new ExitConfirmListener(this)).create().show();
	}

}
