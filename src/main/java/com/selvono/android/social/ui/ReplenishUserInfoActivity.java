/*
 * Lets the user complete sex, region and signature before moving on to NearBuyHouseActivity.
 * onCreate fills the screen from the current user in the album store and colours the required
 * markers on the sex and signature labels red. The region and signature rows open
 * SwitchRegionActivity and ChangeSignatureActivity, and onActivityResult writes their results back
 * into the text views. Saving needs a region and a chosen sex. Only the sex is put into the next
 * screen's intent.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.ExpressionUtil;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 完善个人信息
 *
 */
public class ReplenishUserInfoActivity extends BaseActivity implements View.OnClickListener {

	private TextView backText, titleText, saveText, signatureLabel, sexLabel, addressText, signatureText;
	private Button maleButton, femaleButton;
	/**
	 * Chosen sex: 0 is male, 1 is female, and -1 means none is chosen yet. The male and female
	 * buttons set it, and onCreate sets it to match the highlight drawn from the stored profile.
	 */
	private int sex = -1;
	private LinearLayout regionRow, signatureRow;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.replenish_userinfo_activity);

		backText = (TextView) this.findViewById(R.id.back_text);

		titleText = (TextView) this.findViewById(R.id.title_text);
		saveText = (TextView) this.findViewById(R.id.action_text);
		backText.setText(R.string.back);
		titleText.setText(R.string.replenish_userinfo);
		saveText.setText(R.string.save);
		backText.setOnClickListener(this);
		saveText.setOnClickListener(this);
		saveText.setVisibility(View.VISIBLE);

		// 男女性别
		maleButton = (Button) this.findViewById(R.id.male_button);
		femaleButton = (Button) this.findViewById(R.id.female_button);
		maleButton.setOnClickListener(this);
		femaleButton.setOnClickListener(this);
		sexLabel = (TextView) this.findViewById(R.id.label_sex);

		// 地区
		addressText = (TextView) this.findViewById(R.id.tv_address);

		// 个性签名
		signatureLabel = (TextView) this.findViewById(R.id.label_signature);
		sexLabel.setText(getResources().getString(R.string.sex) + "*");
		signatureLabel.setText(getResources().getString(R.string.signature) + "*     ");
		regionRow = (LinearLayout) findViewById(R.id.region_row);
		regionRow.setOnClickListener(this);
		signatureText = (TextView) findViewById(R.id.tv_signature);
		signatureRow = (LinearLayout) findViewById(R.id.signature_row);
		signatureRow.setOnClickListener(this);

		// 根据保存数据显示
		String sexs = ModelManager.getInstance().getAlbumStore().getCurrentUser().getSex();
		// A stored "0" means male, and any other non-null value means female. With null, sex stays
		// -1 and neither button is highlighted.
		if (sexs != null) {
			if (sexs.equals("0")) {
				sex = 0;
				maleButton.setBackgroundResource(R.drawable.male_selected);
			} else {
				sex = 1;
				femaleButton.setBackgroundResource(R.drawable.female_selected);
			}
		}

		// The stored address is shown only when it is non-null, so the save check reads whatever
		// the view already holds.
		if (ModelManager.getInstance().getAlbumStore().getCurrentUser().getAddress() != null) {
			addressText.setText(ModelManager.getInstance().getAlbumStore().getCurrentUser().getAddress());
		}

		if (ModelManager.getInstance().getAlbumStore().getCurrentUser().getSignature() != null) {
			String signature = ModelManager.getInstance().getAlbumStore().getCurrentUser().getSignature();
			// Bracketed tokens of one to ten CJK letters, Latin letters or digits, such as
			// "[ab1]", are passed to ExpressionUtil to be turned into spans.
			SpannableString ss = ExpressionUtil.getExpressionString(this, signature, "\\[[一-龥a-zA-Z0-9]{1,10}]");
			signatureText.setText(ss);
		}

        // The span covers index 2 up to, but not including, 3, so it colours one character. That
        // character is the appended asterisk only when the resource text is two characters long.
        // setSpan throws if the label is shorter than three characters.
        SpannableString sexSpanne = new SpannableString(sexLabel.getText());
        sexSpanne.setSpan(new ForegroundColorSpan(Color.RED), 2, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sexLabel.setText(sexSpanne);

        // Uses the same index rule as the sex label, although this label has extra trailing spaces
        // after its asterisk.
        SpannableString signatureSpanne = new SpannableString(signatureLabel.getText());
        signatureSpanne.setSpan(new ForegroundColorSpan(Color.RED), 2, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        signatureLabel.setText(signatureSpanne);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaves without saving anything.
            case R.id.back_text:
                finish();
                UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
                break;
            case R.id.action_text:
                // Saving needs a region and a chosen sex. Otherwise the incomplete-information
                // dialog is shown and nothing is sent.
                if (addressText.getText() != null && !addressText.getText().equals("") && sex != -1) {
                    // The sex value, 0 or 1, is the only data passed on. The region and signature
                    // stay on this screen.
                    Intent intent = new Intent(ReplenishUserInfoActivity.this, NearBuyHouseActivity.class);
                    intent.putExtra("sex", sex);
                    startActivity(intent);
                    ModelManager.getInstance().getAlbumStore().updateLocation(0d, 0d);
                    finish();
                    UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
                } else {
                    // show dialog
                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
                    dialogBuilder.setTitle(R.string.reedit);
                    dialogBuilder.setMessage(R.string.dialog_message_not_complete);
                    dialogBuilder.setNegativeButton(R.string.ok, new ReplenishDismissListener(this));
                    dialog = dialogBuilder.create();
                    dialog.show();
                }
                break;
            case R.id.male_button:
                // Each button sets sex and swaps both drawables, so exactly one of them is shown
                // as selected.
                sex = 0;
                maleButton.setBackgroundResource(R.drawable.male_selected);
                femaleButton.setBackgroundResource(R.drawable.female_unselected);
                break;
            case R.id.female_button:
                sex = 1;
                maleButton.setBackgroundResource(R.drawable.male_unselected);
                femaleButton.setBackgroundResource(R.drawable.female_selected);
                break;
            case R.id.region_row:
                Intent intent = new Intent(this, SwitchRegionActivity.class);
                // Request code 20004 is matched in onActivityResult, which puts the returned
                // region into addressText.
                startActivityForResult(intent, 20004);
                UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
                break;
            case R.id.signature_row:
                Intent intent1 = new Intent(this, ChangeSignatureActivity.class);
                // A null signature is sent as an empty string, so the editor always receives a
                // userSign extra.
                String signature = ModelManager.getInstance().getAlbumStore().getCurrentUser().getSignature();
                if (signature != null) {
                    intent1.putExtra("userSign", signature);
                } else {
                    intent1.putExtra("userSign", "");
                }
                startActivityForResult(intent1, 20003);
                UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20004:
                if (resultCode == RESULT_OK && data != null) {
                    String region = data.getStringExtra("resultRegion");
                    // If the extra is missing, the text view is set from null, and saving then
                    // depends on what the save check makes of the result.
                    addressText.setText(region);
                }
                break;
            case 20003:
                if (resultCode == RESULT_OK && data != null) {
                    String resultSign = data.getStringExtra("userSign");
                    // The returned signature is shown as plain text, without the expression spans
                    // used in onCreate.
                    signatureText.setText(resultSign);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the push-right transition plays.
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

}
