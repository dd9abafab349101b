/*
 * Collects a phone number and groups its digits with spaces as the user types, using this activity
 * as the field's own TextWatcher. The number can be prefilled from the "number" extra. The back
 * and next buttons hand off to ForgetPasswordCloseClickListener and
 * ForgetPasswordNextClickListener.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.fragment.MessageDialog;

public class ForgetPasswordActivity extends BaseActivity implements TextWatcher {

    Dialog loadingDialog = null;
    MessageDialog exitFragment = null;
    Dialog errorDialog = null;

    EditText phoneInput;

    private TextView titleView;
    private TextView nextButton;
    private View backButton;
    /**
     * Text length before a change, set in beforeTextChanged and compared in onTextChanged to tell
     * typing from deleting.
     */
    private int previousLength;
    private int currentLength = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);

        phoneInput = (EditText) findViewById(R.id.textPhoneNumber);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.addTextChangedListener(this);

        // getExtras() is dereferenced without a check, so the launching intent must carry an
        // extras bundle, even an empty one.
        if(getIntent().getExtras().containsKey("number"))
            phoneInput.setText(getIntent().getExtras().getString("number"));

        titleView = (TextView) findViewById(R.id.itemLabel);
        titleView.setText("用短信验证码登录");

        nextButton = (TextView) findViewById(R.id.itemAction);
        nextButton.setText("下一步");
        nextButton.setVisibility(View.VISIBLE);

        nextButton.setTextColor(getResources().getColor(R.color.menu_text_selector));
        backButton = findViewById(R.id.itemBack);
        backButton.setOnClickListener(new ForgetPasswordCloseClickListener(this));
        nextButton.setOnClickListener(new ForgetPasswordNextClickListener(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        previousLength = s.length();
    }

    // Groups the phone number as "xxx xxxx xxxx" while typing
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        currentLength = s.length();
        // Growing to exactly 4 characters puts a space after the third, so "1381" becomes "138 1".
        // setText fires this watcher again, but at length 5 no rule matches.
        if (s.length() == 4 && previousLength < currentLength) {
            phoneInput.setText(phoneInput.getText().subSequence(0, 3) + " " +
                    phoneInput.getText().subSequence(3, currentLength));
        }
        // Growing to exactly 9, as in "138 12345", puts a space after the eighth: "138 1234 5". A
        // paste that jumps past 4 or 9 is not grouped.
        if (s.length() == 9 && previousLength < currentLength) {
            phoneInput.setText(phoneInput.getText().subSequence(0, 8) + " " +
                    phoneInput.getText().subSequence(8, currentLength));
        }
        // Any shrink trims outer spaces: deleting the last digit of "138 1" leaves "138 ", which
        // becomes "138". The nested calls stop once the length no longer drops.
        if (previousLength > currentLength) {
            phoneInput.setText(phoneInput.getText().toString().trim());
        }
        // setText puts the cursor at the start, so it is moved back to the end after every change.
        Editable etable = phoneInput.getText();
        Selection.setSelection(etable, etable.length());
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
}
