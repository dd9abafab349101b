/*
 * Runs the form for publishing a house listing, for rent when the `houseTag` extra is 1 and for
 * sale otherwise, labelled as a real or ordinary listing by the `isTrueHouse` extra. `onCreate`
 * binds the form views and reloads the stored option criteria, and it asks for the listing details
 * when a positive `houseId` is passed in. Field values come back from picker activities through
 * `onActivityResult`, and chosen photos are kept in `originalImagePaths` and shown in a grid whose
 * last tile is an add placeholder. On submit, `onClick` checks every field in order and copies the
 * photo paths into `uploadQueue`. `uploadImages` then handles that queue one path at a time and
 * collects remote addresses into `imagePathBuilder`, and `submitPublish` turns the form and that
 * string into a publish request.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRealHouseDetailInfo;
import com.selvono.android.social.model.entity.EsfRealHouseDetailWrapper;
import com.selvono.android.social.model.entity.EsfRealPublishQYEntity;
import com.selvono.android.social.model.entity.EsfRealPublishRequestParams;
import com.selvono.android.social.model.entity.EsfRealPublishWrapper;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.LabelImageAdapter;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.EsfPublishCriterialEntity;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.SingleCriteriaUntils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialogHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EsfRealPublishActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Items backing the photo grid; once `initPhotoGrid` has run, the last item is normally the
	 * placeholder tagged "add", dropped only when the picture limit is reached.
	 */
	ArrayList<LabelImage> labelImages = new ArrayList<LabelImage>();
	public List<String> imagePaths = new ArrayList<String>();
	private LinearLayout addPhotoContainer;
	private ImageButton addPhotoButton;
	GridView photoGrid;
	private HashMap<View, File> viewFileMap = new HashMap<View, File>();
	private int lastCount = 0;
	// ---headers with buttons
	private TextView titleText;
	private TextView backButton, publishText;
	private LinearLayout reloadLayout, descLayout;
	private RelativeLayout rootLayout;
	protected String[] labelNames;
	private boolean uploadingFlag = false;

	Activity activityRef;
	private int houseId;
	private int siteId;
	private int houseTag;
	private TextView priceUnitView;

	Dialog progressDialog;

	boolean busyFlag;

	private PagedApiTask<EsfRealHouseDetailWrapper> houseDetailTask;
	private PagedApiTask<EsfRealPublishWrapper> publishTask;
	private PagedApiTask<String> uploadTask;
	private TextView priceLabelView;

	public List<EsfRealPublishQYEntity> cityEntities = new ArrayList<EsfRealPublishQYEntity>();

	public List<EsfRealPublishQYEntity> districtEntities = new ArrayList<EsfRealPublishQYEntity>();
	public List<EsfRealPublishQYEntity> zoneEntities = new ArrayList<EsfRealPublishQYEntity>();
	protected String imageString = "";
	private int pendingCount = 0;

	protected int typeIndex;

	public static String EMPTY_TEXT = "";

	String extraString = "";

	private ArrayList<EsfRealPublishQYEntity> allEntities = new ArrayList<EsfRealPublishQYEntity>();

	StringBuilder imagePathBuilder = new StringBuilder();

	private List<ArrayList<EsfRealPublishQYEntity>> groupedEntities = new ArrayList<ArrayList<EsfRealPublishQYEntity>>();

	/*
	 * 用于上传的图片路径队列
	 */
	ArrayList<String> uploadQueue = new ArrayList<String>();

	/**
	 * Full list of chosen photo paths, kept in step with the grid; `uploadQueue` is a copy of it
	 * that the upload loop empties, so this list still gives the total for the progress text.
	 */
	ArrayList<String> originalImagePaths = new ArrayList<String>();

	private ArrayList<File> pendingFiles = new ArrayList<File>();
	private EsfRealPublishRequestParams requestParams = new EsfRealPublishRequestParams();
	private int trueHouseFlag = 0;
	LinearLayout slidePanel;
	private Animation slideInAnim, slideOutAnim;
	private Button tagButton, albumButton, closePanelButton;
	/**
	 * Grid cap counted with the placeholder: after a pick, the add tile is put back only while the
	 * list holds fewer than 15 items.
	 */
	private int maxLabelImages = 15;
	private int maxAlbumPick = 15;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.publish_esf_new);

		activityRef = this;

		Intent intent = getIntent();

		// `isTrueHouse` is 1 for a real listing and any other value for an ordinary one; it picks
		// the title here and is sent as `IsTrueHouse`.
		trueHouseFlag = intent.getIntExtra("isTrueHouse", 0);
		houseId = intent.getIntExtra("houseId", -1);
		houseTag = intent.getIntExtra("houseTag", -1);

		// The site id is read once here from the current city; the area picker and the request use
		// it later.
		siteId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();

		// ---the root view of whole page---
		rootLayout = (RelativeLayout) findViewById(R.id.root_container);
		rootLayout.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.campaign_dialog_title);
		if (trueHouseFlag == 1) {
			titleText.setText("发布真实房源");
		} else {
			titleText.setText("发布普通房源");
		}
		titleText.setOnClickListener(this);

		backButton = (TextView) findViewById(R.id.hot_button_back);
		backButton.setOnClickListener(this);

		publishText = (TextView) findViewById(R.id.hot_button_submit);
		publishText.setText("发布");
		publishText.setVisibility(View.VISIBLE);
		publishText.setOnClickListener(this);

		reloadLayout = (LinearLayout) findViewById(R.id.fast_publish_error);
		reloadLayout.setOnClickListener(this);

		descLayout = (LinearLayout) findViewById(R.id.fast_publish_form_container);
		// Stored option criteria supply the default building type, fitment status and orientation
		// names shown below; they are read again after each picker result.
		this.publishCriteria = EsfSharedPreUtils.createEsfPublishCriterial(activityRef).getPublishCtiterial();

		addPhotoContainer = (LinearLayout) findViewById(R.id.photo_wall_container);
		addPhotoButton = (ImageButton) findViewById(R.id.photo_container_add_image);
		addPhotoButton.setOnClickListener(this);

		this.zoneLayout = (LinearLayout) findViewById(R.id.publish_qy_container);
		this.zoneLayout.setOnClickListener(this);

		this.areaLayout = (LinearLayout) findViewById(R.id.publish_area_container);
		this.areaLayout.setOnClickListener(this);

		this.zoneNameView = (TextView) findViewById(R.id.publish_qy_name);
		this.areaNameView = (TextView) findViewById(R.id.publish_area_name);

		this.roomCountEdit = (EditText) findViewById(R.id.publish_ht_count);
		this.hallCountEdit = (EditText) findViewById(R.id.publish_ht_ting);
		this.toiletCountEdit = (EditText) findViewById(R.id.publish_ht_wei);
		this.balconyEdit = (EditText) findViewById(R.id.publish_ht_yangtai);
		this.buildAreaEdit = (EditText) findViewById(R.id.publish_zhujian_edit);

		this.priceEdit = (EditText) findViewById(R.id.publish_sale_edit);

		this.kitchenEdit = (EditText) findViewById(R.id.publish_ht_chu);
		this.floorEdit = (EditText) findViewById(R.id.publish_lc_floor);

		this.curFloorEdit = (EditText) findViewById(R.id.publish_lc_now_floor);
		this.maxFloorEdit = (EditText) findViewById(R.id.publish_lc_max_floor);

		this.buildTypeLayout = (LinearLayout) findViewById(R.id.publish_jz_container);
		this.buildTypeLayout.setOnClickListener(this);

		this.buildTypeView = (TextView) findViewById(R.id.publish_jz_name);
		this.buildTypeView.setText(publishCriteria.getBuildTypeName());

		this.fitmentLayout = (LinearLayout) findViewById(R.id.publish_zxzt_container);
		this.fitmentLayout.setOnClickListener(this);

		this.fitmentStatusView = (TextView) findViewById(R.id.publish_zxzt_text);
		this.fitmentStatusView.setText(publishCriteria.getFitmenStatusName());

		this.pointToLayout = (LinearLayout) findViewById(R.id.publish_datype_container);
		this.pointToLayout.setOnClickListener(this);

		this.pointToView = (TextView) findViewById(R.id.publish_datype_text);
		this.pointToView.setText(publishCriteria.getPointToName());

		this.tagLayout1 = (LinearLayout) findViewById(R.id.publish_tebie_container);
		this.tagLayout1.setOnClickListener(this);
		this.labelView = (TextView) findViewById(R.id.publish_tebie_text);

		this.tagLayout2 = (LinearLayout) findViewById(R.id.publish_peitao_container);
		this.tagLayout2.setOnClickListener(this);
		this.peiTaoView = (TextView) findViewById(R.id.publish_peitao_text);

		this.titleEdit = (EditText) findViewById(R.id.publish_bt_edittext);

		this.noteLayout = (LinearLayout) findViewById(R.id.publish_msshu_container);
		this.noteView = (TextView) findViewById(R.id.publish_msshu_text);

		this.noteLayout.setOnClickListener(this);

		this.priceUnitView = (TextView) findViewById(R.id.publish_sale_unit);

		this.priceLabelView = (TextView) findViewById(R.id.publish_sale_label);

		// A `houseTag` of 1 means rent: request type "1", rent label and a per-month unit. Any
		// other value, including the default -1, means sale: type "4", with the price in units of
		// ten thousand yuan.
		if (houseTag == 1) {
			this.requestParams.Type = "1";

			this.priceLabelView.setText("租\t\t金");
			this.priceUnitView.setText("元/每月");
		} else {
			this.requestParams.Type = "4";
			this.priceLabelView.setText("售\t\t价");
			this.priceUnitView.setText("万元");
		}

		// =====panel=====
		slidePanel = (LinearLayout) findViewById(R.id.slide_panel);
		slideInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
		slideOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
		// Only the slide-out animation gets a listener; the slide-in animation starts from
		// `showPanel`.
		slideOutAnim.setAnimationListener(new PanelAnimationListener(this));
		tagButton = (Button) findViewById(R.id.panel_action_tag);
		albumButton = (Button) findViewById(R.id.panel_action_album);
		closePanelButton = (Button) findViewById(R.id.panel_action_close);

		tagButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		closePanelButton.setOnClickListener(this);

		// The house details load first, then the grid is built with its add placeholder, so the
		// grid starts with only the add tile.
		loadHouseDetail();
		initPhotoGrid();

	}

	private void loadHouseDetail() {
		// A new listing arrives with the default `houseId` of -1 and loads nothing; the reload
		// layout click and `onReload` call this method again for another try.
		if (houseId > 0) {

			houseDetailTask = new PublishUserTask(this, this.activityRef, houseDetailCallback, houseId);
			houseDetailTask.execute(new Void[0]);
		}
	}

	/**
	 * Builds the grid adapter over `labelImages` and appends the add placeholder. Calling it twice
	 * would append a second placeholder.
	 */
	final void initPhotoGrid() {
		if (photoGrid == null) {
			photoGrid = (GridView) findViewById(R.id.photo_wall_grid);
		}
		photoAdapter = new LabelImageAdapter(this, labelImages);
		photoGrid.setAdapter(photoAdapter);

		photoGrid.setOnItemClickListener(new ImageGridClickListener(this));
		// The placeholder carries only the tag "add" and no URI, and it sits at the end of the
		// list; both result handlers remove and re-add it as the last item.
		LabelImage lastImage = new LabelImage();
		lastImage.setTag("add");
		labelImages.add(lastImage);
		// The separate add button is shown only when the placeholder is the sole item, so with no
		// photos the list has size 1 and the button is visible.
		if (labelImages.size() > 1) {
			addPhotoButton.setVisibility(View.GONE);
		} else {
			addPhotoButton.setVisibility(View.VISIBLE);
		}
		photoAdapter.replaceItems(labelImages);
	}

	protected final void showPanel() {
		slidePanel.setVisibility(View.VISIBLE);
		slidePanel.startAnimation(slideInAnim);
	}

	/**
	 * Launch helper that puts the three extras `onCreate` reads, then runs the push-left switch
	 * animation on the calling activity.
	 */
	public static void start(Activity activity, int isTrueHouse, int houseId, int houseTag) {
		Intent it = new Intent(activity, EsfRealPublishActivity.class);
		it.putExtra("isTrueHouse", isTrueHouse);
		it.putExtra("houseId", houseId);
		it.putExtra("houseTag", houseTag);
		activity.startActivity(it);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_container_add_image:
			showPanel();
			break;
		case R.id.hot_button_back:
			// This path calls onBackPressed directly, so it shows the same dialog as the hardware
			// back key.
			onBackPressed();
			break;
		case R.id.hot_button_submit:

			// Each submit starts over: the queue is copied again from the full path list, the
			// collected image string is cleared, and the counter is reset.
			uploadQueue = (ArrayList<String>) this.originalImagePaths.clone();
			imagePathBuilder.delete(0, imagePathBuilder.length());
			uploadIndex = 0;

			// The checks run in form order, and the first failure shows a toast and leaves the
			// switch through `break`, so nothing is uploaded or sent.
			if (this.zoneNameView.getText() == null || "".equals(this.zoneNameView.getText())) {
				UiUtils.showToastOnUiThread(activityRef, "您的小区未填写");
				break;
			}
			if (this.areaNameView.getText() == null || "".equals(this.areaNameView.getText())) {
				UiUtils.showToastOnUiThread(activityRef, "您的区域未填写");
				break;
			}

			// The zero checks compare text, so only the exact string "0" is refused; "00" would
			// pass this check.
			if (this.roomCountEdit.getText() == null || this.roomCountEdit.getText().toString().equals("") || this.roomCountEdit.getText().toString().equals("0")) {
				UiUtils.showToastOnUiThread(activityRef, "您的户型几室未填写或为0");
				break;
			}
			if (hallCountEdit.getText() == null || hallCountEdit.getText().toString().equals("")) {
				UiUtils.showToastOnUiThread(activityRef, "您的户型几厅未填写");
				break;
			}
			if (this.toiletCountEdit.getText() == null || this.toiletCountEdit.getText().toString().equals("")) {
				UiUtils.showToastOnUiThread(activityRef, "您的户型几卫未填写");
				break;
			}
			if (this.balconyEdit.getText() == null || this.balconyEdit.getText().toString().equals("")) {
				UiUtils.showToastOnUiThread(activityRef, "您的户型几阳未填写");
				break;
			}
			if (this.buildAreaEdit.getText() == null || this.buildAreaEdit.getText().toString().equals("") || this.buildAreaEdit.getText().toString().equals("0")) {
				UiUtils.showToastOnUiThread(activityRef, "您的建筑面积未填写或为0");
				break;
			}
			if (priceEdit.getText() == null || this.priceEdit.getText().toString().equals("") || this.priceEdit.getText().toString().equals("0")) {
				UiUtils.showToastOnUiThread(activityRef, "您的售价未填写或为0");
				break;
			}

			if (curFloorEdit.getText() == null || curFloorEdit.getText().toString().equals("")) {
				UiUtils.showToastOnUiThread(activityRef, "您的楼层未填写");
				break;
			}
			if (maxFloorEdit.getText() == null || maxFloorEdit.getText().toString().equals("") || maxFloorEdit.getText().toString().equals("0")) {
				UiUtils.showToastOnUiThread(activityRef, "您的总楼层未填写或为0");
				break;
			}
			// For example, a floor of "12" with a total of "10" stops the submit here with the
			// toast that the floor exceeds the total.
			if (isFloorOverTotal(curFloorEdit.getText().toString(), maxFloorEdit.getText().toString())) {
				UiUtils.showToastOnUiThread(activityRef, "您的楼层大于总楼层数量");
				break;
			}

			if (labelView.getText() == null || labelView.getText().toString().equals("")) {
				UiUtils.showToastOnUiThread(activityRef, "您的房源特色未填写");
				break;
			}
			if (peiTaoView.getText() == null || peiTaoView.getText().toString().equals("")) {
				UiUtils.showToastOnUiThread(activityRef, "您的配套设施未填写");
				break;
			}

			if (this.titleEdit.getText() == null || titleEdit.getText().toString().equals("")) {
				UiUtils.showToastOnUiThread(activityRef, "您的标题未填写");
				break;
			}

			if (noteView.getText() == null || noteView.getText().toString().equals("")) {
				UiUtils.showToastOnUiThread(activityRef, "您的房源描述未填写");
				break;
			}

			// At least one photo is required before the description length is checked.
			if (this.uploadQueue.size() == 0) {
				UiUtils.showToastOnUiThread(activityRef, "您的图片未添加");
				break;
			}

			// The description must have at least 10 characters; a 9-character note stops the
			// submit here.
			if (this.noteView.getText().toString().length() < 10) {
				UiUtils.showToastOnUiThread(activityRef, "亲，房源描述还不到十个字哦");
				break;
			}

			if (uploadQueue.size() > 0) {
				uploadIndex = 1;
				// The loading dialog is kept in `progressDialog` so `hideLoading` can close it;
				// `uploadImages` then updates its message for each photo.
				progressDialog = LoadingDialogHelper.createLoadingDialog(activityRef);
				progressDialog.show();
				this.uploadImages();
			} else {
				submitPublish();
			}
			break;

		case R.id.fast_publish_error:
			loadHouseDetail();
			break;

		case R.id.publish_qy_container:
			String cityName = (String) zoneNameView.getText();
			EsfPublishXQActivity.launch(activityRef, cityName);

			break;

		case R.id.publish_area_container:
			// When `siteId` is 4 the area list comes from `getEsfAreaXMData(0)`; any other site
			// uses the district data. The list is sent serialized to the picker, and the choice
			// returns under `AREA_CRITER`.
			if (4 == siteId) {
				areaData = SingleCriteriaUntils.getEsfAreaXMData(0);
			} else {
				areaData = SingleCriteriaUntils.getEsfDataForDistrict(activityRef);
			}
			Intent intentArea = new Intent(activityRef, EsfSingleCriterialActivity.class);
			intentArea.putExtra("tag", houseTag);
			intentArea.putExtra("areaList", (Serializable) areaData);
			intentArea.putExtra("cityName", "");
			intentArea.putExtra("Type", 0);
			startActivityForResult(intentArea, AREA_CRITER);

			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
			break;

		case R.id.publish_jz_container:
			Intent buildIntent = new Intent(this, EsfPublishSingleOptionActivity.class);
			buildIntent.putExtra("Type", 0);
			startActivityForResult(buildIntent, this.JZLX_CRITER);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
			break;
		case R.id.publish_zxzt_container:
			Intent fitmentIntent = new Intent(this, EsfPublishSingleOptionActivity.class);
			fitmentIntent.putExtra("Type", 1);
			startActivityForResult(fitmentIntent, this.ROOMSTATUS_CREITER);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
			break;

		case R.id.publish_datype_container:
			Intent directionIntent = new Intent(this, EsfPublishSingleOptionActivity.class);
			directionIntent.putExtra("Type", 2);
			startActivityForResult(directionIntent, this.ROOMDIRECTION_CREITER);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
			break;

		case R.id.publish_tebie_container:
			EsfPublishTagActivity.launch(activityRef, ROOM_TAG_UNE, this.tagValueOne);
			break;

		case R.id.publish_peitao_container:
			EsfPublishTagActivity.launch(activityRef, ROOM_TAG_TWO, this.tagValueTwo);
			break;

		case R.id.publish_msshu_container:
			String desc = (String) this.noteView.getText();

			if (desc == null) {
				desc = "";
			}

			EsfPublishXXJSActivity.launch(activityRef, desc);
			break;

		case R.id.panel_action_album:
			Intent intentAlbum = new Intent();
			intentAlbum.setClass(activityRef, AlbumLocalActivity.class);
			// The album is told how many more photos fit: with 3 already chosen it may return up
			// to 15 - 3 = 12, and the result comes back under request code 10051.
			intentAlbum.putExtra("maxImageCount", maxAlbumPick - originalImagePaths.size());
			startActivityForResult(intentAlbum, 10051);
			break;

		case R.id.panel_action_close:
			slidePanel.startAnimation(slideOutAnim);
			break;

		default:
			break;
		}

	}

	/**
	 * Returns true only when the current floor is greater than the total floor.
	 */
	private static boolean isFloorOverTotal(String curFloor, String totalFloor) {
		int curFloorNum = 0, totalFloorNum = 0;
		// If parsing fails, both values keep what they held at that point. With "abc" and "10",
		// parsing stops at the first value, so 0 > 0 is false; with "5" and "x", the result is 5 >
		// 0, which is true.
		try {
			curFloorNum = Integer.valueOf(curFloor);
			totalFloorNum = Integer.valueOf(totalFloor);
		} catch (Exception exc) {

		}

		if (curFloorNum > totalFloorNum) {
			return true;
		} else {
			return false;
		}

	}

	protected EsfRealHouseDetailWrapper houseDetailWrapper;
	protected EsfRealHouseDetailInfo houseDetailInfo;

	protected String zoneName;
	protected String areaName;

	protected int roomCount;
	protected int hallCount;
	protected int toiletCount;
	protected int balconyCount;
	protected int buildArea;
	protected int price;
	protected int maxFloor;
	protected int curFloor;
	protected String tagValueOne;
	protected String tagValueTwo;
	protected String note;
	protected String houseTagName;

	/*
	 * 当前要上传的图片索引，用于多图上传进度提示
	 */
	int uploadIndex;

	/**
	 * Request codes matched in `onActivityResult`; the photo edit and album results use the
	 * literal codes 10041 and 10051.
	 */
	private static final int ZONE_CRITER = 1000000015;// 小区
	private static final int AREA_CRITER = 1000000016;// 区域

	private static final int JZLX_CRITER = 1000000009;
	private static final int ROOMSTATUS_CREITER = 1000000010;
	private static final int ROOMDIRECTION_CREITER = 1000000011;
	private static final int ROOM_TAG_UNE = 1000000012;
	private static final int ROOM_TAG_TWO = 1000000013;
	private static final int MSS_CREITER = 1000000014;

	private String xqId;

	private String districtParentId;

	private EsfPublishCriterialEntity publishCriteria;

	private LinearLayout zoneLayout, areaLayout;

	private LinearLayout buildTypeLayout, fitmentLayout, pointToLayout,
			tagLayout1, tagLayout2, noteLayout;

	EditText titleEdit, roomCountEdit, hallCountEdit, toiletCountEdit,
			balconyEdit, buildAreaEdit, priceEdit,
			curFloorEdit, maxFloorEdit;

	private EditText kitchenEdit, floorEdit;

	TextView zoneNameView, areaNameView,
			pointToView, labelView, peiTaoView, noteView;

	private TextView buildTypeView, fitmentStatusView;

	com.selvono.android.social.ui.adapter.LabelImageAdapter photoAdapter;

	private ImageDisplayListener imageHelper = new ImageDisplayListener();

	protected HashMap<String, Integer> intParams = new HashMap<String, Integer>();
	protected HashMap<String, String> stringParams = new HashMap<String, String>();

	private List<HashMap<String, String>> areaData;

	private String districtName, cityName;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without an Intent is ignored entirely, which also skips the panel slide-out in
		// the album case.
		if (data == null) {
			return;
		}

		// Pickers that use single options store their choice, so the criteria are reloaded before
		// any case reads names or codes from them.
		this.publishCriteria = EsfSharedPreUtils.createEsfPublishCriterial(activityRef).getPublishCtiterial();

		switch (requestCode) {
		case ROOMSTATUS_CREITER:
			this.fitmentStatusView.setText(publishCriteria.getFitmenStatusName());
			break;

		case ROOMDIRECTION_CREITER:
			this.pointToView.setText(publishCriteria.getPointToName());
			break;

		case JZLX_CRITER:
			this.buildTypeView.setText(publishCriteria.getBuildTypeName());
			break;

		case ROOM_TAG_UNE:
			this.labelView.setText(data.getStringExtra("tag"));
			break;

		case ROOM_TAG_TWO:
			this.peiTaoView.setText(data.getStringExtra("tag"));
			break;

		case MSS_CREITER:

			String desc = data.getStringExtra("detailDescription");
			if (desc == null) {
				desc = "";
			}

			this.noteView.setText(desc.trim());
			break;
		case ZONE_CRITER:

			// The community name and id are trimmed. A non-empty id resets the district name,
			// parent id and city name, then looks them up in `allEntities`.
			zoneNameView.setText(data.getStringExtra("xqName").trim());
			xqId = data.getStringExtra("xqId").trim();

			if (!"".equals(xqId)) {

				districtName = "";
				districtParentId = "";
				cityName = "";

				// The first pass finds the entity whose id equals the chosen id, which gives the
				// district name and parent id. The second pass finds the entity with that parent
				// id, which gives the city name. With no match the values stay "".
				for (int i = 0; i < allEntities.size(); i++) {
					EsfRealPublishQYEntity entityCty = allEntities.get(i);
					if (entityCty.getId().equals(xqId)) {
						districtName = entityCty.getName();
						districtParentId = entityCty.getParentId();
						break;
					}

				}

				for (int i = 0; i < allEntities.size(); i++) {
					EsfRealPublishQYEntity entityCty = allEntities.get(i);
					if (entityCty.getId().equals(districtParentId)) {
						cityName = entityCty.getName();
						break;
					}

				}

			}
			break;

		case AREA_CRITER:

			// The area picker returns a serialized map, and its "name" and "id" keys feed the
			// label and the `areaId` sent as `Area`.
			HashMap<String, String> selectedArea = (HashMap<String, String>) data.getSerializableExtra("result");
			String areaName = (String) selectedArea.get("name");
			areaId = (String) selectedArea.get("id");
			areaNameView.setText(areaName);

			break;
		case 10041:
			// This case replaces the whole photo list with the returned "datas", without checking
			// `resultCode`. The placeholder is taken off first so it isn't mixed into the returned
			// items.
			LabelImage lastImage = labelImages.get(labelImages.size() - 1);
			labelImages.remove(labelImages.size() - 1);
			this.labelImages = (ArrayList<LabelImage>) data.getSerializableExtra("datas");
			this.uploadQueue.clear();
			this.originalImagePaths.clear();
			for (int i = 0; i < labelImages.size(); i++) {
				this.uploadQueue.add(labelImages.get(i).getUri());
				this.originalImagePaths.add(this.labelImages.get(i).getUri());
			}

			// With 15 returned images the placeholder is not re-added, so the grid shows no add
			// tile until images are removed.
			if (labelImages.size() < maxLabelImages) {
				labelImages.add(lastImage);
			}

			if (labelImages.size() > 1) {
				addPhotoButton.setVisibility(View.GONE);
			} else {
				addPhotoButton.setVisibility(View.VISIBLE);
			}
			this.photoAdapter.replaceItems(labelImages);
			break;

		case 10051:
			// New album paths are appended to both the queue and the full list. For example, 3
			// photos plus the placeholder make 4 items; the placeholder comes off (3), 2 new
			// images go on (5), and 5 < 15 puts the placeholder back (6).
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				ArrayList<String> imagePaths = bundle.getStringArrayList("imagesPath");
				this.uploadQueue.addAll(imagePaths);
				this.originalImagePaths.addAll(imagePaths);

				if (uploadQueue != null) {
					LabelImage lastLablImage = labelImages.get(labelImages.size() - 1);
					labelImages.remove(labelImages.size() - 1);
					for (int i = 0; i < imagePaths.size(); i++) {
						LabelImage labelImage = new LabelImage();
						labelImage.setUri(imagePaths.get(i));
						labelImages.add(labelImage);
					}

					if (labelImages.size() < maxLabelImages) {
						labelImages.add(lastLablImage);
					}

					if (labelImages.size() > 1) {
						addPhotoButton.setVisibility(View.GONE);
					} else {
						addPhotoButton.setVisibility(View.VISIBLE);
					}

					this.photoAdapter.replaceItems(labelImages);

				}
			}
			// The panel slides out after any album result that carries an Intent, whether or not
			// it was accepted.
			slidePanel.startAnimation(slideOutAnim);
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The stored criteria are reset only when the exit is confirmed in onBackPressed's
			// dialog (PublishExitListener).
			break;

		default:

			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onReload(View v) {
		loadHouseDetail();
	}

	// ---house details---

	/**
	 * Closes the progress dialog when one is showing.
	 */
	final void hideLoading() {
		// `progressDialog` is created only when a submit passes validation, so before that this is
		// a no-op.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Result handler bound to this activity; `loadHouseDetail` hands it to the detail task.
	 */
	com.selvono.android.social.model.face.Callback<EsfRealHouseDetailWrapper> houseDetailCallback = new RealPublishDetailCallback(
			this);

	/**
	 * Result handler for each single image upload, passed to every upload task `uploadImages`
	 * starts.
	 */
	com.selvono.android.social.model.face.Callback<String> stringCallback = new ImageUploadCallback2(this);

	final void uploadImages() {
		while (this.uploadQueue.size() > 0) {
			LoadingDialogHelper.setMessage("照片正在上传" + uploadIndex + "/" + this.originalImagePaths.size());

			String currentImgPath = uploadQueue.get(0);
			// Only the head of the queue is looked at; the upload task gets no path, just this
			// activity and the callback.
			if (!currentImgPath.startsWith("http://")) {

				uploadTask = new QiNiuUploadTask(this, activityRef, stringCallback);
				AppUtils2.executeAsyncTask(uploadTask);
				return;
			} else {
				String temp = uploadQueue.get(0);
				int startIndex = temp.indexOf("!");
				if (startIndex > 0) {
					String imgPath = uploadQueue.get(0).substring(0, startIndex);
					imagePathBuilder.append(imgPath);
				} else {
					imagePathBuilder.append(temp);
				}
				imagePathBuilder.append(";");
				uploadQueue.remove(0);

				// The progress counter moves only when a next item remains. When the last remote
				// path is removed, the request is sent right away and the loop exits.
				if (uploadQueue.size() > 0) {
					uploadIndex++;
				} else {
					submitPublish();
					return;
				}

			}

		}

		// This is reached only when the loop never runs because the queue was already empty, and
		// it sends the request with whatever image string has been collected.
		if (uploadQueue.size() == 0) {
			submitPublish();
		}

	}

	/**
	 * Copies the form text, the stored criteria codes and the collected image string into the
	 * shared `requestParams`, then sends it through a publish task with `publishCallback`.
	 */
	final void submitPublish() {
		requestParams.ZoneName = this.zoneNameView.getText().toString();// 小区名称
		requestParams.AreaNmae = this.areaNameView.getText().toString();
		requestParams.Room = this.roomCountEdit.getText().toString();
		requestParams.Hall = this.hallCountEdit.getText().toString();
		requestParams.Toilet = this.toiletCountEdit.getText().toString();
		
		requestParams.Balcony = this.balconyEdit.getText().toString();
		requestParams.BuildType = this.publishCriteria.getBuildTypeCode();
		requestParams.FitmentStauts = this.publishCriteria.getFitmenStatusCode();
		
		// An empty or missing stored orientation code falls back to "1".
		if (publishCriteria.getPointToCode() != null && !"".equals(publishCriteria.getPointToCode())) {
			requestParams.PointTo = this.publishCriteria.getPointToCode();
		} else {
			requestParams.PointTo = "1";
		}

		/*
		 * 编辑已有房源时，按显示的朝向名称匹配朝向代码
		 */
		if (houseId > 0) {
			// When editing, the orientation code is looked up by the displayed name, and it
			// overrides the stored code. If no name matches, the earlier value stays.
			List<HashMap<String, String>> pointToData;
			pointToData = EsfSharedPreUtils.getPointTo(this.activityRef);

			String tagValueName = this.pointToView.getText().toString();

			for (HashMap<String, String> item : pointToData) {
				if (item.get("name").equals(tagValueName)) {
					String tagValueCode = item.get("value");
					requestParams.PointTo = tagValueCode;
					break;
				}
			}

		}

		requestParams.BuildArea = this.buildAreaEdit.getText().toString();
		requestParams.Price = this.priceEdit.getText().toString();

		requestParams.CurFloor = this.curFloorEdit.getText().toString();
		requestParams.MaxFloor = this.maxFloorEdit.getText().toString();
		requestParams.Label = this.labelView.getText().toString();
		requestParams.PeiTao = this.peiTaoView.getText().toString();

		requestParams.Title = this.titleEdit.getText().toString();
		requestParams.Note = this.noteView.getText().toString();
		requestParams.HouseId = this.houseId;
		
		// The type is set again from `houseTag` with the same rule as `onCreate`: 1 gives "1",
		// anything else gives "4".
		if (this.houseTag == 1) {
			requestParams.Type = "1";
		} else {
			requestParams.Type = "4";
		}

		requestParams.SiteId = siteId + "";
		requestParams.Area = this.areaId;

		requestParams.AdvEquip = "";
		requestParams.OverEquip = "";
		requestParams.Tel = "";

		requestParams.IsFromType = 5;
		requestParams.ImgPath = imagePathBuilder.toString();
		requestParams.IsTrueHouse = trueHouseFlag;

		// The task receives the activity twice along with the filled parameters; its result
		// reaches `publishCallback`.
		publishTask = new PublishRequestTask(this, this.activityRef, publishCallback, activityRef, requestParams);
		AppUtils2.executeAsyncTask(publishTask);

	}

	com.selvono.android.social.model.face.Callback<EsfRealPublishWrapper> publishCallback = new PublishCallback(this);

	EsfRealPublishWrapper publishResult;
	String resultMessage;
	private String areaId;

	@Override
	public void onBackPressed() {
		// Both the title-bar back button and the back key end here. The OK button gets
		// `PublishDismissListener`, and the Cancel button gets `PublishExitListener`.
		new AlertDialogBuilder(this).setMessage(R.string.alert_dialog_publish_precompile).setPositiveButton(R.string.alert_dialog_ok, new PublishDismissListener(this)).setNegativeButton(R.string.alert_dialog_cancel, new PublishExitListener(this)).create().show();
	}

}
