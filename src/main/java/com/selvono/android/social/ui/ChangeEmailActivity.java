/*
 * Edits the user's email. onCreate pre-fills the field from the "email" intent extra. Saving trims
 * the text, refuses any inner space with a toast, and otherwise sends it to the album store's
 * updateEmail with ChangeEmailCallback. The progress dialog is shown before the check and
 * dismissed on refusal; for an accepted address it is left to the callback, which is built with
 * this activity.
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
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class ChangeEmailActivity extends BaseActivity implements
        TextWatcher, View.OnClickListener {

    private TextView   backButton;
    private TextView   titleView;
    private TextView   saveButton;

    EditText emailInput;
    ImageView clearButton;

    String email;
    
    Dialog    progressDialog;
    /**
     * Read by the save handler to skip a save; this class never sets it.
     */
    boolean   submitting;
    
    private int maxLength = 16;
    
    /**
     * Built once with this activity and reused for every updateEmail call.
     */
    private Callback<Void> updateCallback = new ChangeEmailCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);

        backButton = (TextView) findViewById(R.id.title_left_btn);
        saveButton = (TextView) findViewById(R.id.title_right_btn);
        titleView = (TextView) findViewById(R.id.title_text);
        clearButton = (ImageView) findViewById(R.id.clear_btn);
        emailInput = (EditText) findViewById(R.id.email_input);
        emailInput.addTextChangedListener(this);

        titleView.setText(R.string.changeNicknameTitle);
        saveButton.setText(R.string.saveBtn);
        
        clearButton.setOnClickListener(new ChangeEmailClearListener(this));
        // Two watchers run on each edit: this activity and ChangeEmailTextWatcher.
        emailInput.addTextChangedListener(new ChangeEmailTextWatcher(this));

        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this);

        backButton.setOnClickListener(this);

        // Built once here and reused by every save.
        progressDialog = LoadingDialog.showWithResId(this, R.string.loading_text);// 弧型进度框

        // A local that shadows the email field; the field is only set when saving.
        String email = getIntent().getStringExtra("email");

        if (!TextUtils.isEmpty(email)) {
            emailInput.setText(email);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_btn:
                if (!submitting) {
                    // Trimming first means leading or trailing spaces never trip the space check
                    // below.
                    email = emailInput.getText().toString().trim();
                    // Writing the trimmed text back fires the text watchers again and moves the
                    // cursor, so the cursor is put back at the end next.
                    emailInput.setText(email);

                    emailInput.setSelection(email.length());

                    // Empty input does nothing: no dialog and no toast.
                    if (!TextUtils.isEmpty(email)) {
                        progressDialog.show();

                        boolean checked = true;

                        if (email.indexOf(" ") != -1) {
                            checked = false;
                            progressDialog.dismiss();
                            UiUtils.showToastResId(ChangeEmailActivity.this,
                                    R.string.specialsymbol);
                        }

                        if (checked == true) {
                            ModelManager.getInstance().getAlbumStore().updateEmail(ChangeEmailActivity.this,
                                    updateCallback, email);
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
        String result = emailInput.getText().toString();
        String realString = result;

        if (!realString.equals(result)) {
            emailInput.setText(realString);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < s.length(); i++) {
            s.charAt(i);
        }
    }
}
