/*
 * Confirm button of a dialog tied to a GetInformationRecevicer. It dismisses the dialog and builds
 * an InformationEntity from the message's abstract, title, image URL and URL. It then opens that
 * entity in Information2Activity and finishes the receiver's current activity.
 */
package com.selvono.android.social.ui.plugin.news;

import android.content.DialogInterface;

import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.ui.entity.InformationEntity;

/*
* 信息显示
* */
final class ShareDialogConfirmListener implements DialogInterface.OnClickListener {
    ShareDialogConfirmListener(Information2Activity.GetInformationRecevicer receiver, InformationMessage message) {
        this.receiver = receiver;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only these four fields are copied, so the new screen starts with the entity's other
        // fields at their defaults.
        InformationEntity entity = new InformationEntity();
        entity.setAbstract(message.getAbstract());
        entity.setTitle(message.getTitle());
        entity.setImageUrl(message.getImageUrl());
        entity.setUrl(message.getUrl());
        Information2Activity.startInformation(
                receiver.activity, entity, null);
        // Finishing after the start call replaces the current article screen with the new one
        // instead of stacking it.
        receiver.activity.finish();
    }

    final Information2Activity.GetInformationRecevicer receiver;
    private final InformationMessage message;
}
