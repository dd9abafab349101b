/*
 * Holds integer identifiers for drawable resources as public static final int constants, one per
 * name, which other code reads as R$drawable.name to pick a resource. Nothing here runs: there are
 * no methods and no state beyond these compile-time constants, so callers share the values through
 * the compiler copying them in, not through any object. Values climb by one from 0x7f0204ca at the
 * top to 0x7f020693 at the bottom, in declaration order. Three entries sit far above that range,
 * and no two constants here share a value.
 */
package com.selvono.android.social;

/**
 * Final, so it cannot be subclassed, and it declares no methods, so it serves only as a namespace
 * for the constants below. Every field is a static final int with a literal initializer, so each
 * is a compile-time constant. javac copies the number into any class that reads it, so a changed
 * value reaches callers only after they are recompiled. It also means the fields can serve as case
 * labels in a switch.
 */
public final class R$drawable {
	/**
	 * First value of the unbroken run is 0x7f0204ca, and each following field is one higher; for
	 * example ico_help, six fields down, is 0x7f0204ca + 6 = 0x7f0204d0.
	 */
	public static final int ico_consultant=0x7f0204ca;
	/**
	 * The suffix is spelled noraml, unlike ico_radar_normal further down, so references must use
	 * it exactly so. It sorts before ico_consultant_pressed ('n' before 'p'), which gives the pair
	 * 0x7f0204cb and 0x7f0204cc.
	 */
	public static final int ico_consultant_noraml=0x7f0204cb;
	public static final int ico_consultant_pressed=0x7f0204cc;
	public static final int ico_dagou=0x7f0204cd;
	public static final int ico_dujia=0x7f0204ce;
	public static final int ico_green_speak_non=0x7f0204cf;
	public static final int ico_help=0x7f0204d0;
	public static final int ico_home_foot_print=0x7f0204d1;
	public static final int ico_jiahao=0x7f0204d2;
	public static final int ico_location=0x7f0204d3;
	public static final int ico_men=0x7f0204d4;
	public static final int ico_more_trends=0x7f0204d5;
	public static final int ico_phone=0x7f0204d6;
	public static final int ico_pinglun=0x7f0204d7;
	public static final int ico_property_consultant_info_fuwuloupan=0x7f0204d8;
	public static final int ico_property_consultant_info_phone=0x7f0204d9;
	public static final int ico_property_consultant_info_vip=0x7f0204da;
	public static final int ico_radar=0x7f0204db;
	public static final int ico_radar_normal=0x7f0204dc;
	public static final int ico_radar_pressed=0x7f0204dd;
	public static final int ico_redian=0x7f0204de;
	/**
	 * The ico_sale_status_ names share a prefix, so they sit together in the run from 0x7f0204df
	 * through 0x7f0204e8. The suffixes real and rreal are separate entries with their own values,
	 * 0x7f0204e4 and 0x7f0204e6, so writing one in place of the other selects a different resource
	 * without any compile error.
	 */
	public static final int ico_sale_status_for_sale=0x7f0204df;
	public static final int ico_sale_status_in=0x7f0204e0;
	public static final int ico_sale_status_in_directly=0x7f0204e1;
	public static final int ico_sale_status_last=0x7f0204e2;
	public static final int ico_sale_status_out=0x7f0204e3;
	public static final int ico_sale_status_real=0x7f0204e4;
	public static final int ico_sale_status_rent_anxiously=0x7f0204e5;
	public static final int ico_sale_status_rreal=0x7f0204e6;
	public static final int ico_sale_status_sale=0x7f0204e7;
	public static final int ico_sale_status_sell_anxiously=0x7f0204e8;
	public static final int ico_sales_office=0x7f0204e9;
	public static final int ico_see_range=0x7f0204ea;
	/**
	 * ico_service_men comes before ico_service_men_or_women because a name that is a prefix of
	 * another sorts first, and both come before ico_service_women ('m' before 'w'), giving
	 * 0x7f0204eb, 0x7f0204ec and 0x7f0204ed.
	 */
	public static final int ico_service_men=0x7f0204eb;
	public static final int ico_service_men_or_women=0x7f0204ec;
	public static final int ico_service_women=0x7f0204ed;
	public static final int ico_share=0x7f0204ee;
	public static final int ico_shoucang=0x7f0204ef;
	public static final int ico_tall=0x7f0204f0;
	public static final int ico_title_search=0x7f0204f1;
	public static final int ico_tuiguang=0x7f0204f2;
	public static final int ico_tuijian=0x7f0204f3;
	public static final int ico_zan=0x7f0204f4;
	public static final int ico_zhibo=0x7f0204f5;
	public static final int ico_zhiding=0x7f0204f6;
	public static final int ico_zhuanti=0x7f0204f7;
	/**
	 * Order is by character code: every ico_ name comes before every icon_ name because '_' (0x5f)
	 * sorts below 'n' (0x6e). That is why icon_arrow takes 0x7f0204f8, the value right after
	 * ico_zhuanti at 0x7f0204f7.
	 */
	public static final int icon_arrow=0x7f0204f8;
	public static final int icon_baoming_normal=0x7f0204f9;
	public static final int icon_baoming_press=0x7f0204fa;
	public static final int icon_bykp=0x7f0204fb;
	public static final int icon_callnormal=0x7f0204fc;
	public static final int icon_callpre=0x7f0204fd;
	public static final int icon_chafangnor=0x7f0204fe;
	public static final int icon_chafangselect=0x7f0204ff;
	public static final int icon_circle=0x7f020500;
	public static final int icon_comment_n_1=0x7f020501;
	public static final int icon_comment_new=0x7f020502;
	public static final int icon_comment_s_1=0x7f020503;
	public static final int icon_dzyh=0x7f020504;
	public static final int icon_floor_delete_n=0x7f020505;
	public static final int icon_floor_host_s=0x7f020506;
	public static final int icon_floorhost=0x7f020507;
	public static final int icon_grade_green=0x7f020508;
	public static final int icon_hand_click=0x7f020509;
	public static final int icon_hand_disable=0x7f02050a;
	public static final int icon_hand_disable_1=0x7f02050b;
	public static final int icon_hand_frs_click=0x7f02050c;
	public static final int icon_hand_frs_normal=0x7f02050d;
	public static final int icon_host=0x7f02050e;
	public static final int icon_house_callphone=0x7f02050f;
	public static final int icon_house_weiliao=0x7f020510;
	public static final int icon_house_youhui=0x7f020511;
	public static final int icon_index_more=0x7f020512;
	public static final int icon_indexmore_background=0x7f020513;
	public static final int icon_kanfangnor=0x7f020514;
	public static final int icon_kanfangpre=0x7f020515;
	public static final int icon_kft=0x7f020516;
	public static final int icon_like=0x7f020517;
	public static final int icon_loading_bg=0x7f020518;
	public static final int icon_maifangnor=0x7f020519;
	public static final int icon_maifangpre=0x7f02051a;
	public static final int icon_more=0x7f02051b;
	public static final int icon_morenor=0x7f02051c;
	public static final int icon_morepre=0x7f02051d;
	public static final int icon_new_hot=0x7f02051e;
	public static final int icon_new_top=0x7f02051f;
	public static final int icon_newhouse_activity=0x7f020520;
	public static final int icon_newhouse_adress=0x7f020521;
	public static final int icon_newhouse_arrow=0x7f020522;
	public static final int icon_newhouse_comment=0x7f020523;
	public static final int icon_newhouse_consutant=0x7f020524;
	public static final int icon_newhouse_dynamic=0x7f020525;
	public static final int icon_newhouse_dynamicnor=0x7f020526;
	public static final int icon_newhouse_dynamicpre=0x7f020527;
	public static final int icon_newhouse_hui=0x7f020528;
	public static final int icon_newhouse_huxing=0x7f020529;
	public static final int icon_newhouse_jifen=0x7f02052a;
	public static final int icon_newhouse_param=0x7f02052b;
	public static final int icon_newhouse_post=0x7f02052c;
	public static final int icon_newhouse_tel=0x7f02052d;
	public static final int icon_newhouse_tuan=0x7f02052e;
	public static final int icon_newhouse_weiliao=0x7f02052f;
	public static final int icon_newhousetab=0x7f020530;
	public static final int icon_news_down_bar_one=0x7f020531;
	public static final int icon_nomessage=0x7f020532;
	public static final int icon_officialaccounts_location_pressed=0x7f020533;
	public static final int icon_page_load=0x7f020534;
	public static final int icon_picture_selector=0x7f020535;
	public static final int icon_pop_boy=0x7f020536;
	public static final int icon_pop_girl=0x7f020537;
	public static final int icon_share_frs_normal=0x7f020538;
	public static final int icon_supportbignor=0x7f020539;
	public static final int icon_supportbigpre=0x7f02053a;
	/**
	 * icon_supportpre sorts ahead of icon_suppostnor because 'r' precedes 's' at that position, so
	 * the two similar names get 0x7f02053b and 0x7f02053c. Their spellings differ by that one
	 * letter, so each must be written exactly as it stands.
	 */
	public static final int icon_supportpre=0x7f02053b;
	public static final int icon_suppostnor=0x7f02053c;
	public static final int icon_suppostpre=0x7f02053d;
	public static final int icon_titlebar_more=0x7f02053e;
	public static final int icon_top=0x7f02053f;
	public static final int icon_trans=0x7f020540;
	public static final int icon_voice_selector=0x7f020541;
	public static final int icon_weiliaonor=0x7f020542;
	public static final int icon_weiliaopre=0x7f020543;
	public static final int icon_youhui=0x7f020544;
	public static final int icon_zufangnor=0x7f020545;
	public static final int icon_zufangselect=0x7f020546;
	/**
	 * iconanimation_btn follows every icon_ name since '_' (0x5f) sorts before 'a' (0x61), and it
	 * continues the run at 0x7f020547.
	 */
	public static final int iconanimation_btn=0x7f020547;
	/**
	 * image_backgound_nopad precedes image_background because 'o' sorts before 'r' at the seventh
	 * letter of the suffix, giving 0x7f020548 and 0x7f020549. References must match the name
	 * letter for letter as it stands.
	 */
	public static final int image_backgound_nopad=0x7f020548;
	public static final int image_background=0x7f020549;
	public static final int image_background2=0x7f02054a;
	public static final int image_bg_border=0x7f02054b;
	public static final int image_bg_insert=0x7f02054c;
	public static final int image_bg_insert_nopad=0x7f02054d;
	public static final int image_download_fail_icon=0x7f02054e;
	public static final int image_preview_btn=0x7f02054f;
	public static final int img_groupalbum_arrow=0x7f020550;
	public static final int img_groupalbum_phone=0x7f020551;
	public static final int img_photo_line=0x7f020552;
	public static final int img_pressed_list=0x7f020553;
	public static final int indicator_bg_bottom=0x7f020554;
	public static final int indicator_bg_top=0x7f020555;
	public static final int info_content_round=0x7f020556;
	public static final int info_icon=0x7f020557;
	public static final int info_icon_press=0x7f020558;
	public static final int info_lable_round=0x7f020559;
	public static final int informationlist_round=0x7f02055a;
	public static final int informationshare_leftnormal=0x7f02055b;
	public static final int informationshare_leftpress=0x7f02055c;
	public static final int informationshare_rightnormal=0x7f02055d;
	public static final int informationshare_rightpressed=0x7f02055e;
	public static final int input_bar_bg_active=0x7f02055f;
	public static final int input_bar_bg_normal=0x7f020560;
	public static final int input_special_bar_bg_normal=0x7f020561;
	/**
	 * introduce_1 to introduce_4 hold the adjacent values 0x7f020562 to 0x7f020565, so introduce_1
	 * + 3 equals introduce_4 here. Nothing in the class enforces that adjacency, however; naming
	 * each constant directly does not depend on it, while adding an offset to the first one does.
	 */
	public static final int introduce_1=0x7f020562;
	public static final int introduce_2=0x7f020563;
	public static final int introduce_3=0x7f020564;
	public static final int introduce_4=0x7f020565;
	public static final int introduce_arc=0x7f020566;
	public static final int introduce_bottom_bar_bg=0x7f020567;
	/**
	 * introduce_ico_1 to introduce_ico_4 likewise take four consecutive values, 0x7f020568 to
	 * 0x7f02056b. They come after introduce_bottom_bar_bg because 'i' sorts after 'b'.
	 */
	public static final int introduce_ico_1=0x7f020568;
	public static final int introduce_ico_2=0x7f020569;
	public static final int introduce_ico_3=0x7f02056a;
	public static final int introduce_ico_4=0x7f02056b;
	public static final int introduce_page_indicator_normal=0x7f02056c;
	public static final int introduce_page_indicator_selected=0x7f02056d;
	public static final int invite_contact_normal=0x7f02056e;
	public static final int invite_contact_selected=0x7f02056f;
	public static final int invite_mm_normal=0x7f020570;
	public static final int invite_mm_selected=0x7f020571;
	public static final int invite_sina_normal=0x7f020572;
	public static final int invite_sina_selected=0x7f020573;
	public static final int invited_friend_shape=0x7f020574;
	/**
	 * item_circle_district_bg, at 0x7f020575, ends the first stretch of consecutive values; the
	 * next two fields step outside the sequence.
	 */
	public static final int item_circle_district_bg=0x7f020575;
	/**
	 * This field and the one below are set to 0x7f020b61 and 0x7f020b62, far above every other
	 * value here, instead of continuing at 0x7f020576. The place of a name in this list therefore
	 * does not predict its value.
	 */
	public static final int item_circle_district_normal=0x7f020b61;
	public static final int item_circle_district_press=0x7f020b62;
	/**
	 * The run resumes where it paused: item_circle_select_left_bg takes 0x7f020576, directly after
	 * item_circle_district_bg's 0x7f020575. The two out-of-run entries above take no numbers from
	 * the sequence.
	 */
	public static final int item_circle_select_left_bg=0x7f020576;
	public static final int item_circle_select_left_press=0x7f020577;
	public static final int item_duanxin=0x7f020578;
	public static final int item_duanxin_nor=0x7f020579;
	public static final int item_duanxin_pre=0x7f02057a;
	public static final int item_pengyou=0x7f02057b;
	public static final int item_pengyou_nor=0x7f02057c;
	public static final int item_pengyou_pre=0x7f02057d;
	/**
	 * item_qq_nor comes before item_qqpre because '_' (0x5f) sorts below 'p'. The second name has
	 * no underscore before pre, unlike item_duanxin_pre or item_weibo_pre, so it must be written
	 * as it stands.
	 */
	public static final int item_qq=0x7f02057e;
	public static final int item_qq_nor=0x7f02057f;
	public static final int item_qqpre=0x7f020580;
	public static final int item_weibo=0x7f020581;
	public static final int item_weibo_nor=0x7f020582;
	public static final int item_weibo_pre=0x7f020583;
	public static final int iv_browse=0x7f020584;
	public static final int iv_kft=0x7f020585;
	public static final int jiahao=0x7f020586;
	public static final int jiantou=0x7f020587;
	public static final int jifen_background=0x7f020588;
	public static final int jifen_enter=0x7f020589;
	public static final int jifen_go=0x7f02058a;
	public static final int jifen_task1=0x7f02058b;
	public static final int jifen_task2=0x7f02058c;
	public static final int jifen_task3=0x7f02058d;
	public static final int jinbi=0x7f02058e;
	public static final int jinrirenwu=0x7f02058f;
	public static final int join=0x7f020590;
	public static final int jubao_n=0x7f020591;
	public static final int jubao_s=0x7f020592;
	public static final int kaishi=0x7f020593;
	/**
	 * keybroad continues the run at 0x7f020594, one above kaishi.
	 */
	public static final int keybroad=0x7f020594;
	/**
	 * keybroad_normal is the third out-of-run value, 0x7f020b67. It lies outside both the main run
	 * and the 0x7f020b61 to 0x7f020b62 pair, so it collides with no other constant here.
	 */
	public static final int keybroad_normal=0x7f020b67;
	/**
	 * keybroadpress picks up at 0x7f020595, one above keybroad, unaffected by the out-of-run entry
	 * between them.
	 */
	public static final int keybroadpress=0x7f020595;
	public static final int kft_item_bg=0x7f020596;
	public static final int kft_line=0x7f020597;
	public static final int kft_line_half=0x7f020598;
	public static final int kft_list_item_selector=0x7f020599;
	public static final int kongjian_icon_normal=0x7f02059a;
	public static final int kongjian_icon_press=0x7f02059b;
	public static final int label_red=0x7f02059c;
	public static final int lbs_icon_enable=0x7f02059d;
	/**
	 * line09 sorts ahead of line_001 because '0' (0x30) is below '_' (0x5f). It therefore takes
	 * 0x7f02059e, and the numbered line_ series starts one higher.
	 */
	public static final int line09=0x7f02059e;
	/**
	 * line_001 to line_180 are 180 consecutive values, and their zero-padded three-digit suffixes
	 * keep text order equal to numeric order. As a worked case, line_100 is 0x7f02059f + 99 =
	 * 0x7f020602, and line_180 is 0x7f02059f + 179 = 0x7f020652.
	 */
	public static final int line_001=0x7f02059f;
	public static final int line_002=0x7f0205a0;
	public static final int line_003=0x7f0205a1;
	public static final int line_004=0x7f0205a2;
	public static final int line_005=0x7f0205a3;
	public static final int line_006=0x7f0205a4;
	public static final int line_007=0x7f0205a5;
	public static final int line_008=0x7f0205a6;
	public static final int line_009=0x7f0205a7;
	public static final int line_010=0x7f0205a8;
	public static final int line_011=0x7f0205a9;
	public static final int line_012=0x7f0205aa;
	public static final int line_013=0x7f0205ab;
	public static final int line_014=0x7f0205ac;
	public static final int line_015=0x7f0205ad;
	public static final int line_016=0x7f0205ae;
	public static final int line_017=0x7f0205af;
	public static final int line_018=0x7f0205b0;
	public static final int line_019=0x7f0205b1;
	public static final int line_020=0x7f0205b2;
	public static final int line_021=0x7f0205b3;
	public static final int line_022=0x7f0205b4;
	public static final int line_023=0x7f0205b5;
	public static final int line_024=0x7f0205b6;
	public static final int line_025=0x7f0205b7;
	public static final int line_026=0x7f0205b8;
	public static final int line_027=0x7f0205b9;
	public static final int line_028=0x7f0205ba;
	public static final int line_029=0x7f0205bb;
	public static final int line_030=0x7f0205bc;
	public static final int line_031=0x7f0205bd;
	public static final int line_032=0x7f0205be;
	public static final int line_033=0x7f0205bf;
	public static final int line_034=0x7f0205c0;
	public static final int line_035=0x7f0205c1;
	public static final int line_036=0x7f0205c2;
	public static final int line_037=0x7f0205c3;
	public static final int line_038=0x7f0205c4;
	public static final int line_039=0x7f0205c5;
	public static final int line_040=0x7f0205c6;
	public static final int line_041=0x7f0205c7;
	public static final int line_042=0x7f0205c8;
	public static final int line_043=0x7f0205c9;
	public static final int line_044=0x7f0205ca;
	public static final int line_045=0x7f0205cb;
	public static final int line_046=0x7f0205cc;
	public static final int line_047=0x7f0205cd;
	public static final int line_048=0x7f0205ce;
	public static final int line_049=0x7f0205cf;
	public static final int line_050=0x7f0205d0;
	public static final int line_051=0x7f0205d1;
	public static final int line_052=0x7f0205d2;
	public static final int line_053=0x7f0205d3;
	public static final int line_054=0x7f0205d4;
	public static final int line_055=0x7f0205d5;
	public static final int line_056=0x7f0205d6;
	public static final int line_057=0x7f0205d7;
	public static final int line_058=0x7f0205d8;
	public static final int line_059=0x7f0205d9;
	public static final int line_060=0x7f0205da;
	public static final int line_061=0x7f0205db;
	public static final int line_062=0x7f0205dc;
	public static final int line_063=0x7f0205dd;
	public static final int line_064=0x7f0205de;
	public static final int line_065=0x7f0205df;
	public static final int line_066=0x7f0205e0;
	public static final int line_067=0x7f0205e1;
	public static final int line_068=0x7f0205e2;
	public static final int line_069=0x7f0205e3;
	public static final int line_070=0x7f0205e4;
	public static final int line_071=0x7f0205e5;
	public static final int line_072=0x7f0205e6;
	public static final int line_073=0x7f0205e7;
	public static final int line_074=0x7f0205e8;
	public static final int line_075=0x7f0205e9;
	public static final int line_076=0x7f0205ea;
	public static final int line_077=0x7f0205eb;
	public static final int line_078=0x7f0205ec;
	public static final int line_079=0x7f0205ed;
	public static final int line_080=0x7f0205ee;
	public static final int line_081=0x7f0205ef;
	public static final int line_082=0x7f0205f0;
	public static final int line_083=0x7f0205f1;
	public static final int line_084=0x7f0205f2;
	public static final int line_085=0x7f0205f3;
	public static final int line_086=0x7f0205f4;
	public static final int line_087=0x7f0205f5;
	public static final int line_088=0x7f0205f6;
	public static final int line_089=0x7f0205f7;
	public static final int line_090=0x7f0205f8;
	public static final int line_091=0x7f0205f9;
	public static final int line_092=0x7f0205fa;
	public static final int line_093=0x7f0205fb;
	public static final int line_094=0x7f0205fc;
	public static final int line_095=0x7f0205fd;
	public static final int line_096=0x7f0205fe;
	public static final int line_097=0x7f0205ff;
	public static final int line_098=0x7f020600;
	public static final int line_099=0x7f020601;
	public static final int line_100=0x7f020602;
	public static final int line_101=0x7f020603;
	public static final int line_102=0x7f020604;
	public static final int line_103=0x7f020605;
	public static final int line_104=0x7f020606;
	public static final int line_105=0x7f020607;
	public static final int line_106=0x7f020608;
	public static final int line_107=0x7f020609;
	public static final int line_108=0x7f02060a;
	public static final int line_109=0x7f02060b;
	public static final int line_110=0x7f02060c;
	public static final int line_111=0x7f02060d;
	public static final int line_112=0x7f02060e;
	public static final int line_113=0x7f02060f;
	public static final int line_114=0x7f020610;
	public static final int line_115=0x7f020611;
	public static final int line_116=0x7f020612;
	public static final int line_117=0x7f020613;
	public static final int line_118=0x7f020614;
	public static final int line_119=0x7f020615;
	public static final int line_120=0x7f020616;
	public static final int line_121=0x7f020617;
	public static final int line_122=0x7f020618;
	public static final int line_123=0x7f020619;
	public static final int line_124=0x7f02061a;
	public static final int line_125=0x7f02061b;
	public static final int line_126=0x7f02061c;
	public static final int line_127=0x7f02061d;
	public static final int line_128=0x7f02061e;
	public static final int line_129=0x7f02061f;
	public static final int line_130=0x7f020620;
	public static final int line_131=0x7f020621;
	public static final int line_132=0x7f020622;
	public static final int line_133=0x7f020623;
	public static final int line_134=0x7f020624;
	public static final int line_135=0x7f020625;
	public static final int line_136=0x7f020626;
	public static final int line_137=0x7f020627;
	public static final int line_138=0x7f020628;
	public static final int line_139=0x7f020629;
	public static final int line_140=0x7f02062a;
	public static final int line_141=0x7f02062b;
	public static final int line_142=0x7f02062c;
	public static final int line_143=0x7f02062d;
	public static final int line_144=0x7f02062e;
	public static final int line_145=0x7f02062f;
	public static final int line_146=0x7f020630;
	public static final int line_147=0x7f020631;
	public static final int line_148=0x7f020632;
	public static final int line_149=0x7f020633;
	public static final int line_150=0x7f020634;
	public static final int line_151=0x7f020635;
	public static final int line_152=0x7f020636;
	public static final int line_153=0x7f020637;
	public static final int line_154=0x7f020638;
	public static final int line_155=0x7f020639;
	public static final int line_156=0x7f02063a;
	public static final int line_157=0x7f02063b;
	public static final int line_158=0x7f02063c;
	public static final int line_159=0x7f02063d;
	public static final int line_160=0x7f02063e;
	public static final int line_161=0x7f02063f;
	public static final int line_162=0x7f020640;
	public static final int line_163=0x7f020641;
	public static final int line_164=0x7f020642;
	public static final int line_165=0x7f020643;
	public static final int line_166=0x7f020644;
	public static final int line_167=0x7f020645;
	public static final int line_168=0x7f020646;
	public static final int line_169=0x7f020647;
	public static final int line_170=0x7f020648;
	public static final int line_171=0x7f020649;
	public static final int line_172=0x7f02064a;
	public static final int line_173=0x7f02064b;
	public static final int line_174=0x7f02064c;
	public static final int line_175=0x7f02064d;
	public static final int line_176=0x7f02064e;
	public static final int line_177=0x7f02064f;
	public static final int line_178=0x7f020650;
	public static final int line_179=0x7f020651;
	/**
	 * Last numbered entry in the line_ series at 0x7f020652. line_dotted below continues at
	 * 0x7f020653 because 'd' (0x64) sorts after every digit used in the numbered suffixes.
	 */
	public static final int line_180=0x7f020652;
	public static final int line_dotted=0x7f020653;
	public static final int line_sjx=0x7f020654;
	public static final int line_with_sjx=0x7f020655;
	public static final int list_call_zhiye=0x7f020656;
	public static final int list_divide=0x7f020657;
	public static final int list_item_bg_gray_e7_press=0x7f020658;
	public static final int list_item_bg_white_normal=0x7f020659;
	public static final int list_item_headpic_bg=0x7f02065a;
	public static final int list_item_img_bg=0x7f02065b;
	public static final int list_item_img_fail_bg=0x7f02065c;
	public static final int list_item_img_pre_load_bg=0x7f02065d;
	public static final int list_item_normal=0x7f02065e;
	public static final int list_item_selector=0x7f02065f;
	public static final int list_sms=0x7f020660;
	public static final int list_view_item_click=0x7f020661;
	public static final int list_view_item_selector_white_lightgray=0x7f020662;
	public static final int listpage_more_dislike_normal=0x7f020663;
	public static final int listpage_more_dislike_pressed=0x7f020664;
	/**
	 * listpage_more_good_normal_night and listpage_more_good_pressed are distinct names with
	 * adjacent values, 0x7f020665 and 0x7f020666. Code that picks between them must name each one
	 * exactly, since no constant here is spelled listpage_more_good_normal.
	 */
	public static final int listpage_more_good_normal_night=0x7f020665;
	public static final int listpage_more_good_pressed=0x7f020666;
	public static final int listpage_more_like_normal=0x7f020667;
	public static final int listpage_more_like_pressed=0x7f020668;
	public static final int listview_item_background_gray_e7=0x7f020669;
	/**
	 * loading sorts ahead of loading_error_icon because a name that is a prefix of another sorts
	 * first, which gives the two 0x7f02066a and 0x7f02066b.
	 */
	public static final int loading=0x7f02066a;
	public static final int loading_error_icon=0x7f02066b;
	public static final int loading_run_fail=0x7f02066c;
	/**
	 * The loan_btn_ left, middle and right names each pair a _normal with a _pressed entry, six
	 * consecutive values from 0x7f02066d to 0x7f020672. Left sorts before middle and middle before
	 * right, by first letter.
	 */
	public static final int loan_btn_left_normal=0x7f02066d;
	public static final int loan_btn_left_pressed=0x7f02066e;
	public static final int loan_btn_middle_normal=0x7f02066f;
	public static final int loan_btn_middle_pressed=0x7f020670;
	public static final int loan_btn_right_normal=0x7f020671;
	public static final int loan_btn_right_pressed=0x7f020672;
	public static final int loan_radio_btn_bg=0x7f020673;
	public static final int loan_radio_left_btn_bg=0x7f020674;
	public static final int loan_radio_left_btn_bg_cb=0x7f020675;
	public static final int loan_radio_middle_btn_bg=0x7f020676;
	public static final int loan_radio_right_btn_bg=0x7f020677;
	public static final int loan_tab_btn_textcolor=0x7f020678;
	public static final int loan_tab_radio_btn_bg=0x7f020679;
	public static final int location_address_bg=0x7f02067a;
	public static final int location_address_bg_left=0x7f02067b;
	public static final int location_address_bg_left_press=0x7f02067c;
	public static final int location_arrows=0x7f02067d;
	public static final int location_icon=0x7f02067e;
	public static final int location_icon2=0x7f02067f;
	public static final int location_msg=0x7f020680;
	public static final int location_select=0x7f020681;
	/**
	 * login_background precedes login_bg because 'a' sorts before 'g' at the seventh letter, so
	 * the two similar names hold 0x7f020682 and 0x7f020683 and are not interchangeable.
	 */
	public static final int login_background=0x7f020682;
	public static final int login_bg=0x7f020683;
	public static final int login_first_logo=0x7f020684;
	public static final int login_frist_bg=0x7f020685;
	public static final int login_ico_qq=0x7f020686;
	public static final int login_icon_sina_weibo=0x7f020687;
	public static final int login_password=0x7f020688;
	public static final int login_qq_background=0x7f020689;
	public static final int login_qq_icon=0x7f02068a;
	public static final int login_shape_background=0x7f02068b;
	public static final int login_sina_icon=0x7f02068c;
	public static final int login_tel_icon=0x7f02068d;
	public static final int login_user_name=0x7f02068e;
	public static final int login_weibo_background=0x7f02068f;
	public static final int login_welcome_green_btn=0x7f020690;
	public static final int login_welcome_green_btn_hl=0x7f020691;
	public static final int logo_03=0x7f020692;
	/**
	 * Highest value in the main run. 0x7f020693 − 0x7f0204ca = 0x1c9 = 457, so the run holds 458
	 * values, which matches the 461 fields declared here minus the three out-of-run entries.
	 */
	public static final int logo_07=0x7f020693;
}
