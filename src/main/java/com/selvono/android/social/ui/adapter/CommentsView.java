/*
 * Builds the comments under one dynamic as plain TextViews inside a given LinearLayout. A caller
 * constructs it with the container and an optional click listener, may call setExpanded, then
 * calls bind for a dynamic. bind clears the container, reloads dimensions and colors, and adds one
 * view per comment from createCommentView. With more than five comments a toggle row leads the
 * list, and only the first five follow unless expanded. Views carry tags for the comment, the
 * dynamic position and positionTag, so one shared listener can tell what was clicked.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.widget.UserLinkSpan;

import java.util.List;

public final class CommentsView {
	int dynamicPosition;
	Context context;
	/**
	 * Format taking one integer, the number of comments beyond five, shown on the toggle row while
	 * collapsed. expandedFormat takes the same number when expanded.
	 */
	String collapsedFormat;
	String expandedFormat;
	/**
	 * Text placed between the commenter and the reply target. Its length positions the second link
	 * span.
	 */
	String replyWord;
	LinearLayout container;
	int paddingTop;
	int itemPaddingTop;
	int itemPaddingBottom;
	int itemPaddingLeft;
	int itemPaddingRight;
	int textSize;
	int nameColor;
	int lineSpacing;
	/**
	 * Read only inside bind, so setExpanded takes effect at the next bind.
	 */
	boolean expanded;
	android.view.View.OnClickListener clickListener;
	Resources resources;
	List<Comment> comments;
	/**
	 * Stored as tag_btn_data on the toggle row and on every comment view.
	 */
	int positionTag;

	public CommentsView(final Context context,
						final LinearLayout container, final android.view.View.OnClickListener clickListener) {
		this.context = context;
		this.container = container;
		this.resources = context.getResources();
		this.collapsedFormat = this.resources
				.getString(R.string.comment_expand_msg_format);
		this.expandedFormat = this.resources
				.getString(R.string.comment_collapse_msg_format);
		this.clickListener = clickListener;

	}

	public final void bind(int dynamicPosition, 
							final List<Comment> comments, int positionTag) {
		this.positionTag = positionTag;
		this.comments = comments;
		this.dynamicPosition = dynamicPosition;
		// The container is cleared before the null check. Binding a null list therefore leaves it
		// empty instead of showing the previous dynamic's comments.
		this.container.removeAllViews();
		if (this.comments == null) {
			return;
		}
		// Resources are reread on every bind, after the null check.
		this.nameColor = this.resources.getColor(R.color.com_wantreply2_cr);
		this.replyWord = this.resources
				.getString(R.string.reply_target_format2);
		this.lineSpacing = ((int) this.resources.getDimension(R.dimen.comment_line_spacing));
		this.paddingTop = ((int) this.resources.getDimension(R.dimen.comment_padding_top));
		this.itemPaddingTop = ((int) this.resources
				.getDimension(R.dimen.comment_item_padding_top));
		this.itemPaddingBottom = ((int) this.resources
				.getDimension(R.dimen.comment_item_padding_bottom));
		this.itemPaddingLeft = ((int) this.resources
				.getDimension(R.dimen.comment_item_padding_left));
		this.itemPaddingRight = ((int) this.resources
				.getDimension(R.dimen.comment_item_padding_right));
		this.textSize = ((int) this.resources
				.getDimension(R.dimen.share_title_tv));
		// With 8 comments collapsed, the toggle text gets 3 (8 - 5) and comments 0 to 4 follow.
		// Expanded, the toggle still gets 3 and all 8 follow. Exactly 5 comments skips this
		// branch, so all five are shown with no toggle row.
		if (getCommentCount() > 5) {
			int commentCount = getCommentCount();
			TextView textView = new TextView(this.context);
			textView.setPadding(this.itemPaddingLeft, this.itemPaddingTop,
					this.itemPaddingRight, this.itemPaddingBottom);
			textView
					.setBackgroundResource(R.drawable.comment_bg_selector);
			textView.setTextSize(0, this.textSize);
			textView.setTextColor(this.context.getResources().getColor(
					R.color.gray6));
			if (!this.expanded) {
				textView.setText(String.format(this.collapsedFormat, new Object[]{
						commentCount-5
				}));
			} else {
				textView.setText(String.format(this.expandedFormat, new Object[]{
						commentCount-5
				}));
			}
			// The toggle row gets only tag_btn_data. Comment views also carry tag_btn_data2 and
			// tag_btn_data3, so a listener can tell the two kinds apart.
			if (this.clickListener != null) {
				textView.setTag(R.id.tag_btn_data, this.positionTag);
				textView.setOnClickListener(this.clickListener);
			}
			LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			this.container.addView(textView, layoutParams3);
			int i = 0;
			if (!this.expanded) {
				while (i < 5) {
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					this.container.addView(createCommentView(i),
							layoutParams2);
					i++;
				}
				// Returns early, so the full loop below runs only in the expanded state.
				return;
			}
			while (i < getCommentCount()) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				this.container.addView(createCommentView(i),
						layoutParams);
				i++;
			}
			return;
		}
		for (int i = 0; i < getCommentCount(); i++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			this.container.addView(createCommentView(i),
					layoutParams);
		}

	}

	private int getCommentCount() {
		return this.comments.size();
	}

	public final void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * Builds one comment line. A plain comment reads "nick: text". A reply reads "nick" +
	 * replyWord + "ref: text". The names get UserLinkSpans, and FaceParser then processes the
	 * finished text.
	 */
	private View createCommentView(int position) {
		Comment comment = this.comments.get(position);
		TextView textView = new TextView(this.context);
		textView.setBackgroundResource(R.drawable.comment_bg_selector);
		textView.setPadding(this.itemPaddingLeft, this.itemPaddingTop,
				this.itemPaddingRight, this.itemPaddingBottom);
		textView.setTextSize(0, this.textSize);
		textView.setTextColor(this.context.getResources().getColor(
				R.color.gray5));
		// Extra spacing of 1.5 times the dimension is added to each line, with the height
		// multiplier left at 1.0.
		textView.setLineSpacing(this.lineSpacing * 1.5f, 1.0f);
		String nickName = comment.getNickName();
		String refName;
		// Uses refName, falling back to refUserName when refName is null or empty.
		if (!TextUtils.isEmpty(comment.getRefName()))
			refName = comment.getRefName();
		else
			refName = comment.getRefUserName();
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		// A refId of 0 marks a comment that replies to nobody.
		if (comment.getRefId() == 0) {
			if (TextUtils.isEmpty(nickName)) {
				// A null or empty name becomes "" so that nickName.length() below is a valid span
				// end.
				nickName = "";
			}
			spannableStringBuilder.append(nickName);
			spannableStringBuilder.append(": ");
			if (!TextUtils.isEmpty(comment.getComment())) {
				spannableStringBuilder.append(comment.getComment()
						.trim());
			}
			// LinkMovementMethod is what lets the UserLinkSpans receive taps.
			textView.setMovementMethod(LinkMovementMethod
					.getInstance());
			// The commenter link covers only characters 0 to nickName.length().
			spannableStringBuilder
					.setSpan(new UserLinkSpan(
									this.context, comment.getUserId()), 0,
							nickName.length(), 17);
			FaceParser.getInstance().processSpan(spannableStringBuilder);
			textView.setText(spannableStringBuilder);
		} else {
			if (TextUtils.isEmpty(nickName))
				nickName = "";
			if (TextUtils.isEmpty(refName))
				refName = "";
			spannableStringBuilder.append(nickName);
			spannableStringBuilder.append(this.replyWord);
			spannableStringBuilder.append(refName);
			spannableStringBuilder.append(": ");
			if (comment.getComment() != null) {
				spannableStringBuilder
						.append(comment.getComment().trim());
			}
			textView.setMovementMethod(LinkMovementMethod
					.getInstance());
			UserLinkSpan userLinkSpan = new UserLinkSpan(
					this.context, comment.getUserId());
			// The reply-target link is built from refId turned into a string, while the first link
			// uses the commenter's userId.
			UserLinkSpan linkSpan2 = new UserLinkSpan(
					this.context,
					new StringBuilder(String.valueOf(comment.getRefId()))
							.toString());
			spannableStringBuilder.setSpan(userLinkSpan, 0,
					nickName.length(), 17);
			// Worked example: nick "Ann" (3 chars), a replyWord of 4 chars and ref "Bo" (2 chars)
			// give a target span from 7 to 9, just after the reply word.
			spannableStringBuilder.setSpan(linkSpan2,
					nickName.length() + this.replyWord.length(),
					nickName.length() + this.replyWord.length()
							+ refName.length(), 17);
			// processSpan runs on the same builder after both link spans are placed.
			FaceParser.getInstance().processSpan(spannableStringBuilder);
			textView.setText(spannableStringBuilder);
		}
		// A comment view carries three tags: the Comment object, the dynamic position and
		// positionTag.
		if (this.clickListener != null) {
			textView.setTag(R.id.tag_btn_data2, comment);
			textView.setTag(R.id.tag_btn_data3, dynamicPosition);
			textView.setTag(R.id.tag_btn_data, this.positionTag);
			textView.setOnClickListener(this.clickListener);
		}
		return textView;
	}
}
