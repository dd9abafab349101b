#!/usr/bin/env python3
"""Writes the resources the code uses by number only (drawables, colors, styles; ids come from
gen_layouts.py via build/unnamed_ids.txt) and pins them in res/values/public_extra.xml; writes
the menus, the raw sounds (short WAV tones), the styles named in the code, and PNG placeholders for
drawables the code decodes as bitmaps. Rerun: python3 build/gen_layouts.py && python3 build/gen_values.py"""
import glob, math, os, re, struct, zlib, wave

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, "res")
SRC = os.path.join(ROOT, "src/main/java")

# drawables used by number, named from their use
DRAWABLES = {
    0x7f020004: "dynamic_avatar_frame", 0x7f02004b: "album_loading_image",
    0x7f020055: "voice_level_1", 0x7f020056: "voice_level_2", 0x7f020057: "voice_level_3",
    0x7f020058: "voice_level_4", 0x7f020059: "voice_level_5", 0x7f02005a: "voice_level_6",
    0x7f02005b: "voice_level_7", 0x7f020060: "wechat_share_thumb", 0x7f02007b: "pin_dot_empty",
    0x7f0200c0: "circle_owner_tag_bg", 0x7f0200f2: "grid_menu_follower_icon", 0x7f020190: "news_keyword_bg",
    0x7f02081c: "poi_hospital_selected", 0x7f02081e: "poi_house_selected", 0x7f020824: "poi_school_selected",
    0x7f020827: "poi_shop_selected", 0x7f020829: "poi_subway_selected", 0x7f020839: "map_detail_bubble",
    0x7f020846: "string_row_first_bg", 0x7f020848: "string_row_middle_bg", 0x7f020849: "string_row_last_bg",
    0x7f02088a: "voice_record_cancel_title_bg", 0x7f02088b: "voice_record_cancel_button",
    0x7f0208d6: "share_type5_selected", 0x7f0208d7: "share_type5_normal",
    0x7f0208e2: "group_member_add_bg", 0x7f0208e3: "group_member_remove_bg",
    0x7f02093f: "album_pre_selected", 0x7f020941: "album_pre_unselected",
    0x7f0209bb: "share_type2_selected", 0x7f0209bc: "share_type2_normal",
    0x7f0209c1: "single_choice_checked", 0x7f020a50: "share_type3_selected", 0x7f020a51: "share_type3_normal",
    0x7f020a53: "see_house_status_1", 0x7f020a54: "see_house_status_2", 0x7f020a55: "see_house_status_3",
    0x7f020a74: "consultant_grid_selector", 0x7f020ae1: "voice_record_send_button",
    0x7f020ae7: "voice_record_short_button", 0x7f020b41: "consultant_unchecked", 0x7f020b42: "consultant_checked",
    0x7f020b43: "favorites_contact_me_icon", 0x7f020b49: "consultant_avatar_stub", 0x7f020b59: "image_grid_stub",
}
# drawables the code decodes with BitmapFactory or loads as drawable:// (a shape gives no bitmap)
BITMAPS = {"wechat_share_thumb", "map_detail_bubble", "favorites_contact_me_icon"}

COLORS = {
    0x7f090018: ("action_sheet_item_text", "#FF333333"), 0x7f09001e: ("publish_address_hint_text", "#FF999999"),
    0x7f09001f: ("publish_address_text", "#FF2D6AB7"), 0x7f09002e: ("dynamic_header_bg", "#FFDDDDDD"),
    0x7f090032: ("action_sheet_button_text", "#FF2D6AB7"), 0x7f09007b: ("page_background", "#FFF2F2F2"),
    0x7f0900dc: ("list_page_background", "#FFEEEEEE"), 0x7f0900f6: ("consultant_card_new_bg", "#FFFFF6E0"),
    0x7f0900f7: ("comment_item_bg", "#FFFFFFFF"), 0x7f0900f9: ("comment_name_text", "#FF2D6AB7"),
    0x7f0900fb: ("dynamic_divider", "#FFDDDDDD"), 0x7f090106: ("comment_own_name_text", "#FFE8632C"),
    0x7f090107: ("comment_own_item_bg", "#FFFFF8EE"),
}

