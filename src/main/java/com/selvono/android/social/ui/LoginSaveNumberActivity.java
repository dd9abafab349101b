/*
 * Shows a returning user's saved avatar and phone number, takes a second input and, on Next, sends
 * both to the account service's loginByPassword with a SaveNumberCallback. A sliding panel offers
 * switching to another account or registering. panelOpen records whether the panel is shown, and
 * registerMode records which of the two variants was opened. The panel buttons read both flags
 * before acting. Opening animates the panel in and brings it to the front. Each close goes through
 * hidePanel, and the slide-out animation's end handler then hides the panel and puts the main
 * layout back on top. Back closes the panel if it is open, then finishes and hands off to
 * LaunchActivity.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * Acts as its own listener for text edits, clicks, touches on the panel button and the slide-out
 * animation, so every handler below shares the activity's fields.
 */
public class LoginSaveNumberActivity extends BaseActivity implements TextWatcher, View.OnClickListener, 
View.OnTouchListener, Animation.AnimationListener {
	
	private DisplayImageOptions imageOptions;
	private Animation slideInAnimation = null;
	private Animation slideOutAnimation = null;
	/**
	 * True from the moment the panel starts sliding in until hidePanel is called. It is cleared
	 * when the slide-out starts, not when that animation ends.
	 */
	private boolean panelOpen = false;
	
	private EditText phoneEdit = null;
	
	private ImageView avatarView;
	TextView phoneText;
	private Button nextButton;
	private Button clearButton;
	
	private Button registerButton;
	private TextView panelToggleView;
	private LinearLayout slidePanel;
	private Button touchButton;
	private LinearLayout mainLayout;
	private Button loginButton;
	private Button switchButton;
	private TextView tabTextView;
	
	Dialog progressDialog;
	/**
	 * Taken from ModelManager's album store in onCreate; its only use here is the loginByPassword
	 * call behind Next.
	 */
	AccountService appServices = null;
	
	Dialog waitDialog = null;
	Dialog tipDialog = null;
	
	// 是否注册模式
	private boolean registerMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_local_number);
		
		registerButton = (Button) findViewById(R.id.register_btn_register);
		registerButton.setOnClickListener(this);
		panelToggleView = (TextView) findViewById(R.id.register_btn_select);
		panelToggleView.setOnClickListener(this);

		avatarView = (ImageView) findViewById(R.id.ivAvatar);
		phoneText = (TextView) findViewById(R.id.tvUserName);
		
		slidePanel = (LinearLayout) findViewById(R.id.register_login_layout);
		mainLayout = (LinearLayout) findViewById(R.id.ll_register_main);
		
		mainLayout.setOnClickListener(this);
		touchButton = (Button) findViewById(R.id.register_panel_btn);
		touchButton.setOnTouchListener(this);
		
		loginButton = (Button) findViewById(R.id.register_main_login);
		loginButton.setOnClickListener(this);
		
		switchButton = (Button) findViewById(R.id.register_main_switch); 
		switchButton.setOnClickListener(this); 
		
		nextButton = (Button) findViewById(R.id.btnNext);
		nextButton.setOnClickListener(this);
		// Next starts disabled and is enabled only by onTextChanged once the field holds
		// non-whitespace text.
		nextButton.setEnabled(false);
		
		// Its trimmed text is passed as the last argument of loginByPassword, while the number
		// itself comes from phoneText.
		phoneEdit = (EditText) findViewById(R.id.etPwd);
		
		clearButton = (Button) findViewById(R.id.btnClear);
		clearButton.setOnClickListener(this);
			
		phoneEdit.addTextChangedListener(this);
		
		slideInAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(),
				R.anim.slide_in_left);
		slideOutAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(),
				R.anim.slide_out_left);
		// Only the slide-out animation reports to this activity, so onAnimationEnd runs after a
		// close, never after an open.
		slideOutAnimation.setAnimationListener(this);
		
		tabTextView = (TextView) findViewById(R.id.tv_register_switch);
		tabTextView.setOnClickListener(this);
		
		// Missing keys fall back to empty strings, so with no saved phone the label shows only the
		// prefix.
		SharedPreferences prefs = getSharedPreferences("User", Context.MODE_PRIVATE);
		String iconUrl = prefs.getString("icon", "");
		String phone = prefs.getString("phone", "");
		
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.impc_icon)
				.showImageForEmptyUri(R.drawable.impc_icon)
				.showImageOnFail(R.drawable.impc_icon).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc().build();
		
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(iconUrl, true), avatarView, imageOptions, null);
		// The Next handler strips this exact prefix to recover the bare number, so both places
		// must change together.
		phoneText.setText("+86 " + phone);
		
		appServices = ModelManager.getInstance().getAlbumStore();
	}

	@Override
	protected void onResume() {
		// Clears the open flag whenever the screen comes back to the foreground.
		panelOpen = false;
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 清空输入框里面的内容
		case R.id.btnClear:
			phoneEdit.setText("");
			break;
		// 下一步操作：
		case R.id.btnNext:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard before the loading dialog appears.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			progressDialog = LoadingDialog.showWithMessage(this,
					getResources().getString(R.string.msg_loadinguser));
			progressDialog.show();
			// Only non-blank input sends a request. Example: label "+86 13800000000" and input "
			// abc " send "13800000000" and "abc".
			if (phoneEdit.getText().toString().trim().length() > 0) {
				appServices.loginByPassword(
						this,
						new SaveNumberCallback(this),
						phoneText.getText().toString().trim().replace("+86 ", ""),
						phoneEdit.getText().toString().trim());
			}
			break;
		case R.id.register_btn_register:
			Intent intent = new Intent(this, RegisterPhoneNumberActivity.class);
			intent.putExtra("style", "register");
			intent.putExtra("hasInfo", true);
			startActivity(intent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		
		// 弹出用户登录菜单
		case R.id.register_btn_select:
			// Opens the panel in login mode: the login button is visible and the switch button
			// gets the login label. setFillAfter keeps the panel at the slide-in end position, and
			// bringToFront lifts it above the main layout until onAnimationEnd reverses that.
			if (!panelOpen) {
				registerMode = false;
				loginButton.setVisibility(View.VISIBLE);
				switchButton.setText(R.string.register_login_input);
				slidePanel.setVisibility(View.VISIBLE);
				slidePanel.startAnimation(slideInAnimation);
				slideInAnimation.setFillAfter(true);
				panelOpen = true;
				slidePanel.bringToFront();
				
				InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				hidePanel();
			}
			break;
			
		// 显示注册菜单
		case R.id.tv_register_switch:
			// Same steps as the login branch but in register mode: the login button is removed
			// from layout and the switch button gets the register label, which decides where
			// register_main_switch navigates.
			if (!panelOpen) {
				registerMode = true;
				loginButton.setVisibility(View.GONE);
				switchButton.setText(R.string.register_btn_input);
				slidePanel.setVisibility(View.VISIBLE);
				slidePanel.startAnimation(slideInAnimation);
				slideInAnimation.setFillAfter(true);
				panelOpen = true;
				slidePanel.bringToFront();
				
				InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				hidePanel();
			}
			break;
			
		// 登录菜单窗口
		case R.id.register_main_switch:
			// Does nothing while the panel is closed. In register mode it opens registration with
			// "clear" set and an empty style; otherwise it opens the login screen.
			if (!panelOpen)  // 不操作内容
				break;
			else {
				// 切换用户登录了：
				if (!registerMode) {
					startActivity(new Intent(this, NewLoginRegisterActivity.class).putExtra("style", "login"));
				}
				else {
					// 切换用户注册，跳转到注册页面：
					Intent intent1 = new Intent(this, RegisterPhoneNumberActivity.class);
					intent1.putExtra("clear", true);
					intent1.putExtra("style", "");
					intent1.putExtra("hasInfo", true);
					startActivity(intent1);
				}
				
				// Closes the panel after starting the next screen, then applies the push-left
				// transition.
				hidePanel();
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
				break;
			}
			
		case R.id.register_main_login:
			// Acts only while the panel is open in login mode; in register mode this button is
			// hidden anyway.
			if (panelOpen && !registerMode) {
				Intent intent1 = new Intent(this, RegisterPhoneNumberActivity.class);
				intent1.putExtra("style", "login");
				intent1.putExtra("hasInfo", true);
				startActivity(intent1);
				hidePanel();
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			}
			break;
		case R.id.register_panel_btn:
			// The touch listener already calls hidePanel on every touch of this button, so this
			// click branch only acts if the panel is still marked open.
			if (panelOpen) {
				hidePanel();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Clearing the flag first means a toggle tapped during the slide-out opens the panel again;
	 * the panel is set to GONE only when the animation ends.
	 */
	private void hidePanel() {
		panelOpen = false;
		slidePanel.startAnimation(slideOutAnimation);
		slideOutAnimation.setFillAfter(true);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any non-whitespace character enables Next, whitens its text and shows the clear button;
		// blank or spaces-only input reverses all three.
		if (s.toString().trim().length() > 0) {
			nextButton.setEnabled(true);
			nextButton.setTextColor(Color.WHITE);
			clearButton.setVisibility(View.VISIBLE);
		} else {
			nextButton.setEnabled(false);
			nextButton.setTextColor(getResources().getColor(R.color.text_gary));
			clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Removes the panel from view and undoes the bringToFront done on opening, so the main
		// layout is drawn on top again.
		slidePanel.setVisibility(View.GONE);
		mainLayout.bringToFront();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Runs for each touch event on the panel button, down and up alike, so the slide-out may
		// restart several times. Returning false lets the click still reach onClick.
		hidePanel();
		return false;
	}
	
	@Override
	public void onBackPressed() {
		// Closes the panel first, then lets the default back handling finish the screen and calls
		// launchAfterLogin with false.
		if (panelOpen) {
			hidePanel();
		}
		
		super.onBackPressed();
		LaunchActivity.launchAfterLogin(this, false);
	}
}
