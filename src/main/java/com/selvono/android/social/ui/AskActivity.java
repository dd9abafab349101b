/*
 * Shows a screen for typing a question, with back and clear buttons whose listeners receive this
 * activity; launch opens it with a push-left transition and back plays push-right. A RESULT_OK
 * reply to request 10200 inserts the returned "word" into the text field.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class AskActivity extends BaseActivity {
	private TextView backButton,titleText;
	private EditText contentEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask);
		backButton = (TextView)findViewById(R.id.top_bar_back);
		titleText = (TextView)findViewById(R.id.top_bar_title);
		contentEdit = (EditText) findViewById(R.id.ask_content_edit);
		titleText.setText(R.string.ask);
		backButton.setOnClickListener(new AskBackClickListener(this));
		ImageButton emptyButton = (ImageButton)findViewById(R.id.empty_edit_button);
		emptyButton.setOnClickListener(new AskEmptyClickListener(this));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super so the push-right animation replaces the default exit transition.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	public static void launch(Activity context) {
		Intent intent = new Intent(context, AskActivity.class);
		context.startActivity(intent);
		UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10200:
			if(resultCode == Activity.RESULT_OK && data != null){
				String word = data.getStringExtra("word");
				// getSelectionStart gives -1 when the field has no selection; a cursor inside the
				// text takes an insert, and any other position appends. Example: text "abc",
				// cursor 1 and word "X" give "aXbc".
				int cursorPos = contentEdit.getSelectionStart();
				Editable editable = contentEdit.getEditableText();
				if (cursorPos >= 0 && cursorPos < editable.length()) {
					editable.insert(cursorPos, word);
				} else {
					editable.append(word);
				}
			}
			break;

		default:
			break;
		}
	}
}
