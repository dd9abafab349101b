package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GiveJfen;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

/**
 * Form for giving points to selected contacts. It works like ActivityMoneyGet but sends through
 * giveJifen and passes no names.
 */
public class ActivityMoneyTo extends MBaseFragmentActivity implements
        View.OnClickListener {

    /**
     * Fetched in onCreate and used only when the amount field is tapped.
     */
    private InputMethodManager inputManager;
    private View selectContactView;
    private Button confirmButton;
    private TextView receiversText;
    public View hiddenKeyboardLayout;
    private View keyboardView;
    private FocusableInputHandler keyboardHelper;
    private String userIds;
    private EditText contentEdit;
    EditText amountEdit;
    TextView messageText;
    ArrayList<UserDetail> selectedUsers;
    /**
     * Created at field initialisation, before onCreate, and bound to this activity.
     */
    Callback<GiveJfen> moneyToListener = new MoneyGiveCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        hiddenKeyboardLayout = findViewById(R.id.layout_hidden_keyboard);
        selectContactView = findViewById(R.id.text_select_receivers);
        confirmButton = (Button) findViewById(R.id.button_send);
        confirmButton.setText("确定");
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(this);
        selectContactView.setOnClickListener(this);
        keyboardView = findViewById(R.id.text_honey_counts);
        messageText = (TextView) findViewById(R.id.text_message);
        keyboardView.setOnClickListener(this);

        amountEdit = (EditText) findViewById(R.id.edit_honey_counts);
        receiversText = (TextView) findViewById(R.id.text_receivers);
        contentEdit = (EditText) findViewById(R.id.edit_comment);
        keyboardHelper = new FocusableInputHandler();
        // Sets the same "IsGetMoney" flag on this activity's intent as the request form does, even
        // though this screen gives points.
        getIntent().putExtra("IsGetMoney", true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_EXIT);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_money_to;
    }

    @Override
    protected final boolean isLoadingEnabled() {
        return true;
    }

    @Override
    public final void reload() {

    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ActivityMoneyTo.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_send:
                // Stays -1 when the amount text fails to parse or is empty. Because the check
                // below rejects only negative values, "0" gets through as a count of 0.
                int count = -1;
                try {
                    count = Integer.parseInt(amountEdit.getText().toString());
                } catch (Exception e) {
                }
                // Sending is refused until the amount parses and the contact picker has filled
                // userIds; before any pick userIds is still null.
                if (count < 0 || userIds == null || userIds.equals("")) {
                    Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
                } else {
                    // giveJifen receives the activity from the base class, the comma-separated
                    // ids, the count and messageText's text. Its outcome goes to moneyToListener,
                    // not back to this method.
                    ModelManager
                            .getInstance()
                            .getMessageStore()
                            .giveJifen(activity, moneyToListener, userIds, count,
                                    messageText.getText().toString());
                }
                break;
            case R.id.text_select_receivers:
                // The previous selection goes to the picker, and the result comes back to
                // onActivityResult under code 14002.
                SelectContactForAtActivity.launch(this, 14002, selectedUsers);
                break;
            case R.id.text_honey_counts:
                // The helper is attached to the window's content root before show() is called, so
                // init must come first.
                keyboardHelper.init(
                        findViewById(android.R.id.content),
                        0);
                keyboardHelper.show();
                new MutualCommentEntity();
                // 2 is InputMethodManager.SHOW_FORCED. The keyboard is requested for messageText,
                // and focus then moves to contentEdit.
                inputManager.showSoftInput(messageText, 2);
                toggleKeyboard();
                contentEdit.requestFocus();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 14002:
                if (resultCode == RESULT_OK) {
                    // The picker returns its list under the "data" extra. Both selectedUsers and
                    // userIds are replaced on each successful pick.
                    selectedUsers = (ArrayList<UserDetail>) data
                            .getSerializableExtra("data");
                    StringBuilder sb = new StringBuilder();
                    userIds = "";
                    for (UserDetail user : selectedUsers) {
                        sb.append(user.getNickName() + ",");
                        userIds += user.getUserID() + ",";
                    }

                    // The names are shown but not stored in a field. The trailing comma is cut
                    // from each string, so ids 7 and 9 become "7,9". At least one user must be
                    // selected, otherwise the end index is -1 and substring throws.
                    String userNames = sb.substring(0, sb.length() - 1);
                    userIds = userIds.substring(0, userIds.length() - 1);
                    receiversText.setText(userNames);
                }
                break;
        }
    }
}
