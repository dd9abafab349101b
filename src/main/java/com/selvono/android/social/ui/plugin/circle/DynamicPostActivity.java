/*
 * Builds a screen for composing a post about one house, which is passed in through the launch
 * helpers and shown as the only spinner entry. onCreate wires a title edit, an address edit, three
 * radio buttons and a thumbnail strip; the radios show the location panel, open the album picker
 * (request 10051) or start the camera (request 10050). onActivityResult turns the returned paths
 * into ImageEntity objects and appends them to selectedImages, which the thumbnail strip then
 * displays, and updateImageVisibility keeps the image panel shown only while that list is
 * non-empty. Publishing, adding and removing images are handled by separate listener objects that
 * each hold this activity.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.StringUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.AlbumLocalActivity;
import com.selvono.android.social.ui.adapter.FacePagerAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.CirclePageIndicator;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起动态 Activity
 * 
 */
@SuppressLint("NewApi")
public class DynamicPostActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener,
		AdapterView.OnItemSelectedListener {

	/**
	 * Set to this activity in onCreate and used as the context for the spinner adapter.
	 */
	Context context;

	private Button backButton;
	private TextView titleText;
	private Button nextButton;
	
	Dialog progressDialog;
	
	EditText titleEdit;
	EditText addressEdit;
	
	RadioButton locationRadio;
	RadioButton albumRadio;
	RadioButton cameraRadio;
	
	Spinner houseSpinner;
	MyViewPager imagePager;
	CirclePageIndicator pageIndicator;
	View locationPanel;
	View imagePanel;
	LinearLayout imageContainer;
	ImageGridLayout imageGallery;
	/**
	 * Output location for the camera photo, set just before the camera starts and read back when
	 * result 10050 arrives; it is kept in the saved state so it survives the activity being
	 * recreated in the meantime.
	 */
	Uri cameraImageUri;
	HorizontalScrollView imageScroll;
	TextView locationText;
	int currentIndex;
	City selectedCity;
	private int circleId;
	/**
	 * Upper limit on the total number of images; openAlbum offers the picker whatever is left of
	 * it.
	 */
	private int maxImageCount = 40;
	/**
	 * Every image picked so far, appended to by addImages; the same list is handed to the
	 * thumbnail strip and to the album picker.
	 */
	ArrayList<ImageEntity> selectedImages = null;
	private String cityName = "";
	private String regionName = "";
	/**
	 * Part of the address text that sits before the fixed location suffix, recomputed when the
	 * address edit is tapped; onTouch keeps the cursor from moving past its end.
	 */
	private String locationInput = "";
	private String locationWithSuffix = "";
	private float scale = 0.0f;
	
	private List<String> spinnerItems;
	private ArrayAdapter<String> spinnerAdapter = null;
	int houseId;
	private String houseName;
	private String houseDistance;

	/**
	 * Variant that also finishes the calling activity, so the caller is not left beneath this
	 * screen.
	 */
	public static void launch(Activity activity, int houseid, String housename, String housedistance) {
		Intent intent = new Intent(activity, DynamicPostActivity.class);
		intent.putExtra("houseId", houseid);
		intent.putExtra("houseName", housename);
		intent.putExtra("houseDistance", housedistance);
		activity.startActivity(intent);
		activity.finish();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * Variant that leaves the caller running and passes an empty distance.
	 */
	public static void launch(Activity activity, int houseid, String housename) {
		Intent intent = new Intent(activity, DynamicPostActivity.class);
		intent.putExtra("houseId", houseid);
		intent.putExtra("houseName", housename);
		intent.putExtra("houseDistance", "");
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Kept so that onCreate can restore the camera output URI if the process is recreated
		// while the camera app is in front.
		outState.putParcelable("cameraImageUri", cameraImageUri);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
		}
		setContentView(R.layout.plugin_publish_activity);

		context = this;
		currentIndex = 0;
		
		Intent intent = getIntent();
		houseId = intent.getIntExtra("houseId", 0);
		houseName = intent.getStringExtra("houseName");
		// HTML labels are stripped from the name before it is saved as the selected house and
		// shown in the spinner.
		houseName = UIHelper.filterHtmlLabel(houseName);
		House house = new House();
		house.setLoupanId(houseId);
		house.setLoupanName(houseName);
		// Records this house as the current selection; PostDynamicActivity reads it back with
		// loadSelectedHouse when it is started without a house id.
		AppUtils2.saveSelectedHouse(this, house);
		houseDistance = intent.getStringExtra("houseDistance");
		
		backButton = (Button) this.findViewById(R.id.leftbackbtn);
		titleText = (TextView) this.findViewById(R.id.head_title);
		nextButton = (Button) this.findViewById(R.id.rightdonebtn);
		nextButton.setText(R.string.dynamic_publish);
		titleText.setText(R.string.dynamic_publish_title);
		nextButton.setVisibility(View.VISIBLE);
		// Publishing goes through the separate finishClickListener rather than this activity's
		// onClick.
		nextButton.setOnClickListener(finishClickListener);
		backButton.setOnClickListener(this);
		backButton.setBackgroundResource(R.drawable.btn_back);

		selectedImages = new ArrayList<ImageEntity>();

		houseSpinner = (Spinner)this.findViewById(R.id.publish_spinner);
		titleEdit = (EditText)this.findViewById(R.id.publish_title_edit);
		addressEdit = (EditText)this.findViewById(R.id.publish_address_edit);
		locationRadio = (RadioButton)this.findViewById(R.id.publish_location_radio);
		albumRadio = (RadioButton)this.findViewById(R.id.publish_album_radio);
		cameraRadio = (RadioButton)this.findViewById(R.id.publish_camera_radio);
		locationText = (TextView)this.findViewById(R.id.publish_location_text);

		locationRadio.setOnClickListener(this);
		albumRadio.setOnClickListener(this);
		cameraRadio.setOnClickListener(this);
		
		titleEdit.setOnFocusChangeListener(this);
		addressEdit.setOnFocusChangeListener(this);
		titleEdit.addTextChangedListener(this);
		addressEdit.addTextChangedListener(this);
		
		locationText.setOnClickListener(this);
		titleEdit.setOnClickListener(this);
		addressEdit.setOnClickListener(this);
		// The touch listener keeps the address cursor inside the typed part (see onTouch).
		addressEdit.setOnTouchListener(this);
		
		locationRadio.setEnabled(true);
		albumRadio.setEnabled(true);
		cameraRadio.setEnabled(true);

		imagePager = (MyViewPager)this.findViewById(R.id.publish_location_pager);
		pageIndicator = (CirclePageIndicator)this.findViewById(R.id.publish_indicator);
		locationPanel = (View)this.findViewById(R.id.publish_image_panel);
		imagePanel = (View)this.findViewById(R.id.publish_imagelist_panel);
		imageContainer = (LinearLayout)this.findViewById(R.id.publish_image_container);
		imageScroll = (HorizontalScrollView)this.findViewById(R.id.publish_image_scrollview);
		
		// The pager adapter is given the address edit, so items chosen in the pager act on that
		// field.
		FacePagerAdapter facePagerAdapter = new FacePagerAdapter(this, addressEdit);
		imagePager.setAdapter(facePagerAdapter);

		pageIndicator.setViewPager(imagePager);
		pageIndicator.setFillColor(Color.rgb(119, 119, 119));
		pageIndicator.notifyDataSetChanged();
		
		// The thumbnail strip draws into imageContainer and routes its add and delete taps to the
		// two listeners declared below.
		imageGallery = new ImageGridLayout(this, imageContainer, addImageListener, deleteImageListener);

		UIHelper.hiddenSoftInputWindow(titleEdit);
		
		circleId = this.getIntent().getIntExtra("circleId", 0);
		
		selectedCity = ModelManager.getInstance().getMessageStore().getCurrentCity();

		// Hidden until at least one image has been added.
		imagePanel.setVisibility(View.GONE);

		spinnerItems = new ArrayList<String>();
		spinnerItems.add(houseName);
		spinnerAdapter = new ArrayAdapter<String>(context, 
				android.R.layout.simple_spinner_item, spinnerItems);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		houseSpinner.setAdapter(spinnerAdapter);
		
		houseSpinner.setClickable(false);
	}

	/**
	 * A change of focus in either edit, gained or lost, closes the location panel and brings the
	 * image panel back into line with the selected images.
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		locationPanel.setVisibility(View.GONE);
		updateImageVisibility();
	}

	/**
	 * These listener fields are created during construction, before onCreate, and each holds this
	 * activity so it can reach its state.
	 */
	View.OnClickListener finishClickListener = new PublishClickListener(this);

	View.OnClickListener addImageListener = new PostClickListener(this);

	View.OnClickListener deleteImageListener =
			new RemoveImageClickListener(this);

	@Override
	public void onClick(View view) {
		switch (view.getId())
		{
		case R.id.leftbackbtn:
			// 返回
			DynamicPostActivity.this.finish();
			UIHelper.animSwitchActivity(DynamicPostActivity.this, AnimDisplayMode.PUSH_RIGHT);
			break;

		case R.id.publish_title_edit:
			// Tapping the title edit closes the location panel and clears the album and location
			// radios.
			locationPanel.setVisibility(View.GONE);
			
			albumRadio.setChecked(false);
			locationRadio.setChecked(false);
			
			updateImageVisibility();
			break;

		case R.id.publish_address_edit:
			locationPanel.setVisibility(View.GONE);
			
			albumRadio.setChecked(false);
			locationRadio.setChecked(false);
			
			updateImageVisibility();

			// 记录光标位置
			int cursorPos = addressEdit.getSelectionEnd();
			// The cursor position is read before locationInput is rebuilt, so it can be compared
			// with the new length below.
			locationInput = "";
			locationWithSuffix = "";
			locationInput = addressEdit.getText().toString();
			// When a region name is set and appears in the text, locationInput keeps only the text
			// before the suffix built from that region; with an empty region name the whole text
			// is kept.
			if (StringUtils.isEmpty(regionName)) {
				// 判断是否包含有关键词
			} else if (locationInput.contains(regionName)) {
				// 包含：读取已输入部分
				locationInput = locationInput.substring(0,
						locationInput.indexOf("\u2014 \u5728 " + regionName
								+ " \u3002"));
			}
			// 添加限定词
			if (StringUtils.isEmpty(cityName)) {

			} else {
				// With a city name set, the suffix is built in the same shape from the city and
				// appended to the typed part.
				locationWithSuffix = locationInput + "\u2014 \u5728 " + cityName
						+ " \u3002";
			}

			locationWithSuffix.length();

			// 设置新的光标位置
			int newCursorPos = locationInput.length();

			// 设置光标位置
			// 光标在 已输入部分 后
			if (cursorPos > locationInput.length()) {
				// A cursor past the typed part is pulled back to its end; for example, with a
				// typed part of length 4 and the cursor at 9, the selection becomes 4.
				addressEdit.setSelection(newCursorPos);
			}
			break;

		case R.id.publish_location_radio:
			albumRadio.setChecked(false);
			// The location radio unchecks the album radio, shows the location panel and hides the
			// keyboard.
			locationPanel.setVisibility(View.VISIBLE);
			
			UIHelper.hiddenSoftInputWindow(titleEdit);
			break;

		case R.id.publish_album_radio:
			locationRadio.setChecked(false);
			openAlbum();
			
			locationPanel.setVisibility(View.GONE);
			
			UIHelper.hiddenSoftInputWindow(titleEdit);
			break;

		case R.id.publish_camera_radio:
			// The camera is started only when external storage is mounted; otherwise a toast is
			// shown and nothing is launched.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				cameraImageUri = UIHelper.getOutputMediaFileUri(1);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
				startActivityForResult(cameraIntent, 10050);
			} else {
				UiUtils.showToastResId(this, R.string.warn_no_external_storage);
			}
			
			break;

		default:
			break;
		}
	}

	final void openAlbum() {
		Intent intent = new Intent(this, AlbumLocalActivity.class);
		// Works out to maxImageCount minus the images already selected; for example, 40 - 1 - 5 +
		// 1 = 35 when 5 are selected.
		intent.putExtra("maxImageCount", maxImageCount - 1 - selectedImages.size() + 1);
		intent.putExtra("selectedAlbumImages",
				selectedImages);
		startActivityForResult(intent, 10051);
	}

	/**
	 * Does nothing for a null or empty list; otherwise it shows the image panel, appends the
	 * images, refreshes the strip and posts a scroll so that it runs after the new thumbnails are
	 * laid out.
	 */
	private void addImages(List<ImageEntity> images) {
		if (images != null && images.size() > 0) {
			imagePanel.setVisibility(View.VISIBLE);
			locationPanel.setVisibility(View.GONE);
			
			selectedImages.addAll(images);
			imageGallery.setImages(selectedImages);
			imageScroll.post(new ScrollToBottomTask(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results other than RESULT_OK are ignored for both request codes.
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
			//添加图片
			case 10051:
				// A picker result with no intent changes no images and only re-syncs the panel.
				if (data == null) {
					updateImageVisibility();
					break;
				}

				List<ImageEntity> images = new ArrayList<ImageEntity>();
				// The picker returns file paths under "imagesPath", and each one is turned into an
				// ImageEntity by getImagesWH.
				ArrayList<String> imgs = (ArrayList<String>)data.getSerializableExtra("imagesPath");
				for (String s : imgs) {
					images.add(UIHelper.getImagesWH(this, s));
				}
				
				if (images.size() != 0) {
					addImages(images);
				}
				updateImageVisibility();
				break;

			case 10050:
				if (resultCode == Activity.RESULT_OK) {
					// The photo is read from the URI saved before the camera started, not from the
					// result intent.
					String filePath = cameraImageUri.toString();
					List<ImageEntity> images00 = new ArrayList<ImageEntity>();
					images00.add(UIHelper.getImagesWH(this, filePath));
					addImages(images00);
					updateImageVisibility();
				}
				break;

			default:
				break;
			}
		}
	}

	/** Scrolls the shrunken strip back to its right end once the rebuilt thumbnails are laid out, as addImages does. */
	void resetImageScrollWidth() {
		imageScroll.post(new ScrollToBottomTask(this));
	}

	/**
	 * A null or empty selection hides the image panel; any selected image shows it.
	 */
	void updateImageVisibility() {
		if (selectedImages == null || selectedImages.size() <= 0) {
			imagePanel.setVisibility(View.GONE);
		} else {
			imagePanel.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The text watcher callbacks registered on both edits do nothing.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// On finger-up, a cursor beyond locationInput is moved to its end; for example, with
		// "Park" typed (length 4), a cursor at 7 becomes 4.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			//记录光标位置
			int cursorPos = addressEdit.getSelectionEnd();
			//光标超出 已输入部分，移至 已输入部分 之后
			if (locationInput != null && cursorPos > locationInput.length()) {
				addressEdit.setSelection(locationInput.length());
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the EditText still handles the touch
		// itself.
		return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
