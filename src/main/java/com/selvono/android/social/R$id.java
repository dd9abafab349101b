package com.selvono.android.social;

/**
 * Each field is an int id for a view, a compile-time constant. Java copies such constants into
 * every class that reads them when that class is compiled. Changing a value here without
 * recompiling those classes leaves them holding the old number. The fields can also serve as case
 * labels in a switch.
 */
public final class R$id
{
  /**
   * Every value here lies between 2131230721 and 2131233966, which is below Integer.MAX_VALUE
   * (2147483647) by more than 16 million. So they fit in a signed int as positive numbers, and
   * ordinary int comparison or equality works without overflow.
   */
  public static final int nav_circle = 2131230757;
  public static final int nav_comment_count = 2131231830;
  public static final int nav_discover = 2131230758;
  public static final int nav_esf_tv = 2131233232;
  public static final int nav_gfq_tv = 2131233230;
  public static final int nav_house = 2131230759;
  public static final int nav_house_discuss = 2131230754;
  public static final int nav_house_main = 2131230753;
  public static final int nav_kft_tv = 2131232013;
  public static final int nav_list_unread_tv = 2131231702;
  public static final int nav_map = 2131232631;
  public static final int nav_message = 2131230756;
  public static final int nav_nearby = 2131230755;
  public static final int nav_newhouse_tv = 2131233231;
  public static final int nav_pop_channel = 2131231407;
  public static final int nav_pop_collect = 2131231408;
  public static final int nav_pop_search = 2131231409;
  public static final int nav_setting = 2131230760;
  public static final int nav_support_count = 2131231831;
  public static final int nav_tab_circle = 2131230749;
  public static final int nav_tab_discover = 2131230750;
  public static final int nav_tab_findfriend_prospect_tv = 2131230763;
  public static final int nav_tab_fmessage_unread_tv = 2131230762;
  public static final int nav_tab_house = 2131230751;
  public static final int nav_tab_housediscuss = 2131231978;
  public static final int nav_tab_housemain = 2131231977;
  public static final int nav_tab_i = 2131230752;
  /**
   * nav_tab_i and nav_tab_i_LL are separate ids with unrelated values, 2131230752 and 2131233811.
   * A name that extends another name does not tie the two numbers together, and the same holds for
   * nav_tab_message and nav_tab_message_LL.
   */
  public static final int nav_tab_i_LL = 2131233811;
  public static final int nav_tab_message = 2131230748;
  public static final int nav_tab_message_LL = 2131233810;
  public static final int nav_tab_nearby = 2131230747;
  public static final int nav_tab_new_tv = 2131230764;
  public static final int nav_tab_sayhi_new_tv = 2131230765;
  public static final int nav_tab_setting_new_tv = 2131230766;
  public static final int nav_tab_unread_tv = 2131230761;
  public static final int nav_vertical_line = 2131233172;
  public static final int navi_pop_tv = 2131233500;
  public static final int nearHouse_listView = 2131232313;
  public static final int nearby_trends2_btn_loupan = 2131232327;
  public static final int nearby_trends2_btn_people = 2131232328;
  public static final int nearby_trends2_rg = 2131232326;
  public static final int nearby_trends_item_loupan_address = 2131233086;
  public static final int nearby_trends_item_loupan_count = 2131231005;
  public static final int nearby_trends_item_loupan_cover = 2131231001;
  public static final int nearby_trends_item_loupan_distance = 2131231000;
  public static final int nearby_trends_item_loupan_dynamic = 2131231004;
  public static final int nearby_trends_item_loupan_name = 2131230999;
  public static final int nearby_trends_item_loupan_price = 2131231002;
  public static final int nearby_trends_item_loupan_status = 2131231003;
  public static final int nearby_trends_item_loupan_tag_tv = 2131233084;
  public static final int nearby_trends_item_loupan_tip = 2131233087;
  /**
   * nearhouse (2131233199) and nearHouse_listView (2131232313) differ in letter case and suffix
   * and have unrelated values. Java names are case-sensitive, so each must be spelled exactly as
   * declared.
   */
  public static final int nearhouse = 2131233199;
  public static final int nearpeople = 2131233197;
  /**
   * negativeButton (2131231091) and positiveButton (2131231090) differ by one, with the positive
   * id the lower. Keep that in mind before ordering or comparing them numerically.
   */
  public static final int negativeButton = 2131231091;
  public static final int network_tips_bar = 2131231063;
  public static final int newFriendListView = 2131233815;
  public static final int newMsg_cb = 2131231681;
  public static final int newMsg_lable = 2131231680;
  public static final int new_house_tv = 2131232429;
  public static final int new_newtype = 2131233722;
  public static final int newest_content = 2131233712;
  public static final int newhouse = 2131233189;
  public static final int news_collect_content = 2131233757;
  public static final int news_collect_delete_radio = 2131233758;
  public static final int news_collect_icon = 2131233754;
  public static final int news_collect_time = 2131233756;
  public static final int news_collect_title = 2131233755;
  public static final int news_comment_edittext = 2131231353;
  public static final int news_header_collect = 2131233826;
  public static final int news_header_left = 2131233824;
  public static final int news_header_right = 2131233825;
  public static final int news_header_title = 2131233823;
  public static final int news_history_name = 2131233759;
  public static final int news_hot_label_layout = 2131233364;
  public static final int news_real_send_btn = 2131231354;
  public static final int news_search_history_label = 2131231343;
  public static final int news_source = 2131233723;
  public static final int news_time = 2131233724;
  public static final int newssend = 2131233195;
  /**
   * Where a field sits in the list says nothing about its value. This one follows newssend
   * (2131233195) but holds 2131233548, and the entries before it are not in value order either.
   * Look ids up by name rather than by neighbourhood.
   */
  public static final int newhousedetail_head_icon_num = 2131233548;
  public static final int next = 2131232749;
  public static final int nextBtn = 2131232673;
  public static final int next_btn = 2131231205;
  public static final int next_time = 2131233602;
  public static final int nickName = 2131232512;
  public static final int nickName_et = 2131232513;
  public static final int nickNameHint = 2131231949;
  public static final int nick_iv = 2131231206;
  public static final int nodataTv = 2131233170;
  public static final int noresult_FL = 2131232180;
  public static final int noresult_tips = 2131232181;
  public static final int noteBook = 2131232962;
  public static final int noteContent = 2131232901;
  public static final int noteLayout = 2131232899;
  public static final int noteList = 2131232363;
  public static final int noteMainLayout = 2131232362;
  public static final int noteStyle = 2131232905;
  public static final int noteadapter_view = 2131232366;
  public static final int note_commentAndZan = 2131232375;
  /**
   * The three note_commentImage ids are consecutive (2131232372, 2131232373, 2131232374). As with
   * the radio group, only these literal values make that true, so any arithmetic between them must
   * change if a value changes.
   */
  public static final int note_commentImage1 = 2131232372;
  public static final int note_commentImage2 = 2131232373;
  public static final int note_commentImage3 = 2131232374;
  public static final int note_good = 2131232376;
  public static final int note_idea = 2131232379;
  public static final int note_readerContent = 2131232371;
  public static final int note_readerIcon = 2131232368;
  public static final int note_readerName = 2131232369;
  public static final int note_readerTime = 2131232370;
  public static final int note_showNoteInfo = 2131232367;
  public static final int note_showPraise = 2131232384;
  public static final int note_showPraisePerson = 2131232385;
  public static final int notification_background = 2131233831;
  public static final int notification_diffsize = 2131233841;
  public static final int notification_fullsize = 2131233840;
  public static final int notification_icon = 2131233833;
  public static final int notification_layout = 2131233832;
  public static final int notification_name = 2131233837;
  public static final int notification_right = 2131233834;
  public static final int notification_right_left = 2131233835;
  public static final int notification_right_top_left = 2131233836;
  public static final int notification_right_under_left = 2131233839;
  public static final int notification_update_icon = 2131233842;
  public static final int notification_update_text = 2131233843;
  public static final int notification_version = 2131233838;
  public static final int nouse = 2131233716;
  public static final int nowpage = 2131233076;
  public static final int number = 2131233075;
  public static final int numberInputLayout = 2131231732;
  /**
   * off, on and onTouch are three adjacent values (2131230729 to 2131230731), but on is the lowest
   * and off the highest. Declaration order does not match numeric order even inside this small
   * group.
   */
  public static final int off = 2131230731;
  public static final int ok = 2131233289;
  public static final int on = 2131230729;
  public static final int onTouch = 2131230730;
  public static final int onexlistview_scrapped_view = 2131231116;
  public static final int operation = 2131232228;
  public static final int operatorId = 2131232494;
  public static final int operatorId_et = 2131232495;
  public static final int operatorImage = 2131232497;
  public static final int operatorImageIV = 2131232499;
  public static final int operatorImageRL = 2131232496;
  public static final int operatorImageTip = 2131232498;
  public static final int operatorName = 2131232492;
  public static final int operatorName_et = 2131232493;
  public static final int originalNews = 2131231351;
  public static final int other = 2131232874;
  public static final int otherGridView = 2131231746;
  public static final int otherLoginType = 2131232522;
  public static final int other_operation = 2131233599;
  public static final int owner_circle_attention_lv = 2131232387;
  public static final int page_indicator_group = 2131232044;
  public static final int page_indicator_iv = 2131233856;
  public static final int page_wel_button = 2131231118;
  public static final int page_wel_icon = 2131231241;
  public static final int pager = 2131232006;
  public static final int parent_layout = 2131231952;
  public static final int passwordAgainET = 2131232669;
  public static final int passwordET = 2131232668;
  public static final int passwordLayout = 2131232146;
  public static final int password_lable = 2131232667;
  public static final int pb = 2131233879;
  public static final int pbDownload = 2131233092;
  public static final int pb_zhiye_icon = 2131233928;
  public static final int personList = 2131231709;
  public static final int person_addressLocation = 2131232298;
  public static final int person_distance = 2131232287;
  public static final int person_icon = 2131232282;
  public static final int person_info1 = 2131232297;
  public static final int person_info2 = 2131232300;
  public static final int person_info4 = 2131232303;
  public static final int person_loubaNumber = 2131232286;
  public static final int person_messageChat = 2131232290;
  public static final int person_middleInfo = 2131232296;
  public static final int person_name = 2131232283;
  public static final int person_picture1 = 2131232304;
  public static final int person_picture2 = 2131232305;
  public static final int person_picture3 = 2131232306;
  public static final int person_remarkName = 2131232289;
  public static final int person_sayHello = 2131232307;
  public static final int person_setRemarkName = 2131232288;
  public static final int person_sex = 2131232284;
  public static final int person_signature = 2131232301;
  public static final int personal_info_account_bound_tv = 2131232388;
  public static final int personal_info_account_tv = 2131230830;
  public static final int personal_info_avatar_tv = 2131230828;
  public static final int personal_info_email_tv = 2131232272;
  public static final int personal_info_nickname_tv = 2131230829;
  public static final int personal_info_password_tv = 2131232275;
  public static final int personal_info_region_tv = 2131230833;
  public static final int personal_info_sex_tv = 2131230832;
  public static final int personal_info_signature_tv = 2131230831;
  public static final int personal_phone_account_tv = 2131232270;
  public static final int pg = 2131233020;
  public static final int pgsm = 2131233059;
  public static final int pgsmview = 2131233058;
  public static final int phoneLogin = 2131232158;
  public static final int phoneNumberET = 2131232671;
  public static final int phoneNumberLogin_loginPw_clear = 2131232390;
  public static final int phoneNumberLogin_messageLogin = 2131232391;
  public static final int phoneNumberLogin_passWord = 2131232389;
  public static final int phoneRegister_camera = 2131232731;
  public static final int phoneRegister_cancel = 2131232733;
  public static final int phoneRegister_checkPhoto = 2131232732;
  /**
   * phone and phone_et are distinct ids, 2131231554 and 2131232502. Because the names share a
   * prefix, passing the wrong one still compiles and simply refers to a different number.
   */
  public static final int phone = 2131231554;
  public static final int phone_et = 2131232502;
  public static final int photo = 2131232877;
  public static final int photoPreview = 2131231258;
  public static final int photoview = 2131232868;
  public static final int photo_btn = 2131231261;
  public static final int photo_preview_title = 2131231148;
  public static final int picture = 2131232902;
  public static final int pinggu = 2131232979;
  public static final int pinyin_index = 2131233253;
  public static final int pinyin_prompt = 2131233252;
  public static final int pop_news_add = 2131233871;
  public static final int pop_news_collect = 2131233867;
  public static final int pop_news_nointerests = 2131233869;
  public static final int pop_setportrait_btn = 2131233868;
  public static final int pop_setportrait_btn1 = 2131233870;
  public static final int pop_show_listview = 2131233862;
  public static final int pop_show_listview_items_tv = 2131233864;
  public static final int pop_show_listview_more = 2131233865;
  public static final int popup = 2131232762;
  public static final int popup_btn_comment = 2131231048;
  public static final int popup_btn_support = 2131231047;
  public static final int popupwindow_btn = 2131233705;
  public static final int portfolia_searche_clear = 2131231342;
  public static final int portfolia_searche_edittext = 2131231341;
  public static final int portfolioSearchTitle2 = 2131231337;
  public static final int portfolio_search_icon = 2131231339;
  public static final int portfolio_search_loading = 2131231340;
  public static final int positiveButton = 2131231090;
  public static final int post_camera = 2131232352;
  public static final int post_content = 2131232350;
  public static final int post_face = 2131232351;
  public static final int post_title = 2131232349;
  public static final int post_to = 2131232348;
  public static final int postal_code = 2131232478;
  public static final int postal_code_et = 2131232479;
  public static final int praiseBtn = 2131232780;
  public static final int praiseCount = 2131232776;
  public static final int praiseCounts = 2131232386;
  public static final int praiseIcon = 2131232900;
  public static final int praiseImageBtn = 2131232377;
  public static final int praiseImg = 2131232393;
  public static final int praiseName = 2131232394;
  public static final int praiseSum = 2131232782;
  public static final int praiseTime = 2131232395;
  public static final int praise_Iconbtn = 2131232781;
  public static final int praise_content = 2131231722;
  public static final int praise_icon = 2131231719;
  public static final int praise_layout = 2131232779;
  public static final int praise_listView = 2131232383;
  public static final int praise_name = 2131231720;
  public static final int praise_person = 2131233829;
  public static final int praise_personList = 2131232774;
  public static final int praise_showPerson = 2131232775;
  public static final int praise_showPersonLists = 2131233830;
  public static final int praise_time = 2131231721;
  public static final int preVideo = 2131232741;
  public static final int preview_tv = 2131230793;
  public static final int price = 2131231553;
  public static final int price_tv = 2131233061;
  public static final int price_unit_tv = 2131233062;
  public static final int pro = 2131232184;
  public static final int product_list_item = 2131233795;
  public static final int profession = 2131233227;
  /**
   * progress_bar_parent carries the highest value in this class, 2131233966. Any upper bound
   * written against these ids has to be at least this large to include every field.
   */
  public static final int progress_bar_parent = 2131233966;
  public static final int progress_view = 2131231528;
  public static final int progressdialog = 2131233877;
  public static final int progressdialog_msg = 2131233880;
  public static final int prompt = 2131233287;
  public static final int propertyRegisterBtn = 2131233761;
  public static final int propertySearchBtn = 2131232404;
  public static final int property_call = 2131233768;
  public static final int property_city = 2131233769;
  public static final int property_consultant_addfriend = 2131233350;
  public static final int property_consultant_sendmsg = 2131233351;
  public static final int property_consulting_tv = 2131233767;
  public static final int property_experience = 2131233766;
  public static final int property_image = 2131233763;
  public static final int property_list = 2131232407;
  public static final int property_list_empty = 2131232409;
  public static final int property_lv = 2131231998;
  public static final int property_name = 2131233764;
  public static final int property_sale_tv = 2131233765;
  public static final int property_statistics = 2131232405;
  public static final int property_statistics_label = 2131232406;
  public static final int ps_photo_bottom_layout = 2131233861;
  public static final int publish = 2131232950;
  public static final int publish_add_picture_ib = 2131232419;
  public static final int publish_add_picture_ll = 2131232418;
  public static final int publish_btn_emo = 2131231520;
  public static final int publish_btn_lbs = 2131231521;
  public static final int publish_wt_house_check_image = 2131232426;
  public static final int publish_wt_house_check_layout = 2131232425;
  public static final int publish_wt_house_name = 2131232422;
  public static final int publish_wt_house_phone = 2131232424;
  public static final int publish_wt_house_send_btn = 2131232427;
  /**
   * These four hold some of the lowest values in the class (2131230721, 2131230722, 2131230725,
   * 2131230726), with gaps between them. Code that checks ids against a range or a bound must use
   * the exact values, not assume a contiguous block.
   */
  public static final int pullDownFromTop = 2131230725;
  public static final int pullFromEnd = 2131230722;
  public static final int pullFromStart = 2131230721;
  public static final int pullUpFromBottom = 2131230726;
  public static final int pull_to_refresh_image = 2131233887;
  public static final int pull_to_refresh_progress = 2131233888;
  public static final int pull_to_refresh_sub_text = 2131233890;
  public static final int pull_to_refresh_text = 2131233889;
  public static final int qiyeAddress = 2131232476;
  public static final int qiyeAddress_et = 2131232477;
  public static final int qiyeMail = 2131232474;
  public static final int qiyeMail_et = 2131232475;
  public static final int qiyeName = 2131232472;
  public static final int qiyeName_et = 2131232473;
  public static final int qqZone = 2131232638;
  public static final int quanzhu_name_tv = 2131233304;
  public static final int quanzhu_num_tv = 2131233303;
  public static final int quanzhu_tv = 2131233302;
  public static final int quanzi_icon_im = 2131233300;
  public static final int quanzi_name_tv = 2131233301;
  public static final int quit = 2131231180;
  public static final int radarRequestHistoryLV = 2131232434;
  public static final int radar_avatar_container = 2131231478;
  public static final int radar_avatar_copy_iv = 2131231479;
  public static final int radar_bg_layer = 2131231462;
  public static final int radar_bgimageView = 2131232464;
  public static final int radar_center_hub = 2131231473;
  public static final int radar_confirm_btn = 2131231476;
  public static final int radar_confirm_btn_disabled = 2131231475;
  public static final int radar_find_btn = 2131232432;
  public static final int radar_find_house_btn = 2131232453;
  public static final int radar_find_house_f5_btn = 2131232439;
  public static final int radar_find_house_nearby_property_num = 2131232435;
  public static final int radar_find_house_nearby_select_imge = 2131232437;
  public static final int radar_find_house_nearby_select_layout = 2131232436;
  public static final int radar_find_house_nearby_select_tv = 2131232438;
  public static final int radar_find_house_price_layout = 2131232449;
  public static final int radar_find_house_price_tv = 2131232451;
  public static final int radar_find_house_select_imge = 2131232441;
  public static final int radar_find_house_select_layout = 2131232440;
  public static final int radar_find_house_select_tv = 2131232442;
  public static final int radar_find_house_state = 2131232433;
  public static final int radar_finding_gridView1 = 2131232460;
  public static final int radar_finding_icon_image = 2131233891;
  public static final int radar_finding_loupan_tv = 2131233893;
  public static final int radar_finding_msg_tv = 2131232456;
  public static final int radar_finding_name_tv = 2131233892;
  public static final int radar_finding_num_tv = 2131232462;
  public static final int radar_finding_property_experiences_image = 2131233894;
  public static final int radar_finding_state_tv = 2131232463;
  public static final int radar_main_layer = 2131231468;
  public static final int radar_member_detail_panel = 2131231472;
  public static final int radar_member_nickname = 2131231480;
  public static final int radar_member_state_view = 2131231485;
  public static final int radar_play_container = 2131231461;
  public static final int radar_popup_holder = 2131231477;
  public static final int radar_quit_btn = 2131231464;
  public static final int radar_result_item_avatar_iv = 2131231483;
  public static final int radar_result_item_avatar_mask_iv = 2131231484;
  public static final int radar_result_item_username_tv = 2131231486;
  public static final int radar_say_hi = 2131231474;
  public static final int radar_search_btn = 2131231467;
  public static final int radar_search_result_grid = 2131231463;
  public static final int radar_text_tips = 2131231471;
  public static final int radar_tips = 2131231466;
  public static final int radar_tips_tv = 2131231469;
  public static final int radar_userIcon = 2131232465;
  public static final int radar_user_education_tips = 2131231470;
  public static final int radar_wave_view = 2131231465;
  /**
   * radio0 to radio4 happen to be consecutive, 2131232444 to 2131232448, so radio1 - radio0 is 1.
   * Nothing here guarantees that spacing. Deriving one of these ids by adding an offset to another
   * depends on the exact values below.
   */
  public static final int radio0 = 2131232444;
  public static final int radio1 = 2131232445;
  public static final int radio2 = 2131232446;
  public static final int radio3 = 2131232447;
  public static final int radio4 = 2131232448;
  public static final int radioGroup1 = 2131232443;
  public static final int radio_all = 2131231990;
  public static final int radio_attention_inner = 2131231073;
  public static final int radio_attention_outer = 2131231070;
  public static final int radio_czf = 2131232965;
  public static final int radio_comment_inner = 2131233812;
  public static final int radio_comment_outer = 2131231965;
  public static final int radio_esf = 2131232964;
  public static final int radio_friends = 2131231991;
  public static final int radio_house_activity = 2131233205;
  public static final int radio_house_comment = 2131233203;
  public static final int radio_house_dynamic = 2131233204;
  public static final int radio_house_quanyou = 2131233206;
  public static final int radio_info_inner = 2131231072;
  public static final int radio_info_outer = 2131231069;
  public static final int radio_inland = 2131232696;
  public static final int radio_minewt_rbtn = 2131232469;
  public static final int radio_oversea = 2131232697;
  public static final int radio_qwt_rbtn = 2131232468;
  public static final int radio_review_inner = 2131233813;
  public static final int radio_review_outer = 2131231966;
  public static final int radio_scan_book = 2131231192;
  public static final int radio_scan_qr = 2131231190;
  public static final int radio_scan_store = 2131231191;
  public static final int radio_scan_street = 2131231193;
  public static final int radio_scan_word = 2131231194;
  public static final int radio_trends_inner = 2131231071;
  public static final int radio_trends_outer = 2131231068;
  public static final int radio_vips = 2131231992;
  public static final int radiogp = 2131231976;
  public static final int rala_main = 2131231813;
  /**
   * rb1 to rb5 step by 2, not 1: 2131232531, 2131232533, up to 2131232539. rb2 - rb1 is therefore
   * 2, and rb1 + 1 (2131232532) equals none of the fields in this class. An index loop that builds
   * these ids by adding i to rb1 would land on wrong numbers.
   */
  public static final int rb1 = 2131232531;
  public static final int rb2 = 2131232533;
  public static final int rb3 = 2131232535;
  public static final int rb4 = 2131232537;
  public static final int rb5 = 2131232539;
  public static final int rb_all = 2131232947;
  public static final int rb_camer = 2131233098;
  public static final int rb_expression = 2131233099;
  public static final int rb_jh = 2131232949;
  public static final int rb_location = 2131233100;
  public static final int rb_xx = 2131232948;
  public static final int real_publish_add_ll = 2131232664;
  public static final int real_publish_bt_et = 2131233068;
  public static final int real_publish_bt_ll = 2131233067;
  public static final int real_publish_cx_ll = 2131231939;
  public static final int real_publish_cx_tv = 2131232662;
  /**
   * The class declares only static final fields and is itself final, so it holds no state. Reading
   * a field never changes anything, and the values are the same in every thread.
   */
  public static final int real_publish_desc = 2131232665;
}
