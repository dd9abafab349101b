/*
 * Maps drawable names to fixed int identifiers that Android resource calls such as
 * setBackgroundResource or getDrawable take. The class holds only public static final int fields
 * set from hex literals, so there is no state, no call order and no logic. Code elsewhere reads a
 * field by name, and the value goes to the platform, which looks up the matching drawable in the
 * app's resource table. The values follow Android's 0xPPTTEEEE resource ID layout: package byte,
 * type byte, 16-bit entry index.
 */
package com.selvono.android.social;

/**
 * Because every field is static final and set from a literal, each is a compile-time constant.
 * javac copies the value into each class that reads it. A changed value here reaches a caller only
 * after that caller is recompiled too. Otherwise it keeps passing the old number.
 */
public final class R$drawable {
    /**
     * Worked decode of 0x7f02019c under the resource ID layout: the high byte 0x7f is the
     * application package, the next byte 0x02 is the resource type shared by every field below,
     * and the low 16 bits 0x019c give entry index 412.
     */
    public static final int btn_share_close_sl=0x7f02019c;
    public static final int btn_share_copy=0x7f02019d;
    /**
     * The _pre and _sl variants are separate drawables with their own IDs, not states of
     * btn_share_copy. A caller that wants one of them must name that constant explicitly.
     */
    public static final int btn_share_copy_pre=0x7f02019e;
    public static final int btn_share_copy_sl=0x7f02019f;
    /**
     * Entry 0x01a0 is 416, four past btn_share_close_sl's 412. Neighbouring values here step by
     * one in the order the names sort.
     */
    public static final int btn_share_email=0x7f0201a0;
    public static final int btn_share_kongjian=0x7f0201a1;
    public static final int btn_share_mine_friends=0x7f0201a2;
    public static final int btn_share_msg=0x7f0201a3;
    public static final int btn_share_msg_pre=0x7f0201a4;
    public static final int btn_share_msg_sl=0x7f0201a5;
    public static final int btn_share_normal=0x7f0201a6;
    public static final int btn_share_pressed=0x7f0201a7;
    public static final int btn_share_qq=0x7f0201a8;
    public static final int btn_share_qq_pre=0x7f0201a9;
    public static final int btn_share_qq_sl=0x7f0201aa;
    public static final int btn_share_quan=0x7f0201ab;
    public static final int btn_share_quan_pre=0x7f0201ac;
    public static final int btn_share_renren=0x7f0201ad;
    public static final int btn_share_sina=0x7f0201ae;
    public static final int btn_share_sina_pre=0x7f0201af;
    public static final int btn_share_sina_sl=0x7f0201b0;
    public static final int btn_share_sms=0x7f0201b1;
    public static final int btn_share_tencent=0x7f0201b2;
    public static final int btn_share_weixin=0x7f0201b3;
    public static final int btn_share_weixin_pre=0x7f0201b4;
    /**
     * Use the name exactly as spelled. It is a different constant from the btn_share_weixin
     * entries above, with value 0x7f0201b5. It sorts after btn_share_weixin_pre (0x7f0201b4)
     * because 'e' comes before 'i' at the first differing character.
     */
    public static final int btn_share_winxin_quan_sl=0x7f0201b5;
    public static final int btn_share_winxin_sl=0x7f0201b6;
    public static final int btn_share_xiaoxi=0x7f0201b7;
    public static final int btn_sina=0x7f0201b8;
    /**
     * The black and blue variants that follow are distinct IDs, not one drawable tinted two ways.
     * Swapping one constant for its pair changes which image is drawn.
     */
    public static final int btn_style_alert_dialog_background=0x7f0201b9;
    public static final int btn_style_alert_dialog_button_black=0x7f0201ba;
    public static final int btn_style_alert_dialog_button_blue=0x7f0201bb;
    public static final int btn_style_alert_dialog_button_normal=0x7f0201bc;
    public static final int btn_style_alert_dialog_button_pressed_black=0x7f0201bd;
    public static final int btn_style_alert_dialog_button_pressed_blue=0x7f0201be;
    public static final int btn_style_alert_dialog_cancel_black=0x7f0201bf;
    public static final int btn_style_alert_dialog_cancel_blue=0x7f0201c0;
    public static final int btn_style_alert_dialog_cancel_normal=0x7f0201c1;
    public static final int btn_style_alert_dialog_special=0x7f0201c2;
    public static final int btn_style_alert_dialog_special_normal=0x7f0201c3;
    public static final int btn_style_alert_dialog_special_pressed=0x7f0201c4;
    public static final int btn_style_five=0x7f0201c5;
    public static final int btn_style_five_focused=0x7f0201c6;
    public static final int btn_style_five_normal=0x7f0201c7;
    public static final int btn_style_five_pressed=0x7f0201c8;
    public static final int btn_style_four_pressed=0x7f0201c9;
    public static final int btn_style_green=0x7f0201ca;
    public static final int btn_style_green_normal=0x7f0201cb;
    public static final int btn_style_grey=0x7f0201cc;
    public static final int btn_style_grey_normal=0x7f0201cd;
    public static final int btn_style_one_black=0x7f0201ce;
    /**
     * The name order black, black2, blue matches the rising values 0x7f0201ce, 0x7f0201cf,
     * 0x7f0201d0. black2 sorts after black because a shorter prefix comes first, and before blue
     * because 'a' precedes 'u'.
     */
    public static final int btn_style_one_black2=0x7f0201cf;
    public static final int btn_style_one_blue=0x7f0201d0;
    public static final int btn_style_one_disabled_2_black=0x7f0201d1;
    public static final int btn_style_one_disabled_2_blue=0x7f0201d2;
    public static final int btn_style_one_disabled_black=0x7f0201d3;
    public static final int btn_style_one_disabled_blue=0x7f0201d4;
    public static final int btn_style_one_focused_black=0x7f0201d5;
    public static final int btn_style_one_focused_blue=0x7f0201d6;
    public static final int btn_style_one_normal_black=0x7f0201d7;
    public static final int btn_style_one_normal_blue=0x7f0201d8;
    public static final int btn_style_one_pressed_black=0x7f0201d9;
    public static final int btn_style_one_pressed_blue=0x7f0201da;
    public static final int btn_style_sayhello=0x7f0201db;
    public static final int btn_style_two=0x7f0201dc;
    public static final int btn_style_two_focused=0x7f0201dd;
    public static final int btn_style_two_normal=0x7f0201de;
    public static final int btn_style_two_pressed=0x7f0201df;
    public static final int btn_textcolor=0x7f0201e0;
    public static final int btn_textview=0x7f0201e1;
    public static final int btn_title_add=0x7f0201e2;
    public static final int btn_title_add_normal=0x7f0201e3;
    public static final int btn_title_add_press=0x7f0201e4;
    public static final int btn_title_search_disable=0x7f0201e5;
    public static final int btn_title_search_normal=0x7f0201e6;
    public static final int btn_title_search_press=0x7f0201e7;
    public static final int btn_title_switch_cit_normal=0x7f0201e8;
    public static final int btn_title_switch_cit_press=0x7f0201e9;
    public static final int btn_tmp_back=0x7f0201ea;
    public static final int btn_top_pressed=0x7f0201eb;
    public static final int btn_txweibo=0x7f0201ec;
    public static final int btn_uncollect_icon=0x7f0201ed;
    public static final int btn_unpressed=0x7f0201ee;
    public static final int btn_voice_selector=0x7f0201ef;
    public static final int btn_white_bg=0x7f0201f0;
    public static final int btn_white_cancel_bg=0x7f0201f1;
    public static final int btn_white_cancel_normal=0x7f0201f2;
    public static final int btn_white_cancel_pressed=0x7f0201f3;
    public static final int btn_white_flat_bg=0x7f0201f4;
    public static final int btn_white_flat_normal=0x7f0201f5;
    public static final int btn_white_flat_pressed=0x7f0201f6;
    public static final int btn_white_normal=0x7f0201f7;
    public static final int btn_white_pressed=0x7f0201f8;
    public static final int btn_wxhaoyou=0x7f0201f9;
    public static final int btn_wxq=0x7f0201fa;
    /**
     * Every value in the class has 0x7f as its top byte, which is below 0x80. So each is a
     * positive int, and signed comparison or sorting keeps the hex order.
     */
    public static final int btn_yellow_bg=0x7f0201fb;
    public static final int btn_yellow_flat=0x7f0201fc;
    public static final int btn_yellow_flat_normal=0x7f0201fd;
    public static final int btn_yellow_flat_pressed=0x7f0201fe;
    public static final int btn_yellow_normal=0x7f0201ff;
    /**
     * Crossing from entry 0x01ff (511) to 0x0200 (512) is an ordinary increment. The type byte
     * stays 0x02, and only the entry bits carry.
     */
    public static final int btn_yellow_pressed=0x7f020200;
    public static final int btn_zfhouse=0x7f020201;
    /**
     * None of these values is 0, so none can be confused with the zero value Android uses to mean
     * no resource.
     */
    public static final int bulegold=0x7f020202;
    public static final int buleqizhi=0x7f020203;
    public static final int but_talk_n=0x7f020204;
    public static final int but_talk_s=0x7f020205;
    public static final int button_start_app=0x7f020206;
    public static final int call_jjrlist=0x7f020207;
    public static final int call_phone=0x7f020208;
    public static final int call_phone_normal=0x7f020209;
    public static final int call_phone_press=0x7f02020a;
    public static final int camera_filter_acceptbutton_normal=0x7f02020b;
    public static final int camera_filter_acceptbutton_pressed=0x7f02020c;
    public static final int camera_filter_backbutton_normal=0x7f02020d;
    public static final int camera_filter_backbutton_pressed=0x7f02020e;
    public static final int camera_filter_bg=0x7f02020f;
    public static final int camera_filter_review_bg=0x7f020210;
    public static final int camera_filter_reviewbutton_normal=0x7f020211;
    public static final int camera_filter_reviewbutton_pressed=0x7f020212;
    public static final int cameragrdd=0x7f020213;
    public static final int cameraroll_pic_disable=0x7f020214;
    public static final int cameraroll_pic_highlighted=0x7f020215;
    public static final int cameraroll_pic_nor=0x7f020216;
    public static final int cameraroll_tool_click=0x7f020217;
    public static final int cameraroll_tool_disable=0x7f020218;
    public static final int cameraroll_tool_down=0x7f020219;
    public static final int cameraroll_tool_nor=0x7f02021a;
    public static final int capture_flip=0x7f02021b;
    public static final int cellblueselected=0x7f02021c;
    public static final int cellnotselected=0x7f02021d;
    public static final int changjiantou=0x7f02021e;
    public static final int channel_new=0x7f02021f;
    public static final int channel_scroll_bar_selected=0x7f020220;
    public static final int chat_edit=0x7f020221;
    public static final int chat_edit_focused=0x7f020222;
    public static final int chat_edit_normal=0x7f020223;
    public static final int chat_inputmessage=0x7f020224;
    public static final int chat_list_telephone_bg_n=0x7f020225;
    public static final int chat_mute_notify_normal=0x7f020226;
    public static final int chatcommunication_icon_btn=0x7f020227;
    public static final int chatcommunication_send_btn=0x7f020228;
    public static final int chatfrom_bg_new_fmessage_normal=0x7f020229;
    public static final int chatfrom_bg_normal=0x7f02022a;
    public static final int chatfrom_bg_press=0x7f02022b;
    /**
     * chatfrom_bg_press and chatfrom_bg_pressed are two constants with different values,
     * 0x7f02022b and 0x7f02022c. Neither stands in for the other.
     */
    public static final int chatfrom_bg_pressed=0x7f02022c;
    public static final int chatfrom_chat_rightbgpress=0x7f02022d;
    public static final int chatfrom_group_voice_playing=0x7f02022e;
    /**
     * The _f1 to _f3 constants hold consecutive values only as separate literals. Nothing in this
     * class links them, so each is read by its own name.
     */
    public static final int chatfrom_group_voice_playing_f1=0x7f02022f;
    public static final int chatfrom_group_voice_playing_f2=0x7f020230;
    public static final int chatfrom_group_voice_playing_f3=0x7f020231;
    public static final int chatinfo_icon_bg=0x7f020232;
    public static final int chattime_round=0x7f020233;
    public static final int chatting_item_full_screen_fade_edge=0x7f020234;
    public static final int chatting_setmode_bar=0x7f020235;
    public static final int chatting_setmode_biaoqing_btn=0x7f020236;
    public static final int chatting_setmode_biaoqing_btn_focused=0x7f020237;
    public static final int chatting_setmode_biaoqing_btn_normal=0x7f020238;
    public static final int chatting_setmode_keyboard_btn=0x7f020239;
    public static final int chatting_setmode_keyboard_btn_focused=0x7f02023a;
    public static final int chatting_setmode_keyboard_btn_normal=0x7f02023b;
    public static final int chatting_setmode_keyboard_btn_pressed=0x7f02023c;
    public static final int chatting_setmode_voice_btn_focused=0x7f02023d;
    public static final int chatting_setmode_voice_btn_normal=0x7f02023e;
    public static final int chatto_bg_normal=0x7f02023f;
    public static final int chatto_bg_pressed=0x7f020240;
    public static final int chatto_bg_voice_playing=0x7f020241;
    public static final int chatto_bg_voiceforward_normal=0x7f020242;
    public static final int chatto_voice_playing=0x7f020243;
    public static final int chatto_voice_playing_f1=0x7f020244;
    public static final int chatto_voice_playing_f2=0x7f020245;
    public static final int chatto_voice_playing_f3=0x7f020246;
    public static final int check=0x7f020247;
    public static final int check_box_checked=0x7f020248;
    public static final int check_box_unchecked=0x7f020249;
    public static final int check_in=0x7f02024a;
    public static final int check_in_select=0x7f02024b;
    public static final int check_loupan=0x7f02024c;
    public static final int checkbox_checked=0x7f02024d;
    public static final int checkbox_normal=0x7f02024e;
    public static final int checkbox_press=0x7f02024f;
    /**
     * checkbox_selector is its own entry, 0x7f020250. Its value has no relation to the
     * checkbox_checked, checkbox_normal and checkbox_press IDs around it beyond where it falls in
     * the name order.
     */
    public static final int checkbox_selector=0x7f020250;
    public static final int checkbox_share=0x7f020251;
    public static final int checkbox_style=0x7f020252;
    public static final int checkbox_textcolor=0x7f020253;
    public static final int checkbox_unchecked=0x7f020254;
    public static final int checkbtn_guidance=0x7f020255;
    public static final int checked_icon=0x7f020256;
    public static final int circle_account_icon=0x7f020257;
    public static final int circle_add=0x7f020258;
    public static final int circle_arrow_right=0x7f020259;
    public static final int circle_attention_bg=0x7f02025a;
    public static final int circle_attentioned_icon=0x7f02025b;
    public static final int circle_bg_normal=0x7f02025c;
    public static final int circle_clear_search_border=0x7f02025d;
    public static final int circle_edit_bg=0x7f02025e;
    public static final int circle_fangdajing=0x7f02025f;
    public static final int circle_header_ripple=0x7f020260;
    public static final int circle_header_ripple_bg=0x7f020261;
    public static final int circle_house_detail_bg=0x7f020262;
    public static final int circle_icon_bg=0x7f020263;
    public static final int circle_location_icon=0x7f020264;
    /**
     * This constant and the next break the local sequence. Entry 0x0b56 is 2902, while its
     * neighbours circle_location_icon and circle_top_divide hold entries 0x0264 and 0x0265. IDs in
     * this class are therefore neither contiguous nor strictly in name order. A range or count
     * taken from the first and last values would be wrong.
     */
    public static final int circle_search_bg_normal=0x7f020b56;
    public static final int circle_search_bg_press=0x7f020b57;
    /**
     * Resumes at 0x7f020265, exactly one past circle_location_icon's 0x7f020264. The two
     * circle_search_bg entries between them have no effect on it.
     */
    public static final int circle_top_divide=0x7f020265;
    public static final int circle_unattention_icon=0x7f020266;
    public static final int circlehouse=0x7f020267;
    public static final int city_list_item_bg_black=0x7f020268;
    public static final int city_list_item_bg_blue=0x7f020269;
    public static final int close_03=0x7f02026a;
    /**
     * close_03 sorts before close_03_03 because it is a prefix of it, which gives 0x7f02026a then
     * 0x7f02026b.
     */
    public static final int close_03_03=0x7f02026b;
    public static final int code_tips_icon=0x7f02026c;
    public static final int collect_no=0x7f02026d;
    public static final int collect_noal=0x7f02026e;
    public static final int collect_normal=0x7f02026f;
    public static final int collect_pree=0x7f020270;
    public static final int collect_yes=0x7f020271;
    public static final int collection_check_box=0x7f020272;
    public static final int collection_checked=0x7f020273;
    public static final int collection_default=0x7f020274;
    public static final int collection_delete_normal_button=0x7f020275;
    public static final int collection_delete_press_button=0x7f020276;
    public static final int color_record_action_text=0x7f020277;
    public static final int comm_list_item_selector=0x7f020278;
    public static final int comment_bt=0x7f020279;
    public static final int comment_bt_press=0x7f02027a;
    public static final int comment_cancel_image=0x7f02027b;
    public static final int comment_cancel_image_normal=0x7f02027c;
    public static final int comment_cancel_image_press=0x7f02027d;
    public static final int comment_checkbox=0x7f02027e;
    public static final int comment_floor=0x7f02027f;
    public static final int comment_fork=0x7f020280;
    public static final int comment_header_bar=0x7f020281;
    public static final int comment_jrtt_cancel=0x7f020282;
    public static final int comment_jrtt_down=0x7f020283;
    public static final int comment_jrtt_down_mine=0x7f020284;
    public static final int comment_jrtt_report=0x7f020285;
    public static final int comment_jrtt_up=0x7f020286;
    public static final int comment_jrtt_up_mine=0x7f020287;
    public static final int comment_list_bg=0x7f020288;
    public static final int comment_more=0x7f020289;
    public static final int comment_new_label=0x7f02028a;
    public static final int comment_photo_camera=0x7f02028b;
    public static final int comment_photo_camera_normal=0x7f02028c;
    public static final int comment_photo_camera_press=0x7f02028d;
    public static final int comment_photo_library=0x7f02028e;
    public static final int comment_photo_library_normal=0x7f02028f;
    public static final int comment_photo_library_press=0x7f020290;
    public static final int comment_pop_jrtt_comment=0x7f020291;
    public static final int comment_pop_jrtt_up_normal=0x7f020292;
    public static final int comment_send_bt=0x7f020293;
    public static final int comment_send_bt_press=0x7f020294;
    public static final int comment_send_unenable=0x7f020295;
    /**
     * This constant and comment_seprate_line and comment_sperate_line are three different entries,
     * 0x7f020296, 0x7f020297 and 0x7f020299. Each names its own drawable. Because
     * comment_sofa_icon sorts between the last two, it takes 0x7f020298.
     */
    public static final int comment_seperate_line=0x7f020296;
    public static final int comment_seprate_line=0x7f020297;
    public static final int comment_sofa_icon=0x7f020298;
    public static final int comment_sperate_line=0x7f020299;
    public static final int comment_up=0x7f02029a;
    public static final int comment_up_and_trans_bg=0x7f02029b;
    public static final int comment_up_highnight=0x7f02029c;
    public static final int comment_up_or_down_btn=0x7f02029d;
    public static final int comment_up_or_down_btn_normal=0x7f02029e;
    public static final int comment_up_or_down_btn_select=0x7f02029f;
    public static final int comment_user_weibo_icon=0x7f0202a0;
    public static final int comment_weibo_icon=0x7f0202a1;
    public static final int comment_write_location_address_bg_selector=0x7f0202a2;
    public static final int commentnote_bg=0x7f0202a3;
    public static final int composer_minutiae_active=0x7f0202a4;
    public static final int composer_minutiae_normal=0x7f0202a5;
    public static final int composer_photo_active=0x7f0202a6;
    public static final int composer_photo_normal=0x7f0202a7;
    public static final int composer_place_active=0x7f0202a8;
    public static final int composer_place_normal=0x7f0202a9;
    public static final int confirm_dialog_bg2=0x7f0202aa;
    public static final int confirm_dialog_load=0x7f0202ab;
    public static final int confirm_filter_btn=0x7f0202ac;
    public static final int content_bg=0x7f0202ad;
    public static final int content_discard=0x7f0202ae;
    public static final int copy_pop=0x7f0202af;
    public static final int copy_pop2=0x7f0202b0;
    public static final int criteria_bar_bg=0x7f0202b1;
    public static final int criteria_bar_inside_bg=0x7f0202b2;
    public static final int custom_channel_btn_yaowen=0x7f0202b3;
    public static final int custom_channel_drag_btn=0x7f0202b4;
    public static final int cuzhu_mode=0x7f0202b5;
    /**
     * The order cz, cz_press, czf_i_pic follows character codes. '_' (0x5F) sorts before 'f'
     * (0x66), so both cz entries come ahead of the czf ones, with values 0x7f0202b6, 0x7f0202b7
     * and 0x7f0202b8.
     */
    public static final int cz=0x7f0202b6;
    public static final int cz_press=0x7f0202b7;
    public static final int czf_i_pic=0x7f0202b8;
    public static final int czf_zhekou=0x7f0202b9;
    public static final int czf_zhuangxiang=0x7f0202ba;
    public static final int dangmian_nol=0x7f0202bb;
    public static final int dangmian_pre=0x7f0202bc;
    public static final int daoxu_n=0x7f0202bd;
    public static final int daoxu_s=0x7f0202be;
    public static final int dark_dot=0x7f0202bf;
    public static final int dazhe=0x7f0202c0;
    public static final int default_avatar_shadow=0x7f0202c1;
    public static final int default_chatroom=0x7f0202c2;
    public static final int default_circle_dis=0x7f0202c3;
    public static final int default_dingyue=0x7f0202c4;
    public static final int default_fmessage=0x7f0202c5;
    public static final int default_house=0x7f0202c6;
    public static final int default_house_round=0x7f0202c7;
    public static final int default_mobile_avatar=0x7f0202c8;
    public static final int default_nearbypreson=0x7f0202c9;
    public static final int default_ptr_rotate=0x7f0202ca;
    public static final int default_talk=0x7f0202cb;
    public static final int del_btn_nor=0x7f0202cc;
    public static final int del_btn_nor2=0x7f0202cd;
    public static final int del_icon_normal=0x7f0202ce;
    public static final int detail_call=0x7f0202cf;
    public static final int detail_tab_nav_normal=0x7f0202d0;
    public static final int detail_tab_nav_press=0x7f0202d1;
    public static final int dialog_persontype_check=0x7f0202d2;
    public static final int dialog_view_separete_line=0x7f0202d3;
    public static final int dibian=0x7f0202d4;
    public static final int dot_avatar=0x7f0202d5;
    public static final int dot_focused=0x7f0202d6;
    public static final int dot_normal=0x7f0202d7;
    public static final int dot_pressed=0x7f0202d8;
    public static final int douban_icon_normal=0x7f0202d9;
    public static final int douban_icon_press=0x7f0202da;
    public static final int download_downprgback_icon=0x7f0202db;
    public static final int download_downprgfront_icon=0x7f0202dc;
    public static final int driver_line=0x7f0202dd;
    public static final int duanxi_nol=0x7f0202de;
    public static final int duanxin_pre=0x7f0202df;
    public static final int dynamic_newest_comment=0x7f0202e0;
    public static final int dynamic_newest_comment_normal=0x7f0202e1;
    public static final int dynamic_newest_comment_press=0x7f0202e2;
    public static final int dynamic_newest_line=0x7f0202e3;
    public static final int dynamic_newest_relay=0x7f0202e4;
    public static final int dynamic_newest_relay_normal=0x7f0202e5;
    public static final int dynamic_newest_relay_press=0x7f0202e6;
    public static final int dynamic_newest_support=0x7f0202e7;
    public static final int dynamic_newest_support_normal=0x7f0202e8;
    public static final int dynamic_newest_support_press=0x7f0202e9;
    public static final int dynamic_review_press=0x7f0202ea;
    public static final int dynamic_review_press_night=0x7f0202eb;
    /**
     * Each dynamic_spinner_menu_*_selector is its own entry, 0x7f0202ec to 0x7f0202f1. The menu
     * item that uses each one is picked by its constant, not by any offset from another.
     */
    public static final int dynamic_spinner_menu_daoxu_selector=0x7f0202ec;
    public static final int dynamic_spinner_menu_fenxian_selector=0x7f0202ed;
    public static final int dynamic_spinner_menu_jubao_selector=0x7f0202ee;
    public static final int dynamic_spinner_menu_soucan_selector=0x7f0202ef;
    public static final int dynamic_spinner_menu_tiaoye_selector=0x7f0202f0;
    public static final int dynamic_spinner_menu_top_selector=0x7f0202f1;
    public static final int earth=0x7f0202f2;
    public static final int edit_post_baisekuang=0x7f0202f3;
    public static final int edittext_bg=0x7f0202f4;
    public static final int edittext_bg_selector=0x7f0202f5;
    public static final int edittext_bg_white=0x7f0202f6;
    public static final int edittext_bg_white_focus=0x7f0202f7;
    public static final int edittext_bg_white_normal=0x7f0202f8;
    public static final int edittext_search=0x7f0202f9;
    public static final int edittext_search_cancel=0x7f0202fa;
    /**
     * The digits in these names are plain text, and the order is by string, not by number.
     * emoji_32 gets 0x7f0202fe, after emoji_308 at 0x7f0202fd, because its third character after
     * the underscore, '2', is greater than '0'. Numeric order of the suffixes says nothing about
     * which value is larger.
     */
    public static final int emoji_274=0x7f0202fb;
    public static final int emoji_280=0x7f0202fc;
    public static final int emoji_308=0x7f0202fd;
    public static final int emoji_32=0x7f0202fe;
    public static final int emoji_363=0x7f0202ff;
    public static final int emotionstore_little_greenbtn_normal=0x7f020300;
    public static final int emotionstore_little_greybtn_normal=0x7f020301;
    public static final int emotionstore_little_greybtn_pressed=0x7f020302;
    public static final int ershou=0x7f020303;
    public static final int esf=0x7f020304;
    public static final int esf_all_list_sel=0x7f020305;
    public static final int esf_arrow=0x7f020306;
    public static final int esf_arrow_up=0x7f020307;
    public static final int esf_cnxh=0x7f020308;
    public static final int esf_detail_chat_background=0x7f020309;
    public static final int esf_detail_chatting=0x7f02030a;
    public static final int esf_detail_telephone=0x7f02030b;
    public static final int esf_divider_detail_color_ligth_gray=0x7f02030c;
    /**
     * Note the name's spelling when referencing it: it is esf_divider_listview_color_light_gray,
     * while the line above is spelled ligth. Each maps to its own value.
     */
    public static final int esf_divider_listview_color_light_gray=0x7f02030d;
    public static final int esf_gqfy_background=0x7f02030e;
    public static final int esf_gqfy_normal=0x7f02030f;
    public static final int esf_guanzhu=0x7f020310;
    public static final int esf_i_pic=0x7f020311;
    public static final int esf_jjr_background=0x7f020312;
    public static final int esf_jjr_chengxin4=0x7f020313;
    public static final int esf_jjr_chengxin5=0x7f020314;
    public static final int esf_jjr_click=0x7f020315;
    public static final int esf_jjr_list_call=0x7f020316;
    public static final int esf_jjr_list_heng=0x7f020317;
    public static final int esf_jjr_list_message=0x7f020318;
    public static final int esf_jjr_list_shu=0x7f020319;
    public static final int esf_jjr_list_weiliao=0x7f02031a;
    public static final int esf_jjr_normal=0x7f02031b;
    public static final int esf_jjr_tratype_click=0x7f02031c;
    public static final int esf_jjr_tratype_selected=0x7f02031d;
    public static final int esf_list_tuijian=0x7f02031e;
    public static final int esf_list_weiliao=0x7f02031f;
    public static final int esf_manager_background=0x7f020320;
    public static final int esf_manager_click=0x7f020321;
    public static final int esf_manager_normal=0x7f020322;
    public static final int esf_mine_liulang=0x7f020323;
    public static final int esf_mine_publish=0x7f020324;
    public static final int esf_mine_shoucang=0x7f020325;
    public static final int esf_near_list_sel=0x7f020326;
    public static final int esf_publish_background=0x7f020327;
    public static final int esf_publish_click=0x7f020328;
    public static final int esf_publish_house=0x7f020329;
    public static final int esf_publish_manager_background=0x7f02032a;
    /**
     * This is the last field listed, with entry 0x032b (811), but it is not the largest value in
     * the class. The circle_search_bg pair at entries 2902 and 2903 is higher. Code that needs the
     * maximum ID has to scan every field rather than trust the final one.
     */
    public static final int esf_publish_normal=0x7f02032b;
}
