/*
 * Maps three kinds of input to string event keys through switch tables: an EventEnum constant, a
 * clicked View (by its id), or a raw resource id. Each overload guards against an unusable input
 * first, then picks a key, and only when a key was found does it call getAppContext on the
 * ModelManager singleton. The three overloads share no state and need no call order. Each keeps
 * its own table, so a key can be reached from more than one overload and one table's ids are
 * unknown to the others.
 */
package com.selvono.android.social.ui.utils;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

/**
 * 统计友盟点击事件
 */
public class EventStatistics {

	/**
	 * Each constant needs its own case in the enum overload below. Keys there are string literals,
	 * not name(), so renaming a constant keeps its old key. A new constant with no case yields no
	 * key at all.
	 */
	public enum EventEnum {
		SeeHouseCallPhone,// 看房团拨打电话
		CzfCallPhone,// 租房拨打电话
		EsfCallPhone,// 二手房拨打电话
		loubaxiaomishu,
		AnyChat,
		PullUpToReflu,// 上拉刷新
		PullToReflu,// 下拉刷新
		Edit,// 编辑
		TongXunLu,// 通讯录
		AdArea, // 广告专区
		More, // 更多
		NewhouseOrderKPSJSX,// 筛选-开盘时间正序
		NewhouseOrderKPSJJX,// 筛选-开盘时间降序
		NewhouseOrderJGSX, // 筛选-价格正序
		NewhouseOrderJGJX, // 筛选-价格降
		NewhousePriceYWYX,
		NewhousePriceYWWYX,
		NewhousePriceLWYX,
		NewhousePriceSWYX,
		NewhousePriceSWYS,
		NewhouseTypeZZ, // 产品类型-住宅
		NewhouseTypeSP, // 产品类型—商铺
		NewhouseTypeBS, // 产品类型—别墅
		NewhouseTypeXZL, // 产品类型—写字楼
		NewhouseTypeCW, // 产品类型—车位
		NewhouseTypeSOHO, // 产品类型—SOHO
		NewhouseQYSMQ,
		NewhouseQYHLQ,
		NewhouseQYHCQ,
		NewhouseQYJMQ,
		NewhouseQYTAQ,
		NewhouseQYXAQ,
		Call, // 点击电话
		/**
		 * HouseDetail and houseDetail (further down) differ only by letter case and are separate
		 * constants with separate keys: "HouseDetail" versus "houseDetail".
		 */
		HouseDetail, // 房源详情
		ScanCapture, // 扫描
		Loan,// 贷款
		RadarFindHouse,// 雷达找房
		NewsPushList,// 新闻推送列表
		NearbyBuyer,// 周边买家
		NearbyTrends,// 附近动态
		DynamicLoushiList,// 动态、楼事
		SeeHouseGroup,// 看房团
		OwnerCircle,// 业主圈
		IWantHireHouse,// 求租房
		IWantSellHouse,
		SearchHousePrice,
		Fitment,// 装修
		NewHouse, // 新房
		YeZhuQuanSend,
		CzfTypeZZ,
		CzfTypeXZL,
		CzfTypeCF,
		CzfTypeDM,
		CzfTypeSC,
		CzfTypeCK,
		CzfTypeLH,
		CzfTypeLZL,
		CzfTypeBS,
		CzfTypeQT,
		CzfTypeCKU,
		CzfTypeCW,
		CzfMJWS,
		CzfMJJS,
		CzfMJYBS,
		CzfMJYBB,
		CzfMJEBE,
		CzfMJEBEYS,
		EsfMJWS,
		EsfMJJS,
		EsfMJYBS,
		EsfMJYBB,
		EsfMJEBE,
		EsfMJEBEYS,
		CzfYS,
		CzfES,
		CzfSS,
		CzfSIS,
		CzfWS,
		CzfLS,
		EsfYS,
		EsfES,
		EsfSS,
		EsfSIS,
		EsfWS,
		EsfLS,
		CzfWB,
		CzfYQ,
		CzfLQ,
		CzfSQ,
		CzfWQ,
		CzfBQ,
		CzfYW,
		CzfYWYS,
		EsfWSW,
		EsfYBW,
		EsfYBWSW,
		EsfLBW,
		EsfLBWSW,
		EsfSBW,
		EsfSBWYS,
		CzfHLQ,
		CzfSMQ,
		CzfHCQ,
		CzfJMQ,
		CzfTAQ,
		CzfXAQ,
		EsfHLQ,
		EsfSMQ,
		EsfHCQ,
		EsfJMQ,
		EsfTAQ,
		EsfXAQ,
		/**
		 * Note the spelling Csf here: this constant's key is "CzfItemOnclick", not its own name.
		 */
		CsfItemOnclick,
		EsfItemOnclick,
		SearchHouse, // 找房
		AddFriend, // 添加好友
		attentionHouse_Add, // 添加关注
		publishDynamic, // 发布动态
		houseDetail, // 楼盘详情
		publishAttention, // 发布关注
		houseDetailCallPhone, // 楼盘详情拨打电话
		ProjectJieShao,// 楼盘 简介
		WeiLiao,//独家微聊
		ZhuLiHuXing,
		HouseForumPage,// 聊楼盘
		DianPing,
		HouseDyanmic,
		HousePhotos,
	}

