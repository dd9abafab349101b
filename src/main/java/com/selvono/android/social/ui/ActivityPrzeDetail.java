/*
 * Shows one prize in detail, taken from the UserPrize extra, together with the user's points, and
 * lets the user start an exchange. onCreate fills in the name, the first info line, the cost and
 * the stock, colours the points text and sizes the image to the screen. Pressing the exchange
 * button opens a dialog that holds a CaptchaView with a fresh four-digit code from randomCode,
 * keeps the shown digits in code, and leaves the two buttons to DismissDialogListener and
 * VerifyCodeDialogListener. exchangeCallback, userId and prizeId are package-visible fields that
 * the helper objects receiving this activity can reach.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DuiHuanResult;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.entity.UserPrizeInfo;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.CaptchaView;

import java.util.List;

public class ActivityPrzeDetail extends BaseFragmentActivity implements OnClickListener {
    private Button               backButton;
    private TextView             titleText;
    private TextView             nameText;
    private TextView             infoText;
    private TextView             scoreText;
    private TextView             restText;
    private TextView             goldText;
    private ImageView            prizeImage;
    private TextView             exchangeText;

    Integer                      userId;
    Integer                      prizeId;
    String                       gold;
    DisplayImageOptions          imageOptions;
    ImageLoader                  imageLoader;

    private UserPrize            prize;
    CaptchaView                  codeView = null;
    String[]                     code     = null;

    EditText                     codeInput;

    Callback<DuiHuanResult>      exchangeCallback = new PrzeDetailExchangeCallback(this);

    @Override
    public void onBackPressed() {
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.activity_prize_detail);
        super.onCreate(arg0);
        imageLoader = ImageLoader.getInstance();
        // Shows bg_header_stub while loading and bg_header for an empty URL or a failed load;
        // RGB_565 uses 2 bytes per pixel, and the bitmap is cached both in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.bg_header_stub).showImageForEmptyUri(R.drawable.bg_header)
                .showImageOnFail(R.drawable.bg_header).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
                .cacheOnDisc(true).build();

        prizeImage = (ImageView) findViewById(R.id.prize_image);
        nameText = (TextView) findViewById(R.id.prize_name);
        infoText = (TextView) findViewById(R.id.prize_info);
        scoreText = (TextView) findViewById(R.id.income);
        restText = (TextView) findViewById(R.id.prize_rest);
        goldText = (TextView) findViewById(R.id.detail_gold_my);
        exchangeText = (TextView) findViewById(R.id.btn_prize_exchange);
        exchangeText.setOnClickListener(this);

        backButton = (Button) findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener4(this));

        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("商品详情");

        Intent data = getIntent();
        // Requires the userPrize extra, which start() puts; the lines below use it without a null
        // check.
        prize = (UserPrize) data.getSerializableExtra("userPrize");
        // The current user's id string must parse as an integer, or parseInt throws
        // NumberFormatException.
        userId = Integer.parseInt(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());

        prizeId = prize.getId();
        nameText.setText(prize.getName());

        List<UserPrizeInfo> infos = prize.getUserPrizeInfos();
        // Shows only the first info entry, title followed by value, so the prize needs at least
        // one UserPrizeInfo.
        infoText.setText(infos.get(0).getTitle() + "" + infos.get(0).getValue());
        scoreText.setText(prize.getScore() + "");
        restText.setText("数量" + prize.getRest());
        prizeImage.setScaleType(ScaleType.CENTER_CROP);

        String goldExtra = data.getStringExtra("gold");
        // Two-colour points text: the gold digits are in text_cyan and the class_jifens suffix is
        // in text_title; the gold extra must be present, or goldExtra.length() throws.
        SpannableString spannableFractions = new SpannableString(goldExtra
                + getResources().getString(R.string.class_jifens));
        spannableFractions.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_cyan)),
                0,
                goldExtra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableFractions.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_title)),
                goldExtra.length(), (goldExtra + getResources().getString(R.string.class_jifens)).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goldText.setText(spannableFractions);

        int width = UiUtils.getScreenWidth(this);
        // The image area is the full screen width by one third of the height, using integer math:
        // a 1080 by 1920 screen gives 1080 by 640.
        int height = UiUtils.getScreenHeight(this) * 1 / 3;
        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(width, height);
        prizeImage.setLayoutParams(lparams);

        imageLoader.displayImage(UIHelper.getNormalUrl(prize.getImageUrl()), prizeImage, imageOptions);
    }

    /**
     * Has the public void method taking a View that a layout onClick attribute requires, and goes
     * through onBackPressed so the transition plays.
     */
    public void onBack(View v) {
        onBackPressed();
    }

    public static void start(Activity context, UserPrize prize, String gold) {
        Intent intent = new Intent(context, ActivityPrzeDetail.class);
        intent.putExtra("userPrize", prize);
        intent.putExtra("gold", gold);
        context.startActivity(intent);
        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_prize_exchange:
                // A new dialog view and a new CaptchaView are built on every press, so code always
                // holds the digits of the latest dialog.
                View getView = LayoutInflater.from(this).inflate(R.layout.layout_pzde_dialog, null);
                LinearLayout codeLayout = (LinearLayout) getView.findViewById(R.id.prize_code_layout);
                codeView = new CaptchaView(this);
                codeLayout.addView(codeView);

                getView.setOnClickListener(new PrzeDetailClickListener(this));

                // code holds whatever setCode returns for the generated digits.
                code = codeView.setCode(randomCode());

                // The verify listener is given the inflated dialog view itself.
                new AlertDialogBuilder(this).setCustomView(getView)
                        .setTitle(R.string.input_getPrize_checkCode)
                        .setPositiveButton("取消", new DismissDialogListener(ActivityPrzeDetail.this))
                        .setNegativeButton("确定", new VerifyCodeDialogListener(this, getView)).create()
                        .show();
                break;
            default:
                break;
        }

    }

    /**
     * Builds four random digits from 1 to 9: Math.random() is in [0,1), times 9 gives [0,9), the
     * int cast gives 0 to 8, and adding 1 gives 1 to 9, so 0 never appears; a draw of 0.5 yields
     * "5".
     */
    static String[] randomCode() {
        String[] result = new String[4];
        for (int i = 0; i < 4; i++) {
            result[i] = String.valueOf((int) (Math.random() * 9) + 1);
        }
        return result;
    }

    /**
     * Concatenates the parts in order, so {"3","7","1","9"} becomes "3719"; an empty array gives
     * an empty string.
     */
    static String joinCode(String[] parts) {
        StringBuffer buffer = new StringBuffer();
        for (String part : parts) {
            buffer.append(part);
        }
        return buffer.toString();
    }

}
