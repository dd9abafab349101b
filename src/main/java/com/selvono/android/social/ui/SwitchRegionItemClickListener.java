/*
 * Builds the chosen region text and sends it to the album store's updateIndustry, which reports to
 * voidCallback.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.ModelManager;

final class SwitchRegionItemClickListener implements AdapterView.OnItemClickListener {

    final SwitchRegionActivity activity;

    SwitchRegionItemClickListener(SwitchRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new buffer on each click, since SwitchRegionCallback returns its text. With
        // currentWord "A" and key "B" it holds "A  B", with two spaces; with no currentWord it
        // holds "B".
        activity.resultBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(activity.currentWord)) {
            activity.resultBuffer.append(activity.currentWord)
                                 .append("  ")
                                 .append(activity.wordKeys.get(position));
        } else {
            activity.resultBuffer.append(activity.wordKeys.get(position));
        }

        // Shown before the request; SwitchRegionCallback dismisses it on either outcome.
        activity.loadingDialog.show();
        ModelManager.getInstance().getAlbumStore()
            .updateIndustry(activity, activity.voidCallback, activity.resultBuffer.toString());
    }
}
