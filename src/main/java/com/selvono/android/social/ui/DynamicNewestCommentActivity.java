/*
 * Lets the user write a comment on a dynamic and submits it through the message store. onCreate
 * reads the estate, dynamic, reference and user ids from the intent, falling back to the logged-in
 * user's id when no user id is passed, and keeps the submit button disabled until
 * CommentInputWatcher reacts to input. The post is sent from the isLoadingEnabled hook, and
 * submitCallback handles the reply.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.MBaseActivity;

public class DynamicNewestCommentActivity extends MBaseActivity {

	private int dynamicId = -1; //用于动态评论
	/**
	 * -1 marks an id that was not passed in the intent.
	 */
	private int refId = -1;
	EditText contentEdit;
	int loupanId;
	String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		loupanId = intent.getIntExtra("loupanId", -1);
		dynamicId = intent.getIntExtra("dynamicid", -1);
		refId = intent.getIntExtra("refId", -1);
		userId = intent.getStringExtra("userid");
		// finish does not end onCreate, so the views below are still set up before the activity
		// closes.
		if (loupanId == -1) {
			finish();
		}
		if(TextUtils.isEmpty(userId)){
			userId = ModelManager.getInstance().getAlbumStore().getLogin().getUserID();
		}
		initViews();
		showTitleBar(true);
		setTexts(null, getResources().getString(R.string.frm_component_cancel), getResources().getString(R.string.frm_component_submit));
		contentEdit = (EditText) findViewById(R.id.update_nickname_et);
		actionButton.setEnabled(false);
		contentEdit.addTextChangedListener(new CommentInputWatcher(this));
		actionButton.setVisibility(View.VISIBLE);
	}

	@Override
	public final void reload() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.new_area_edit_activity;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		// The text is trimmed first, so whitespace alone sends nothing; the method returns false
		// whether or not a post was sent.
		String comment = contentEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(comment)) {
			ModelManager.getInstance().getMessageStore().postComment(activity, submitCallback, loupanId, userId, dynamicId, refId, comment);
		}
		return false;
	}

	private Callback<CommentNewestBackWrapper> submitCallback = new CommentSubmitCallback(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(RESULT_CANCELED);
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}


}
