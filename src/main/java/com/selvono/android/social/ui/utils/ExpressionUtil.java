/*
 * Turns text matched by a caller-supplied regex into image spans, looking each match up in a
 * combined emoticon table. dealExpression walks the matches, rebuilds the table on every match,
 * and gives a match its image only if some table entry has exactly that text. After placing one
 * image it recurses from the end of that match, then stops its own loop. getExpressionString is
 * the entry point and returns the string with whatever spans were set.
 */
package com.selvono.android.social.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.entity.QQPhiz;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtil {
	/**
	 * Static and reassigned on every match, so concurrent callers share and replace the same
	 * reference.
	 */
	private static List<QQPhiz> list = null;

	public static void dealExpression(Context context, SpannableString spannableString,
			Pattern patten, int start) {
		Matcher matcher = patten.matcher(spannableString);
		while (matcher.find()) {
			String key = matcher.group();
			// Matches that begin before start were already handled by an outer call and are
			// skipped.
			if (matcher.start() < start) {
				continue;
			}
			list = AppUtils2.getQqEmoticons();
			// The delete entries are inserted at fixed indexes. add(index) throws
			// IndexOutOfBoundsException if the source list is shorter than the index, and
			// getExpressionString catches that.
			list.add(20, new QQPhiz(R.drawable.d_del, "[删除]"));
			list.add(41, new QQPhiz(R.drawable.d_del, "[删除]"));
			list.add(62, new QQPhiz(R.drawable.d_del, "[删除]"));

			List<QQPhiz> englishlist = AppUtils2.getEnglishEmoticons();
			englishlist.add(20, new QQPhiz(R.drawable.d_del, "[删除]"));
			englishlist.add(41, new QQPhiz(R.drawable.d_del, "[删除]"));
			englishlist.add(62, new QQPhiz(R.drawable.d_del, "[删除]"));
			englishlist.add(83, new QQPhiz(R.drawable.d_del, "[删除]"));
			englishlist.add(104, new QQPhiz(R.drawable.d_del, "[删除]"));
			englishlist.add(125, new QQPhiz(R.drawable.d_del, "[删除]"));
			englishlist.add(146, new QQPhiz(R.drawable.d_del, "[删除]"));
			englishlist.add(167, new QQPhiz(R.drawable.d_del, "[删除]"));
			englishlist.add(188, new QQPhiz(R.drawable.d_del, "[删除]"));
			list.addAll(englishlist);

			int rId = 0;
			// Scans the whole table without stopping, so if several entries share the key text,
			// the last one wins.
			for (int i = 0; i < list.size(); i++) {
				if (key.equals(list.get(i).getText())) {
					rId = list.get(i).getResId();
				}
			}
			if (rId != 0) {
				Bitmap bitmap = BitmapFactory.decodeResource(
						context.getResources(), rId);
				// Scales to a square whose side is the same dimension for both width and height,
				// whatever the source aspect ratio.
				bitmap = Bitmap.createScaledBitmap(bitmap,
						(int) context.getResources().getDimension(
								R.dimen.chat_bubble_share_max_width),
						(int) context.getResources().getDimension(
								R.dimen.chat_bubble_share_max_width), true);
				ImageSpan imageSpan = new ImageSpan(bitmap);
				int end = matcher.start() + key.length();
				spannableString.setSpan(imageSpan, matcher.start(),
						end,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				// continue with the rest of the text after this expression
				if (end < spannableString.length()) {
					// The recursive call handles the remaining matches from end on. The break
					// below keeps this loop from handling them a second time. Recursion depth
					// grows by one per image placed.
					dealExpression(context, spannableString, patten, end);
				}
				break;
			}
		}
	}

	public static SpannableString getExpressionString(Context context, String str, String regex) {
		SpannableString spannableString = new SpannableString(str);
		// Compiled outside the try, so an invalid regex throws PatternSyntaxException to the
		// caller instead of being swallowed.
		Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		try {
			// If anything fails part-way, spans set before the failure stay in place and the
			// string is still returned.
			dealExpression(context, spannableString, pattern, 0);
		} catch (Exception e) {
			e.getMessage();
		}
		return spannableString;
	}
}
