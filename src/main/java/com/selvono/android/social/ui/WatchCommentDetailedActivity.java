/*
 * Shows one notepad post with its sender, time, text, up to nine images, comments and supports.
 * From this screen the viewer can toggle their support, reply, open the image gallery, edit or
 * delete their own post, or open the notebook for the conversation. The post arrives serialized in
 * the launching intent. When the "http" extra is true, only a progress bar is shown and a detail
 * request goes out through CaptchaProvider; otherwise populateViews fills the screen at once. The
 * fields notepad, comments and supports are shared state: the support callbacks change them in
 * place, refreshSupports redraws the avatar row from supports, and onActivityResult swaps in a
 * returned notepad and repopulates. onBackPressed hands the possibly changed notepad back to the
 * caller as the result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.ChatNotepadComments;
import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.model.entity.ChatNotepadSupports;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.adapter.NotepadCommentAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;

public class WatchCommentDetailedActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	ImageView shareIcon;			//共享按钮
	ImageView avatarView;			//发帖者头像
	ImageView headerImage;
	TextView nickNameView;			//发帖者昵称
	TextView timeView;				//发帖时间
	TextView contentView;			//帖子正文
	TextView backText;				//返回按钮
	TextView titleView;				//标题
	ListView commentList;			//评论列表
	Button supportButton;			//赞按钮
	/**
	 * Holds the support button's first background, taken once in populateViews, so that cancelling
	 * a support can restore it after the blue support icon replaced it.
	 */
	Drawable supportBackground;
	TextView supportCountView;		//赞数量显示
	RelativeLayout commentButton;	//赞按钮所在布局
	RelativeLayout replyButton;		//回复按钮
	TextView commentCountView;		//评论条数显示
	TextView supportNumView;		//赞数量显示第二个
	LinearLayout supportAvatarRow;	//赞显示列表
	RelativeLayout supportSection;	//赞所在的行
	LinearLayout imageRowOne;		//图片行
	LinearLayout imageRowTwo;		//图片行
	LinearLayout imageRowThree;		//图片行
	LinearLayout editRow;
	LinearLayout senderRow;
	
	/**
	 * The post being shown; the support callbacks mutate it, onActivityResult replaces it, and
	 * onBackPressed returns it.
	 */
	ChatNotepadList notepad;		//代表一个帖子
	NotepadCommentAdapter commentAdapter;//评论适配器
	/**
	 * The same list object as the notepad's comments when the notepad has one, so the adapter
	 * reads the notepad's own data.
	 */
	ArrayList<ChatNotepadComments> comments;//评论数组
	ArrayList<ChatNotepadSupports> supports;//赞数组
	DisplayImageOptions displayOptions;
	CaptchaProvider provider;		//网络服务提供者
	Dialog dialog;					//对话框
	/**
	 * Read from the "http" extra; decides both whether the post is fetched before display and
	 * whether the sender row that opens the notebook list is shown.
	 */
	boolean fromServer = false;		//是否是从服务器请求到的数据
	/**
	 * Passed on to the support request, replies, updates and shareToChat's sendChat call.
	 */
	String recordId;				//传入的rid
	ProgressBar progressBar;		//进度条
	Dialog loadingDialog;			//等待对话框
	String receiverName;			//接收者名称
	Dialog actionDialog;
	
	
	Callback<EntityWrapper> entityCallback = new DeleteNoteCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_watch_notepad_comment);
		shareIcon = (ImageView) findViewById(R.id.share_icon);
		shareIcon.setVisibility(View.INVISIBLE);
		backText = (TextView) findViewById(R.id.back_text);
		backText.setOnClickListener(this);
		provider = new CaptchaProvider(getApplicationContext());
		// These keys must match the ones start() writes into the intent.
		fromServer = getIntent().getExtras().getBoolean("http");
		recordId = getIntent().getExtras().getString("rid");
		notepad = (ChatNotepadList) getIntent().getExtras()
				.getSerializable("chatNotepadList");
		receiverName = notepad.getReceivedName();
		if (!fromServer ) {
			populateViews();
		}
		else {
			progressBar = (ProgressBar) findViewById(R.id.loadingbar);
			progressBar.setVisibility(View.VISIBLE);
			// The post id is turned into a String by concatenation before it is sent with the
			// detail request.
			provider.getChatNotepadDetail(this, new LoadNoteCallback(this), notepad.getChatNotepadId()+"");
		}
	}
	
	/**
	 * Binds every view from the current notepad and is called again from onActivityResult, so each
	 * section resets itself: image rows are cleared before refilling, and the avatar row is
	 * rebuilt by refreshSupports.
	 */
	final void populateViews() {
		headerImage = (ImageView) findViewById(R.id.activity_watch_notepadcomment_header);
		headerImage.setVisibility(View.VISIBLE);
		editRow = (LinearLayout) findViewById(R.id.activity_watch_notepad_comment_edit_row);
		// The current user's id is a String while senderId is turned into one by concatenation;
		// for example, user "42" and senderId 42 give "42", which matches, so the edit row shows
		// and is clickable.
		if (!ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()
				.equals(notepad.getSenderId() + "")) {
			editRow.setVisibility(View.GONE);
		}
		else {
			editRow.setVisibility(View.VISIBLE);
			editRow.setOnClickListener(this);
		}
		senderRow = (LinearLayout) findViewById(R.id.activity_watch_notepad_comment_sender_row);
		if (!fromServer) {
			senderRow.setVisibility(View.GONE);
		}
		else {
			senderRow.setVisibility(View.VISIBLE);
			senderRow.setOnClickListener(this);
		}
		
		// For 3 comments the title becomes the nickname plus "(3)"; with null or empty comments no
		// suffix is added.
		String postCount = "";
		int commentCountInt = 0;
		if (notepad.getChatNotepadComments() != null) {
			commentCountInt = notepad.getChatNotepadComments().size();
		}
		if (commentCountInt > 0) {
			postCount = "(" + commentCountInt + ")";
		}
		
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(notepad.getSenderNickName() + postCount);
		
		// Loading, empty-URI and failed images all show bg_default_icon; results are cached in
		// memory and on disc and drawn with rounded corners of radius 6.
		displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.bg_default_icon)
			.showImageForEmptyUri(R.drawable.bg_default_icon)
			.showImageOnFail(R.drawable.bg_default_icon)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.EXACTLY)
			.cacheInMemory()
			.displayer(new RoundedBitmapDisplayer(6))
			.cacheOnDisc()
			.build();
		
		avatarView = (ImageView) findViewById(R.id.user_avatar_image);
		String avatarUrl = UIHelper.getSmallUrl(notepad.getSenderIcon(), true);
		ImageLoader
				.getInstance()
				.displayImage(
						avatarUrl,
						avatarView,
						displayOptions,
						null);

		nickNameView = (TextView) findViewById(R.id.send_nickname_text);
		nickNameView.setText(notepad.getSenderNickName());
		
		timeView = (TextView) findViewById(R.id.time_text);
		String time = notepad.getSendTime();
		// The literal 刚刚 is shown as it stands, while any other send time goes through
		// dateToChineseString; supports created on this screen also use 刚刚 as their date.
		if (!"刚刚".equals(time)) {
			timeView.setText(UIHelper.dateToChineseString(notepad
					.getSendTime()));
		}
		else {
			timeView.setText(notepad.getSendTime());
		}
		
		contentView = (TextView) findViewById(R.id.content_text);
		String content = notepad.getContent();
		// Null content leaves the text view unchanged; otherwise the text passes through
		// FaceParser's span processing before display.
		if (content != null) {
			SpannableStringBuilder sb = new SpannableStringBuilder(content);
			FaceParser.getInstance().processSpan(sb, 22);
			contentView.setText(sb);
		}
		
		
		// Splits image indices into rows of three: 0–2 go to row one, 3–5 to row two and 6–8 to
		// row three, and index 9 and up matches no branch and is not shown. Empty strings are
		// skipped but keep their index, so ["a","","b","c"] puts a and b in row one and c in row
		// two.
		final int IMAGE_PER_LINE = 3;
		imageRowOne = (LinearLayout) findViewById(R.id.multiple_picture_row_one);
		imageRowTwo = (LinearLayout) findViewById(R.id.multiple_picture_row_two);
		imageRowThree = (LinearLayout) findViewById(R.id.multiple_picture_row_three);
		ArrayList<String> imgs = notepad.getChatNotepadImages();
		if (imgs != null && imgs.size() > 0) {
			imageRowOne.removeAllViews();
			imageRowTwo.removeAllViews();
			imageRowThree.removeAllViews();
			for (int i = 0; i < imgs.size(); i++) {
				if (i<IMAGE_PER_LINE && !imgs.get(i).equals("")) {
					String path = imgs.get(i);
					// Only paths that contain "http" are turned into small-image URLs; other paths
					// go to the loader as they are.
					if (path.contains("http")) {
						path = UIHelper.getSmallUrl(path, true);
					}
					View itemView = LayoutInflater.from(WatchCommentDetailedActivity.this)
							.inflate(R.layout.fragment_chat_item_random_image,
									null);
					ImageView imageHolder = (ImageView) itemView
							.findViewById(R.id.image_holder);
					ImageLoader
							.getInstance()
							.displayImage(
									path,
									imageHolder,
									displayOptions,
									null);
					imageRowOne.addView(itemView);
					/* collect images */
					ArrayList<ChatEntity> temp = new ArrayList<ChatEntity>();
					for (String entity : imgs) {
						if (!entity.equals("")) {
							com.selvono.android.social.ui.entity.ChatEntity chatEntity = new com.selvono.android.social.ui.entity.ChatEntity();
							chatEntity.setMessageInfo(entity);
							temp.add(chatEntity);
						}
					}
					imageHolder.setTag(temp);
					imageHolder.setOnClickListener(this);
				}
				else if (i>= IMAGE_PER_LINE && i < (IMAGE_PER_LINE * 2) && !imgs.get(i).equals("")) {
					String path = imgs.get(i);
					if (path.contains("http")) {
						path = UIHelper.getSmallUrl(path, true);
					}
					View itemView = LayoutInflater.from(WatchCommentDetailedActivity.this)
							.inflate(R.layout.fragment_chat_item_random_image,
									null);
					ImageView imageHolder = (ImageView) itemView
							.findViewById(R.id.image_holder);
					ImageLoader
							.getInstance()
							.displayImage(
									path,
									imageHolder,
									displayOptions,
									null);
					imageRowTwo.addView(itemView);
					/* collect images  */
					ArrayList<ChatEntity> temp = new ArrayList<ChatEntity>();
					for (String entity : imgs) {
						if (!entity.equals("")) {
							com.selvono.android.social.ui.entity.ChatEntity chatEntity = new com.selvono.android.social.ui.entity.ChatEntity();
							chatEntity.setMessageInfo(entity);
							temp.add(chatEntity);
						}
					}
					imageHolder.setTag(temp);
					imageHolder.setOnClickListener(this);
				}
				else if (i >= (IMAGE_PER_LINE * 2) && i < (IMAGE_PER_LINE * 3) && !imgs.get(i).equals("")) {
					String path = imgs.get(i);
					if (path.contains("http")) {
						path = UIHelper.getSmallUrl(path, true);
					}
					View itemView = LayoutInflater.from(WatchCommentDetailedActivity.this)
							.inflate(R.layout.fragment_chat_item_random_image, null);
					ImageView imageHolder = (ImageView) itemView
							.findViewById(R.id.image_holder);
					ImageLoader
							.getInstance()
							.displayImage(path, imageHolder, displayOptions, null);
					imageRowThree.addView(itemView);
					/* collect images  */
					ArrayList<ChatEntity> temp = new ArrayList<ChatEntity>();
					for (String entity : imgs) {
						if (!entity.equals("")) {
							com.selvono.android.social.ui.entity.ChatEntity chatEntity = new com.selvono.android.social.ui.entity.ChatEntity();
							chatEntity.setMessageInfo(entity);
							temp.add(chatEntity);
						}
					}
					imageHolder.setTag(temp);
					imageHolder.setOnClickListener(this);
				}
			}
		}
		else {
			// Clearing the rows when there are no images keeps a repopulate after an edit from
			// leaving old thumbnails on screen.
			imageRowOne.removeAllViews();
			imageRowTwo.removeAllViews();
			imageRowThree.removeAllViews();
		}
		
		supportSection = (RelativeLayout) findViewById(R.id.support_section);

		commentList = (ListView) findViewById(R.id.comment_list);
		comments = notepad.getChatNotepadComments();
		if (comments == null) {
			// A new empty list is used for the adapter but is not stored back on the notepad.
			comments = new ArrayList<ChatNotepadComments>();
		}
		commentAdapter = new NotepadCommentAdapter(this,
				getApplicationContext(), comments);
		commentList.setAdapter(commentAdapter);
		
		commentCountView = (TextView) findViewById(R.id.comment_count);
		if (comments.size() > 0) {
			commentCountView.setText(comments.size() + "");
		}
		
		supportButton = (Button) findViewById(R.id.support_button);
		// Captured only once because on a later populateViews call the button may already carry
		// the blue support icon.
		if (supportBackground == null) {
			supportBackground = supportButton.getBackground();
		}
		if (notepad.isIsSupport()) {
			supportButton.setBackgroundResource(R.drawable.icon_support_blue);
		}
		
		supportCountView = (TextView) findViewById(R.id.support_number);
		// As with comments, this is the notepad's own list when it is non-null, so support changes
		// made here are also seen through the notepad.
		supports = notepad.getChatNotepadSupports();
		if (supports == null) {
			supports = new ArrayList<ChatNotepadSupports>();
		}
		if (supports.size() > 0) {
			supportCountView.setText(supports.size() + "");
		}
		// Must run after displayOptions and supportSection are assigned above, since
		// refreshSupports uses both.
		refreshSupports();
		
		commentList.setOnItemClickListener(this);
		commentButton = (RelativeLayout) findViewById(R.id.activity_notepad_commentlayout);
		replyButton = (RelativeLayout) findViewById(R.id.activity_notepad_replylayout);
		commentButton.setOnClickListener(this);
		replyButton.setOnClickListener(this);
	}
	
	/**
	 * Starts this screen with request code 0, which is the only code onActivityResult handles.
	 */
	public static void start(Activity activity, ChatNotepadList chatNotepadList, boolean http, String recordId) {
		Intent intent = new Intent(activity, WatchCommentDetailedActivity.class);
		intent.putExtra("chatNotepadList", chatNotepadList);
		intent.putExtra("http", http);
		intent.putExtra("rid", recordId);
		activity.startActivityForResult(intent, 0);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_text:
			onBackPressed();
			break;
		case R.id.image_holder:
			// The tag is the full image list built in populateViews.
			AlbumChatsGalleryActivity.startWithoutSave(this, (ArrayList) v.getTag());
			break;
		case R.id.activity_notepad_commentlayout:
			// The loading dialog is shown before either request and dismissed in both the success
			// and the failure callback.
			loadingDialog = LoadingDialog.showWithMessage(this, "");
			loadingDialog.show();
			// Adding a support sends the current user id, recordId, group id and post id, while
			// cancelling sends only the post id.
			if (!notepad.isIsSupport()) {
				provider.addSupport(this, new Callback<EntityWrapper>() {

					@Override
					public void onSucceed(EntityWrapper entityWrapper) {
						if (loadingDialog != null) {
							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
						}
							notepad.setIsSupport(true);
							// For example, supportNum 4 becomes 5 and the count shows 5; after the
							// local entry is appended the count is set again from supports.size(),
							// so it ends on the list length.
							int currentSupportNum = notepad.getSupportNum();
							notepad.setSupportNum(currentSupportNum + 1);
							supportButton.setBackgroundResource(R.drawable.icon_support_blue);
							supportCountView.setText((currentSupportNum + 1) + "");
							// A local support entry for the current user is appended so that the
							// avatar row updates without a refetch; the String user id is parsed
							// with Integer.parseInt.
							ChatNotepadSupports chatNotepadSupports = new ChatNotepadSupports();
							chatNotepadSupports.setChatNotepadID(notepad.getChatNotepadId());
							chatNotepadSupports.setUserIcon(ModelManager.getInstance().getAlbumStore().getCurrentUser().getIcon());
							chatNotepadSupports.setUserId(Integer.parseInt(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()));
							chatNotepadSupports.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
							chatNotepadSupports.setAddDate("刚刚");
							supports.add(chatNotepadSupports);
							supportCountView.setText(supports.size() + "");
							refreshSupports();
					}

					@Override
					public void onFail(String message) {
						if (loadingDialog != null) {
							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
						}
						Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
					}
				}, ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID(), recordId, notepad.getGroupID() + "", notepad.getChatNotepadId() + "");
			}
			else {
				provider.cancelSupport(this, new Callback<EntityWrapper>() {

					@Override
					public void onSucceed(EntityWrapper entityWrapper) {
						if (loadingDialog != null) {
							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
						}
							notepad.setIsSupport(false);
							supportButton.setBackgroundDrawable(supportBackground);
							int currentSupportNum = notepad.getSupportNum();
							notepad.setSupportNum(currentSupportNum - 1);
							supportCountView.setText((currentSupportNum - 1) + "");
							ChatNotepadSupports chatNotepadSupports = new ChatNotepadSupports();
							chatNotepadSupports.setUserId(Integer.parseInt(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()));
							// Removes every entry whose int userId equals the current user's, then
							// redraws the count and avatars from what remains.
							Iterator<ChatNotepadSupports> iter = supports.iterator();
							while(iter.hasNext()) {
								ChatNotepadSupports entity = iter.next();
								if (entity.getUserId() == chatNotepadSupports.getUserId()) {
									iter.remove();
								}
							}
							supportCountView.setText(supports.size() + "");
							refreshSupports();
					}

					@Override
					public void onFail(String message) {
						if (loadingDialog != null) {
							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
						}
						Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
					}
				}, notepad.getChatNotepadId() + "");
			}
			break;
			
		case R.id.activity_notepad_replylayout:
			// Replies to the post itself with ref id 0; onItemClick passes a comment's ref id
			// instead.
			CommentNoteActivity.start(this, notepad, 0, false, recordId);
			break;
		case R.id.support_section:
			NotePraiseActivity.start(this, supports);
			break;
		case R.id.activity_watch_notepad_comment_edit_row: 
		{
			// Index 0 opens CommentNoteActivity in update mode with the current content and
			// images. Any other index opens a one-item confirm list whose choice calls
			// deleteChatNotepad; on success it shows a toast and finishes, and on failure it shows
			// the server message.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setItems(new String[]{"修改", "删除"}, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == 0) {
						CommentNoteActivity.startForUpdate(WatchCommentDetailedActivity.this, notepad, notepad.getContent(), notepad.getChatNotepadImages(), recordId);
					}
					else {
						AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(WatchCommentDetailedActivity.this);
						confirmBuilder.setItems(new String[]{"确定"}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								provider.deleteChatNotepad(WatchCommentDetailedActivity.this, new Callback<EntityWrapper>() {

									@Override
									public void onSucceed(EntityWrapper wrapper) {
											Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
											finish();
									}

									@Override
									public void onFail(String message) {
											Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
									}
								}, notepad.getChatNotepadId() + "");
							}
						});
						// actionDialog is reassigned to the confirm dialog, replacing its
						// reference to the first list.
						actionDialog = confirmBuilder.create();
						actionDialog.setCanceledOnTouchOutside(true);
						actionDialog.show();
					}
				}
			});
			actionDialog = builder.create();
			actionDialog.setCanceledOnTouchOutside(true);
			actionDialog.show();
		}
			break;
		case R.id.activity_watch_notepad_comment_sender_row:
			// Points the notebook at the other party: if the current user sent the post, the
			// receiver is used, otherwise the sender. For example, user 42 with sender 42 and
			// receiver 7 gives "7", and user 7 gives "42".
			String senderId = notepad.getSenderId() + "";
			String receiverId = "";
			if (ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID().equals(senderId)) {
				receiverId = notepad.getReceiverId() + "";
			}
			else {
				receiverId = senderId;
			}
			NoteBookListActivity.start(this, 
					notepad.getReceivedName() + "", receiverId, notepad.getGroupID() + "");
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position is used as an index into comments, the list the adapter was built from.
		CommentNoteActivity.start(this, notepad, comments.get(position).getRefId(), false, recordId);
	}
	
	@Override
	public void onBackPressed() {
		// The result carries the notepad with any local support changes and must be set before
		// super.onBackPressed finishes the activity.
		Intent intent = new Intent();
		intent.putExtra("chatNotepadList", notepad);
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}
	
	/**
	 * Visibility depends on notepad.getSupportNum(), while the avatars come from the supports
	 * list. For example, supportNum 2 with an empty list shows the section with no avatars. Each
	 * call clears the row first, so repeated calls do not add duplicates.
	 */
	final void refreshSupports() {
		if (notepad.getSupportNum() > 0) {
			supportSection.setVisibility(View.VISIBLE);
			supportNumView = (TextView) findViewById(R.id.support_number_text);
			if (supports.size() > 0) {
				supportNumView.setText(supports.size() + "");
			}
			supportAvatarRow = (LinearLayout) findViewById(R.id.supports_row);
			// Every support gets an avatar; the row has no cap.
			int SUPPORTABLE = supports.size();
			int i = 0;
			supportAvatarRow.removeAllViews();
			while (i < SUPPORTABLE) {
				View view = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.activity_notepad_support_item, null);
				final ImageView icon = (ImageView)view.findViewById(R.id.user_image);
				String url = UIHelper.getSmallUrl(supports.get(i).getUserIcon(), true);
				ImageLoader.getInstance().displayImage(url, icon, displayOptions, null);
				supportAvatarRow.addView(view);
				
				i++;
			}
			supportSection.setOnClickListener(this);
		}
		else {
			supportSection.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		case 0:
		{
			// Reads the notepad under the same "chatNotepadList" key that onBackPressed writes,
			// then rebuilds the whole screen from it.
			notepad = (ChatNotepadList) data.getSerializableExtra("chatNotepadList");
			comments = notepad.getChatNotepadComments();
			populateViews();
			// populateViews has already set an adapter on this list; this sets another one over
			// the same comments list.
			commentAdapter = new NotepadCommentAdapter(
					WatchCommentDetailedActivity.this,
					getApplicationContext(), comments);
			commentList.setAdapter(commentAdapter);
			break;
		}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Builds a chat message body by string concatenation from the post id and fixed defaults, with
	 * Type "3". It sends the body through the cache store's sendChat, attaches the returned Chat
	 * to the given notepad, and broadcasts it. The parameter shadows the notepad field, but
	 * recordId is still read from the activity.
	 */
	public final void shareToChat(final ChatNotepadList notepad) {
		String Content = "";
		String ImageCount = "0";
		String ImageHeight = "0";
		String ImageWidth = "0";
		String chatNotepadImage = null;
		String Location = null;
		// chatNotepadImage is concatenated without quotes, so its null value appears as a bare
		// JSON null.
		String json = "{\"ChatNotepadId\":\"" + notepad.getChatNotepadId() + "\",\"Content\":\"" + Content + "\",\"ChatNotepadImage\":" + chatNotepadImage + ",\"ImageCount\":\"" + ImageCount + "\",\"ImageSize\":{\"ImageWidth\":\"" + ImageWidth + "\",\"ImageHeight\":\"" + ImageHeight + "\"},\"Location\":\"" + Location + "\",\"Type\":\"3\"}"; 

		Chat chatTemp = ModelManager
				.getInstance()
				.getCacheStore()
				.sendChat(
						WatchCommentDetailedActivity.this,
						new EmptyNoteCallback(this), notepad.getGroupID(),
						recordId, 4, json,
						"0", null, false, 0,
						false, 0);
		// send broadcast
		notepad.setChat(chatTemp);
		Intent intent = new Intent("ACTION_NAME_IM");
		intent.putExtra("EXTRA_CHAT", chatTemp);
		// Limits the broadcast to receivers in this app's own package.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
		
	}
}
