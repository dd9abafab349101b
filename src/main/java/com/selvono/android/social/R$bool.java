/*
 * Gives the five boolean resource IDs, 0x7f0d0000 to 0x7f0d0004, that Android resource lookups
 * take; the class holds only constants.
 */
package com.selvono.android.social;

public final class R$bool {
        public static final int default_circle_indicator_centered = 0x7f0d0000;
        public static final int default_circle_indicator_snap = 0x7f0d0001;
        public static final int default_line_indicator_centered = 0x7f0d0002;
        public static final int default_title_indicator_selected_bold = 0x7f0d0003;
        public static final int default_underline_indicator_fades = 0x7f0d0004;
}
