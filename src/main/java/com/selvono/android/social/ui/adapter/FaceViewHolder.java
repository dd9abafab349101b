/*
 * Caches a grid cell's image view so rebinding skips findViewById.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;

final class FaceViewHolder {
	ImageView faceImage;
}
