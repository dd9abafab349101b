/*
 * Holds view references for one row of a dynamic: the author header, the text with its expand
 * toggle, the distance, location and date, the house line, support and comments, and the media
 * slots (single image, image grid, video player). The class has no behaviour of its own. Its
 * package-private fields are set and read directly by the code that binds the row.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.selvono.android.social.ui.base.ShiftyImageView;
import com.selvono.android.social.ui.plugin.video.VideoPlayerView;
import com.selvono.android.social.ui.widget.NoScrollGridView;

/**
 * Views of one DynamicListAdapter3 row, kept in the row's tag.
 */
final class DynamicViewHolder {
	ShiftyImageView avatarView;
	TextView nickNameView;
	TextView contentView;
	ToggleButton expandToggle;
	TextView distanceView;
	TextView locationView;
	TextView dateView;
	TextView loupanNameView;
	View loupanView;
	ImageView loupanIcon;
	View bottomBar;
	TextView supportsView;
	View retryView;
	LinearLayout commentsContainer;
	CommentsView commentsView;
	TextView supportView;
	ImageView userTypeIcon;
	TextView deleteView;
	ShiftyImageView singleImageView;
	NoScrollGridView imageGrid;
	VideoPlayerView videoView;
}
