/*
 * Binds a chat message list. Each ChatEntity supplies its own inflated row, and getView caches
 * that row's child views in a ChatViewHolder. It then shows, hides and fills layouts by content
 * type: 0 text, 1 image, 2 voice, 3 shared item, 4 notepad, 5 album notice, 6 user entry, 7
 * location, and 10001 to 10005 a single line of text. Click and long-click handlers are small
 * package classes that take this adapter, read its package fields such as context, activity,
 * currentEntity and shareUrl, and get row data from view tags set here. The constructor fixes
 * per-chat state: group nicknames when groupId is nonzero, the current user's id, a voice width
 * unit and the image loader options. showItemMenu builds the per-message options dialog and keeps
 * it in dialog.
 */
package com.selvono.android.social.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChatNotepadList;
import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.entity.ShareInformation;
import com.selvono.android.social.model.entity.UserCustomer;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@SuppressLint("NewApi")
public class ChatAdapter extends BaseAdapter{
	/**
	 * Backing list for getCount, getItem and getView; list index equals row position, and each
	 * entry's getView() supplies the row view this adapter adopts.
	 */
	ArrayList<ChatEntity> entities = null;
	/**
	 * Used by handlers such as AvatarClickListener to start activities, and by getView to read
	 * preferences.
	 */
	Context context = null;
	MediaPlayer mediaPlayer;
	AnimationDrawable playingAnimation;
	AnimationDrawable speakingAnimation;
	View currentView;
	
	AudioManager audioManager;
	Sensor proximitySensor;
	SensorManager sensorManager;
	
	MediaPlayer soundPlayer;
	
	/**
	 * Matches a bracketed token of 1 to 10 characters drawn from CJK ideographs U+4E00 to U+9FA5,
	 * ASCII letters and digits, for example "[smile]"; the closing bracket needs no escape outside
	 * a character class.
	 */
	String emojiPattern = "\\[[\u4e00-\u9fa5a-zA-Z0-9]{1,10}]";

	/**
	 * Maps user id to group nickname; filled once in the constructor, only for group chats, and
	 * read in getView.
	 */
	HashMap<String, String> groupNicknames = new HashMap<String, String>();
	ArrayList<GroupUser> groupUsers = null;
	/**
	 * Preference stored under the group id followed by "nick", for example "12nick" for group 12;
	 * only the exact value "yes" turns on nickname labels.
	 */
	private String nickEnabled;

	/**
	 * Overwritten at the start of every getView call, so it names the row bound last, and
	 * AvatarClickListener reads it at click time.
	 */
	ChatEntity currentEntity; // 当前View所表示的条目

	/**
	 * Zero marks a one-to-one chat; any other value turns on member loading, nickname labels,
	 * avatar long-press and the group title in showItemMenu.
	 */
	int groupId;
	Activity activity;
	ArrayList<ChatEntity> selectedEntities = new ArrayList<ChatEntity>();

	/**
	 * Id of the logged-in user, compared with each voice message's uid to choose the side for the
	 * unplayed marker.
	 */
	String currentUserId;

	String playingVoicePath = "", playingSenderId = "";

	/**
	 * Width unit for voice bubble minimum widths, set once in the constructor.
	 */
	int itemWidth = 0;

	/**
	 * Shared across rows and rewritten on each voice row bind; holds the duration text.
	 */
	String seconds;
	/**
	 * Handed by NotepadClickListener to WatchCommentDetailedActivity.
	 */
	String shareUrl;
	String chatId = null;
	int unreadCount = 0;
	long lastClickTime = 0L;

	/**
	 * Holds the last dialog created by showItemMenu.
	 */
	AlertDialog dialog;
	EditText inputField;
	/**
	 * Copied into each notepad payload in getView so NotepadClickListener can pass it on.
	 */
	String receiverName;

	/**
	 * Half the avatar dimension, so the rounded displayer turns a square avatar into a circle.
	 */
	private int avatarRadius;
	private DisplayImageOptions imageOptions;
	private DisplayImageOptions avatarOptions;

