package com.selvono.android.social.ui;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

/**
 * Watches for content changes and copies the body of the newest inbox SMS into the shared code
 * field of the registration screen.
 */
final class SmsContentObserver extends ContentObserver
{
  final EsfRegPhoneActivity.MessageBroadCast receiver;

  public SmsContentObserver(EsfRegPhoneActivity.MessageBroadCast paramMessageBroadCast, Handler paramHandler)
  {
    super(paramHandler);
    this.receiver = paramMessageBroadCast;
  }

  @Override
  public final void onChange(boolean paramBoolean)
  {
    super.onChange(paramBoolean);
    Cursor localCursor = null;
    try
    {
      ContentResolver localContentResolver = this.receiver.context.getContentResolver();
      Uri localUri = Uri.parse("content://sms/inbox");
      // The query runs again on every change, so the field is overwritten each time a new message
      // arrives.
      localCursor = localContentResolver.query(localUri, null, null, null, "date desc");
      if (localCursor != null)
      {
        // newest message first: the first non-null body goes into the code field
        while (localCursor.moveToNext())
        {
          String str = localCursor.getString(localCursor.getColumnIndex("body"));
          // Rows with no body are skipped. If the code field is null, every row is scanned and
          // nothing is set.
          if ((str != null) && (EsfRegPhoneActivity.codeInput != null))
          {
            EsfRegPhoneActivity.codeInput.setText(str);
            break;
          }
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    finally
    {
      if (localCursor != null)
        localCursor.close();
    }
  }
}
