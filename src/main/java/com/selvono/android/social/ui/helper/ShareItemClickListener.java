/*
 * Dispatches a click in a share menu to the chosen channel by comparing the item id against known
 * resource ids. Some entries go through the data cache's share method with a numeric channel tag,
 * and three others launch ShareInterfaceActivity after refreshing refId from JiFenData. The rest
 * email or copy the link, open the send-to-friends screen, or pass a report click to an external
 * listener. All fields are set at construction except refId and the external listener, which have
 * setters.
 */
package com.selvono.android.social.ui.helper;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.ui.SendToFriendsActivity;
import com.selvono.android.social.ui.ShareInterfaceActivity;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 自定义的分享监听
 */
public final class ShareItemClickListener implements AdapterView.OnItemClickListener {

    private Activity activity;
    private String subject;
    private String content;
    private String imagePath;
    private String url;
    private int sourceId;
    private String refId;
    
    private AdapterView.OnItemClickListener externalListener;
    
    /**
     * Selects which share overload shareTo calls; only the seven-argument constructor can set it.
     */
    private boolean withExtra = false;
    
    public ShareItemClickListener(Activity activity, String subject, String content, String imagePath, String url,
            int sourceId) {
        super();
        this.activity = activity;
        this.subject = subject;
        this.content = content;
        this.imagePath = imagePath;
        this.url = url;
        this.sourceId = sourceId;
    }
    
    public ShareItemClickListener(Activity activity, String subject, String content, String imagePath, String url,
            int sourceId, boolean withExtra) {
        super();
        this.activity = activity;
        this.subject = subject;
        this.content = content;
        this.imagePath = imagePath;
        this.url = url;
        this.sourceId = sourceId;
        this.withExtra = withExtra;
    }

    public final void setExternalItemClickListener(AdapterView.OnItemClickListener listener) {
        this.externalListener = listener;
    }
    
    public final void setRefId(String refId) {
    	this.refId = refId;
    }

    /**
     * tag is passed straight through as the channel value, and the image URL is reduced with
     * getSmallUrl before sharing.
     */
    private void shareTo(int tag) {
    	// Without the flag the shorter overload is used, so the flagged overload runs only when
    	// the second constructor asked for it.
    	if(!this.withExtra) {
    		ModelManager.getInstance().getDataCache().share(activity, tag, UIHelper.getSmallUrl(imagePath, true),
                    content, url, subject, sourceId);
    	} else {
    		ModelManager.getInstance().getDataCache().share(activity, tag, UIHelper.getSmallUrl(imagePath, true),
                    content, url, subject, sourceId, this.withExtra);
    	}
        
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Matching is done on id, not position, so the menu's adapter must report these resource
        // ids as item ids; an unknown id does nothing.
        if (id == R.id.sharesdk_sina_weibo_item_id) {
            shareTo(4);
        } else if (id == R.id.sharesdk_tencent_weibo_item_id) {
            shareTo(8);
        } else if (id == R.id.sharesdk_douban_weibo_item_id) {
            shareTo(9);
        } else if (id == R.id.umeng_socialize_wechat_item_id) {
        	// refId is overwritten here, so a later send-to-friends click on this same listener
        	// passes this value instead of one given to setRefId.
        	refId = String.valueOf(JiFenData.getJiFenData().refid);
            ShareInterfaceActivity.startShareWithContent(activity, 2,
                    UIHelper.getSmallUrl(imagePath, true), content, refId, url, subject, sourceId, "");
        } else if (id == R.id.umeng_socialize_friend_item_id) {
        	refId = String.valueOf(JiFenData.getJiFenData().refid);
            ShareInterfaceActivity.startShareWithContent(activity, 3,
                    UIHelper.getSmallUrl(imagePath, true), content, refId, url, subject, sourceId, "");
        } else if (id == R.id.umeng_socialize_friendcircle_item_id) {
            shareTo(1);
        } else if (id == R.id.umeng_socialize_qr_weibo_item_id) {
        	refId = String.valueOf(JiFenData.getJiFenData().refid);
            ShareInterfaceActivity.startShareWithContent(activity, 5,
                    UIHelper.getSmallUrl(imagePath, true), content, refId, url, subject, sourceId, "");
        } else if (id == R.id.umeng_socialize_yixin_item_id) {
            shareTo(7);
        } else if (id == R.id.feedback_email) {
            // Email and copy use only the URL.
            UIHelper.sendEmail(activity, url);
        } else if (id == R.id.layout_copy) {
            UIHelper.copyText(activity, url);
            Toast.makeText(activity, "文本链接已复制到剪切板", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.layout_friends) {
            // Unlike the other branches, this one passes imagePath unmodified along with the
            // current refId, which is null if neither setRefId nor a refId-refreshing branch has
            // run.
            SendToFriendsActivity.launch(activity, content, url, imagePath, refId);
        } else if(id == R.id.report) {
        	// A report click is ignored when no external listener is set.
        	if(externalListener != null) {
        		externalListener.onItemClick(parent, view, position, id);
        	}
        }
    }
}
