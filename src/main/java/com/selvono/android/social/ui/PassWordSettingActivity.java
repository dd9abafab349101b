/*
 * Lets the user change a password or set a new one. The mode is taken from the "result" extra:
 * mode 1 shows the old-password field and requires it, and any other mode asks only for the new
 * password. On submit, checks run in order, and the first failure shows an error dialog and
 * re-enables the button. If every check passes, a loading dialog opens and verifyPhone is called
 * with either PassWordSetCallback or PassWordClearCallback. The presence of the "exit" extra sets
 * exitOnSuccess.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class PassWordSettingActivity extends BaseActivity implements View.OnClickListener{
    private View backView = null;
    private TextView titleView = null;
    TextView submitView = null;
    private LinearLayout passwordLayout;
    private EditText newPasswordEdit = null;
    private EditText confirmEdit = null;
    private EditText oldPasswordEdit;
    private AlertDialogBuilder dialogBuilder = null;
    private MessageDialog alertDialog = null;
    private AccountService passwordService = null;
    Dialog loadingDialog = null;
    
    Dialog confirmDialog = null;
    /**
     * Any value other than 1 selects the new-password-only path, including 0 when "result" is
     * missing.
     */
    private int mode = 0;
    boolean exitOnSuccess = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        // getInt returns 0 when the key is absent. getExtras() itself must not be null.
        mode = this.getIntent().getExtras().getInt("result");
        // Only the presence of the key matters. Any stored value, even false, sets the flag.
        if(this.getIntent().getExtras().containsKey("exit")){
            this.exitOnSuccess = true;
        }
        backView = this.findViewById(R.id.btn_header_left);
        titleView = (TextView)this.findViewById(R.id.header_title);
        submitView = (TextView)this.findViewById(R.id.btn_header_right);
        titleView.setText(this.getResources().getString(R.string.passworld_setting));
        submitView.setText(this.getResources().getString(R.string.affirm_title));
        
        titleView.setVisibility(View.VISIBLE);
        submitView.setVisibility(View.VISIBLE);
        
        backView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        
        newPasswordEdit = (EditText)this.findViewById(R.id.new_password_edit);
        confirmEdit = (EditText)this.findViewById(R.id.chack_passworld_edit);
        passwordLayout = (LinearLayout)this.findViewById(R.id.login_passworld);
        oldPasswordEdit = (EditText)this.findViewById(R.id.old_passworld_edit);
        dialogBuilder = new AlertDialogBuilder(this);
        if(mode == 1){
            passwordLayout.setVisibility(View.VISIBLE);
        }else{
            passwordLayout.setVisibility(View.GONE);
        }
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           // The activity finishes first, then the push-right transition is applied.
           case R.id.btn_header_left:
            this.finish();
            UIHelper.animSwitchActivity(PassWordSettingActivity.this, AnimDisplayMode.PUSH_RIGHT);
               break;
           case R.id.btn_header_right:
               // Disabled so a second tap cannot submit again. Every rejected check re-enables it,
               // and the request path leaves it disabled.
               this.submitView.setEnabled(false);
               // The new/confirm mismatch check runs in every mode.
               if(!this.newPasswordEdit.getText().toString().equals(this.confirmEdit.getText().toString())){
                   valid = false;
                   showErrorDialog(R.string.twice_input_different);
                   this.submitView.setEnabled(true);
                   break;
               }else if(mode == 2&&(!this.newPasswordEdit.getText().toString().equals(this.confirmEdit.getText().toString()))){
                   valid = false;
                   showErrorDialog(R.string.twice_input_different);
                   this.submitView.setEnabled(true);
                   break;
               }
               if(mode == 1){
                   // Length is measured before trimming. "abc" (3 characters) is rejected, while "
                   // ab" (4 characters) passes.
                   if(oldPasswordEdit.getText().toString().length() < 4){
                       valid = false;
                       showErrorDialog(R.string.old_short_passworld);
                       this.submitView.setEnabled(true);
                       break;
                   }
                   // Both the new and the confirm fields need at least 4 characters. They are
                   // already known to be equal at this point.
                   if(newPasswordEdit.getText().toString().length() < 4||confirmEdit.getText().toString().length() < 4){
                       valid = false;
                       showErrorDialog(R.string.sort_new_passworld);
                       this.submitView.setEnabled(true);
                       break;
                   }else if(newPasswordEdit.getText().toString().trim().equals(oldPasswordEdit.getText().toString().trim())){
                       valid = false;
                       showErrorDialog(R.string.new_password_not_same);
                       this.submitView.setEnabled(true);
                       break;
                   }
                   loadingDialog = LoadingDialog.showWithMessage(PassWordSettingActivity.this, this.getResources().getString(R.string.waiting_amend_passworld));
                   loadingDialog.show();
                   passwordService = ModelManager.getInstance().getAlbumStore();
                   // The old password and the confirm value are sent trimmed. The length checks
                   // above ran on the untrimmed text, so "ab  " passes them but sends "ab".
                   passwordService.verifyPhone(PassWordSettingActivity.this,new PassWordSetCallback(this), oldPasswordEdit.getText().toString().trim(), confirmEdit.getText().toString().trim());
                   
                   
               }else{
                   // Blank input such as "    " (four spaces) is caught here. Otherwise it would
                   // pass the untrimmed length check below.
                   if(newPasswordEdit.getText().toString().trim().equals("")){
                       valid = false;
                       showErrorDialog(R.string.sort_new_passworld);
                       this.submitView.setEnabled(true);
                       break;
                   }else if(newPasswordEdit.getText().toString().length() < 4){
                       valid = false;
                       showErrorDialog(R.string.sort_new_passworld);
                       this.submitView.setEnabled(true);
                       break;
                   }
                   loadingDialog = LoadingDialog.showWithMessage(PassWordSettingActivity.this, this.getResources().getString(R.string.waiting_amend_passworld));
                   loadingDialog.show();
                   passwordService = ModelManager.getInstance().getAlbumStore();
                   // This path passes null as the old password, together with the trimmed new
                   // password.
                   passwordService.verifyPhone(PassWordSettingActivity.this,new PassWordClearCallback(this), null,newPasswordEdit.getText().toString().trim());
               }
           // Both request paths fall through to default, which only breaks.
           default :
               break;
        }
        
    }
    
    
    /**
     * One builder is reused for every dialog. Each call resets the title, message and button, then
     * builds a new dialog and replaces the reference in alertDialog.
     */
    public final void showErrorDialog(final int message) {

        dialogBuilder.setTitle(R.string.when_password_setting);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNegativeButton(R.string.ok,new PassWordSettingDialogListener(this));
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Set to false by each rejected check. Nothing in this class sets it to true.
     */
    boolean valid = false;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    UIHelper.animSwitchActivity(PassWordSettingActivity.this, AnimDisplayMode.PUSH_RIGHT);
    }
}
