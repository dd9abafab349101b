/*
 * Keeps one shared pairing of a PullToRefreshListView with its Comment list in a static field.
 * setListViewData replaces that pairing, and getJiFenData returns it, or null if setListViewData
 * has never run.
 */
package com.selvono.android.social.model.entity;

import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

public class ListViewData {

	
	private static ListViewData listview;
	public PullToRefreshListView pr;
	public ArrayList<Comment> mDatas;

	public ListViewData(PullToRefreshListView pr,ArrayList<Comment> mDatas ) {
		this.pr = pr;
		this.mDatas = mDatas;
		
	}

	public static void setListViewData(PullToRefreshListView pr,ArrayList<Comment> mDatas) {
		listview = new ListViewData(pr, mDatas);
	}

	public static ListViewData getJiFenData() {
		return listview;
	}
}
