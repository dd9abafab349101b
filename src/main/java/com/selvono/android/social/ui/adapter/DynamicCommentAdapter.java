/*
 * Binds each Dynamic to a question line and an optional answer line in a comment row. The question
 * line is "Q:" followed by the trimmed comment, then the asker's nickname and phone in grey, with
 * the phone in full-width brackets. The answer line uses only the first of the dynamic's comments,
 * followed by its date in grey. It is shown only when the question has text and at least one
 * answer exists.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class DynamicCommentAdapter extends ViewBindingArrayAdapter {

    public DynamicCommentAdapter(Context context, Collection<Dynamic> collection) {
        super(context, R.layout.item_comment);
        setItems(collection);
    }

    @Override
    protected final int[] getViewIds() {
        return new int[]{R.id.comment_content, R.id.comment_content_answer};
    }

    @Override
    protected final void bindView(int position, Object data) {
        Dynamic dynamic = (Dynamic) data;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The prefix is always set, so a dynamic with no comment shows just "Q:". Nickname and
        // phone are appended only when the comment is non-empty.
        sb.append("问：");
        if (!TextUtils.isEmpty(dynamic.getComment())) {
            sb.append(dynamic.getComment().trim());
            if (!TextUtils.isEmpty(dynamic.getNickName())) {
                int s = sb.length();
                sb.append(" ");
                sb.append(dynamic.getNickName().trim());
                if (!TextUtils.isEmpty(dynamic.getPhone())) {
                    sb.append("（");
                    sb.append(dynamic.getPhone().trim());
                    sb.append("）");
                }
                // The grey span starts at the space before the nickname, so it covers the nickname
                // and the bracketed phone but not the question text.
                sb.setSpan(new ForegroundColorSpan(Color.rgb(176, 175, 181)), s, sb.length(), 17);
            }
        }
        getTextView(0).setText(sb);
        if (dynamic.getDynamicComments() == null || dynamic.getDynamicComments().size() == 0) {
            getTextView(1).setVisibility(View.GONE);
            return;
        }
        Comment comment = (Comment) dynamic.getDynamicComments().get(0);
        if (!TextUtils.isEmpty(dynamic.getComment())) {
            String addDate = comment.getAddDate();
            // If the date cannot be parsed and reformatted, the raw addDate string is shown
            // unchanged.
            try {
                addDate = DateUtils.format(DateUtils.parse(comment.getAddDate()));
            } catch (Exception e) {
            }
            sb = new SpannableStringBuilder();
            sb.append("答：");
            sb.append(comment.getComment().trim());
            int s2 = sb.length();
            sb.append("(").append(addDate).append(")");
            sb.setSpan(new ForegroundColorSpan(Color.rgb(176, 175, 181)), s2, sb.length(), 17);
            getTextView(1).setText(sb);
            getTextView(1).setVisibility(View.VISIBLE);
        } else {
            getTextView(1).setVisibility(View.GONE);
        }
    }
}
