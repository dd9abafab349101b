/*
 * Composes an invite post for users chosen earlier, passed in the "selectUser" extra as a map of
 * SinaUser. onCreate pre-fills the text, puts the cursor at its end and hands edits to
 * InviteTextWatcher. The send button prefixes an "@name" tag for each chosen user, passes the text
 * to the data cache's share call with type 2, shows a toast and finishes.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.SinaUser;
import com.selvono.android.social.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SendInvite extends BaseActivity implements View.OnClickListener {
	private HashMap<String, SinaUser> selectedUsers;
	private Button sendButton;
	private TitleBarHelper inviteSender;
	EditText inviteText;
	int maxLength = 50;
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.send_invite);
		inviteSender = new TitleBarHelper(this);
		selectedUsers = (HashMap<String, SinaUser>) getIntent()
				.getSerializableExtra("selectUser");
		sendButton = (Button) findViewById(R.id.btnSend);
		sendButton.setOnClickListener(this);
		inviteText = (EditText) findViewById(R.id.txtInvite);
		inviteText
				.setText("我在用楼吧，可以看到很多楼盘的评论，超真实，赶紧下一个，一起来看吧");

		inviteText.addTextChangedListener(new InviteTextWatcher(this));
		// Puts the cursor after the pre-filled text so typing continues at its end.
		inviteText.setSelection(inviteText.length());
	}

	/**
	 * Inside the character class "\\:" is just an escaped colon, so the characters removed are / :
	 * * ? < > | " newline and tab; the backslash itself is kept.
	 */
	private static String strPattern = "[/\\:*?<>|\"\n\t]";

	/**
	 * Compiles the pattern on each call and removes every match: "a/b:c?" becomes "abc".
	 */
	public static String stripIllegalChars(String id) {
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(id);
		return m.replaceAll("");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSend:
			StringBuilder fullText = new StringBuilder();
			// HashMap order is unspecified, so the "@name" tags may come in any order; each tag is
			// followed by three spaces. For Ann and Bo this gives "@Ann   @Bo   " before the typed
			// text.
			for (String user : selectedUsers.keySet()) {
				fullText.append("@").append(selectedUsers.get(user).getName())
						.append("   ");
			}
			fullText.append(inviteText.getText().toString());

			ModelManager.getInstance().getDataCache().share(getApplicationContext(), 2, null, fullText.toString(), null);
			Toast.makeText(getApplicationContext(), "邀请已发送", Toast.LENGTH_SHORT)
					.show();
			finish();
			break;
		}
	}

}
