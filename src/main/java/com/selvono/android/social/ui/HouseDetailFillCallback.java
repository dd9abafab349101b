/*
 * Fills the house detail screen once the detail request succeeds. It stores the returned detail on
 * the activity and formats the price, district, opening date, average price and discount. It
 * builds the feature tags, the recently browsed entries and a capped list of images, and picks a
 * sale status drawable. It then calls the activity's render, comment, map and history-price
 * methods in a fixed order and finally switches to the activity's current tab. The listeners it
 * creates hold this callback and reach the activity through it, while failure clears the loading
 * flag, hides the list and makes the content view clickable.
 */
package com.selvono.android.social.ui;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.entity.HouseDetailRecentlyBrowses;
import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

final class HouseDetailFillCallback implements Callback {
	final HouseDetail2Activity activity;

	HouseDetailFillCallback(HouseDetail2Activity activity){
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		HouseDetailWrapper wrapper = (HouseDetailWrapper) result;
		// The loading flag is cleared first; isLoaded ends up false on success and true on
		// failure.
		activity.loadingDetail = false;
		activity.isLoaded = false;
		activity.publishButton.setEnabled(true);
		activity.hideAll();
		activity.listView.setVisibility(View.VISIBLE);
		// Stored before anything else reads it, since the rest of this method reads the detail
		// through the activity.
		activity.houseDetail = wrapper.getResponse();
		activity.phoneExtension = activity.houseDetail.getTelExtension();
		// 默认页面设置
		SpannableStringBuilder addPrice = new SpannableStringBuilder();
		// addPrice stays empty for an empty price, and a non-numeric price parses as 0 and shows
		// the unknown-status text. Math.rint rounds to the nearest integer, so "12345.6" with a
		// unit becomes "12346" followed by a space and the unit.
		if (!TextUtils.isEmpty(activity.houseDetail.getPrice())) {
			Double price;
			try {
				price = Double.parseDouble(activity.houseDetail.getPrice());
			} catch (NumberFormatException e) {
				price = 0d;
			}
			if(price!=0f){
				addPrice.append(Integer.valueOf((int) Math.rint(price)).toString());
				if(!TextUtils.isEmpty(activity.houseDetail.getPriceUnit())) {
					addPrice.append(" ").append(activity.houseDetail.getPriceUnit());
				}
			}else{
				addPrice.append(activity.getResources().getString(R.string.s_unknown_sale_status));
			}
		}
		// the price may not be a number
		if(!TextUtils.isEmpty(activity.houseDetail.getPrice())){
			// The unit view shows only for a strictly positive number. An unparsable value keeps
			// number at -1, so it is hidden just like zero or a negative price.
			double number = -1;
			try {
			    number = Double.valueOf(activity.houseDetail.getPrice());		     
			} catch (Exception e) {
				activity.priceUnitView.setVisibility(View.GONE);
			}
			if (number > 0) {
				activity.priceUnitView.setVisibility(View.VISIBLE);
		     } else{
				activity.priceUnitView.setVisibility(View.GONE);
		     }
		}else{
			activity.priceUnitView.setVisibility(View.GONE);
		}
		// The built price, or the unknown-status text passed as the default, has the square-metre
		// word shortened to m²; the price type is put in front unless the text contains "待定".
		String priceString = UiUtils.valueOrDefault(
				addPrice.toString(),
				activity.getResources().getString(R.string.s_unknown_sale_status)).replace("平方米", "m²");
		if (!priceString.contains("待定")) {
			priceString = activity.houseDetail.getPriceType() + priceString;
		}
		activity.forumCountView.setText(priceString);
		activity.districtText.setText(String.format(
				activity.getResources().getString(R.string.s_district_format),
				activity.houseDetail.getDistrictName()));
		// A non-blank opening detail takes priority over the opening date; the unknown-date text
		// is given as the default for the date.
		if(!UiUtils.isBlank(activity.houseDetail.getKaipanDetail())){
			activity.openingDateText.setText(activity.houseDetail.getKaipanDetail());
		}else{
			activity.openingDateText.setText(UiUtils.valueOrDefault(
					activity.houseDetail.getKaipanDate2(),
					activity.getResources().getString(
							R.string.s_unknown_opening_date)));
		}		
		// Plain string concatenation, so a null average price or unit is printed as the text
		// "null".
		activity.avgPriceText.setText((activity.houseDetail.getDistrictAvgPrice() + activity.houseDetail.getPriceUnit()).replace("平方米", "m²"));
		if (activity.houseDetail.getDiscount() != null && !"".equals(activity.houseDetail.getDiscount())) {
			activity.discountLayout.setVisibility(View.VISIBLE);
			activity.discountText.setText(activity.houseDetail.getDiscount());
		} else {
			activity.discountLayout.setVisibility(View.GONE);
		}
		// With a description, the type label, footer and description are shown, the text is parsed
		// as HTML and the expand/collapse listeners are attached; otherwise all three views are
		// hidden.
		if (activity.houseDetail.getDescription() != null && !"".equals(activity.houseDetail.getDescription())) {
			activity.houseTypeView.setVisibility(View.VISIBLE);
			activity.detailFooterView.setVisibility(View.VISIBLE);
			activity.descriptionView.setVisibility(View.VISIBLE);
			activity.descriptionView.setMovementMethod(ScrollingMovementMethod.getInstance());
			activity.descriptionView.setText(Html.fromHtml(activity.houseDetail.getDescription()));
			activity.descriptionView.setOnCompleteListener(new ProjectIntroListener(this)).
			setOnDismissListener(new ProjectDetailListener(this)).setOnClickListener(new DescriptionExpandClickListener(this));
			activity.detailFooterView.setOnClickListener(new DescriptionCollapseClickListener(this));
		} else {
			activity.houseTypeView.setVisibility(View.GONE);
			activity.descriptionView.setVisibility(View.GONE);
			activity.detailFooterView.setVisibility(View.GONE);
		}
		// Cleared before adding, so a repeated load does not stack old tags.
		activity.featureLayout.removeAllViews();
		String houseFeature = activity.houseDetail .getHouseFeature();
		if (houseFeature != null && !"".equals(houseFeature)) {
			// The limit of 4 gives at most four tags, with any further spaces left inside the last
			// one: "a b c d e" gives "a", "b", "c" and "d e".
			String[] features = houseFeature.split(" ", 4);
			for (int i = 0; i < features.length; i++) {
				TextView textView = new TextView(activity.activity);
				// Every tag uses the first entry of featureBackgrounds, 2px padding, one line and
				// an 8px right margin as a gap between tags.
				textView.setBackgroundResource(activity.featureBackgrounds[0]);
				textView.setTextColor(activity.getResources().getColor(R.color.house_detail_feature));
				textView.setPadding(2, 2, 2, 2);
				textView.setSingleLine(true);
				LinearLayout.LayoutParams bollLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				bollLayout.leftMargin = 0;
				bollLayout.topMargin = 0;
				bollLayout.bottomMargin = 0;
				bollLayout.rightMargin = 8;
				textView.setLayoutParams(bollLayout);
				textView.setText(features[i]);
				activity.featureLayout.addView(textView, i);
			}
		}

		// 最近浏览
		activity.recentlyBrowseLayout.removeAllViews();
		// A null list hides the section, while an empty list shows it with no entries.
		List<HouseDetailRecentlyBrowses> browses = activity.houseDetail.getLoupanRecentlyBrowses();
		if (browses != null) {
			activity.recentlyBrowseLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < browses.size(); i++) {
				HouseDetailRecentlyBrowses detailRecentlyBrowses = browses.get(i);
				View view = activity.inflater.inflate(R.layout.detail_recently_browse_item, null);
				TextView loupanNameTv = (TextView) view.findViewById(R.id.house_detail_recently_browse_item_loupanname);
				TextView priceTv = (TextView) view.findViewById(R.id.house_detail_recently_browse_item_price);
				String loupanNameString = detailRecentlyBrowses.getLoupanName();
				loupanNameTv.setText(loupanNameString);
				priceTv.setText(UiUtils.formatPriceWithUnit(detailRecentlyBrowses.getPrice(), 
						detailRecentlyBrowses.getPriceUnit()));
				// The id travels in the view tag and LoupanClickListener parses it back into an
				// int, while the name is passed to the listener directly.
				view.setTag(detailRecentlyBrowses.getLoupanId());
				view.setOnClickListener(new LoupanClickListener(this,loupanNameString));
				activity.recentlyBrowseLayout.addView(view, i);
			}
		}else{
			activity.recentlyBrowseLayout.setVisibility(View.GONE);
		}
		//项目规划图
		activity.houseImages.clear();
		List<HouseDetailItemLoupanImages> images = activity.houseDetail.getAllLoupanImages();
		if(images != null && images.size() >= 0){
			// In list order, keeps at most one image per type, except two for the 样板图 type, and
			// skips unknown types. Example: three 样板图 and two 封面图 entries keep the first two and
			// the first one, three images in all.
			int cover = 0;
			int kExtie = 0;
			int sample = 0;
			int kHhutu = 0;
			int versionChart = 0;
			int surround = 0;
			for (int i = 0; i < images.size(); i++) {
				HouseDetailItemLoupanImages images2 = images.get(i);
				if("封面图".equals(images2.getImageType())){
					if(cover <= 0){
						cover ++;
						activity.houseImages.add(images2);
					}
				}else if("效果图".equals(images2.getImageType())){
					if(kExtie <= 0){
						kExtie ++;
						activity.houseImages.add(images2);
					}
				}else if("样板图".equals(images2.getImageType())){
					if(sample < 2){
						sample ++;
						activity.houseImages.add(images2);
					}
				}else if("户型图".equals(images2.getImageType())){
					if(kHhutu <= 0){
						kHhutu ++;
						activity.houseImages.add(images2);
					}
				}else if("实景图".equals(images2.getImageType())){
					if(versionChart <= 0){
						versionChart ++;
						activity.houseImages.add(images2);
					}
				}else if("周边配套".equals(images2.getImageType())){
					if(surround <= 0){
						surround ++;
						activity.houseImages.add(images2);
					}
				}
			}
		}
		
