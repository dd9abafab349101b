/*
 * Comment input bar that replies through DynamicService.replyComment, passing the text with the
 * entity's dynamic id, type id, ref id and loupan id. attach must run first to set up the footer
 * and the send button. bind shows the footer for a MutualCommentEntity and sets the hint, and send
 * submits the reply and clears the bar.
 */
package com.selvono.android.social.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class TypedCommentInputBar extends InputFooter implements CommentInputBar {
	
	final CommentFactory owner;
	private Callback<CommentWrapper2> commentCallback;
	private MutualCommentEntity mutualComment;
	private DynamicService submitter;
	
	TypedCommentInputBar(CommentFactory owner) {
		this.owner = owner;
	}
	
	// ui
	private Button sendButton;
	
	public void attach(View rootView, DynamicService submitter, Callback<CommentWrapper2> commentCallback) {
		super.init(rootView, 0);
		this.submitter = submitter;
		this.commentCallback = commentCallback;
		this.sendButton = (Button) this.rootView.findViewById(R.id.sendButton);
		this.sendButton.setOnClickListener(new TypedCommentSendListener(this));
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
		
		// Focus moves to the field before the keyboard is requested, so the keyboard opens for
		// this field.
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
		// Input that trims to empty is never sent; the field is just cleared.
		String comment = this.inputEdit.getText().toString().trim();
		comment = StringHelper.filterSpareLinefeed(comment);
		if (!TextUtils.isEmpty(comment)) {
			this.submitter.replyComment(this.commentCallback, this.mutualComment.getCommentDynamicId(), this.mutualComment.getTypeId(), this.mutualComment.getCommentRefId(), comment, mutualComment.getLoupanId(), null);
			// Hiding the keyboard and then calling clearInput leaves the footer hidden and empty
			// for the next reply.
			UIHelper.hiddenSoftInputWindow(inputEdit);
			this.clearInput();
		} else {
			this.inputEdit.setText("");
		}
	}
}
