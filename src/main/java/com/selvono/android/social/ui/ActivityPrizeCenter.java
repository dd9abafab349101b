/*
 * Shows the prize exchange screen: the user's points from the launching intent, a banner of
 * recommended prizes, and buttons to go back or open the user's own prizes. onCreate wires the
 * views, renders the points and requests the prize list from the message store, with results going
 * to prizeCallback. initBanner reads prizeList and fills the banner pager, the title and one dot
 * per image. Between onStart and onStop a single-thread scheduler runs PageRotateRunnable. The
 * fields are package-visible, and every helper object receives this activity, so they can reach
 * shared state such as prizeList, the banner lists and currentIndex.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.PrizeListAdapter2;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ActivityPrizeCenter extends BaseFragmentActivity implements OnClickListener {
    private Button      backButton;
    private Button      myPrizeButton;
    private TextView    exchangeTitle;
    private TextView    goldText;
    private TextView    cancelText;

    MyGridView          gridView;
    ViewPager           bannerPager;
    TextView            bannerTitle;

    DisplayImageOptions imageOptions;
    /**
     * Starts empty rather than null, so initBanner can iterate it even before any prizes are
     * loaded.
     */
    List<UserPrize>     prizeList = new ArrayList<UserPrize>();
    UserPrize[]         prizes;
    /**
     * initBanner builds bannerViews and dotViews in the same order, one dot per banner image, so
     * index i in one list matches index i in the other.
     */
    List<ImageView>     bannerViews;
    ArrayList<String>   bannerNames;
    ArrayList<String>   bannerUrls;
    List<View>          dotViews;
    PrizeListAdapter2   bannerAdapter;

    int                 currentIndex = 0;
    String              goldMine;
    Handler             handler      = new PrizeCenterPageHandler(this);
    /**
     * A new scheduler is created in every onStart and shut down in onStop, because a shut-down
     * executor cannot accept new tasks.
     */
    private ScheduledExecutorService scheduler;

    Callback<UserPrize> prizeCallback = new PrizeCenterResultCallback(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.activity_prize_center);
        super.onCreate(arg0);

        goldText = (TextView) findViewById(R.id.gold_my);

        backButton = (Button) this.findViewById(R.id.back_button);

        myPrizeButton = (Button) this.findViewById(R.id.right_button);

        myPrizeButton.setText("我的奖品");
        myPrizeButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        myPrizeButton.setOnClickListener(this);

        cancelText = (TextView) findViewById(R.id.cacel_prize_grid);
        cancelText.setOnClickListener(this);
        exchangeTitle = (TextView) this.findViewById(R.id.title_text);
        exchangeTitle.setText("兑换中心");

        // Requires the goldMine extra, which start() puts under this key; a missing value makes
        // goldMine.length() below throw.
        goldMine = getIntent().getStringExtra("goldMine");

        // The points text is the gold value followed by the class_jifens suffix, coloured in two
        // spans: for goldMine "120", the first span covers characters 0 to 3 in text_cyan and the
        // second runs from 3 to the end of the suffix in text_title.
        SpannableString spannableFractions = new SpannableString(goldMine
                + getResources().getString(R.string.class_jifens));
        spannableFractions.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_cyan)),
                0,
                goldMine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableFractions.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_title)),
                goldMine.length(), (goldMine + getResources().getString(R.string.class_jifens)).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goldText.setText(spannableFractions);

        // The prize request starts last, after the header views exist; its results go to
        // prizeCallback.
        ModelManager.getInstance().getMessageStore().loadUserPrizes(this, prizeCallback);
    }

    /**
     * Packs goldMine under the same key that onCreate reads, then plays the push-left transition
     * for the activity switch.
     */
    public static void start(Activity context, String goldMine) {
        Intent intent = new Intent(context, ActivityPrizeCenter.class);
        intent.putExtra("goldMine", goldMine);
        context.startActivity(intent);
        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
    }

    /** 用推荐的奖品填充顶部轮播图，没有推荐奖品时隐藏轮播区域 */
    static void initBanner(ActivityPrizeCenter center) {
        center.bannerPager = (ViewPager) center.findViewById(R.id.prize_banner_pager);
        LinearLayout dotLayout = (LinearLayout) center.findViewById(R.id.prize_banner_dots);
        center.bannerUrls = new ArrayList<String>();
        center.bannerNames = new ArrayList<String>();
        // Collects the URL and name of each recommended prize as two parallel lists, in prizeList
        // order.
        for (int i = 0; i < center.prizeList.size(); i++) {
            if (center.prizeList.get(i).isRecommend()) {
                center.bannerUrls.add(center.prizeList.get(i).getImageUrl());
                center.bannerNames.add(center.prizeList.get(i).getName());
            }
        }
        // Both lists grow together, so the URL count alone decides whether there is anything to
        // show.
        if (center.bannerUrls.size() > 0) {
            center.findViewById(R.id.prize_banner_layout).setVisibility(View.VISIBLE);
            center.bannerViews = new ArrayList<ImageView>();
            // ImageLoader loads each image asynchronously into its own ImageView, and the view is
            // cropped to fill the page.
            for (int i = 0; i < center.bannerUrls.size(); i++) {
                ImageView imageView = new ImageView(center);
                ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(center.bannerUrls.get(i)), imageView,
                        center.imageOptions);
                UIHelper.getNormalUrl(center.bannerUrls.get(i));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                center.bannerViews.add(imageView);
            }
            center.dotViews = new ArrayList<View>();
            // Inflates one dot item per banner image and keeps its inner prize_dot view in
            // dotViews.
            for (int i = 0; i < center.bannerViews.size(); i++) {
                View item = LayoutInflater.from(center).inflate(R.layout.item_prize_dot, null);
                View dot = item.findViewById(R.id.prize_dot);
                dotLayout.addView(item);
                center.dotViews.add(dot);
            }
            center.bannerTitle = (TextView) center.findViewById(R.id.prize_banner_title);
            if (center.bannerNames.size() > 0) {
                // The title starts on the first recommended prize, which matches the pager's
                // initial page 0.
                center.bannerTitle.setText(center.bannerNames.get(0));
            }
            center.bannerPager.setAdapter(new ImagePagerAdapter(center, (byte) 0));
            center.bannerPager.setOnPageChangeListener(new PrizeCenterPageListener(center, (byte) 0));
            // Returns early, so the hide step below runs only when no prize was recommended.
            return;
        }
        center.findViewById(R.id.prize_banner_layout).setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first rotation runs 1 second after start and then every 2 seconds, on the
        // scheduler's background thread rather than the UI thread.
        scheduler.scheduleAtFixedRate(new PageRotateRunnable(this, (byte) 0), 1, 2, TimeUnit.SECONDS);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Stops further rotations while the screen is not visible; the next onStart builds a new
        // scheduler.
        scheduler.shutdown();
        super.onStop();
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            // The title-bar back button finishes through onBackPressed and adds the push-right
            // transition; the cancel text goes back without that transition.
            case R.id.back_button:
                onBackPressed();
                UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
                break;
            case R.id.cacel_prize_grid:
                onBackPressed();
                break;

            // Opens the user's own prizes and forwards the same points string.
            case R.id.right_button:
                PrizeMineActivity.launch(this, goldMine);
                break;
            default:
                break;
        }
    }
}
