package com.selvono.android.social.ui.helper;

/**
 * <b>功能描述：标记interface </b> <br>
 */

public interface Marker {
}
