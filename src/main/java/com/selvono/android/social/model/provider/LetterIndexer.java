/*
 * Keeps 27 sorted buckets of strings, one per letter a to z plus one for everything else, and
 * treats them as one alphabetical list. Strings are inserted, removed and located by their global
 * position in that list.
 */
package com.selvono.android.social.model.provider;

import android.annotation.SuppressLint;

import com.selvono.android.social.model.face.SearchIndexer;

import java.util.LinkedList;

/*
 * 缩写指示器
 */
public final class LetterIndexer implements SearchIndexer {
	LinkedList<SortedStringList> buckets = new LinkedList<SortedStringList>();
	final int size = 27;

	public LetterIndexer() {
		for (int i = 0; i < size; i++) {
			SortedStringList b = new SortedStringList();
			buckets.add(b);
		}
	}

	@SuppressLint("DefaultLocale")
	private int letterIndex(String str) {
		str = new String(str);
		str = str.toLowerCase();
		char c = str.charAt(0);
		if ('a' <= c && c <= 'z') {
			return str.charAt(0) - 'a';
		} else {
			// A first character outside a to z after lowercasing, such as a digit, goes to the
			// last bucket, index 26.
			return buckets.size() - 1;
		}
	}

	@Override
	public int findStringIndex(String str) {
		int index = letterIndex(str);
		int a = buckets.get(index).insertSorted(str);
		for (int i = 0; i < index; i++) {
			// Adding the sizes of all earlier buckets turns the in-bucket position into an index
			// across the whole list.
			a += buckets.get(i).size();
		}
		return a;
	}

	@Override
	public boolean isAllowedCode(int code) {
		int code2 = 0, m = 0, before = 0;// 分桶编码
		while (true) {
			if (m >= size) {
				m = 0;
				break;
			}
			code2 += buckets.get(m).size();
			// Stops at the first bucket whose running total passes code; e.g. sizes 2 and 3 with
			// code 3 stop at bucket 1 with before 2, removing its entry 1.
			if (code2 >= code + 1) {
				break;
			}
			m++;
			before = code2;
		}
		if (code - before >= 0) {
			buckets.get(m).removeAt(code - before);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int findCharIndex(char index) {
		String str = new String();
		str += index;
		int i = letterIndex(str);
		int sum = 0;
		if (buckets.get(i).size() != 0) {
			for (int j = 0; j < i; j++) {
				sum += buckets.get(j).size();
			}
		} else {
			return -1;
		}
		int last = 0;
		for (int j = 0; j < size; j++) {
			last += buckets.get(j).size();
		}
		if (sum > 0 && last == sum) {
			return sum - 1;
		}
		return sum;
	}
}
