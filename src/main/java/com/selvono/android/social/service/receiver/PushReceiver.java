/*
 * Broadcast receiver for push events, dispatched on the integer "action" extra. Action 10001
 * carries a JSON payload that is parsed into a PushNewsEntity and opens the news screen for its
 * id. Action 10002 carries the push client id, which is stored in Constants.CID and registered
 * with the backend along with the "getui" preference, a device id and the current city id. Any
 * other action is ignored.
 */
package com.selvono.android.social.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.PushNewsEntity;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.DeviceIds;
import com.selvono.android.social.ui.plugin.news.Information2Activity;

public class PushReceiver extends BroadcastReceiver {

    private SharedPreferences preferences;
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        //get the Bundle object which includes the pushed message
        Bundle bundle = intent.getExtras();
        String result = "onReceive() action=" + bundle.getInt("action");
        // A missing action extra reads as 0 and falls to the default branch.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取到透传数据
                //解析透传数据 转向activity
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // Decoded with the platform default charset, which is UTF-8 on Android.
                    String data = new String(payload);
                    Gson gson = new Gson();
                    PushNewsEntity pushNewsEntity = gson.fromJson(data, PushNewsEntity.class);
                    Information2Activity.startFromPush(PushReceiver.this.context, pushNewsEntity.getNewsId());
                }
                break;
            case 10002:
                // 获取到clientid
                String cid = bundle.getString("clientid");
                Constants.CID = cid;
                preferences = context.getSharedPreferences("contact", Context.MODE_PRIVATE);
                // The flag defaults to true when the preference has never been written.
                boolean getui = preferences.getBoolean("getui", true);
                String uuid = DeviceIds.getDeviceId2(context);
                int shenghuoxiao_cityid = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
                System.out.println(cid + "---ClientID========================" + uuid + "------" + "cityid" + shenghuoxiao_cityid + "  getui  " + getui);
                // The platform and client-type strings are fixed values; the reply goes to
                // PushCallback, which only logs it.
                ModelManager.getInstance().getAlbumStore().registerPushClient(context, getui, shenghuoxiao_cityid, uuid, cid, "Android", "C",
                        new PushCallback(this));
                break;
            default:
                break;
        }

    }

}
