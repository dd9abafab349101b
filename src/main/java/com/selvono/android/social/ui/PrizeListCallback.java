/*
 * Loads the prize list for MoreGoodsActivity. Each success copies the returned array into a new
 * activity.prizes list and installs a fresh PrizeExchangeAdapter on goodsList. A failure shows a
 * short retry toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.PrizeExchangeAdapter;

import java.util.ArrayList;

final class PrizeListCallback implements Callback {
    PrizeListCallback(MoreGoodsActivity activity){
        this.activity = activity;
    }
    
    final MoreGoodsActivity activity;
    private PrizeExchangeAdapter adapter;
    private UserPrize[] prizes;
    @Override
    public void onSucceed(Object result) {
        UserPrize up = (UserPrize)result;
        if(up!=null){
            
            // A new list is built rather than the old one cleared, so PrizeItemClickListener
            // indexes the same list the new adapter shows.
            activity.prizes = new ArrayList<UserPrize>();
            prizes = up.getResponse();
            // getResponse() must be non-null here. A null result skips this whole block and keeps
            // the old list and adapter.
            for(UserPrize p:prizes){
                activity.prizes.add(p);
            }
            System.out.println(activity.prizes.size()+"=============");
            adapter = new PrizeExchangeAdapter(activity, activity.prizes);
            activity.goodsList.setAdapter(adapter);
        }
        
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(activity, "请求数据失败，请重试", Toast.LENGTH_SHORT).show();
    }
    
}
