/*
 * Worker thread that stores the given list as the user's channels through a new ChannelProvider.
 * It reports the outcome as message 10003 with no payload.
 */
package com.selvono.android.social.model.provider;

import android.os.Handler;
import android.os.Message;

import com.selvono.android.social.model.face.ChannelStore;

import java.util.List;

final class UserChannelSaveThread extends Thread {

    private final List channels;
    private final Handler handler;
    final InformationProviderImpl outer;

    UserChannelSaveThread(final InformationProviderImpl outer,
            final List channels, Handler handler) {
        super();
        this.outer = outer;
        this.channels = channels;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            ChannelStore dao = new ChannelProvider();
            dao.setChannels(this.channels);
            // arg1 is 1 after the store call returns and 2 if any exception was thrown. Without a
            // handler the outcome is not reported.
            if (handler != null) {
                Message msg = handler.obtainMessage(10003, 1, 0, null);
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            if (handler != null) {
                Message msg = handler.obtainMessage(10003, 2, 0, null);
                handler.sendMessage(msg);
            }
        }
    }

}
