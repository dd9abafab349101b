/*
 * Handles taps in one emoji grid page. Cells 0–19 insert an emoji image span into the input, and
 * any later cell deletes an emoji or character.
 */
package com.selvono.android.social.ui;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.ui.entity.QQPhiz;

final class FirstPageFaceClickListener implements AdapterView.OnItemClickListener {
    
    final ChatCommunicationActivity activity;
    
    FirstPageFaceClickListener(ChatCommunicationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        if (position <= 19) {
            // This page reads emojiList from index 7*21 = 147, so position 0 maps to 147 and
            // position 19 to 166.
            Drawable drawable = activity.getResources().getDrawable(
                    ((QQPhiz) activity.emojiList.get(position + 7 * 21)).getResId());
            drawable.setBounds(0, 0, activity.emojiSize, activity.emojiSize);
            ImageSpan span = new ImageSpan(drawable);
            String str = ((QQPhiz) activity.emojiList.get(position + 7 * 21)).getText();
            activity.insertSpan = new SpannableString(str);
            // The image covers the emoji's whole text, so the text is kept but drawn as the image;
            // insertSpan must be set before insertEmoji is called.
            activity.insertSpan.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.insertEmoji();
        } else {
            activity.deleteEmojiOrChar();
        }
    }
    
}
