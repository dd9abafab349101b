/*
 * Holds int identifiers for menu resources. Code passes one to a MenuInflater's inflate call to
 * build that menu's items into a Menu.
 */
package com.selvono.android.social;

public final class R$menu {
    public static final int album_local = 2131689472;
    public static final int album_local_pre = 2131689473;
    public static final int album_show = 2131689474;
    public static final int esf_collect = 2131689475;
    public static final int new_post = 2131689476;
    public static final int user_detail_info = 2131689477;
}
