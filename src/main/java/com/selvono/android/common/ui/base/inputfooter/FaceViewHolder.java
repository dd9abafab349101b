/*
 * Caches a grid cell's ImageView for FaceGridAdapter's view recycling.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.widget.ImageView;

/***
 * 表情ViewHolder
 */
final class FaceViewHolder
{
	ImageView imageView;
}