	/**
	 * Looks up the key for eventEnum in the switch, for example Loan gives "Loan". Nothing follows
	 * when the input is null or has no case.
	 */
	public static void umengStatistics(EventEnum eventEnum) {
		// This guard is required because a switch on a null enum reference throws
		// NullPointerException in Java.
		if (eventEnum != null) {
			// Stays null unless a case matches, and that null is how the later check tells "no
			// key" from a key.
			String event = null;
			switch (eventEnum) {
			// 租房拨打电话
			case CzfCallPhone:
				event = "CzfCallPhone";
				break;
			case EsfCallPhone:
				event = "EsfCallPhone";
				break;
			// 上拉刷新
			case PullUpToReflu:
				event = "PullUpToReflu";
				break;
			// 下拉刷新
			case PullToReflu:
				event = "PullToReflu";
				break;
			// 编辑
			case Edit:
				event = "Edit";
				break;
			// 通讯录
			case TongXunLu:
				event = "TongXunLu";
				break;
			// 广告专区
			case AdArea:
				event = "AdArea";
				break;
			case loubaxiaomishu:
				event = "loubaxiaomishu";
				break;
			case AnyChat:
				event = "AnyChat";
				break;
			// 看房团拨打电话
			case SeeHouseCallPhone:
				event = "SeeHouseCallPhone";
				break;
			// 更多
			case More:
				event = "More";
				break;
			// 筛选-开盘时间正序
			case NewhouseOrderKPSJSX:
				event = "NewhouseOrderKPSJSX";
				break;
			// 筛选-开盘时间降
			case NewhouseOrderKPSJJX:
				event = "NewhouseOrderKPSJJX";
				break;
			// 筛选-价格升
			case NewhouseOrderJGSX:
				event = "NewhouseOrderJGSX";
				break;
			// 筛选-价格降
			case NewhouseOrderJGJX:
				event = "NewhouseOrderJGJX";
				break;
			case NewhousePriceYWYX:
				event = "NewhousePriceYWYX";
				break;
			case NewhousePriceYWWYX:
				event = "NewhousePriceYWWYX";
				break;
			case NewhousePriceLWYX:
				event = "NewhousePriceLWYX";
				break;
			case NewhousePriceSWYX:
				event = "NewhousePriceSWYX";
				break;
			case NewhousePriceSWYS:
				event = "NewhousePriceSWYS";
				break;
			// 产品类型-住宅
			case NewhouseTypeZZ:
				event = "NewhouseTypeZZ";
				break;
			// 产品类型—商铺
			case NewhouseTypeSP:
				event = "NewhouseTypeSP";
				break;
			// 产品类型—别墅
			case NewhouseTypeBS:
				event = "NewhouseTypeBS";
				break;
			// 产品类型—写字楼
			case NewhouseTypeXZL:
				event = "NewhouseTypeXZL";
				break;
			// 产品类型—车位
			case NewhouseTypeCW:
				event = "NewhouseTypeCW";
				break;
			// 产品类型—SOHO
			case NewhouseTypeSOHO:
				event = "NewhouseTypeSOHO";
				break;
			case NewhouseQYSMQ:
				event = "NewhouseQYSMQ";
				break;
			case NewhouseQYHLQ:
				event = "NewhouseQYHLQ";
				break;
			case NewhouseQYHCQ:
				event = "NewhouseQYHCQ";
				break;
			case NewhouseQYJMQ:
				event = "NewhouseQYJMQ";
				break;
			case NewhouseQYTAQ:
				event = "NewhouseQYTAQ";
				break;
			case NewhouseQYXAQ:
				event = "NewhouseQYXAQ";
				break;
			// 点击电话
			case Call:
				event = "Call";
				break;
				// 房源详情
			case HouseDetail:
				event = "HouseDetail";
				break;
			case ScanCapture:
				event = "ScanCapture";
				break;
				// 贷款
			case Loan:
				event = "Loan";
				break;
				// 雷达找房
			case RadarFindHouse:
				event = "RadarFindHouse";
				break;
				// 新闻推送列表
			case NewsPushList:
				event = "NewsPushList";
				break;
				// 周边买家
			case NearbyBuyer:
				event = "NearbyBuyer";
				break;
				// 附近动态
			case NearbyTrends:
				event = "NearbyTrends";
				break;
				// 动态、楼事
			case DynamicLoushiList:
				event = "DynamicLoushiList";
				break;
				// 看房团
			case SeeHouseGroup:
				event = "SeeHouseGroup";
				break;
				// 业主圈
			case OwnerCircle:
				event = "OwnerCircle";
				break;
				// 求租房
			case IWantHireHouse:
				event = "IWantHireHouse";
				break;
			case IWantSellHouse:
				event = "IWantSellHouse";
				break;
			case SearchHousePrice:
				event = "SearchHousePrice";
				break;
				// 装修
			case Fitment:
				event = "Fitment";
				break;
				// 新房
			case NewHouse:
				event = "NewHouse";
				break;
			case YeZhuQuanSend:
				event = "YeZhuQuanSend";
				break;
			case CzfTypeZZ:
				event = "CzfTypeZZ";
				break;
			case CzfTypeXZL:
				event = "CzfTypeXZL";
				break;
			case CzfTypeCF:
				event = "CzfTypeCF";
				break;
			case CzfTypeDM:
				event = "CzfTypeDM";
				break;
			case CzfTypeSC:
				event = "CzfTypeSC";
				break;
			case CzfTypeCK:
				event = "CzfTypeCK";
				break;
			case CzfTypeLH:
				event = "CzfTypeLH";
				break;
			case CzfTypeLZL:
				event = "CzfTypeLZL";
				break;
			case CzfTypeBS:
				event = "CzfTypeBS";
				break;
			case CzfTypeQT:
				event = "CzfTypeQT";
				break;
			case CzfTypeCKU:
				event = "CzfTypeCKU";
				break;
			case CzfTypeCW:
				event = "CzfTypeCW";
				break;
			case CzfMJWS:
				event = "CzfMJWS";
				break;
			case CzfMJJS:
				event = "CzfMJJS";
				break;
			case CzfMJYBS:
				event = "CzfMJYBS";
				break;
			case CzfMJYBB:
				event = "CzfMJYBB";
				break;
			case CzfMJEBE:
				event = "CzfMJEBE";
				break;
			case CzfMJEBEYS:
				event = "CzfMJEBEYS";
				break;
			case EsfMJWS:
				event = "EsfMJWS";
				break;
			case EsfMJJS:
				event = "EsfMJJS";
				break;
			case EsfMJYBS:
				event = "EsfMJYBS";
				break;
			case EsfMJYBB:
				event = "EsfMJYBB";
				break;
			case EsfMJEBE:
				event = "EsfMJEBE";
				break;
			case EsfMJEBEYS:
				event = "EsfMJEBEYS";
				break;
			case CzfYS:
				event = "CzfYS";
				break;
			case CzfES:
				event = "CzfES";
				break;
			case CzfSS:
				event = "CzfSS";
				break;
			case CzfSIS:
				event = "CzfSIS";
				break;
			case CzfWS:
				event = "CzfWS";
				break;
			case CzfLS:
				event = "CzfLS";
				break;
			case EsfYS:
				event = "EsfYS";
				break;
			case EsfES:
				event = "EsfES";
				break;
			case EsfSS:
				event = "EsfSS";
				break;
			case EsfSIS:
				event = "EsfSIS";
				break;
			case EsfWS:
				event = "EsfWS";
				break;
			case EsfLS:
				event = "EsfLS";
				break;
			case CzfWB:
				event = "CzfWB";
				break;
			case CzfYQ:
				event = "CzfYQ";
				break;
			case CzfLQ:
				event = "CzfLQ";
				break;
			case CzfSQ:
				event = "CzfSQ";
				break;
			case CzfWQ:
				event = "CzfWQ";
				break;
			case CzfBQ:
				event = "CzfBQ";
				break;
			case CzfYW:
				event = "CzfYW";
				break;
			case CzfYWYS:
				event = "CzfYWYS";
				break;
			case EsfWSW:
				event = "EsfWSW";
				break;
			case EsfYBW:
				event = "EsfYBW";
				break;
			case EsfYBWSW:
				event = "EsfYBWSW";
				break;
			case EsfLBW:
				event = "EsfLBW";
				break;
			case EsfLBWSW:
				event = "EsfLBWSW";
				break;
			case EsfSBW:
				event = "EsfSBW";
				break;
			case EsfSBWYS:
				event = "EsfSBWYS";
				break;
			case CzfHLQ:
				event = "CzfHLQ";
				break;
			case CzfSMQ:
				event = "CzfSMQ";
				break;
			case CzfHCQ:
				event = "CzfHCQ";
				break;
			case CzfJMQ:
				event = "CzfJMQ";
				break;
			case CzfTAQ:
				event = "CzfTAQ";
				break;
			case CzfXAQ:
				event = "CzfXAQ";
				break;
			case EsfHLQ:
				event = "EsfHLQ";
				break;
			case EsfSMQ:
				event = "EsfSMQ";
				break;
			case EsfHCQ:
				event = "EsfHCQ";
				break;
			case EsfJMQ:
				event = "EsfJMQ";
				break;
			case EsfTAQ:
				event = "EsfTAQ";
				break;
			case EsfXAQ:
				event = "EsfXAQ";
				break;
			// The key is built with Czf while the constant is spelled Csf, so searches by constant
			// name will not find this key string.
			case CsfItemOnclick:
				event = "CzfItemOnclick";
				break;
			case EsfItemOnclick:
				event = "EsfItemOnclick";
				break;
			case SearchHouse: // 找房
				event = "SearchHouse";
				break;
			case AddFriend: // 添加好友
				event = "AddFriend";
				break;
			case attentionHouse_Add: // 添加关注
				event = "attentionHouse_Add";
				break;
			case publishDynamic: // 发布动态
				event = "publishDynamic";
				break;
			// Four constants fall through to one key, so houseDetailCallPhone, ProjectJieShao and
			// WeiLiao all produce "houseDetail" and can't be told apart by key. To split one out,
			// give it its own case above this group.
			case houseDetail: // 楼盘详情
			case houseDetailCallPhone: // 楼盘电话
			case ProjectJieShao:// 楼盘简介
			case WeiLiao: // 独家微聊
				event = "houseDetail";
				break;
			case publishAttention:// 发布关注
				event = "publishAttention";
				break;
			case ZhuLiHuXing:
				event = "ZhuLiHuXing";
				break;
			case HouseForumPage:
				event = "HouseForumPage";
				break;
			case DianPing:
				event = "DianPing";
				break;
			case HouseDyanmic: // 项目动态
				event = "HouseDyanmic";
				break;
			case HousePhotos: // 项目相册
				event = "HousePhotos";
				break;
			// Reached only by a constant without a case; event stays null.
			default:
				break;
			}
			// Only a matched key leads to the ModelManager call; null input or an unmatched
			// constant skips it.
			if (event != null)
				ModelManager.getInstance().getAppContext();
		}
	}

