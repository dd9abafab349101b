/*
 * Dialog button handler that builds a new InformationEntity from an InformationMessage's abstract,
 * title, image url and url. It opens InformationActivity for that entity and finishes the current
 * activity, so the new article replaces the current screen.
 */
package com.selvono.android.social.ui.plugin.news;

import android.content.DialogInterface;

import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.ui.entity.InformationEntity;

final class SaveInformationClickListener implements DialogInterface.OnClickListener {
    final InformationActivity.GetInformationRecevicer receiver;
    private final InformationMessage message;

    SaveInformationClickListener(InformationActivity.GetInformationRecevicer getInformationRecevicer, InformationMessage informationMessage) {
        receiver = getInformationRecevicer;
        message = informationMessage;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Only these four fields are copied; the entity's other fields keep their default values.
        InformationEntity entity = new InformationEntity();
        entity.setAbstract(message.getAbstract());
        entity.setTitle(message.getTitle());
        entity.setImageUrl(message.getImageUrl());
        entity.setUrl(message.getUrl());
        
        InformationActivity.start(receiver.activity, entity);
        receiver.activity.finish();
    }
}
