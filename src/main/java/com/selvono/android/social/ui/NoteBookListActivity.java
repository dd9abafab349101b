/*
 * Shows the notepad entries exchanged with one receiver in one group, and lets the user open the
 * comment screen to write a new entry. onCreate reads the display name, receiver and group from
 * the intent extras, takes the sender id from the current user, and asks the provider for one page
 * of entries. The result goes to a callback object that holds this activity. onActivityResult then
 * patches the list in place: results for request code 0 update or drop an existing entry, and
 * results for request code 1 put a newly posted entry at the top.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.model.entity.NoteWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.adapter.NotepadAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public class NoteBookListActivity extends BaseActivity implements View.OnClickListener{
	TextView titleView;
	ImageView avatarView; 
	TextView backButton;
	String nickName;
	String senderId;
	/**
	 * Held per instance, so each screen keeps the receiver and group it was opened for.
	 */
	String receiverId;
	String groupId;
	ProgressBar progressBar;
	RelativeLayout contentLayout;
	Button commentButton;
	CaptchaProvider notepadProvider;
	ListView noteList;
	ScrollView scrollView;
	
	 /**
	  * Created during field initialization with this activity, before onCreate runs. The load
	  * result reaches the activity through it.
	  */
	 Callback<NoteWrapper> dataCallback = new NoteBookLoadCallback(this);
	/**
	 * Remains null until it is filled. The request-code-0 branch of onActivityResult iterates it
	 * without a null check, and the request-code-1 branch creates it when it is missing.
	 */
	ArrayList<ChatNotepadList> notepadList;
   NotepadAdapter  noteAdapter;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notebook_list);
        avatarView = (ImageView)findViewById(R.id.btn_header_right);
		avatarView.setVisibility(View.INVISIBLE);
		backButton = (TextView)findViewById(R.id.btn_header_left);
		backButton.setOnClickListener(this);
		// getExtras() must return extras. The start() method always supplies them, and the key
		// names must match the ones it writes.
		nickName = this.getIntent().getExtras().getString("nickName");
		titleView  = (TextView)findViewById(R.id.header_title);
        titleView.setText(nickName);
        noteList = (ListView)findViewById(R.id.list_notepad);
        progressBar = (ProgressBar)findViewById(R.id.notepad_progressbar);
        progressBar.setVisibility(View.VISIBLE);
        contentLayout =(RelativeLayout)findViewById(R.id.notepad_content_view);
        commentButton = (Button)findViewById(R.id.notepad_bottom_button);
        // Starts disabled. Nothing in this class enables it, so the comment screen cannot be
        // opened from here until some other code does.
        commentButton.setEnabled(false);
        commentButton.setOnClickListener(this);
        scrollView  = (ScrollView)findViewById(R.id.notepad_bottom_scrollview);
        notepadProvider = new CaptchaProvider(getApplicationContext());
        receiverId = getIntent().getExtras().getString("ReceiverId");
        groupId = getIntent().getExtras().getString("GroupId");
        // Appending an empty string turns the user id into the string form the provider call and
        // later Integer.parseInt calls expect.
        senderId = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()+"";
        // Requests the first page, sized by UIHelper.defaultPageSize(), for this sender, receiver
        // and group.
        notepadProvider.getChatNotepadList(this, dataCallback,senderId,receiverId, groupId,  UIHelper.defaultPageSize());
   }
   /**
    * Writes the three extras read in onCreate. The keys are case-sensitive, and the receiver may
    * be null.
    */
   public static void start(Activity context, String name,String receiver,String groupId) {
       Intent intent = new Intent(context, NoteBookListActivity.class);
       intent.putExtra("nickName", name);
       intent.putExtra("ReceiverId", receiver);
       intent.putExtra("GroupId", groupId);
       context.startActivity(intent);
   }
    
    @Override
    public void onClick(View v) {
       switch(v.getId()){
       case R.id.btn_header_left:
           finish();
           break;
       case R.id.notepad_bottom_button:
           ChatNotepadList note = new ChatNotepadList(); 
           note.setSenderIcon(senderId);
          // The receiver id is optional. The group id and sender id are parsed without a check, so
          // either one must be a numeric string or Integer.parseInt throws NumberFormatException.
          if(receiverId!=null){
              note.setReceiverId(Integer.parseInt(receiverId));  
          }
           note.setGroupID(Integer.parseInt(groupId));
           note.setSenderIcon(ModelManager.getInstance().getAlbumStore().getCurrentUser().getIcon());
           note.setLat(ModelManager.getInstance().getAlbumStore().getCurrentUser().getLat());
           note.setLng(ModelManager.getInstance().getAlbumStore().getCurrentUser().getLng());
           note.setLocation(ModelManager.getInstance()
                   .getMessageStore().getCurrentCity().getName());
           note.setSenderId(Integer.parseInt(senderId));
           note.setReceivedName(nickName);
           // Opens the comment screen with the prepared entry, the values 0 and true, and the raw
           // receiver id.
           CommentNoteActivity.start(NoteBookListActivity.this, note, 0, true,receiverId);
           break;
       default:
           break;
       }
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       
        // Request code 0 carries an edited entry. The list is searched for the matching id. If the
        // returned entry is shown, its comments, content and images are copied onto the list item.
        // Otherwise the list item is remembered for removal.
        if(requestCode == 0 && data != null){
            ChatNotepadList temp = (ChatNotepadList)data.getSerializableExtra("chatNotepadList");
            if(temp!=null){
                ChatNotepadList tempNote = null;
               for(ChatNotepadList n : notepadList){
                   if(n.getChatNotepadId() == temp.getChatNotepadId()){
                       if(temp.isShow()){
                           n.setChatNotepadComments(temp.getChatNotepadComments());
                           n.setContent(temp.getContent());
                           n.setChatNotepadImages(temp.getChatNotepadImages());
                       }else{
                           tempNote = n;
                           break;
                       }   
                   }
               }
               // When nothing matched, or the match was updated, tempNote is still null.
               // ArrayList.remove(null) then removes only a null element, so a list without nulls
               // is left unchanged.
               notepadList.remove(tempNote);
               noteAdapter.notifyDataSetChanged();
            }
        }else if(requestCode == 1 && data != null && data.getIntExtra("id", 0) != -1){
                ChatNotepadList temp = (ChatNotepadList)data.getSerializableExtra("chatNotepadList");
              
                if(temp!=null){
                     // The visible entry is built locally from the current user, the returned id
                     // and content, and the returned images. It is not fetched back from the
                     // provider.
                     ChatNotepadList note = new ChatNotepadList(); 
                    if(receiverId!=null){
                        note.setReceiverId(Integer.parseInt(receiverId));
                    }
                    note.setSenderId(Integer.parseInt(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()));
                    note.setGroupID(Integer.parseInt(groupId));
                    note.setIsSupport(false);
                    note.setSenderIcon(ModelManager.getInstance().getAlbumStore().getCurrentUser().getIcon());
                    note.setLat(ModelManager.getInstance().getAlbumStore().getCurrentUser().getLat());
                    note.setLng(ModelManager.getInstance().getAlbumStore().getCurrentUser().getLng());
                    note.setChatNotepadId(data.getIntExtra("id", 0));
                    note.setContent(data.getStringExtra("content"));
                    note.setSenderNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
                    note.setSendTime("刚刚");
                    note.setChatNotepadImages(temp.getChatNotepadImages());
                   if(notepadList==null){
                       notepadList = new ArrayList<ChatNotepadList>();
                   }
                   // Inserting at index 0 puts the new entry at the top of the list.
                   notepadList.add(0, note);
                   // If the load result has not created an adapter yet, one is built here over the
                   // new list and attached.
                   if(noteAdapter!=null){
                       noteAdapter.notifyDataSetChanged();
                   }else{
                         noteAdapter = new NotepadAdapter(NoteBookListActivity.this, getApplicationContext(), notepadList, nickName,receiverId);
                        noteList.setAdapter(noteAdapter);
                   }
                }
        }
       
        // The base handler runs after the list has been updated, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
}
