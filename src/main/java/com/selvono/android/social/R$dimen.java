/*
 * Holds int identifiers for dimension resources, one public static final field per dimension name.
 * Code passes a field to a resource lookup such as Resources.getDimension or
 * getDimensionPixelSize, which returns the size for the current device configuration. No field
 * holds a size itself; it holds only the key that selects one. Nothing here runs: the class has no
 * methods, and other classes read its constants directly.
 */
package com.selvono.android.social;

/**
 * Declared final with no explicit constructor, so Java gives it a default public constructor; it
 * serves only as a namespace, and an instance offers nothing beyond these constants. Every field
 * is a constant variable with a literal initializer, so a reading class copies the value into
 * itself when that class is compiled. Changing a number here does not reach readers that were
 * already built until they are rebuilt, and a reader holding an old value would look up a
 * different resource.
 */
public final class R$dimen {
    /**
     * Declaration order does not follow the numeric values. BasicFTextSize is 2131361812,
     * BigTextSize two fields below is 2131361973, and BigerTextSize right after it drops back to
     * 2131361822. Find a field by its name, never by its position in this list.
     */
    public static final int BasicFTextSize = 2131361812;
    public static final int BasicTextSize = 2131361813;
    public static final int BigTextSize = 2131361973;
    public static final int BigerTextSize = 2131361822;
    public static final int ButtonHeight = 2131362114;
    public static final int EditTextMarginTop = 2131361806;
    public static final int FooterBarHeight = 2131361807;
    public static final int HintTextSize = 2131361969;
    public static final int ImageHight = 2131361804;
    public static final int ItemHight = 2131361805;
    public static final int LargePadding = 2131361963;
    public static final int LargeTextSize = 2131361811;
    public static final int LargerPadding = 2131361970;
    public static final int LargerTextSize = 2131361810;
    public static final int LargestPadding = 2131361964;
    public static final int LargestTextSize = 2131361823;
    public static final int LayoutHight = 2131362115;
    public static final int NormalButtonHeight = 2131361962;
    public static final int NormalButtonWidth = 2131361966;
    public static final int NormalListHeight = 2131361972;
    public static final int NormalPadding = 2131361971;
    public static final int SmallButtonHeight = 2131361967;
    public static final int SmallButtonWidth = 2131361968;
    public static final int SmallFTextSize = 2131361816;
    public static final int SmallPadding = 2131361965;
    public static final int SmallTextSize = 2131361817;
    public static final int SmallerFTextSize = 2131361818;
    public static final int SmallerTextSize = 2131361819;
    public static final int SmallestFTextSize = 2131361821;
    public static final int SmallestTextSize = 2131361820;
    public static final int TitleBarHeight = 2131361803;
    public static final int TitleTextSize = 2131361815;
    /**
     * XLargeTextSize holds 2131361809 and XLargerTextSize holds 2131361808, one lower. Comparing
     * key values therefore says nothing about which text is bigger; compare the looked-up sizes
     * instead.
     */
    public static final int XLargeTextSize = 2131361809;
    public static final int XLargerTextSize = 2131361808;
    public static final int XTitleTextSize = 2131361814;
    /**
     * action_bar_height (2131362088), global_actionbar_height (2131362065) and main_navbar_height
     * (2131362062) are three separate keys. Reading one never yields another's size, so a change
     * meant for all of them has to be made in each key's own resource.
     */
    public static final int action_bar_height = 2131362088;
    public static final int activiy_messageList_iconFrame = 2131362011;
    public static final int activity_chatCommunication_editTextHeight = 2131362010;
    public static final int activity_chatCommunication_framelayoutSize = 2131362008;
    public static final int activity_chatCommunication_menuHeight = 2131362009;
    public static final int activity_communication_sendIconHeight = 2131362007;
    public static final int activity_communication_sendIconSize = 2131362005;
    public static final int activity_communication_sendIconWidth = 2131362006;
    /**
     * The activity_font_* keys span 2131361985 to 2131361992, but not in the order listed.
     * activity_font_height is the lowest at 2131361985, activity_font_small the highest at
     * 2131361992, and activity_view_marginTop sits between them at 2131361986.
     */
    public static final int activity_font_chatTime_size = 2131361990;
    public static final int activity_font_height = 2131361985;
    public static final int activity_font_middle = 2131361989;
    public static final int activity_font_prompt_size = 2131361988;
    public static final int activity_font_small = 2131361992;
    public static final int activity_font_timeabout = 2131361991;
    public static final int activity_font_title_size = 2131361987;
    public static final int activity_horizontal_margin = 2131361982;
    public static final int activity_matchingcaptcha_edittext = 2131362001;
    public static final int activity_money_get_MarginTop = 2131362116;
    public static final int activity_money_get_RelativeHight = 2131362117;
    public static final int activity_money_get_marginright = 2131362118;
    public static final int activity_money_get_textsize = 2131362120;
    public static final int activity_title_height = 2131361984;
    public static final int activity_userinfo_iconframe = 2131362003;
    public static final int activity_userinfo_iconsize = 2131362002;
    public static final int activity_userinfo_textWidth = 2131362004;
    public static final int activity_vertical_margin = 2131361983;
    /**
     * activity_view_distance through activity_view_distance8 happen to be consecutive, 2131361993
     * through 2131362000, so distance3 equals distance + 2 = 2131361995. Code should still name
     * each key rather than add an offset, because nothing in this class keeps the run together.
     */
    public static final int activity_view_distance = 2131361993;
    public static final int activity_view_distance2 = 2131361994;
    public static final int activity_view_distance3 = 2131361995;
    public static final int activity_view_distance4 = 2131361996;
    public static final int activity_view_distance5 = 2131361997;
    public static final int activity_view_distance6 = 2131361998;
    public static final int activity_view_distance7 = 2131361999;
    public static final int activity_view_distance8 = 2131362000;
    public static final int activity_view_error = 2131362012;
    public static final int activity_view_iconHeight = 2131362014;
    public static final int activity_view_marginTop = 2131361986;
    public static final int activity_view_pictureSize = 2131362015;
    public static final int activity_view_top = 2131362013;
    public static final int album_layout_height = 2131362113;
    public static final int albums_trends_scan_text_padding_bottom = 2131361929;
    public static final int albums_trends_scan_text_padding_left = 2131361930;
    public static final int albums_trends_scan_text_padding_right = 2131361931;
    public static final int albums_trends_scan_text_padding_top = 2131361928;
    public static final int alphabet_size = 2131362173;
    public static final int attention_house_list_empty_padding_top = 2131361952;
    public static final int avatar_corner = 2131361886;
    public static final int back_marginleft = 2131362127;
    /**
     * The bottom_height_*_line keys do not count up with the line number: two_line is 2131362049,
     * one_line 2131362050, three_line 2131362051, four_line 2131362052. Choosing one by line count
     * needs an explicit mapping, such as a switch from 1 to bottom_height_one_line. Arithmetic
     * like bottom_height_one_line + (n - 1) would, for n = 2, give 2131362051, the three_line key.
     */
    public static final int bottom_height_four_line = 2131362052;
    public static final int bottom_height_one_line = 2131362050;
    public static final int bottom_height_three_line = 2131362051;
    public static final int bottom_height_two_line = 2131362049;
    public static final int bq_size = 2131362170;
    public static final int button_select_criteria_padding = 2131361825;
    public static final int channel_2_leftmargin = 2131362080;
    public static final int channel_2_rightmargin = 2131362081;
    public static final int channel_bottommargin = 2131362077;
    public static final int channel_brocom_frame_height = 2131362068;
    public static final int channel_brocom_height = 2131362069;
    public static final int channel_brocom_item_bottommargin = 2131362073;
    public static final int channel_brocom_item_margin = 2131362071;
    public static final int channel_brocom_item_op_height = 2131362074;
    public static final int channel_brocom_item_topmargin = 2131362072;
    public static final int channel_brocom_margin = 2131362070;
    public static final int channel_horizontalSpacing = 2131362082;
    /**
     * The _max and _min pair are plain keys with unrelated values, 2131362045 and 2131362079. This
     * class keeps no order between the sizes they select, so any check that min is not above max
     * has to compare the looked-up sizes.
     */
    public static final int channel_item_account_height_max = 2131362045;
    public static final int channel_item_account_height_min = 2131362079;
    public static final int channel_item_bottommargin = 2131362078;
    public static final int channel_item_front_cover_height_max = 2131362040;
    public static final int channel_item_leftmargin = 2131362038;
    public static final int channel_item_rightmargin = 2131362039;
    public static final int channel_leftmargin = 2131361980;
    public static final int channel_rightmargin = 2131361981;
    public static final int channel_topmargin = 2131362075;
    /**
     * Its value, 2131362076, is positive like every key in this class. Whatever sign the word
     * negative refers to belongs to the looked-up dimension, not to this int, so the sign must
     * never be applied to the key itself.
     */
    public static final int channel_topmargin_negative = 2131362076;
    public static final int chatting_smiley_btn_padding_bottom = 2131361954;
    public static final int chatting_smiley_btn_padding_top = 2131361953;
    public static final int common_margin = 2131362036;
    public static final int common_module_margin_left = 2131361834;
    public static final int common_module_margin_right = 2131361833;
    public static final int common_module_margin_top = 2131361832;
    public static final int common_padding = 2131362037;
    public static final int corner = 2131361885;
    public static final int cover_item_top_margin = 2131362097;
    public static final int cover_log_height = 2131362098;
    public static final int crteria_button_padding_left = 2131361863;
    public static final int crteria_button_padding_right = 2131361862;
    public static final int custom_listitem_height = 2131362086;
    public static final int custom_listitem_text_size = 2131362085;
    /**
     * The default_*_indicator_* keys form one unbroken run, 2131362176 to 2131362189. Related
     * default_ entries for orientation, style, line position and fade timing are in R$integer
     * instead, where they are read with getInteger rather than a dimension lookup.
     */
    public static final int default_circle_indicator_radius = 2131362176;
    public static final int default_circle_indicator_stroke_width = 2131362177;
    public static final int default_line_indicator_gap_width = 2131362179;
    public static final int default_line_indicator_line_width = 2131362178;
    public static final int default_line_indicator_stroke_width = 2131362180;
    public static final int default_title_indicator_clip_padding = 2131362181;
    public static final int default_title_indicator_footer_indicator_height = 2131362183;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131362184;
    public static final int default_title_indicator_footer_line_height = 2131362182;
    public static final int default_title_indicator_footer_padding = 2131362185;
    public static final int default_title_indicator_icon_padding = 2131362189;
    public static final int default_title_indicator_text_size = 2131362186;
    public static final int default_title_indicator_title_padding = 2131362187;
    public static final int default_title_indicator_top_padding = 2131362188;
    public static final int dialog_button_bottom_margin = 2131361829;
    public static final int dialog_button_left_margin = 2131361828;
    public static final int dialog_button_right_margin = 2131361827;
    public static final int dialog_button_top_margin = 2131361826;
    public static final int dialog_cancel_button_bottom_margin = 2131361831;
    public static final int dialog_cancel_button_top_margin = 2131361830;
    public static final int dynamic_comment_avatar_middle_width = 2131362138;
    public static final int dynamic_comment_padding_h = 2131362137;
    public static final int dynamic_comment_padding_v = 2131362136;
    public static final int dynamic_padding_h = 2131362134;
    public static final int dynamic_padding_v = 2131362133;
    public static final int edit_widh = 2131362119;
    public static final int edittext_clearable_padding_bottom = 2131361851;
    /**
     * edittext_padding_* and edittext_clearable_padding_* are separate sets with different keys,
     * for example edittext_padding_left 2131361853 and edittext_clearable_padding_left 2131361848.
     * Changing one set's resources leaves the other set's sizes unchanged.
     */
    public static final int edittext_clearable_padding_left = 2131361848;
    public static final int edittext_clearable_padding_right = 2131361849;
    public static final int edittext_clearable_padding_top = 2131361850;
    public static final int edittext_drawable_padding = 2131361847;
    public static final int edittext_margin_top = 2131361861;
    public static final int edittext_minheight = 2131361852;
    public static final int edittext_padding_bottom = 2131361856;
    public static final int edittext_padding_left = 2131361853;
    public static final int edittext_padding_right = 2131361854;
    public static final int edittext_padding_top = 2131361855;
    public static final int edittext_search_icon_padding_bottom = 2131361858;
    public static final int edittext_search_icon_padding_left = 2131361860;
    public static final int edittext_search_icon_padding_right = 2131361859;
    public static final int edittext_search_icon_padding_top = 2131361857;
    public static final int esf_list_text_lablesize = 2131362101;
    public static final int esf_list_text_linespace = 2131362100;
    public static final int esf_pinggu_height = 2131362128;
    public static final int esf_pinggu_small_marginleft = 2131362129;
    public static final int esf_pinggu_small_margintop = 2131362131;
    public static final int esf_pinggu_small_middleleft = 2131362130;
    public static final int esf_pinggu_small_textsize = 2131362132;
    public static final int face_gridview_column_width = 2131361917;
    public static final int face_gridview_padding = 2131361915;
    public static final int face_gridview_vertical_spacing = 2131361916;
    public static final int face_squares = 2131361895;
    public static final int fav_list_item_avatar_height = 2131361957;
    public static final int fav_list_item_avatar_margin_left = 2131361960;
    public static final int fav_list_item_avatar_margin_right = 2131361961;
    public static final int fav_list_item_avatar_margin_top = 2131361959;
    public static final int fav_list_item_avatar_width = 2131361958;
    /**
     * The number in each font_size_*px name is part of the name, not the value. font_size_16px
     * holds 2131362094 while font_size_19px holds 2131362093, so the smaller size name has the
     * larger key. The text size to use comes only from the lookup.
     */
    public static final int font_size_16px = 2131362094;
    public static final int font_size_19px = 2131362093;
    public static final int font_size_20px = 2131362059;
    public static final int font_size_24px = 2131361975;
    public static final int font_size_26px = 2131361977;
    public static final int font_size_28px = 2131361978;
    public static final int font_size_30px = 2131362058;
    public static final int font_size_32px = 2131362057;
    public static final int font_size_34px = 2131361979;
    public static final int font_size_36px = 2131361976;
    public static final int font_size_38px = 2131362056;
    public static final int font_size_40px = 2131362055;
    public static final int font_size_42px = 2131362054;
    public static final int font_size_44px = 2131362053;
    public static final int footer_pic_height = 2131362139;
    public static final int footer_pic_layout_height = 2131362141;
    public static final int footer_pic_layout_width = 2131362140;
    public static final int friend_apply_padding_h = 2131362142;
    /**
     * front_cover_usericon_half_height is its own key (2131362044), not computed from
     * front_cover_usericon_width_height (2131362043). If the icon size changes, the half value
     * must also be changed in its own resource, because nothing here ties the two together.
     */
    public static final int front_cover_usericon_half_height = 2131362044;
    public static final int front_cover_usericon_width_height = 2131362043;
    public static final int front_cover_username_bottom = 2131362042;
    public static final int front_cover_username_left = 2131362041;
    public static final int global_actionbar_height = 2131362065;
    public static final int global_actionbar_top_height = 2131362067;
    public static final int global_trans_height = 2131362066;
    public static final int gridview_add_photo_column_width = 2131361881;
    public static final int gridview_addphoto_horizontal_spacing = 2131361893;
    public static final int gridview_addphoto_vertical_spacing = 2131361894;
    public static final int gridview_column_width = 2131361882;
    public static final int gridview_default_width = 2131361883;
    public static final int gridview_fav_column_width = 2131361884;
    public static final int gridview_horizontal_spacing = 2131361891;
    public static final int gridview_vertical_spacing = 2131361892;
    public static final int header_footer_left_right_padding = 2131361801;
    public static final int header_footer_top_bottom_padding = 2131361802;
    public static final int home_topic_font_margintop = 2131362017;
    public static final int home_topic_margin_buttom = 2131362016;
    public static final int house_bottom_margin = 2131362146;
    public static final int house_consultant_avatar_margin_bottom = 2131361921;
    public static final int house_consultant_avatar_margin_left = 2131361922;
    public static final int house_consultant_avatar_margin_right = 2131361923;
    public static final int house_consultant_avatar_margin_top = 2131361920;
    public static final int house_consultant_nickname_margin_bottom = 2131361925;
    public static final int house_consultant_nickname_margin_top = 2131361924;
    public static final int house_detail_block_padding_bottom = 2131361875;
    public static final int house_detail_block_padding_left = 2131361876;
    public static final int house_detail_block_padding_right = 2131361877;
    public static final int house_detail_block_padding_top = 2131361874;
    public static final int house_detail_housetype_image_height = 2131361879;
    public static final int house_detail_housetype_image_width = 2131361878;
    public static final int house_detail_nav_bar_height = 2131361873;
    public static final int house_item_margin_top = 2131361872;
    public static final int house_item_name_padding = 2131361870;
    public static final int house_item_padding_bottom = 2131361869;
    public static final int house_item_padding_left = 2131361866;
    public static final int house_item_padding_right = 2131361867;
    public static final int house_item_padding_top = 2131361868;
    public static final int house_min_imageview_height = 2131361864;
    public static final int house_min_imageview_width = 2131361865;
    public static final int house_search_item_imageview_height = 2131362018;
    public static final int house_search_item_imageview_width = 2131362019;
    public static final int house_trends_comment_item_margin = 2131361908;
    public static final int house_trends_comment_sharp_height = 2131361896;
    public static final int house_trends_interactive_block_padding_bottom = 2131361900;
    public static final int house_trends_interactive_block_padding_left = 2131361897;
    public static final int house_trends_interactive_block_padding_right = 2131361898;
    public static final int house_trends_interactive_block_padding_top = 2131361899;
    public static final int house_trends_interactive_comment_block_padding_bottom = 2131361903;
    public static final int house_trends_interactive_comment_block_padding_top = 2131361902;
    public static final int house_trends_left_side_width = 2131361887;
    public static final int house_trends_one_image_maxheight = 2131361927;
    public static final int house_trends_one_image_maxwidth = 2131361926;
    public static final int house_trends_right_block_margin_bottom = 2131361905;
    public static final int house_trends_right_block_margin_left = 2131361907;
    public static final int house_trends_right_block_margin_right = 2131361906;
    public static final int house_trends_right_block_margin_top = 2131361904;
    public static final int house_trends_spacing = 2131361901;
    public static final int image_round_degree = 2131361835;
    public static final int imageview_avatar_small_height = 2131361889;
    public static final int imageview_avatar_small_width = 2131361888;
    public static final int imageview_cover_height = 2131361890;
    public static final int imageview_preview_height = 2131361871;
    public static final int indicator_corner_radius = 2131361799;
    public static final int indicator_internal_padding = 2131361800;
    public static final int indicator_right_padding = 2131361798;
    public static final int input_footer_circle_indicator_padding_bottom = 2131361912;
    public static final int input_footer_circle_indicator_padding_left = 2131361913;
    public static final int input_footer_circle_indicator_padding_right = 2131361914;
    public static final int input_footer_circle_indicator_padding_top = 2131361911;
    public static final int input_footer_viewpager_height = 2131361909;
    public static final int input_footer_viewpager_margin_bottom = 2131361910;
    public static final int invite_et_hight = 2131361797;
    public static final int invite_ll_margin_top = 2131361794;
    public static final int invite_re_tv_margin_top = 2131361796;
    public static final int invite_tv_margin_top = 2131361795;
    public static final int item_margin = 2131361792;
    public static final int item_marginLeft = 2131361793;
    public static final int lin_support_user_height = 2131362135;
    public static final int list_item_middle = 2131362035;
    public static final int list_item_middle_textsize = 2131362034;
    /**
     * The login_close, login_other, login_LinearLayout and login_problem keys all fall between
     * 2131362149 and 2131362168, while login_bottom_margin is far away at 2131361844. A shared
     * name prefix does not mean nearby values.
     */
    public static final int login_LinearLayout_btn2_margin_left = 2131362166;
    public static final int login_LinearLayout_btn_hight = 2131362163;
    public static final int login_LinearLayout_btn_margin_left = 2131362164;
    public static final int login_LinearLayout_btn_margin_right = 2131362165;
    public static final int login_LinearLayout_btn_margin_top = 2131362161;
    public static final int login_LinearLayout_btn_width = 2131362162;
    public static final int login_LinearLayout_hight = 2131362156;
    public static final int login_LinearLayout_im_margin_left = 2131362159;
    public static final int login_LinearLayout_im_margin_right = 2131362160;
    public static final int login_LinearLayout_margin_left = 2131362157;
    public static final int login_LinearLayout_margin_top = 2131362158;
    public static final int login_LinearLayout_width = 2131362155;
    public static final int login_bottom_margin = 2131361844;
    public static final int login_close_margin_left = 2131362149;
    public static final int login_close_margin_top = 2131362150;
    public static final int login_other_LinearLayout_2_margin_left = 2131362152;
    public static final int login_other_LinearLayout_2_margin_right = 2131362153;
    public static final int login_other_LinearLayout_margin_top = 2131362151;
    public static final int login_other_text_margin_top = 2131362154;
    public static final int login_problem_tv_margin_left = 2131362167;
    public static final int login_problem_tv_margin_top = 2131362168;
    public static final int main_navbar_bottom_margin = 2131362064;
    public static final int main_navbar_font_size = 2131362063;
    public static final int main_navbar_height = 2131362062;
    public static final int margin_small_right = 2131362122;
    public static final int margin_small_top = 2131362121;
    public static final int margin_top_max = 2131362123;
    public static final int marginleftsmall = 2131362125;
    public static final int margintopsmall = 2131362126;
    public static final int menu_list_button_padding_bottom = 2131361940;
    public static final int menu_list_button_padding_left = 2131361941;
    public static final int menu_list_button_padding_left2 = 2131361942;
    public static final int menu_list_button_padding_right = 2131361943;
    public static final int menu_list_button_padding_top = 2131361939;
    public static final int menu_list_text_button_padding_bottom = 2131361945;
    public static final int menu_list_text_button_padding_left = 2131361947;
    public static final int menu_list_text_button_padding_right = 2131361946;
    public static final int menu_list_text_button_padding_top = 2131361944;
    public static final int menu_selector_item_padding_bottom = 2131361949;
    public static final int menu_selector_item_padding_left = 2131361950;
    public static final int menu_selector_item_padding_right = 2131361951;
    public static final int menu_selector_item_padding_top = 2131361948;
    public static final int mm_button_min_height = 2131361956;
    public static final int mm_button_min_width = 2131361955;
    public static final int nearBuyHousePersonActivity_contentMarginRight = 2131362032;
    public static final int nearBuyHousePersonActivity_imageMarginRight = 2131362030;
    public static final int nearBuyHousePersonActivity_imageMarginTop = 2131362029;
    public static final int nearBuyHousePersonActivity_imageSize = 2131362028;
    public static final int nearBuyHousePersonActivity_itemNextIconMarginRight = 2131362031;
    public static final int nearBuyHouserPersonActivity_hasPicture = 2131362033;
    public static final int nearBuyPersonInfoActivity_blackListAndReportMarginTop = 2131362024;
    public static final int nearBuyPersonInfoActivity_greetButtonMarginLeftAndRight = 2131362023;
    public static final int nearBuyPersonInfoActivity_greetButtonMarginTop = 2131362022;
    public static final int nearBuyPersonInfoActivity_imageMarginBottom = 2131362027;
    public static final int nearBuyPersonInfoActivity_imageMarginRight = 2131362021;
    public static final int nearBuyPersonInfoActivity_imageMarginTop = 2131362020;
    public static final int nearBuyPersonInfoActivity_infoLabelMarginLeft = 2131362025;
    public static final int nearBuyPersonInfoActivity_infoLabelMarginTop = 2131362026;
    public static final int new_margin_left = 2131362172;
    public static final int new_margin_top = 2131362171;
    public static final int newhouse_trends_interactive_comment_block_padding_bottom = 2131362148;
    public static final int newhouse_trends_interactive_comment_block_padding_top = 2131362147;
    public static final int offset_width = 2131361974;
    /**
     * one_dp is a key like any other (2131361919), not the number one. To get the size it names,
     * code has to look it up.
     */
    public static final int one_dp = 2131361919;
    public static final int org_image_width_height = 2131362061;
    public static final int personal_user_avatar_height = 2131361932;
    public static final int personal_user_avatar_largeheight = 2131361937;
    public static final int personal_user_avatar_largewidth = 2131361936;
    public static final int personal_user_avatar_margintop = 2131361938;
    public static final int personal_user_avatar_middle_height = 2131361934;
    public static final int personal_user_avatar_middle_width = 2131361933;
    public static final int personal_user_avatar_width = 2131361935;
    public static final int pinyin_index_size = 2131362169;
    public static final int pop_more_height = 2131362089;
    public static final int pop_more_width = 2131362090;
    public static final int popup_height = 2131362084;
    public static final int popup_operate_padding = 2131361918;
    public static final int popup_width = 2131362083;
    public static final int popup_window_corner = 2131362144;
    public static final int pull_up_list_height = 2131362087;
    public static final int qrcode_edge = 2131362099;
    public static final int side_bar_item_height = 2131361845;
    public static final int side_bar_item_textSize = 2131361846;
    public static final int tabs_height = 2131362145;
    public static final int tel_register_nation_code_width = 2131361880;
    /**
     * timeline_item_head_height, timeline_item_bottom_padding and timeline_item_bottom_height run
     * from 2131362046 to 2131362048, just before the bottom_height_*_line keys that start at
     * 2131362049. Despite the similar names, the timeline bottom height and the per-line bottom
     * heights are separate keys.
     */
    public static final int timeline_item_bottom_height = 2131362048;
    public static final int timeline_item_bottom_padding = 2131362047;
    public static final int timeline_item_head_height = 2131362046;
    public static final int timeline_usericon_height = 2131362096;
    public static final int timeline_usericon_width = 2131362095;
    public static final int title_button_margin = 2131361824;
    public static final int titlemargin = 2131362124;
    public static final int topbar_button_minwidth = 2131362091;
    public static final int topbar_button_tl_minwidth = 2131362092;
    public static final int umeng_socialize_pad_window_height = 2131362174;
    public static final int umeng_socialize_pad_window_width = 2131362175;
    public static final int user_detail_iconimage_height = 2131362106;
    public static final int user_detail_iconimage_margin_left = 2131362103;
    public static final int user_detail_iconimage_margin_right = 2131362104;
    public static final int user_detail_iconimage_margin_top = 2131362102;
    public static final int user_detail_iconimage_width = 2131362105;
    public static final int user_detail_line_width = 2131362112;
    public static final int user_detail_text_layout_height = 2131362107;
    public static final int user_detail_text_margin_left = 2131362108;
    public static final int user_detail_text_margin_right = 2131362111;
    public static final int user_detail_text_weiliao_height = 2131362110;
    public static final int user_detail_text_weiliao_width = 2131362109;
    public static final int user_header_width = 2131362143;
    /**
     * One key stands for both width and height here, so a view that uses it for both sides gets
     * the same figure for each. Making the view non-square would need a second key.
     */
    public static final int user_image_width_height = 2131362060;
    public static final int user_trends_date_margin_bottom = 2131361840;
    public static final int user_trends_date_margin_top = 2131361839;
    public static final int user_trends_date_padding_left = 2131361837;
    public static final int user_trends_date_padding_right = 2131361838;
    /**
     * The user_trends_* keys, among the last declared, have some of the lowest values here,
     * 2131361836 to 2131361843. This shows again that a field's place in the list says nothing
     * about its value.
     */
    public static final int user_trends_date_width = 2131361836;
    public static final int user_trends_divide_height = 2131361843;
    /**
     * The image block width and height are adjacent keys, 2131361841 and 2131361842, but each
     * selects its own size. Reading only one and reusing it for the other side ignores whatever
     * the second resource holds.
     */
    public static final int user_trends_image_block_height = 2131361842;
    public static final int user_trends_image_block_width = 2131361841;
}
