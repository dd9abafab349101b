/*
 * Shows the task centre: a list of point-earning rules taken from the JiFenDetail extra. Each row
 * has its point reward, an icon, a name and a done or not-done status. onCreate builds every row
 * up front, and the sign-in rule also counts as done when the inSinDay extra is above zero. The
 * title returns to the previous screen, and the right-hand action opens the how-to-play page.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.JiFenDetail;
import com.selvono.android.social.model.entity.JiFenRule;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心页面
 * 
 */
public class ActivityPrizeCenter_2 extends Activity implements OnClickListener {
    private TextView         titleText;
    private TextView         rightAction;
    private JiFenDetail      detail;
    private LinearLayout     rulesLayout;
    DisplayImageOptions      imageOptions;
    List<UserPrize>          prizeList = new ArrayList<UserPrize>();
    /**
     * The number of days the user has signed in, from the inSinDay extra; it is -1 when the extra
     * is absent.
     */
    private int              signedDays;
    private String           goldMine;
    
    private boolean inviteDone = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_center_2);
        imageOptions = UIHelper.getNormalImageOptions();
        titleText = (TextView) findViewById(R.id.title);
        titleText.setOnClickListener(this);
        
        ((TextView)findViewById(R.id.txt_title)).setText("任务中心");

        rightAction = (TextView) findViewById(R.id.right);
        rightAction.setVisibility(View.VISIBLE);
        rightAction.setText("怎么玩");
        rightAction.setOnClickListener(this);
        rulesLayout = (LinearLayout) findViewById(R.id.jifen_rule);

        Intent intent = getIntent();
        // detail must be present, because getJiFenRules() is called on it without a null check;
        // start() puts it under this key.
        detail = (JiFenDetail) intent.getSerializableExtra("JiFenDetail");
        goldMine = intent.getStringExtra("goldMine");
        signedDays = intent.getIntExtra("inSinDay", -1);

        List<JiFenRule> rules = detail.getJiFenRules();
        // Clears the container first, so only the rows built here are shown.
        rulesLayout.removeAllViews();
        // A null rule list leaves the container empty.
        if (rules != null && rules.size() >= 0) {

            for (int i = 0; i < rules.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_jifen_rule, null);

                JiFenRule rule = rules.get(i);

                TextView jfenText = (TextView) view.findViewById(R.id.jifen_size);

                // The reward is shown with a leading plus sign, so a rule worth 5 reads "+5".
                jfenText.setText("+" + rule.JFenShu);

                ImageView iconImg = (ImageView) view.findViewById(R.id.jfen_icon);
                // Only the first three rows get a fixed icon, chosen by position; any later row
                // keeps whatever icon the item layout sets.
                if (i == 0) {
                    iconImg.setImageResource(R.drawable.task_icon_mine);
                } else if (i == 1) {
                    iconImg.setImageResource(R.drawable.task_icon_comment);
                } else if (i == 2) {
                    iconImg.setImageResource(R.drawable.task_icon_duihuan);
                }

                TextView statusTxt = (TextView) view.findViewById(R.id.jfen_status);
                // Sign-in counts as done when signedDays is 1 or more; 0 or the default -1 leave
                // the status to the rule's own count.
                if (rule.getName().equals("签到") && signedDays > 0) {
                    rule.setComplateNum(1);
                    statusTxt.setText("已完成");
                }

                if (inviteDone && rule.getName().equals("输入邀请码")) {
                    rule.setComplateNum(1);
                    statusTxt.setText("已完成");
                }

                // The final status comes from getComplateNum and overwrites the texts set above,
                // so the earlier branches matter only through setComplateNum(1).
                if (rule.getComplateNum() > 0) {
                    statusTxt.setText("已完成");
                } else {
                    statusTxt.setText("未完成");
                }

                TextView statusTitle = (TextView) view.findViewById(R.id.jifen_title);
                statusTitle.setText(rule.getName() + "");

                // Each row carries its rule as its tag and gets its own listener bound to this
                // activity.
                view.setTag(rule);
                view.setOnClickListener(new PrizeRuleClickListener(ActivityPrizeCenter_2.this));
                rulesLayout.addView(view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The extra keys here must match the ones onCreate reads; the push-left transition plays after
     * the new activity starts.
     */
    public static void start(Activity context, String goldMine, JiFenDetail detail, int signedDays) {
        Intent intent = new Intent(context, ActivityPrizeCenter_2.class);
        intent.putExtra("JiFenDetail", detail);
        intent.putExtra("goldMine", goldMine);
        intent.putExtra("inSinDay", signedDays);
        context.startActivity(intent);
        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the push-right transition after finishing, mirroring the push-left transition used
        // by start().
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.title:
                onBackPressed();
                break;
            case R.id.right:
                ActivityMineHow.start(this);
                break;
            default:
                break;
        }
    }
}
