/*
 * Maps each array resource name to the integer ID that Android resource lookups take; the class
 * holds only constants, so it has no state and needs no call order.
 */
package com.selvono.android.social;

/**
 * Despite the dollar sign in its name this is a top-level class; its 33 IDs run without gaps from
 * 0x7f070000 to 0x7f070020 and all share the 0x7f07 upper half, so a new entry must take a value
 * not already used here.
 */
public final class R$array {
        /**
         * Entries are sorted by name, not by ID: area_item is 0x7f070006, while siming, further
         * down, is 0x7f070000.
         */
        public static final int area_item = 0x7f070006;
        public static final int crteria_order_list = 0x7f070010;
        public static final int crteria_price_list = 0x7f070007;
        public static final int crteria_state_list = 0x7f07000d;
        public static final int czf_int_buildtype = 0x7f070020;
        public static final int czf_int_housestyle = 0x7f07001e;
        public static final int czf_int_rentstyle = 0x7f07001f;
        public static final int czf_int_room = 0x7f07001b;
        public static final int czf_max_price = 0x7f07000c;
        public static final int czf_min_price = 0x7f07000b;
        public static final int czf_more_rent = 0x7f07001c;
        public static final int czf_more_second = 0x7f07001d;
        public static final int czf_price_list = 0x7f07000a;
        public static final int czf_user_room = 0x7f07001a;
        public static final int czf_user_type = 0x7f070019;
        public static final int esf_max_price = 0x7f070018;
        public static final int esf_min_price = 0x7f070017;
        public static final int esf_price_list = 0x7f070016;
        public static final int haicang = 0x7f070003;
        public static final int hot_city_id_list = 0x7f07000f;
        public static final int hot_city_list = 0x7f07000e;
        public static final int huli = 0x7f070001;
        public static final int jimei = 0x7f070002;
        public static final int lilv = 0x7f070011;
        public static final int max_price = 0x7f070009;
        public static final int min_price = 0x7f070008;
        public static final int people_count = 0x7f070015;
        public static final int rate = 0x7f070012;
        public static final int siming = 0x7f070000;
        public static final int time = 0x7f070013;
        public static final int tongan = 0x7f070005;
        public static final int xiangan = 0x7f070004;
        public static final int years = 0x7f070014;
}
