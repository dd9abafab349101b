/*
 * Handles taps on the third emoji page. Positions 0 to 19 insert emojiList[position + 42] as an
 * image span of size emojiSize, and any higher position deletes one emoji or character.
 */
package com.selvono.android.social.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.ui.entity.QQPhiz;

final class EmojiPageThirdClickListener implements AdapterView.OnItemClickListener {

	final ChatCommunicationActivity activity;

	EmojiPageThirdClickListener(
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
					((QQPhiz) activity.emojiList.get(position + 42)).getResId());
			drawable.setBounds(0, 0, activity.emojiSize, activity.emojiSize);
			ImageSpan imagespan = new ImageSpan(drawable);
			String keyText = ((QQPhiz) activity.emojiList.get(position + 42)).getText();
			activity.insertSpan = new SpannableString(keyText);
			// Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole key text, so the
			// image stands in for all of that text.
			activity.insertSpan.setSpan(imagespan, 0, keyText.length(), 33);
			activity.insertEmoji();
		}
	}

}
