/*
 * Share-menu handler for news content that works like InvitePopupContent but also records shares.
 * Every channel tap first stores a display name in channelName. shareRecord then logs the channels
 * sent through the data cache with that name, while the ShareInterfaceActivity channels receive
 * the name and contentId directly. Copy link and the extra item keep the previous channelName, and
 * the share to friends needs a login first.
 */
package com.selvono.android.social.ui.helper;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.DeviceIds;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.SendToFriendsActivity;
import com.selvono.android.social.ui.ShareInterfaceActivity;
import com.selvono.android.social.ui.utils.UIHelper;

public final class NewsShareContent implements AdapterView.OnItemClickListener {

	private Activity activity;
	private String title;
	private String text;
	private String imageUrl;
	private String link;
	private int targetSource;
	
	private AdapterView.OnItemClickListener extraListener;
	
	private String contentId;
	/**
	 * Default name used until a channel tap sets one; after that the last value persists across
	 * later taps on this instance.
	 */
	private String channelName = "未知";
	
	public NewsShareContent(Activity activity, String title, String text, String imageUrl, String link, int targetSource){
		this.activity = activity;
		this.title = title;
		this.text = text;
		this.imageUrl = imageUrl;
		this.link = link;
		this.targetSource = targetSource;
	}
	
	public final void setExtraListener(AdapterView.OnItemClickListener extraListener) {
		this.extraListener = extraListener;
	}
	
	/**
	 * Must hold a decimal integer string before any data-cache channel is tapped. shareRecord
	 * parses it with Integer.valueOf, so null or other text throws NumberFormatException.
	 */
	public final void setContentId(String id){
		this.contentId = id;
	}
	
	private void shareTo(int shareType){
		ModelManager.getInstance().getDataCache().share(activity, shareType, UIHelper.getSmallUrl(imageUrl, Boolean.valueOf(true)), text, link, title, targetSource);
		// The record is sent right after the share call returns; ShareRecordCallback discards
		// whatever reply arrives.
		this.shareRecord();
	}
	
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(id == 2131231429L){
			channelName = "微信";
			shareTo(4); //微信
		} else if(id == 2131231430L) {
			channelName = "朋友圈";
			shareTo(8);//朋友圈
		} else if(id == 2131231431L) {
			channelName = "手机QQ";
			shareTo(9);//QQ
		} else if(id == 2131231432L) {
			channelName = "新浪微博";
			ShareInterfaceActivity.startShareWithContent(activity, 2, UIHelper.getSmallUrl(imageUrl, Boolean.valueOf(true)), text, contentId, link, title, targetSource, channelName);//新浪
		} else if(id == 2131231433L) {
			channelName = "腾讯微博";
			ShareInterfaceActivity.startShareWithContent(activity, 3, UIHelper.getSmallUrl(imageUrl, Boolean.valueOf(true)), text, contentId, link, title, targetSource, channelName);//腾讯
		} else if(id == 2131231434L) {
			channelName = "QQ空间";
			shareTo(1);//QQ空间
		} else if(id == 2131231435L) {
			channelName = "人人网";
			ShareInterfaceActivity.startShareWithContent(activity, 5, UIHelper.getSmallUrl(imageUrl, Boolean.valueOf(true)), text, contentId, link, title, targetSource, channelName);//人人网
		} else if(id == 2131231436L) {
			channelName = "消息";
			shareTo(7);
		} else if(id == 2131231437L) {
			channelName = "邮箱";
			UIHelper.sendEmail(activity, link);//邮箱
		} else if(id == 2131230892L) {
			//复制链接
			UIHelper.copyText(activity, link);
			Toast.makeText(activity, "文本链接已复制到剪切板", Toast.LENGTH_SHORT).show();
		} else if(id == 2131231160L) {
			//分享给朋友
			if (UiUtils.redirectIfNotLoggedIn(activity))
				return;
			SendToFriendsActivity.launch(activity, text, link, imageUrl, contentId);
		} else if(id == 2131230888L) {
			if(extraListener != null){
				extraListener.onItemClick(parent, view, position, id);
			}
		}
	}
	
	/**
	 * 分享记录
	 */
	private void shareRecord(){
		// Sends the fixed strings "2" and "0", this device's id, the title, the link, the numeric
		// content id and channelName to the photo store.
		ModelManager.getInstance().getPhotoStore().submitInformationComment(activity, new ShareRecordCallback(this), "2", "0", DeviceIds.getDeviceId2(activity), title, link, Integer.valueOf(contentId).intValue(), channelName);
	}
	
	
}
