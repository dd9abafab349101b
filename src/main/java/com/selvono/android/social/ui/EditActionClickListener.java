/*
 * Dispatches taps on the edit screen by view id. The send button submits the edited text with
 * houseId and dynamicId through the group store while a wait dialog shows, and the close button
 * goes back. Other ids do nothing.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.utils.UIHelper;

final class EditActionClickListener implements View.OnClickListener
{
    final DynamicNewestEditActivity editActivity;

    EditActionClickListener(DynamicNewestEditActivity editActivity)
    {
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.send_message_action:
                String content = this.editActivity.contentEdit
                        .getText().toString();
                // Empty text sends nothing and shows no dialog; text of only spaces still counts
                // as non-empty here.
                if (!TextUtils.isEmpty(content))
                {
                    // Kept on the activity so EditSubmitCallback can dismiss it on either outcome.
                    this.editActivity.progressDialog = UIHelper.show4Wait(this.editActivity,
                            2, "正在发送,请稍候...",
                            true, null);
                    ModelManager.getInstance().getGroupStore().getNewestDynamics(
                            this.editActivity, new EditSubmitCallback(this), content, this.editActivity.houseId
                            , this.editActivity.dynamicId);
                }
                break;
            case R.id.edit_messsage_close:
                this.editActivity.onBackPressed();
                break;

            default:
                break;
        }
    }
}
