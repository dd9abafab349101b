/*
 * Negative button handler of the publish-failure alert built by PublishResultCallback3; pressing
 * it closes the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PublishFailDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final PublishResultCallback3 resultCallback;

    PublishFailDialogListener(PublishResultCallback3 publishresultcallback3)
    {
        super();
        resultCallback = publishresultcallback3;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
