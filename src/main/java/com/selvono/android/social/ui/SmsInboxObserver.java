/*
 * On every content change it is notified of, reads the SMS inbox newest first. It copies the body
 * of the first message with a non-null body into MatchingCaptchaActivity.captchaInput. The whole
 * body is copied, not a part of it. The content resolver comes from the context of the
 * MessageBroadCast it was built with.
 */
package com.selvono.android.social.ui;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

final class SmsInboxObserver extends ContentObserver {
    
    public SmsInboxObserver(
            MatchingCaptchaActivity.MessageBroadCast messageBroadCast,
            Handler handler) {
        super(handler);
        receiver = messageBroadCast;
    }

    final MatchingCaptchaActivity.MessageBroadCast receiver;

    /**
     * 接收短信
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        Cursor cursor = null;
        try {
            cursor = receiver.context.getContentResolver().query( 
                    Uri.parse("content://sms/inbox"), null, null, null, 
                    "date desc");
            
            if (cursor != null) { 
                while (cursor.moveToNext()) {
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    // If captchaInput is null, every row is scanned and nothing is set.
                    if(body!=null&&MatchingCaptchaActivity.captchaInput!=null){
                        MatchingCaptchaActivity.captchaInput.setText(body);                     
                        break;
                    }
                }
            } 
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            // Closed in finally, so the cursor is released even when the query or a read throws.
            if(cursor!=null)
                cursor.close();
        }
        
    } 
    
}
