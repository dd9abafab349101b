/*
 * Watches the SMS store and copies the newest inbox message into the registration screen's static
 * code field whenever content changes. Each change runs one query sorted by date descending. The
 * first row whose body is not null is written into the field, and then the scan stops. Any
 * exception is printed, and the cursor is closed in finally on every path.
 */
package com.selvono.android.social.ui;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

final class SmsContentObserver extends ContentObserver
{
  final EsfRegPhoneActivity.MessageBroadCast receiver;

  public SmsContentObserver(EsfRegPhoneActivity.MessageBroadCast receiver, Handler handler)
  {
    super(handler);
    this.receiver = receiver;
  }

  @Override
  public final void onChange(boolean selfChange)
  {
    super.onChange(selfChange);
    Cursor cursor = null;
    try
    {
      // The context comes from the broadcast receiver passed in, so the receiver must have its
      // context set before a change arrives.
      ContentResolver resolver = this.receiver.context.getContentResolver();
      Uri inboxUri = Uri.parse("content://sms/inbox");
      // Sorting by "date desc" puts the newest message first.
      cursor = resolver.query(inboxUri, null, null, null, "date desc");
      if (cursor != null)
      {
        // newest message first: the first non-null body goes into the code field
        while (cursor.moveToNext())
        {
          String body = cursor.getString(cursor.getColumnIndex("body"));
          // If codeInput is null, no text is set and the loop goes on through every row before it
          // ends.
          if ((body != null) && (EsfRegPhoneActivity.codeInput != null))
          {
            EsfRegPhoneActivity.codeInput.setText(body);
            break;
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
  }
}
