/*
 * Binds each see-house trip row: date and line name, deadline text, head count, rendezvous point,
 * a list of stops, contact and apply buttons, a static route map, description, discount and one
 * page of registrants. A single SeeHouseClickListener handles every clickable child and finds its
 * row through view tags. AutoRefreshTask, started by the constructor, raises the shared pageIndex
 * and redraws every 5 seconds, so each row's registrant list cycles through pages of two. houses
 * keeps the list given to the constructor, which the click listener indexes by position.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.RegistionDetails;
import com.selvono.android.social.model.entity.SeeHouse;
import com.selvono.android.social.model.entity.SeeHouseLine;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SeeHouseAdapter extends ViewBindingArrayAdapter {

	private int[] statusIconIds = new int[] { 2130840147,
			2130840148, 2130840149 };

	private LinearLayout registrationLayout;

	private View.OnClickListener clickListener = new SeeHouseClickListener(this);

	List<SeeHouse> houses;

	Activity activity;

	public SeeHouseAdapter(Activity context, List<SeeHouse> items) {
		super(context, 2130903586);
		this.activity = context;
		this.houses = items;
		setItems(items);
		// Runs the task once right away, so pageIndex is already 1 before the first bind, and the
		// task then reposts itself every 5 seconds.
		refreshTask.run();
	}

	@Override
	protected int[] getViewIds() {
		// @formatter:off
		return new int[] {
				R.id.tv_date,
				R.id.tv_time,
				R.id.tv_people_count,
				R.id.lv_list,
				R.id.btn_contact,
				R.id.btn_apply,
				R.id.iv_timeOut,
				R.id.btn_more,
				R.id.iv_map,
				R.id.ll_description,
				R.id.ll_discount,
				R.id.tl_registration,
				R.id.ll_registration,
				R.id.tv_destination
		};
		// @formatter:on
	}

	@Override
	protected void bindItem(int position, Object item) {
		SeeHouse seeHouse = (SeeHouse) item;

		Date departureTime = DateUtils.parseDate(seeHouse.getDepartureTime());

		SimpleDateFormat format = new SimpleDateFormat("M月d日");
		String date = String.valueOf(format.format(departureTime));

		bindView(0, date + seeHouse.getLineName());
		String departureTimeStr = String.format(activity.getResources()
				.getString(R.string.list_item_jzbmsj), DateUtils.formatTime(DateUtils
				.toTimestamp(DateUtils.parseDate(seeHouse.getDepartureTime())), "-1"));
		bindView(1, departureTimeStr);
		bindView(2, seeHouse.getKanFangPeopleNum()+"");
		bindView(13, UiUtils.valueOrDefault(seeHouse.getRendezvous(), "待定"));
		// 初始化看房线路(楼盘)信息
		LinearLayout layout= (LinearLayout)findView(3);
		// Rows are recycled, so old stop views are cleared before each stop is inflated and added
		// in list order.
		layout.removeAllViews();
		if (seeHouse.getKanFangLineLoupans() != null) {
			for (int i = 0; i < seeHouse.getKanFangLineLoupans().size(); i++) {
				SeeHouseLine line= seeHouse.getKanFangLineLoupans().get(i);
				View convertView= LayoutInflater.from(activity).inflate(2130903585, null);
				TextView tvLoupanName= (TextView) convertView.findViewById(R.id.tv_loupan_name);
				
				tvLoupanName.setText(UiUtils.valueOrDefault(line.getLoupanName(), "未命名"));
				TextView tvFeature= (TextView) convertView.findViewById(R.id.tv_house_features);
				// A blank feature is hidden with INVISIBLE, which keeps its space in the layout.
				if (UiUtils.isBlank(line.getHouseFeatuer())) {
					tvFeature.setVisibility(View.INVISIBLE);
				}else {
					tvFeature.setVisibility(View.VISIBLE);
					tvFeature.setText(line.getHouseFeatuer());
				}
				
				TextView tvPrice= (TextView) convertView.findViewById(R.id.tv_see_house_path_price);
				tvPrice.setText(UiUtils.formatPrice(line.getPrice()));
				
				layout.addView(convertView,i);
			}
		}
		// 即时咨询点击
		findView(4).setOnClickListener(clickListener);
		// The contact, apply and map views carry the row position as their tag, while the details
		// button (view 7) carries the line id; SeeHouseClickListener relies on these tags.
		findView(4).setTag(position);
		// If expired, the button shows kft_item_yjs and is disabled. Otherwise, if already
		// applied, it shows kft_item_ybm and is disabled; if not yet applied, it shows
		// kft_item_ljbm and is enabled.
		findView(5).setEnabled(!seeHouse.isIsExpired());
		bindView(5, seeHouse.isIsExpired()?activity.getResources().getString(R.string.kft_item_yjs):activity.getResources().getString(R.string.kft_item_ljbm));
		if (!seeHouse.isIsExpired()) {
			findView(5).setEnabled(!seeHouse.isIsApply());
			bindView(5, seeHouse.isIsApply()?activity.getResources().getString(R.string.kft_item_ybm):activity.getResources().getString(R.string.kft_item_ljbm));
		}
	
		// 报名开始点击
		findView(5).setTag(position);
		findView(5).setOnClickListener(clickListener);
		findView(6).setVisibility(seeHouse.isCutOffRule()?View.VISIBLE:View.GONE);

		// 查看详情点击
		findView(7).setTag(seeHouse.getLineId());
		findView(7).setOnClickListener(clickListener);

		ImageView imageView = (ImageView) findView(8);
		// 查看地图点击
		imageView.setOnClickListener(clickListener);
		imageView.setTag(position);
		// Each stop adds a {longitude, latitude} pair as strings, in stop order.
		List<String[]> maplst = new ArrayList<String[]>();
		maplst.clear();
		if (seeHouse.getKanFangLineLoupans() != null) {
			for (int i = 0; i < seeHouse.getKanFangLineLoupans().size(); i++) {
				SeeHouseLine lineItem= seeHouse.getKanFangLineLoupans().get(i);
				maplst.add(new String[]{String.valueOf(lineItem.getLng()),String.valueOf(lineItem.getLat())});
			}
		}
		// The map is requested at two thirds of screen width by a quarter of screen height;
		// multiplying before dividing keeps integer precision, e.g. a 1080×1920 screen gives
		// 720×480.
		String kanfangLineMapUrl=UIHelper.getListItemMapPath(maplst,UiUtils.getScreenWidth(activity)*2/3 ,UiUtils.getScreenHeight(activity)/4);
		
		ImageLoader.getInstance().displayImage(kanfangLineMapUrl, imageView,
				new DisplayImageOptions.Builder().showImageOnFail(2130839132)
						.showImageOnLoading(2130839131)
						.showImageForEmptyUri(2130839132).cacheInMemory(true)
						.cacheOnDisc(true).build());

		// A null description hides view 9; a non-null one, even an empty one, is shown after the
		// line_intr prefix.
		if (seeHouse.getDescription() != null) {
			findView(9).setVisibility(View.VISIBLE);
			String txt = String.valueOf(activity.getResources().getString(R.string.line_intr));
			bindView(9,  txt + seeHouse.getDescription());
		} else {
			findView(9).setVisibility(View.GONE);
		}
		if (!UiUtils.isBlank(seeHouse.getMaxDiscount())) {
			findView(10).setVisibility(View.VISIBLE);
			String txt = activity.getResources().getString(
					R.string.discount);
			String txt2 = seeHouse.getMaxDiscount();

			String allTxt = txt + txt2 + "";
			// Only the discount part is colored red, from the end of the prefix to the end of the
			// text. E.g. a 3-char prefix and a 2-char discount color characters 3 and 4.
			int Start = txt.length();
			int End = txt.length() + txt2.length();
			SpannableString ss = new SpannableString(allTxt);
			ss.setSpan(new ForegroundColorSpan(0xFFFF0000), Start, End,
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			// 设置数据
			((TextView) findView(10)).setText(ss);
		} else {
			findView(10).setVisibility(View.GONE);
		}
		
			// 获取列表
			
			registrationLayout = (LinearLayout) findView(12);
			registrationLayout.removeAllViews();
			// 赋值
			if (seeHouse.getRegistionDetails() != null) {
				int registLength = seeHouse.getRegistionDetails().size();

				if (registLength <= 0) {
					// An empty list returns here, before the animation is set.
					return;
				}
				// totalPage is the last zero-based page index, e.g. 5 registrants with pageSize 2
				// give pages 0 to 2.
				int totalPage = (registLength - 1) / pageSize;
				int start = pageIndex * pageSize;
				// pageIndex is one counter for the whole adapter. Each row wraps it to its own
				// page count.
				if (pageIndex > totalPage) {
					// E.g. pageIndex 4 with pages 0 to 2 wraps to page 1, showing registrants 2
					// and 3; end is clamped, so the last page may hold only one.
					start = (pageIndex % (totalPage + 1)) * pageSize;
				}
				int end = start + pageSize;
				if (end > registLength) {
					end = registLength;
				}

				for (int i = start; i < end; i++) {
					if (i < registLength) {
						RegistionDetails rDetail = seeHouse
								.getRegistionDetails().get(i);
						View cellView = LayoutInflater.from(activity)
								.inflate(2130903584, null);
						((TextView) cellView
								.findViewById(R.id.tv_UserName))
								.setText(UiUtils
										.maskAllButFirst(UiUtils
												.valueOrDefault(
														rDetail.getName(),
														"匿名")));

						TextView textView2 = (TextView) cellView
								.findViewById(R.id.tv_Phone);
						String phone = rDetail.getPhone();
						// Phones of 11 or more chars keep the first three chars and everything
						// from index 7, e.g. "13812345678" becomes "138****5678"; lengths 5 to 10
						// show the last four chars followed by "****"; four or fewer are shown
						// unchanged.
						if (phone.length() >= 11) {
							phone = String.valueOf(phone.substring(0, 3))
									+ "****"
									+ phone.substring(7);
						}
						else if (phone.length() < 11
								&& phone.length() > 4) {
							phone = String.valueOf(phone.substring(phone
									.length() - 4))
									+ "****";
						}
						textView2.setText(phone);

						((TextView) cellView
								.findViewById(R.id.tv_Time))
								.setText(rDetail.getDisplayTime());
						registrationLayout.addView(cellView);
					}
				}
			}

			// The animation is also set when the details list is null, on the emptied layout.
			Animation reg = AnimationUtils.loadAnimation(activity,
					2130968585);
			registrationLayout.setAnimation(reg);
	}

	/**
	 * Handler bound to the thread that creates the adapter; AutoRefreshTask posts itself here.
	 */
	Handler handler = new Handler();

	/**
	 * Shared by every row and only increased by the refresh task; bindItem maps it into each row's
	 * own page range.
	 */
	int pageIndex = 0;
	private int pageSize = 2;

	Runnable refreshTask = new AutoRefreshTask(this);
}
