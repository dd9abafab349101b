/*
 * Static UI helpers: screen size and dp conversion, toasts, price text, a call dialog and a login
 * gate. redirectIfNotLoggedIn guards addFriend and startChatWithUser, which send the friend
 * request through CaptchaProvider and finish in AddFriendCallback or AddFriendChatCallback.
 * showToastOnUiThread and showToastResId each cancel their toast 1200 ms after showing it.
 * formatPrice and formatPriceWithUnit share plainDouble and differ only in suffix. The current
 * user is read afresh from ModelManager's album store on each check.
 */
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

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.ChatCommunicationActivity;
import com.selvono.android.social.ui.NewLoginRegisterActivity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class UiUtils
{
  /**
   * Raw pixel width of the activity's default display, read again on each call.
   */
  public static int getScreenWidth(Activity activity)
  {
    return activity.getWindowManager().getDefaultDisplay().getWidth();
  }

  public static int getScreenHeight(Activity activity)
  {
    return activity.getWindowManager().getDefaultDisplay().getHeight();
  }

  /**
   * Adding 0.5 before the int cast rounds positive results to nearest: at density 1.5, 3 dp gives
   * 4.5 + 0.5 = 5 px, and 10 dp gives 15.5, which truncates to 15.
   */
  public static int dipToPx(Context context, float dp)
  {
    return (int)(0.5F + dp * context.getResources().getDisplayMetrics().density);
  }

  /**
   * A long toast with no scheduled cancel. Toast.makeText needs a thread with a Looper, unlike
   * showToastOnUiThread.
   */
  public static void showToast(Context context, String message)
  {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }

  /**
   * context must be an Activity, or the cast throws ClassCastException. Safe to call from a
   * background thread because the toast is posted to the UI thread.
   */
  public static void showToastOnUiThread(Context context, String message)
  {
    ((Activity)context).runOnUiThread(new ToastRunnable(context, message));
  }

  public static void showToastResId(Context context, int resId)
  {
    // Duration 0 is Toast.LENGTH_SHORT. The toast is cut off after 1200 ms, and cancel() runs on
    // the main thread.
    Toast toast = Toast.makeText(context, context.getString(resId), 0);
    toast.show();
    long now = System.currentTimeMillis();
    new StringBuilder("show toast, time==").append(now).toString();
    new Handler(Looper.getMainLooper()).postDelayed(new ToastHideTask(toast), 1200L);
  }

  /**
   * Returns value unless it is null, empty or the placeholder literal. Otherwise returns
   * fallback, or the placeholder when fallback is also null.
   */
  public static String valueOrDefault(String value, String fallback)
  {
    String result = null;
    try
    {
      result = fallback == null ? "暂无" : fallback;
      if ((value != null) && (!"".equals(value)) && (!"暂无".equals(value)))
        result = String.valueOf(value);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Non-numeric, null, zero or negative input gives the pending-price text. Otherwise the part of
   * the plain decimal form before the first '.' gets the per-area suffix, e.g. "12500.75" gives
   * "12500" plus the suffix.
   */
  public static String formatPrice(String price)
  {
    // Because d starts at -1, a null or unparsable price falls to the pending-price text, as do
    // zero, negative values and NaN.
    double d = -1.0D;
    try
    {
      d = Double.valueOf(price).doubleValue();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    String result;
    if (d > 0.0D)
    {
      // plainDouble truncates to one decimal and never uses exponent form: 1e20 becomes
      // "100000000000000000000.0" rather than "1.0E20", so finite values always contain a dot.
      String plain = plainDouble(d);
      int dot = plain.indexOf(".");
      // Only an infinite value arrives here without a dot, which gives "Infinity." plus the
      // suffix.
      if (dot == -1)
      {
        String whole = new StringBuilder(String.valueOf(plain)).append(".").toString();
        result = new StringBuilder(String.valueOf(whole)).append("元/平方米").toString();
      }
      else
      {
        int tail = plain.length() - dot;
        if (tail <= 0)
        {
          for (int k = 0; k < tail; k++)
            plain = new StringBuilder(String.valueOf(plain)).append("0").toString();
          return new StringBuilder(String.valueOf(plain)).append("元/平方米").toString();
        }
        // The decimal digit is dropped, so 99.99 gives "99" plus the suffix, and 0.05, though
        // positive, truncates to "0.0" and gives "0".
        String whole = plain.substring(0, dot);
        result = new StringBuilder(String.valueOf(whole)).append("元/平方米").toString();
      }
    }
    else
    {
      result = "价格待定";
    }
    return result;
  }

  /**
   * BigDecimal.valueOf starts from the double's shortest decimal text, so 12500.75 stays exact
   * before rounding down to 12500.7. Infinities return early because BigDecimal cannot represent
   * them.
   */
  private static String plainDouble(double d)
  {
    if (Double.isInfinite(d))
      return String.valueOf(d);
    return BigDecimal.valueOf(d).setScale(1, RoundingMode.DOWN).toPlainString();
  }

  /**
   * Same rules as formatPrice, but with the caller's unit as suffix, e.g. "3000.5" gives "3000"
   * followed by unit.
   */
  public static String formatPriceWithUnit(String price, String unit)
  {
    // Same sentinel, truncation and branches as formatPrice; only the suffix comes from unit.
    double d = -1.0D;
    try
    {
      d = Double.valueOf(price).doubleValue();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    String result;
    if (d > 0.0D)
    {
      String plain = plainDouble(d);
      int dot = plain.indexOf(".");
      if (dot == -1)
      {
        String whole = new StringBuilder(String.valueOf(plain)).append(".").toString();
        result = new StringBuilder(String.valueOf(whole)).append(unit).toString();
      }
      else
      {
        int tail = plain.length() - dot;
        if (tail <= 0)
        {
          for (int k = 0; k < tail; k++)
            plain = new StringBuilder(String.valueOf(plain)).append("0").toString();
          return new StringBuilder(String.valueOf(plain)).append(unit).toString();
        }
        String whole = plain.substring(0, dot);
        result = new StringBuilder(String.valueOf(whole)).append(unit).toString();
      }
    }
    else
    {
      result = "价格待定";
    }
    return result;
  }

  public static void hideKeyboard(Activity activity)
  {
    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. With no focused view getCurrentFocus returns
    // null, and the exception that follows is only printed.
    try
    {
      ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * True for null, empty or whitespace-only text such as "  ".
   */
  public static boolean isBlank(String text)
  {
    return (text == null) || ("".equals(text.trim()));
  }

  /**
   * Keeps the first character and replaces each later one with '*', so "abcd" becomes "a***".
   * Null, empty and one-character text come back unchanged.
   */
  public static String maskAllButFirst(String text)
  {
    int k = 0;
    if ((text != null) && (text.length() > 1) && (1 <= text.length()))
    {
      int length = text.length();
      text = text.substring(0, 1);
      for (; k < length - 1; k++)
        text = new StringBuilder(String.valueOf(text)).append("*").toString();
      return text;
    }
    return text;
  }

  public static void showCallDialog(Activity activity, String phone)
  {
    // A null or empty phone is replaced by the fixed number. TextUtils.isEmpty(null) is true, so
    // no extension is appended.
    if ((phone == null) || ("".equals(phone)))
    {
      StringBuilder builder = new StringBuilder("400-000-0000");
      boolean noExtension = TextUtils.isEmpty(null);
      String extension = "";
      if (!noExtension)
        extension = "," + ((String)null).trim();
      phone = builder.append(extension).toString();
    }
    // The message is the resource text followed by the number. The negative button only dismisses,
    // and the positive button dials phone.
    MessageDialog dialog = new AlertDialogBuilder(activity).setMessage(new StringBuilder(String.valueOf(activity.getResources().getString(R.string.dialog_call_text))).append(phone).toString()).setNegativeButton(R.string.cancel, new DismissDialogListener()).setPositiveButton(R.string.dialog_call_sure, new CallPhoneListener(activity, phone)).create();
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
  }

  /**
   * Without a logged-in user, only the login screen opens. Otherwise a non-friend gets a friend
   * request first, and the chat opens from its callback on success or failure. user
   * must be non-null.
   */
  public static void startChatWithUser(Activity activity, String chatSource, UserDetail user, TaskListener listener)
  {
    // After a redirect the listener gets no onStart and no later call.
    if (redirectIfNotLoggedIn(activity))
      return;
    if (!user.isIsFriends())
    {
      if (listener != null)
        listener.onStart();
      AddFriendChatCallback callback = new AddFriendChatCallback(user, activity, chatSource, listener);
      // The user ID is sent as a string, and AddFriendChatCallback opens the chat on success or
      // failure.
      new CaptchaProvider(activity).addFriend(activity, callback, new StringBuilder(String.valueOf(user.getUserID())).toString());
      return;
    }
    // Existing friends go straight to the chat, and the listener is never called on this path.
    ChatCommunicationActivity.startChatWithMessage(activity, new StringBuilder().append(user.getUserID()).toString(), user.getNickName(), user.getIcon(), true, chatSource);
  }

  /**
   * Sends a request only for a non-friend. For an existing friend, or a user who is not logged in,
   * nothing more runs and the listener is not called. user must be non-null.
   */
  public static void addFriend(Activity activity, UserDetail user, TaskListener listener)
  {
    if (redirectIfNotLoggedIn(activity))
      return;
    if (!user.isIsFriends())
    {
      if (listener != null)
        listener.onStart();
      AddFriendCallback callback = new AddFriendCallback(user, activity, listener);
      new CaptchaProvider(activity).addFriend(activity, callback, new StringBuilder(String.valueOf(user.getUserID())).toString());
    }
  }

  /**
   * The report outcome reaches the user only through ToastResultCallback; nothing is returned to
   * the caller.
   */
  public static void submitRequest(Activity activity, String id, String reason, String type)
  {
    ToastResultCallback callback = new ToastResultCallback(activity);
    ModelManager.getInstance().getCircleStore().reportFavorite(activity, callback, id, reason, type);
  }

  // Opens the login screen and returns true when no user is logged in.
  public static boolean redirectIfNotLoggedIn(Activity activity)
  {
    boolean redirected = true;
    UserDetail user = null;
    // Any exception while reading the current user counts as no user.
    try
    {
      user = ModelManager.getInstance().getAlbumStore().getCurrentUser();
    }
    catch (Exception e)
    {
    }
    if (user == null)
    {
      SharedPreferences preferences = activity.getSharedPreferences("User", Context.MODE_PRIVATE);
      String icon = preferences.getString("icon", "");
      String phone = preferences.getString("phone", "");
      // When both the stored icon and phone are non-empty, the login activity is started directly
      // with an explicit transition; otherwise NewLoginRegisterActivity.launch handles it.
      if ((icon != null) && (!icon.equals("")) && (phone != null) && (!phone.equals("")))
      {
        activity.startActivity(new Intent(activity, NewLoginRegisterActivity.class));
        activity.overridePendingTransition(2130968585, 2130968586);
      }
      else
      {
        NewLoginRegisterActivity.launch(activity);
      }
    }
    else
    {
      redirected = false;
    }
    return redirected;
  }

  /**
   * Same current-user check as redirectIfNotLoggedIn but with no redirect; an exception gives
   * false.
   */
  public static boolean isLoggedIn()
  {
    UserDetail user;
    try
    {
      user = ModelManager.getInstance().getAlbumStore().getCurrentUser();
      if (user != null)
        return true;
    }
    catch (Exception e)
    {
      return false;
    }
    return false;
  }
}