	String sourceTag;

	public ChatAdapter(ArrayList<ChatEntity> entities, Context context,
			Activity activity, int groupId, EditText txt, String receiverName,
			String sourceTag) {
		this.entities = entities;
		this.context = context;
		this.activity = activity;
		this.groupId = groupId;
		this.inputField = txt;
		this.receiverName = receiverName;
		this.sourceTag = sourceTag;

		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		AppPreferences p = new AppPreferences(context);
		nickEnabled = p.getValue(groupId + "nick");

		// One fifteenth of the display width, truncated by integer division: 1080 pixels gives 72,
		// so a voice row's minimum width ranges from 0 to 7 × 72 = 504 pixels.
		this.itemWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth() / 15;

		this.currentUserId = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();

		this.soundPlayer = MediaPlayer.create(context, R.raw.qqnew);

		sensorManager = (SensorManager) activity
				.getSystemService(Context.SENSOR_SERVICE);
		
		if (dialog != null) {
			dialog.dismiss();
		}
		
		// 加载群聊成员信息
		if (groupId != 0) {
			GroupChat c = ModelManager.getInstance().getNoticeStore().getGroupChat(groupId);
			
			if (c != null) {
				this.groupUsers = c.getGroupUsers();
			}
			// A missing group and a null member list both end as an empty list, so the loop below
			// runs zero times instead of failing.
			if (this.groupUsers == null) {
				this.groupUsers = new ArrayList<GroupUser>();
			}
			
			// Duplicate user ids keep the last nickname seen, since put replaces the earlier
			// value.
			for (GroupUser u : groupUsers) {
				groupNicknames.put(u.getUserId(), u.getGroupNickName());
			}
		}

		// The cast binds before the division, so a 97.5-pixel dimension becomes 97 and then 48.
		this.avatarRadius = (int) activity.getResources().getDimension(R.dimen.messageListAvatarSize) / 2;
		
		// Avatars are cached on disk only, with no stub while loading; an empty URI or a failed
		// load shows the default avatar, and RGB_565 uses two bytes per pixel instead of four.
		avatarOptions = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.default_avatar)
					.showImageOnFail(R.drawable.default_avatar)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY)
					.cacheOnDisc()
					.displayer(new RoundedBitmapDisplayer(avatarRadius))
					.build();

			// Content images get 6-pixel rounded corners and one placeholder for the loading,
			// empty and failed states, and are cached in memory and on disk.
			imageOptions = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.pictures_no)
					.showImageForEmptyUri(R.drawable.pictures_no)
					.showImageOnFail(R.drawable.pictures_no)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY)
					.cacheInMemory()
					.displayer(new RoundedBitmapDisplayer(6))
					.cacheOnDisc()
					.build();		

	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when messages are inserted or removed.
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row reports itself disabled, so the ListView delivers no item clicks; all
		// interaction goes through the child-view listeners set in getView.
		return false;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		currentEntity = null;
		currentEntity = entities.get(position);

		ChatViewHolder holder = null;

		// A new holder is built when there is nothing to recycle, or when the entity has its own
		// view that differs from convertView; in both cases the entity's view replaces
		// convertView. If the entity has no view, the recycled view and its holder are reused.
		if (convertView == null
				|| (currentEntity.getView() != null && convertView != currentEntity
						.getView())) {
			holder = new ChatViewHolder();
			convertView = currentEntity.getView();

			holder.avatarImage = (ImageView) convertView
					.findViewById(R.id.chatImgPhoto);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.chatTxtUserName);
			holder.dateText = (TextView) convertView.findViewById(R.id.dateTv);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.pb_sending);
			holder.retryImage = (ImageView) convertView
					.findViewById(R.id.msg_status);
			holder.progressText = (TextView) convertView
					.findViewById(R.id.progress_text);
			holder.statusImage = (ImageView) convertView
					.findViewById(R.id.chatImgUserContent);
			holder.leftLayout = (LinearLayout) convertView
					.findViewById(R.id.chatLayBubbleLeft);
			holder.rightLayout = (LinearLayout) convertView
					.findViewById(R.id.chatLayBubbleRight);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.chatTxtUserContent);
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.chatTxtUserName1);
			holder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.chatLayBubbleLeftUserContent);
			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.chatImgBubbleLeftPicture);
			holder.descText = (TextView) convertView
					.findViewById(R.id.chatTxtBubbleLeftText);
			holder.countText = (TextView) convertView
					.findViewById(R.id.chatTxtRightUserName);
			holder.infoLayout = (LinearLayout) convertView
					.findViewById(R.id.chatLayBubbleSpeaker);
			holder.linkText = (TextView) convertView
					.findViewById(R.id.chatTxtLeftUserName);
			holder.sourceText = (TextView) convertView
					.findViewById(R.id.chatTxtRightUserName1);
			holder.bottomLayout = (LinearLayout) convertView
					.findViewById(R.id.chat_to_bottom_linear3);
			holder.previewImage = (ImageView) convertView
					.findViewById(R.id.chatImgPreviewPicture);
			holder.messageText = (TextView) convertView
					.findViewById(R.id.chatTxtPreviewUserName);
			holder.voiceLayout = (LinearLayout) convertView
					.findViewById(R.id.chatLayPreviewImgUsernameText);
			holder.imageLayout = (LinearLayout) convertView
					.findViewById(R.id.chatLayPreviewTextLine);
			holder.durationText = (TextView) convertView
					.findViewById(R.id.chatTxtSGTDuration);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.chatTxtSGTUsernamePreview);
			holder.thumbnailImage = (ImageView) convertView
					.findViewById(R.id.chatImgSGTPicture);
			holder.photoImage = (ImageView) convertView
					.findViewById(R.id.chatImgNoticeProue);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.chatTxtNoticeProue);
			holder.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.chatLayNoticeProue);
			holder.rootLayout = (RelativeLayout) convertView
					.findViewById(R.id.chatImgSGTRelativeLayout);
			holder.mapView = (MapView) convertView
					.findViewById(R.id.chatImgHSTRelativeLayoutPicture);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.chatTxtSGTNameText);

			// The holder is stored in the view's tag so later binds of the same view skip the
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}

		// Customer messages holding JSON are decoded in place: messageInfo on the entity is
		// replaced by the parsed content, so later binds see plain text. Parse failures are
		// swallowed and leave the text unchanged.
		if (currentEntity.getIsCustomer() == 1
				&& currentEntity.getMessageInfo().contains("Content")) {

			try {
				UserCustomer customer = new Gson().fromJson(
						currentEntity.getMessageInfo(), UserCustomer.class);
				currentEntity.setMessageInfo(customer.getContent());
			} catch (Exception e) {

			}
		}

		// Sets base visibility per content type; unlisted types such as 10001 keep whatever the
		// recycled view had, and the branches below adjust further.
		if (currentEntity.getContentType() == 0
				|| currentEntity.getContentType() == 1) {
			holder.leftLayout.setVisibility(View.VISIBLE);
			holder.rootLayout.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.GONE);
		} else if (currentEntity.getContentType() == 2) {
			holder.leftLayout.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.rootLayout.setVisibility(View.GONE);
		} else if (currentEntity.getContentType() == 3) {
			holder.leftLayout.setVisibility(View.GONE);
			holder.rootLayout.setVisibility(View.GONE);
		} else if (currentEntity.getContentType() == 4) {
			holder.leftLayout.setVisibility(View.GONE);
			holder.rootLayout.setVisibility(View.GONE);
		} else if (currentEntity.getContentType() == 6) {
			holder.leftLayout.setVisibility(View.GONE);
			holder.actionLayout.setVisibility(View.VISIBLE);
			holder.rootLayout.setVisibility(View.GONE);
		} else if (currentEntity.getContentType() == 7) {
			holder.leftLayout.setVisibility(View.GONE);
			holder.rootLayout.setVisibility(View.VISIBLE);
		} else if (currentEntity.getContentType() == 5) {
			holder.leftLayout.setVisibility(View.GONE);
			holder.rootLayout.setVisibility(View.GONE);
		} 
		
		AppPreferences pp = new AppPreferences(context);
		String bgImagePath;
		
		// The background key is the group id plus "bg" in a group chat, and otherwise the entity's
		// string form plus "bg".
		if (groupId != 0) {
			bgImagePath = pp.getConfigValue(groupId + "bg");
		} else {
			bgImagePath = pp.getConfigValue(entities.get(position) + "bg");
		}

		// When a background is configured, the time label gets a black backdrop at alpha 77 of
		// 255, about 30 percent opaque.
		if (bgImagePath != null) {
			holder.nameText.setBackgroundColor(Color.BLACK);
			holder.nameText.getBackground().setAlpha(77);
		} 

		// A null or empty send time hides the time label.
		if (currentEntity.getSendTime() != null
				&& !currentEntity.getSendTime().equals("")) {
			holder.nameText.setText(currentEntity.getSendTime());
		} else {
			holder.nameText.setVisibility(View.GONE);
		}

		// Types 10001 to 10005 show only messageInfo as a line of text; none of the avatar, status
		// or type-specific binding below runs for them.
		if (currentEntity.getContentType() == 10001
				|| currentEntity.getContentType() == 10002
				|| currentEntity.getContentType() == 10003
				|| currentEntity.getContentType() == 10005 ||currentEntity.getContentType()==10004) {
			holder.rightLayout.setVisibility(View.GONE);
			holder.titleText.setVisibility(View.VISIBLE);
			holder.titleText.setText(currentEntity.getMessageInfo());
		} else {

			// Needs both the preference and a nickname for this sender; in one-to-one chats the
			// map is empty, so the label stays hidden.
			if (nickEnabled != null && nickEnabled.equals("yes")
					&& groupNicknames.get(currentEntity.getUid().toString()) != null) {
				holder.subtitleText.setVisibility(View.VISIBLE);
				holder.subtitleText.setText(groupNicknames.get(currentEntity
						.getUid().toString()));
			} else {
				holder.subtitleText.setVisibility(View.GONE);
			}

			// Status 1 shows the sending spinner, status 3 shows the retry marker, and any other
			// status hides both.
			if (currentEntity.getStatus() == 1) {
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.retryImage.setVisibility(View.GONE);
			} else if (currentEntity.getStatus() == 3) {
				holder.progressBar.setVisibility(View.GONE);
				holder.retryImage.setVisibility(View.VISIBLE);
			} else if (holder.progressBar != null && holder.retryImage != null) {
				holder.progressBar.setVisibility(View.GONE);
				holder.retryImage.setVisibility(View.GONE);
			}

			// Uid "0" gets the robot drawable as its background instead of a loaded avatar.
			if (currentEntity.getUid() != null && currentEntity.getUid().equals("0")) {
				holder.avatarImage.setBackgroundResource(R.drawable.robot);
			} else {
				ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(currentEntity.getChatIconUri(), true), holder.avatarImage, avatarOptions, null);
			}
			
			// The entity is tagged because AvatarClickListener reads the target uid from the
			// clicked view's tag; new listener objects are created on every bind.
			holder.avatarImage.setTag(currentEntity);
			holder.avatarImage.setOnClickListener(new AvatarClickListener(this));
			
			// Long-press on the avatar is attached only in group chats.
			if (groupId != 0) {
				holder.avatarImage.setOnLongClickListener(new MentionLongClickListener(this));
			}

			holder.leftLayout.setTag(currentEntity);

			// Type 0 text goes into dateText after the face parser turns emoji tokens into spans
			// at size 22.
			if (currentEntity.getContentType() == 0) {
				holder.dateText.setTag(currentEntity);
				holder.dateText.setOnClickListener(new ChatImageDoubleTapListener(this));

				SpannableStringBuilder builder = new SpannableStringBuilder(currentEntity.getMessageInfo());

				FaceParser.getInstance().processSpan(builder, 22);

				holder.dateText.setText(builder);
				
				// The strict comparison runs this only from SDK 12 on; View.setTop itself exists
				// from API 11.
				if (Build.VERSION.SDK_INT > 11) {
					holder.leftLayout.setTop(0);
				}
				
				// Three long-press handlers share the holder: one on the bubble, one on the text
				// and, when present, one on the retry marker.
				holder.leftLayout.setOnLongClickListener(new ChatMenuLongClickListener(this, holder));
				holder.dateText.setOnLongClickListener(new ChatMenuConsumeLongClickListener(this, holder));
				if (holder.retryImage != null) {
					holder.retryImage.setOnLongClickListener(new ChatMenuSilentLongClickListener(this, holder));
				}
			}
			// 如果是图片
			else if (currentEntity.getContentType() == 1) {
				holder.dateText.setVisibility(View.GONE);
				holder.statusImage.setVisibility(View.VISIBLE);

				// The image URL comes from messageInfo through UIHelper.getSmallUrl. The tag is
				// set after the listener, which works because the tag is read only at click time.
				ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(currentEntity.getMessageInfo(), false),holder.statusImage, imageOptions,null);

				holder.statusImage.setOnClickListener(new ImageGalleryClickListener(this));
				holder.statusImage.setTag(currentEntity);

				holder.statusImage.setOnLongClickListener(new ChatItemLongClickListener(this, holder));
			} 
			// 消息类型为分享信息
			else if (currentEntity.getContentType() == 3) {
				holder.leftLayout.setVisibility(View.GONE);
				holder.dateText.setVisibility(View.GONE);

				Gson gson = new Gson();
				// messageInfo must be ShareInformation JSON here; the literal string "null" for
				// the image is treated like a missing image and shows a fixed icon.
				ShareInformation shareInfo = gson.fromJson(currentEntity.getMessageInfo(), ShareInformation.class);

				if (shareInfo.getImage() != null && !shareInfo.getImage().equals("null")) {
					ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(shareInfo.getImage(), true), holder.previewImage, imageOptions, null);
				} else {
					holder.previewImage.setBackgroundResource(R.drawable.large_friendly_icon);
				}

				holder.messageText.setText(shareInfo.getTitle());
				holder.voiceLayout.setVisibility(View.VISIBLE);
				// ShareInfoClickListener receives the parsed ShareInformation through this tag.
				holder.voiceLayout.setTag(shareInfo);
				
				holder.voiceLayout.setOnClickListener(new ShareInfoClickListener(this));
			}
			// 记事本
			else if (currentEntity.getContentType() == 4) {
				if(holder.progressBar != null) {
					holder.progressBar.setVisibility(View.GONE);
				}
				
				if(holder.retryImage != null) {
					holder.retryImage.setVisibility(View.GONE);
				}
				
				if(holder.leftLayout != null) {
					holder.leftLayout.setVisibility(View.GONE);
				}
				
				holder.dateText.setVisibility(View.GONE);
				holder.imageLayout.setVisibility(View.VISIBLE);

				Gson gson = new Gson();
				ChatNotepadList noticeInfo = gson.fromJson(currentEntity.getMessageInfo(), ChatNotepadList.class);
				
				// Type 1 shows the content with a fixed label. Type 2 shows the content with a
				// different label, or falls back to the type 1 label when the content is empty.
				// Type 3 shows the thumbnail, and other types change nothing.
				switch (noticeInfo.getType()) {
				case 1:
					if (noticeInfo.getContent() != null && !noticeInfo.getContent().isEmpty()) {
						SpannableStringBuilder builder = new SpannableStringBuilder(noticeInfo.getContent());
						FaceParser.getInstance().processSpan(builder, 22);
						holder.durationText.setText(builder);
						holder.contentText.setText("\u8bb0\u4e8b\u672c ");
					} else {
						holder.contentText.setText("\u8bb0\u4e8b\u672c ");
					}
					
					break;
				case 2:
					if (noticeInfo.getContent() != null && !noticeInfo.getContent().isEmpty()) {
						SpannableStringBuilder builder = new SpannableStringBuilder(noticeInfo.getContent());
						FaceParser.getInstance().processSpan(builder, 22);
						holder.durationText.setText(builder);
						holder.contentText.setText("\u8bb0\u4e8b\u672c > \u8bc4\u8bba ");
					} else {
						holder.contentText.setText("\u8bb0\u4e8b\u672c ");
					}
					
					break;
				case 3:
					holder.thumbnailImage.setVisibility(View.VISIBLE);
					holder.contentText.setText("\u8bb0\u4e8b\u672c > \u597d");
					break;
				default:
					break;
				}

				// A non-empty image list wins, showing its first image with the list size as the
				// count, so three images give a count of 3. Otherwise a single image uses
				// getImageCount, and with neither the image area is hidden.
				if (noticeInfo.getChatNotepadImages() != null && noticeInfo.getChatNotepadImages().size() > 0) {
					holder.contentLayout.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl((String) noticeInfo.getChatNotepadImages().get(0), true), holder.photoImage, imageOptions, null);
					holder.timeText.setText("\u5171" + noticeInfo.getChatNotepadImages().size() + "\u5f20");
				} else if (noticeInfo.getChatNotepadImage() != null) {
					holder.contentLayout.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(noticeInfo.getChatNotepadImage(), true), holder.photoImage, imageOptions, null);
					holder.timeText.setText("\u5171" + noticeInfo.getImageCount()+ "\u5f20");
				} else {
					holder.contentLayout.setVisibility(View.GONE);
				}

				// Set before tagging so the payload carries the receiver name to
				// NotepadClickListener.
				noticeInfo.setReceivedName(receiverName);

				holder.imageLayout.setTag(noticeInfo);
				holder.imageLayout.setOnClickListener(new NotepadClickListener(this));				
			} 
			// 如果是分享位置
			else if (currentEntity.getContentType() == 7) {
				Gson gson = new Gson();
				ShareInformation shareInfo = gson.fromJson(currentEntity.getMessageInfo(), ShareInformation.class);

				if(holder.progressBar != null) {
					holder.progressBar.setVisibility(View.GONE);
				}
				
				if(holder.retryImage != null) {
					holder.retryImage.setVisibility(View.GONE);
				}
				
				if(holder.leftLayout != null) {
					holder.leftLayout.setVisibility(View.GONE);
				}
				
				holder.dateText.setVisibility(View.GONE);
				holder.mapView.setVisibility(View.VISIBLE); 
				holder.addressText.setVisibility(View.VISIBLE);
				holder.addressText.setText(shareInfo.getStrAddress());
				// The map is tagged even without a network, so taps still open the route screen.
				holder.mapView.setTag(shareInfo); 

				// The map is centred only when a network is available; GeoPoint takes
				// micro-degrees, so a latitude of 31.5 becomes 31500000 after the cast.
				if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
					MapController mapController = holder.mapView.getController(); 
					mapController.setZoom(15); 
					mapController.setCenter(new GeoPoint((int) (shareInfo.getLat() * 1e6),(int) (shareInfo.getLng() * 1e6))); 
				}

				holder.mapView.setOnClickListener(new MapClickListener(this));				
			}
			// 语音信息
			else if (currentEntity.getContentType() == 2) {
				holder.infoLayout.setTag(currentEntity);

				seconds = "0";

				// 因为有些聊天消息没有长度，先试一下

				seconds = currentEntity.getChat().getAttributeSeconds();

				// A null duration becomes "0", which gives a zero minimum width below.
				if (seconds == null) {
					seconds = "0";
				}

				holder.sourceText.setText(seconds + "\u201d");

				// An unplayed voice message shows new_icon on the left for the user's own messages
				// and on the right for others; played ones clear it, which also resets recycled
				// views.
				if (!currentEntity.getChat().isPlay()) {
					if (currentEntity.getUid().equals(currentUserId)) {
						holder.sourceText.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.new_icon, 0, 0, 0);
					} else {
						holder.sourceText.setCompoundDrawablesWithIntrinsicBounds(
								0, 0, R.drawable.new_icon, 0);
					}

				} else {
					holder.sourceText.setCompoundDrawablesWithIntrinsicBounds(0,
							0, 0, 0);
				}

				// The minimum width is itemWidth times seconds up to 6 seconds, and 7 units beyond
				// that; with itemWidth 72, 4 seconds give 288 and 30 seconds give 504.
				if (Integer.parseInt(seconds) <= 6) {
					holder.bottomLayout.setMinimumWidth(itemWidth
							* Integer.parseInt(seconds));
				} else {
					holder.bottomLayout.setMinimumWidth(itemWidth * 7);
				}

				// VoicePlayClickListener and MessageLongClickListener each receive this adapter
				// and the holder.
				holder.infoLayout.setOnClickListener(new VoicePlayClickListener(this, holder));

				holder.infoLayout.setTag(currentEntity);

				holder.infoLayout.setOnLongClickListener(new MessageLongClickListener(this, holder));
			} 
			// 消息是用户的动作
			else if (currentEntity.getContentType() == 6) {
				holder.actionLayout.setTag(currentEntity);
				// The content is read as a JSON object with the keys NickName, UserIcon and
				// UserName.
				String fixedContent = currentEntity.getChat().getContent();

				JSONTokener jsonTokener = new JSONTokener(fixedContent);

				JSONObject jsonObject;
				String nickname = "";
				String portraitUrl = "";
				String href = "";
				// Fields are read in order, so a missing key keeps the earlier ones: without
				// UserName, nickname and portraitUrl are set and href stays empty.
				try {
					jsonObject = (JSONObject) jsonTokener.nextValue();
					nickname = jsonObject.getString("NickName");
					portraitUrl = jsonObject.getString("UserIcon");
					href = jsonObject.getString("UserName");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				holder.descText.setText(nickname);
				holder.countText.setText(href);
				ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(portraitUrl, true), holder.iconImage, imageOptions, null);

				// SenderProfileClickListener gets the entity through the layout's tag set above.
				holder.actionLayout.setOnClickListener(new SenderProfileClickListener(this));
			} 
			// 相册的消息
			else if (currentEntity.getContentType() == 5) {
				if(holder.progressBar != null) {
					holder.progressBar.setVisibility(View.GONE);
				}
				
				if(holder.retryImage != null) {
					holder.retryImage.setVisibility(View.GONE);
				}
				
				if(holder.leftLayout != null) {
					holder.leftLayout.setVisibility(View.GONE);
				}
				
				holder.dateText.setVisibility(View.GONE);
				holder.imageLayout.setVisibility(View.VISIBLE);
				// The album payload is JSON with AlbumName, Message, ImageUrl, AlbumId, ImageCount
				// and Type; a missing key stops binding after the layout switch above.
				String content = currentEntity.getMessageInfo();
				
				try {
					JSONObject jsonObject = new JSONObject(content);
					String albumName = jsonObject.getString("AlbumName");
					String tip = jsonObject.getString("Message");
					String albumPhoto = jsonObject.getString("ImageUrl");
					int albumId = jsonObject.getInt("AlbumId");
					int imageCount = jsonObject.getInt("ImageCount");
					int albumType = jsonObject.getInt("Type");
					
					// Type 1 renders an album card. Type 2 with a message containing the checked
					// substring turns the row back into a plain text bubble, and any other
					// combination leaves the card layout with the text it already had.
					if(1 == albumType) {
						holder.contentText.setText(albumName);
						
						// styledText is an adapter field shared across rows. It is replaced with a
						// fixed text when tip contains one of the two checked substrings, else with tip.
						if(tip.contains("\u521b\u5efa")){
						   styledText= new SpannableStringBuilder("\u6210\u529f\u521b\u5efa\u76f8\u518c\uff01");
						}else if(tip.contains("\u6dfb\u52a0")){
							styledText= new SpannableStringBuilder("\u5728\u76f8\u518c\u4e2d\u6dfb\u52a0\u4e86\u56fe\u7247\uff01");
						}else{
							styledText= new SpannableStringBuilder(tip);
						}
						// The count text is built only for the two recognised messages; otherwise
						// timeText receives null, which a TextView shows as empty.
						String newText=null;
						if(tip.contains("\u521b\u5efa")||tip.contains("\u6dfb\u52a0")){
							newText = "\u5171" + imageCount + "\u5f20";
						}
							holder.durationText.setText(styledText);
						
						// With zero images the image area is left as the recycled view had it.
						if (imageCount > 0) {
							holder.contentLayout.setVisibility(View.VISIBLE);
							ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(albumPhoto, true), holder.photoImage, imageOptions, null);
							holder.timeText.setText(newText);
						} 						
						
						// The album id and name are bound into the listener instead of a tag.
						holder.imageLayout.setOnClickListener(new AlbumOpenClickListener(this, albumId, albumName));						
					} else if(2 == albumType && tip.contains("\u5220\u9664")) {
						holder.imageLayout.setVisibility(View.GONE);
						holder.leftLayout.setVisibility(View.VISIBLE);
						holder.dateText.setVisibility(View.VISIBLE);
						holder.rootLayout.setVisibility(View.GONE);
						holder.infoLayout.setVisibility(View.GONE);
						
						styledText = new SpannableStringBuilder(tip);
						holder.dateText.setText(styledText);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}

		return convertView;
	}
	
	private SpannableStringBuilder styledText; 	
	
	/**
	 * Registers the file in MediaStore as a ringtone only, with MIME type audio/mp3, then makes
	 * the new row the default ringtone; that second step needs the system write-settings
	 * permission.
	 */
	public final void saveAsRingtone(File file) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put("mime_type", "audio/mp3");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// The content URI is picked from the file's path, choosing internal or external storage.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
				.getAbsolutePath());
		Uri newUri = activity.getContentResolver().insert(uri, values);

		RingtoneManager.setActualDefaultRingtoneUri(activity,
				RingtoneManager.TYPE_RINGTONE, newUri);

	}

	/**
	 * The title is the sender's nickname in one-to-one chats; in group chats it is the group name,
	 * or a fixed fallback when the group or its name is missing or empty.
	 */
	public final void showItemMenu(ChatViewHolder holder, final ChatEntity entity) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		
		if (groupId == 0) {
			builder.setTitle(entity.getNickName());
		} else {
			GroupChat c = ModelManager.getInstance().getNoticeStore()
					.getGroupChat(groupId);
			if (c == null || c.getGroupName() == null
					|| c.getGroupName().equals("")) {
				builder.setTitle("\u7fa4\u804a");
			} else {
				builder.setTitle(c.getGroupName());
			}
		}

		// Status 3, the state getView marks with the retry icon, gets a menu whose handler also
		// receives the holder; other statuses get a different three-item menu handled per entity.
		if (entity.getStatus() == 3) {
			builder.setItems(new String[] { "\u91cd\u53d1", "\u5220\u9664", "\u590d\u5236\u6d88\u606f" }, new ChatItemOptionsClickListener(this, holder, entity));
			dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			
			// Exceptions from show are logged instead of propagating, for example when the
			// activity's window is gone.
			try {
				dialog.show();
			} catch (Exception e) {
				LogI.e(ChatAdapter.class.getName(), e.getMessage());				
			}
		} else {
			builder.setItems(new String[] { "\u5220\u9664", "\u590d\u5236\u6d88\u606f", "\u6536\u85cf" }, new ChatCommunicationOptionsListener(this, entity));
			dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			
			try {
				dialog.show();
			} catch (Exception e) {
				LogI.e(ChatAdapter.class.getName(), e.getMessage());				
			}
		}
	}
		
	
	
}
