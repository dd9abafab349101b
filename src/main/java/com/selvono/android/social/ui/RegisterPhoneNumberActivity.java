/*
 * A phone entry screen that handles both registration and password login, chosen by the "style"
 * extra that start sets. onResume switches the layout into login mode when needed. The TextWatcher
 * methods insert spaces as the number is typed and enable the next button. onClick strips those
 * spaces, accepts only 11-digit numbers starting with 1, and then either asks the user to confirm
 * the number or logs in through the account service with the password field. Confirm and cancel
 * presses are handled by listener objects built with this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * 注册电话号码输入
 */
public class RegisterPhoneNumberActivity extends BaseActivity implements
        TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    private View backView = null;
    private TextView titleView = null;
    private Button nextButton = null;
    EditText phoneInput = null;
    private TextView agreementView = null;

    String pendingPhone = null;
    String captcha;
    /**
     * Set in onCreate from the model manager's album store and used only for the password login.
     */
    AccountService accountService = null;
    Dialog loadingDialog;
    private MessageDialog messageDialog = null;

    /**
     * True by default. onTextChanged needs it, together with a non-empty field, to enable the next
     * button; onCheckedChanged updates it.
     */
    private boolean agreed = true;
    /**
     * currentLength and previousLength hold the field length after and before the latest edit;
     * comparing them tells typing apart from deleting.
     */
    private int currentLength = 0;
    Dialog progressDialog = null;
    Dialog errorDialog = null;
    private int previousLength;

    private String style = null;
    private LinearLayout registerLayout = null;
    /**
     * Set in onResume when the launching Intent has a "clear" extra; the next-button handling
     * checks it for styles other than register.
     */
    private boolean clearRequested = false;
    private Button clearButton;
    private LinearLayout passwordLayout;
    private EditText passwordInput;
    private TextView forgetPasswordLink;

    private TextView loginLinkView;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register_1);

        backView = findViewById(R.id.common_header_back);

        backView = findViewById(R.id.common_header_back);
        titleView = (TextView) findViewById(R.id.common_header_title_textview);
        nextButton = (Button) findViewById(R.id.next_step_button);

        titleView.setText(R.string.title_register);
        titleView.setGravity(Gravity.RIGHT);
        // Starts disabled; onTextChanged enables it once the field has text and agreed is true.
        nextButton.setEnabled(false);

        backView.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // 手机号码输入框
        phoneInput = (EditText) findViewById(R.id.country_phone_number);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.addTextChangedListener(this);

        passwordLayout = (LinearLayout) findViewById(R.id.register_password_layout);
        passwordLayout.setVisibility(View.GONE);
        passwordInput = (EditText) findViewById(R.id.register_password);

        // 协议
        agreementView = (TextView) findViewById(R.id.register_agreement);

        SpannableString spanable = new SpannableString(
                "点击上面的注册按钮，即表示你同意《示例社区应用软件许可及服务协议》");

        // The span from 16 to 33 covers the bracketed agreement title up to the end of the text,
        // so only that part is coloured and made a link. Tapping anywhere on the view also opens
        // ClauseActivity through onClick.
        spanable.setSpan(new URLSpan("http://www.baidu.com"), 16, 33,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanable.setSpan(new ForegroundColorSpan(Color.rgb(47, 97, 134)), 16,
                33, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        agreementView.setText(spanable);
        agreementView.setOnClickListener(this);

        forgetPasswordLink = (TextView) findViewById(R.id.forget_password_link);
        forgetPasswordLink.setOnClickListener(this);
        forgetPasswordLink.setVisibility(View.GONE);

        // 登录按钮
        loginLinkView = (TextView) findViewById(R.id.login_link_textview);
        loginLinkView.setOnClickListener(this);

        // The account service is fetched once here and reused for every login attempt.
        accountService = ModelManager.getInstance().getAlbumStore();

        registerLayout = (LinearLayout) findViewById(R.id.register_layout);

        clearButton = (Button) findViewById(R.id.phone_number_clear_button);
        clearButton.setOnClickListener(this);

    }

    @Override
    protected void onResume()
    {
        // The extras are read again on every resume, so this screen needs a bundle with a "style"
        // string; start sets it to "login" or "register".
        style = getIntent().getExtras().getString("style");
        if (getIntent().getExtras().containsKey("clear"))
        {
            clearRequested = true;
            nextButton.setText("登录");
        }
        // Login mode hides the registration block and shows the password field and the
        // forgot-password link.
        if (style.equals("login"))
        {
            nextButton.setText("登录");
            loginLinkView.setVisibility(View.VISIBLE);
            registerLayout.setVisibility(View.GONE);
            registerLayout.setClickable(false);
            forgetPasswordLink.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
        }

        super.onResume();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.common_header_back:
            onBackPressed();
            break;
        case R.id.next_step_button:
            // The spaces inserted by onTextChanged are removed first: for example, "138 0013 8000"
            // becomes "13800138000", which passes the starts-with-1, length-11 check.
            String phoneString = phoneInput.getText().toString().trim()
                    .replace(" ", "");

            if (phoneString.startsWith("1") && phoneString.length() == 11)
            {
                if (style.equals("register"))
                {
                    // Registration shows a wait dialog and then a confirmation with the number
                    // prefixed by +86. The OK press goes to PhoneConfirmListener with the cleaned
                    // number, and the modify press goes to PhoneCancelListener.
                    loadingDialog = LoadingDialog.showWithMessage(this,
                            getResources().getString(R.string.wait));
                    final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(
                            this);
                    dialogBuilder.setTitle(getResources().getString(
                            R.string.confirm_register_phone));
                    dialogBuilder.setMessage(getResources().getString(
                            R.string.confirm_current_phone)
                            + "+86  "
                            + phoneInput.getText().toString());
                    dialogBuilder.setNegativeButton(R.string.button_text_ok,
                            new PhoneConfirmListener(this, phoneString));
                    dialogBuilder.setPositiveButton(R.string.modify,
                            new PhoneCancelListener(this));
                    messageDialog = dialogBuilder.create();
                    messageDialog.show();
                } else
                {
                    // clear check
                    if (clearRequested == true && style.equals(""))
                    {
                        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(
                                this);
                        progressDialog = LoadingDialog.showWithMessage(this,
                                getResources().getString(R.string.wait));
                        dialogBuilder.setTitle(getResources().getString(
                                R.string.confirm_register_phone));
                        dialogBuilder.setMessage(getResources().getString(
                                R.string.confirm_current_phone)
                                + "+86  "
                                + phoneInput.getText().toString());
                        dialogBuilder.setNegativeButton(R.string.button_text_ok,
                                new PhoneRequestListener(this, phoneString));
                        dialogBuilder.setPositiveButton(R.string.modify,
                                new PhoneNoticeDismissListener(this));
                        messageDialog = dialogBuilder.create();
                        messageDialog.show();
                    } else
                    {
                        // do login in process
                        InputMethodManager inputMethodManager = (InputMethodManager) this
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        progressDialog = LoadingDialog.showWithMessage(this,
                                getResources().getString(R.string.wait));
                        if (phoneInput.getText().toString().trim().length() > 0
                                && passwordInput.getText().toString().trim()
                                        .length() > 0)
                        {
                            progressDialog.show();
                            accountService.loginByPassword(this,
                                    new RegisterCallback(this), phoneString,
                                    passwordInput.getText().toString().trim());
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "账号或密码错误!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            } else
            {
                // Prompt users phone number is wrong
                final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(
                        this);
                dialogBuilder.setTitle(getResources().getString(R.string.title_prompt));
                dialogBuilder.setMessage(getResources().getString(
                        R.string.error_phone));
                dialogBuilder.setNegativeButton(R.string.ok,
                        new PhoneDismissListener(this)).create();

                errorDialog = dialogBuilder.create();
                errorDialog.show();
            }

            break;

        case R.id.phone_number_clear_button:
            phoneInput.setText("");
            break;
        case R.id.forget_password_link:
            Intent intent_forget_password = new Intent(this,
                    ForgetPasswordActivity.class);
            String string = phoneInput.getText().toString().trim()
                    .replace(" ", "");
            // The number is passed to ForgetPasswordActivity only when it already has the valid
            // 11-digit form; otherwise that screen opens without it.
            if (string.length() == 11 && string.startsWith("1"))
            {
                intent_forget_password.putExtra("number", string);
            }

            intent_forget_password.putExtra("", "");
            startActivity(intent_forget_password);
            break;
        case R.id.register_agreement:
            Intent intent = new Intent(this, ClauseActivity.class);
            startActivity(intent);
            UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
            break;
        case R.id.login_link_textview:
            // Opens NewLoginRegisterActivity in login style.
            Intent loginIntent = new Intent(this, NewLoginRegisterActivity.class).putExtra("style", "login");
            startActivity(loginIntent);
            UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
            break;

        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        // Enables the next button only when the box is checked and the field has text, and records
        // the choice in agreed for onTextChanged to use.
        if (isChecked && currentLength > 0)
        {
            nextButton.setEnabled(true);
        } else
        {
            nextButton.setEnabled(false);
        }
        agreed = isChecked;

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void afterTextChanged(Editable arg0)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3)
    {
        // Stores the length before the edit, so onTextChanged can tell whether characters were
        // added or removed.
        previousLength = arg0.length();

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int arg2,
            int arg3)
    {
        currentLength = sequence.length();
        // The clear button and the next button both depend on the field having text, and the next
        // button also needs agreed.
        if (currentLength > 0 && agreed)
        {
            clearButton.setVisibility(View.VISIBLE);
            nextButton.setEnabled(true);
        } else
        {
            clearButton.setVisibility(View.GONE);
            nextButton.setEnabled(false);
        }
        if (currentLength > 0)
        {
            phoneInput.setTextSize((float) 18.0);
        } else
        {
            phoneInput.setTextSize((float) 16.0);
        }

        // Adds spaces while typing. Reaching 4 characters turns "1381" into "138 1", and reaching
        // 9 turns "138 00138" into "138 0013 8", so a full number reads 3-4-4 in 13 characters.
        // Each setText call runs these watcher callbacks again with the new text.
        if (sequence.length() == 4 && previousLength < currentLength)
        {
            phoneInput.setText(phoneInput.getText().subSequence(0, 3) + " "
                    + phoneInput.getText().subSequence(3, currentLength));
        }
        if (sequence.length() == 9 && previousLength < currentLength)
        {
            phoneInput.setText(phoneInput.getText().subSequence(0, 8) + " "
                    + phoneInput.getText().subSequence(8, currentLength));
        }

        // On deletion the text is trimmed, which drops a space left at the end: for example,
        // deleting the last digit of "138 0" gives "138 ", which becomes "138".
        if (previousLength > currentLength)
        {
            phoneInput.setText(phoneInput.getText().toString().trim());

        }
        // Every change, including the rewrites above, ends with the caret moved to the end of the
        // text.
        Editable editable = phoneInput.getText();
        int pos = editable.length();
        Selection.setSelection(editable, pos);

    }

    /**
     * Maps 0 to the "login" style and 1 to the "register" style, which onResume reads; any other
     * value starts nothing.
     */
    public static void start(Activity activity, int style)
    {
        // style =0 login
        // style =1 register
        if (style == 0)
        {
            Intent intent = new Intent(activity,
                    RegisterPhoneNumberActivity.class);
            intent.putExtra("style", "login");
            activity.startActivity(intent);
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
        } else if (style == 1)
        {
            Intent intent = new Intent(activity,
                    RegisterPhoneNumberActivity.class);
            intent.putExtra("style", "register");
            activity.startActivity(intent);
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
        }
    }

}
