/*
 * Lists, for one house-viewing line, a row per building with a way to reach it. A building with no
 * consultants gets a sales-phone row; otherwise it gets a row for its first consultant with name,
 * years of experience, star level, avatar, and chat and phone actions. The line arrives through
 * the static seeHouse field, which start sets just before launching, so start must run before
 * onCreate. Phone numbers and consultants are stored as view tags for the click listeners, and
 * callPhone shows a dialog that hands the number to CallPhoneDialogListener.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.SeeHouse;
import com.selvono.android.social.model.entity.SeeHouseLine;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public class SeeHouseConsultationActivity extends MBaseActivity {

    /**
     * Static so that start can hand the SeeHouse to the new instance without an Intent extra; it
     * keeps its value until the next start call.
     */
    private static SeeHouse seeHouse;
    private LinearLayout consultantContainer;
    private TextView lineNameView;

    @Override
    protected final int getLayoutId() {
        return R.layout.seehouseconsultationactivity;
    }

    @Override
    public final void reload() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTexts(null, getResources().getString(R.string.seehouseconsultant), null);

        lineNameView = (TextView) findViewById(R.id.line_name_tv);
        // Requires seeHouse to have been set by start beforehand.
        lineNameView.setText(seeHouse.getLineName());

        consultantContainer = (LinearLayout) findViewById(R.id.consultant_container);
        // Clearing first means the rows added below are the container's only children.
        consultantContainer.removeAllViews();
        List<SeeHouseLine> kanFangLineLoupans = seeHouse.getKanFangLineLoupans();
        // A line with no building list (null, as the list's map button allows) shows no rows.
        for (int i = 0; kanFangLineLoupans != null && i < kanFangLineLoupans.size(); i++) {
            SeeHouseLine line = kanFangLineLoupans.get(i);
            // A null consultant list and an empty one both take the phone-only branch.
            if (line.getPropertyConsultants() == null || line.getPropertyConsultants().size() <= 0) {
                // 没有置业顾问时只显示售楼电话
                EventStatistics.umengStatistics(EventEnum.SeeHouseCallPhone);
                View callPhoneView = LayoutInflater.from(activity).inflate(R.layout.seehouseconsultationcallphoneitem,
                        null);
                TextView loupanName = (TextView) callPhoneView.findViewById(R.id.loupan_name_tv);
                loupanName.setText(line.getLoupanName());

                TextView phoneNumberTV = (TextView) callPhoneView.findViewById(R.id.phone_number_tv);
                phoneNumberTV.setText(line.getSaleTel());

                LinearLayout callPhoneLayout = (LinearLayout) callPhoneView.findViewById(R.id.call_phone_layout);
                // The sales number is carried on the tag for the click listener, and the same
                // number is also shown as text.
                callPhoneLayout.setTag(line.getSaleTel());
                callPhoneLayout.setOnClickListener(new CallPhoneListener(this));
                // Index i equals the current child count, because the container was emptied and
                // each iteration adds exactly one row, so rows keep list order.
                consultantContainer.addView(callPhoneView, i);

            } else {
                // 显示第一位置业顾问
                View consultantView = LayoutInflater.from(activity).inflate(
                        R.layout.seehouseconsultationconsultantitem, null);
                // Only the first consultant is shown, even when there are more.
                final PropertyConsultant pc = line.getPropertyConsultants().get(0);
                TextView loupanName = (TextView) consultantView.findViewById(R.id.loupan_name_tv);
                loupanName.setText(line.getLoupanName());

                TextView nickNameTV = (TextView) consultantView.findViewById(R.id.consultant_name_tv);
                ImageView imgStarLever = (ImageView) consultantView.findViewById(R.id.consultant_star);
                ImageView avatarIv = (ImageView) consultantView.findViewById(R.id.consultant_avatar);
                TextView experienceTV = (TextView) consultantView.findViewById(R.id.experience_tv);

                LinearLayout consultantLayout = (LinearLayout) consultantView.findViewById(R.id.call_consultant_layout);
                // The whole PropertyConsultant is kept as the tag for the chat listener.
                consultantLayout.setTag(pc);
                consultantLayout.setOnClickListener(new ConsultantChatListener(this));

                LinearLayout consultantPhoneLayout = (LinearLayout) consultantView.findViewById(R.id.call_phone_layout);
                consultantPhoneLayout.setTag(line.getSaleTel());
                consultantPhoneLayout.setOnClickListener(new ConsultantCallListener(this));
                consultantView.findViewById(R.id.subscribe_yuyue_tv);

                nickNameTV.setText(pc.getNickName());
                // Zero experience shows an empty label; otherwise the years get the suffix, so 3
                // shows as 3年.
                if (pc.getExperience() != 0) {
                    experienceTV.setText(pc.getExperience() + "年");
                } else {
                    experienceTV.setText("");
                }

                // The star count selects which level of the star drawable is shown.
                imgStarLever.setImageLevel(pc.getStar());
                ImageLoader imageLoader = ImageLoader.getInstance();
                // The avatar uses the small URL and falls back to the default avatar for a missing
                // or failed icon, caching in memory and on disc.
                imageLoader.displayImage(UIHelper.getSmallUrl(pc.getIcon(), true), avatarIv,
                        new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.defaultavatar)
                                .showImageOnFail(R.drawable.defaultavatar).imageScaleType(ImageScaleType.EXACTLY)
                                .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                                .cacheOnDisc().build());
                consultantContainer.addView(consultantView, i);
            }
        }
    }

    public void TelCall(View view) {
        // A fixed number, not one taken from seeHouse.
        String allStringURI = "400-000-0000";
        callPhone(allStringURI);
    }

    public void callPhone(String phone) {
        // The message is the service-phone string followed by the number; the negative button
        // passes the number to CallPhoneDialogListener, and the positive one uses
        // DismissDialogListener5.
        MessageDialog dialog = new AlertDialogBuilder(this).setMessage(getResources().getString(R.string.extra_service_phone)+phone)
                .setPositiveButton(R.string.app_enter_sure, new DismissDialogListener5(this))
                .setNegativeButton(R.string.extra_service_phone, new CallPhoneDialogListener(this, phone)).create();
        // Back presses and taps outside the dialog also close it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected final boolean isLoadingEnabled() {
        return false;
    }

    public static void start(Activity activity, SeeHouse seeHouse) {
        Intent intent = new Intent(activity, SeeHouseConsultationActivity.class);
        // Set before startActivity so the field is in place when onCreate reads it.
        SeeHouseConsultationActivity.seeHouse = seeHouse;
        activity.startActivity(intent);
        // Applies the push-left transition right after the launch.
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
    }

}