	/**
	 * Picks a key from the clicked view's id. Keys are often not the id's name: for example
	 * more_search_area gives "searchHouse_District". Ids found only in the int overload's table,
	 * such as go_to_setting, match nothing here.
	 */
	public static void umengStatistics(View v) {
		// Guard needed because v.getId() on a null view would throw NullPointerException.
		if (v != null) {
			String vId = null;
			// A view with no id set returns View.NO_ID (-1), which matches no case and leaves vId
			// null.
			switch (v.getId()) {
			// 底部菜单栏
			case R.id.tab_house:
				vId = "tab_house";
				break;
			case R.id.tab_discover:
				vId = "tab_discover";
				break;
			case R.id.tab_message:
				vId = "tab_message";
				break;
			case R.id.tab_i:
				vId = "tab_i";
				break;
			// 更多页面
			case R.id.more_search_area:
				vId = "searchHouse_District";
				break;
			case R.id.more_search_price:
				vId = "searchHouse_Price";
				break;
			case R.id.more_search_more:
				vId = "searchHouse_Status";
				break;
			// 找朋友
			case R.id.linear_inviteFriend:
				vId = "inviteFriend";
				break;
			// 新增项目位置
			case R.id.loupan_address:
			// Both address ids share one key, so the two views are not told apart by key.
			case R.id.loupan_add_address:
				vId = "ProjectAddress";
				break;
			// 发布动态
			case R.id.publishDynamicLocation:
				vId = "publishDynamic_Location";
				break;
			case R.id.publishDynamicSina:
				vId = "publishDynamic_Sina";
				break;
			case R.id.publishDynamicTencentWeibo:
				vId = "publishDynamic_TencentWeibo";
				break;
			case R.id.publishDynamicQZone:
				vId = "publishDynamic_QZone";
				break;
			case R.id.publishDynamicRenren:
				vId = "publishDynamic_Renren";
				break;
			case R.id.publishDynamicDouban:
				vId = "publishDynamic_Douban";
				break;
			//发现页面
			case R.id.linear_get_dynamic_attention://关注动态
				vId = "getDynamicForAttention";
				break;
			case R.id.linear_get_nearby_dynamic://附近动态
				vId = "getNearbyDynamic";
				break;
				//楼盘详情相关
			case R.id.tv_forecast_price:
			// Same pattern: two price views collapse into "LoupanPrice".
			case R.id.forecast_price:
				vId = "LoupanPrice";
				break;
			case R.id.tv_return:
				// The tv_return view yields "ZhuLiHuXing", the same key the enum overload gives
				// EventEnum.ZhuLiHuXing, so the two inputs give one identical key string.
				vId = "ZhuLiHuXing";
				break;
			case R.id.rl_layout:
				vId = "LoupanDetail";
				break;
			case R.id.rl_layout09:
			// Three layout ids (09, 04, 05) all give "ZhuBianPeiTao", while rl_layout10 and
			// rl_layout29 get keys of their own.
			case R.id.rl_layout04:
			case R.id.rl_layout05:
				vId = "ZhuBianPeiTao";
				break;
			case R.id.rl_layout29://交通配置
				vId = "ZhuBianJiaoTong";
				break;
			case R.id.tv_jisuan://计算器
				vId = "LoupanAnswer";
				break;
			case R.id.iv_to:
				vId = "AddAnswer";
				break;
			case R.id.tv_want:
				vId = "YeZhuSay";
				break;
			case R.id.project_add_wuye:
			// The add button and its description row both give "AddZhiYe". The list id below gets
			// the separate key "ZhiYeList".
			case R.id.linear_add_wuye_describe:
				vId = "AddZhiYe";
				break;
			case R.id.project_wuye_list:
				vId = "ZhiYeList";
				break;
			case R.id.rl_layout10:
				vId = "ZhuBianLoupan";
				break;
			default:
				break;
			}
			// As in the enum overload, only a matched id leads to the ModelManager call.
			if (vId != null)
				ModelManager.getInstance().getAppContext();
		}
	}

