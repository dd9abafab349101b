/*
 * Holds integer identifiers for drawable resources as public compile-time constants, one per name,
 * so other code can refer to an image or shape by a symbolic field rather than a raw number.
 * Nothing here runs at load time beyond assigning the literals, and there is no shared mutable
 * state or call order to respect; callers only read the fields. Names are listed in ASCII order,
 * and the values mostly rise by one with each name, so the listing order and the numeric order
 * agree except where noted further down. A value is only meaningful when passed to the
 * resource-lookup calls of the Android platform.
 */
package com.selvono.android.social;

/**
 * Declared final with only static fields, so it is used purely as a namespace: callers write the
 * class name and field, never an instance. Because every field is static final int initialised
 * with a literal, the Java compiler copies each value into the bytecode of any class that reads
 * it. A referencing class compiled against one value keeps that value until it is recompiled
 * itself, so editing a number here alone does not reach code that was already built.
 */
public final class R$drawable {
    /**
     * The value packs three fields in the standard Android resource identifier layout: the top
     * byte (0x7f), the next byte (0x02), and a 16-bit entry index in the low half. For this first
     * constant the low half is 0x032c, which is 3*256 + 2*16 + 12 = 812, so the entry index is
     * 812. Every constant in this class shares the 0x7f02 upper half, which is what places them
     * all in one resource type.
     */
    public static final int esf_publish_time = 0x7f02032c;
    public static final int esf_rent_background = 0x7f02032d;
    public static final int esf_rent_normal = 0x7f02032e;
    public static final int esf_sell_background = 0x7f02032f;
    public static final int esf_sell_normal = 0x7f020330;
    public static final int esf_shape_no_bg_esf_view_boder_brown = 0x7f020331;
    public static final int esf_shape_no_bg_view_border_blue = 0x7f020332;
    public static final int esf_shape_no_bg_view_border_green = 0x7f020333;
    public static final int esf_shape_no_bg_view_border_red = 0x7f020334;
    public static final int esf_text_color_gray = 0x7f020335;
    public static final int esf_xqxq = 0x7f020336;
    public static final int esfhouse = 0x7f020337;
    public static final int esfhouse2 = 0x7f020338;
    public static final int esfpress = 0x7f020339;
    /**
     * Shows the usual step between neighbours: esfpress above is 0x7f020339 and this entry is
     * 0x7f02033a, exactly one more. Inserting a new name into the middle of this ordered run would
     * shift the index of every later name by one when the table is regenerated, so no other code
     * should store these numbers persistently or compare them against literals.
     */
    public static final int essay_image_list_btn_normal = 0x7f02033a;
    public static final int essay_image_list_bury_icon_normal = 0x7f02033b;
    public static final int essay_image_list_bury_icon_pressed = 0x7f02033c;
    public static final int essay_image_list_digg_icon_normal = 0x7f02033d;
    public static final int exit_ad_btn = 0x7f02033e;
    public static final int exit_dialog_prompt = 0x7f02033f;
    public static final int exit_filter_btn = 0x7f020340;
    /**
     * The face entries are sorted as strings, not as numbers, so face1 is followed by face10,
     * face100 through face109, then face11 and so on. As a result the identifier for faceN cannot
     * be computed from face1 by adding N minus one; for example face1 is 0x7f020341 while face10
     * is 0x7f020342, only one higher. Code that needs a particular face must name the field or map
     * from a string name at run time.
     */
    public static final int face1 = 0x7f020341;
    public static final int face10 = 0x7f020342;
    public static final int face100 = 0x7f020343;
    public static final int face101 = 0x7f020344;
    public static final int face102 = 0x7f020345;
    public static final int face103 = 0x7f020346;
    public static final int face104 = 0x7f020347;
    public static final int face105 = 0x7f020348;
    public static final int face106 = 0x7f020349;
    public static final int face107 = 0x7f02034a;
    public static final int face108 = 0x7f02034b;
    public static final int face109 = 0x7f02034c;
    /**
     * face11 comes right after face109 because '1' after "face1" sorts before the end of "face109"
     * in character order is not the rule; the comparison is character by character, and "face10"
     * followed by any third digit sorts before "face11". Here face109 is 0x7f02034c and face11 is
     * 0x7f02034d, continuing the single-step run.
     */
    public static final int face11 = 0x7f02034d;
    public static final int face110 = 0x7f02034e;
    public static final int face111 = 0x7f02034f;
    public static final int face112 = 0x7f020350;
    public static final int face113 = 0x7f020351;
    public static final int face114 = 0x7f020352;
    public static final int face115 = 0x7f020353;
    public static final int face116 = 0x7f020354;
    public static final int face117 = 0x7f020355;
    public static final int face118 = 0x7f020356;
    public static final int face119 = 0x7f020357;
    public static final int face12 = 0x7f020358;
    /**
     * face120 is the highest numbered face entry and it sits between face12 and face13 in string
     * order, at 0x7f020359. Its neighbours are face12 at 0x7f020358 and face13 at 0x7f02035a, so
     * numerically adjacent values here belong to faces twelve, one hundred twenty and thirteen.
     */
    public static final int face120 = 0x7f020359;
    public static final int face13 = 0x7f02035a;
    public static final int face14 = 0x7f02035b;
    public static final int face15 = 0x7f02035c;
    public static final int face16 = 0x7f02035d;
    public static final int face17 = 0x7f02035e;
    public static final int face18 = 0x7f02035f;
    public static final int face19 = 0x7f020360;
    /**
     * face2 lands 32 entries after face1. Worked from the listing: between them come face10, the
     * ten entries face100 to face109, face11, the ten entries face110 to face119, face12, face120
     * and the seven entries face13 to face19, which is 31 names, so face2 is 0x7f020341 + 0x20 =
     * 0x7f020361.
     */
    public static final int face2 = 0x7f020361;
    public static final int face20 = 0x7f020362;
    public static final int face21 = 0x7f020363;
    public static final int face22 = 0x7f020364;
    public static final int face23 = 0x7f020365;
    public static final int face24 = 0x7f020366;
    public static final int face25 = 0x7f020367;
    public static final int face26 = 0x7f020368;
    public static final int face27 = 0x7f020369;
    public static final int face28 = 0x7f02036a;
    public static final int face29 = 0x7f02036b;
    public static final int face3 = 0x7f02036c;
    public static final int face30 = 0x7f02036d;
    public static final int face31 = 0x7f02036e;
    public static final int face32 = 0x7f02036f;
    public static final int face33 = 0x7f020370;
    public static final int face34 = 0x7f020371;
    public static final int face35 = 0x7f020372;
    public static final int face36 = 0x7f020373;
    public static final int face37 = 0x7f020374;
    public static final int face38 = 0x7f020375;
    public static final int face39 = 0x7f020376;
    public static final int face4 = 0x7f020377;
    public static final int face40 = 0x7f020378;
    public static final int face41 = 0x7f020379;
    public static final int face42 = 0x7f02037a;
    public static final int face43 = 0x7f02037b;
    public static final int face44 = 0x7f02037c;
    public static final int face45 = 0x7f02037d;
    public static final int face46 = 0x7f02037e;
    public static final int face47 = 0x7f02037f;
    public static final int face48 = 0x7f020380;
    public static final int face49 = 0x7f020381;
    /**
     * face5 at 0x7f020382 follows face49 and precedes face50, again because of character order;
     * the same pattern repeats for face3, face4, face6, face7, face8 and face9, each appearing
     * just before the two-digit names that begin with its own digit.
     */
    public static final int face5 = 0x7f020382;
    public static final int face50 = 0x7f020383;
    public static final int face51 = 0x7f020384;
    public static final int face52 = 0x7f020385;
    public static final int face53 = 0x7f020386;
    public static final int face54 = 0x7f020387;
    public static final int face55 = 0x7f020388;
    public static final int face56 = 0x7f020389;
    public static final int face57 = 0x7f02038a;
    public static final int face58 = 0x7f02038b;
    public static final int face59 = 0x7f02038c;
    public static final int face6 = 0x7f02038d;
    public static final int face60 = 0x7f02038e;
    public static final int face61 = 0x7f02038f;
    public static final int face62 = 0x7f020390;
    public static final int face63 = 0x7f020391;
    public static final int face64 = 0x7f020392;
    public static final int face65 = 0x7f020393;
    public static final int face66 = 0x7f020394;
    public static final int face67 = 0x7f020395;
    public static final int face68 = 0x7f020396;
    public static final int face69 = 0x7f020397;
    public static final int face7 = 0x7f020398;
    public static final int face70 = 0x7f020399;
    public static final int face71 = 0x7f02039a;
    public static final int face72 = 0x7f02039b;
    public static final int face73 = 0x7f02039c;
    public static final int face74 = 0x7f02039d;
    public static final int face75 = 0x7f02039e;
    public static final int face76 = 0x7f02039f;
    public static final int face77 = 0x7f0203a0;
    public static final int face78 = 0x7f0203a1;
    public static final int face79 = 0x7f0203a2;
    public static final int face8 = 0x7f0203a3;
    public static final int face80 = 0x7f0203a4;
    public static final int face81 = 0x7f0203a5;
    public static final int face82 = 0x7f0203a6;
    public static final int face83 = 0x7f0203a7;
    public static final int face84 = 0x7f0203a8;
    public static final int face85 = 0x7f0203a9;
    public static final int face86 = 0x7f0203aa;
    public static final int face87 = 0x7f0203ab;
    public static final int face88 = 0x7f0203ac;
    public static final int face89 = 0x7f0203ad;
    /**
     * face9 is 0x7f0203ae and is followed by face90 to face99, which end the numbered face run at
     * face99, 0x7f0203b8.
     */
    public static final int face9 = 0x7f0203ae;
    public static final int face90 = 0x7f0203af;
    public static final int face91 = 0x7f0203b0;
    public static final int face92 = 0x7f0203b1;
    public static final int face93 = 0x7f0203b2;
    public static final int face94 = 0x7f0203b3;
    public static final int face95 = 0x7f0203b4;
    public static final int face96 = 0x7f0203b5;
    public static final int face97 = 0x7f0203b6;
    public static final int face98 = 0x7f0203b7;
    public static final int face99 = 0x7f0203b8;
    /**
     * face_change sorts after face99 because the underscore character has a higher code (0x5F)
     * than any digit (0x30 to 0x39) in ASCII; its value 0x7f0203b9 is the next step after face99.
     * A name using a letter after "face" would also sort after the digits.
     */
    public static final int face_change = 0x7f0203b9;
    public static final int fagao_icon = 0x7f0203ba;
    public static final int fav_list_divider = 0x7f0203bb;
    public static final int favor_del_icon = 0x7f0203bc;
    public static final int favorites_actionsheet_icon = 0x7f0203bd;
    public static final int favorites_actionsheet_picture_icon = 0x7f0203be;
    public static final int favorites_actionsheet_stick_icon = 0x7f0203bf;
    public static final int favorites_actionsheet_text_icon = 0x7f0203c0;
    public static final int favorites_empty_favorites_icon = 0x7f0203c1;
    public static final int favorites_list_icon = 0x7f0203c2;
    public static final int favorites_nopicture_icon = 0x7f0203c3;
    public static final int favorites_picture_icon = 0x7f0203c4;
    public static final int favorites_voice_pic = 0x7f0203c5;
    public static final int favorites_voicepost_beginicon = 0x7f0203c6;
    public static final int favorites_voicepost_bg = 0x7f0203c7;
    public static final int favorites_voicepost_pauseicon = 0x7f0203c8;
    public static final int favorites_voicepost_progressbar = 0x7f0203c9;
    public static final int favorites_voicepost_progressbar_bg = 0x7f0203ca;
    public static final int favoritespic_bg = 0x7f0203cb;
    public static final int favoritestexticon = 0x7f0203cc;
    public static final int feed_tips_pic_cannot_play = 0x7f0203cd;
    public static final int fenxian_n = 0x7f0203ce;
    public static final int fenxian_s = 0x7f0203cf;
    public static final int fenxiang = 0x7f0203d0;
    public static final int find_more_friend_contact_face_group_icon = 0x7f0203d1;
    public static final int find_more_friend_contact_face_group_icon_hl = 0x7f0203d2;
    public static final int find_more_friend_mobile_icon = 0x7f0203d3;
    public static final int find_more_friend_mobile_icon_hl = 0x7f0203d4;
    public static final int find_more_friend_radar = 0x7f0203d5;
    public static final int find_more_friend_radar_hl = 0x7f0203d6;
    public static final int find_more_friend_shake = 0x7f0203d7;
    public static final int finder_sinaweibo = 0x7f0203d8;
    public static final int food_rating_bar = 0x7f0203d9;
    public static final int foot_bar_input = 0x7f0203da;
    public static final int footer_bg = 0x7f0203db;
    public static final int footer_bg_white = 0x7f0203dc;
    /**
     * frame is 0x7f0203dd; its low half 0x03dd is 989, which places it 177 entries after the first
     * constant in this class (989 minus 812). The same subtraction gives the position of any entry
     * inside the continuous run, provided both entries belong to it.
     */
    public static final int frame = 0x7f0203dd;
    public static final int friendactivity_comment_frame = 0x7f0203de;
    public static final int friendactivity_comment_frame_bg = 0x7f0203df;
    public static final int friendactivity_comment_frame_normal = 0x7f0203e0;
    public static final int friendactivity_comment_frame_pressed = 0x7f0203e1;
    public static final int friendactivity_comment_likeicon = 0x7f0203e2;
    public static final int friendactivity_comment_likeicon_normal = 0x7f0203e3;
    public static final int friendactivity_comment_likeicon_pressed = 0x7f0203e4;
    public static final int friendactivity_comment_writeicon = 0x7f0203e5;
    public static final int friendactivity_comment_writeicon_normal = 0x7f0203e6;
    public static final int friendactivity_comment_writeicon_pressed = 0x7f0203e7;
    public static final int friendactivity_line = 0x7f0203e8;
    public static final int friendactivity_mycover_bg = 0x7f0203e9;
    public static final int friendactivity_newnotice = 0x7f0203ea;
    public static final int friendactivity_newnotice_lomo = 0x7f0203eb;
    public static final int friendactivity_personalportrait = 0x7f0203ec;
    public static final int friendactivity_refresh = 0x7f0203ed;
    public static final int friendactivity_remind = 0x7f0203ee;
    public static final int friendactivity_remind_focused = 0x7f0203ef;
    public static final int friendactivity_remind_normal = 0x7f0203f0;
    public static final int friendactivity_remind_pressed = 0x7f0203f1;
    public static final int friends_sends_pictures_bg = 0x7f0203f2;
    public static final int friends_sends_pictures_bg_hl = 0x7f0203f3;
    public static final int friends_sends_pictures_no = 0x7f0203f4;
    public static final int gerenziliao = 0x7f0203f5;
    public static final int getmatchingagaiin = 0x7f0203f6;
    /**
     * The global_bg entries and the global_focus_bg entries below them are listed by full name, so
     * all eight global_bg variants come first (0x7f0203f7 to 0x7f0203fe), then all eight
     * global_focus_bg variants (0x7f0203ff to 0x7f020406); two names that differ only in the black
     * or blue suffix are therefore adjacent, black first.
     */
    public static final int global_bg_bottom_round_black = 0x7f0203f7;
    public static final int global_bg_bottom_round_blue = 0x7f0203f8;
    public static final int global_bg_normal_black = 0x7f0203f9;
    public static final int global_bg_normal_blue = 0x7f0203fa;
    public static final int global_bg_round_black = 0x7f0203fb;
    public static final int global_bg_round_blue = 0x7f0203fc;
    public static final int global_bg_top_round_black = 0x7f0203fd;
    public static final int global_bg_top_round_blue = 0x7f0203fe;
    public static final int global_focus_bg_bottom_round_black = 0x7f0203ff;
    public static final int global_focus_bg_bottom_round_blue = 0x7f020400;
    public static final int global_focus_bg_normal_black = 0x7f020401;
    public static final int global_focus_bg_normal_blue = 0x7f020402;
    public static final int global_focus_bg_round_black = 0x7f020403;
    public static final int global_focus_bg_round_blue = 0x7f020404;
    public static final int global_focus_bg_top_round_black = 0x7f020405;
    public static final int global_focus_bg_top_round_blue = 0x7f020406;
    public static final int global_input_top = 0x7f020407;
    public static final int gold_imag = 0x7f020408;
    public static final int goto_comment_selector = 0x7f020409;
    public static final int gotoright = 0x7f02040a;
    public static final int goufangquan = 0x7f02040b;
    public static final int gps_refresh = 0x7f02040c;
    public static final int gradient_black_tran = 0x7f02040d;
    public static final int graph_loading_error_icon = 0x7f02040e;
    /**
     * gray breaks the run: its value 0x7f020b5b has low half 0x0b5b, which is 2907, far above its
     * neighbours. graph_loading_error_icon just before it is 0x7f02040e and gray_line just after
     * it is 0x7f02040f, so the run continues as if gray were not there. The subtraction trick for
     * positions does not apply to gray or to the other entries whose low half starts with 0x0b.
     */
    public static final int gray = 0x7f020b5b;
    /**
     * gray_color_e7 is also outside the run at 0x7f020b6f, which is 2927 in the low half, 20 above
     * gray. So two names that are adjacent in the listing can have values that differ by more than
     * one even when both lie outside the main run.
     */
    public static final int gray_color_e7 = 0x7f020b6f;
    /**
     * gray_line is where the single-step run resumes, at 0x7f02040f, one above
     * graph_loading_error_icon. The two entries between them take no slots in the run.
     */
    public static final int gray_line = 0x7f02040f;
    public static final int greet_chat = 0x7f020410;
    public static final int greet_repory_btnnormal = 0x7f020411;
    public static final int greetchat_bg = 0x7f020412;
    public static final int grid_discover_bg = 0x7f020413;
    public static final int grid_discover_bg_normal = 0x7f020414;
    public static final int grid_discover_bg_pressed = 0x7f020415;
    public static final int grid_ershoufang_icon_l = 0x7f020416;
    public static final int grid_ershoufang_icon_normal = 0x7f020417;
    public static final int grid_ershoufang_icon_press = 0x7f020418;
    public static final int grid_fangdaijisuanqi_icon_l = 0x7f020419;
    public static final int grid_fangdaijisuanqi_icon_normal = 0x7f02041a;
    public static final int grid_fangdaijisuanqi_icon_press = 0x7f02041b;
    public static final int grid_fujingoufangzhe_icon_l = 0x7f02041c;
    public static final int grid_fujingoufangzhe_icon_normal = 0x7f02041d;
    public static final int grid_fujingoufangzhe_icon_press = 0x7f02041e;
    public static final int grid_goufangquan_icon_l = 0x7f02041f;
    public static final int grid_goufangquan_icon_normal = 0x7f020420;
    public static final int grid_goufangquan_icon_press = 0x7f020421;
    /**
     * grid_image_default_bg is the third entry outside the run, at 0x7f020b5c, one above gray's
     * 0x7f020b5b even though the two names are many lines apart here. Its neighbours
     * grid_goufangquan_icon_press (0x7f020421) and grid_kanfangtuan_icon_l (0x7f020422) are
     * consecutive, confirming that this entry takes no slot in the run.
     */
    public static final int grid_image_default_bg = 0x7f020b5c;
    public static final int grid_kanfangtuan_icon_l = 0x7f020422;
    public static final int grid_kanfangtuan_icon_normal = 0x7f020423;
    public static final int grid_kanfangtuan_icon_press = 0x7f020424;
    /**
     * The grid entries come in groups that share a stem and differ in a suffix such as _l, _normal
     * or _press; this stem has only _normal and _press, so it takes two consecutive values
     * (0x7f020425 and 0x7f020426) instead of three. Each suffix is a separate constant, so nothing
     * here ties a group's values together beyond their neighbouring positions.
     */
    public static final int grid_louba_icon_normal = 0x7f020425;
    public static final int grid_louba_icon_press = 0x7f020426;
    public static final int grid_new = 0x7f020427;
    public static final int grid_xiamenlouba_icon_l = 0x7f020428;
    public static final int grid_xiamenlouba_icon_normal = 0x7f020429;
    public static final int grid_xiamenlouba_icon_press = 0x7f02042a;
    public static final int grid_xiamenxinfang_icon_l = 0x7f02042b;
    public static final int grid_xiamenxinfang_icon_normal = 0x7f02042c;
    public static final int grid_xiamenxinfang_icon_press = 0x7f02042d;
    public static final int grid_youhuigoufang_icon_l = 0x7f02042e;
    public static final int grid_youhuigoufang_icon_normal = 0x7f02042f;
    public static final int grid_youhuigoufang_icon_press = 0x7f020430;
    public static final int grid_zhoubianfangjia_icon_l = 0x7f020431;
    public static final int grid_zhoubianfangjia_icon_normal = 0x7f020432;
    public static final int grid_zhoubianfangjia_icon_press = 0x7f020433;
    public static final int grid_zufang_icon_l = 0x7f020434;
    public static final int grid_zufang_icon_normal = 0x7f020435;
    public static final int grid_zufang_icon_press = 0x7f020436;
    public static final int guadance_textview_bg = 0x7f020437;
    public static final int guanggao = 0x7f020438;
    public static final int guidance_attention = 0x7f020439;
    public static final int guidance_back = 0x7f02043a;
    public static final int guidance_back_press = 0x7f02043b;
    public static final int guidance_btnbg = 0x7f02043c;
    public static final int guidance_dialog_normalbtn = 0x7f02043d;
    public static final int guidance_dialog_pressbtn = 0x7f02043e;
    public static final int guidance_driver = 0x7f02043f;
    public static final int guidance_gary_background = 0x7f020440;
    public static final int guidance_gone = 0x7f020441;
    public static final int guidance_gone_btnbg = 0x7f020442;
    public static final int guidance_house_fristlogin = 0x7f020443;
    public static final int guidance_page_bg = 0x7f020444;
    public static final int guidance_page_hintbg = 0x7f020445;
    public static final int guidance_search_crcle = 0x7f020446;
    public static final int guidance_searhbg = 0x7f020447;
    public static final int guidance_textview_back = 0x7f020448;
    public static final int guidance_textview_next = 0x7f020449;
    public static final int guidance_title = 0x7f02044a;
    public static final int guidance_unattention = 0x7f02044b;
    /**
     * h_calculator at 0x7f02044c begins the names starting with h; its low half is 0x044c, 1100,
     * which is 288 entries past the first constant. Counting only names that are inside the run,
     * that matches its place in the listing once the out-of-run entries above are skipped.
     */
    public static final int h_calculator = 0x7f02044c;
    public static final int haimeiyourenpinglun = 0x7f02044d;
    public static final int header_bar_arrow = 0x7f02044e;
    public static final int header_bar_bg = 0x7f02044f;
    public static final int header_bg = 0x7f020450;
    public static final int header_btn_back_normal = 0x7f020451;
    public static final int header_btn_back_selected = 0x7f020452;
    public static final int header_btn_left_selector = 0x7f020453;
    public static final int header_home_normal = 0x7f020454;
    public static final int header_home_selected = 0x7f020455;
    public static final int header_passive = 0x7f020456;
    public static final int header_passivep = 0x7f020457;
    public static final int header_passivesel = 0x7f020458;
    public static final int hezu = 0x7f020459;
    public static final int history_icon = 0x7f02045a;
    public static final int home_ask_btn = 0x7f02045b;
    public static final int home_topic_house = 0x7f02045c;
    public static final int home_topic_more = 0x7f02045d;
    public static final int home_topic_more_normal = 0x7f02045e;
    public static final int home_topic_more_press = 0x7f02045f;
    public static final int home_topic_policy = 0x7f020460;
    public static final int home_topic_policy_normal = 0x7f020461;
    public static final int home_topic_policy_press = 0x7f020462;
    public static final int home_topic_second_house = 0x7f020463;
    public static final int house_detail_consultant_bg = 0x7f020464;
    public static final int house_detail_consultant_call_ic_normal = 0x7f020465;
    public static final int house_detail_consultant_call_ic_press = 0x7f020466;
    public static final int house_detail_consultant_call_normal = 0x7f020467;
    public static final int house_detail_consultant_call_press = 0x7f020468;
    public static final int house_detail_consultant_consulting_ic = 0x7f020469;
    public static final int house_detail_consultant_consulting_ic_disable = 0x7f02046a;
    public static final int house_detail_consultant_consulting_ic_normal = 0x7f02046b;
    public static final int house_detail_consultant_consulting_ic_press = 0x7f02046c;
    public static final int house_detail_consultant_consulting_normal = 0x7f02046d;
    public static final int house_detail_consultant_consulting_press = 0x7f02046e;
    /**
     * Two consultant entries are spelled nromal and normal in different places; each name is its
     * own field with its own value, 0x7f02046f here and 0x7f020467 for the call_normal entry, so a
     * reference must use the exact spelling that exists.
     */
    public static final int house_detail_consultant_nromal = 0x7f02046f;
    public static final int house_detail_consultant_press = 0x7f020470;
    public static final int house_detail_consultant_user_default_ic = 0x7f020471;
    public static final int house_detail_daohang_icon = 0x7f020472;
    public static final int house_detail_divide_line = 0x7f020473;
    public static final int house_detail_info_gray_rectangle_nobround = 0x7f020474;
    public static final int house_detail_info_item_nav_bg = 0x7f020475;
    public static final int house_detail_info_radio_gray_bg = 0x7f020476;
    public static final int house_detail_info_vip_publish = 0x7f020477;
    public static final int house_detail_load_fail = 0x7f020478;
    public static final int house_detail_loading = 0x7f020479;
    public static final int house_detail_nav = 0x7f02047a;
    public static final int house_detail_nav_bar_bg = 0x7f02047b;
    public static final int house_detail_nav_normal = 0x7f02047c;
    public static final int house_detail_nav_press = 0x7f02047d;
    public static final int house_detail_register_property_consultant = 0x7f02047e;
    public static final int house_info_attention_selector = 0x7f02047f;
    public static final int house_news_line = 0x7f020480;
    public static final int house_news_nav_vertical_line = 0x7f020481;
    public static final int house_search_item_detail_loc_ic = 0x7f020482;
    public static final int house_trends_comment_sharp = 0x7f020483;
    public static final int house_trends_list_divider = 0x7f020484;
    public static final int house_trends_operate_btn_black = 0x7f020485;
    public static final int house_trends_operate_btn_blue = 0x7f020486;
    public static final int house_trends_operate_btn_normal_black = 0x7f020487;
    public static final int house_trends_operate_btn_normal_blue = 0x7f020488;
    public static final int house_trends_operate_btn_press_black = 0x7f020489;
    public static final int house_trends_operate_btn_press_blue = 0x7f02048a;
    public static final int house_trends_sharp_bg_color = 0x7f02048b;
    /**
     * house_trends_sharp_bg_color_normal and the _press entry below it are the fourth and fifth
     * values outside the run, at 0x7f020b5f and 0x7f020b60. They are listed directly after
     * house_trends_sharp_bg_color at 0x7f02048b, which is inside the run, so names that share a
     * stem can land in separate numeric ranges.
     */
    public static final int house_trends_sharp_bg_color_normal = 0x7f020b5f;
    public static final int house_trends_sharp_bg_color_press = 0x7f020b60;
    /**
     * house_trends_support_bg resumes the run at 0x7f02048c, one above
     * house_trends_sharp_bg_color, again skipping the two out-of-run entries that sit between them
     * in the listing.
     */
    public static final int house_trends_support_bg = 0x7f02048c;
    public static final int huatijiajinghua = 0x7f02048d;
    public static final int huxing = 0x7f02048e;
    public static final int ic_launcher = 0x7f02048f;
    public static final int ic_mark_hot_icon = 0x7f020490;
    public static final int ic_mark_hot_icon2 = 0x7f020491;
    /**
     * ic_new_house_recommnen and ic_new_house_recommnend below it differ only by the last letter,
     * and they hold different values, 0x7f020492 and 0x7f020493. A reference to one never resolves
     * to the other, so the spelling used in calling code decides which resource is read.
     */
    public static final int ic_new_house_recommnen = 0x7f020492;
    public static final int ic_new_house_recommnend = 0x7f020493;
    public static final int ic_online = 0x7f020494;
    public static final int ic_preference_first_normal = 0x7f020495;
    public static final int ic_preference_first_pressed = 0x7f020496;
    public static final int ic_preference_last_normal = 0x7f020497;
    public static final int ic_preference_last_pressed = 0x7f020498;
    public static final int ic_preference_normal = 0x7f020499;
    public static final int ic_preference_one_normal = 0x7f02049a;
    public static final int ic_preference_one_pressed = 0x7f02049b;
    public static final int ic_preference_pressed = 0x7f02049c;
    /**
     * The ic_preference_single_half entries each come as a base name plus _normal and _press
     * forms, in that order by character comparison, for example 0x7f02049d, 0x7f02049e and
     * 0x7f02049f for the left side. The right side follows the same three-step pattern starting at
     * 0x7f0204a0.
     */
    public static final int ic_preference_single_half_left = 0x7f02049d;
    public static final int ic_preference_single_half_left_normal = 0x7f02049e;
    public static final int ic_preference_single_half_left_press = 0x7f02049f;
    public static final int ic_preference_single_half_right = 0x7f0204a0;
    public static final int ic_preference_single_half_right_normal = 0x7f0204a1;
    public static final int ic_preference_single_half_right_press = 0x7f0204a2;
    public static final int ic_preference_single_normal = 0x7f0204a3;
    public static final int ic_preference_single_pressed = 0x7f0204a4;
    public static final int ic_preference_top_normal = 0x7f0204a5;
    public static final int ic_preference_top_pressed = 0x7f0204a6;
    public static final int ic_property_add = 0x7f0204a7;
    public static final int ic_sex_female = 0x7f0204a8;
    public static final int ic_sex_male = 0x7f0204a9;
    public static final int ic_stat_notify_msg = 0x7f0204aa;
    public static final int ic_vip = 0x7f0204ab;
    public static final int ico_add = 0x7f0204ac;
    public static final int ico_add_loupan_address_map = 0x7f0204ad;
    public static final int ico_add_photo = 0x7f0204ae;
    public static final int ico_add_property = 0x7f0204af;
    public static final int ico_ask_house = 0x7f0204b0;
    public static final int ico_ask_jixuhuida = 0x7f0204b1;
    public static final int ico_btn_cf_house = 0x7f0204b2;
    /**
     * From here the ico_btn entries are ordered by the text after the prefix, so all discover
     * entries (0x7f0204b4 to 0x7f0204bc) come before dynamic_news, and
     * ico_btn_discover_loan_pressed follows ico_btn_discover_loan directly at 0x7f0204b7.
     */
    public static final int ico_btn_circle = 0x7f0204b3;
    public static final int ico_btn_discover_dynamic_news = 0x7f0204b4;
    public static final int ico_btn_discover_gujia = 0x7f0204b5;
    public static final int ico_btn_discover_loan = 0x7f0204b6;
    public static final int ico_btn_discover_loan_pressed = 0x7f0204b7;
    public static final int ico_btn_discover_nearby_buyer = 0x7f0204b8;
    public static final int ico_btn_discover_nearby_house = 0x7f0204b9;
    public static final int ico_btn_discover_news = 0x7f0204ba;
    public static final int ico_btn_discover_property = 0x7f0204bb;
    public static final int ico_btn_discover_radar = 0x7f0204bc;
    public static final int ico_btn_dynamic_news = 0x7f0204bd;
    public static final int ico_btn_esf_house = 0x7f0204be;
    public static final int ico_btn_gujia = 0x7f0204bf;
    public static final int ico_btn_leader = 0x7f0204c0;
    public static final int ico_btn_map = 0x7f0204c1;
    public static final int ico_btn_nearby_house = 0x7f0204c2;
    public static final int ico_btn_nearby_people = 0x7f0204c3;
    public static final int ico_btn_new_house = 0x7f0204c4;
    public static final int ico_btn_news = 0x7f0204c5;
    public static final int ico_btn_radar = 0x7f0204c6;
    /**
     * ico_btn_radar (0x7f0204c6) and ico_btn_redar (0x7f0204c7) are two separate names with
     * separate values, adjacent because "ra" sorts before "re"; neither stands in for the other.
     */
    public static final int ico_btn_redar = 0x7f0204c7;
    public static final int ico_btn_see_house = 0x7f0204c8;
    /**
     * This is the last constant here and the top of the single-step run, 0x7f0204c9, whose low
     * half 0x04c9 is 1225. From 812 at the first constant to 1225 here is 414 consecutive values,
     * and with the five out-of-run entries noted above that accounts for every field listed in
     * this class.
     */
    public static final int ico_build_area = 0x7f0204c9;
}
