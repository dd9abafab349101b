/*
 * On a successful unlike it clears the liked flag of the post at the returned list position,
 * removes the current user from its likers and redraws the list. On failure it toasts the error.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

import java.util.List;

/**
 * 取消赞回调接口
 * 
 */
final class RemoveSupportCallback implements Callback {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造回调函数
     * @param activity 圈子帖子列表窗口
     */
    RemoveSupportCallback(CircleTongHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        Integer position = (Integer) result;
        Dynamic dynamic = activity.dynamics.get(position);
        dynamic.setIsSupport(false);
        List<User> supports = dynamic.getDynamicSupports();
        User toRemove = null;
        // Likers are matched by nickname, and only the first match is taken. Removing after the
        // loop avoids changing the list while iterating over it. If none matches, only the flag
        // changes.
        for (User support : supports) {
            if (support.getNickName().equals(activity.nickName)) {
                toRemove = support;
                break;
            }
        }

        if (toRemove != null)
            supports.remove(toRemove);

        activity.dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String errorMsg) {
        Toast.makeText(activity.getApplicationContext(), errorMsg,
                Toast.LENGTH_SHORT).show();
    }
    
}
