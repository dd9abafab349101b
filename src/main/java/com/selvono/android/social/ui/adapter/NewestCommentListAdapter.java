/*
 * Shows Comment items in comment_listitem2 rows through ViewBindingArrayAdapter, which passes each
 * row's item to bindView and resolves views by slot. Each bind loads the rounded avatar and builds
 * the comment text with an optional reply prefix. It also shows the separator only on the last
 * row. Finally it attaches a fresh NewestCommentClickListener, so a reply-button tap reports that
 * row's position to the listener given to the constructor.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

/**
 * Binds Comment rows into comment_listitem2. Views are addressed by their index in
 * getViewIds, so that array and bindView must change together.
 */
public final class NewestCommentListAdapter extends ViewBindingArrayAdapter {

    /**
     * Package-private so that NewestCommentClickListener can call onReply on it.
     */
    NewestCommentActionListener replyListener;
    private DisplayImageOptions displayOptions;

    public NewestCommentListAdapter(Activity activity,
            List<Comment> comments, NewestCommentActionListener listener) {
        super(activity.getApplicationContext(), R.layout.comment_listitem2);

        setItems(comments);
        replyListener = listener;

        // The corner radius resource is in pixels as a float and is truncated, so 6.7 becomes 6.
        int roundPx = (int) activity.getResources().getDimension(
                R.dimen.corner_radius);
        // Avatars are cached in memory and on disk and drawn with rounded corners. Separate
        // drawables cover an empty URL, a failed load and a load in progress.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(roundPx))
                .showImageForEmptyUri(R.drawable.dynamic_default_icon)
                .showImageOnFail(R.drawable.default_ptr_flip)
                .showImageOnLoading(R.drawable.icon_user_default).build();
    }

    @Override
    protected int[] getViewIds() {
        int[] ids = { R.id.imgCommentSeparator, R.id.imgUserIcon,
                R.id.txtUserComment, R.id.btnComment, R.id.txtUserName,
                R.id.txtCommentDate };
        return ids;
    }

    @Override
    protected void bindView(int position, final Object item) {
        Comment comment = (Comment) item;
        ImageLoader.getInstance().displayImage(
                UIHelper.getSmallUrl(comment.getUserIcon(), true),
                findImageView(1), displayOptions); // Comment user
        SpannableStringBuilder commentText = new SpannableStringBuilder();
        String userComment = comment.getComment();
        String refUserName = comment.getRefUserName();
        // Null or empty values for the comment and the referenced name become empty strings before
        // appending.
        if (TextUtils.isEmpty(comment.getComment())) {
            userComment = "";
        }
        if (TextUtils.isEmpty(refUserName)) {
            refUserName = "";
        }
        // A refId of 0 marks a top-level comment, shown unchanged. Any other value puts the reply
        // prefix and name first, so name "x" and comment "ok" give the prefix then "x: ok".
        if (comment.getRefId() == 0L) {
            commentText.append(userComment);
        } else {
            commentText.append("回复@").append(refUserName).append(": ")
                    .append(userComment);
        }
        // The built text is passed as a plain String to FaceParser, which writes it into slot 2.
        FaceParser.getInstance().parsePhiz((TextView) findView(2),
                commentText.toString());

        // With 3 rows only position 2 shows the separator. Both branches are needed because
        // recycled rows keep their previous visibility.
        if (position == getCount() - 1) {
            findView(0).setVisibility(View.VISIBLE);
        } else {
            findView(0).setVisibility(View.GONE);
        }

        // Comment reply button click listener
        findView(3).setOnClickListener(new NewestCommentClickListener(this, position));

        // Slot 4 shows the commenter's nickname.
        setText(4, comment.getNickName()); // comment user name text view
        String date = "";
        // Any exception while formatting the date leaves it empty instead of aborting the bind.
        try {
            date = UIHelper.dateToChineseString(comment.getAddDate());

        } catch (Exception e) {
        }
        setText(5, date); // Date of the comment
    }

}
