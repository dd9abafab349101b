/*
 * Lets the user write and publish a comment on the item whose ID arrives as the "dynamicId" extra.
 * The publish button starts disabled, and a text watcher given this activity observes the input. A
 * click sends the trimmed text through the group store, with the reply delivered to
 * commentCallback.
 */
package com.selvono.android.social.ui;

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

public class SimplePublishCommentActivity extends BaseActivity implements View.OnClickListener{
	TextView cancelButton;
	TextView submitButton;
	TextView titleView;
	EditText commentInput;
	int dynamicId;
	String userId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_publish_comment_simple);
		cancelButton=(TextView)findViewById(R.id.backTextView);
		submitButton=(TextView)findViewById(R.id.rightTextView);
		titleView=(TextView)findViewById(R.id.captionTextView);
		commentInput=(EditText)findViewById(R.id.comment_txt);
		submitButton.setEnabled(false);
		commentInput.addTextChangedListener(new SimplePublishCommentTextWatcher(this));
		titleView.setText(R.string.title_comment);
		submitButton.setText(R.string.action_publish);
		submitButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		Intent intent=getIntent();
		// -1 is the default when the extra is absent, and that value closes the activity.
		dynamicId=intent.getIntExtra("dynamicId", -1);
		userId=intent.getStringExtra("userId");
		if(dynamicId==-1){
		  finish();
		}
		// With no user ID passed in, the logged-in user's ID is used.
		if(TextUtils.isEmpty(userId)){
		  userId=ModelManager.getInstance().getAlbumStore().getLogin().getUserID();
		}
	}
	private Callback<CommentWrapper2> commentCallback=new SimplePublishCommentCallback(this);
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backTextView:
			onBackPressed();
			break;
		case R.id.rightTextView:
			String comment = commentInput.getText().toString().trim();
		  // Whitespace-only input trims to empty and sends nothing. The button is disabled before
		  // the request so repeated taps cannot post the same comment twice while it is pending.
		  if(!TextUtils.isEmpty(comment)){
		      submitButton.setEnabled(false);
		      ModelManager.getInstance().getGroupStore().addComment(this,commentCallback, dynamicId, 0, comment, 0, null);
		  }
			break;
		}
	}
	@Override
	public void onBackPressed() {
	  super.onBackPressed();
	  overridePendingTransition(2130968591, 2130968579);
	}
}
