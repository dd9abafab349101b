/*
 * Collects a home's details for a price assessment and submits them through the message store. The
 * community and estate detail arrive as serializable intent extras, and the community fills the
 * name, address and price header. Room type and orientation are chosen in
 * EsfPublishSingleOptionActivity, and the choice is read back from shared preferences in
 * onActivityResult. submit sends the values held in the fields, so collectInput must run first for
 * them to match the form; the submit button's listener receives this activity for that purpose.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CommunityEntity;
import com.selvono.android.social.model.entity.EsfRealXQDetailInfo;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.EsfPublishCriterialEntity;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * 评估
 */
public class HousePingGuActivity extends MBaseActivity implements
        View.OnClickListener {

    @Override
    protected final boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public final void reload() {

    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_house_pinggu;
    }

    EditText areaInput;

    EditText bedroomsInput;

    EditText bathroomsInput;

    int bedrooms;

    int bathrooms;

    double area;

    TextView roomNameView;

    TextView pointToNameView;

    View roomTypeView;

    /**
     * roomType is one-based (the stored room type plus one) and stays 0 until a choice is made.
     */
    int roomType;

    /**
     * pointToPosition is likewise one-based and stays 0 until an orientation is chosen.
     */
    int pointToPosition;

    int communityId;

    int userId;

    /**
     * hasElevator is 1 when the yes radio is checked and 0 otherwise, including when neither radio
     * is checked.
     */
    int hasElevator;

    CommunityEntity community;

    TextView addressView;

    TextView communityNameView;

    TextView priceView;

    EsfRealXQDetailInfo estateDetail;

    View pointToView;

    RadioButton yesRadio;

    RadioButton noRadio;

    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estateDetail = (EsfRealXQDetailInfo) getIntent().getSerializableExtra(
                "esfRealXQDetailInfo");
        // The community extra must be present, because onCreate reads its name, address and price
        // at the end.
        community = (CommunityEntity) getIntent().getSerializableExtra(
                "CommunityEntity");

        areaInput = (EditText) findViewById(R.id.et_area);
        bedroomsInput = (EditText) findViewById(R.id.et_rooms);
        bathroomsInput = (EditText) findViewById(R.id.et_halls);
        areaLabel = (TextView) findViewById(R.id.tv_area);
        floorLabel = (TextView) findViewById(R.id.tv_floor);
        decorLabel = (TextView) findViewById(R.id.tv_decor);
        roomNameView = (TextView) findViewById(R.id.tv_room_type);
        pointToNameView = (TextView) findViewById(R.id.tv_point_to);
        orientationView = (TextView) findViewById(R.id.tv_orientation);
        ageView = (TextView) findViewById(R.id.tv_age);
        propertyView = (TextView) findViewById(R.id.tv_property);
        floorTypeView = (TextView) findViewById(R.id.tv_floor_type);

        communityNameView = (TextView) findViewById(R.id.tv_community_name);
        addressView = (TextView) findViewById(R.id.tv_address);
        priceView = (TextView) findViewById(R.id.tv_price);

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.esf_ninggu_title);

        roomTypeView = findViewById(R.id.rl_room_type);
        pointToView = findViewById(R.id.rl_point_to);
        roomTypeView.setOnClickListener(this);
        pointToView.setOnClickListener(this);

        yesRadio = (RadioButton) findViewById(R.id.rb_yes);
        noRadio = (RadioButton) findViewById(R.id.rb_no);

        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new PingGuSubmitClickListener(this));

        communityNameView.setText(community.getCommunityName());
        addressView.setText(community.getAddress());
        // The int cast drops the fraction, so a sell price of 12345.9 is shown as "12345元/平米".
        priceView.setText((int) community.getSellPrice() + "元/平米");
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_room_type:
                intent = new Intent(HousePingGuActivity.this,
                        EsfPublishSingleOptionActivity.class);
                intent.putExtra("Type", 3);
                // Request codes 1000000009 and 1000000011 tell onActivityResult which choice to
                // read back.
                startActivityForResult(intent, 1000000009);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.rl_point_to:
                intent = new Intent(HousePingGuActivity.this,
                        EsfPublishSingleOptionActivity.class);
                intent.putExtra("Type", 2);
                startActivityForResult(intent, 1000000011);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
        }
    }

    private EsfPublishCriterialEntity criterial;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The criteria are re-read from preferences for every result, whatever the resultCode, so
        // even a cancelled picker applies whatever value is currently stored.
        criterial = EsfSharedPreUtils.createEsfPublishCriterial(this)
                .getPublishCtiterial();
        switch (requestCode) {
            // For request code 10020, RESULT_OK is passed up to the caller and this screen closes.
            case 10020:
                setResult(RESULT_OK);
                finish();
                break;
            case 1000000009:// eachRoomType
                roomNameView.setText(criterial.getRoomName());
                // Adding one turns the zero-based position into the value sent; position 0 is sent
                // as 1.
                roomType = criterial.getRoomType() + 1;
                break;
            case 1000000011:// pointto
                pointToNameView.setText(criterial.getPointToName());
                pointToPosition = criterial.getPointToPosition() + 1;
                break;
        }
        // The superclass sees the result only after this class has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    TextView areaLabel;

    TextView floorLabel;

    TextView decorLabel;

    TextView orientationView;

    TextView ageView;

    TextView propertyView;

    TextView floorTypeView;

    TextView titleView;

    final void submit() {
        // The dialog is shown before the request and is handed to PingGuResultCallback together
        // with this activity.
        Dialog dialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.msg_submitting));
        dialog.show();
        PingGuResultCallback callback = new PingGuResultCallback(this, dialog);
        ModelManager
                .getInstance()
                .getMessageStore()
                .submitAssess(activity, callback, userId, communityId, roomType, bedrooms, bathrooms, area, hasElevator, pointToPosition);
    }

    final boolean isInputValid() {
        String areaStr = areaInput.getText().toString();
        String bedroomsStr = bedroomsInput.getText().toString();
        String bathroomsStr = bathroomsInput.getText().toString();
        String roomNameStr = roomNameView.getText().toString();
        // Only emptiness is checked, so text such as " " passes here and then reaches parseInt in
        // collectInput. The orientation choice is not checked.
        return !areaStr.equals("") && !bedroomsStr.equals("")
                && !bathroomsStr.equals("") && !bedroomsStr.equals("")
                && !roomNameStr.equals("") && !bathroomsStr.equals("");
    }

    final void collectInput() {

        communityId = community.getID();

        // userId is filled with the current city's id.
        userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();

        // parseInt throws NumberFormatException for text such as "2.5" or an empty string, so
        // isInputValid should pass first.
        bedrooms = Integer.parseInt(bedroomsInput.getText().toString());

        bathrooms = Integer.parseInt(bathroomsInput.getText().toString());

        // parseDouble accepts decimals, so "85.5" gives an area of 85.5.
        area = Double.parseDouble(areaInput.getText().toString());

        if (yesRadio.isChecked()) {
            hasElevator = 1;
        } else {
            hasElevator = 0;
        }

    }
}
