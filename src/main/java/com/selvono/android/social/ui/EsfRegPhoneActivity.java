/*
 * Provides the phone verification step for the "register", "esfregister" and "login" styles, with
 * an extra path whenever the "isClear" key is present. onCreate reads the style, phone number and
 * optional expected captcha, starts a countdown thread and registers an SMS broadcast receiver.
 * That receiver re-registers a content observer on the SMS store for each incoming message. The
 * next button checks the typed code against the captcha for every style except login. It then
 * dispatches to a registration task, clear verification or phone login. The static fields
 * phoneNumber, codeInput, timerHandler and exitFlag are shared with the package helper classes.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRegPhoneWrapper;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * 注册或登陆的电话验证页面
 */
public class EsfRegPhoneActivity extends BaseActivity implements TextWatcher,View.OnClickListener{
	private View backView = null;
	/**
	 * Static, so it holds the value from the most recently created screen, with spaces removed.
	 */
	static String phoneNumber = null;
	private TextView titleView = null; //导航条标题
	private TextView tipView = null; //输入提示
	private Button nextButton = null; //下一步按钮
	/**
	 * Static reference to the code input field, reassigned in each onCreate.
	 */
	static EditText codeInput = null;  //验证码
	/**
	 * Set only when the "captcha" extra exists. It is compared with the input on next for every
	 * non-login style.
	 */
	String captcha =null;             //验证码
	private  TextView phoneView = null; //显示电话号码
	Button getCodeButton  = null; //获取验证码按钮
	private AccountService loginService = null; //登陆服务
	TextView countdownView  = null;  //发送验证码的计时
	private  AlertDialogBuilder dialogBuilder = null; //对话窗构造器
	MessageDialog dialog = null; //对话框
	Dialog loadingDialog = null;  //登陆窗
	/**
	 * Its value, "register", "esfregister" or "login", chooses the branches in onClick and
	 * onBackPressed.
	 */
	private  String style = ""; //判断注册或登陆
	/**
	 * Replaced with a new CountdownHandler on each creation.
	 */
	static Handler timerHandler = null;  // 倒计时消息处理
	/**
	 * Static exit marker. It is reset in onCreate and set by markExit, the back button and a plain
	 * back exit.
	 */
	static boolean exitFlag = false; //退出标志位
	private Button clearButton; //清除按钮
	private EsfRegPhoneActivity.MessageBroadCast smsReceiver; //读短信的实例
	/**
	 * Becomes true when the "isClear" key is present, whatever its value.
	 */
	private boolean clearFlag = false; //活动清空标志
	
	String esfType;
	protected EsfRegPhoneWrapper regWrapper;
	/**
	 * Passed to every RegPhoneLoader started from the next button.
	 */
	Callback<EsfRegPhoneWrapper> verifyCallback = new RegPhonePublishCallback(this);
	private PagedApiTask<EsfRegPhoneWrapper> registerTask;

	static void markExit() {
		exitFlag = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.esf_regvarifysms);
		// The static flag outlives earlier instances, so each new screen starts with it cleared.
		exitFlag = false;
		
		// Extras and the "phoneNumber" extra must be present, or the trim call throws. A value
		// like " 12 34 " is stored as "1234".
		style = getIntent().getExtras().getString("style");
		esfType = getIntent().getExtras().getString("esfType");
		phoneNumber = getIntent().getExtras().getString("phoneNumber").trim().replace(" ", "");
		
		if(getIntent().getExtras().containsKey("captcha"))
			captcha = getIntent().getExtras().getString("captcha").trim();
		if(getIntent().getExtras().containsKey("isClear"))            //清空选项
			clearFlag = true;
		
		backView = findViewById(R.id.head_left_back_button);
		titleView = (TextView) findViewById(R.id.title_center_text);
		tipView = (TextView) findViewById(R.id.esf_reg_entercaptcha_tips);
		titleView.setText(getResources().getString(R.string.reg_entercaptchatitle)); //导航栏标题
		nextButton = (Button) findViewById(R.id.esf_reg_newwork);  //下一步按钮
		titleView.setVisibility(View.VISIBLE);
		
		backView.setOnClickListener(this);
		nextButton.setOnClickListener(this);	
			
