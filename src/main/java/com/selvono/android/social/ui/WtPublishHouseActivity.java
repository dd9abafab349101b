/*
 * Last step of listing a house. It takes the community, area, price, room counts and trade type
 * from the intent, collects a contact name and phone number, and submits them through the message
 * store with PublishHouseCallback. Tapping the agreement row toggles a check image. Submit checks
 * the contact, then that a phone is present, then PhoneNumberValidator, and only then shows the
 * loading dialog and sends.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.PhoneNumberValidator;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class WtPublishHouseActivity extends Activity implements View.OnClickListener {

	private TextView backButton;
	private TextView titleView;

	private RelativeLayout agreementLayout;
	private TextView contactView;
	private TextView phoneView;
	private Button submitButton;
	
	private String communityName;
	private int buildArea;
	private int price;
	private int rooms;
	private int halls;
	private int toilets;
	private boolean agreed;
	private ImageView checkImage;
	
	WtPublishHouseActivity activity;
	
	Dialog loadingDialog;
	int tradeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_small);
		activity = this;

		backButton = (TextView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText("我要卖房");
		
		agreementLayout = (RelativeLayout) findViewById(R.id.agreement_layout);
		checkImage = (ImageView) findViewById(R.id.check_image);
		contactView = (TextView) findViewById(R.id.contact_edit);
		phoneView = (TextView) findViewById(R.id.phone_edit);
		submitButton = (Button) findViewById(R.id.submit);
		
		agreementLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// The dialog is created once here and shown only when a submit passes its checks.
		loadingDialog = LoadingDialog.showWithMessage(activity, "发布中...");
		
		Intent intent = getIntent();
		communityName = intent.getStringExtra("communityName");
		// Keys must match the ones start puts, including "bulidArea"; missing extras become 0, and
		// a missing communityName becomes null.
		buildArea = intent.getIntExtra("bulidArea", 0);
		price = intent.getIntExtra("price", 0);
		rooms = intent.getIntExtra("room",0);
		halls = intent.getIntExtra("hall", 0);
		toilets = intent.getIntExtra("toilet", 0);
		tradeType = intent.getIntExtra("TradeType", 0);
		// A value of 4 shows the sale title; any other value shows the rent title.
		if (tradeType == 4) {
			titleView.setText("我要卖房");
		} else {
			titleView.setText("房屋出租");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button: {
			onBackPressed();
			break;
		}
		case R.id.agreement_layout: {
			// Each tap flips agreed and switches the check image to match.
			agreed = !agreed;
			if (agreed) {
				checkImage.setImageResource(R.drawable.g_my_point);
			} else {
				checkImage.setImageResource(R.drawable.g_my_point_nor);
			}
			break;
		}
		case R.id.submit: {
			UiUtils.hideKeyboard(activity);
			// The current city's id is sent as userId.
			int userId = ModelManager.getInstance().getMessageStore().getCurrentCity()
					.getId();
			String contact = contactView.getText().toString();
			String phone = phoneView.getText().toString();
			// A failed check sets a hint on its field and returns, so nothing is sent and the
			// dialog stays hidden.
			if (contact.equals("") || contact == null) {
				contactView.setHint("请输入联系人");
				return;
			}
			if (phone.equals("") || phone == null) {
				phoneView.setHint("请输入手机号");
				return;
			}
			
			if (!PhoneNumberValidator.isValid(phone)) {
				phoneView.setHint("手机号格式不确定");
				return;
			}
			
			loadingDialog.show();
			// Argument order is userId, community, room counts, area, price, contact, phone and
			// trade type.
			ModelManager.getInstance().getMessageStore().submitHouseInfo(activity, new PublishHouseCallback(this), userId, communityName, rooms, halls, toilets, buildArea, price, contact, phone, tradeType);
			break;
		}
		default:
			break;
		}
	}
	
    @Override
   public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }
    
    /**
     * The extra keys here must match the ones onCreate reads; the PUSH_LEFT animation is applied
     * right after startActivity.
     */
    public static void start(Activity parent, String communityName, int buildArea, int price, int room, int hall, int toilet, int tradeType) {
        Intent intent = new Intent(parent, WtPublishHouseActivity.class);
        intent.putExtra("communityName", communityName);
        intent.putExtra("bulidArea", buildArea);
        intent.putExtra("price", price);
        intent.putExtra("room", room);
        intent.putExtra("hall", hall);
        intent.putExtra("toilet", toilet);
        intent.putExtra("TradeType", tradeType);
        
        parent.startActivity(intent);
        UIHelper.animSwitchActivity(parent, AnimDisplayMode.PUSH_LEFT);
    }
}
