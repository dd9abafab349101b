package com.selvono.android.social.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Keeps the last loading dialog built in static fields. Each create call replaces them, so
 * setMessage and showPublishSuccess always act on the most recent one.
 */
public final class LoadingDialogHelper
{
  private static Dialog dialog = null;
  private static View dialogView = null;
  private static TextView messageView;

  /**
   * Builds a dialog that a touch outside cannot cancel. It is centred, sized by UIHelper.px2dip of
   * 120 on both sides, and has window alpha 0.6.
   */
  public static Dialog createLoadingDialog(Context paramContext)
  {
    View localView = LayoutInflater.from(paramContext).inflate(2130903697, null);
    dialogView = localView;
    messageView = (TextView)localView.findViewById(2131233880);
    Dialog localDialog = new Dialog(paramContext, 2131493005);
    dialog = localDialog;
    localDialog.setCanceledOnTouchOutside(false);
    Window localWindow = dialog.getWindow();
    WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
    // 17 is Gravity.CENTER.
    localWindow.setGravity(17);
    localLayoutParams.width = UIHelper.px2dip(paramContext, 120.0F);
    localLayoutParams.height = UIHelper.px2dip(paramContext, 120.0F);
    localLayoutParams.alpha = 0.6F;
    localWindow.setAttributes(localLayoutParams);
    dialog.setOnCancelListener(null);
    // -1 is MATCH_PARENT, so the inflated view fills the whole window.
    localWindow.setContentView(dialogView, new LinearLayout.LayoutParams(-1, -1));
    return dialog;
  }

  /**
   * Same as createLoadingDialog, but the message is set on the freshly inflated view first.
   */
  public static Dialog createLoadingDialogWithText(Context paramContext, String paramString)
  {
    View localView = LayoutInflater.from(paramContext).inflate(2130903697, null);
    dialogView = localView;
    messageView = (TextView)localView.findViewById(2131233880);
    messageView.setText(paramString);
    Dialog localDialog = new Dialog(paramContext, 2131493005);
    dialog = localDialog;
    localDialog.setCanceledOnTouchOutside(false);
    Window localWindow = dialog.getWindow();
    WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
    localWindow.setGravity(17);
    localLayoutParams.width = UIHelper.px2dip(paramContext, 120.0F);
    localLayoutParams.height = UIHelper.px2dip(paramContext, 120.0F);
    localLayoutParams.alpha = 0.6F;
    localWindow.setAttributes(localLayoutParams);
    dialog.setOnCancelListener(null);
    localWindow.setContentView(dialogView, new LinearLayout.LayoutParams(-1, -1));
    return dialog;
  }

  /**
   * messageView is only assigned by the create methods, so calling this before either one throws
   * NullPointerException.
   */
  public static void setMessage(String paramString)
  {
    messageView.setText(paramString);
  }

  public static void showPublishSuccess()
  {
    // Does nothing until a create method has run. 0 is VISIBLE and 8 is GONE: the first view
    // replaces the progress bar.
    if ((dialog != null) && (dialogView != null))
    {
      TextView localTextView = (TextView)dialogView.findViewById(2131233878);
      ProgressBar localProgressBar = (ProgressBar)dialogView.findViewById(2131233879);
      localTextView.setVisibility(0);
      localProgressBar.setVisibility(8);
      messageView.setText("发布成功");
    }
  }
}
