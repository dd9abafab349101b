/*
 * Collects a mobile number for the second-hand housing flow and shows it as either a registration
 * screen or a login screen, chosen by the "style" extra. onCreate wires the views and leaves
 * submit disabled. onResume reads the extras and switches the layout to login mode when asked. The
 * TextWatcher methods group the digits with spaces as the user types and enable submit only for a
 * non-empty field while the agreed flag is set. onClick strips and validates the number; in
 * register style it then shows a sending dialog and a confirmation dialog whose listeners take
 * this activity. requestCaptcha starts a YanZhenCaptchaTask, keeps it in captchaTask and passes
 * callback as its result handler.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * 二手房  验证短信登录
 */
public class EsfYanZhenMaActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
																CompoundButton.OnCheckedChangeListener {

	private View backButton = null;
	private TextView titleView = null;
	private Button submitButton = null;
	private LinearLayout loginPanel;
	EditText phoneInput = null;
	private TextView loginLink;
	private TextView agreementView = null;
	String captchaText = null;
	private AccountService session = null;
	private MessageDialog dialog = null;
	/**
	 * Starts true, so typing a number is enough to enable submit unless onCheckedChanged later
	 * clears it.
	 */
	private boolean agreed = true;
	/**
	 * Length of the phone field, formatting spaces included, updated in onTextChanged;
	 * onCheckedChanged reads it to decide whether submit may be enabled.
	 */
	private int phoneLength = 0;
	Dialog registerDialog = null;
	Dialog errorDialog = null;
	/**
	 * Mode from the intent's "style" extra, read again on every onResume; "login" switches the
	 * layout, and "register" lets onClick show the confirmation dialogs.
	 */
	private String style = null;
	private LinearLayout agreementLayout = null;
	private boolean clearMode = false;
	/**
	 * Field length captured in beforeTextChanged; onTextChanged compares it with phoneLength to
	 * tell an insertion from a deletion.
	 */
	private int lastLength;
	private Button clearButton;
	private TextView forgetPasswordView;
	private EditText captchaInput;
	protected PhoneCaptchaWrapper captcha;
	String phoneNumber;
	String esfType;
	
	/**
	 * Assigned by requestCaptcha just before the task is executed, so it refers to the most
	 * recently started request.
	 */
	PagedApiTask<PhoneCaptchaWrapper> captchaTask;
	
	/**
	 * 连接后台返回的接口
	 */
	Callback<PhoneCaptchaWrapper> callback = new YanZhenCallback(EsfYanZhenMaActivity.this);

	/**
	 * 视图创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_esf_yanzhenma);
		
		backButton = this.findViewById(R.id.back_button_text);
		backButton  = this.findViewById(R.id.back_button_text);
		titleView = (TextView)this.findViewById(R.id.top_bar_title);
		submitButton = (Button)this.findViewById(R.id.button_esf_yanzhenma_submit);
		
		titleView.setText(R.string.title_esf_yanzhenma_manage);
		titleView.setGravity(Gravity.RIGHT);
		
		// Submit stays disabled until onTextChanged sees a non-empty field with the agreed flag
		// set.
		submitButton.setEnabled(false);
		
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		phoneInput = (EditText)this.findViewById(R.id.edittext_esf_yanzhenma_phone);
		phoneInput.setInputType(EditorInfo.TYPE_CLASS_PHONE);
		// The activity is its own watcher; onTextChanged below both formats the number and gates
		// the buttons.
		phoneInput.addTextChangedListener(this);
		
		loginPanel = (LinearLayout)this.findViewById(R.id.linearlayout_login_panel);
		// The captcha panel starts hidden; onResume shows it only in login style.
		loginPanel.setVisibility(View.GONE);
		captchaInput = (EditText)this.findViewById(R.id.edittext_login_captcha);
		
		agreementView = (TextView)this.findViewById(R.id.text_yanzhenma_aggreement);
		String desc = "点击上面的注册按钮，即表示你同意《示例科技社区软件许可及服务协议》";
		SpannableString textBuilder = new SpannableString(desc);
		// Both spans cover characters 16 to 33 of desc, so any change to the sentence means moving
		// these offsets as well.
		textBuilder.setSpan(new URLSpan("http://www.baidu.com"), 16, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textBuilder.setSpan(new ForegroundColorSpan(Color.rgb(47, 97, 134)), 16, 33, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		agreementView.setText(textBuilder);
		
		agreementView.setOnClickListener(this);
		forgetPasswordView = (TextView)this.findViewById(R.id.button_login_forget_password);
		forgetPasswordView.setOnClickListener(this);
		forgetPasswordView.setVisibility(View.GONE);
		loginLink = (TextView) this.findViewById(R.id.text_yanzhenma_loginlink);
		loginLink.setOnClickListener(this);
		
		session = ModelManager.getInstance().getAlbumStore();
		
		agreementLayout = (LinearLayout)this.findViewById(R.id.linearlayout_yanzhenma_aggreement);
		clearButton = (Button)this.findViewById(R.id.button_esf_yanzhenma_clear);
		clearButton.setOnClickListener(this);
	}

	/**
	 * 数据再次刷新
	 */
	@Override
	protected void onResume() {
		// Requires the intent to carry extras with a "style" value, as startRegister supplies;
		// style.equals below depends on it being set.
		style = getIntent().getExtras().getString("style");
		esfType = getIntent().getExtras().getString("esfType");
		
		// Only the presence of the "clear" key matters here; its value is never read.
		if(getIntent().getExtras().containsKey("clear")) {
			clearMode  = true;
			submitButton.setText("登录");
		}
		
		// Login style shows the login link, the captcha panel and the forgot-password entry and
		// hides the agreement row; any other style keeps the layout set up in onCreate.
		if(style.equals("login")) {
			submitButton.setText("登录");
			loginLink.setVisibility(View.VISIBLE);
			agreementLayout.setVisibility(View.GONE);
			agreementLayout.setClickable(false);
			forgetPasswordView.setVisibility(View.VISIBLE);
			loginPanel.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.back_button_text:
			this.onBackPressed();
			break;
		case R.id.text_yanzhenma_aggreement:
			intent = new Intent(this, ClauseActivity.class);
			this.startActivity(intent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT); 
			break;
		case R.id.text_yanzhenma_loginlink:
			intent = new Intent(this, NewLoginRegisterActivity.class).putExtra("style", "login");
			this.startActivity(intent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT); 
			break;
		case R.id.button_login_forget_password:
			intent = new Intent(this, ForgetPasswordActivity.class);
			// Removes the spaces added by the formatter, and forwards the number only when it has
			// 11 digits and starts with 1.
			String phone = phoneInput.getText().toString().trim().replace(" ", "");
			if(phone.length() == 11 && phone.startsWith("1")) {
				intent.putExtra("number", phone);
			}
			intent.putExtra("", "");
			this.startActivity(intent);
			break;
		case R.id.button_esf_yanzhenma_clear:
			phoneInput.setText("");
			break;
		case R.id.button_esf_yanzhenma_submit:
			// Removes the formatting spaces before validation, e.g. "138 1234 5678" becomes
			// "13812345678", which passes both checks.
			phoneNumber = phoneInput.getText().toString().trim().replace(" ", "");
			
			/*
			 * 手机号码处理
			 * 
			 * 1、需要以1开头
			 * 2、长度需要为11
			 */
			if(!phoneNumber.startsWith("1")|| phoneNumber.length() != 11) {
				AlertDialogBuilder errorbuilder = new AlertDialogBuilder(this);
				errorbuilder.setTitle(getResources().getString(R.string.tips));
				errorbuilder.setMessage(getResources().getString(R.string.error_incorrect_mobilephone));
				errorbuilder.setNegativeButton(R.string.ok, new YanZhenCancelListener(this)).create();

				errorDialog = errorbuilder.create();
				errorDialog.show();
				break;
			}
			
			// Only register style goes further; in other styles a valid number ends the click
			// here.
			if(style.equals("register")) {
				// The loading dialog and the confirmation dialog are both shown; the modify and
				// confirm listeners each receive this activity and handle what follows.
				registerDialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.sending_yanzhenma));
				
				AlertDialogBuilder builder = new AlertDialogBuilder(this);
				builder.setTitle(getResources().getString(R.string.sending_yanzhenma_confirm_title));
				
				// The message shows the number exactly as typed, spaces included, after a "+86"
				// prefix.
				builder.setMessage(getResources().getString(R.string.sending_yanzhenma_confirm_message) + "+86  " + phoneInput.getText().toString());
				builder.setNegativeButton(R.string.modify, new YanZhenResendListener(this));
				builder.setPositiveButton(R.string.confirm, new YanZhenDismissListener(this));
				
				dialog = builder.create();
				dialog.show();
			}
			
			break;
		default:
			break;
		}
	}

	/**
	 * 启动验证码请求任务
	 */
	static void requestCaptcha(EsfYanZhenMaActivity activity, Activity context, Callback<PhoneCaptchaWrapper> callback) {
		activity.captchaTask = new YanZhenCaptchaTask(activity, context, callback, context);
		activity.captchaTask.execute(new Void[0]);
	}

	/**
	 * 是否勾选
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
		// Submit needs both the checked state and some text in the phone field; the flag is stored
		// so that onTextChanged applies the same rule.
		if(checked && phoneLength > 0) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
		this.agreed = checked;
	}

	/**
	 * 返回按键时间
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Records the length before the edit so that onTextChanged can tell growth from shrinkage.
		lastLength = s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		phoneLength = s.length();
		
		// Same gate as onCheckedChanged; the clear button is visible exactly when submit is
		// enabled.
		if(phoneLength > 0 && this.agreed) {
			this.clearButton.setVisibility(View.VISIBLE);
			submitButton.setEnabled(true);
		} else {
			this.clearButton.setVisibility(View.GONE);
			submitButton.setEnabled(false);
		}
		// The font is 18 while there is text and drops back to 16 when the field is empty.
		if(phoneLength > 0) {
			phoneInput.setTextSize(18);
		} else {
			phoneInput.setTextSize(16);
		}
		
		// Groups the number as 3-4-4: typing the fourth digit turns "1381" into "138 1", and
		// reaching nine characters turns "138 12345" into "138 1234 5". setText calls this watcher
		// again, but the nested call sees lastLength 4 and a length of 5, so neither rule fires a
		// second time.
		if(s.length() == 4 && lastLength < phoneLength) {
			phoneInput.setText(phoneInput.getText().subSequence(0, 3) + " " + phoneInput.getText().subSequence(3, phoneLength));
		}
		if(s.length() == 9 && lastLength < phoneLength) {
			phoneInput.setText(phoneInput.getText().subSequence(0, 8) + " " + phoneInput.getText().subSequence(8, phoneLength));
		}
		// After a deletion, trailing spaces are trimmed: deleting from "138 1" leaves "138 ",
		// which becomes "138". The nested calls stop once the length no longer drops.
		if(lastLength > phoneLength) {
			phoneInput.setText(phoneInput.getText().toString().trim());
		}
		
	    Editable etext = phoneInput.getText();
	    // Each setText moves the cursor, so it is put back at the end after every change.
	    Selection.setSelection(etext, etext.length());
	}

	/**
	 * Starts this screen in register style with the given esfType, which are the extras onResume
	 * reads.
	 */
	public static void startRegister(Activity activity, String esfType) {
		Intent intent = new Intent(activity, EsfYanZhenMaActivity.class);
		intent.putExtra("style", "register");
		intent.putExtra("esfType", esfType);
		activity.startActivity(intent);
		
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT); 
	}
	
}
