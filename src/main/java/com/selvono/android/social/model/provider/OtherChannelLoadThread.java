/*
 * Worker thread that reads the other channel list from a new ChannelProvider and posts it to a
 * Handler as message 10002. If it finds nothing stored, it first seeds both channel lists with
 * defaults.
 */
package com.selvono.android.social.model.provider;

import android.os.Handler;
import android.os.Message;

import com.selvono.android.social.model.entity.ChannelEntity;
import com.selvono.android.social.model.face.ChannelStore;

import java.util.List;

final class OtherChannelLoadThread extends Thread {
    private final Handler handler;
    
    final InformationProviderImpl outer;

    OtherChannelLoadThread(final InformationProviderImpl outer,Handler handler) {
        super();
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            ChannelStore dao = new ChannelProvider();
            List<ChannelEntity> otherList = dao.getFavoriteChannels(); // 其他频道
            // First use is detected by an empty or null list together with a last update time of
            // 0, and only then are both lists reset to defaults. An empty list with a non-zero
            // time is sent as it is.
            if ((otherList == null || otherList.size() == 0)
                    && dao.getLastUpdateTime() == 0) {
                otherList = ChannelEntity.getDefaultOtherChannelList();
                dao.setChannels(ChannelEntity.getDefaultUserChannelList());
                dao.setFavoriteChannels(otherList);
            }
            // arg1 is 1 on this path. Without a handler the loaded list is discarded.
            if (handler != null) {
                Message msg = handler.obtainMessage(10002,1,0,otherList);
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            // Any exception falls back to the default other list, sent with arg1 2 so the receiver
            // can tell it apart from a real load.
            List<ChannelEntity> otherList = ChannelEntity.getDefaultOtherChannelList(); 
            if (handler != null) {
                Message msg = handler.obtainMessage(10002,2,0,otherList);
                handler.sendMessage(msg);
            }
        }
    }

}
