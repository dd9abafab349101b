/*
 * Edits the user's nickname. The field is pre-filled from the "nickname" extra after special
 * symbols are filtered out. Each edit is filtered again and cut to a weighted length of 16. Saving
 * sends the trimmed name to the album store's updateNickname with ChangeNicknameCallback. Save
 * does nothing on empty input, and a name with an inner space is refused with a toast after the
 * progress dialog is closed.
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
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class ChangeNicknameActivity extends BaseActivity implements
        TextWatcher, View.OnClickListener {

    private TextView   backButton;
    private TextView   titleView;
    private TextView   saveButton;

    EditText nicknameInput;
    ImageView clearButton;

    String nickname;
    
    Dialog    progressDialog;
    boolean   submitting;
    
    /**
     * Limit in weighted units, where CJK characters and uppercase A to Z count two and every other
     * character counts one.
     */
    private int maxLength = 16;
    
    private Callback<Void> updateCallback = new ChangeNicknameCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);

        backButton = (TextView) findViewById(R.id.title_left_btn);
        saveButton = (TextView) findViewById(R.id.title_right_btn);
        titleView = (TextView) findViewById(R.id.title_text);
        nicknameInput = (EditText)findViewById(R.id.nickname_input);
        nicknameInput.addTextChangedListener(this);
        clearButton = (ImageView) findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(new ChangeNicknameClearListener(this));
        nicknameInput.addTextChangedListener(new ChangeNicknameTextWatcher(this));

        titleView.setText(R.string.changeNicknameTitle);
        saveButton.setText(R.string.saveBtn);
        
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this);

        backButton.setOnClickListener(this);

        progressDialog = LoadingDialog.showWithResId(this, R.string.loading_text);// 弧型进度框

        String name = getIntent().getStringExtra("nickname");

        if (!TextUtils.isEmpty(name)) {
            // Filtering the prefill keeps the first text in line with what onTextChanged allows.
            String nick = StringHelper.filterSpecSymbol(name);
            nicknameInput.setText(nick);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_btn:
                if (!submitting) {
                    // Trimming first means only inner spaces can fail the check below.
                    nickname = nicknameInput.getText().toString().trim();
                    // Rewriting the text fires both watchers and moves the cursor, so the cursor
                    // is put back at the end next.
                    nicknameInput.setText(nickname);

                    nicknameInput.setSelection(nickname.length());

                    if (!TextUtils.isEmpty(nickname)) {
                        progressDialog.show();

                        boolean checked = true;

                        if (nickname.indexOf(" ") != -1) {
                            checked = false;
                            progressDialog.dismiss();
                            UiUtils.showToastResId(ChangeNicknameActivity.this,
                                    R.string.specialsymbol);
                        }

                        if (checked == true) {
                            ModelManager.getInstance().getAlbumStore().updateNickname(
                                    ChangeNicknameActivity.this, updateCallback,
                                    nickname);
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
        // Removes special symbols from each edit; writing back only when the filter changed
        // something keeps the setText call, which fires the watchers again, from recursing on
        // stable text.
        String result = nicknameInput.getText().toString();
        String realString = StringHelper.filterSpecSymbol(result);

        if (!realString.equals(result)) {
            nicknameInput.setText(realString);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the weighted length char by char and cuts before the char that first pushes the
        // total past maxLength; e.g. eight CJK chars reach 16 and stay, while a ninth makes 18 at
        // index 8, so the text becomes the first eight chars with the cursor at 8.
        int length = 0;

        for (int i = 0; i < s.length(); i++) {
            char curr = s.charAt(i);

            // The range is the CJK block U+4E00 to U+9FBB; digits, lowercase and other characters
            // count one, so sixteen lowercase letters fit exactly and a seventeenth is cut.
            if ((curr >= '\u4E00' && curr <= '\u9FBB')
                    || (curr >= 'A' && curr <= 'Z')) {
                length += 2;
            } else {
                length++;
            }

            if (length > maxLength) {
                // This setText re-enters the watchers; the shortened text is within the limit, so
                // that pass cuts nothing more.
                nicknameInput.setText(s.subSequence(0, i));
                nicknameInput.setSelection(i);

                break;
            }
        }
    }
}
