/*
 * Turns a tap in one emoji grid page into an edit of the chat input. An emoji cell builds a
 * SpannableString of the emoji's text with its drawable as an ImageSpan, stores it in the
 * activity's insertSpan and calls insertEmoji; the last cell calls deleteEmojiOrChar.
 */
package com.selvono.android.social.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.ui.entity.QQPhiz;

final class ChatEmojiClickListener implements AdapterView.OnItemClickListener {
    final ChatCommunicationActivity activity;

    ChatEmojiClickListener(ChatCommunicationActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the first 20 cells are emojis, the cell after them deletes
        if (position <= 19) {
            // Grid positions map onto emojiList starting at index 105, so position 0 reads entry
            // 105 and position 19 reads entry 124.
            Drawable drawable = this.activity.getResources().getDrawable(((QQPhiz) this.activity.emojiList.get(position + 105)).getResId());
            // An ImageSpan's drawable needs bounds to draw. Both sides use emojiSize, so each
            // emoji is drawn as a square of that size.
            drawable.setBounds(0, 0, this.activity.emojiSize, this.activity.emojiSize);
            ImageSpan imageSpan = new ImageSpan(drawable);
            String phizText = ((QQPhiz) this.activity.emojiList.get(position + 105)).getText();
            activity.insertSpan = new SpannableString(phizText);
            // The span covers the whole emoji text, so the text stays in the input and is drawn as
            // the image.
            this.activity.insertSpan.setSpan(imageSpan, 0, phizText.length(), 33);
            this.activity.insertEmoji();
        } else {
            this.activity.deleteEmojiOrChar();
        }
    }
}
