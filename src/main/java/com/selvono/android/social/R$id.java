/*
 * Gives each view id name an int value that layouts and findViewById() resolve against, as one
 * flat table of static final int fields with no methods and no instance state. Most fields take a
 * literal in their declaration, so a caller gets the number compiled into its own class and never
 * touches this class at run time. CropOverlayView and ImageView_image are blank finals instead,
 * filled by the static block at the end; a read of either one goes through this class and runs
 * that block first. Nothing here computes or changes a value, and no call order is needed beyond
 * that first read.
 */
package com.selvono.android.social;

/**
 * Each field is an int id for a view, a compile-time constant. Java copies such constants into
 * every class that reads them when that class is compiled. Changing a value here without
 * recompiling those classes leaves them holding the old number. The fields can also serve as case
 * labels in a switch.
 *
 * Holds the view ids of the resource table as static final ints, one per android:id name. Layouts
 * and findViewById() use these numbers, so a field here is useful only while a resource with the
 * same name exists. Fields are sorted by name, not by value. Neighbouring names tell nothing about
 * neighbouring numbers.
 */
public final class R$id
{
  /**
   * Sorted by value, the nav_ ids from 2131230753 to 2131230760 run nav_house_main,
   * nav_house_discuss, nav_nearby, nav_message, nav_circle, nav_discover, nav_house, nav_setting,
   * one apart. Code that maps these eight to array slots by value minus 2131230753 would only work
   * while all eight keep exactly these numbers. Nothing in this class ties them together, so
   * naming each field directly is the only mapping that survives a renumbering.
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
  /**
   * The nav_tab_ ids nav_tab_nearby through nav_tab_i are 2131230747 to 2131230752.
   * nav_tab_housemain and nav_tab_housediscuss are 2131231977 and 2131231978, and
   * nav_tab_message_LL and nav_tab_i_LL are 2131233810 and 2131233811. A range test such as id >=
   * nav_tab_nearby && id <= nav_tab_i catches the first six and misses the other four.
   */
  public static final int nav_tab_circle = 2131230749;
  public static final int nav_tab_discover = 2131230750;
  public static final int nav_tab_findfriend_prospect_tv = 2131230763;
  public static final int nav_tab_fmessage_unread_tv = 2131230762;
  public static final int nav_tab_house = 2131230751;
  public static final int nav_tab_housediscuss = 2131231978;
  /**
   * nav_tab_housemain (2131231977) and nav_house_main (2131230753) are different numbers despite
   * the near-identical names. Passing one where the other belongs makes findViewById look for a
   * different view, and it returns null if the layout has no view with that id.
   */
  public static final int nav_tab_housemain = 2131231977;
  public static final int nav_tab_i = 2131230752;
  public static final int nav_tab_i_LL = 2131233811;
  public static final int nav_tab_message = 2131230748;
  public static final int nav_tab_message_LL = 2131233810;
  public static final int nav_tab_nearby = 2131230747;
  public static final int nav_tab_new_tv = 2131230764;
  public static final int nav_tab_sayhi_new_tv = 2131230765;
  public static final int nav_tab_setting_new_tv = 2131230766;
  /**
   * nav_tab_unread_tv through nav_tab_setting_new_tv hold 2131230761 to 2131230766. Because each
   * is a constant, a switch on a view's getId() can use them as case labels. Two labels with the
   * same value are a compile error, so such a switch also catches two of its named ids sharing a
   * number.
   */
  public static final int nav_tab_unread_tv = 2131230761;
  public static final int nav_vertical_line = 2131233172;
  public static final int navi_pop_tv = 2131233500;
  public static final int nearHouse_listView = 2131232313;
  public static final int nearby_trends2_btn_loupan = 2131232327;
  public static final int nearby_trends2_btn_people = 2131232328;
  public static final int nearby_trends2_rg = 2131232326;
  /**
   * Sharing a prefix does not mean sharing a value range. The nearby_trends_item_loupan_ ids fall
   * into two groups: 2131230999 to 2131231005 (name, distance, cover, price, status, dynamic,
   * count) and 2131233084 to 2131233087 (tag_tv, address, tip). Grouping by prefix arithmetic
   * would split them.
   */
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
   * nearhouse is 2131233199 and textnearhouse is 2131233200. The same pairing holds for nearpeople
   * (2131233197/2131233198), newhouse (2131233189/2131233190), zfhouse (2131233191/2131233192) and
   * newssend (2131233195/2131233196): each text field is one above its partner. That is only how
   * these values fell, not a rule code may rely on.
   */
  public static final int nearhouse = 2131233199;
  public static final int nearpeople = 2131233197;
  /**
   * negativeButton (2131231091) is one above positiveButton (2131231090). A dialog click handler
   * that compares v.getId() against these two fields keeps working if both are renumbered, while a
   * test like id == positiveButton + 1 does not.
   */
  public static final int negativeButton = 2131231091;
  public static final int network_tips_bar = 2131231063;
  public static final int newFriendListView = 2131233815;
  /**
   * A misspelled field name such as newMsg_label fails to compile against this class, so a typo
   * shows up at build time rather than as a null view. The spelling newMsg_lable has to be used
   * exactly as written here.
   */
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
  public static final int newhousedetail_head_icon_num = 2131233548;
  /**
   * next (2131232749), nextBtn (2131232673) and next_btn (2131231205) are three separate ids. Each
   * layout uses whichever one it declares. Looking up a different one of the three returns null
   * unless that same layout also declares it.
   */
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
   * note_commentImage1 to note_commentImage3 are consecutive (2131232372, 2131232373, 2131232374).
   * A loop using note_commentImage1 + i for i = 0..2 reaches all three only while they stay
   * consecutive. Naming each field is the form that survives a renumbering.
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
  public static final int off = 2131230731;
  public static final int ok = 2131233289;
  public static final int on = 2131230729;
  public static final int onTouch = 2131230730;
  public static final int onexlistview_scrapped_view = 2131231116;
  public static final int operation = 2131232228;
  /**
   * Each form field here pairs a base id with an _et id one higher: operatorId 2131232494 with
   * operatorId_et 2131232495, operatorName 2131232492 with 2131232493. The same holds for
   * qiyeName, qiyeMail, qiyeAddress, postal_code and nickName. Still use the _et field by name
   * rather than base + 1.
   */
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
  /**
   * passwordAgainET (2131232669) is one above passwordET (2131232668), and password_lable
   * (2131232667) is one below it. phoneNumberET sits at 2131232671, two above passwordAgainET, so
   * the run has a gap after the password fields.
   */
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
  /**
   * person_picture1 to person_picture3 are 2131232304 to 2131232306, consecutive like the
   * note_commentImage ids. person_info1, person_info2 and person_info4 are 2131232297, 2131232300
   * and 2131232303: they step by three, and no person_info3 field exists here.
   */
  public static final int person_picture1 = 2131232304;
  public static final int person_picture2 = 2131232305;
  public static final int person_picture3 = 2131232306;
  public static final int person_remarkName = 2131232289;
  public static final int person_sayHello = 2131232307;
  public static final int person_setRemarkName = 2131232288;
  public static final int person_sex = 2131232284;
  public static final int person_signature = 2131232301;
  /**
   * The personal_info_ ids are split too. Avatar, nickname, account, signature, sex and region sit
   * at 2131230828 to 2131230833. Email, password and account_bound sit at 2131232272, 2131232275
   * and 2131232388, and personal_phone_account_tv is 2131232270 under a different prefix.
   */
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
  /**
   * The trailing 1 in pop_setportrait_btn1 is not an offset. pop_setportrait_btn is 2131233868,
   * pop_news_nointerests is 2131233869 and pop_setportrait_btn1 is 2131233870, so btn + 1 lands on
   * a different field.
   */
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
  /**
   * positiveButton is 2131231091 − 1 = 2131231090. See negativeButton for why the handler should
   * name both fields rather than compute one from the other.
   */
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
  /**
   * praiseName (2131232394) and praise_name (2131231720) are different ids. So are
   * praiseTime/praise_time (2131232395/2131231721) and praiseIcon/praise_icon
   * (2131232900/2131231719). Only the underscore and case tell them apart, and each finds a view
   * only in a layout that declares that exact name.
   */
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
   * pullFromStart, pullFromEnd, pullDownFromTop and pullUpFromBottom are 2131230721, 2131230722,
   * 2131230725 and 2131230726. They are ordinary constants, so they can be case labels, but the
   * gap of three between pullFromEnd and pullDownFromTop rules out treating them as a dense 0..3
   * index.
   */
  public static final int pullDownFromTop = 2131230725;
  public static final int pullFromEnd = 2131230722;
  public static final int pullFromStart = 2131230721;
  public static final int pullUpFromBottom = 2131230726;
  /**
   * pull_to_refresh_image, _progress, _text and _sub_text hold 2131233887 to 2131233890. Their
   * numeric order differs from their source order: text is 2131233889, one below sub_text.
   */
  public static final int pull_to_refresh_image = 2131233887;
  public static final int pull_to_refresh_progress = 2131233888;
  public static final int pull_to_refresh_sub_text = 2131233890;
  public static final int pull_to_refresh_text = 2131233889;
  /**
   * qiyeAddress/qiyeAddress_et (2131232476/2131232477), qiyeMail/qiyeMail_et
   * (2131232474/2131232475) and qiyeName/qiyeName_et (2131232472/2131232473) follow the
   * base-then-_et pattern described at operatorId.
   */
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
  /**
   * The radar_ prefix spans three value ranges: 2131231461 to 2131231486, 2131232432 to
   * 2131232465, and 2131233891 to 2131233894 for radar_finding_icon_image and its neighbours. An
   * id test by prefix range would need all three bounds.
   */
  public static final int radarRequestHistoryLV = 2131232434;
  public static final int radar_avatar_container = 2131231478;
  public static final int radar_avatar_copy_iv = 2131231479;
  public static final int radar_bg_layer = 2131231462;
  public static final int radar_bgimageView = 2131232464;
  public static final int radar_center_hub = 2131231473;
  public static final int radar_confirm_btn = 2131231476;
  /**
   * radar_confirm_btn_disabled (2131231475) is one below radar_confirm_btn (2131231476). They are
   * separate views with separate ids, so code that shows one and hides the other must find each by
   * its own field.
   */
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
   * radio0 to radio4 are 2131232444 to 2131232448, and radioGroup1 is 2131232443, just below.
   * RadioGroup.getCheckedRadioButtonId() returns the checked child's id or -1 when none is
   * checked. So id − radio0 gives 0..4 for a checked button (radio3: 2131232447 − 2131232444 = 3)
   * but −2131232445 for -1, which must be handled first.
   */
  public static final int radio0 = 2131232444;
  public static final int radio1 = 2131232445;
  public static final int radio2 = 2131232446;
  public static final int radio3 = 2131232447;
  public static final int radio4 = 2131232448;
  public static final int radioGroup1 = 2131232443;
  public static final int radio_all = 2131231990;
  /**
   * The _outer/_inner radio pairs differ by varying amounts. radio_attention_outer/inner are
   * 2131231070/2131231073, radio_info 2131231069/2131231072, radio_trends 2131231068/2131231071,
   * while radio_comment and radio_review are 2131231965/2131233812 and 2131231966/2131233813. No
   * single offset maps outer to inner.
   */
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
   * rb1 to rb5 step by two (2131232531, 2131232533, 2131232535, 2131232537, 2131232539). rb1 + 1
   * is 2131232532, which is none of them, so a loop using rb1 + i would miss four of the five.
   */
  public static final int rb1 = 2131232531;
  public static final int rb2 = 2131232533;
  public static final int rb3 = 2131232535;
  public static final int rb4 = 2131232537;
  public static final int rb5 = 2131232539;
  /**
   * rb_all, rb_xx and rb_jh are 2131232947, 2131232948 and 2131232949, and publish follows at
   * 2131232950. rb_camer, rb_expression and rb_location are a separate run at 2131233098 to
   * 2131233100.
   */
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
  public static final int real_publish_desc = 2131232665;

