/*
 * Builds a small centered loading dialog. The newest dialog, its content view and its message text
 * view are kept in static fields so later static calls can change the message or switch to a
 * success state. Each create call replaces these fields, so setMessage and showPublishSuccess act
 * on the most recently created dialog. setMessage needs a create call first, because messageView
 * starts null.
 */
package com.selvono.android.social.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.UIHelper;

public final class LoadingDialogHelper
{
  private static Dialog dialog = null;
  private static View dialogView = null;
  private static TextView messageView;

  public static Dialog createLoadingDialog(Context context)
  {
    View view = LayoutInflater.from(context).inflate(2130903697, null);
    dialogView = view;
    messageView = (TextView)view.findViewById(R.id.progressdialog_msg);
    Dialog loadingDialog = new Dialog(context, 2131493005);
    dialog = loadingDialog;
    // A touch outside the dialog does not close it, and no cancel listener is attached.
    loadingDialog.setCanceledOnTouchOutside(false);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    window.setGravity(Gravity.CENTER);
    // Width and height both come from passing 120 through UIHelper.px2dip. Alpha 0.6 makes the
    // whole window partly transparent.
    attributes.width = UIHelper.px2dip(context, 120.0F);
    attributes.height = UIHelper.px2dip(context, 120.0F);
    attributes.alpha = 0.6F;
    window.setAttributes(attributes);
    dialog.setOnCancelListener(null);
    window.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    return dialog;
  }

  /**
   * Same setup as createLoadingDialog, except the message text is set before the dialog is built.
   */
  public static Dialog createLoadingDialogWithText(Context context, String message)
  {
    View view = LayoutInflater.from(context).inflate(2130903697, null);
    dialogView = view;
    messageView = (TextView)view.findViewById(R.id.progressdialog_msg);
    messageView.setText(message);
    Dialog loadingDialog = new Dialog(context, 2131493005);
    dialog = loadingDialog;
    loadingDialog.setCanceledOnTouchOutside(false);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    window.setGravity(Gravity.CENTER);
    attributes.width = UIHelper.px2dip(context, 120.0F);
    attributes.height = UIHelper.px2dip(context, 120.0F);
    attributes.alpha = 0.6F;
    window.setAttributes(attributes);
    dialog.setOnCancelListener(null);
    window.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    return dialog;
  }

  public static void setMessage(String message)
  {
    messageView.setText(message);
  }

  public static void showPublishSuccess()
  {
    // Does nothing until a dialog has been created. After that it shows the success view, hides
    // the progress bar and sets a fixed success message.
    if ((dialog != null) && (dialogView != null))
    {
      TextView successView = (TextView)dialogView.findViewById(2131233878);
      ProgressBar progressBar = (ProgressBar)dialogView.findViewById(R.id.pb);
      successView.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
      messageView.setText("发布成功");
    }
  }
}
