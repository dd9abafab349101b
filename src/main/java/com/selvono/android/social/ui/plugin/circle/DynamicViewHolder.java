/*
 * Holds the child views of one circle dynamic row, so a recycled row can be bound again without
 * looking its views up anew. It has package-visible fields only and no behaviour.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one CircleDynamicAdapter row, kept in the row's tag.
 */
final class DynamicViewHolder {
	ImageView icon;
	ImageView vipIcon;
	ImageView supportImage;
	View bottomLayout;
	View praiseLayout;
	View praiseButton;
	View replyButton;
	TextView nickname;
	TextView title;
	TextView addDate;
	View subTitleLayout;
	TextView subTitle;
	TextView content;
	TextView reviewCount;
	TextView supportCount;
	TextView likeWho;
	TextView likeText;
	GridView imageGrid;
	View dynamicLine;
	View dynamicLineList;
	ImageView arrow;
	ImageView dashLine;
	TextView shareButton;
	View retryLayout;
	View circleNameView;
	View supportView;
}
