/*
 * Bridge object that a WebView page calls. Each method marked @android.webkit.JavascriptInterface
 * either opens an app screen or stores share data; the unmarked getters and setters are reachable
 * only from Java. The four share values stay in fields until the host activity reads them, and
 * openImage uses the optional image list to choose where the gallery starts.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.ActivityHouseMoney;
import com.selvono.android.social.ui.AlbumCircleActivity;
import com.selvono.android.social.ui.ChatCommunicationActivity;
import com.selvono.android.social.ui.SMSVerificationActivity;
import com.selvono.android.social.ui.SeeHouseActivity;
import com.selvono.android.social.ui.SimplePhotoActivity;
import com.selvono.android.social.ui.utils.LogI;

import java.util.ArrayList;

public class JavascriptInterface {

    private Activity activity;

    /**
     * Optional list of the article's image paths. When it is null, openImage shows only the
     * clicked image.
     */
    private ArrayList<String> imagesPath;// 资讯图片路径

    public JavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    public JavascriptInterface(Activity activity, ArrayList<String> imagesPath) {
        this.activity = activity;
        this.imagesPath = imagesPath;
    }

    public ArrayList<String> getImagesPath() {
        return imagesPath;
    }

    public void setImagesPath(ArrayList<String> imagesPath) {
        this.imagesPath = imagesPath;
    }

    // 点击图片查看大图
    @android.webkit.JavascriptInterface
    public void openImage(String img) {
        if (imagesPath == null) {
            SimplePhotoActivity.start(activity, img);
        } else {
            int position = 0;
            try {
                for (int i=0; i<imagesPath.size(); ++i) {
                    if (img.contains(imagesPath.get(i))) {
                        position = i;
                    }
                }
                AlbumCircleActivity.startWithPosition(activity, imagesPath, position);
            } catch (Exception ex) {
                LogI.e(JavascriptInterface.class.getName(), ex.getMessage());
            }
        }
    }

    // 绑定手机号码
    @android.webkit.JavascriptInterface
    public void bindingMobilePhone() {
        SMSVerificationActivity.start(activity);
    }

    @android.webkit.JavascriptInterface
    public void bindingMobilePhone(String phone) {
        // Same verification screen, started with the number the page passed in.
        SMSVerificationActivity.startWithPhone(activity, phone);
    }

    // 看房列表
    @android.webkit.JavascriptInterface
    public void seeHouse() {
        SeeHouseActivity.launch(activity);
    }

    // 积分商城
    @android.webkit.JavascriptInterface
    public void shoppingMall() {
        ActivityHouseMoney.start(activity);
    }

    // 发送意见纠错
    @android.webkit.JavascriptInterface
    public void sproject() {
        // Opens the chat screen for user id "0", with the partner's name taken from a string
        // resource.
        Intent intent = new Intent(activity, ChatCommunicationActivity.class);
        intent.putExtra("userId", "0");
        intent.putExtra("nickName", activity.getResources().getString(R.string.customerServicesPhone));
        intent.putExtra("icon", "selvono.com.yijianfankui.icon");
        activity.startActivity(intent);
    }

    // 传递数据到安卓端
    @android.webkit.JavascriptInterface
    public void getAndroidShareInfo(String imgUrl, String lineLink, String descContent, String shareTitle) {
        // Stores all four values in one call, nulls included, replacing anything an earlier call
        // pushed.
        this.setImgUrl(imgUrl);
        this.setLineLink(lineLink);
        this.setDescContent(descContent);
        this.setShareTitle(shareTitle);
    }

    /**
     * Share values last pushed by the page; each stays null until getAndroidShareInfo runs.
     */
    private String ImgUrl;
    private String LineLink;
    private String DescContent;
    private String ShareTitle;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getLineLink() {
        return LineLink;
    }

    public void setLineLink(String lineLink) {
        LineLink = lineLink;
    }

    public String getDescContent() {
        return DescContent;
    }

    public void setDescContent(String descContent) {
        DescContent = descContent;
    }

	public String getShareTitle() {
		return ShareTitle;
	}

	public void setShareTitle(String shareTitle) {
		ShareTitle = shareTitle;
	}
}