	/**
	 * Keys a bare id with a table that has no ids in common with the View overload's table. So
	 * calling this with view.getId() of, say, tab_house finds nothing, and a view must be sent to
	 * whichever overload lists its id.
	 */
	public static void umengStatistics(int resID) {
		// Negative ids such as View.NO_ID (-1) are turned away before the switch. Zero passes this
		// guard but hits default unless some case id equals it.
		if (resID >= 0) {
			String vId = null;
			// Several ids map to the same key, so the key alone can't say which control was used.
			switch (resID) {
			// 关注的人查看
			case R.id.guanzhu_more_people:
				// This id and radio_attention_inner just below both give "GuanZhuPeople".
				vId = "GuanZhuPeople";
				break;
			case R.id.radio_attention_inner:
				vId = "GuanZhuPeople";
				break;
			case R.id.go_to_my_house:
				vId = "MyHouse";
				break;
			// 我的关注查看
			case R.id.home_text_go_attention:
				vId = "Attention";
				break;
			// 我的积分商城
			case R.id.go_to_integralecshop:
				vId = "IntegralECShop";
				break;
			// 我的-我已开盘
			case R.id.go_to_opened:
				vId = "Opened";
				break;
			// 我的-已优惠
			case R.id.go_to_discount:
				vId = "Discount";
				break;
			case R.id.go_to_jingzhuang:
				vId = "jingzhuang";
				break;
			// 我的-我要带看
			case R.id.go_to_seehouse:
				vId = "SeeHouse";
				break;
			// 我的-我要发布看房团
			case R.id.go_to_public_see:
				vId = "publicHouse";
				break;
			// 我的-地产顾问
			case R.id.go_to_property_consultant:
				vId = "PropertyConsultants";
				break;
			// 我的-邀请好友
			case R.id.go_to_inviteFriend:
				vId = "InviteFriend";
				break;
			// 我的-收藏
			case R.id.go_to_mycollect:
				vId = "MyCollect";
				break;
			// 点评
			case R.id.home_text_discuss:
				// Both home_text_discuss and tv_discuss_activity give "DianPing", the same string
				// the enum overload gives EventEnum.DianPing, so three different inputs share one
				// key.
				vId = "DianPing";
				break;
			// 租房点评
			case R.id.tv_discuss_activity:
				vId = "DianPing";
				break;
			// 我的上传图片相册
			case R.id.go_to_my_photo_album:
				vId = "MyPhotoAlbum";
				break;
			// 房客管家
			case R.id.go_to_house_manager:
				vId = "HouseManager";
				break;
			// 物业致电
			case R.id.call_phone:
				vId = "PropertyCallPhone";
				break;
			// 关于我们
			case R.id.go_to_about_us:
				vId = "AboutWe";
				break;
			// 意见反馈
			case R.id.go_to_feedback:
				vId = "feedBack";
				break;
			// 检测新版本
			case R.id.go_to_search_app:
				vId = "UpDataApp";
				break;
			// 设置
			case R.id.go_to_setting:
				vId = "setting";
				break;
			// 出租房列表
			case R.id.czf_list_other:
				vId = "CzfList";
				break;
			// 二手房列表
			case R.id.esf_list_other:
				vId = "EsfList";
				break;
			// 资讯详情页收藏数
			case R.id.news_Detal_collectCount:
				vId = "NewsDetalCollect";
				break;
			// 资讯详情页分享数
			case R.id.news_Detal_shareCount:
				vId = "NewsDetalShare";
				break;
			// 修改密码
			case R.id.tv_change_pwd:
				vId = "ChangePass";
				break;
				//楼盘详情相关
			case R.id.project_history_btn:
				// These four project buttons get Search keys that don't follow their id names:
				// history gives "SearchArea", beijing gives "SearchPrice", expert gives
				// "SearchRoom" and tejia gives "SearchMore".
				vId = "SearchArea";
				break;
			case R.id.project_beijing_btn:
				vId = "SearchPrice";
				break;
			case R.id.project_expert_btn:
				vId = "SearchRoom";
				break;
			case R.id.project_tejia_btn:
				vId = "SearchMore";
				break;
			// Any id not listed, including valid ids from the View overload's table, ends here
			// with vId null.
			default:
				break;
			}
			// Only a matched id leads to the ModelManager call, the same rule as in the other two
			// overloads.
			if (vId != null)
				ModelManager.getInstance().getAppContext();
		}
	}
}
