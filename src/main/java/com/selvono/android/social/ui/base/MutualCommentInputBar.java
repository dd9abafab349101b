/*
 * Comment input bar that posts comments through HouseApi. attach sets up the footer views, stores
 * the API, callback and activity, and wires the send button. bind shows the footer for a
 * MutualCommentEntity with a reply hint. send writes the text into that entity and posts it with
 * the entity's ids. attach must come before bind, and bind before send.
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class MutualCommentInputBar extends InputFooter implements CommentInputBar {
	
	final CommentFactory owner;
	private Callback<CommentNewestBackWrapper> commentCallback;
	private MutualCommentEntity mutualComment;
	private HouseApi submitter;
	
	MutualCommentInputBar(CommentFactory owner) {
		this.owner = owner;
	}
	
	// ui
	private Button sendButton;
	
	private Activity activity;

	
	public void attach(View rootView, HouseApi submitter, Callback<CommentNewestBackWrapper> commentCallback, Activity activity) {
		super.init(rootView, 0);
		this.submitter = submitter;
		this.commentCallback = commentCallback;
		this.activity = activity;
		this.sendButton = (Button) this.rootView.findViewById(R.id.sendButton);
		this.sendButton.setOnClickListener(new MutualCommentSendListener(this));
	}
	
	private void clearInput() {
		super.hide();
		this.inputEdit.setText("");
	}

	@Override public void bind(Object entity) {
		MutualCommentEntity mutualComment = (MutualCommentEntity) entity;
		super.show();
		this.mutualComment = mutualComment;
		// A zero ref id clears the hint; otherwise the hint is the reply prefix, then the
		// nickname, then a colon.
		if(mutualComment.getCommentRefId() == 0){
			this.inputEdit.setHint(null);
		}else{
			StringBuffer replyString = new StringBuffer();
			replyString.append(this.owner.context.getResources().getString(R.string.comment_hint_reply))
				       .append(mutualComment.getReplyNickname())
					   .append(":");
			this.inputEdit.setHint(replyString);
		}
		
		this.inputEdit.requestFocus();
		UIHelper.showSoftInputWindow(inputEdit);
	}

	@Override public Object getEntity() {
		return this.mutualComment;
	}
	
	@Override public void reset() {
		this.clearInput();
	}
	
	public void send(){
		// The text is trimmed, so input of only spaces or newlines becomes empty and is cleared
		// without being posted.
		String comment = this.inputEdit.getText().toString().trim();
		comment = StringHelper.filterSpareLinefeed(comment);
		if (!TextUtils.isEmpty(comment)) {
			// The entity keeps the sent text as its content, so getEntity returns the comment that
			// was just posted.
			this.mutualComment.setCommentContent(comment);
			this.submitter.postComment(this.activity, this.commentCallback, this.mutualComment.getLoupanId(), mutualComment.getCommentUserId(), mutualComment.getCommentDynamicId(), mutualComment.getCommentRefId(), comment);
			UIHelper.hiddenSoftInputWindow(inputEdit);
			// clearInput hides the footer, closing any open emoji panel, and empties the field for
			// the next comment.
			this.clearInput();
		} else {
			this.inputEdit.setText("");
		}
	}

	
}
