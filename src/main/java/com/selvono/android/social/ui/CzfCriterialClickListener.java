/*
 * Click handler for the rental search criteria screen, dispatching on view id. Two ids reset the
 * saved criteria, two navigate back, and one opens city switching. One returns the chosen criteria
 * with RESULT_OK. Four open EsfSingleCriterialActivity with Type 0 to 3, each under its own
 * request code. One plays the panel's entry animation.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;

import java.io.Serializable;

final class CzfCriterialClickListener extends StatisticsClickListener
{
    final CzfCriterialActivity activity;

    CzfCriterialClickListener(CzfCriterialActivity czfcriterialactivity)
    {
        activity = czfcriterialactivity;
    }

    @Override
    public final void handleClick(View view)
    {
        switch (view.getId())
        {
            case 2131230768:
            case R.id.topbar_btn_right:
                // The saved criteria are cleared first, and then the on-screen labels are reset to
                // match.
                EsfSharedPreUtils.createEsfCriterial(activity).reSetEsfCriteria();
                CzfCriterialActivity.resetCriteriaTexts(activity);
                break;

            case 2131230769:
            case R.id.topbar_btn_left:
                activity.onBackPressed();
                break;

            case 2131230771:
                Intent intent = new Intent(activity, SwitchCityActivity.class);
                // Request code 10003 identifies the city result in this activity's
                // onActivityResult.
                activity.startActivityForResult(intent, 10003);
                activity.overridePendingTransition(2130968606, 2130968591);
                break;

            case 2131230882:
                // The result carries the selected values (district code, price and area bounds,
                // sort order) and their display labels under separate keys. The activity that
                // started this screen reads them by these exact names.
                Intent intentFinish = new Intent();
                intentFinish.putExtra("areaCode", activity.districtId);
                intentFinish.putExtra("minPrice", activity.minPrice);
                intentFinish.putExtra("maxPrice", activity.maxPrice);
                intentFinish.putExtra("maxArea", activity.maxArea);
                intentFinish.putExtra("minArea", activity.minArea);
                
                intentFinish.putExtra("areaName", activity.districtLabel);
                intentFinish.putExtra("priceName", activity.priceLabel);
                intentFinish.putExtra("mjName", activity.areaLabel);

                intentFinish.putExtra("Order", activity.sortOrder);
                activity.setResult(Activity.RESULT_OK, intentFinish);
                activity.finish();
                break;

            case 2131230923:
                // 区域
                Intent areaIntent = new Intent(activity, EsfSingleCriterialActivity.class);
                // Only the district request also passes districtList and cityName. Type tells the
                // single-criteria screen which choice to show: 0 district, 1 rent, 2 area, 3 sort.
                // Their request codes are 0x3B9ACA01, 0x3B9ACA02, 0x3B9ACA03 and 10006.
                areaIntent.putExtra("tag", activity.tag);
                areaIntent.putExtra("areaList", (Serializable)activity.districtList);
                areaIntent.putExtra("cityName", activity.cityName);
                areaIntent.putExtra("Type", 0);
                activity.startActivityForResult(areaIntent, 0x3B9ACA01);
                activity.overridePendingTransition(2130968601, 2130968603);
                break;

            case 2131230924:
                // 租金
                Intent rentalIntent = new Intent(activity, EsfSingleCriterialActivity.class);
                rentalIntent.putExtra("tag", activity.tag);
                rentalIntent.putExtra("Type", 1);
                activity.startActivityForResult(rentalIntent, 0x3B9ACA02);
                activity.overridePendingTransition(2130968601, 2130968603);
                break;

            case 2131231864:
                // 面积
                Intent areaSquareIntent = new Intent(activity, EsfSingleCriterialActivity.class);
                areaSquareIntent.putExtra("tag", activity.tag);
                areaSquareIntent.putExtra("Type", 2);
                activity.startActivityForResult(areaSquareIntent, 0x3B9ACA03);
                activity.overridePendingTransition(2130968601, 2130968603);
                break;
                
            case 2131231865:
                // 排序
            	Intent orderIntent = new Intent(activity, EsfSingleCriterialActivity.class);
            	orderIntent.putExtra("tag", activity.tag);
            	orderIntent.putExtra("Type", 3);
            	activity.startActivityForResult(orderIntent, 10006);
            	activity.overridePendingTransition(2130968601, 2130968603);
                break;

            case 2131231057:
                // Starts the panel's entry animation with the activity's prepared animIn.
                activity.panelView.startAnimation(activity.animIn);
                break;
        }
    }
}
