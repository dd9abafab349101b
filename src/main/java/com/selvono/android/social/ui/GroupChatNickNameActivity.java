/*
 * Edits a group chat's name, either renaming an existing group or naming a group that has none
 * yet. onCreate reads "updateGroupName" (only its presence matters), "name" and "chatGroupId" from
 * the extras, then prefills the field. Save is enabled only while the field is non-empty. In
 * update mode, save calls the login store's modifyGroupName behind a progress dialog. Otherwise it
 * sends the name through CaptchaProvider, updates the local notice store and finishes at once.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * 群聊设置群名称
 * 
 * @views btTitleBack,tvTitleText,ivTitleBtnRigh
 */
public class GroupChatNickNameActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener {

	private TextView titleView;

	private TextView leftButton;

	private TextView rightButton;

	private TextView deleteButton;

	EditText nameEdit;

	/**
	 * Set to true whenever the extras contain "updateGroupName", whatever value it holds.
	 */
	private boolean updateMode = false;

	private String groupName;

	private int groupId;

	private CaptchaProvider groupProvider;

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_chat_nickname_setting);

		// getExtras is dereferenced directly, so the activity must be started with extras.
		if (getIntent().getExtras().containsKey("updateGroupName"))
			updateMode = true;

		groupName = getIntent().getExtras().getString("name");
		groupId = getIntent().getExtras().getInt("chatGroupId");
		groupProvider = new CaptchaProvider(getApplicationContext());

		titleView = (TextView) findViewById(R.id.tvTitleText);
		deleteButton = (TextView) findViewById(R.id.bt_Del_group_simple_chat);
		if (updateMode) { // 更新群名称模式
			titleView.setText(R.string.change_group_name);
			// The delete button is hidden only in update mode; in the other mode it keeps the
			// visibility set by the layout.
			deleteButton.setVisibility(View.GONE);
		} else {
			titleView.setText(R.string.group_chat_name_setting);
		}

		leftButton = (TextView) findViewById(R.id.btTitleBack);
		leftButton.setText(R.string.button_cancel);

		rightButton = (TextView) findViewById(R.id.ivTitleBtnRigh);
		rightButton.setText(R.string.button_save);
		rightButton.setEnabled(false);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.edit_group_simple_chat_title);
		// The watcher is registered before the field is prefilled, so the setText below runs
		// onTextChanged and sets the save button from the starting name.
		nameEdit.addTextChangedListener(this);

		nameEdit.setText(groupName);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btTitleBack:
			finish();
			break;
		case R.id.ivTitleBtnRigh:
			if (updateMode) {
				// The dialog is handed to GroupNickNameCallback together with this activity. This
				// branch does not finish the activity itself.
				Dialog progress = LoadingDialog.showWithResId(this,
						R.string.progress_save);
				progress.show();
				ModelManager.getInstance()
						.getLoginStore()
						.modifyGroupName(this,
								new GroupNickNameCallback(this,
										progress), groupId,
								nameEdit.getText().toString());
			} else {
				// The id is sent as a string, so 57 becomes "57". The local store is then updated
				// with the current user's id, and the screen finishes without waiting for
				// GroupNickNameEmptyCallback.
				groupProvider.setGroupName(this,
						new GroupNickNameEmptyCallback(this),
						groupId + "",
						nameEdit.getText().toString());
				ModelManager
						.getInstance()
						.getNoticeStore()
						.updateGroupChatInfo(groupId,
								ModelManager.getInstance().getAlbumStore()
										.getCurrentUser().getUserID(),
								nameEdit.getText().toString());
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any non-empty text, including whitespace only, enables save. Deleting back to an empty
		// field disables it again.
		if (s.length() > 0) {
			rightButton.setEnabled(true);
		} else {
			rightButton.setEnabled(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
