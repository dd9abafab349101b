package com.selvono.android.social.ui.widget;

/**
 * 
 * 页面范围结构体
 * 
 */
public final class PageRange {

	private int start;
	private int count;

	/**
	 * 空构造函数
	 */
	public PageRange() {
		this(0, 0);
	}

	public PageRange(int start, int count) {
		this.start = start;
		this.count = count;

	}

	public int getStart() {
		return start;
	}

	/**
	 * The end is inclusive, so start 5 with count 3 gives 7. A count of 0 gives start - 1, and
	 * then contains is false for every page.
	 */
	public int getEnd() {
		return start + count - 1;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Check to see whether a page in the range
	 */
	public boolean contains(int page) {
		return page >= start && page <= getEnd();
	}
}
