package com.selvono.android.social.model.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.ChatCommunicationActivity;
import com.selvono.android.social.ui.NewLoginRegisterActivity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Static helpers shared by screens: screen size, dp conversion, toasts, price text, keyboard, the
 * call dialog, friend and chat actions, and the login check.
 */
public final class UiUtils
{
  public static int getScreenWidth(Activity paramActivity)
  {
    return paramActivity.getWindowManager().getDefaultDisplay().getWidth();
  }

  public static int getScreenHeight(Activity paramActivity)
  {
    return paramActivity.getWindowManager().getDefaultDisplay().getHeight();
  }

  public static int dipToPx(Context paramContext, float paramFloat)
  {
    // Adding 0.5 before the int cast rounds to nearest for non-negative input, e.g. 3dp at density
    // 1.5 gives 4.5 + 0.5 = 5. Negative input truncates toward zero instead.
    return (int)(0.5F + paramFloat * paramContext.getResources().getDisplayMetrics().density);
  }

  public static void showToast(Context paramContext, String paramString)
  {
    // Duration 1 is Toast.LENGTH_LONG.
    Toast.makeText(paramContext, paramString, 1).show();
  }

  /**
   * paramContext must be an Activity, or the cast throws ClassCastException. Safe to call from a
   * background thread because the toast is posted to the UI thread.
   */
  public static void showToastOnUiThread(Context paramContext, String paramString)
  {
    ((Activity)paramContext).runOnUiThread(new ToastRunnable(paramContext, paramString));
  }

  public static void showToastResId(Context paramContext, int paramInt)
  {
    // Duration 0 is Toast.LENGTH_SHORT. The toast is cut off after 1200 ms, and cancel() runs on
    // the main thread.
    Toast localToast = Toast.makeText(paramContext, paramContext.getString(paramInt), 0);
    localToast.show();
    long l = System.currentTimeMillis();
    new StringBuilder("show toast, time==").append(l).toString();
    new Handler(Looper.getMainLooper()).postDelayed(new ToastHideTask(localToast), 1200L);
  }

