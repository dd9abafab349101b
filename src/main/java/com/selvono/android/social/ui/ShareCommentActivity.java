/*
 * Runs a comment-and-forward screen. onCreate reads location, news, the url and a
 * CommentListEntity from the intent. When the entity has comment text, it fills the editor with a
 * "//@nickname:comment" quote. It also wires five platform checkboxes with codes sina 1, renren 2,
 * qzone 3, tencent 5 and sohu 8. Platform validity is read from the shared ShareManager once:
 * unbound buttons turn grey and bound ones show their mark. A check change on a platform that was
 * unbound at that time goes to toggleTarget. toggleTarget flips the selection if the platform is
 * now valid, or else starts authorisation with bindCallback.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.provider.ShareManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * This class shows the comment-share page
 */
public class ShareCommentActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Platform code from the latest toggleTarget call. It stays set after that call returns,
	 * including while authorisation is pending.
	 */
	int pendingTarget;
	/**
	 * Set to true when authorisation starts; no line in this class sets it back to false.
	 */
	boolean awaitingBinding;

	TextView cancelText, titleText;

	TextView sendText;

	EditText contentEdit;
	TextView wordCountText;

	CheckBox sinaCheck, renrenCheck, qzoneCheck, sohuCheck;
	CheckBox tencentCheck;
	CheckBox sinaMark, renrenMark, qzoneMark, sohuMark;
	CheckBox tencentMark;

	ShareManager accountManager;
	/**
	 * Selection keyed by platform code; a code that was never put reads as false.
	 */
	SparseBooleanArray selectedTargets;
	CaptchaProvider draftStore;
	ArrayList<Integer> selectedIds;

	Dialog progressDialog;
	String url;
	CommentListEntity comment;
	boolean weiboBound, renrenBound, qzoneBound, tencentBound, sohuBound;

	/**
	 * Built with this activity at construction and passed to authorizePlatform whenever a platform
	 * is not valid.
	 */
	Callback<String> bindCallback = new ShareCommentCallback(this);

	double latitude, longitude;
	String address, newsTitle, newsImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_share_comment);
		latitude = getIntent().getDoubleExtra(Constants.LATITUDE, -1);
		longitude = getIntent().getDoubleExtra(Constants.LONGTITUDE, -1);
		address = getIntent().getStringExtra(Constants.ADDRESS);
		newsTitle = getIntent().getStringExtra("newsTitle");
		newsImage = getIntent().getStringExtra("newsImage");

		// getExtras must be non-null here. This holds when the screen is opened through start,
		// which always puts extras.
		url = getIntent().getExtras().getString("url");
		comment = (CommentListEntity) getIntent().getExtras().getSerializable(
				"entity");
		accountManager = ModelManager.getInstance().getDataCache();
		selectedTargets = new SparseBooleanArray();
		draftStore = new CaptchaProvider(getApplicationContext());
		selectedIds = new ArrayList<Integer>();

		cancelText = (TextView) findViewById(R.id.title_bar_back_text);
		titleText = (TextView) findViewById(R.id.title_bar_text);
		sendText = (TextView) findViewById(R.id.title_bar_icon);
		cancelText.setText("取消");
		titleText.setText("评论/转发");
		sendText.setText("发送");
		sendText.setVisibility(View.VISIBLE);
		cancelText.setOnClickListener(new ShareCommentCloseListener(this));
		sendText.setOnClickListener(new ShareCommentSubmitListener(this));
		contentEdit = (EditText) findViewById(R.id.sharecomment_edittext);
		// comment must be non-null. If its comment text is null the editor stays empty; otherwise
		// the text is prefixed with "//@", the nickname and a colon.
		if (comment.getComment() != null)
			contentEdit.setText("//@" + comment.getNickName() + ":"
					+ comment.getComment());
		wordCountText = (TextView) findViewById(R.id.sharecomment_word_counter);
		contentEdit.addTextChangedListener(new ShareCommentTextWatcher(this));

		sinaCheck = (CheckBox) findViewById(R.id.sharecomment_sina_checkbox);
		renrenCheck = (CheckBox) findViewById(R.id.sharecomment_renren_checkbox);
		qzoneCheck = (CheckBox) findViewById(R.id.sharecomment_qzone_checkbox);
		tencentCheck = (CheckBox) findViewById(R.id.sharecomment_tencent_checkbox);
		sohuCheck = (CheckBox) findViewById(R.id.sharecomment_sohu_checkbox);

		sinaCheck.setOnCheckedChangeListener(this);
		renrenCheck.setOnCheckedChangeListener(this);
		qzoneCheck.setOnCheckedChangeListener(this);
		tencentCheck.setOnCheckedChangeListener(this);
		sohuCheck.setOnCheckedChangeListener(this);

		// Bound state is read only once, here. The checkbox handler later tests these flags, not
		// the live account state.
		weiboBound = accountManager.isPlatformValid(this, 1);
		renrenBound = accountManager.isPlatformValid(this, 2);
		qzoneBound = accountManager.isPlatformValid(this, 3);
		tencentBound = accountManager.isPlatformValid(this, 5);
		sohuBound = accountManager.isPlatformValid(this, 8);
		sinaMark = (CheckBox) findViewById(R.id.sharecomment_sina_mark);
		renrenMark = (CheckBox) findViewById(R.id.sharecomment_renren_mark);
		qzoneMark = (CheckBox) findViewById(R.id.sharecomment_qzone_mark);
		tencentMark = (CheckBox) findViewById(R.id.sharecomment_tencent_mark);
		sohuMark = (CheckBox) findViewById(R.id.sharecomment_sohu_mark);

		if (!sohuBound) {
			sohuCheck
					.setBackgroundResource(R.drawable.common_button_tag_gray_forbid);
		} else
			sohuMark.setVisibility(View.VISIBLE);

		if (!weiboBound)
			sinaCheck.setBackgroundResource(R.drawable.login_sina_btn_gray);
		else
			sinaMark.setVisibility(View.VISIBLE);

		if (!renrenBound) {
			renrenCheck.setBackgroundResource(R.drawable.login_renren_btn_gray);
		} else
			renrenMark.setVisibility(View.VISIBLE);

		if (!qzoneBound) {
			qzoneCheck.setBackgroundResource(R.drawable.login_qq_btn_gray);
		} else
			qzoneMark.setVisibility(View.VISIBLE);

		if (!tencentBound) {
			tencentCheck.setBackgroundResource(R.drawable.login_tencent_btn_gray);
		} else
			tencentMark.setVisibility(View.VISIBLE);

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int id = buttonView.getId();
		switch (id) {
		case R.id.sharecomment_sina_checkbox:
			if (!weiboBound)
				toggleTarget(1);
			break;
		case R.id.sharecomment_renren_checkbox:
			if (!renrenBound)
				toggleTarget(2);
			break;
		case R.id.sharecomment_qzone_checkbox:
			if (!qzoneBound)
				toggleTarget(3);
			break;
		case R.id.sharecomment_tencent_checkbox:
			if (!tencentBound)
				toggleTarget(5);
			break;
		case R.id.sharecomment_sohu_checkbox:
			if (!sohuBound)
				toggleTarget(8);
			break;
		}

	}

	private void toggleTarget(int target) {
		// Stored before the validity test, so it is set on both paths.
		pendingTarget = target;
		// Validity is checked again at click time, so a platform that became valid after onCreate
		// is toggled, not authorised again.
		if (accountManager.isPlatformValid(this, target)) {
			if (!selectedTargets.get(target, false)) {
				selectedTargets.put(target, true);
				markTargetSelected(target);
			} else {
				// Deselecting restores the grey background for that code. The mark is not hidden
				// again.
				selectedTargets.put(target, false);
				switch (pendingTarget) {
				case 1: {
					sinaCheck.setBackgroundResource(R.drawable.login_sina_btn_gray);
					break;
				}
				case 2: {
					renrenCheck.setBackgroundResource(R.drawable.login_renren_btn_gray);
					break;
				}
				case 3: {
					qzoneCheck.setBackgroundResource(R.drawable.login_qq_btn_gray);
					break;
				}
				case 4:
				case 8: {
					sohuCheck
							.setBackgroundResource(R.drawable.common_button_tag_gray_forbid);
					break;
				}
				case 5: {
					tencentCheck.setBackgroundResource(R.drawable.login_tencent_btn_gray);
					break;
				}
				}

			}
		} else {
			awaitingBinding = true;
			// The flag is set before the call, so it is already true whenever the callback runs.
			accountManager.authorizePlatform(bindCallback, this, target);
		}
	}

	/**
	 * Selects by the case values 1 to 5 and 8 below. A value outside them changes nothing.
	 */
	final void markTargetSelected(int target) {
		switch (target) {
		case 1:
			sinaCheck.setBackgroundResource(R.drawable.login_sina_btn_selected);
			sinaMark.setVisibility(View.VISIBLE);
			break;
		case 2:
			renrenCheck
					.setBackgroundResource(R.drawable.login_renren_btn_selected);
			renrenMark.setVisibility(View.VISIBLE);
			break;
		case 3:
			qzoneCheck.setBackgroundResource(R.drawable.login_qq_btn_selected);
			qzoneMark.setVisibility(View.VISIBLE);
			break;
		// Codes 4 and 8 both drive the sohu box; onCheckedChanged in this class sends only 8 for
		// it.
		case 4:
		case 8:
			sohuCheck
					.setBackgroundResource(R.drawable.common_button_tag_selected);
			sohuMark.setVisibility(View.VISIBLE);
			break;
		case 5:
			tencentCheck
					.setBackgroundResource(R.drawable.login_tencent_btn_selected);
			tencentMark.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Starts ShareCommentActivity for a result.
	 */
	public static void start(Activity activity, CommentListEntity entity,
			String url, String newsTitle, String newsImage) {
		Intent intent = new Intent(activity, ShareCommentActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("entity", entity);
		intent.putExtra("newsTitle", newsTitle);
		intent.putExtra("newsImage", newsImage);
		// The -1 coordinates match the defaults onCreate uses when these extras are missing. The
		// address extra is stored as an explicit null.
		intent.putExtra(Constants.LATITUDE, -1d);
		intent.putExtra(Constants.LONGTITUDE, -1d);
		intent.putExtra(Constants.ADDRESS, (String) null);
		// Request code 1000 marks this launch in the caller's onActivityResult.
		activity.startActivityForResult(intent, 1000);
	}
}
