/*
 * Shows the user's score detail. The response is stored on the activity. The score and a unit
 * string are rendered as one colored spannable. The score is cached as a string under "JiFen" in
 * prefs, and the nickname is set. A null result changes nothing, and a failure shows a long toast
 * with fixed text.
 */
package com.selvono.android.social.ui;

import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.JiFenDetailWrapper;
import com.selvono.android.social.model.face.Callback;

final class HouseMoneyScoreCallback
    implements Callback
{
    final ActivityHouseMoney_2 activity;

    HouseMoneyScoreCallback(ActivityHouseMoney_2 moneyActivity)
    {
        activity = moneyActivity;
    }

    @Override
    public final void onSucceed(Object result)
    {
    	JiFenDetailWrapper jiFenWrapper = (JiFenDetailWrapper) result;
		if (jiFenWrapper != null) {
			activity.jiFenDetail = jiFenWrapper.getResponse();
		    
			SpannableString span=new SpannableString(activity.jiFenDetail.getScore()+activity.getResources().getString(R.string.money_coppers));
	        // Two spans in the same color cover the score digits and then the unit. For example,
	        // score 150 with a two-character unit gives spans [0,3) and [3,5).
	        span.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.jia_money)), 0, (activity.jiFenDetail.getScore()+"").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
	        span.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.jia_money)), (activity.jiFenDetail.getScore()+"").length(), 
	        		(activity.jiFenDetail.getScore()+activity.getResources().getString(R.string.money_coppers)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 

	        activity.scoreText.setText(span);  
		    
		    SharedPreferences.Editor ed = activity.prefs.edit();
			ed.putString("JiFen", activity.jiFenDetail.getScore() + "");
			// commit writes synchronously and returns only after the preference is saved.
			ed.commit();
			
			activity.nickNameText.setText(activity.jiFenDetail.getNickName());
		}
    }

    @Override
    public final void onFail(String message)
    {
    	Toast.makeText(activity, "连接服务器失败", Toast.LENGTH_LONG).show();
    }
}
