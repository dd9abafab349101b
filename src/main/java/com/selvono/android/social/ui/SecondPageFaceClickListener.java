/*
 * Handles taps in the second emoji grid page. Cells 0–19 insert the matching emoji as an image
 * span in the input, and any later cell deletes an emoji or character.
 */
package com.selvono.android.social.ui;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.ui.entity.QQPhiz;

final class SecondPageFaceClickListener implements AdapterView.OnItemClickListener {
    
    final ChatCommunicationActivity activity;
    
    SecondPageFaceClickListener(ChatCommunicationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        if (position <= 19) {
            // This page's emoji start at index 8*21 = 168 in emojiList, so position 0 reads 168
            // and position 19 reads 187.
            Drawable drawable = activity.getResources().getDrawable(
                    ((QQPhiz) activity.emojiList.get(position + 8 * 21)).getResId());
            // The drawable is sized to an emojiSize square before wrapping. The span covers all of
            // the emoji's text and, being exclusive at both ends, does not grow over text typed at
            // either edge.
            drawable.setBounds(0, 0, activity.emojiSize, activity.emojiSize);
            ImageSpan span = new ImageSpan(drawable);
            String str = ((QQPhiz) activity.emojiList.get(position + 8 * 21)).getText();
            activity.insertSpan = new SpannableString(str);
            activity.insertSpan.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.insertEmoji();
        } else {
            activity.deleteEmojiOrChar();
        }
    }
    
}
