/*
 * Submit button handler for ShareInterfaceActivity that reads the typed content and takes one of
 * three paths based on the activity's share fields. Share type 11 opens a chat prefilled with the
 * content. Any other type goes through the data cache share call, followed by an information
 * comment when contentId is set. Whether text was typed decides the shared message and the
 * callback type, and every path ends by closing the screen.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.DeviceIds;

final class ShareInterfaceSubmitListener implements View.OnClickListener {

    final ShareInterfaceActivity activity;

    ShareInterfaceSubmitListener(final ShareInterfaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        String content = activity.contentEdit.getText().toString();
        // Share type 11 skips both the data cache and the comment and passes every share field to
        // the chat screen, and empty content is allowed here.
        if (activity.shareType == 11) {
            content = content == null ? "" : content;
            ChatCommunicationActivity.startChatWithContent(activity,
                    activity.userId, activity.userNickname, activity.userIcon,
                    activity.groupChatId, content, activity.imageUrl,
                    activity.link, activity.text, activity.contentId);
        } else if (!TextUtils.isEmpty(content)) {
            // Appends " // " and then activity.text between two fixed delimiter characters, so
            // "Nice" with text "Article" becomes "Nice // " + delimiter + "Article" + delimiter.
            final StringBuffer sb = new StringBuffer().append(content)
                    .append(" // \u3010").append(activity.text).append("\u3011");
            ModelManager
                    .getInstance()
                    .getDataCache()
                    .share(activity.getApplicationContext(),
                            activity.shareType, activity.imageUrl,
                            sb.toString(), activity.link, activity.title,
                            activity.targetSource);
            // A null contentId skips the comment; otherwise it must hold a decimal integer,
            // because Integer.valueOf throws NumberFormatException on anything else.
            if (activity.contentId != null) {
                ModelManager
                        .getInstance()
                        .getPhotoStore()
                        .submitInformationComment(activity,
                                new ShareInterfaceSubmitCallback(this),
                                "2",
                                "1",
                                DeviceIds.getDeviceId2(activity),
                                activity.title,
                                activity.link,
                                Integer.valueOf(activity.contentId).intValue(),
                                activity.cnShareToType);
            }
        } else {
            // With no typed content, activity.text is shared unchanged, and the activity itself is
            // passed rather than the application context.
            ModelManager
                    .getInstance()
                    .getDataCache()
                    .share(activity, activity.shareType, activity.imageUrl,
                            activity.text, activity.link, activity.title,
                            activity.targetSource);
            if (activity.contentId != null) {
                ModelManager
                        .getInstance()
                        .getPhotoStore()
                        .submitInformationComment(activity,
                                new ShareInterfaceFallbackCallback(this),
                                "2",
                                "1",
                                DeviceIds.getDeviceId2(activity),
                                activity.title,
                                activity.link,
                                Integer.valueOf(activity.contentId).intValue(),
                                activity.cnShareToType);
            }
        }
        // Reached on every path once the requests have been issued, so the screen closes
        // regardless of which branch ran.
        activity.onBackPressed();
    }

}
