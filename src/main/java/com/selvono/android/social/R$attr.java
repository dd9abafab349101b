/*
 * Lists the integer IDs of the program's custom attributes, the keys by which Android resolves
 * values set in layouts, styles and themes; the class has only static constants and no behaviour.
 */
package com.selvono.android.social;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that uses it;
 * changing a value here without recompiling those classes leaves them on the old ID. All 155
 * fields lie in the 0x7f01 range.
 */
public final class R$attr {
        /**
         * Fields are in alphabetical order with capitals first, so their order says nothing about
         * ID order; ItemtexthintColor is 0x7f01008d while the next field, SettingItemtextColor, is
         * 0x7f01008f.
         */
        public static final int ItemtexthintColor = 0x7f01008d;
        public static final int SettingItemtextColor = 0x7f01008f;
        public static final int abstractWheelViewStyle = 0x7f01000e;
        public static final int apppanelbg = 0x7f010090;
        /**
         * guidelines, fixAspectRatio, aspectRatioX and aspectRatioY hold 0x33, 0x34, 0x35 and 0x36
         * in the low bytes, so these four share one block of IDs even though their fields are
         * spread apart.
         */
        public static final int aspectRatioX = 0x7f010035;
        public static final int aspectRatioY = 0x7f010036;
        public static final int at_city_list_item = 0x7f010048;
        public static final int at_single_round = 0x7f010049;
        public static final int background = 0x7f01006c;
        public static final int bgbottominseletor = 0x7f010091;
        public static final int bluebard = 0x7f01008c;
        public static final int btn_post_input = 0x7f010088;
        public static final int btn_posts_camer = 0x7f01007f;
        public static final int btn_posts_expression = 0x7f01007e;
        public static final int btn_posts_location = 0x7f010080;
        /**
         * btnpbaddexpression, btnpbaddcamera and btnpbaddphot run from 0x92 to 0x94 in that order
         * by ID, not in their order by name.
         */
        public static final int btnpbaddcamera = 0x7f010093;
        public static final int btnpbaddexpression = 0x7f010092;
        public static final int btnpbaddphot = 0x7f010094;
        public static final int btnpostsadd = 0x7f010085;
        public static final int btnpostsvoice = 0x7f010086;
        public static final int centered = 0x7f010011;
        public static final int chooseCityBg = 0x7f010084;
        public static final int content_bg = 0x7f010078;
        /**
         * currentState has the lowest ID in the class, 0x7f010000; switchBackgroud and
         * slideBackgroud follow at 0x01 and 0x02.
         */
        public static final int currentState = 0x7f010000;
        /**
         * dynamicPostHintColor (0x9a, the highest ID here) and dynamic_post_hint_color (0x79) are
         * two different attributes; a style that sets one does not set the other.
         */
        public static final int dynamicPostHintColor = 0x7f01009a;
        public static final int dynamic_post_divider = 0x7f01007b;
        public static final int dynamic_post_fontcolor = 0x7f01007a;
        public static final int dynamic_post_footer_bg = 0x7f01007d;
        public static final int dynamic_post_footer_divider = 0x7f01007c;
        public static final int dynamic_post_hint_color = 0x7f010079;
        public static final int expanded = 0x7f010060;
        public static final int fillColor = 0x7f01002e;
        public static final int fixAspectRatio = 0x7f010034;
        public static final int footbarinput = 0x7f01008e;
        public static final int foreground = 0x7f01006b;
        public static final int global_bg_n = 0x7f010047;
        public static final int global_bg_r = 0x7f010046;
        public static final int global_bg_r_b = 0x7f010044;
        public static final int global_bg_r_t = 0x7f010045;
        public static final int guidelines = 0x7f010033;
        public static final int hint = 0x7f01003a;
        public static final int imageResource = 0x7f010037;
        /**
         * The shadow attributes run in ID order color, radius, dx, dy: innerShadow from 0x62 to
         * 0x65 and outerShadow from 0x66 to 0x69, unlike the alphabetical order of their fields.
         */
        public static final int innerShadowColor = 0x7f010062;
        public static final int innerShadowDx = 0x7f010064;
        public static final int innerShadowDy = 0x7f010065;
        public static final int innerShadowRadius = 0x7f010063;
        public static final int isAllVisible = 0x7f010004;
        /**
         * isCyclic, itemHeight, itemTextSize and the items and selectionDivider fields share the
         * low block 0x03 to 0x10 with visibleItems, isAllVisible, itemOffsetPercent and
         * abstractWheelViewStyle.
         */
        public static final int isCyclic = 0x7f01000b;
        public static final int itemHeight = 0x7f01000f;
        public static final int itemOffsetPercent = 0x7f010005;
        public static final int itemTextSize = 0x7f010010;
        public static final int itemsDimmedAlpha = 0x7f01000a;
        public static final int itemsPadding = 0x7f010006;
        public static final int max_input = 0x7f010038;
        public static final int max_length = 0x7f010039;
        public static final int minLines = 0x7f010061;
        /**
         * mtstrokeColor (0x6f) and mtstrokeWidth (0x6d) are separate from strokeColor (0x32) and
         * strokeWidth (0x13); the prefix gives them distinct IDs, so the two pairs cannot be
         * swapped.
         */
        public static final int mtstrokeColor = 0x7f01006f;
        public static final int mtstrokeWidth = 0x7f01006d;
        public static final int outerShadowColor = 0x7f010066;
        public static final int outerShadowDx = 0x7f010068;
        public static final int outerShadowDy = 0x7f010069;
        public static final int outerShadowRadius = 0x7f010067;
        public static final int pageColor = 0x7f01002f;
        public static final int pic_num_promtcolor = 0x7f010083;
        public static final int posts_expression_bg = 0x7f010081;
        public static final int posts_expression_face = 0x7f010082;
        public static final int postsbg = 0x7f010087;
        /**
         * The 19 ptr fields hold every ID from 0x15 to 0x27 and the six vpi fields every ID from
         * 0x28 to 0x2d, so each family forms one unbroken block.
         */
        public static final int ptrAdapterViewBackground = 0x7f010025;
        public static final int ptrAnimationStyle = 0x7f010021;
        public static final int ptrDrawable = 0x7f01001b;
        public static final int ptrDrawableBottom = 0x7f010027;
        public static final int ptrDrawableEnd = 0x7f01001d;
        public static final int ptrDrawableStart = 0x7f01001c;
        public static final int ptrDrawableTop = 0x7f010026;
        public static final int ptrHeaderBackground = 0x7f010016;
        public static final int ptrHeaderSubTextColor = 0x7f010018;
        public static final int ptrHeaderTextAppearance = 0x7f01001f;
        public static final int ptrHeaderTextColor = 0x7f010017;
        public static final int ptrListViewExtrasEnabled = 0x7f010023;
        public static final int ptrMode = 0x7f010019;
        public static final int ptrOverScroll = 0x7f01001e;
        public static final int ptrRefreshableViewBackground = 0x7f010015;
        public static final int ptrRotateDrawableWhilePulling = 0x7f010024;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010022;
        public static final int ptrShowIndicator = 0x7f01001a;
        public static final int ptrSubHeaderTextAppearance = 0x7f010020;
        /**
         * fillColor, pageColor, radius, snap and strokeColor take 0x2e to 0x32, right after the
         * vpi block.
         */
        public static final int radius = 0x7f010030;
        public static final int selectedColor = 0x7f010012;
        public static final int selectionDivider = 0x7f010009;
        public static final int selectionDividerActiveAlpha = 0x7f010008;
        public static final int selectionDividerDimmedAlpha = 0x7f010007;
        public static final int selectionDividerHeight = 0x7f01000c;
        public static final int selectionDividerWidth = 0x7f01000d;
        public static final int slideBackgroud = 0x7f010002;
        public static final int snap = 0x7f010031;
        public static final int strokeColor = 0x7f010032;
        public static final int strokeJoinStyle = 0x7f010070;
        public static final int strokeMiter = 0x7f01006e;
        public static final int strokeWidth = 0x7f010013;
        public static final int switchBackgroud = 0x7f010001;
        /**
         * The theme_ fields fall between 0x4c and 0x73, with other attributes in the gap from 0x60
         * to 0x70; their values are IDs of attributes, not of drawables or colors, so an attribute
         * the active theme does not set has no value to resolve.
         */
        public static final int theme_btn = 0x7f010057;
        public static final int theme_btn_chat_send = 0x7f010073;
        public static final int theme_btn_sendrecroder = 0x7f010071;
        public static final int theme_btn_style_alert_dialog_button = 0x7f01005a;
        public static final int theme_btn_style_alert_dialog_cannel = 0x7f01005c;
        public static final int theme_btn_style_alert_dialog_text = 0x7f01005b;
        public static final int theme_btn_style_one = 0x7f010056;
        public static final int theme_btn_type_select = 0x7f010072;
        public static final int theme_footer_bg = 0x7f01004c;
        public static final int theme_nav_btn_bg = 0x7f01004d;
        public static final int theme_sd_checkbox = 0x7f01005e;
        public static final int theme_sends_pictures_number_icon = 0x7f01005d;
        public static final int theme_sends_pictures_select_big_icon_selected = 0x7f01005f;
        public static final int theme_tab_address = 0x7f010052;
        public static final int theme_tab_btn_text_color = 0x7f010058;
        public static final int theme_tab_circle_owner = 0x7f010054;
        public static final int theme_tab_find = 0x7f01004e;
        public static final int theme_tab_home = 0x7f01004f;
        public static final int theme_tab_message = 0x7f010053;
        public static final int theme_tab_setting = 0x7f010055;
        public static final int theme_tab_zhaofang = 0x7f010051;
        public static final int theme_tab_zixun = 0x7f010050;
        public static final int theme_trends_operate_btn = 0x7f010059;
        /**
         * titleBarBg (0x95) and title_bar_bg (0x74), like titleFontColor (0x96) and
         * title_fontcolor (0x75), are distinct attributes despite the similar names.
         */
        public static final int titleBarBg = 0x7f010095;
        public static final int titleBarBottomLine = 0x7f010098;
        public static final int titleBarRightBtn = 0x7f010097;
        public static final int titleBarVerticalDivider = 0x7f010099;
        public static final int titleFontColor = 0x7f010096;
        public static final int title_album = 0x7f010042;
        public static final int title_back_button = 0x7f01003c;
        public static final int title_back_text = 0x7f01003d;
        public static final int title_bar_bg = 0x7f010074;
        /**
         * title_bar_text_right_tb, title_bar_text_right_tb_selector and
         * title_bar_text_right_disable_tb take 0x89, 0x8a and 0x8b, an order that differs from the
         * order of their fields by name.
         */
        public static final int title_bar_text_right_disable_tb = 0x7f01008b;
        public static final int title_bar_text_right_tb = 0x7f010089;
        public static final int title_bar_text_right_tb_selector = 0x7f01008a;
        public static final int title_bg = 0x7f01003b;
        public static final int title_btn_note_book = 0x7f010041;
        public static final int title_fontcolor = 0x7f010075;
        public static final int title_right_button = 0x7f01003e;
        public static final int title_search_button = 0x7f01003f;
        public static final int title_send_bg = 0x7f010076;
        public static final int title_send_fontcolor = 0x7f010077;
        public static final int title_share = 0x7f010043;
        public static final int title_switch_city_button = 0x7f010040;
        public static final int title_text_color = 0x7f01004a;
        public static final int title_text_title_color = 0x7f01004b;
        public static final int typeface = 0x7f01006a;
        public static final int unselectedColor = 0x7f010014;
        public static final int visibleItems = 0x7f010003;
        public static final int vpiCirclePageIndicatorStyle = 0x7f010028;
        public static final int vpiIconPageIndicatorStyle = 0x7f010029;
        public static final int vpiLinePageIndicatorStyle = 0x7f01002a;
        public static final int vpiTabPageIndicatorStyle = 0x7f01002c;
        public static final int vpiTitlePageIndicatorStyle = 0x7f01002b;
        /**
         * vpiUnderlinePageIndicatorStyle ends the field list by name, but its ID, 0x2d, only
         * closes the vpi block.
         */
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f01002d;
}
