/*
 * Binds each Dynamic feed post to a list row: nickname, star level, formatted date, text, an image
 * grid, comment and support counts, and an inline list of comments. Click listeners created on
 * each bind carry the row position to the DynamicItemListener, so the hosting screen decides what
 * comment, praise, support and content clicks do. The integer arguments of findView and bindView
 * refer to positions in the getViewIds array.
 */
package com.selvono.android.social.ui.adapter;

import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.widget.NoScrollGridView;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DynamicAdapter extends ViewBindingArrayAdapter {
    DynamicItemListener      callback;
    private FragmentActivity activity;

    public DynamicAdapter(FragmentActivity activity,
            Collection<Dynamic> listDynamics, DynamicItemListener callback) {
        // The base adapter receives the application context. The activity kept here is used to
        // create comment views and image adapters.
        super(activity.getApplicationContext(), 2130903646);
        this.activity = activity;
        this.callback = callback;

        setItems(listDynamics);
    }

    @Override
    protected final int[] getViewIds() {
        return new int[] { 2131233770, 2131233771, R.id.timeTV, 2131233773, 2131233774, 2131233775, 2131233776,
                2131233777, 2131233778, 2131233779, 2131233781, 2131233331 };
    }

    @Override
    protected final void bindData(int position, Object data) {
        Dynamic dynamic = (Dynamic) data;
        // The grid at index 4 is shown only when the post has at least one image. Otherwise it is
        // hidden, so a recycled row does not keep earlier images.
        if (dynamic.getDynamicImages() != null && dynamic.getDynamicImages().size() > 0) {
            NoScrollGridView gridView = (NoScrollGridView) findView(4);
            gridView.setVisibility(View.VISIBLE);
            // The grid's adapter gets a new Dynamic holding only the date, the user id as a string
            // and a separate copy of the image list, not the bound item.
            Dynamic copy = new Dynamic();
            copy.setAddDate(dynamic.getAddDate());
            copy.setUserId(String.valueOf(dynamic.getUserId()));
            List<String> newImages = new ArrayList<String>();
            for (int i = 0; i < dynamic.getDynamicImages().size(); i++) {
                newImages.add(dynamic.getDynamicImages().get(i));
            }
            copy.setDynamicImages(newImages);
            final DynamicImageAdapter imageAdapter = new DynamicImageAdapter(activity, copy);
            // Four images get two columns, giving a two-by-two block. Any other count uses three
            // columns, so five images fill one row of three and a second row of two.
            if (copy.getDynamicImages().size() == 4) {
                gridView.setNumColumns(2);
            } else {
                gridView.setNumColumns(3);
            }
            gridView.setAdapter(imageAdapter);
            // Image loading pauses while the grid is scrolled or flung.
            gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        } else {
            NoScrollGridView gridView = (NoScrollGridView) findView(4);
            gridView.setVisibility(View.GONE);
        }

        bindView(0, dynamic.getNickName());
        findImageView(1).setImageLevel(dynamic.getStar());
        // An empty date, or one that DateUtils fails to parse or format, leaves the time text
        // empty instead of throwing.
        if (TextUtils.isEmpty(dynamic.getAddDate())) {
            bindView(2, "");
        } else {
            try {
                bindView(2, DateUtils.format(DateUtils.parse(dynamic.getAddDate())));
            } catch (Exception ex) {
                bindView(2, "");
            }
        }
        if (dynamic.getComment() != null) {
            bindView(3, dynamic.getComment());
        } else {
            bindView(3, "");
        }

        // The comment list area at index 5 reports clicks as comment clicks. It is shown only when
        // there is at least one comment.
        findView(5).setOnClickListener(new CommentClickListener4(this, position));
        if (dynamic.getDynamicComments() != null && dynamic.getDynamicComments().size() > 0) {
            findView(5).setVisibility(View.VISIBLE);
        } else {
            findView(5).setVisibility(View.GONE);
        }
        // The label reads 评论 alone when the comment list is null, and 评论 followed by the count
        // otherwise. So three comments give 评论3, and an empty list gives 评论0.
        if (dynamic.getDynamicComments() == null) {
            bindView(6, "评论");
        } else {
            bindView(6, "评论" + dynamic.getDynamicComments().size());
        }
        findView(7).setOnClickListener(new PraiseClickListener(this, position));
        // The left-hand icon at index 8 switches between two drawables depending on whether the
        // item is marked as supported.
        if (dynamic.isIsSupport()) {
            findTextView(8).setCompoundDrawablesWithIntrinsicBounds(2130838249, 0, 0, 0);

        } else {
            findTextView(8).setCompoundDrawablesWithIntrinsicBounds(2130838248, 0, 0, 0);

        }
        // A null support list shows the word 赞. Otherwise the count is shown, including 0 for an
        // empty list.
        if (dynamic.getDynamicSupports() == null) {
            bindView(8, "赞");
        } else {
            bindView(8, String.valueOf(dynamic.getDynamicSupports().size()));
        }
        findView(9).setOnClickListener(new SupportClickListener7(this, position));
        LinearLayout linearLayout = (LinearLayout) findView(10);
        if (dynamic.getDynamicComments() != null) {
            // Views are cleared before adding, since a recycled row would otherwise keep the
            // previous post's comments.
            linearLayout.removeAllViews();
            for (int i = 0; i < dynamic.getDynamicComments().size(); i++) {
                Comment detail = dynamic.getDynamicComments().get(i);
                TextView tx = new TextView(activity);
                tx.setPadding(10, 8, 10, 8);
                // 建立布局参数以及文本设置
                android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.FILL_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                );
                android.widget.LinearLayout.LayoutParams param2 = new android.widget.LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.FILL_PARENT, 1
                );
                SpannableStringBuilder result = new SpannableStringBuilder();
                String comment, nickname, refname;
                comment = detail.getComment();
                nickname = detail.getNickName();
                refname = detail.getRefName();
                // Empty or null comment text and reference names are replaced with empty strings
                // before being appended.
                if (TextUtils.isEmpty(detail.getComment())) {
                    comment = "";
                }
                if (TextUtils.isEmpty(refname)) {
                    refname = "";
                }
                // A refId of 0 renders as "nickname: comment". Any other refId renders as
                // "回复@refname: comment", without the commenter's nickname.
                if (detail.getRefId() == 0) {
                    result.append(nickname);
                    result.append(": ");
                    result.append(comment);
                } else {
                    result.append("回复@");
                    result.append(refname);
                    result.append(": ");
                    result.append(comment);
                }
                FaceParser.getInstance().parsePhiz(tx, result.toString());

                linearLayout.addView(tx, param);

                // A divider follows every comment except the last, so three comments get two
                // dividers.
                if (i < dynamic.getDynamicComments().size() - 1) {
                    View lineView = new View(activity);
                    lineView.setBackgroundResource(2131296507);
                    linearLayout.addView(lineView, param2);
                }
            }
        }
        findView(11).setOnClickListener(new ContentClickListener(this, position));
    }

}
