/*
 * Lets the user write a notepad comment, or create or edit a notepad entry with text and photos,
 * and then submits it. The static starters put the mode flags and the notepad into extras.
 * onCreate reads them and builds the images list, which ends with a tagged "add" tile, and it may
 * open the camera or album at once. Camera and album results insert new photos in front of that
 * tile. The done button runs submit, which gathers the untagged image URIs and picks one of three
 * submit paths, while sendChat turns the text and images into a JSON chat message and broadcasts
 * the returned chat.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.EntityWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.LabelImageAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.NoScrollGridView;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentNoteActivity extends BaseFragmentActivity implements TextWatcher,
View.OnClickListener{
	private TextView backView;
	private TextView sendView;
	private GridView photoGrid;
	EditText contentEdit;
	ChatNotepadList notepad;
	CaptchaProvider provider;
	/**
	 * Each callback is built at construction and is given this activity.
	 */
	Callback<EntityWrapper> commentCallback = new CommentNoteAddCommentCallback(this);
	Callback<EntityWrapper2> chatCallback = new CommentNoteCreateCallback(this);
	Callback<EntityWrapper> updateCallback = new CommentNoteUpdateCallback(this);
	/**
	 * isAdd and isUpdate select the mode: comment (neither flag), new entry (isAdd only) or edit
	 * (isUpdate). They also decide whether the photo grid is visible and which submit path runs.
	 */
	boolean isAdd = false;
	/**
	 * Stays true until a camera or album result succeeds. While it is true, cancelling the album
	 * picker closes the screen.
	 */
	boolean shouldFinish;
	String relatedId;
	Dialog progressDialog;
	int pendingCount = 0;
	boolean isUpdate = false;
	NoScrollGridView imageGrid;
	/**
	 * Filled only by submit, with each URI wrapped in double quotes so that its toString is a JSON
	 * array. It stays null before the first submit.
	 */
	ArrayList<String> contentImages = null;
	ArrayList<String> imageUris;
	/**
	 * 图片地址集合。
	 */
	private ArrayList<LabelImage> images;

	private Resources resources;
	private LabelImageAdapter imageAdapter;
	Uri photoUri;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the camera output URI so that a capture result can still find its file
			// after the activity is recreated.
			photoUri = savedInstanceState.getParcelable("photoUri");
		}
		setContentView(R.layout.activity_note_comment);
		// 初始化
		images = new ArrayList<LabelImage>();
		resources = getResources();
		shouldFinish = true;
		// 绑定视图
		backView = (TextView) findViewById(R.id.btn_back);
		sendView = (TextView) findViewById(R.id.btn_done);
		photoGrid = (GridView) findViewById(R.id.photo_grid);
		contentEdit = (EditText) findViewById(R.id.et_content);
		contentEdit.addTextChangedListener(this);
		// getExtras() is read with no null check, so this screen must be started with extras, as
		// start and startForUpdate do.
		if(getIntent().getExtras().containsKey("message")) {
			contentEdit.setText(getIntent().getExtras().getString("message"));
		}
		relatedId = getIntent().getExtras().getString("rid");
		isUpdate = getIntent().getExtras().getBoolean("update");
		
		ArrayList<String> imgList = new ArrayList<String>();
		if(getIntent().getExtras().containsKey("imgList")) {
			imgList = getIntent().getExtras().getStringArrayList("imgList");
		}
		for(int i = 0; i < imgList.size(); i++) {
			LabelImage labelImage;
			// Blank entries in the passed list are skipped, so an edit with imgList ["a", " "]
			// yields one photo tile.
			if(!imgList.get(i).toString().trim().equals("")) {
				labelImage = new LabelImage();
				labelImage.setUri(imgList.get(i));
				images.add(labelImage);
			}
		}
		imageAdapter = new LabelImageAdapter(this, images);
		photoGrid.setAdapter(imageAdapter);
		
		// 进行相应的事件绑定
		sendView.setVisibility(View.VISIBLE);
		sendView.setText(resources.getString(R.string.chat_input_act_done));
		backView.setOnClickListener(this);
		sendView.setOnClickListener(this);
		notepad = (ChatNotepadList) getIntent().getExtras().getSerializable("object");
		isAdd = getIntent().getExtras().getBoolean("isAdd");
		provider = new CaptchaProvider(getApplicationContext());
		progressDialog = LoadingDialog
				.showWithMessage(this, "提交中...");
		imageGrid = (NoScrollGridView) findViewById(R.id.photo_grid);
		// In effect, the grid is visible when isAdd or isUpdate is true and invisible otherwise.
		if (!isAdd && !isUpdate) {
			imageGrid.setVisibility(View.INVISIBLE);
		} else {
			if(isAdd){
				imageGrid.setVisibility(View.VISIBLE);
			} else {
				imageGrid.setVisibility(isUpdate?View.VISIBLE:View.INVISIBLE);
			}
		}
		Intent intent = getIntent();
		String imagePath = intent.getStringExtra("imagePath");
		if (!TextUtils.isEmpty(imagePath)) {
			LabelImage labelImage = new LabelImage();
			labelImage.setUri("file://"+imagePath);
			images.add(labelImage);
		}
		// The tag marks the trailing add tile. submit skips tagged entries, and the result
		// handlers expect this tile to be the last element.
		LabelImage labelImage = new LabelImage();
		labelImage.setTag("add");
		images.add(labelImage);

		// These extras let a caller open the camera or album at once. selectPhotos sizes its limit
		// from images, which already holds the add tile at this point.
		if (intent.getBooleanExtra("isTakePhoto", false)) {
			takePhoto();
		}
		if (intent.getBooleanExtra("isSelectPhotos", false)) {
			selectPhotos();
		}
		imageAdapter = new LabelImageAdapter(this, images);
		photoGrid.setAdapter(imageAdapter);
		photoGrid
				.setOnItemClickListener(new CommentNoteItemClickListener(this, this, this));
	}

	/**
	 * Request code 1 marks a new entry and 0 a comment. update is always false here, and refId is
	 * read back only by the comment path of submit.
	 */
	public static void start(Activity activity, ChatNotepadList notepad, int refId, boolean isAdd, String relatedId) {
		Intent intent = new Intent(activity, CommentNoteActivity.class);
		intent.putExtra("object", notepad);
		intent.putExtra("refId", refId);
		intent.putExtra("isAdd", isAdd);
		intent.putExtra("update", false);
		intent.putExtra("rid", relatedId);
		if (isAdd) {
			activity.startActivityForResult(intent, 1);
		} else {
			activity.startActivityForResult(intent, 0);
		}
	}

	/**
	 * Opens the editor on an existing entry with its text and image URIs. refId is 0 and isAdd is
	 * false, so submit takes the update thread.
	 */
	public static void startForUpdate(Activity activity, ChatNotepadList notepad, String message,
			ArrayList<String> imgList, String relatedId) {
		Intent intent = new Intent(activity, CommentNoteActivity.class);
		intent.putExtra("object", notepad);
		intent.putExtra("refId", 0);
		intent.putExtra("isAdd", false);
		intent.putExtra("update", true);
		intent.putExtra("message", message);
		intent.putExtra("imgList", imgList);
		intent.putExtra("rid", relatedId);
		activity.startActivityForResult(intent, 0);
	}
	
	/**
	 * Returns the live list, which onActivityResult may replace with a new instance after an album
	 * selection.
	 */
	public final ArrayList<LabelImage> getImages() {
		return images;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10041: // 选择相片
			if (resultCode == RESULT_OK) {
				// The returned list replaces everything. The add tile is appended only while the
				// count is below UIHelper.defaultSelectedCount(), so a full selection shows no
				// tile.
				images = new ArrayList<LabelImage>();
				Serializable serializable = data
						.getSerializableExtra("datas");
				if (serializable != null) {
					images.addAll((ArrayList<LabelImage>) serializable);
					if (images.size() < UIHelper.defaultSelectedCount()) {
						LabelImage labelImage = new LabelImage();
						labelImage.setTag("add");
						images.add(labelImage);
					}
					imageAdapter.replaceItems(images);
				}
			}
			break;
		case 10050: // 拍照、拍录像
			if (resultCode == Activity.RESULT_OK) {
				// photoUri was set by takePhoto or restored in onCreate, and the captured file is
				// read from it rather than from data.
				String picturePath = photoUri.toString();
				if (picturePath != null) {
					// Treats the last entry as the add tile: it is removed, the new photo is
					// appended, and the tile is put back unless the count now equals the limit.
					// For example, with two photos plus the tile, the tile comes out, the photo
					// makes three, and the tile returns unless three is
					// UIHelper.defaultSelectedCount().
					LabelImage labelImage_temp = images.get(images.size() - 1);
					images.remove(images.size()-1);
					LabelImage labelImage = new LabelImage();
					labelImage.setUri(picturePath);
					images.add(labelImage);
					if(images.size()!=UIHelper.defaultSelectedCount())
					{
						images.add(labelImage_temp);
					}
					imageAdapter.replaceItems(images);
				}
				shouldFinish = false;
			}

			break;
		case 10051: // 选择图片
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> imagesPath = (ArrayList<String>) data
						.getSerializableExtra("imagesPath");
				if (imagesPath != null) {
					// Same insertion as the camera case but for several paths. The tile is
					// restored only when the size is not exactly the limit.
					LabelImage labelImage_temp = images.get(images.size() - 1);
					images.remove(images.size()-1);
					for (int i = 0; i < imagesPath.size(); i++) {
						LabelImage labelImage = new LabelImage();
						labelImage.setUri(imagesPath.get(i));
						images.add(labelImage);
					}
					if(images.size()!=UIHelper.defaultSelectedCount())
					{
						images.add(labelImage_temp);
					}
					imageAdapter.replaceItems(images);
				}
				shouldFinish = false;
			} else if (shouldFinish) {
				finish();
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
			}
			break;
		default:
			break;
		}

	}

	/*
	 * 拍照
	 */
	private void takePhoto() {
		String sdcardState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			photoUri = UIHelper.getOutputMediaFileUri(1);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(intent, 10050);
		} else {
			UiUtils.showToastResId(CommentNoteActivity.this, R.string.checksdcard);
		}
	}

	/*
	 * 选择相片
	 */
	private void selectPhotos() {
		Intent intent = new Intent(this, AlbumLocalActivity.class);
		// The limit is 9 minus the real photos, because images includes the add tile. With two
		// photos and the tile, size 3 gives 9 - 3 + 1 = 7.
		intent.putExtra("maxImageCount", 9-images.size()+1);
		startActivityForResult(intent, 10051);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("photoUri", photoUri);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_done:
			// The dialog is shown before submit, and submit itself never dismisses it.
			progressDialog.show();
			submit();
			break;
		case R.id.selectLocationButton:
			Intent intent = new Intent(this, NearbyHousesActivity.class);
			// No case in onActivityResult handles 10040, so this result falls to default.
			startActivityForResult(intent, 10040);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.ib_take: case 2131230784: // 拍照
			takePhoto();
			break;
		case R.id.ib_select: case 2131230786: // 选择相片
			selectPhotos();
			break;
		default:
			break;
		}
	}

	private void submit() {
		contentImages = new ArrayList<String>();
		imageUris = new ArrayList<String>();
		
		// Only untagged entries with a non-blank URI count as images, which excludes the add tile.
		for (LabelImage i : images) {
			if (i.getTag() == null && !i.getUri().trim().equals("")) {
				imageUris.add(i.getUri());
				contentImages.add("\"" + i.getUri() + "\"");
			}
		}
		if (isAdd || isUpdate) {
			// isUpdate takes priority over isAdd. Only a new entry, with isAdd set and isUpdate
			// clear, uses the submit thread.
			if (isAdd && !isUpdate) {
				new CommentNoteSubmitThread(this).start();
			} else {
				new CommentNoteUpdateThread(this).start();
			}
		} else {
			int refId = getIntent().getExtras().getInt("refId");
			// The group ID is converted to a String, and the trimmed text is sent as the comment
			// body.
			provider.addChatNotepadComment(this, commentCallback, ModelManager
					.getInstance().getAlbumStore().getCurrentUser().getUserID(),
					relatedId, new StringBuilder(String
							.valueOf(notepad.getGroupID())).toString(), notepad
							.getChatNotepadId(), refId, contentEdit
							.getText().toString().trim());
			// The comment count is raised right after the request is issued, without waiting for
			// commentCallback.
			notepad.setCommentNum(notepad.getCommentNum() + 1);
		}
	}

	@Override
	public void onBackPressed() {
		// Result id -1, the current text and the notepad are set before the exit dialog, so
		// whichever step closes the activity returns them with RESULT_OK.
		Intent intent = new Intent();
		intent.putExtra("id", -1);
		intent.putExtra("content", contentEdit.getText().toString());
		intent.putExtra("chatNotepadList", notepad);
		setResult(RESULT_OK, intent);
		MessageDialog.showExitDialog(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// contentImages is null until submit runs, so before that only non-empty text enables the
		// done button.
		if (s.length()<=0&&(contentImages == null || contentImages.size()<=0)) {
			sendView.setEnabled(false);
		} else {
			sendView.setEnabled(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
	public final void sendChat(int type) {
		// The nickname and content pass through JSONObject.quote, which adds quotes and escapes
		// them. The image list goes in raw, and concatenating null writes the text null inside
		// quotes for Location.
		String json = "{\"SenderNickName\":"
				+ JSONObject.quote(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName())
				+ ",\"ChatNotepadId\":\"" + notepad.getChatNotepadId()
				+ "\",\"Content\":" + JSONObject.quote(contentEdit.getText().toString())
				+ ",\"ChatNotepadImages\":" + contentImages
				+ ",\"ImageCount\":\"" + 0
				+ "\",\"ImageSize\":{\"ImageWidth\":\"" + 100
				+ "\",\"ImageHeight\":\"" + 100 + "\"}"
				+ ",\"Location\":\"" + null + "\"" + ",\"Type\":\""
				+ type + "\"}";
		Chat chat = ModelManager.getInstance().getCacheStore()
				.sendChat(this,
						new CommentNoteEmptyCallback(this), notepad.getGroupID(),
						relatedId, 4,
						json, "0", null, false, 0,
						false, 0);
		// The returned chat is attached to the notepad and then announced by a broadcast that
		// setPackage limits to this app's own receivers.
		notepad.setChat(chat);
		Intent intent = new Intent("ACTION_NAME_IM");
		intent.putExtra("EXTRA_CHAT", chat);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}
}
