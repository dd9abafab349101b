/*
 * Runs a login screen with three third-party sign-in options, a phone-and-password login, and
 * links to registration and password reset. onCreate binds the views, registers this activity as
 * click and text listener, and fetches the account service and the social provider from
 * ModelManager. onResume then reads the "style" extra and the "clear" key from the launching
 * intent. onClick uses those two values to choose between a phone-confirmation dialog and the
 * password login. Results return through callback objects built with this activity, and
 * showLoginError turns a "[...]message" error string into a dialog or a toast.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.ShareManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * 用户登录
 */
public class NewLoginRegisterActivity extends BaseActivity implements TextWatcher, OnClickListener, OnOptionSelectedListener {

    // Fields
    private String loginStyle = "login"; // 登陆界面样式
    /**
     * Set to 2, 4 or 1 by the three social layouts just before authorizePlatform is called, so it
     * always names the option tapped last.
     */
    int loginType; // 登录途径
    AccountService loginService = null;
    private Handler handler;
    private int textLength = 0;
    /**
     * Set to true in onResume whenever the intent carries a "clear" key. Nothing in this class
     * sets it back to false.
     */
    private boolean clearFlag = false;
    Activity activity; // this
    Dialog phoneConfirmDialog = null;
    Dialog errorDialog = null;
    /**
     * Shared by all three social options; the provider reports the authorization result through
     * it.
     */
    private Callback<String> loginCallback = new LoginCallback2(this);
    Callback<LoginWrapper> loginWrapperCallback = new LoginSuccessCallback(this);

