/*
 * Share-menu click handler that dispatches on the tapped item's id, not its position, to send a
 * fixed title, text, image and link. Some channels go through the data cache's share method with a
 * share type. Others open ShareInterfaceActivity with their own channel code. Email sends only the
 * link, copy puts the link on the clipboard with a toast, and the friend item opens
 * SendToFriendsActivity. One id is passed on to extraListener. Unmatched ids do nothing.
 */
package com.selvono.android.social.ui.helper;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.SendToFriendsActivity;
import com.selvono.android.social.ui.ShareInterfaceActivity;
import com.selvono.android.social.ui.utils.UIHelper;

public final class InvitePopupContent implements AdapterView.OnItemClickListener {
	
	private Activity activity;
	private String title;
	private String text;
	private String imageUrl;
	private String link;
	private int targetSource;
	
	private AdapterView.OnItemClickListener extraListener;
	
	private String contentId;
	
	public InvitePopupContent(Activity activity, String title, String text, String imageUrl, String link, int targetSource){
		this.activity = activity;
		this.title = title;
		this.text = text;
		this.imageUrl = imageUrl;
		this.link = link;
		this.targetSource = targetSource;
	}
	
	private void shareTo(int shareType){
		// The image goes out as UIHelper.getSmallUrl's small version, as it does for the
		// ShareInterfaceActivity channels; the friend share gets the unmodified imageUrl.
		ModelManager.getInstance().getDataCache().share(activity, shareType, UIHelper.getSmallUrl(imageUrl, Boolean.valueOf(true)), text, link, title, targetSource);
	}
	
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		if(id == 2131231429L){
			shareTo(4); //微信
		} else if(id == 2131231430L) {
			shareTo(8);//朋友圈
		} else if(id == 2131231431L) {
			shareTo(9);//QQ
		} else if(id == 2131231432L) {
			ShareInterfaceActivity.startShare(activity, 2, UIHelper.getSmallUrl(imageUrl, Boolean.valueOf(true)), text, link, title, targetSource);//新浪
		} else if(id == 2131231433L) {
			ShareInterfaceActivity.startShare(activity, 3, UIHelper.getSmallUrl(imageUrl, Boolean.valueOf(true)), text, link, title, targetSource);//腾讯
		} else if(id == 2131231434L) {
			shareTo(1);//qq空间
		} else if(id == 2131231435L) {
			ShareInterfaceActivity.startShare(activity, 5, UIHelper.getSmallUrl(imageUrl, Boolean.valueOf(true)), text, link, title, targetSource);//人人网
		} else if(id == 2131231436L) {
			shareTo(7);
		} else if(id == 2131231437L) {
			UIHelper.sendEmail(activity, link);//邮箱
		} else if(id == 2131230892L) {
			//复制链接
			UIHelper.copyText(activity, link);
			Toast.makeText(activity, "文本链接已复制到剪切板", Toast.LENGTH_SHORT).show();
		} else if(id == 2131231160L) {
			//分享给朋友
			SendToFriendsActivity.launch(activity, text, link, imageUrl, contentId);
		} else if(id == 2131230888L) {
			// Forwarded with the original arguments only when a listener is present; otherwise the
			// tap is ignored.
			if(extraListener != null){
				extraListener.onItemClick(parent, view, position, id);
			}
		}
	}

}
