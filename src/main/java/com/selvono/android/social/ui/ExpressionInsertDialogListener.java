/*
 * A dialog click handler that, for the first item only, turns a stored text into a spannable with
 * expression images and puts it in the chat input box.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.text.SpannableString;

import com.selvono.android.social.ui.utils.ExpressionUtil;

final class ExpressionInsertDialogListener implements DialogInterface.OnClickListener {
    
    final ChatCommunicationActivity activity;
    
    private final CharSequence text;
    
    ExpressionInsertDialogListener(ChatCommunicationActivity activity,
            CharSequence text) {
        this.activity = activity;
        this.text = text;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            // The pattern matches "[" followed by 1 to 10 CJK ideographs, ASCII letters or digits
            // and then "]", so "[smile]" matches and "[]" does not. setText then replaces the
            // whole input rather than inserting.
            SpannableString spannableString = ExpressionUtil.getExpressionString(
                    activity, text.toString().trim(), "\\[[\u4e00-\u9fa5a-zA-Z0-9]{1,10}]");
            activity.inputEdit.setText(spannableString);
            break;
        
        default:
            break;
        }
    }
    
}
