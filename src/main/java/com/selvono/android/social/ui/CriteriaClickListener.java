/*
 * Dispatches clicks on SearchCriteriaActivity's controls by view id. Back calls onBackPressed, and
 * the right-hand text starts the slide animation on closeButton. The search button packs the
 * current criteria into a result Intent and finishes, and the clear button resets the criteria.
 * Each criterion row opens SingleCriteriaActivity for a result with a type code and a request
 * code, and the title opens SwitchCityActivity with request code 10003, so results come back under
 * these codes.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.StatisticsClickListener;

final class CriteriaClickListener extends StatisticsClickListener {
    final SearchCriteriaActivity activity;
    
    CriteriaClickListener(SearchCriteriaActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleClick(View v) {
        // Ids that match no case fall through with no effect.
        switch (v.getId()) {
        case R.id.actions_back:
            activity.onBackPressed();
            break;
        case R.id.action_right_text:
            activity.closeButton.startAnimation(activity.slideInAnimation);
            break;
        case R.id.search_house_button:
            // Keys and values are copied from the activity's fields at click time, so the result
            // holds whatever selections were made before this click.
            Intent data = new Intent();
            data.putExtra("DistrictId", activity.districtId);
            data.putExtra("MinPrice", activity.minPrice);
            data.putExtra("MaxPrice", activity.maxPrice);
            data.putExtra("Status", activity.status);
            data.putExtra("Order", activity.order);
            data.putExtra("Type", activity.typeName);
            data.putExtra("Trait", activity.tagName);
            // Sends the Intent back with RESULT_OK to the screen that started this one, then
            // closes this screen.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            break;
        case R.id.search_criteria_clear:
            SearchCriteriaActivity.clearCriteria(activity);
            break;
        case R.id.search_criteria_district:
            // Type codes and request codes come in pairs: district 0/10000, price 1/10001, status
            // 2/10002, order 3/10006. Loupan type 4/10007 and tag 5/10008 go through start().
            Intent selectTypeIntent = new Intent(activity, SingleCriteriaActivity.class);
            selectTypeIntent.putExtra("Type", 0);
            activity.startActivityForResult(selectTypeIntent, 10000);
            // Each picker enters with push_bottom_in, while the current screen uses
            // alpha_in_semi_white as its exit animation.
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.alpha_in_semi_white);
            break;
        case R.id.search_criteria_price:
            Intent selectPriceIntent = new Intent(activity, SingleCriteriaActivity.class);
            selectPriceIntent.putExtra("Type", 1);
            activity.startActivityForResult(selectPriceIntent, 10001);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.alpha_in_semi_white);
            break;
        case R.id.search_criteria_status:
            Intent selectTagIntent = new Intent(activity, SingleCriteriaActivity.class);
            selectTagIntent.putExtra("Type", 2);
            activity.startActivityForResult(selectTagIntent, 10002);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.alpha_in_semi_white);
            break;
        case R.id.search_criteria_type:
            // The type and request code are handed to SingleCriteriaActivity.start instead of
            // building the Intent here; search_criteria_year maps to type 5.
            SingleCriteriaActivity.start(activity, 4, 10007);
            break;
        case R.id.search_criteria_year:
            SingleCriteriaActivity.start(activity, 5, 10008);
            break;
        case R.id.search_criteria_order:
            // Order uses request code 10006; 10003 is not reused because it belongs to the city
            // switch below.
            Intent traitIntent = new Intent(activity, SingleCriteriaActivity.class);
            traitIntent.putExtra("Type", 3);
            activity.startActivityForResult(traitIntent, 10006);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.alpha_in_semi_white);
            break;
        case R.id.actionbar_title:
            Intent changeCityIntent = new Intent(activity, SwitchCityActivity.class);
            activity.startActivityForResult(changeCityIntent, 10003);
            // City switching slides in from the left instead of the bottom transition used by the
            // pickers.
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            break;
        }
    }
}