		tipView.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.reg_enterphonetips)));
		phoneView = (TextView) findViewById(R.id.esf_reg_phonenumber);
		codeInput = (EditText) findViewById(R.id.esf_reg_captchaedittext);
		// Restricts the keyboard to numeric input.
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER );
		codeInput.addTextChangedListener(this);
		
		phoneView.setText(getResources().getString(R.string.reg_phoneview) + "  " + phoneNumber);
		
		getCodeButton = (Button) findViewById(R.id.esf_reg_resendcaptcha);
		getCodeButton.setOnClickListener(this);
		countdownView =  (TextView) findViewById(R.id.esf_reg_countdowntextview);
		dialogBuilder = new AlertDialogBuilder(EsfRegPhoneActivity.this);
		// The handler is assigned before a countdown thread starts. Every creation and every
		// resend path starts a further thread.
		timerHandler = new CountdownHandler(this);
		new Thread(new CountdownRunnable()).start();
		
		// The receiver listens for SMS_RECEIVED and is released in onDestroy.
		smsReceiver = new EsfRegPhoneActivity.MessageBroadCast();
		IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		registerReceiver(smsReceiver, intentFilter);
		
		clearButton = (Button) findViewById(R.id.clear_button);
		clearButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View source) {
		switch (source.getId()) {
		case R.id.esf_reg_resendcaptcha:      //发送短信
			// The resend service depends on the style. Register styles call requestPhoneCaptcha.
			// Otherwise, with clearFlag set, CaptchaProvider.requestCaptcha is used, and in login
			// style sendVerifyCode. Any other style does nothing. Each path clears the input,
			// swaps the button for the countdown and starts a countdown thread.
			if(style.equals("register") || style.equals("esfregister")){         // create an account
				codeInput.setText("");         
				countdownView.setVisibility(View.VISIBLE);
				getCodeButton.setVisibility(View.GONE);
				new Thread(new CountdownRunnable()).start();
				loginService = ModelManager.getInstance().getAlbumStore();
				loginService.requestPhoneCaptcha(this, new CaptchaCallback(this), 
						phoneNumber.toString().trim().replace(" ", ""));	
			}else if(clearFlag){     // 清空登陆
				codeInput.setText(""); 
				countdownView.setVisibility(View.VISIBLE);
				getCodeButton.setVisibility(View.GONE);
				new Thread(new CountdownRunnable()).start(); 
				new CaptchaProvider(getApplicationContext()).requestCaptcha(this, new ResendCaptchaCallback(this), phoneNumber.toString().trim().replace(" ", ""));
			}
			else{
				if(style.equals("login")){                     // 验证码登陆
					codeInput.setText(""); 
					countdownView.setVisibility(View.VISIBLE);
					getCodeButton.setVisibility(View.GONE);
					new Thread(new CountdownRunnable()).start(); 
					loginService = ModelManager.getInstance().getAlbumStore();
					loginService.sendVerifyCode(this, new SmsSendCallback(this), phoneNumber.toString().trim().replace(" ", ""));
				}
			}
			break;
		case R.id.esf_reg_newwork:           //登陆按钮  
			// For every style except login, the trimmed input must equal the trimmed captcha. For
			// example, " 123456 " matches "123456". A mismatch shows an error dialog and nothing
			// is sent.
			if(!style.equals("login") && !codeInput.getText().toString().trim().equals(captcha.toString().trim())){ //注册、清空状态下验证码是否一致
				dialogBuilder.setTitle(R.string.tips);
				dialogBuilder.setMessage(R.string.reg_error_captcha);
				dialogBuilder.setNegativeButton(R.string.button_alert_cancel, new DismissWaitingListener(this));
				dialog = dialogBuilder.create();
				dialog.show();
			}
			else{     // 验证码与注册、清空验证码一致；验证码登陆时，不存在与注册、清空验证码一致
				// Register styles either verify the clear captcha, when clearFlag is set, or run
				// the registration loader with verifyCallback.
				if(style.equals("register") || style.equals("esfregister")){     //注册、清空页面检索验证码
					if (clearFlag) {        //清空
						Dialog progressDialog = LoadingDialog.showWithMessage(EsfRegPhoneActivity.this, getResources().getString(R.string.esf_realenruy_capdem_progressmsg));
						progressDialog.show();
						
						CaptchaProvider captchaService = new CaptchaProvider(getApplicationContext());
						captchaService.verifyClearCaptcha(this, new LoginToastCallback(this, progressDialog), phoneNumber.toString().trim().replace(" ", ""), codeInput.getText().toString().trim());
					} else {   //注册
						Callback<EsfRegPhoneWrapper> callback = verifyCallback;
						registerTask = new RegPhoneLoader(EsfRegPhoneActivity.this, this, callback, this);
						registerTask.execute(new Void[0]);
					}
				}else{                              // 验证码登陆  
					// Login without clearFlag logs in with phone and code. With clearFlag it
					// verifies the clear captcha instead. In both cases a progress dialog is shown
					// and passed to the callback.
					if(style.equals("login") && !clearFlag){
						Dialog progressDialog = LoadingDialog.showWithMessage(EsfRegPhoneActivity.this, getResources().getString(R.string.esf_realenruy_capdem_progressmsg));
						progressDialog.show();
						loginService = ModelManager.getInstance().getAlbumStore();
						loginService.loginByPhone(this, new LoginResultCallback3(this, progressDialog), phoneNumber.toString().trim().replace(" ", ""),
								codeInput.getText().toString().trim());
					}
					else if(clearFlag){
						Dialog progressDialog = LoadingDialog.showWithMessage(EsfRegPhoneActivity.this, getResources().getString(R.string.esf_realenruy_capdem_progressmsg));
						progressDialog.show();
						new CaptchaProvider(getApplicationContext()).verifyClearCaptcha(this, new LoginToastCallback(this, progressDialog), phoneNumber.toString().trim().replace(" ", ""), codeInput.getText().toString().trim());
					}
				}
			}	
			break;
		case R.id.clear_button:   //清空输入框
			codeInput.setText(""); 
			break;
		case R.id.head_left_back_button:  //返回
			// Marks the exit before onBackPressed, which may show a confirmation dialog instead of
			// finishing. The case falls through to the empty default.
			exitFlag = true;
			onBackPressed();
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Both register styles ask for confirmation with their own message and buttons. Any other
		// style marks the exit and finishes at once.
		if(style.equals("register")){  //注册流程
			dialogBuilder.setTitle(R.string.tips);
			dialogBuilder.setMessage(R.string.reg_exitalert);
			dialogBuilder.setPositiveButton(R.string.button_alert_ok,
					new DismissProgressListener(this));
			dialogBuilder.setNegativeButton(R.string.button_alert_cancel, new LoginRedirectListener2(this));
			dialog = dialogBuilder.create();		
			dialog.show();
		}
		else if(style.equals("esfregister")){
			dialogBuilder.setTitle(R.string.tips);
			dialogBuilder.setMessage(R.string.reg_exitalert_bind);
			dialogBuilder.setPositiveButton(R.string.button_alert_ok_bind, new DismissLoadingListener(this));
			dialogBuilder.setNegativeButton(R.string.button_alert_cancel, new FinishRegListener(this));
			dialog = dialogBuilder.create();		
			dialog.show();
		}
		else{//注册加载、者登陆，点击返回按钮直接退出
			exitFlag = true;	
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Both the receiver and its content observer are released only when the receiver was
		// created.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
			getContentResolver().unregisterContentObserver(smsReceiver.smsObserver);
		}
		super.onDestroy();
	}

	@Override
	public void afterTextChanged(Editable s) {}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The next button is enabled only for non-blank input. The input grows to 24 text size
		// while it has content and returns to 15 when empty.
		if(s.toString().trim().length() > 0)   // 验证码是否为空
		{
			clearButton.setVisibility(View.VISIBLE);    
			codeInput.setTextSize(24.0f);
			nextButton.setEnabled(true);
		}
		else
		{
			codeInput.setTextSize(15.0f);
			clearButton.setVisibility(View.INVISIBLE);
			nextButton.setEnabled(false);
		}
	}

	/**
	 * Static nested receiver whose observer is created with a Handler on the thread that
	 * constructs it, which is the main thread in onCreate.
	 */
	public static class MessageBroadCast extends BroadcastReceiver{
		Context context;
		/**
		 * Read by the outer activity in onDestroy to unregister it.
		 */
		private SmsContentObserver smsObserver;
		public MessageBroadCast() {
			this.smsObserver = new SmsContentObserver(this, new Handler());
		}
		@Override
		public void onReceive(Context context, Intent intent) { 
			this.context = context;
			if(intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")){
				context.getContentResolver().unregisterContentObserver(smsObserver);
				context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), 
						true, smsObserver);
			}
		}
	}
}