ANIM = '        <item name="android:windowEnterAnimation">@anim/%s</item>\n        <item name="android:windowExitAnimation">@anim/%s</item>\n'
# styles: name -> (parent, items, pinned id or None)
STYLES = {
    "AppTheme": ("@android:style/Theme.Light.NoTitleBar", "", 0x7f0c0006),
    "ActionSheetAnimation": ("", ANIM % ("push_bottom_in", "push_bottom_out"), 0x7f0c003a),
    "GridMenuAnimation": ("", ANIM % ("push_bottom_in", "push_bottom_out"), 0x7f0c003b),
    "MessagePopupAnimation": ("", ANIM % ("fade_in", "fade_out"), 0x7f0c003c),
    "ActionSheetDialog": ("@android:style/Theme.Dialog",
                          '        <item name="android:windowNoTitle">true</item>\n'
                          '        <item name="android:windowBackground">@android:color/transparent</item>\n'
                          '        <item name="android:windowIsFloating">true</item>\n', 0x7f0c003d),
    "LoadingDialogTheme": ("@android:style/Theme.Dialog",
                           '        <item name="android:windowNoTitle">true</item>\n'
                           '        <item name="android:windowBackground">@android:color/transparent</item>\n'
                           '        <item name="android:backgroundDimEnabled">false</item>\n', 0x7f0c008d),
    "CommentPopupAnimation": ("", ANIM % ("fade_in", "fade_out"), 0x7f0c00fb),
    # named in the code
    "MainMenuAnimationStyle": ("", ANIM % ("push_bottom_in", "push_bottom_out"), None),
    "mystyle": ("", ANIM % ("push_top_in", "push_top_out"), None),
    "spei_popupWindow_anim_style": ("", ANIM % ("fade_in", "fade_out"), None),
    "MyDialog": ("@android:style/Theme.Dialog",
                 '        <item name="android:windowNoTitle">true</item>\n'
                 '        <item name="android:windowBackground">@android:color/transparent</item>\n', None),
    "com_sjf_social_ui_widget_MessageDialog": ("@android:style/Theme.Dialog",
                                               '        <item name="android:windowNoTitle">true</item>\n'
                                               '        <item name="android:windowBackground">@android:color/transparent</item>\n', None),
}

# menus of R$menu (no code inflates them): one item each, named from the menu
MENUS = {
    "album_local": [("menu_album_local_done", "Done")],
    "album_local_pre": [("menu_album_local_pre_select", "Select")],
    "album_show": [("menu_album_show_delete", "Delete")],
    "esf_collect": [("menu_esf_collect_edit", "Edit")],
    "new_post": [("menu_new_post_send", "Send")],
    "user_detail_info": [("menu_user_detail_info_more", "More")],
}

# raw sounds: R$raw names and the names the code uses (R.raw.record, R.raw.qqnew)
RAW = {"after_upload_voice": 660, "beep": 1000, "on": 880, "play_completed": 523, "qrcode_completed": 1200,
       "recrod": 440, "record": 440, "qqnew": 784}


def png(path, w, h, rgb):
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) + \
        chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")
    open(path, "wb").write(data)


def shape(path, color):
    open(path, "w").write('<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="http://schemas.android.com/apk/res/android" '
                          'android:shape="rectangle">\n    <solid android:color="%s"/>\n    <size android:width="24dp" '
                          'android:height="24dp"/>\n</shape>\n' % color)


def color_of(name):
    h = zlib.crc32(name.encode()) & 0xffffff
    return "#FF%06X" % h


# drawables the code decodes as bitmaps (named or numeric): PNG in place of the shape
src = ""
for p in glob.glob(os.path.join(SRC, "**/*.java"), recursive=True):
    if "/R$" not in p:
        src += open(p, encoding="utf-8", errors="replace").read()
