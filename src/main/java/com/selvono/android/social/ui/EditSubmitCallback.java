/*
 * Finishes an edit submission, and both outcomes dismiss the wait dialog opened by
 * EditActionClickListener. On success the edited text and the row position go back to the caller
 * as the "content" and "position" extras with RESULT_OK, and the screen closes with a push-right
 * transition. On failure a toast shows and the screen stays open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class EditSubmitCallback implements Callback
{
    final EditActionClickListener owner;

    EditSubmitCallback(EditActionClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onSucceed(Object object)
    {
        this.owner.editActivity.progressDialog.dismiss();
        Intent intent = new Intent();
        // The text is re-read from the field at this point, not captured when send was pressed.
        intent.putExtra("content", this.owner.editActivity.contentEdit
                .getText().toString());
        intent.putExtra("position", this.owner.editActivity.position);
        this.owner.editActivity.setResult(Activity.RESULT_OK, intent);
        this.owner.editActivity.finish();
        UIHelper.animSwitchActivity(this.owner.editActivity, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    public final void onFail(String message)
    {
        this.owner.editActivity.progressDialog.dismiss();
        Toast.makeText(this.owner.editActivity, message,
                Toast.LENGTH_SHORT).show();
    }
}