  /**
   * This field is a blank final with no initializer, so under Java rules it is not a constant
   * variable. Callers read it from this class at run time instead of copying the number in. It
   * cannot be a switch case label, and the first read of it runs this class's static block. Its
   * value, 2131232969, comes only from the assignment there.
   */
  public static final int CropOverlayView;
  /**
   * A blank final like CropOverlayView, holding 2131232968 once the static block runs. It cannot
   * be a case label either; compare it with == or if/else instead of switch.
   */
  public static final int ImageView_image;
  public static final int textUname = 2131232256;
  public static final int textVdf = 2131232450;
  public static final int textVdgdg = 2131232458;
  public static final int textView = 2131232428;
  /**
   * The digits in the textView names are not indices. textView1 is 2131232066 and textView2 is
   * 2131232209. textView3 to textView5 are 2131231576, 2131231578 and 2131231580, and textView6,
   * textView7, textView9 and textView11 are scattered higher. There is no textView8 or textView10
   * field.
   */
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
  /**
   * textview (2131232018) and textView (2131232428) differ only in case, and Java field names are
   * case-sensitive, so these are two ids. The same applies to webview/webView and
   * txtmoney/txtMoney.
   */
  public static final int textview = 2131232018;
  public static final int textzfhouse = 2131233192;
  public static final int tgzy = 2131233016;
  public static final int time = 2131233332;
  public static final int timeTV = 2131233772;
  public static final int time_tv = 2131231424;
  public static final int tips = 2131231401;
  /**
   * A short id like title may appear in several layouts. Activity.findViewById returns the first
   * match in the whole window. When two included layouts both carry it, calling findViewById on
   * the nearer parent view picks the intended one.
   */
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
  /**
   * trends_date through trends_album_post_state occupy 2131230850 to 2131230857, and
   * user_trends_footer follows at 2131230858. Their numeric order is date, content, album_image,
   * album_image_count, divide_block, content_block, album_image_block, post_state, not the name
   * order shown.
   */
  public static final int trends_album_image = 2131230852;
  public static final int trends_album_image_block = 2131230856;
  public static final int trends_album_image_count = 2131230853;
  public static final int trends_album_post_state = 2131230857;
  public static final int trends_content = 2131230851;
  public static final int trends_content_block = 2131230855;
  public static final int trends_date = 2131230850;
  public static final int trends_divide_block = 2131230854;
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
   * tv2 is 2131231626 but tv3 is 2131231625, one lower. tv4 through tv20 are 2131231627 to
   * 2131231643, so for N from 4 to 20 the value equals 2131231623 + N. The formula gives the wrong
   * answer for 2 and 3: it would swap tv2 and tv3.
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
  /**
   * tv_Name, tv_Phone and tv_Time (2131233680 to 2131233682) are distinct from tv_name
   * (2131233663) and tv_time (2131233665). timeTV (2131233772), time_tv (2131231424), tvTime
   * (2131233091) and time (2131233332) are four more, so each of these names refers to a different
   * view id.
   */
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
  /**
   * Here a _tab field is one below its base: tv_deadTime_tab 2131232584 and tv_deadTime
   * 2131232585. The same holds for tv_attend, tv_discount, tv_district, tv_price and tv_telphone.
   * tv_discount_discribe (2131232573) is the base for tv_discount_tab (2131232572).
   */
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
  /**
   * tv_poi_bus, subway, school, house, hospital, bank and shopping step by three, from 2131231784
   * to 2131231802. tv_poi_nav is 2131232544, far outside that run, so a loop over the POI filters
   * by stepping three would never reach it.
   */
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
  /**
   * txt1 to txt4 are 2131232120 to 2131232123, but txt5 is 2131232125, skipping 2131232124. A loop
   * using txt1 + i would miss txt5 and land on 2131232124 instead.
   */
  public static final int txt1 = 2131232120;
  public static final int txt2 = 2131232121;
  public static final int txt3 = 2131232122;
  public static final int txt4 = 2131232123;
  public static final int txt5 = 2131232125;
  public static final int txtGetMore = 2131232208;
  public static final int txtIcon = 2131232507;
  public static final int txtMoney = 2131232238;
  public static final int txtName = 2131232239;
  public static final int txtNum = 2131232240;
  public static final int txt_footer = 2131233101;
  public static final int txt_sign = 2131232062;
  public static final int txtinfo = 2131232246;
  /**
   * txtmoney (2131233286) and txtname (2131233285) are separate from txtMoney (2131232238) and
   * txtName (2131232239). Each spelling finds a view only where a layout uses that exact case.
   */
  public static final int txtmoney = 2131233286;
  public static final int txtname = 2131233285;
  public static final int typeNameTV = 2131233552;
  public static final int typebg = 2131231618;
  public static final int type_layout = 2131232315;
  public static final int type_layoutRemarkers = 2131232310;
  public static final int type_layout_1 = 2131232411;
  public static final int typenum = 2131232707;
  /**
   * The umeng_common_ ids run 2131233954 to 2131233961, umeng_socialize_ 2131233962 to 2131233973,
   * and umeng_update_ 2131233974 to 2131233980. Each prefix here has one contiguous block, unlike
   * the radar_ or personal_info_ prefixes.
   */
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
  /**
   * unread_message_count (2131230849), unRead (2131233278), unread_number (2131233256) and
   * nav_list_unread_tv (2131231702) are four unrelated ids. Which one a view carries depends only
   * on its layout.
   */
  public static final int unread_message_count = 2131230849;
  public static final int unread_number = 2131233256;
  public static final int up_icon = 2131231382;
  public static final int update = 2131233594;
  /**
   * updateNickName (2131231948) is one below nickNameHint (2131231949). Neither is related to
   * nickName (2131232512) or nickName_et (2131232513).
   */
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
  public static final int userName = 2131232839;
  public static final int userNickName = 2131233255;
  public static final int userPhone = 2131232840;
  public static final int userSignature = 2131233257;
  public static final int userStatus = 2131233226;
  public static final int user_avatar = 2131230840;
  /**
   * The double-underscore set user_detail__*_tv/_btn (2131232709 to 2131232720) and the
   * single-underscore set user_detail_* (2131232721 to 2131232729) are distinct ids.
   * user_detail__company_tv is 2131232715 while user_detail_company_tv is 2131232726, so one
   * underscore more or less selects a different view.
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
  public static final int user_detail_company_tv = 2131232726;
  public static final int user_detail_phone_btn = 2131232725;
  public static final int user_detail_phone_tv = 2131232724;
  public static final int user_detail_popularity_index_btn = 2131232728;
  public static final int user_detail_service_loup_tv = 2131232723;
  public static final int user_detail_signature_tv = 2131232722;
  public static final int user_detail_username_tv = 2131232721;
  public static final int user_detail_weiliao_btn = 2131232729;
  public static final int user_detail_work_time_tv = 2131232727;
  /**
   * user_detial_info_icon_image (2131232708) is one below user_detail__username_tv (2131232709).
   * The field must be referred to with the spelling detial, exactly as declared.
   */
  public static final int user_detial_info_icon_image = 2131232708;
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
  /**
   * vLine (2131233077) and v_line (2131231841) are separate ids. vLine sits one above nowpage
   * (2131233076), which is one above number (2131233075).
   */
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
  /**
   * viewpager (2131230918), vPager (2131232187), wel_viewpager (2131230738) and pager (2131232006)
   * are four different ids. A layout's pager is found only by the field its XML names.
   */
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
   * webView (2131233965) and webview (2131230736) differ only in case, so they are two distinct
   * ids; see textView.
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
  /**
   * wheelHorizontalView1 to wheelHorizontalView3 are 2131232804 to 2131232806. They sit just above
   * wheelHorizontalView_ll (2131232803) and below wheelHorizontalView_enty_layo (2131232807).
   */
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
  /**
   * The wt_manage_items1_ ids sit mostly at 2131233895 to 2131233900, but wtnum_tv and
   * expandlist_lv are 2131234008 and 2131234010. The wt_manage_items2_ ids follow at 2131234011 to
   * 2131234016.
   */
  public static final int wt_manage_items1_area_tv = 2131233897;
  public static final int wt_manage_items1_communityname_tv = 2131233898;
  public static final int wt_manage_items1_delete_btn = 2131233896;
  public static final int wt_manage_items1_expandlist_lv = 2131234010;
  public static final int wt_manage_items1_price_tv = 2131233899;
  public static final int wt_manage_items1_time_tv = 2131233900;
  public static final int wt_manage_items1_typeroom_tv = 2131233895;
  public static final int wt_manage_items1_wtnum_tv = 2131234008;
  /**
   * At 2131234016, this value leaves 2147483647 − 2131234016 = 16249631 below Integer.MAX_VALUE.
   * Adding an offset larger than that to it wraps to a negative int.
   */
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
   * The JVM runs this block once, when the class is initialized, and finishes it before any thread
   * can read CropOverlayView or ImageView_image. Reading a literal-initialized field does not
   * trigger initialization, because the value is already copied into the caller.
   */
  static
  {
    // Each blank final must be assigned exactly once on every path through the static
    // initializers. Removing this line, or assigning the field twice, is a compile error.
    CropOverlayView = 2131232969;
    // Same rule as CropOverlayView: exactly one assignment here. The order of the two lines does
    // not matter, since neither reads the other.
    ImageView_image = 2131232968;
  }
}
