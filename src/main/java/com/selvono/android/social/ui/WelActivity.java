/*
 * Runs a four-page welcome pager. onCreate wires the pager, a row of dot indicators and an enter
 * button, and it passes this activity to the page-change listener and to StartClickListener so
 * they can act on its fields. addIndicators builds one dot per image with the first one focused,
 * so its count must match the adapter's list. Backing out when the IsLogined extra is not true
 * sends the user on to LaunchActivity.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.ImagePagerAdapter5;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

public class WelActivity extends BaseActivity {

    LinearLayout indicatorLayout;

    private ImagePagerAdapter5 adapter;


    private MyViewPager viewPager;


    private ImageButton enterButton;

    boolean enterClicked;
    private boolean isLogined;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wel);
        viewPager = (MyViewPager) this.findViewById(R.id.vp_content_indicator);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator_linearLayout);
        enterButton = (ImageButton) findViewById(R.id.ib_enter);
        enterButton.setOnClickListener(new StartClickListener(this));

        // Defaults to false when the extra is missing, and false makes onBackPressed launch
        // LaunchActivity.
        isLogined = getIntent().getBooleanExtra("IsLogined", false);

        ArrayList<Integer> resIds = new ArrayList<Integer>();
        resIds.add(R.drawable.welbg_01);
        resIds.add(R.drawable.welbg_02);
        resIds.add(R.drawable.welbg_03);
        resIds.add(R.drawable.welbg_04);

        // Gets the same list size as the adapter, so there is one dot per page.
        addIndicators(resIds.size());

        adapter = new ImagePagerAdapter5(getApplicationContext(), resIds);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new WelPageChangeListener(this));
    }

    private void addIndicators(int cnt) {
        ViewGroup.LayoutParams params;
        ImageView imageView;
        // 5 dp of padding converted to pixels for the device density.
        int padding = UIHelper.dip2px(getApplicationContext(), 5.0F);
        for (int i = 0; i < cnt; i++) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView = new ImageView(this);
            imageView.setPadding(padding, padding, padding, padding);
            // Tags run from page0 to page3 for the four images, matching the page positions.
            imageView.setTag("page" + i);
            if (i == 0) {
                imageView.setImageResource(R.drawable.page_indicator_focused);
            } else {
                imageView.setImageResource(R.drawable.page_indicator);
            }
            imageView.setLayoutParams(params);
            indicatorLayout.addView(imageView);
        }
    }

    /**
     * Static helper that only sets enterClicked on the given activity.
     */
    static void enterApp(WelActivity activity) {
        activity.enterClicked = true;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; then a user who is not logged in is passed on through
        // launchAfterLogin with false.
        super.onBackPressed();
        if (!isLogined) {
            LaunchActivity.launchAfterLogin(WelActivity.this, false);
        }
    }
}
