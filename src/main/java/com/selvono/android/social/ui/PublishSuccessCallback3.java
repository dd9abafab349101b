package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * After publishing, builds a local Dynamic, broadcasts it, hides the keyboard and closes the
 * screen. Failure closes it with a toast.
 */
final class PublishSuccessCallback3 implements Callback {
    final DynamicNewestPublishActivity2 activity;
    private final String comment;
    private final Intent resultIntent = null;

    PublishSuccessCallback3(DynamicNewestPublishActivity2 paramDynamicNewestPublishActivity2, String paramString) {
        this.activity = paramDynamicNewestPublishActivity2;
        this.comment = paramString;
    }

    @Override
    public final void onFail(String paramString) {
        this.activity.waitingDialog.dismiss();
        this.activity.finish();
        // The toast uses the stored context, since the activity has already been finished.
        UiUtils.showToastOnUiThread(this.activity.activity, paramString);
    }

    @Override
    public final void onSucceed(Object paramBaseEntity) {
        City localCity = ModelManager.getInstance().getMessageStore().getCurrentCity();
        UserDetail localUserDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
        EventStatistics.umengStatistics(EventStatistics.EventEnum.publishDynamic);
        Dynamic localDynamic = new Dynamic();
        // hashCode of the fresh object serves as dynamicId and errorID. It is a process-local
        // value, not a server id.
        localDynamic.setDynamicId(localDynamic.hashCode());
        localDynamic.setDynamicImages(this.activity.imagePaths);
        localDynamic.setNickName(localUserDetail.getNickName());
        localDynamic.setUserIcon(localUserDetail.getIcon());
        localDynamic.setDistance("");
        localDynamic.setLoupanName(this.activity.loupanName);
        localDynamic.setLoupanId(this.activity.loupanId);
        // The city and current user are dereferenced unchecked, so both must be loaded first.
        localDynamic.setCityName(localCity.getName());
        localDynamic.setAddDate(AppUtils2.currentTimestamp());
        localDynamic.setComment(this.comment);
        localDynamic.setUserId(localUserDetail.getUserID());
        // postState 1 is distinct from the 0 and 2 that the send callbacks set.
        localDynamic.setPostState(1);
        localDynamic.setErrorID(localDynamic.hashCode());
        Intent localIntent = new Intent("SEND_MESSAGE_SUCCESS");
        localIntent.putExtra("data", localDynamic);
        this.activity.publishing = true;
        this.activity.sendBroadcast(localIntent);
        // The keyboard is hidden while contentEdit is still attached, before finish.
        UIHelper.hiddenSoftInputWindow(this.activity.contentEdit);
        if (this.resultIntent != null)
            this.activity.setResult(-1, resultIntent);
        this.activity.waitingDialog.dismiss();
        this.activity.finish();
        UIHelper.animSwitchActivity(this.activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
