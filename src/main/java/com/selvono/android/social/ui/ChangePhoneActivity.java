/*
 * Edits the user's phone number in a field pre-filled from the "phone" extra. Special symbols are
 * filtered out on each edit, and the text is cut to a weighted length of 11. Saving trims the text
 * and, when it is non-empty with no inner space, calls the album store's updatePhone, then closes
 * with RESULT_OK. A number with a space shows a toast and keeps the screen open.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class ChangePhoneActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener {

    private TextView   backButton;
    private TextView   titleView;
    private TextView   saveButton;

    EditText phoneInput;
    ImageView clearButton;

    String phone;
    
    private Dialog    progressDialog;
    private boolean   submitting;
    
    /**
     * Weighted limit: 11 plain digits fit exactly, while CJK characters and uppercase A to Z count
     * two each.
     */
    private int maxLength = 11;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);

        backButton = (TextView) findViewById(R.id.title_left_btn);
        saveButton = (TextView) findViewById(R.id.title_right_btn);
        titleView = (TextView) findViewById(R.id.title_text);
        // The phone field uses the nickname_input id from this screen's layout.
        phoneInput = (EditText)findViewById(R.id.nickname_input);
        phoneInput.addTextChangedListener(this);
        clearButton = (ImageView) findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(new ChangePhoneClearListener(this));
        phoneInput.addTextChangedListener(new ChangePhoneTextWatcher(this));

        titleView.setText(R.string.changePhone);
        saveButton.setText(R.string.saveBtn);
        
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this);

        backButton.setOnClickListener(this);

        progressDialog = LoadingDialog.showWithResId(this, R.string.loading_text);// 弧型进度框

        // Filtered before display, so the prefill already meets the onTextChanged rule.
        String name = getIntent().getStringExtra("phone");

        if (!TextUtils.isEmpty(name)) {
            String nick = StringHelper.filterSpecSymbol(name);
            phoneInput.setText(nick);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_btn:
                if (!submitting) {
                    // Trimming first means leading or trailing spaces are removed rather than
                    // refused.
                    phone = phoneInput.getText().toString().trim();
                    phoneInput.setText(phone);

                    // Writing the text back moved the cursor, so it is put at the end.
                    phoneInput.setSelection(phone.length());

                    if (!TextUtils.isEmpty(phone)) {
                        progressDialog.show();

                        boolean checked = true;

                        // A space left after trimming is an inner one, e.g. "123 456" is refused.
                        if (phone.indexOf(" ") != -1) {
                            checked = false;
                            UiUtils.showToastResId(ChangePhoneActivity.this,
                                    R.string.specialsymbol);
                        }

                        if (checked == true) {
                            // No callback is passed, so RESULT_OK below is set as soon as this
                            // call returns.
                            ModelManager.getInstance().getAlbumStore().updatePhone(phone);

                            // This runs only once the update has been issued for a valid number.
                            progressDialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // The refused case closes the dialog here and leaves the screen open
                            // for another try.
                            progressDialog.dismiss();
                        }
                    }

                }
                break;
            case R.id.title_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String result = phoneInput.getText().toString();
        // Writing back only when filtering changed the text keeps the watchers' re-entry from
        // recursing on stable text.
        String realString = StringHelper.filterSpecSymbol(result);

        if (!realString.equals(result)) {
            phoneInput.setText(realString);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // E.g. twelve digits reach 12 at index 11, past 11, so the text is cut to the first 11
        // digits with the cursor after them; an uppercase letter plus ten digits reaches 12 at
        // index 10, so the last digit is lost.
        int length = 0;

        for (int i = 0; i < s.length(); i++) {
            char curr = s.charAt(i);

            if ((curr >= '\u4E00' && curr <= '\u9FBB')
                    || (curr >= 'A' && curr <= 'Z')) {
                length += 2;
            } else {
                length++;
            }

            if (length > maxLength) {
                // This setText re-enters the watchers; the shortened text is within the limit, so
                // that pass cuts nothing more.
                phoneInput.setText(s.subSequence(0, i));
                phoneInput.setSelection(i);

                break;
            }
        }
    }
}