    LinearLayout extraLayout;
    EditText extraEditText;
    private LinearLayout typeOneLayout;
    private LinearLayout typeTwoLayout;
    private LinearLayout typeFourLayout;
    private ImageView backButton;
    private Button loginButton;
    private Button registerButton;
    private TextView forgetPasswordView;
    EditText accountEdit;
    EditText passwordEdit;
    /**
     * Created once in onCreate and replaced on every password login attempt, so it always refers
     * to the most recently built dialog.
     */
    Dialog loadingDialog;
    Dialog waitDialog;
    String socialId;
    private ShareManager socialLoginProvider;
    private MessageDialog dialogFragment;
    private KeyboardListenRelativeLayout keyboardLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Init activity and set layout
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_login_register_activity);

        // Init fields
        handler = new Handler();
        activity = this;
        backButton = (ImageView) findViewById(R.id.back_button);
        typeOneLayout = (LinearLayout) findViewById(R.id.login_type_one);
        typeFourLayout = (LinearLayout) findViewById(R.id.login_type_four);
        typeTwoLayout = (LinearLayout) findViewById(R.id.login_type_two);
        accountEdit = (EditText) findViewById(R.id.account);
        passwordEdit = (EditText) findViewById(R.id.user_password);
        extraLayout = (LinearLayout) findViewById(R.id.password_layout);

        accountEdit.setOnClickListener(this);
        accountEdit.setOnFocusChangeListener(new PhoneFocusListener(this));

        passwordEdit.setOnClickListener(this);
        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));

        keyboardLayout = (KeyboardListenRelativeLayout) findViewById(R.id.root_view_layout);
        keyboardLayout.setKeyboardListener(this);

        loginButton = (Button) findViewById(R.id.login);
        registerButton = (Button) findViewById(R.id.register);
        forgetPasswordView = (TextView) findViewById(R.id.get_password_again);

        // Init common data
        loginService = ModelManager.getInstance().getAlbumStore();
        socialLoginProvider = ModelManager.getInstance().getDataCache();
        loadingDialog = LoadingDialog.showWithMessage(NewLoginRegisterActivity.this, "正在登录。。。");
        waitDialog = LoadingDialog.showWithResId(NewLoginRegisterActivity.this, R.string.Loading_text);

        // Add listener
        accountEdit.addTextChangedListener(this);

        backButton.setOnClickListener(this);

        typeOneLayout.setOnClickListener(this);
        typeFourLayout.setOnClickListener(this);
        typeTwoLayout.setOnClickListener(this);

        loginButton.setOnClickListener(this);

        registerButton.setOnClickListener(this);

        forgetPasswordView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // update login mode
        this.loginStyle = getIntent().getExtras().getString("style");
        // Only the presence of the key matters; its value is never read.
        if (getIntent().getExtras().containsKey("clear")) {
            this.clearFlag = true;
            loginButton.setText("登录");
        }
        // The intent must carry a "style" string, or equals throws here; launch always supplies
        // "login".
        if (loginStyle.equals("login")) {
            loginButton.setText("登录");
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;

            case R.id.login_type_one:
                loginType = 2;
                socialLoginProvider.authorizePlatform(loginCallback, activity, loginType);
                break;

            case R.id.login_type_four:
                loginType = 4;
                socialLoginProvider.authorizePlatform(loginCallback, activity, loginType);
                break;

            case R.id.login_type_two:
                loginType = 1;
                socialLoginProvider.authorizePlatform(loginCallback, this, loginType);
                break;

            case R.id.login:

                // Strips every space, so " 123 4567 8901" becomes "12345678901".
                String value = accountEdit.getText().toString().trim().replace(" ", "");
                // The phone-confirmation path runs only when the "clear" key was present and style
                // is the empty string. Every other combination, including the "login" style from
                // launch, goes to the password login below.
                if (clearFlag && loginStyle.equals("")) {
                    // Rejects anything that is not 11 characters starting with "1". For example,
                    // "1234" shows the error dialog and the break leaves the switch before any
                    // request is made.
                    if (!value.startsWith("1") || value.length() != 11) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                        builder.setTitle(getResources().getString(R.string.error_new_phone_title));
                        builder.setMessage(getResources().getString(R.string.error_new_phone_content));
                        builder.setNegativeButton(R.string.confirm, new DismissAlertDialogListener(this)).create();

                        errorDialog = builder.create();
                        errorDialog.show();
                        break;
                    }

                    final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    phoneConfirmDialog = LoadingDialog.showWithMessage(activity, this.getResources()
                            .getString(R.string.wait_message));
                    builder.setTitle(getResources().getString(R.string.phone_reset_title));
                    // The message quotes the raw field text, spaces included, while the listener
                    // below receives the space-stripped value.
                    builder.setMessage(getResources().getString(R.string.phone_reset_content) + "+86  "
                            + accountEdit.getText().toString());
                    // The negative button carries the confirm action and the positive button
                    // carries cancel.
                    builder.setNegativeButton(R.string.btn_confirm, new CaptchaRequestClickListener2(this, value)).setPositiveButton(
                            R.string.cancel, new CancelOnClickListener(this));
                    dialogFragment = builder.create();
                    dialogFragment.show();

                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    loadingDialog = LoadingDialog.showWithMessage(activity, getResources().getString(R.string.wait_message));
                    // Both trimmed fields must be non-empty. The loading dialog is built before
                    // this check but shown only when the check passes.
                    if (accountEdit.getText().toString().trim().length() > 0
                            && passwordEdit.getText().toString().trim().length() > 0) {
                        loadingDialog.show();
                        // Sends the stripped account value and the trimmed password;
                        // QuickLoginCallback receives the outcome.
                        loginService.registerByPhone(activity,
                                new QuickLoginCallback(this), value,
                                passwordEdit.getText().toString().trim());
                    } else {
                        Toast.makeText(getApplicationContext(), "账号或密码错误!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.register:

                // start new activity
                Intent intent = new Intent(activity, RegisterPhoneNumberActivity.class);
                // Marks the next screen as a registration flow.
                intent.putExtra("style", "register");
                startActivity(intent);
                overridePendingTransition(R.anim.left_rigth_enter, R.anim.right_rigth_exit);

                break;

            case R.id.get_password_again:
                // 重置密码
                Intent forgetIntent = new Intent(this, ForgetPasswordActivity.class);
                String phone = accountEdit.getText().toString().trim().replace(" ", "");
                // Pre-fills the reset screen only when the account passes the same 11-digit,
                // leading-"1" test used by the login path.
                if (phone.length() == 11 && phone.startsWith("1")) {
                    forgetIntent.putExtra("number", phone);
                }

                forgetIntent.putExtra("", "");
                startActivity(forgetIntent);
                break;

            default:
                break;

        }
    }

    /**
     * 展示登录错误
     *
     * @param error 错误信息
     */
    protected final void showLoginError(String error) {
        // error must be non-null. This exact prefix gets a fixed dialog: confirm goes to
        // DismissLoadingDialogListener and cancel goes to DismissErrorDialogListener.
        if (error.startsWith("[code=1000101]")) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(R.string.error_new_phone_title2);
            builder.setMessage(getResources().getString(R.string.error_no_account_alert_content));
            builder.setNegativeButton(R.string.confirm,
                    new DismissLoadingDialogListener(this)).create();
            builder.setPositiveButton(R.string.cancel, new DismissErrorDialogListener(this));
            errorDialog = builder.create();
            errorDialog.show();
        } else {
            // Keeps the text after the first ']', so "[code=5]Bad password" yields "Bad password".
            // With no ']', indexOf returns -1 and the whole string is kept.
            String errMsg = error.substring(error.indexOf(']') + 1, error.length());
            // An empty remainder, as in "[code=5]", falls through to a toast that shows the full
            // original string.
            if (errMsg.length() > 0) {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle(R.string.error_new_phone_title2);
                builder.setMessage(error.substring(error.indexOf(']') + 1, error.length()));
                builder.setNegativeButton(R.string.confirm,
                        new ServerErrorDialogListener(this)).create();
                // This dialog is stored in phoneConfirmDialog, not errorDialog.
                phoneConfirmDialog = builder.create();
                phoneConfirmDialog.show();
            } else {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /*
         * This function used to disabled button while input is empty, and enable
         * button while something was inputted.
         */
        textLength = s.length();
        // Counts raw characters, so a single space is enough to enable the button.
        if (textLength > 0) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // nothing
    }

    /**
     * 点击后退按钮时触发
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 启动当前activity
     *
     * @param from
     */
    public static void launch(Activity from) {
        // Supplies style "login" and no "clear" key, so a screen opened this way always takes the
        // password login path.
        Intent intent = new Intent(from, NewLoginRegisterActivity.class);
        intent.putExtra("style", "login");
        from.startActivity(intent);
        UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    public final void onOptionSelected(int optionID) {
        // Only option -3 is handled. It scrolls login_parent to the bottom and moves focus,
        // including touch focus, to the account field.
        if (optionID == -3) {
            ScrollView scrollView = (ScrollView) this.findViewById(R.id.login_parent);
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            accountEdit.setFocusable(true);
            accountEdit.setFocusableInTouchMode(true);
            accountEdit.requestFocus();
            accountEdit.requestFocusFromTouch();
        }
    }
}
