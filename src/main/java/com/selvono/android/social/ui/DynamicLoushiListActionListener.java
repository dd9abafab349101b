/*
 * Runs the action chosen in the operate menu against activity.selectedDynamic, which the item
 * listener sets before the menu opens. The view's id picks the action; an id outside 0 to 3 does
 * nothing.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class DynamicLoushiListActionListener implements View.OnClickListener {
    final DynamicLoushiListActivity activity;

    DynamicLoushiListActionListener(DynamicLoushiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 0:
                // Id 0 passes the dynamic's user id, comment and add date to
                // UiUtils.submitRequest. Each is turned into a String by StringBuilder.append, so
                // a null value becomes the text "null".
                UiUtils.submitRequest(activity, (new StringBuilder()).append(
                        activity.selectedDynamic.getUserId()).toString(), (new StringBuilder()).append(
                        activity.selectedDynamic.getComment()).toString(), (new StringBuilder()).append(
                        activity.selectedDynamic.getAddDate()).toString());
                break;
            case 1:
                // Id 1 adds a collection through the photo store. It passes the current user's id
                // parsed as an int, the dynamic's image, comment and add date, the current city
                // id, and the fixed values 0 and 1.
                ModelManager.getInstance().getPhotoStore().addCollection(activity,
                        new DynamicLoushiListFavoriteCallback(this), Integer.valueOf(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()).intValue(),
                        activity.selectedDynamic.getLoupanImage(), activity.selectedDynamic.getComment(), activity.selectedDynamic.getAddDate(), 0, ModelManager.getInstance().getMessageStore().getCurrentCity().getId(), 1);
                break;
            // Id 2 asks for confirmation first; only the positive button starts the delete.
            case 2:
                (new AlertDialogBuilder(activity)).setTitle(R.string.tips).setMessage(R.string.delete_comment_tip)
                        .setNegativeButton(R.string.dismiss, new DynamicLoushiListDismissListener(this)).setPositiveButton(R.string.ok,
                                new DynamicLoushiListDeleteListener(this)).create().show();
                break;
            // Id 3 opens the edit screen with the dynamic's comment and ids plus
            // activity.sortMode, which onMenuClick sets to the row position.
            case 3:
                DynamicNewestEditActivity.launch(activity, activity.selectedDynamic.getComment(),
                        activity.selectedDynamic.getKuaiXunId(), activity.selectedDynamic.getLoupanId(),
                        activity.sortMode);
                break;
            default:
                break;
        }
    }
}