  /**
   * Returns paramString1 unless it is null, empty or the placeholder literal. Otherwise returns
   * paramString2, or the placeholder when paramString2 is also null.
   */
  public static String valueOrDefault(String paramString1, String paramString2)
  {
    String str = null;
    try
    {
      str = paramString2 == null ? "暂无" : paramString2;
      if ((paramString1 != null) && (!"".equals(paramString1)) && (!"暂无".equals(paramString1)))
        str = String.valueOf(paramString1);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return str;
  }

  /**
   * Non-numeric, null, zero or negative input gives the pending-price text. Otherwise the part of
   * the plain decimal form before the first '.' gets the per-area suffix, e.g. "12500.75" gives
   * "12500" plus the suffix.
   */
  public static String formatPrice(String paramString1)
  {
    double d = -1.0D;
    try
    {
      // Double.valueOf throws on null or unparsable text. The catch leaves d at -1, so such input
      // falls to the pending-price branch.
      d = Double.valueOf(paramString1).doubleValue();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    String str1;
    if (d > 0.0D)
    {
      String str2 = plainDouble(d);
      int i = str2.indexOf(".");
      if (i == -1)
      {
        String str3 = new StringBuilder(String.valueOf(str2)).append(".").toString();
        str1 = new StringBuilder(String.valueOf(str3)).append("元/平方米").toString();
      }
      else
      {
        int j = str2.length() - i;
        if (j <= 0)
        {
          for (int k = 0; k < j; k++)
            str2 = new StringBuilder(String.valueOf(str2)).append("0").toString();
          return new StringBuilder(String.valueOf(str2)).append("元/平方米").toString();
        }
        String str3 = str2.substring(0, i);
        str1 = new StringBuilder(String.valueOf(str3)).append("元/平方米").toString();
      }
    }
    else
    {
      str1 = "价格待定";
    }
    return str1;
  }

  private static String plainDouble(double d)
  {
    if (Double.isInfinite(d))
      return String.valueOf(d);
    return BigDecimal.valueOf(d).setScale(1, RoundingMode.DOWN).toPlainString();
  }

  /**
   * Same rules as formatPrice, but with the caller's unit as suffix, e.g. "3000.5" gives "3000"
   * followed by paramString2.
   */
  public static String formatPriceWithUnit(String paramString1, String paramString2)
  {
    double d = -1.0D;
    try
    {
      d = Double.valueOf(paramString1).doubleValue();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    String str1;
    if (d > 0.0D)
    {
      String str2 = plainDouble(d);
      int i = str2.indexOf(".");
      if (i == -1)
      {
        String str3 = new StringBuilder(String.valueOf(str2)).append(".").toString();
        str1 = new StringBuilder(String.valueOf(str3)).append(paramString2).toString();
      }
      else
      {
        int j = str2.length() - i;
        if (j <= 0)
        {
          for (int k = 0; k < j; k++)
            str2 = new StringBuilder(String.valueOf(str2)).append("0").toString();
          return new StringBuilder(String.valueOf(str2)).append(paramString2).toString();
        }
        String str3 = str2.substring(0, i);
        str1 = new StringBuilder(String.valueOf(str3)).append(paramString2).toString();
      }
    }
    else
    {
      str1 = "价格待定";
    }
    return str1;
  }

  /**
   * Flag 2 is HIDE_NOT_ALWAYS. With no focused view, getCurrentFocus() is null. The resulting
   * exception is caught, so the call then does nothing.
   */
  public static void hideKeyboard(Activity paramActivity)
  {
    try
    {
      ((InputMethodManager)paramActivity.getSystemService("input_method")).hideSoftInputFromWindow(paramActivity.getCurrentFocus().getWindowToken(), 2);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static boolean isBlank(String paramString)
  {
    // Whitespace-only text counts as blank.
    return (paramString == null) || ("".equals(paramString.trim()));
  }

  /**
   * Keeps the first character and turns each remaining one into '*', e.g. "abcd" gives "a***".
   * Null, empty or single-character input is returned unchanged.
   */
  public static String maskAllButFirst(String paramString)
  {
    int k = 0;
    if ((paramString != null) && (paramString.length() > 1) && (1 <= paramString.length()))
    {
      int j = paramString.length();
      paramString = paramString.substring(0, 1);
      for (; k < j - 1; k++)
        paramString = new StringBuilder(String.valueOf(paramString)).append("*").toString();
      return paramString;
    }
    return paramString;
  }

  public static void showCallDialog(Activity paramActivity, String paramString)
  {
    // A null or empty number falls back to the built-in default number.
    if ((paramString == null) || ("".equals(paramString)))
    {
      StringBuilder localStringBuilder = new StringBuilder("400-000-0000");
      boolean bool = TextUtils.isEmpty(null);
      String str2 = "";
      if (!bool)
        str2 = "," + ((String)null).trim();
      paramString = localStringBuilder.append(str2).toString();
    }
    // The message is the resource text followed by the number. The negative button only dismisses,
    // and the positive button dials paramString.
    MessageDialog localMessageDialog = new AlertDialogBuilder(paramActivity).setMessage(new StringBuilder(String.valueOf(paramActivity.getResources().getString(2131428137))).append(paramString).toString()).setNegativeButton(2131427432, new DismissDialogListener()).setPositiveButton(2131428083, new CallPhoneListener(paramActivity, paramString)).create();
    // Back and a touch outside also close the dialog without dialing.
    localMessageDialog.setCancelable(true);
    localMessageDialog.setCanceledOnTouchOutside(true);
    localMessageDialog.show();
  }

  /**
   * Without a logged-in user, only the login screen opens. Otherwise a non-friend gets a friend
   * request first, and the chat opens from its callback on success or failure. paramUserDetail
   * must be non-null.
   */
  public static void startChatWithUser(Activity paramActivity, String paramString, UserDetail paramUserDetail, TaskListener paramTaskListener)
  {
    if (redirectIfNotLoggedIn(paramActivity))
      return;
    if (!paramUserDetail.isIsFriends())
    {
      // onStart is later matched by onComplete or onError from the callback.
      if (paramTaskListener != null)
        paramTaskListener.onStart();
      AddFriendChatCallback localAddFriendChatCallback = new AddFriendChatCallback(paramUserDetail, paramActivity, paramString, paramTaskListener);
      new CaptchaProvider(paramActivity).addFriend(paramActivity, localAddFriendChatCallback, new StringBuilder(String.valueOf(paramUserDetail.getUserID())).toString());
      return;
    }
    ChatCommunicationActivity.startChatWithMessage(paramActivity, new StringBuilder().append(paramUserDetail.getUserID()).toString(), paramUserDetail.getNickName(), paramUserDetail.getIcon(), true, paramString);
  }

  /**
   * A request is sent only for non-friends. For an existing friend, the listener receives no call
   * at all.
   */
  public static void addFriend(Activity paramActivity, UserDetail paramUserDetail, TaskListener paramTaskListener)
  {
    if (redirectIfNotLoggedIn(paramActivity))
      return;
    if (!paramUserDetail.isIsFriends())
    {
      if (paramTaskListener != null)
        paramTaskListener.onStart();
      AddFriendCallback localAddFriendCallback = new AddFriendCallback(paramUserDetail, paramActivity, paramTaskListener);
      new CaptchaProvider(paramActivity).addFriend(paramActivity, localAddFriendCallback, new StringBuilder(String.valueOf(paramUserDetail.getUserID())).toString());
    }
  }

  /**
   * Success shows a message dialog. Failure shows the returned text as a toast.
   */
  public static void submitRequest(Activity paramActivity, String paramString1, String paramString2, String paramString3)
  {
    ToastResultCallback localToastResultCallback = new ToastResultCallback(paramActivity);
    ModelManager.getInstance().getCircleStore().reportFavorite(paramActivity, localToastResultCallback, paramString1, paramString2, paramString3);
  }

  // Opens the login screen and returns true when no user is logged in.
  public static boolean redirectIfNotLoggedIn(Activity paramActivity)
  {
    boolean bool = true;
    UserDetail localUserDetail = null;
    try
    {
      // Any exception from the store is treated as no current user.
      localUserDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
    }
    catch (Exception localException)
    {
    }
    if (localUserDetail == null)
    {
      SharedPreferences localSharedPreferences = paramActivity.getSharedPreferences("User", 0);
      String str1 = localSharedPreferences.getString("icon", "");
      String str2 = localSharedPreferences.getString("phone", "");
      // With both a stored icon and a stored phone, the login screen is started directly with a
      // custom transition. Otherwise NewLoginRegisterActivity.launch decides how it opens.
      if ((str1 != null) && (!str1.equals("")) && (str2 != null) && (!str2.equals("")))
      {
        paramActivity.startActivity(new Intent(paramActivity, NewLoginRegisterActivity.class));
        paramActivity.overridePendingTransition(2130968585, 2130968586);
      }
      else
      {
        NewLoginRegisterActivity.launch(paramActivity);
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  /**
   * An exception while reading the current user reports false.
   */
  public static boolean isLoggedIn()
  {
    UserDetail localUserDetail;
    try
    {
      localUserDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
      if (localUserDetail != null)
        return true;
    }
    catch (Exception localException)
    {
      return false;
    }
    return false;
  }
}
