/*
 * Screen for choosing how a rental listing is let. The second option and the rest of the root each
 * open SingleHirePublishActivity with a different last argument. The right title button is hidden,
 * and back slides out to the right.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 出租房源（合租出租方式选择）
 * 
 */
public class LeaseModeActivity extends Activity implements View.OnClickListener {

	private RelativeLayout rootLayout;
	private Button backButton;
	private TextView titleText;
	private ImageButton menuButton;
	private LinearLayout option2Layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lease_mode_layout);

		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.top_title);
		titleText.setText("出租方式");
		menuButton = (ImageButton) findViewById(R.id.top_right_button);
		// INVISIBLE keeps the button's space in the top bar, unlike GONE.
		menuButton.setVisibility(View.INVISIBLE);

		// Taps on the root that no clickable child consumes start publishing with (0, 1, 2).
		// Option 2 (a single room, 合租) instead uses (0, 1, 1).
		rootLayout.setOnClickListener(this);

		option2Layout = (LinearLayout) findViewById(R.id.layout_type_2);
		// As a clickable child, it consumes its own taps, so these never reach the root case.
		option2Layout.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The right push mirrors launch's left push.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public void onClick(View view) {
		// Only the back, root and option-2 ids are handled; anything else falls to the empty
		// default.
		switch (view.getId()) {
		case R.id.back_btn: {
			onBackPressed();
		}
			break;
		case R.id.root_layout: {
			SingleHirePublishActivity.start(this, 0, 1, 2);
		}
			break;
		case R.id.layout_type_2: {
			SingleHirePublishActivity.start(this, 0, 1, 1);
		}
			break;
		default: {

		}
			break;
		}
	}
	
	public static void launch(Activity activity) {
		Intent it = new Intent(activity, LeaseModeActivity.class);
		activity.startActivity(it);
		
		// Called right after startActivity so that the new screen enters with the left push.
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	
}
