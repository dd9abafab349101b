/*
 * Handles taps on the first emoji page. Positions 0 to 19 insert emojiList[position] as an image
 * span of size emojiSize, and any position above 19 calls deleteEmojiOrChar instead.
 */
package com.selvono.android.social.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.ui.entity.QQPhiz;

final class EmojiPageFirstClickListener implements AdapterView.OnItemClickListener {

	final ChatCommunicationActivity activity;

	EmojiPageFirstClickListener(
			ChatCommunicationActivity chatcommunicationactivity) {
		activity = chatcommunicationactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id) {

		if (position > 19) {
			activity.deleteEmojiOrChar();
		} else {
			Drawable drawable = activity.getResources().getDrawable(
					((QQPhiz) activity.emojiList.get(position)).getResId());
			drawable.setBounds(0, 0, activity.emojiSize, activity.emojiSize);
			ImageSpan imagespan = new ImageSpan(drawable);
			String keyText = ((QQPhiz) activity.emojiList.get(position)).getText();
			activity.insertSpan = new SpannableString(keyText);
			// Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole key text, so the
			// image shows in place of that text.
			activity.insertSpan.setSpan(imagespan, 0, keyText.length(), 33);
			activity.insertEmoji();
		}
	}
}
