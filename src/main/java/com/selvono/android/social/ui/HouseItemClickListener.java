/*
 * Opens HouseDetail3Activity for the tapped house in MyAddHouseListActivity's list, passing its
 * loupan id, its name and false.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.HouseEx;

final class HouseItemClickListener implements AdapterView.OnItemClickListener {
    HouseItemClickListener(MyAddHouseListActivity activity){
        this.activity = activity;
    }
    
    final MyAddHouseListActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int loupanId;
        String name;
        try {
            // 位置偏移一行，越界的点击被忽略
            loupanId = ((HouseEx) activity.houses.get(position-1)).getLoupanId();
            name = ((HouseEx) activity.houses.get(position-1)).getLoupanName();
            HouseDetail3Activity.startWithAttention(activity.activity, loupanId,false, name);
        } catch (Exception e) {
        }       
        
    }
    
}
