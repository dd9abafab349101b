/*
 * Replaces face codes in text with drawable image spans, where a face code runs from a begin
 * marker to an end marker, both taken from AppUtils. Callers get the singleton and must call init
 * first. init stores the context and builds a map from face text to drawable resource id. All
 * three scanners share the same walk: find a begin marker, find the next begin marker and the next
 * end marker after it, then span the code if the map knows it. They differ only in target (builder
 * or TextView) and in image size.
 */
package com.selvono.android.social.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.entity.QQPhiz;

import java.util.HashMap;
import java.util.List;

public class FaceParser {
	
	private static FaceParser instance = null;

	private FaceParser() {
	}

	/**
	 * Side length in pixels of each face image, read from a dimension resource.
	 * processSpan(builder, size) does not use it.
	 */
	private int faceSquares;
	private Context mContext;
	private Resources resources;
	/**
	 * Keyed by the exact face text, markers included, so lookups must match the text character for
	 * character.
	 */
	private HashMap<String, Integer> mHashMap;

	public static synchronized FaceParser getInstance() {
		if (instance == null) {
			instance = new FaceParser();
		}
		return instance;
	}

	/**
	 * English entries are added after the QQ ones, so if both lists share a text, the English
	 * resource id wins.
	 */
	public void init(Context context) {
		if (context == null) {
			throw new IllegalStateException(String.format(
					"%1$s configuration can not be initialized with null!",
					FaceParser.class.getName()));
		}
		this.mContext = context;
		this.resources = mContext.getResources();
		faceSquares = (int) resources.getDimension(R.dimen.chatting_area_width);
		
		List<QQPhiz> faceList = AppUtils2.getQqEmoticons();
		faceList.addAll(AppUtils2.getEnglishEmoticons());
		mHashMap = new HashMap<String, Integer>();
		for (QQPhiz face : faceList) {
			mHashMap.put(face.getText(), face.getResId());
		}
	}

	public void processSpan(SpannableStringBuilder builder, int size) {
		checkInitState();
		String str = builder.toString();
		int begin = str.indexOf(AppUtils.faceBeginChar, 0);
		// The size argument is in dp and is converted to pixels once for the whole string.
		int px = UIHelper.dip2px(mContext, size);
		int next;
		int nestBegin, endIndex;

		while (begin != -1) {
			next = begin + 1;
			nestBegin = str.indexOf(AppUtils.faceBeginChar, next);
			endIndex = str.indexOf(AppUtils.faceEndChar, next);

			// Example: with a begin marker at 3, another at 7 and the end marker at 12, the code
			// is taken as 7 to 12. The text from 3 to 6 is never looked up, and scanning resumes
			// at 13.
			if (nestBegin != -1 && nestBegin < endIndex) {
				// a nested begin char: the face starts there
				String faceName = str.substring(nestBegin, endIndex + 1);
				Integer faceid = mHashMap.get(faceName);
				if (faceid != null) {
					Drawable drawable = resources.getDrawable(faceid);
					drawable.setBounds(0, 0, px, px);
					builder.setSpan(new ImageSpan(drawable), nestBegin,
							endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				next = endIndex + 1;
			} else if (endIndex != -1) {
				String faceName = str.substring(begin, endIndex + 1);
				Integer faceid = mHashMap.get(faceName);
				if (faceid != null) {
					Drawable drawable = resources.getDrawable(faceid);
					drawable.setBounds(0, 0, px, px);
					builder.setSpan(new ImageSpan(drawable), begin,
							endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				next = endIndex + 1;
			}
			begin = str.indexOf(AppUtils.faceBeginChar, next);
		}

	}
	
	/**
	 * Same walk as the sized overload, but every image uses faceSquares.
	 */
	public void processSpan(SpannableStringBuilder builder) {
		checkInitState();
		String str = builder.toString();
		int begin = str.indexOf(AppUtils.faceBeginChar, 0);
		int next;
		int nestBegin, endIndex;

		while (begin != -1) {
			next = begin + 1;
			nestBegin = str.indexOf(AppUtils.faceBeginChar, next);
			endIndex = str.indexOf(AppUtils.faceEndChar, next);

			if (nestBegin != -1 && nestBegin < endIndex) {
				// a nested begin char: the face starts there
				String faceName = str.substring(nestBegin, endIndex + 1);
				Integer faceid = mHashMap.get(faceName);
				if (faceid != null) {
					Drawable drawable = resources.getDrawable(faceid);
					drawable.setBounds(0, 0, faceSquares, faceSquares);
					builder.setSpan(new ImageSpan(drawable), nestBegin,
							endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				next = endIndex + 1;
			} else if (endIndex != -1) {
				String faceName = str.substring(begin, endIndex + 1);
				Integer faceid = mHashMap.get(faceName);
				if (faceid != null) {
					Drawable drawable = resources.getDrawable(faceid);
					drawable.setBounds(0, 0, faceSquares, faceSquares);
					builder.setSpan(new ImageSpan(drawable), begin,
							endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				next = endIndex + 1;
			}
			begin = str.indexOf(AppUtils.faceBeginChar, next);
		}

	}

	public void parsePhiz(TextView workflowText, String message) {
		// An empty or null message clears the view and returns without checking init, so this path
		// works even before init.
		if (!TextUtils.isEmpty(message)) {
			checkInitState();
		} else {
			workflowText.setText("");
			return;
		}
		int begin = message.indexOf(AppUtils.faceBeginChar, 0);
		SpannableString spannable = new SpannableString(message);
		int next;
		int nestBegin, endIndex;

		while (begin != -1) {
			next = begin + 1;
			nestBegin = message.indexOf(AppUtils.faceBeginChar, next);
			endIndex = message.indexOf(AppUtils.faceEndChar, next);

			if (nestBegin != -1 && nestBegin < endIndex) {
				// a nested begin char: the face starts there
				String faceName = message.substring(nestBegin, endIndex + 1);
				Integer faceid = mHashMap.get(faceName);
				if (faceid != null) {
					Drawable drawable = resources.getDrawable(faceid);
					drawable.setBounds(0, 0, faceSquares, faceSquares);
					spannable.setSpan(new ImageSpan(drawable), nestBegin,
							endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				next = endIndex + 1;
			} else if (endIndex != -1) {
				String faceName = message.substring(begin, endIndex + 1);
				Integer faceid = mHashMap.get(faceName);
				if (faceid != null) {
					Drawable drawable = resources.getDrawable(faceid);
					drawable.setBounds(0, 0, faceSquares, faceSquares);
					spannable.setSpan(new ImageSpan(drawable), begin,
							endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				next = endIndex + 1;
			}
			begin = message.indexOf(AppUtils.faceBeginChar, next);
		}
		// Spans are built on a fresh SpannableString and attached in a single setText call.
		workflowText.setText(spannable);
	}

	/**
	 * Throws IllegalAccessError, which is an Error rather than an Exception, so a catch
	 * (Exception) block in a caller will not intercept it.
	 */
	private void checkInitState() {
		if (mContext == null) {
			throw new IllegalAccessError(
					String.format("%1$s must be init before using!",
							FaceParser.class.getName()));
		}
	}
}
