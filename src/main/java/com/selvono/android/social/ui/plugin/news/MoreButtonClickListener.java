/*
 * Opens the more menu for one news row as a popup below its button, then wires the menu's three
 * entries: collect, bad comments and not interested. The row's entity comes from the button's tag.
 * The position captured at bind time is passed on for the not-interested removal.
 */
package com.selvono.android.social.ui.plugin.news;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.InformationEntity;

/**
 * 新闻列表行的更多事件点击监听器
 */
final class MoreButtonClickListener implements View.OnClickListener {

	/**
	 * 新闻列表项对应的位置
	 */
	private final int position;
	
	final NewsListAdapter adapter;

	/**
	 * 初始化
	 * 
	 * @param position
	 *            新闻列表项位置
	 */
	MoreButtonClickListener(final NewsListAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		final InformationEntity info = (InformationEntity) view.getTag();
		
		final View contentView = LayoutInflater.from(adapter.context).inflate(R.layout.item_jrtt_news_more, null);
		final PopupWindow pw = new PopupWindow(contentView, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pw.setOutsideTouchable(true);
		// A background is set so touches outside can dismiss the popup, and focusable lets it
		// receive the back key.
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.setFocusable(true);
		pw.update();
		// The negative y offset pulls the popup upward: a 60 px button gives -(int)39.6 = -39, so
		// the popup overlaps the button's lower part.
		pw.showAsDropDown(view, 0, - (int)(0.66 * view.getHeight()));
		
		
		
		TextView collectView = (TextView) contentView.findViewById(R.id.info_more_collect);
		collectView.setText(info.isIsCollection() ? R.string.label_collect_cancel : R.string.label_collect);
		collectView.setOnClickListener(new CollectClickListener2(this, pw, info));
		
		TextView badView = (TextView) contentView.findViewById(R.id.info_more_bad_comments);
		badView.setOnClickListener(new PopupDismissClickListener(this, pw));
		
		TextView notInterestedView = (TextView) contentView.findViewById(R.id.info_more_not_interested);
		notInterestedView.setOnClickListener(new NotInterestedClickListener(this, pw, info, position));
	}
}
