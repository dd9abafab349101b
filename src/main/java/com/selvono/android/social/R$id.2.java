package com.selvono.android.social;

/**
 * Holds the view ids of the resource table as static final ints, one per android:id name. Layouts
 * and findViewById() use these numbers, so a field here is useful only while a resource with the
 * same name exists. Fields are sorted by name, not by value. Neighbouring names tell nothing about
 * neighbouring numbers.
 */
public final class R$id
{
  /**
   * Blank final, assigned once in the static block below. Unlike the fields with initializers, it
   * is not a compile-time constant. Other classes read it at run time instead of copying the
   * number into their own code, and it cannot serve as a case label in a switch.
   */
  public static final int CropOverlayView;
  public static final int ImageView_image;
  /**
   * Each value packs package, type and entry in the form 0xPPTTEEEE. For example, 2131230736
   * (webview) is 0x7F080010: package 0x7F, type 0x08, entry 0x0010. All values here share the
   * 0x7F08 prefix. The numbers are handed out by the resource build and can shift when resources
   * are added or removed. Refer to the field, and never store or hard-code the raw number.
   */
  public static final int textUname = 2131232256;
  public static final int textVdf = 2131232450;
  public static final int textVdgdg = 2131232458;
  /**
   * textView and textview (further down) are different fields with different values, 2131232428
   * and 2131232018. Java names are case-sensitive, so changing the case of a reference silently
   * switches to another view.
   */
  public static final int textView = 2131232428;
  public static final int textView1 = 2131232066;
  public static final int textView11 = 2131232718;
  public static final int textView2 = 2131232209;
  public static final int textView3 = 2131231576;
  public static final int textView4 = 2131231578;
  public static final int textView5 = 2131231580;
  public static final int textView6 = 2131232461;
  public static final int textView7 = 2131232714;
  public static final int textView9 = 2131232716;
  public static final int textView_register_clause = 2131232521;
  public static final int text_edit = 2131231445;
  public static final int text_item = 2131233952;
  public static final int textnearhouse = 2131233200;
  public static final int textnearpeople = 2131233198;
  public static final int textnewhouse = 2131233190;
  public static final int textnewssend = 2131233196;
  public static final int textview = 2131232018;
  public static final int textzfhouse = 2131233192;
  public static final int tgzy = 2131233016;
  public static final int time = 2131233332;
  public static final int timeTV = 2131233772;
  public static final int time_tv = 2131231424;
  public static final int tips = 2131231401;
  public static final int title = 2131231808;
  public static final int title_bg = 2131231169;
  public static final int title_bg2 = 2131231526;
  public static final int toggleview = 2131232602;
  public static final int tonghang = 2131233359;
  public static final int top = 2131233873;
  public static final int top_cb = 2131231685;
  public static final int top_ll = 2131231829;
  public static final int top_stub = 2131231481;
  public static final int top_title_ll = 2131233335;
  public static final int top_title_nav = 2131231828;
  public static final int toshow = 2131232009;
  public static final int touch_event = 2131231396;
  public static final int trendsmanager = 2131232177;
  public static final int trends_album_image = 2131230852;
  public static final int trends_album_image_block = 2131230856;
  public static final int trends_album_image_count = 2131230853;
  public static final int trends_album_post_state = 2131230857;
  public static final int trends_content = 2131230851;
  public static final int trends_content_block = 2131230855;
  public static final int trends_date = 2131230850;
  public static final int trends_divide_block = 2131230854;
  /**
   * tv and tv2 through tv20 are not numbered by suffix. tv is 2131231624, tv3 is 2131231625 and
   * tv2 is 2131231626. Only tv4 through tv20 run one apart (2131231627 to 2131231643), so
   * computing tvN as tv + N gives wrong ids.
   */
  public static final int tv = 2131231624;
  public static final int tv10 = 2131231633;
  public static final int tv11 = 2131231634;
  public static final int tv12 = 2131231635;
  public static final int tv13 = 2131231636;
  public static final int tv14 = 2131231637;
  public static final int tv15 = 2131231638;
  public static final int tv16 = 2131231639;
  public static final int tv17 = 2131231640;
  public static final int tv18 = 2131231641;
  public static final int tv19 = 2131231642;
  /**
   * tv2 sits one above tv3 (2131231626 against 2131231625). A loop that walks ids upward from tv
   * would meet tv3 before tv2.
   */
  public static final int tv2 = 2131231626;
  public static final int tv20 = 2131231643;
  public static final int tv3 = 2131231625;
  public static final int tv4 = 2131231627;
  public static final int tv5 = 2131231628;
  public static final int tv6 = 2131231629;
  public static final int tv7 = 2131231630;
  public static final int tv8 = 2131231631;
  public static final int tv9 = 2131231632;
  public static final int tvAddress = 2131232190;
  public static final int tvCancle = 2131232738;
  public static final int tvContent = 2131233827;
  public static final int tvNext = 2131232739;
  public static final int tvProcess = 2131233093;
  public static final int tvTime = 2131233091;
  public static final int tvTitle = 2131233090;
  public static final int tv_Name = 2131233680;
  public static final int tv_Phone = 2131233681;
  public static final int tv_Time = 2131233682;
  public static final int tv_adress = 2131233215;
  public static final int tv_all_perspmnum = 2131233684;
  public static final int tv_apply = 2131233223;
  public static final int tv_apply_1 = 2131233225;
  public static final int tv_assembling_place = 2131233683;
  public static final int tv_attend = 2131232587;
  public static final int tv_attend_tab = 2131232586;
  public static final int tv_attention = 2131233308;
  public static final int tv_attention_lable = 2131233312;
  public static final int tv_attention_num = 2131233313;
  public static final int tv_baidu_cloud = 2131231273;
  public static final int tv_call_sf = 2131232567;
  public static final int tv_child_discount = 2131233677;
  public static final int tv_child_housename = 2131233678;
  public static final int tv_child_price = 2131233679;
  public static final int tv_circle_name = 2131233309;
  public static final int tv_click = 2131232055;
  public static final int tv_comment_content = 2131233094;
  public static final int tv_comment_create_time = 2131233652;
  public static final int tv_comment_lou = 2131233651;
  public static final int tv_comment_num = 2131231820;
  public static final int tv_comment_user_nickname = 2131233649;
  public static final int tv_content_detail = 2131233096;
  public static final int tv_deadTime = 2131232585;
  public static final int tv_deadTime_tab = 2131232584;
  public static final int tv_dec = 2131231940;
  public static final int tv_dianping1 = 2131233219;
  public static final int tv_dianping2 = 2131233220;
  public static final int tv_discount_discribe = 2131232573;
  public static final int tv_discount_tab = 2131232572;
  public static final int tv_district = 2131232579;
  public static final int tv_district_tab = 2131232578;
  public static final int tv_dongtai = 2131233221;
  public static final int tv_dynamic_comment_btn = 2131232938;
  public static final int tv_dynamic_content = 2131232932;
  public static final int tv_dynamic_count = 2131233311;
  public static final int tv_dynamic_count_lable = 2131233310;
  public static final int tv_dynamic_create_time = 2131232925;
  public static final int tv_dynamic_deletebtn = 2131233321;
  public static final int tv_dynamic_support_btn = 2131232936;
  public static final int tv_dynamic_support_lable = 2131232945;
  public static final int tv_dynamic_support_user = 2131232944;
  public static final int tv_dynamic_support_users = 2131233325;
  public static final int tv_dynamic_title = 2131232930;
  public static final int tv_dynamic_trans = 2131232940;
  public static final int tv_dynamic_user_nickname = 2131232924;
  public static final int tv_end_time = 2131233668;
  public static final int tv_has_num = 2131233636;
  public static final int tv_headpic_num = 2131233414;
  public static final int tv_house_hui = 2131233212;
  public static final int tv_house_type_1 = 2131233704;
  public static final int tv_housename = 2131233209;
  public static final int tv_houseparam = 2131233214;
  public static final int tv_houseprice = 2131233210;
  public static final int tv_huodong = 2131233222;
  public static final int tv_jifen = 2131231983;
  public static final int tv_level = 2131233317;
  public static final int tv_line_discount = 2131233691;
  public static final int tv_line_discount_title = 2131233690;
  public static final int tv_line_introduction = 2131233689;
  public static final int tv_line_introduction_title = 2131233688;
  public static final int tv_line_tab = 2131232569;
  public static final int tv_location = 2131233097;
  public static final int tv_loupan = 2131232564;
  public static final int tv_loupan_name = 2131233345;
  public static final int tv_more = 2131233819;
  public static final int tv_more_goods = 2131232070;
  public static final int tv_mweb = 2131231539;
  public static final int tv_name = 2131233663;
  public static final int tv_new_comment = 2131232336;
  public static final int tv_new_login_progream = 2131232140;
  public static final int tv_new_look = 2131232093;
  public static final int tv_new_time = 2131232335;
  public static final int tv_news_author = 2131232338;
  public static final int tv_news_content = 2131232339;
  public static final int tv_news_source = 2131232334;
  public static final int tv_news_title = 2131232333;
  public static final int tv_no = 2131233293;
  public static final int tv_number = 2131233804;
  public static final int tv_person = 2131232588;
  public static final int tv_personnum = 2131233670;
  public static final int tv_pic_num = 2131233645;
  public static final int tv_pic_num_promt = 2131233641;
  public static final int tv_pics_num = 2131233658;
  public static final int tv_poi_bank = 2131231799;
  public static final int tv_poi_bus = 2131231784;
  public static final int tv_poi_hospital = 2131231796;
  public static final int tv_poi_house = 2131231793;
  public static final int tv_poi_nav = 2131232544;
  public static final int tv_poi_school = 2131231790;
  public static final int tv_poi_shopping = 2131231802;
  public static final int tv_poi_subway = 2131231787;
  public static final int tv_pop_list_item = 2131233858;
  public static final int tv_pop_list_item_more = 2131233647;
  public static final int tv_post = 2131231987;
  public static final int tv_pressed_totalk = 2131233639;
  public static final int tv_price = 2131232576;
  public static final int tv_price_tab = 2131232575;
  public static final int tv_range = 2131232926;
  public static final int tv_read_more = 2131233655;
  public static final int tv_return = 2131233863;
  public static final int tv_routeplan_context = 2131231996;
  public static final int tv_routeplan_title = 2131231995;
  public static final int tv_select = 2131233866;
  public static final int tv_sell_number = 2131233805;
  public static final int tv_support_num = 2131231818;
  public static final int tv_tel = 2131231988;
  public static final int tv_telphone = 2131232582;
  public static final int tv_telphone_tab = 2131232581;
  public static final int tv_time = 2131233665;
  public static final int tv_tips = 2131231268;
  public static final int tv_title = 2131232212;
  public static final int tv_user_nickname = 2131233664;
  public static final int tv_weiliao = 2131231985;
  public static final int tv_woshi = 2131232654;
  public static final int tv_youhui = 2131233213;
  public static final int tv_zhengzu = 2131232087;
  public static final int tv_zhiye_level_label = 2131233930;
  public static final int tv_zhiye_name = 2131233929;
  public static final int tv_zhiye_sldh = 2131233921;
  public static final int tv_zhiye_workyear = 2131233933;
  public static final int tv_zhiye_workyear_label = 2131233932;
  public static final int txWeiboIcon = 2131231349;
  public static final int txt1 = 2131232120;
  public static final int txt2 = 2131232121;
  public static final int txt3 = 2131232122;
  public static final int txt4 = 2131232123;
  /**
   * txt5 is 2131232125, two above txt4 (2131232123). No txt field holds 2131232124, so txt1 + 4
   * does not reach txt5.
   */
  public static final int txt5 = 2131232125;
  public static final int txtGetMore = 2131232208;
  public static final int txtIcon = 2131232507;
  /**
   * txtMoney/txtmoney and txtName/txtname are separate pairs with unrelated values: 2131232238
   * against 2131233286, and 2131232239 against 2131233285. Pick the one whose layout actually
   * declares it.
   */
  public static final int txtMoney = 2131232238;
  public static final int txtName = 2131232239;
  public static final int txtNum = 2131232240;
  public static final int txt_footer = 2131233101;
  public static final int txt_sign = 2131232062;
  public static final int txtinfo = 2131232246;
  public static final int txtmoney = 2131233286;
  public static final int txtname = 2131233285;
  public static final int typeNameTV = 2131233552;
  public static final int typebg = 2131231618;
  public static final int type_layout = 2131232315;
  public static final int type_layoutRemarkers = 2131232310;
  public static final int type_layout_1 = 2131232411;
  public static final int typenum = 2131232707;
  public static final int umeng_common_icon_view = 2131233954;
  public static final int umeng_common_notification = 2131233958;
  public static final int umeng_common_notification_controller = 2131233955;
  public static final int umeng_common_progress_bar = 2131233961;
  public static final int umeng_common_progress_text = 2131233960;
  public static final int umeng_common_rich_notification_cancel = 2131233957;
  public static final int umeng_common_rich_notification_continue = 2131233956;
  public static final int umeng_common_title = 2131233959;
  public static final int umeng_socialize_follow = 2131233963;
  public static final int umeng_socialize_follow_check = 2131233964;
  public static final int umeng_socialize_title_bar_leftBt = 2131233967;
  public static final int umeng_socialize_title_bar_middleTv = 2131233968;
  public static final int umeng_socialize_title_bar_middle_tab = 2131233969;
  public static final int umeng_socialize_title_bar_rightBt = 2131233972;
  public static final int umeng_socialize_title_bar_rightBt_progress = 2131233973;
  public static final int umeng_socialize_title_middle_left = 2131233970;
  public static final int umeng_socialize_title_middle_right = 2131233971;
  public static final int umeng_socialize_titlebar = 2131233962;
  public static final int umeng_update_content = 2131233976;
  public static final int umeng_update_id_cancel = 2131233979;
  public static final int umeng_update_id_check = 2131233977;
  public static final int umeng_update_id_close = 2131233975;
  public static final int umeng_update_id_ignore = 2131233980;
  public static final int umeng_update_id_ok = 2131233978;
  public static final int umeng_update_wifi_indicator = 2131233974;
  public static final int unRead = 2131233278;
  public static final int unlimited_area_layout = 2131232555;
  public static final int unread_message_count = 2131230849;
  public static final int unread_number = 2131233256;
  public static final int up_icon = 2131231382;
  public static final int update = 2131233594;
  public static final int updateNickName = 2131231948;
  public static final int update_download_pb = 2131232918;
  public static final int update_download_pb_value = 2131232917;
  public static final int update_msg = 2131233595;
  public static final int update_msg1 = 2131233596;
  public static final int update_msg2 = 2131233597;
  public static final int updatetime = 2131232170;
  public static final int upload = 2131233554;
  public static final int upload_num = 2131232701;
  public static final int upload_status = 2131233593;
  public static final int upload_type = 2131232706;
  public static final int uploadimage = 2131232700;
  public static final int uploadimageitem = 2131232704;
  public static final int uploadprogress = 2131232702;
  public static final int userGridView = 2131231743;
  public static final int userIcon = 2131232844;
  public static final int userInfoRegister_chooiceIcon = 2131232730;
  /**
   * userName, username and user_name are three fields: 2131232839, 2131232017 and 2131233789. The
   * same holds for userPhone/user_phone and userSignature/user_signature.
   */
  public static final int userName = 2131232839;
  public static final int userNickName = 2131233255;
  public static final int userPhone = 2131232840;
  public static final int userSignature = 2131233257;
  public static final int userStatus = 2131233226;
  public static final int user_avatar = 2131230840;
  /**
   * The user_detail__ group (double underscore) and the user_detail_ group further down are
   * distinct fields. For example, user_detail__phone_tv is 2131232712 and user_detail_phone_tv is
   * 2131232724. Dropping one underscore in a reference compiles fine but finds a different view,
   * or none, in the current layout.
   */
  public static final int user_detail__company_tv = 2131232715;
  public static final int user_detail__phone_btn = 2131232713;
  public static final int user_detail__phone_tv = 2131232712;
  public static final int user_detail__popularity_index_btn = 2131232719;
  public static final int user_detail__service_loup_tv = 2131232711;
  public static final int user_detail__signature_tv = 2131232710;
  public static final int user_detail__username_tv = 2131232709;
  public static final int user_detail__weiliao_btn = 2131232720;
  public static final int user_detail__work_time_tv = 2131232717;
  /**
   * Counterparts of the user_detail__ fields above. Each one has its own value, so the two sets
   * cannot be swapped for each other.
   */
  public static final int user_detail_company_tv = 2131232726;
  public static final int user_detail_phone_btn = 2131232725;
  public static final int user_detail_phone_tv = 2131232724;
  public static final int user_detail_popularity_index_btn = 2131232728;
  public static final int user_detail_service_loup_tv = 2131232723;
  public static final int user_detail_signature_tv = 2131232722;
  public static final int user_detail_username_tv = 2131232721;
  public static final int user_detail_weiliao_btn = 2131232729;
  public static final int user_detail_work_time_tv = 2131232727;
  public static final int user_detial_info_icon_image = 2131232708;
  /**
   * user_name, user_phone and user_time run consecutively (2131233789 to 2131233791), but that
   * order is not guaranteed across builds.
   */
  public static final int user_name = 2131233789;
  public static final int user_nickname = 2131230841;
  public static final int user_phone = 2131233790;
  public static final int user_signature = 2131230842;
  public static final int user_time = 2131233791;
  public static final int user_tips_message_block = 2131230844;
  public static final int user_trends_footer = 2131230858;
  public static final int user_v_flag = 2131230843;
  public static final int userlist = 2131232188;
  public static final int usermanager = 2131232176;
  public static final int username = 2131232017;
  public static final int v = 2131232068;
  public static final int vLine = 2131233077;
  public static final int vPager = 2131232187;
  public static final int v_dot = 2131232216;
  public static final int v_expression = 2131231848;
  public static final int v_groupName_bottom_line = 2131231839;
  public static final int v_line = 2131231841;
  public static final int v_pics = 2131231845;
  public static final int v_root = 2131232922;
  public static final int v_support_line = 2131232942;
  public static final int versonCode = 2131231540;
  public static final int video = 2131232876;
  public static final int video_pic = 2131231532;
  public static final int videobar = 2131232750;
  public static final int view = 2131230740;
  public static final int view1 = 2131231981;
  public static final int viewADRL = 2131233994;
  public static final int viewfinder_view = 2131232548;
  public static final int viewpager = 2131230918;
  public static final int view_adLayout = 2131233985;
  public static final int view_add_table_adLayout = 2131233988;
  public static final int view_add_table_scrollBat = 2131233990;
  public static final int view_add_table_title = 2131233989;
  public static final int view_add_table_viewADRL = 2131233987;
  public static final int view_commentlistview_head_layout = 2131231374;
  public static final int view_commentlistview_head_layout_old = 2131231375;
  public static final int view_content = 2131233207;
  public static final int visible_range = 2131231509;
  public static final int visible_range_text = 2131231524;
  public static final int voice_player = 2131231448;
  public static final int voice_player_btn = 2131231449;
  public static final int voice_player_length = 2131231450;
  public static final int voice_player_progress = 2131231452;
  public static final int voice_player_progress_bg = 2131231451;
  public static final int voice_recognition = 2131231267;
  public static final int vp = 2131232211;
  public static final int watchClassify = 2131231805;
  public static final int watchNoteList = 2131232787;
  /**
   * webView is 2131233965 and webview is 2131230736. Only case separates the names, so check which
   * one the inflated layout uses.
   */
  public static final int webView = 2131233965;
  public static final int webview = 2131230736;
  public static final int web_back = 2131231197;
  public static final int web_content = 2131231195;
  public static final int web_err_tip_iv = 2131233910;
  public static final int web_forward = 2131231198;
  public static final int web_navigator = 2131231196;
  public static final int web_refresh = 2131231199;
  public static final int weibo = 2131232640;
  public static final int weixin = 2131232636;
  public static final int wel_indicator_group = 2131230739;
  public static final int wel_viewpager = 2131230738;
  public static final int welcome_earth_iv = 2131230745;
  public static final int welcome_people_iv = 2131230746;
  public static final int wheelHorizontalView1 = 2131232804;
  public static final int wheelHorizontalView2 = 2131232805;
  public static final int wheelHorizontalView3 = 2131232806;
  public static final int wheelHorizontalView_enty_layo = 2131232807;
  public static final int wheelHorizontalView_layout = 2131232802;
  public static final int wheelHorizontalView_ll = 2131232803;
  public static final int wifi_download = 2131233601;
  public static final int women = 2131232525;
  public static final int wrap_channel_header = 2131231398;
  public static final int writing_comment = 2131231344;
  public static final int wt = 2131233030;
  public static final int wthouse_area_layut = 2131232794;
  public static final int wthouse_area_tv = 2131232795;
  public static final int wthouse_city_layout = 2131232421;
  public static final int wthouse_city_tv = 2131232790;
  public static final int wthouse_layout = 2131232420;
  public static final int wthouse_manage_layout = 2131232801;
  public static final int wthouse_next_btn = 2131232800;
  public static final int wthouse_price_layout = 2131232796;
  public static final int wthouse_price_tv = 2131232798;
  public static final int wthouse_price_tv_hint = 2131232797;
  public static final int wthouse_price_unit_tv = 2131232799;
  public static final int wthouse_type_layout = 2131232792;
  public static final int wthouse_type_tv = 2131232793;
  public static final int wthouse_village_layout = 2131232423;
  public static final int wthouse_village_tv = 2131232791;
  public static final int wt_manage_items1_area_tv = 2131233897;
  public static final int wt_manage_items1_communityname_tv = 2131233898;
  public static final int wt_manage_items1_delete_btn = 2131233896;
  public static final int wt_manage_items1_expandlist_lv = 2131234010;
  public static final int wt_manage_items1_price_tv = 2131233899;
  public static final int wt_manage_items1_time_tv = 2131233900;
  public static final int wt_manage_items1_typeroom_tv = 2131233895;
  /**
   * wt_manage_items1_wtnum_tv (2131234008) and wt_manage_items1_expandlist_lv (2131234010) sit far
   * from the other wt_manage_items1 fields (2131233895 to 2131233900). Ids of one name group need
   * not be contiguous.
   */
  public static final int wt_manage_items1_wtnum_tv = 2131234008;
  public static final int wt_manage_items2_callphone_tv = 2131234016;
  public static final int wt_manage_items2_icon_image = 2131234011;
  public static final int wt_manage_items2_loupan_tv = 2131234014;
  public static final int wt_manage_items2_name_tv = 2131234013;
  public static final int wt_manage_items2_phone_tv = 2131234012;
  public static final int wt_manage_items2_weiliao_tv = 2131234015;
  public static final int wt_manage_listview = 2131232788;
  public static final int wt_manage_state_tv = 2131232789;
  public static final int wyf_et = 2131233466;
  public static final int wygs_et = 2131233467;
  public static final int wylx_tv = 2131233453;
  public static final int xhfst = 2131233017;
  public static final int xmtd_et = 2131233454;
  public static final int xq = 2131233044;
  public static final int xqxx = 2131233045;
  public static final int xy_info = 2131232520;
  public static final int y = 2131232997;
  public static final int ysxkz_et = 2131233469;
  public static final int zfhouse = 2131233191;
  public static final int zhiye_call = 2131233923;
  public static final int zhiye_line = 2131233925;
  public static final int zhiye_sms = 2131233924;
  public static final int zhs_et = 2131233464;
  public static final int zwtf = 2131233029;
  public static final int zxje = 2131233003;
  public static final int zxzk_et = 2131233456;

  /**
   * Runs once when R$id is first initialized. Each blank final field must be assigned exactly once
   * here; leaving either assignment out, or adding a second one, fails to compile.
   */
  static
  {
    // CropOverlayView and ImageView_image get adjacent values, 2131232969 and 2131232968.
    // ImageView_image is the lower one even though it is assigned second.
    CropOverlayView = 2131232969;
    ImageView_image = 2131232968;
  }
}
