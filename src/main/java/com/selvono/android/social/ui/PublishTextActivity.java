/*
 * A comment editor for one existing dynamic, opened with startActivityForResult using request code
 * 11000. The send button starts disabled and is managed by PublishTextWatcher; a send click posts
 * the trimmed text through the group store's addComment, and the result goes to
 * PublishTextCallback through sendCallback.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class PublishTextActivity extends BaseActivity implements
		View.OnClickListener {
	int dynamicId;
	String userId;
	EditText contentEdit;
	TextView backButton;
	TextView sendButton;
	TextView titleView;
	private Callback<CommentWrapper2> sendCallback = new PublishTextCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_publish_layout);
		
		backButton = (TextView) findViewById(R.id.textview_back);
		sendButton = (TextView) findViewById(R.id.textview_forward);
		titleView = (TextView) findViewById(R.id.textview_text);
		contentEdit = (EditText) findViewById(R.id.input_text);
		sendButton.setEnabled(false);
		contentEdit.addTextChangedListener(new PublishTextWatcher(this));
		titleView.setText(R.string.str_publish_v2);
		sendButton.setText(R.string.menu_publish2);
		sendButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		Intent startIntent = getIntent();

		// Without a "dynamicid" extra the screen closes, though finish() only schedules the close,
		// so the rest of onCreate still runs.
		dynamicId = startIntent.getIntExtra("dynamicid", -1);
		userId = startIntent.getStringExtra("userid");

		if (dynamicId == -1)
			finish();

		// An empty or missing user id falls back to the logged-in user's id.
		if (TextUtils.isEmpty(userId)) {
			userId = ModelManager.getInstance().getAlbumStore().getCurrentUser()
					.getUserID();
		}
	}

	public static void start(Activity from, int dynamicId, String userId) {
		Intent startIntent = new Intent(from, PublishTextActivity.class);
		startIntent.putExtra("dynamicid", dynamicId);
		startIntent.putExtra("userid", userId);
		from.startActivityForResult(startIntent,
				11000);
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_BOTTOM_ENTER);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(RESULT_CANCELED);
		// Replaces the default exit with a slide-down animation to match the bottom entry used in
		// start.
		overridePendingTransition(R.anim.push_down_to_left_out,
				R.anim.look_there);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.textview_back:
			onBackPressed();
			break;

		case R.id.textview_forward:
			String comment = contentEdit.getText().toString().trim();

			// Blank text after trimming is ignored, so nothing is sent and the screen stays open.
			if (!TextUtils.isEmpty(comment))
				// 发表评论
				ModelManager.getInstance().getGroupStore()
						.addComment(this, sendCallback, dynamicId, 0, comment, 0, null);

			break;
		}
	}
}
