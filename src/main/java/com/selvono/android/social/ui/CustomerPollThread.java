/*
 * Background timer for CustomerActivityHandler. It sleeps one second per tick and sends message 0
 * to activity.handler on every 30th tick, so the handler is asked about every 30 seconds until
 * this thread is interrupted.
 */
package com.selvono.android.social.ui;

public final class CustomerPollThread  extends Thread
{
    final CustomerActivity activity;

    public CustomerPollThread(CustomerActivity customeractivity)
    {
        activity =customeractivity;
    }

    @Override
    public final void run()
    {
        // Declared outside the loops; an interrupt ends the thread.
        int i = 0;
        while(true)
        {
            try
            {
                while(true)
                {
                    Thread.sleep(1000);
                    i++;
                    // The counter is never reset, so the message goes out at ticks 30, 60, 90 and
                    // so on.
                    if(i%30==0){
                        activity.handler.sendEmptyMessage(0);
                    }
                }
            }
            catch(InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
                return;
            }
        }
    }

}
