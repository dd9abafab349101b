/*
 * Maps drawable names to fixed int ids in the shape of an Android R.drawable table, so code can
 * refer to an image or background by a Java field rather than by a literal number. There are no
 * methods, no instance state and no required call order; the only contract is that each field
 * keeps its value. Every field is a static final int set from a literal, which makes it a constant
 * variable under Java's rules, so each class that reads one embeds the value when that class is
 * compiled. Changing a number here leaves already compiled readers holding the old id until they
 * are rebuilt as well.
 */
package com.selvono.android.social;

/**
 * The class is final and declares only static constants, so nothing ever needs an instance. The
 * dollar sign is part of this top-level class's own name, so source code writes
 * R$drawable.logo_element with the sign included.
 */
public final class R$drawable {
	/**
	 * Hex 0x7f020694 is 2130839188 in decimal: 0x7f000000 is 2130706432, and 0x20694 adds 132756.
	 * That decimal form is what appears when the id is printed as a plain int, so such a number
	 * can be matched back to this field.
	 */
	public static final int logo_element=0x7f020694;
	public static final int logo_element2=0x7f020695;
	/**
	 * Through most of the table, each field in name order takes the next number up. For example,
	 * logo_element2 holds 0x...695 and this field holds 0x...696. That is only a pattern in the
	 * values as written, and nothing enforces it. Ids must therefore be read from their fields,
	 * never computed from a neighbour.
	 */
	public static final int lomo_btn_album=0x7f020696;
	public static final int lomo_btn_album_normal=0x7f020697;
	/**
	 * The plain name and its _normal and _press forms are three separate ids. Nothing in this
	 * class expresses any relation between them, and renumbering or renaming one leaves the other
	 * two unchanged.
	 */
	public static final int lomo_btn_album_press=0x7f020698;
	public static final int lomo_btn_back=0x7f020699;
	public static final int lomo_btn_back_normal=0x7f02069a;
	public static final int lomo_btn_back_press=0x7f02069b;
	public static final int lomo_btn_info_mulit=0x7f02069c;
	public static final int lomo_btn_info_multi_normal=0x7f02069d;
	public static final int lomo_btn_info_multi_press=0x7f02069e;
	public static final int lomo_btn_info_single=0x7f02069f;
	public static final int lomo_btn_info_single_normal=0x7f0206a0;
	public static final int lomo_btn_info_single_press=0x7f0206a1;
	public static final int lomo_btn_more=0x7f0206a2;
	public static final int lomo_btn_more_normal=0x7f0206a3;
	public static final int lomo_btn_more_press=0x7f0206a4;
	public static final int lomo_btn_note_book=0x7f0206a5;
	public static final int lomo_btn_note_book_normal=0x7f0206a6;
	public static final int lomo_btn_note_book_press=0x7f0206a7;
	/**
	 * Unlike the album and back groups above, publish comes only as a normal and press pair with
	 * no plain field. Code that builds a set of three ids from a stem cannot assume that every
	 * stem has all three.
	 */
	public static final int lomo_btn_publish_normal=0x7f0206a8;
	public static final int lomo_btn_publish_press=0x7f0206a9;
	public static final int lomo_btn_sendrecroder=0x7f0206aa;
	public static final int lomo_btn_share=0x7f0206ab;
	/**
	 * Besides normal and press, the share group has a _disable entry, which none of the other
	 * lomo_btn groups has. A group of entries with one stem is not always the same size.
	 */
	public static final int lomo_btn_share_disable=0x7f0206ac;
	public static final int lomo_btn_share_normal=0x7f0206ad;
	public static final int lomo_btn_share_press=0x7f0206ae;
	public static final int lomo_btn_title_search=0x7f0206af;
	public static final int lomo_btn_title_switch_city=0x7f0206b0;
	public static final int lomo_btn_type_select=0x7f0206b1;
	public static final int lomo_chatting_setmode_bar=0x7f0206b2;
	public static final int lomo_customer=0x7f0206b3;
	public static final int lomo_esf_all_list_sel=0x7f0206b4;
	public static final int lomo_esf_near_list_sel=0x7f0206b5;
	public static final int lomo_esf_radar_sel=0x7f0206b6;
	public static final int lomo_esf_textcolor=0x7f0206b7;
	/**
	 * This block ends its pairs in _nor and _pre, while the lomo_btn block above uses _normal and
	 * _press. Anything that forms field names from a suffix has to follow each block's own
	 * spelling; for example, lomo_home_czf_press is not a field.
	 */
	public static final int lomo_home_czf_nor=0x7f0206b8;
	public static final int lomo_home_czf_pre=0x7f0206b9;
	public static final int lomo_home_esf_nor=0x7f0206ba;
	public static final int lomo_home_esf_pre=0x7f0206bb;
	public static final int lomo_home_gfq_nor=0x7f0206bc;
	public static final int lomo_home_gfq_pre=0x7f0206bd;
	public static final int lomo_home_kfc_nor=0x7f0206be;
	public static final int lomo_home_kfc_pre=0x7f0206bf;
	public static final int lomo_home_loan_nor=0x7f0206c0;
	public static final int lomo_home_loan_pre=0x7f0206c1;
	public static final int lomo_home_lskd_nor=0x7f0206c2;
	public static final int lomo_home_lskd_pre=0x7f0206c3;
	public static final int lomo_home_newhouse_nor=0x7f0206c4;
	public static final int lomo_home_newhouse_pre=0x7f0206c5;
	public static final int lomo_home_radar_nor=0x7f0206c6;
	public static final int lomo_home_radar_pre=0x7f0206c7;
	public static final int lomo_home_search_house_price_nor=0x7f0206c8;
	public static final int lomo_home_search_house_price_pre=0x7f0206c9;
	public static final int lomo_home_zx_nor=0x7f0206ca;
	public static final int lomo_home_zx_pre=0x7f0206cb;
	/**
	 * This pair ends in _normal and _pressed, a third suffix form alongside _press and _pre, so
	 * lomo_loan_btn_left_press does not exist here.
	 */
	public static final int lomo_loan_btn_left_normal=0x7f0206cc;
	public static final int lomo_loan_btn_left_pressed=0x7f0206cd;
	public static final int lomo_mm_edit_normal=0x7f0206ce;
	public static final int lomo_orange_tab_selected=0x7f0206cf;
	public static final int lomo_setting_about_we=0x7f0206d0;
	public static final int lomo_setting_default_user_icon_bg=0x7f0206d1;
	public static final int lomo_setting_feedback=0x7f0206d2;
	public static final int lomo_setting_feedback_normal=0x7f0206d3;
	public static final int lomo_setting_feedback_press=0x7f0206d4;
	public static final int lomo_setting_management=0x7f0206d5;
	public static final int lomo_setting_management_normal=0x7f0206d6;
	public static final int lomo_setting_management_press=0x7f0206d7;
	public static final int lomo_setting_message=0x7f0206d8;
	public static final int lomo_setting_message_normal=0x7f0206d9;
	public static final int lomo_setting_message_press=0x7f0206da;
	public static final int lomo_setting_my_album=0x7f0206db;
	public static final int lomo_setting_my_album_normal=0x7f0206dc;
	public static final int lomo_setting_my_album_press=0x7f0206dd;
	public static final int lomo_setting_my_coin=0x7f0206de;
	public static final int lomo_setting_my_coin_normal=0x7f0206df;
	public static final int lomo_setting_my_coin_press=0x7f0206e0;
	public static final int lomo_setting_my_czf=0x7f0206e1;
	public static final int lomo_setting_my_esf=0x7f0206e2;
	public static final int lomo_setting_my_favorites=0x7f0206e3;
	public static final int lomo_setting_my_favorites_normal=0x7f0206e4;
	public static final int lomo_setting_my_favorites_press=0x7f0206e5;
	public static final int lomo_setting_my_listings=0x7f0206e6;
	public static final int lomo_setting_my_listings_normal=0x7f0206e7;
	public static final int lomo_setting_my_listings_press=0x7f0206e8;
	public static final int lomo_setting_setting=0x7f0206e9;
	public static final int lomo_setting_setting_normal=0x7f0206ea;
	public static final int lomo_setting_setting_press=0x7f0206eb;
	public static final int lomo_setting_userinformation_bg=0x7f0206ec;
	public static final int lomo_sharemore_album=0x7f0206ed;
	public static final int lomo_sharemore_bg_nomal=0x7f0206ee;
	public static final int lomo_sharemore_bg_pressed=0x7f0206ef;
	public static final int lomo_sharemore_friendcard=0x7f0206f0;
	public static final int lomo_sharemore_location=0x7f0206f1;
	public static final int lomo_sharemore_myfav=0x7f0206f2;
	public static final int lomo_sharemore_pic=0x7f0206f3;
	public static final int lomo_sharemore_voiceinput=0x7f0206f4;
	public static final int lomo_tab_bg=0x7f0206f5;
	public static final int lomo_tab_discover=0x7f0206f6;
	public static final int lomo_tab_home=0x7f0206f7;
	public static final int lomo_tab_item_bg=0x7f0206f8;
	public static final int lomo_tab_message=0x7f0206f9;
	public static final int lomo_tab_settings=0x7f0206fa;
	/**
	 * The tabbar entries come in _normal and _press pairs, while lomo_tab_home and its neighbours
	 * above have no state pairs at all. The two sets of names therefore cannot be swapped one for
	 * the other.
	 */
	public static final int lomo_tabbar_circle_normal=0x7f0206fb;
	public static final int lomo_tabbar_circle_press=0x7f0206fc;
	public static final int lomo_tabbar_discover_normal=0x7f0206fd;
	public static final int lomo_tabbar_discover_press=0x7f0206fe;
	public static final int lomo_tabbar_home_normal=0x7f0206ff;
	public static final int lomo_tabbar_home_press=0x7f020700;
	public static final int lomo_tabbar_me_normal=0x7f020701;
	public static final int lomo_tabbar_me_press=0x7f020702;
	public static final int lomo_tabbar_message_normal=0x7f020703;
	public static final int lomo_tabbar_message_press=0x7f020704;
	public static final int lomo_title_bg=0x7f020705;
	public static final int lomp_tab_indicator_radio=0x7f020706;
	public static final int louba_invity=0x7f020707;
	public static final int loupan_name_bg=0x7f020708;
	public static final int loushi=0x7f020709;
	/**
	 * man_nor and man_pre sort on either side of man_photo, so the numbers 0x...70a, 0x...70b and
	 * 0x...70c follow the spelling rather than any grouping. Here the pre id is two above the nor
	 * id, not one.
	 */
	public static final int man_nor=0x7f02070a;
	public static final int man_photo=0x7f02070b;
	public static final int man_pre=0x7f02070c;
	public static final int manager_dynamic=0x7f02070d;
	public static final int manager_dynamic1=0x7f02070e;
	public static final int manager_image=0x7f02070f;
	public static final int manager_image1=0x7f020710;
	public static final int manager_loupan=0x7f020711;
	public static final int manager_loupan1=0x7f020712;
	public static final int manager_user=0x7f020713;
	public static final int manager_user1=0x7f020714;
	public static final int managerback=0x7f020715;
	public static final int managerbackground=0x7f020716;
	public static final int managertitle=0x7f020717;
	/**
	 * This value lies outside the run around it. managertitle holds 0x7f020717 and
	 * map_address_center takes 0x7f020718, so the run skips this field. Its own 0x7f020b6a is 1106
	 * (0x452) above map_address_center.
	 */
	public static final int map_80=0x7f020b6a;
	public static final int map_address_center=0x7f020718;
	public static final int map_address_lg=0x7f020719;
	public static final int map_detail_around=0x7f02071a;
	public static final int map_detail_bank=0x7f02071b;
	public static final int map_detail_bank_sel=0x7f02071c;
	public static final int map_detail_bus=0x7f02071d;
	public static final int map_detail_bus_sel=0x7f02071e;
	public static final int map_detail_hospital=0x7f02071f;
	public static final int map_detail_hospital_sel=0x7f020720;
	public static final int map_detail_house=0x7f020721;
	public static final int map_detail_house_sel=0x7f020722;
	public static final int map_detail_navi=0x7f020723;
	public static final int map_detail_school=0x7f020724;
	public static final int map_detail_school_sel=0x7f020725;
	public static final int map_detail_shop=0x7f020726;
	public static final int map_detail_shop_sel=0x7f020727;
	public static final int map_detail_subway=0x7f020728;
	public static final int map_detail_subway_sel=0x7f020729;
	/**
	 * This value is also outside the run, and it is one below map_80 (0x...b69 against 0x...b6a)
	 * even though it sorts after map_80. The order of the values differs from the order of the
	 * names here.
	 */
	public static final int map_f0=0x7f020b69;
	/**
	 * The run picks up again at 0x7f02072a, one past map_detail_subway_sel. The eighteen map
	 * fields from map_address_center to map_detail_subway_sel hold 0x...718 through 0x...729, one
	 * each.
	 */
	public static final int map_image_loading=0x7f02072a;
	public static final int map_pop_bg=0x7f02072b;
	public static final int map_popup_center=0x7f02072c;
	public static final int map_reloadcation_icon=0x7f02072d;
	public static final int mark=0x7f02072e;
	public static final int mark_location=0x7f02072f;
	public static final int markpoint=0x7f020730;
	public static final int markpoint_dot=0x7f020731;
	public static final int markpoint_shadow=0x7f020732;
	public static final int mask=0x7f020733;
	public static final int massage_btn_canncel_nor=0x7f020734;
	public static final int massage_btn_canncel_press=0x7f020735;
	public static final int menu_attention_house_icon=0x7f020736;
	public static final int menu_attention_icon_normal=0x7f020737;
	public static final int menu_bottom_bg=0x7f020738;
	public static final int menu_bottom_bg_press=0x7f020739;
	/**
	 * A name ending in _selector gets the next number in the run, 0x...73a, just like the bg and
	 * bg_press fields before it. Nothing in the value marks it as different in kind from its
	 * neighbours.
	 */
	public static final int menu_bottom_bg_selector=0x7f02073a;
	public static final int menu_button_group_bg=0x7f02073b;
	public static final int menu_channel_add_bg=0x7f02073c;
	public static final int menu_channel_add_bg_press=0x7f02073d;
	public static final int menu_channel_add_icon=0x7f02073e;
	public static final int menu_channel_btn_selector=0x7f02073f;
	public static final int menu_esfhouse_icon=0x7f020740;
	public static final int menu_event_icon=0x7f020741;
	public static final int menu_exit=0x7f020742;
	public static final int menu_feedback_icon=0x7f020743;
	public static final int menu_feedback_icon_normal=0x7f020744;
	public static final int menu_feedback_icon_press=0x7f020745;
	public static final int menu_gold_icon=0x7f020746;
	public static final int menu_goufangquan_icon_normal=0x7f020747;
	public static final int menu_house_manage=0x7f020748;
	public static final int menu_invite_icon=0x7f020749;
	public static final int menu_kuaixun_house_icon=0x7f02074a;
	public static final int menu_love_icon=0x7f02074b;
	public static final int menu_luntan_icon=0x7f02074c;
	public static final int menu_luntan_icon_normal=0x7f02074d;
	public static final int menu_mine_house=0x7f02074e;
	public static final int menu_my_publish=0x7f02074f;
	public static final int menu_near_house_icon=0x7f020750;
	public static final int menu_nearby_buyer_icon=0x7f020751;
	public static final int menu_new_house=0x7f020752;
	public static final int menu_newhouse_attantion=0x7f020753;
	public static final int menu_newhouse_icon=0x7f020754;
	public static final int menu_newhouse_icon_normal=0x7f020755;
	public static final int menu_newhouse_scan=0x7f020756;
	public static final int menu_scan_icon=0x7f020757;
	public static final int menu_score_icon=0x7f020758;
	public static final int menu_score_icon_normal=0x7f020759;
	public static final int menu_score_icon_press=0x7f02075a;
	public static final int menu_setting_icon=0x7f02075b;
	public static final int menu_setting_icon_normal=0x7f02075c;
	public static final int menu_setting_icon_press=0x7f02075d;
	public static final int menu_talk_icon=0x7f02075e;
	public static final int menu_the_group=0x7f02075f;
	public static final int menu_tiwen=0x7f020760;
	public static final int menu_trends_icon=0x7f020761;
	public static final int menu_trends_icon2=0x7f020762;
	public static final int menu_trends_icon2_normal=0x7f020763;
	public static final int menu_trends_icon2_press=0x7f020764;
	public static final int menu_trends_icon_new=0x7f020765;
	public static final int menu_weito_icon=0x7f020766;
	public static final int menu_zfhouse_icon=0x7f020767;
	public static final int message_button_cancel=0x7f020768;
	public static final int message_location_icon=0x7f020769;
	public static final int messagedelete_bg=0x7f02076a;
	public static final int messagedelete_bg_checked=0x7f02076b;
	public static final int messagedelete_bg_pressed=0x7f02076c;
	public static final int mingrentangqianyibaiming=0x7f02076d;
	public static final int mini_avatar=0x7f02076e;
	public static final int mini_avatar_round=0x7f02076f;
	/**
	 * Within each colour the disable, normal and press ids sort in that order and are consecutive:
	 * green runs from 0x...770 to 0x...772, and grey from 0x...773 to 0x...775.
	 */
	public static final int mm_btn_green_disable=0x7f020770;
	public static final int mm_btn_green_normal=0x7f020771;
	public static final int mm_btn_green_press=0x7f020772;
	public static final int mm_btn_grey_disable=0x7f020773;
	public static final int mm_btn_grey_normal=0x7f020774;
	public static final int mm_btn_grey_press=0x7f020775;
	public static final int mm_capture=0x7f020776;
	public static final int mm_chat_listslide=0x7f020777;
	public static final int mm_chat_listslide_icon_delete=0x7f020778;
	public static final int mm_chat_listslide_normal=0x7f020779;
	public static final int mm_chat_listslide_pressed=0x7f02077a;
	public static final int mm_checkbox_btn=0x7f02077b;
	public static final int mm_choice_left_normal=0x7f02077c;
	public static final int mm_choice_left_pressed=0x7f02077d;
	public static final int mm_choice_right_normal=0x7f02077e;
	public static final int mm_choice_right_pressed=0x7f02077f;
	public static final int mm_connector_item_bg=0x7f020780;
	public static final int mm_connector_transparent_bg=0x7f020781;
	public static final int mm_edit=0x7f020782;
	public static final int mm_edit_focused=0x7f020783;
	public static final int mm_edit_normal=0x7f020784;
	public static final int mm_foot=0x7f020785;
	public static final int mm_listitem=0x7f020786;
	public static final int mm_listitem_pressed=0x7f020787;
	public static final int mm_listitem_simple=0x7f020788;
	public static final int mm_sendbtn_normal=0x7f020789;
	public static final int mm_submenu=0x7f02078a;
	public static final int mm_submenu_normal=0x7f02078b;
	public static final int mm_submenu_pressed=0x7f02078c;
	public static final int mm_tick=0x7f02078d;
	public static final int mm_title_act_btn=0x7f02078e;
	public static final int mm_title_act_btn_disable=0x7f02078f;
	public static final int mm_title_act_btn_focused=0x7f020790;
	public static final int mm_title_act_btn_normal=0x7f020791;
	public static final int mm_title_act_btn_pressed=0x7f020792;
	/**
	 * The back entries form a flat set and a plain set, each with focused, normal and pressed
	 * states: six ids from 0x...793 to 0x...798. The flat set comes first only because of its
	 * spelling.
	 */
	public static final int mm_title_back_flat_focused=0x7f020793;
	public static final int mm_title_back_flat_normal=0x7f020794;
	public static final int mm_title_back_flat_pressed=0x7f020795;
	public static final int mm_title_back_focused=0x7f020796;
	public static final int mm_title_back_normal=0x7f020797;
	public static final int mm_title_back_pressed=0x7f020798;
	public static final int mm_title_btn_album=0x7f020799;
	public static final int mm_title_btn_compose_normal=0x7f02079a;
	public static final int mm_title_btn_contact_normal=0x7f02079b;
	public static final int mm_title_btn_delete_normal=0x7f02079c;
	public static final int mm_title_btn_focused=0x7f02079d;
	public static final int mm_title_btn_groupcontact_normal=0x7f02079e;
	public static final int mm_title_btn_menu=0x7f02079f;
	public static final int mm_title_btn_menu_disable=0x7f0207a0;
	public static final int mm_title_btn_menu_normal=0x7f0207a1;
	public static final int mm_title_btn_normal=0x7f0207a2;
	public static final int mm_title_btn_pressed=0x7f0207a3;
	public static final int mm_title_btn_set_normal=0x7f0207a4;
	public static final int mm_title_btn_share=0x7f0207a5;
	public static final int mm_title_btn_share_disable=0x7f0207a6;
	public static final int mm_title_btn_share_normal=0x7f0207a7;
	public static final int mm_title_functionframe=0x7f0207a8;
	public static final int mm_title_functionframe_line=0x7f0207a9;
	public static final int mmfooter_bg=0x7f0207aa;
	public static final int mmtitle_bg=0x7f0207ab;
	public static final int mobile_unbind_icon=0x7f0207ac;
	public static final int mobile_unverify_icon=0x7f0207ad;
	public static final int mobile_verify_hint_bg=0x7f0207ae;
	public static final int more_my_favorite=0x7f0207af;
	public static final int moredown_green=0x7f0207b0;
	public static final int moreup_green=0x7f0207b1;
	public static final int msg_state_fail_resend=0x7f0207b2;
	public static final int my_haoyou__pre=0x7f0207b3;
	public static final int my_haoyou_nor=0x7f0207b4;
	public static final int my_praiseicon=0x7f0207b5;
	public static final int mycursor=0x7f0207b6;
	public static final int mz_writeicon_toolbar=0x7f0207b7;
	/**
	 * For each of left, middle and right, the plain name is followed by _checked and _normal. That
	 * gives three consecutive ids per position: left starts at 0x...7b9, middle at 0x...7bc and
	 * right at 0x...7bf, three apart each time.
	 */
	public static final int nav_add_icon=0x7f0207b8;
	public static final int nav_bar_btn_left=0x7f0207b9;
	public static final int nav_bar_btn_left_checked=0x7f0207ba;
	public static final int nav_bar_btn_left_normal=0x7f0207bb;
	public static final int nav_bar_btn_middle=0x7f0207bc;
	public static final int nav_bar_btn_middle_checked=0x7f0207bd;
	public static final int nav_bar_btn_middle_normal=0x7f0207be;
	public static final int nav_bar_btn_right=0x7f0207bf;
	public static final int nav_bar_btn_right_checked=0x7f0207c0;
	public static final int nav_bar_btn_right_normal=0x7f0207c1;
	public static final int navi_pop=0x7f0207c2;
	public static final int navigation_bar_bottom=0x7f0207c3;
	public static final int nearhouse=0x7f0207c4;
	public static final int nearhouse2=0x7f0207c5;
	public static final int nearpeople=0x7f0207c6;
	public static final int nearpeople2=0x7f0207c7;
	public static final int net_warn_icon=0x7f0207c8;
	public static final int network_tips_arrow=0x7f0207c9;
	public static final int new_house_item_note_shape=0x7f0207ca;
	public static final int new_house_shape=0x7f0207cb;
	public static final int new_icon=0x7f0207cc;
	public static final int new_label=0x7f0207cd;
	public static final int newhouse=0x7f0207ce;
	public static final int newhouse2=0x7f0207cf;
	public static final int newhouse_background=0x7f0207d0;
	public static final int news_bg_normal=0x7f0207d1;
	public static final int news_header_ad_divider_bg=0x7f0207d2;
	public static final int news_more_nav_channel=0x7f0207d3;
	public static final int news_more_nav_channel_normal=0x7f0207d4;
	public static final int news_more_nav_channel_press=0x7f0207d5;
	public static final int news_more_nav_collect=0x7f0207d6;
	public static final int news_more_nav_collect_normal=0x7f0207d7;
	public static final int news_more_nav_collect_press=0x7f0207d8;
	public static final int news_more_nav_search=0x7f0207d9;
	public static final int news_more_nav_search_normal=0x7f0207da;
	public static final int news_more_nav_search_press=0x7f0207db;
	public static final int news_search_bg=0x7f0207dc;
	/**
	 * This pair breaks from the run. news_search_bg holds 0x7f0207dc and news_search_hot_label_bg
	 * takes the next number, 0x7f0207dd, while the normal and press ids sit far above at
	 * 0x7f020b55 and 0x7f020b54. The press id is the lower of the two even though it sorts after
	 * normal.
	 */
	public static final int news_search_bg_normal=0x7f020b55;
	public static final int news_search_bg_press=0x7f020b54;
	public static final int news_search_hot_label_bg=0x7f0207dd;
	public static final int news_search_line=0x7f0207de;
	public static final int newssend=0x7f0207df;
	public static final int newssend2=0x7f0207e0;
	public static final int night_flag_video_icon=0x7f0207e1;
	public static final int night_portfolia_searche_clear=0x7f0207e2;
	public static final int night_portfolia_searche_edit_bg=0x7f0207e3;
	public static final int night_portfolia_searche_icon=0x7f0207e4;
	public static final int no_data_img=0x7f0207e5;
	public static final int no_new_friend_message=0x7f0207e6;
	public static final int note_book=0x7f0207e7;
	public static final int note_chatleft_normal=0x7f0207e8;
	public static final int note_chatleft_press=0x7f0207e9;
	public static final int note_chatright_normal=0x7f0207ea;
	public static final int note_chatright_press=0x7f0207eb;
	/**
	 * note_commentlist here and note_listbg below also lie outside the run, at 0x...b64 and
	 * 0x...b63. note_idea_normal takes 0x...7ec, straight after note_chatright_press at 0x...7eb.
	 */
	public static final int note_commentlist=0x7f020b64;
	public static final int note_idea_normal=0x7f0207ec;
	public static final int note_idea_press=0x7f0207ed;
	public static final int note_line=0x7f0207ee;
	public static final int note_list_press=0x7f0207ef;
	public static final int note_list_press2=0x7f0207f0;
	public static final int note_listbg=0x7f020b63;
	/**
	 * The run resumes at 0x7f0207f1, one past note_list_press2. The five in-run fields from
	 * note_idea_normal onward fill 0x...7ec to 0x...7f0, and note_listbg takes no number in that
	 * range.
	 */
	public static final int note_pageguidance=0x7f0207f1;
	public static final int note_say=0x7f0207f2;
	public static final int note_say_two=0x7f0207f3;
	public static final int note_zan=0x7f0207f4;
	public static final int notebook=0x7f0207f5;
	public static final int operationbox_bg=0x7f0207f6;
	public static final int orangebutton=0x7f0207f7;
	/**
	 * element21 sorts between element2 and element3 because names compare character by character.
	 * Its id 0x...7fc therefore sits between 0x...7fb and 0x...7fd, and element3 is not element2
	 * plus one.
	 */
	public static final int page_wel_bg=0x7f0207f8;
	public static final int page_wel_button_normal=0x7f0207f9;
	public static final int page_wel_element1=0x7f0207fa;
	public static final int page_wel_element2=0x7f0207fb;
	public static final int page_wel_element21=0x7f0207fc;
	public static final int page_wel_element3=0x7f0207fd;
	public static final int page_wel_element4=0x7f0207fe;
	public static final int page_wel_element5=0x7f0207ff;
	public static final int page_wel_element6=0x7f020800;
	public static final int pengyou_nol=0x7f020801;
	public static final int pengyou_pre=0x7f020802;
	public static final int person_baoming=0x7f020803;
	public static final int person_icon=0x7f020804;
	/**
	 * The button, its commendicon and its likeicon each have their own state ids, ten fields in
	 * one block from 0x...805 to 0x...80e. Because of sorting, button_normal and button_pressed
	 * come after the likeicon entries rather than next to the button.
	 */
	public static final int personactivity_bigphoto_button=0x7f020805;
	public static final int personactivity_bigphoto_button_bg=0x7f020806;
	public static final int personactivity_bigphoto_button_commendicon=0x7f020807;
	public static final int personactivity_bigphoto_button_commendicon_normal=0x7f020808;
	public static final int personactivity_bigphoto_button_commendicon_pressed=0x7f020809;
	public static final int personactivity_bigphoto_button_likeicon=0x7f02080a;
	public static final int personactivity_bigphoto_button_likeicon_normal=0x7f02080b;
	public static final int personactivity_bigphoto_button_likeicon_pressed=0x7f02080c;
	public static final int personactivity_bigphoto_button_normal=0x7f02080d;
	public static final int personactivity_bigphoto_button_pressed=0x7f02080e;
	public static final int personactivity_end_line=0x7f02080f;
	public static final int personactivity_end_stranger_line=0x7f020810;
	public static final int personactivity_failicon=0x7f020811;
	public static final int phonelogin_inputpw_bg=0x7f020812;
	public static final int pic_comment_btn=0x7f020813;
	public static final int pinggu_iv=0x7f020814;
	public static final int playbutton=0x7f020815;
	public static final int player_controller_bg=0x7f020816;
	/**
	 * Each place type has a plain id with a _sel id one above it: bank at 0x...817 and 0x...818,
	 * bus at 0x...81a and 0x...81b. poi_blue_marker sits at 0x...819 between them because of
	 * sorting.
	 */
	public static final int poi_bank=0x7f020817;
	public static final int poi_bank_sel=0x7f020818;
	public static final int poi_blue_marker=0x7f020819;
	public static final int poi_bus=0x7f02081a;
	/**
	 * The last value, 0x7f02081b, is 2130839579 in decimal and 391 above logo_element (0x81b minus
	 * 0x694). Of the 398 fields, six lie outside the run and 392 lie in it. So if no two in-run
	 * fields share a number, they fill every value from 0x...694 to 0x...81b exactly once.
	 */
	public static final int poi_bus_sel=0x7f02081b;
}