		// Any status id outside 1 to 5 keeps the unknown-status drawable; the chosen one is used
		// for both the map icon and the banner.
		int house_status = R.drawable.loupan_status_unknown;
		switch (activity.houseDetail.getSaleStatusId()) {
		case 1:
			house_status = R.drawable.loupan_status_in_sale;
			break;
		case 2:
			house_status = 2130838752;
			break;
		case 3:
			house_status = R.drawable.loupan_status_ppc;
			break;
		case 4:
			house_status = R.drawable.loupan_status_rent;
			break;
		case 5:
			house_status = R.drawable.loupan_status_coming_soon;
			break;
		}
		activity.mapIcon.setBackgroundResource(house_status);
		activity.bannerImage.setBackgroundResource(house_status);
		
		// These render calls come after houseDetail and houseImages are filled in above.
		activity.renderLoupanDynamic();

		// property consultants
		activity.renderPropertyConsultants(3);

		// render images
		activity.renderHouseImages();

		// load forums
		activity.loadComments();
		activity.renderTuanGou(activity.detailFooter);
		activity.bindDetailInfo(activity.detailFooter);
		activity.renderHeader();
		
		// load map
		if (activity.houseDetail.getLat() != 0 && activity.houseDetail.getLng() != 0) {
			// The map preview loads only when both coordinates are non-zero; a zero in either
			// hides the map button.
			LogI.e("test", UIHelper.obtainMapPath(activity.houseDetail.getLng(), activity.houseDetail.getLat()));
			activity.loadImage(UIHelper.obtainMapPath(activity.houseDetail.getLng(), activity.houseDetail.getLat()), activity.mapButton);
			activity.mapButton.setOnClickListener(activity);
		} else {
			activity.mapButton.setVisibility(View.GONE);
		}
		activity.mapLabelView.setText(activity.houseDetail.getLoupanName());
		// GeoPoint takes microdegrees, so degrees are scaled by 1E6 and truncated: 31.2304 becomes
		// 31230400.
		activity.setLocationMap(new GeoPoint((int) (activity.houseDetail.getLat() * 1E6),
				(int) (activity.houseDetail.getLng() * 1E6)));
		activity.priceText.setText(activity.houseDetail.getAddress());

		// history price
		activity.renderHistoryPrice();

		// enable only when there is at least one consultant
		activity.consultantChatButton
				.setEnabled(activity.houseDetail.getPropertyConsultants() != null && activity.houseDetail.getPropertyConsultants().size() > 0);
		activity.renderWenda();
		activity.renderForum();
		activity.similarHouseButton.setVisibility(activity.houseDetail.isHasEsfHouse()?View.VISIBLE:View.GONE);
		// The tab switch is the last step, after every section above has been filled.
		activity.switchTab(activity.itemType);
	}

	@Override
	public final void onFail(String error) {
		// On failure the activity becomes the click listener of the content view, so it receives
		// taps on the emptied screen.
		activity.loadingDetail = false;
		activity.isLoaded = true;
		activity.listView.setVisibility(View.GONE);
		activity.hideAll();
		activity.contentView.setOnClickListener(activity);
		UiUtils.showToast(activity, error);
	}
}
