package com.selvono.android.social.ui.plugin.news;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListItem View控件封装类
 */
final class ItemHolder {
	/**
	 * 标题
	 */
	TextView titleView;
	
	/**
	 * 缩略图
	 */
	ImageView thumbnail;
	
	/**
	 * 时间
	 */
	TextView timeView;
	
	/**
	 * 评论数
	 */
	TextView commentView;
	
	/**
	 * 来源
	 */
	TextView sourceView;
	
	/**
	 * 新闻主题类型
	 */
	ImageView typeIcon;

	/**
	 * 推荐
	 */
	TextView recommendView;

	/**
	 * 扩展标记字段
	 */
	TextView extraView;
	
	/**
	 * 菜单按钮
	 */
	ImageView moreButton;
	
	//
	// 3图独有的字段内容
	//
	
	/**
	 * 第一个图
	 */
	ImageView firstPicture;

	/**
	 * 第二个图
	 */
	ImageView secondPicture;

	/**
	 * 第三个图
	 */
	ImageView thirdPicture;
}
