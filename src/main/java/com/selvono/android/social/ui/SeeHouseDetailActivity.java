/*
 * Shows one viewing line, identified by the "lineId" extra, and lets the user sign up for it, view
 * its properties on a map or call the sales number. onCreate binds the views and calls loadDetail,
 * which hands detailCallback to the requester. showDetail reads host.detail, so the detail must
 * already be stored on the activity when it runs. Clicks are routed through onClick. When sign-up
 * succeeds, the register screen's result arrives in onActivityResult, which marks the button as
 * applied and passes RESULT_OK back to whoever opened this screen.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.BaseMapItemData;
import com.selvono.android.social.model.entity.SeeHouseDetail;
import com.selvono.android.social.model.entity.SeeHouseDetailWrapper;
import com.selvono.android.social.model.entity.SeeHouseLine;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.SeeHouseRequester;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SeeHouseDetailActivity extends MBaseActivity {

	/**
	 * Null until the detail request returns; showDetail and every branch of onClick that reads it
	 * depend on it being set.
	 */
	SeeHouseDetail detail;
	TextView maxDiscountView;
	TextView averagePriceView;
	TextView areaView;
	TextView telView;
	Button applyButton;
	TextView departureTimeView;
	TextView peopleNumView;
	/**
	 * loupanContainer receives one inflated row per property; featureContainer receives one tag
	 * view per feature word.
	 */
	LinearLayout loupanContainer, featureContainer;
	private String lineId;

	private SeeHouseRequester houseService;
	private RelativeLayout announceFirstLayout, announceSecondLayout;
	private Button mapButton;

	/**
	 * Built once with this activity, so reload and the first load share the same callback
	 * instance.
	 */
	Callback<SeeHouseDetailWrapper> detailCallback = new SeeHouseDetailCallback(this);

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_see_house_detail;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();

		// Read after initViews and before loadDetail, because the request needs it; if the extra
		// is missing, the request is sent with null.
		this.lineId = getIntent().getStringExtra("lineId");

		this.houseService = ModelManager.getInstance().getAtStore();
		this.featureContainer = (LinearLayout) findViewById(R.id.see_house_detail_tag_line);
		this.maxDiscountView = (TextView) findViewById(R.id.see_house_detail_discount);
		this.averagePriceView = (TextView) findViewById(R.id.see_house_detail_average);
		this.areaView = (TextView) findViewById(R.id.see_house_detail_area);
		this.telView = (TextView) findViewById(R.id.see_house_detail_tel);
		this.applyButton = (Button) findViewById(R.id.see_house_detail_apply_btn);
		this.applyButton.setOnClickListener(this);
		this.departureTimeView = (TextView) findViewById(R.id.see_house_detail_time);
		this.peopleNumView = (TextView) findViewById(R.id.see_house_detail_number);
		this.loupanContainer = (LinearLayout) findViewById(R.id.see_house_detail_items);
		this.mapButton = (Button) findViewById(R.id.see_house_map_out);
		this.mapButton.setOnClickListener(this);

		this.announceFirstLayout = (RelativeLayout) findViewById(R.id.announce_process_first);
		this.announceFirstLayout.setOnClickListener(this);
		this.announceSecondLayout = (RelativeLayout) findViewById(R.id.announce_process_second);
		this.announceSecondLayout.setOnClickListener(this);
		loadDetail();
	}

	@Override
	public final void reload() {
		loadDetail();
	}

	/**
	 * Shows the loading state first, then starts the asynchronous request, so the loader is
	 * visible until the callback responds.
	 */
	private void loadDetail() {
		showLoading();
		houseService.requestSeeHouseDetail(activity, detailCallback, lineId);
	}

	// Fills the page from the loaded detail
	static void showDetail(SeeHouseDetailActivity host) {
		// Sets the title to the line name. The tag row is cleared before it is rebuilt, so
		// repeated calls do not stack tags.
		host.setTexts(null, host.detail.getLineName(), null);
		host.featureContainer.removeAllViews();
		String features = host.detail.getFeatures();
		host.findViewById(2131232568).setVisibility(UiUtils.isBlank(features) ? View.GONE : View.VISIBLE);
		if (features != null && !"".equals(features)) {
			// Splits on single spaces and skips tokens that are blank after trimming. For example,
			// "A  B" splits into "A", "" and "B", which gives two tags.
			String[] tags = features.split(" ");
			for (int i = 0; i < tags.length; i++) {
				if (!"".equals(tags[i].trim())) {
					TextView tagView = new TextView(host.activity);
					tagView.setBackgroundResource(2130840149);
					tagView.setPadding(8, 2, 8, 2);
					tagView.setText(tags[i]);
					host.featureContainer.addView(tagView);
				}
			}
		}
		// The discount row is hidden entirely when the value is blank, rather than showing an
		// empty field.
		if (UiUtils.isBlank(host.detail.getMaxDiscount())) {
			host.findViewById(2131232571).setVisibility(View.GONE);
		} else {
			host.findViewById(2131232571).setVisibility(View.VISIBLE);
			host.maxDiscountView.setText(UiUtils.valueOrDefault(host.detail.getMaxDiscount(), null));
		}
		host.averagePriceView.setText(UiUtils.formatPrice(host.detail.getAveragePrice()));
		host.areaView.setText(UiUtils.valueOrDefault(host.detail.getArea(), null));
		// If the sales number is missing, the field falls back to a fixed number string, and the
		// field dials on click through onClick.
		host.telView.setText(UiUtils.valueOrDefault(host.detail.getSaleTel(), "400-000-0000"));
		host.telView.setOnClickListener(host);
		// Expired takes priority. An expired line is disabled and labelled expired, and the second
		// block is skipped. For a live line, the apply state decides: expired=false with
		// applied=true gives a disabled button labelled applied, and applied=false gives an
		// enabled sign-up button.
		host.applyButton.setEnabled(!host.detail.isIsExpired());
		host.applyButton.setText(host.detail.isIsExpired() ? R.string.kft_item_yjs : R.string.kft_item_ljbm);
		if (!host.detail.isIsExpired()) {
			host.applyButton.setEnabled(!host.detail.isIsApply());
			host.applyButton.setText(host.detail.isIsApply() ? R.string.see_house_list_applied : R.string.kft_item_ljbm);
		}
		// The departure time is passed through DateUtils.formatDate three times, the middle call
		// with "-1", and the result goes through valueOrDefault.
		host.departureTimeView.setText(UiUtils.valueOrDefault(DateUtils.formatDate(
				DateUtils.formatDate(DateUtils.formatDate(host.detail.getDepartureTime())), "-1"), null));
		host.peopleNumView.setText(UiUtils.valueOrDefault("" + host.detail.getKanFangPeopleNum(), null));
		List<SeeHouseLine> loupans = host.detail.getKanFangLineLoupans();
		if (loupans != null && loupans.size() >= 0) {
			// Each property row is inserted at position i, so rows keep list order. The row is
			// tagged with its SeeHouseLine so the click listener can read which property was
			// tapped.
			for (int i = 0; i < loupans.size(); i++) {
				View itemView = LayoutInflater.from(host.activity).inflate(2130903714, null);
				ImageView imageView = (ImageView) itemView.findViewById(2131233911);
				ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(loupans.get(i).getLoupanImage(), false),
						imageView, new DisplayImageOptions.Builder().showStubImage(R.drawable.img_default)
								.showImageForEmptyUri(R.drawable.img_default_fail)
								.showImageOnFail(R.drawable.img_default_fail).bitmapConfig(Bitmap.Config.RGB_565)
								.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build());
				((TextView) itemView.findViewById(2131233912)).setText(loupans.get(i).getLoupanName());
				((TextView) itemView.findViewById(2131233913)).setText(loupans.get(i).getSaleStatusName());
				((TextView) itemView.findViewById(2131233914)).setText(loupans.get(i).getDistrictName());
				((TextView) itemView.findViewById(2131233915)).setText(UiUtils.formatPrice(loupans.get(i).getPrice()));
				((TextView) itemView.findViewById(2131233916)).setText(loupans.get(i).getAddress());
				((TextView) itemView.findViewById(2131233917)).setText(loupans.get(i).getNotes());
				itemView.setTag(loupans.get(i));
				itemView.setOnClickListener(new SeeHouseLineClickListener(host));
				host.loupanContainer.addView(itemView, i);
			}
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_EXIT);
		super.onBackPressed();
	}

	/**
	 * Opens the screen for result with request code 12 and plays the push-left enter animation.
	 */
	public static void start(Activity activity, String lineId) {
		Intent intent = new Intent(activity, SeeHouseDetailActivity.class);
		intent.putExtra("lineId", lineId);
		activity.startActivityForResult(intent, 12);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Starts registration with request code 10500, type 12 and no property id (-1). If the
		// register screen opens, its result returns through onActivityResult. If the user already
		// has a valid phone, start shows a confirmation dialog instead and reports through the
		// passed listener.
		case R.id.see_house_detail_apply_btn:
			SeeHouseRegisterActivity.start(activity, 10500, detail.getLineId(), detail.getDepartureTime(),
					12, -1,
					new SeeHouseDetailKanFangCallback(SeeHouseDetailActivity.this));
			break;

		case R.id.see_house_detail_tel:
			callPhone();
			break;

		case R.id.announce_process_first:
			SeeHouseBusinessProcessesAnnounceActivity.launch(activity, 0);
			break;

		case R.id.announce_process_second:
			SeeHouseBusinessProcessesAnnounceActivity.launch(activity, 1);
			break;
		case R.id.see_house_map_out:

			List<BaseMapItemData> items = new ArrayList<BaseMapItemData>();
			List<SeeHouseLine> loupanids = detail.getKanFangLineLoupans();
			// With no property list the map is not opened; the click does nothing.
			if (loupanids == null) {
				String errorMessage = "Error line Id=" + lineId;
				break;
			}
			// Turns each property into a map item. If the id does not parse as an integer,
			// LoupanId is left at its default, and the item is still added.
			for (int i = 0; i < loupanids.size(); i++) {
				BaseMapItemData item = new BaseMapItemData();
				item.strTitle = loupanids.get(i).getLoupanName();
				item.douLatitude = loupanids.get(i).getLat();
				item.douLongtitude = loupanids.get(i).getLng();
				item.strContent = loupanids.get(i).getDiscount();
				item.strAddress = loupanids.get(i).getAddress();
				item.markerDrawable = getResources().getDrawable(R.drawable.map_home_marker);
				item.strImagePath = loupanids.get(i).getLoupanImage();
				try {
					item.LoupanId = Integer.valueOf(loupanids.get(i).getLoupanId());
				} catch (Exception e) {
				}
				items.add(item);
			}
			// Hands the items to the map screen, which holds them in a static list rather than in
			// the intent.
			SeeHouseLineMapActivity.start(activity, detail.getLineName(), items);
			break;
		}
	}

	/**
	 * Asks for confirmation before dialing. The positive button only dismisses the dialog, and the
	 * negative button places the call. The dialog can also be cancelled with back or by touching
	 * outside it.
	 */
	public void callPhone() {
		MessageDialog dialog = new AlertDialogBuilder(this).setMessage(R.string.see_house_confirm_phone)
				.setPositiveButton(R.string.ok, (new SeeHouseDetailDismissListener(this)))
				.setNegativeButton(R.string.call, (new SeeHouseDetailCallPhoneListener(this))).create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result from the register screen (10500) counts. The button is disabled
		// and relabelled here directly, without reloading the detail.
		if (requestCode == 10500 && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			this.applyButton.setEnabled(false);
			this.applyButton.setText(R.string.see_house_list_applied);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
