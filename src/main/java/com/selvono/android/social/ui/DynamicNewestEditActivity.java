/*
 * Lets the user edit the text of an existing post. The current text is put in an editor with the
 * cursor at the end, and the save button starts disabled. EditTextWatcher observes edits, and both
 * the close and save views go to EditActionClickListener; both are built with this activity so
 * they can reach its fields. The back key shows an exit dialog instead of closing, and launch
 * starts the screen for a result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.UIHelper;

public class DynamicNewestEditActivity extends BaseFragmentActivity 
{
	ProgressDialog progressDialog;
	EditText contentEdit;
	TextView titleView;
	TextView sendButton;
	TextView sendView;
	
	String contentText;
	int dynamicId;
	int houseId;
	int position;
	
	private View.OnClickListener clickListener = new EditActionClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_main_layout);
		sendView = (TextView)findViewById(R.id.edit_messsage_close);
		sendButton = (TextView)findViewById(R.id.send_message_action);
		titleView = (TextView)findViewById(R.id.message_title_text);
		contentEdit = (EditText) findViewById(R.id.dynamic_enter_content_text);
		
		Intent intent=getIntent();
		// The int extras default to 0 when absent; "context" must be non-null, because its length
		// is read below to place the cursor.
		contentText = intent.getStringExtra("context");
		dynamicId = intent.getIntExtra("dynamicId", 0);
		houseId = intent.getIntExtra("houseId", 0);
		position = intent.getIntExtra("position", 0);
		
        contentEdit.setText(contentText);
        contentEdit.setSelection(contentText.length());  
        
        titleView.setText(R.string.modify_dynamic);
        
        sendButton.setText(R.string.action_save);
        // Save stays disabled when the screen opens, so the unchanged text is not saved as it
        // stands.
        sendButton.setEnabled(false);
        sendButton.setVisibility(View.VISIBLE);
        	     
	    contentEdit.addTextChangedListener(new EditTextWatcher(this));
	    sendView.setOnClickListener(clickListener);
		sendButton.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
	
	@Override
	 public void onBackPressed() 
	 {
		// Back does not finish the activity directly; the exit dialog is shown instead.
		MessageDialog.showExitDialog(this);
	 }
				
	public static void launch(Activity from, String contentText, int dynamicId, int houseId, int pos)
	{
		Intent intent = new Intent(from, DynamicNewestEditActivity.class);
		intent.putExtra("context", contentText);
		intent.putExtra("dynamicId", dynamicId);
		intent.putExtra("houseId", houseId);
		intent.putExtra("position", pos);
		// Started for result with code 10301, distinct from the 10300 code the detail screen
		// handles, so the caller can tell the results apart.
		from.startActivityForResult(intent, 10301);
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_BOTTOM_ENTER);
	}
}
