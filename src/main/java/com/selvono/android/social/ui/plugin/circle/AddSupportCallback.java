/*
 * Handles the server reply to a like on a post. On success it marks the post at the returned list
 * position as liked, appends the current user to its likers and redraws the list. On failure it
 * shows the error text as a short toast.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

import java.util.List;

/**
 * 赞回调接口
 * 
 */
final class AddSupportCallback implements Callback {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造回调函数
     * @param activity 圈子帖子列表窗口
     */
    AddSupportCallback(CircleTongHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        // The result is the post's index in activity.dynamics, not a post object.
        Integer position = (Integer) result;
        User user = new User();
        user.setNickName(activity.nickName);
        Dynamic dynamic = activity.dynamics.get(position);
        dynamic.setIsSupport(true);
        List<User> supports = dynamic.getDynamicSupports();
        supports.add(user);
        activity.dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String errorMsg) {
        Toast.makeText(activity.getApplicationContext(), errorMsg,
                Toast.LENGTH_SHORT).show();
    }
    
}