rd = {}
for p in glob.glob(os.path.join(SRC, "com/selvono/android/social/R$drawable*.java")):
    for n, v in re.findall(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", open(p).read()):
        rd[int(v, 0)] = n
for m in re.finditer(r"decodeResource\s*\([^;]*?(R\.drawable\.(\w+)|\b(213\d{7})\b)", src):
    n = m.group(2) or rd.get(int(m.group(3))) or DRAWABLES.get(int(m.group(3)))
    if n:
        BITMAPS.add(n)

# drawables the code names (R.drawable.x) that no R$drawable file holds: plain placeholders too
existing = set(rd.values()) | {os.path.splitext(f)[0] for f in os.listdir(os.path.join(RES, "drawable"))}
NAMED_ONLY = set(re.findall(r"\bR\.drawable\.(\w+)", src)) - existing - {"class"}

os.makedirs(os.path.join(RES, "drawable"), exist_ok=True)
for n in sorted(set(DRAWABLES.values()) | BITMAPS | NAMED_ONLY):
    xml = os.path.join(RES, "drawable", n + ".xml")
    if n in BITMAPS:
        if os.path.exists(xml):
            os.remove(xml)
        c = color_of(n)
        png(os.path.join(RES, "drawable", n + ".png"), 24, 24, [int(c[3:5], 16), int(c[5:7], 16), int(c[7:9], 16)])
    else:
        shape(xml, color_of(n))

out = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Colors the code uses by number only, named from their use (build/gen_values.py). -->", "<resources>"]
for v, (n, c) in sorted(COLORS.items()):
    out.append('    <color name="%s">%s</color>' % (n, c))
out.append("</resources>")
open(os.path.join(RES, "values", "colors_extra.xml"), "w").write("\n".join(out) + "\n")

out = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for n, (parent, items, _) in STYLES.items():
    out.append('    <style name="%s"%s>' % (n, ' parent="%s"' % parent if parent else ""))
    if items:
        out.append(items.rstrip("\n"))
    out.append("    </style>")
# the served cropper's CropImageView reads these (its R is made by aapt --extra-packages)
out.append('    <declare-styleable name="CropImageView">')
out += ['        <attr name="%s"/>' % a for a in ("guidelines", "fixAspectRatio", "aspectRatioX", "aspectRatioY", "imageResource")]
out.append("    </declare-styleable>")
out.append("</resources>")
open(os.path.join(RES, "values", "styles.xml"), "w").write("\n".join(out) + "\n")

os.makedirs(os.path.join(RES, "menu"), exist_ok=True)
for n, items in MENUS.items():
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<menu xmlns:android="http://schemas.android.com/apk/res/android">']
    for i, t in items:
        lines.append('    <item android:id="@+id/%s" android:title="%s"/>' % (i, t))
    lines.append("</menu>")
    open(os.path.join(RES, "menu", n + ".xml"), "w").write("\n".join(lines) + "\n")

os.makedirs(os.path.join(RES, "raw"), exist_ok=True)
for n, hz in RAW.items():
    w = wave.open(os.path.join(RES, "raw", n + ".wav"), "wb")
    w.setnchannels(1)
    w.setsampwidth(2)
    w.setframerate(8000)
    w.writeframes(b"".join(struct.pack("<h", int(8000 * math.sin(2 * math.pi * hz * i / 8000))) for i in range(1600)))
    w.close()

pins = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Resources the code uses by number with no name in R$*.java (build/gen_values.py). -->", "<resources>"]
idfile = os.path.join(ROOT, "build", "unnamed_ids.txt")
for line in open(idfile):
    v, n = line.split()
    pins.append('    <public type="id" name="%s" id="%s"/>' % (n, v))
for v, n in sorted(DRAWABLES.items()):
    pins.append('    <public type="drawable" name="%s" id="0x%08x"/>' % (n, v))
for v, (n, c) in sorted(COLORS.items()):
    pins.append('    <public type="color" name="%s" id="0x%08x"/>' % (n, v))
for n, (_, _, v) in STYLES.items():
    if v:
        pins.append('    <public type="style" name="%s" id="0x%08x"/>' % (n, v))
pins.append("</resources>")
open(os.path.join(RES, "values", "public_extra.xml"), "w").write("\n".join(pins) + "\n")

# ---- arrays: contents from how the callers read them (labels shown in pickers, parallel
# min/max price bounds read by index, the preset city id, loan terms and rates by position)
NL = "不限"
NEW_PRICE = [NL, "8000元/㎡以下", "8000-12000元/㎡", "12000-16000元/㎡", "16000-20000元/㎡", "20000-30000元/㎡", "30000元/㎡以上"]
NEW_MIN = [0, 0, 8000, 12000, 16000, 20000, 30000]
NEW_MAX = [0, 8000, 12000, 16000, 20000, 30000, 0]
ESF_PRICE = [NL, "100万以下", "100-150万", "150-200万", "200-300万", "300-500万", "500万以上"]
ESF_MIN = [0, 0, 100, 150, 200, 300, 500]
ESF_MAX = [0, 100, 150, 200, 300, 500, 0]
CZF_PRICE = [NL, "1000元以下", "1000-2000元", "2000-3000元", "3000-5000元", "5000-8000元", "8000元以上"]
CZF_MIN = [0, 0, 1000, 2000, 3000, 5000, 8000]
CZF_MAX = [0, 1000, 2000, 3000, 5000, 8000, 0]
STATUS = [NL, "在售", "待售", "售罄"]
ORDER = ["默认排序", "价格从低到高", "价格从高到低", "开盘时间"]
ESF_ORDER = ["默认排序", "总价从低到高", "总价从高到低", "面积从小到大", "面积从大到小", "最新发布"]
ROOMS = [NL, "一室", "二室", "三室", "四室", "五室及以上"]
BUILD_TYPE = [NL, "住宅", "写字楼", "商铺"]
RENT_TYPE = [NL, "整租", "合租"]
MORE_RENT = ["面积", "房龄", "租赁方式", "类型"]
MORE_SECOND = ["面积", "房龄"]
YEARS = ["%d年" % y for y in range(1, 31)]
RATES = ["基准利率"] + ["基准利率%s折" % f for f in ("7", "7.5", "8", "8.5", "8.8", "9", "9.5")] + \
        ["基准利率上浮%d%%" % p for p in (5, 10, 15, 20, 25, 30)] + \
        ["公积金利率"] + ["公积金利率%s倍" % f for f in ("1.1", "1.2", "1.3")] + \
        ["组合贷款%d" % i for i in range(1, 10)]
AREAS = {
    "sm": [NL, "中山路", "火车站", "莲坂", "厦大", "筼筜", "前埔", "软件园", "会展中心"],
    "hl": [NL, "江头", "五缘湾", "枋湖", "SM商圈", "湖里老城", "高殿"],
    "jm": [NL, "集美学村", "杏林", "灌口", "后溪", "集美新城"],
    "hc": [NL, "海沧湾", "新阳", "东孚", "嵩屿"],
    "ta": [NL, "同安城区", "祥平", "西柯", "五显"],
    "xa": [NL, "新店", "马巷", "内厝", "大嶝"],
}
PEOPLE = ["%d人" % n for n in range(1, 6)]

STRING_ARRAYS = {
    # named in the code
    "array_condition_price": NEW_PRICE, "array_condition_status": STATUS, "array_condition_order": ORDER,
    "loan_terms": YEARS, "loan_years": YEARS, "loan_rates": RATES,
    "rent_items": BUILD_TYPE, "resource_see_house_people_number": PEOPLE, "demand_order_array": ESF_ORDER,
    "prop_single_price_items_rent": CZF_PRICE, "prop_single_price_items": ESF_PRICE,
    "prop_single_status_items": STATUS, "prop_order_mode_items": ESF_ORDER,
    "array_price_label": NEW_PRICE, "array_search_status": STATUS, "array_order_label": ORDER,
    "array_search_czf_price": CZF_PRICE, "array_esfczf_room_label": ROOMS, "array_esf_price_label": ESF_PRICE,
    "array_esf_more_rent": MORE_RENT, "array_esf_more_second": MORE_SECOND, "array_re_rentType": RENT_TYPE,
    "array_re_buildType": BUILD_TYPE, "array_esf_order_label": ESF_ORDER,
    "array_sm": AREAS["sm"], "array_hl": AREAS["hl"], "array_jm": AREAS["jm"], "array_hc": AREAS["hc"],
    "array_ta": AREAS["ta"], "array_xa": AREAS["xa"],
    # the R$array names (no caller reads them by name; same lists under their names)
    "siming": AREAS["sm"], "huli": AREAS["hl"], "jimei": AREAS["jm"], "haicang": AREAS["hc"],
    "tongan": AREAS["ta"], "xiangan": AREAS["xa"], "area_item": [NL, "50㎡以下", "50-90㎡", "90-120㎡", "120-150㎡", "150㎡以上"],
    "crteria_order_list": ORDER, "crteria_price_list": NEW_PRICE, "crteria_state_list": STATUS,
    "czf_more_rent": MORE_RENT, "czf_more_second": MORE_SECOND, "czf_price_list": CZF_PRICE,
    "czf_user_room": ROOMS, "czf_user_type": [NL, "个人", "经纪人"], "esf_price_list": ESF_PRICE,
    "hot_city_list": ["厦门"], "lilv": RATES, "rate": RATES, "people_count": PEOPLE,
    "time": [NL, "一周内", "一个月内", "三个月内"], "years": YEARS,
}
INT_ARRAYS = {
    "array_condition_price_min": NEW_MIN, "array_condition_price_max": NEW_MAX,
    "house_price_filter_ids": list(range(len(NEW_PRICE))), "house_price_filter_arrays": NEW_MIN,
    "preset_city_id": [4],
    "prop_price_min_value": ESF_MIN, "prop_price_max_value": ESF_MAX,
    "array_minprice": NEW_MIN, "array_maxprice": NEW_MAX,
    "array_search_czf_minprice": CZF_MIN, "array_search_czf_maxprice": CZF_MAX,
    "array_esf_minprice": ESF_MIN, "array_esf_maxprice": ESF_MAX,
    "czf_int_buildtype": list(range(len(BUILD_TYPE))), "czf_int_housestyle": list(range(len(ROOMS))),
    "czf_int_rentstyle": list(range(len(RENT_TYPE))), "czf_int_room": list(range(len(ROOMS))),
    "czf_min_price": CZF_MIN, "czf_max_price": CZF_MAX, "esf_min_price": ESF_MIN, "esf_max_price": ESF_MAX,
    "min_price": NEW_MIN, "max_price": NEW_MAX, "hot_city_id_list": [4],
}
out = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for n, items in STRING_ARRAYS.items():
    out.append('    <string-array name="%s">' % n)
    out += ['        <item>%s</item>' % i for i in items]
    out.append("    </string-array>")
for n, items in INT_ARRAYS.items():
    out.append('    <integer-array name="%s">' % n)
    out += ['        <item>%d</item>' % i for i in items]
    out.append("    </integer-array>")
out.append("</resources>")
open(os.path.join(RES, "values", "arrays.xml"), "w", encoding="utf-8").write("\n".join(out) + "\n")
