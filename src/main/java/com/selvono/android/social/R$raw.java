/*
 * Holds int identifiers for raw resources. Resources.openRawResource opens one as an InputStream
 * over its stored bytes, unchanged.
 */
package com.selvono.android.social;

public final class R$raw {
    public static final int after_upload_voice = 2131099648;
    public static final int beep = 2131099649;
    public static final int on = 2131099650;
    public static final int play_completed = 2131099651;
    public static final int qrcode_completed = 2131099652;
    public static final int recrod = 2131099653;
}
