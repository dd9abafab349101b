/*
 * Runs one chat screen: a one-to-one conversation, a group chat or a customer-service
 * consultation, chosen from the intent extras read in onCreate and again in onResume. Outgoing
 * text, photos, album picks, favorites, contact cards, locations and album notices each become a
 * ChatEntity. That entity goes through sendChatEntity, which leaves the stored Chat in currentChat
 * and its id in lastMessageId, and is then appended to chatEntities for ChatAdapter to show.
 * Incoming messages, customer messages and disconnect notices arrive through MessageReceiver,
 * which appends to the same list and resends failed chats. History is read from the cache in pages
 * of ten, and drafts and backgrounds live in AppPreferences under the session or group id. A
 * bottom area switches between text, voice, an emoji pager and an action menu.
 */
package com.selvono.android.social.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.entity.ChatAlbumImage;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.entity.UserCustomer;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.model.util.StoragePaths;
import com.selvono.android.social.ui.adapter.ChatAdapter;
import com.selvono.android.social.ui.adapter.ChatMenuAdapter;
import com.selvono.android.social.ui.adapter.QQPhizAdapter;
import com.selvono.android.social.ui.adapter.ViewPagerAdapter;
import com.selvono.android.social.ui.base.BaseMapActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.entity.CheckAboutPersonEntity;
import com.selvono.android.social.ui.entity.QQPhiz;
import com.selvono.android.social.ui.utils.ActivityUtils;
import com.selvono.android.social.ui.utils.AppUtils;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.utils.VoiceController;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 本页面的ChatEntity中的status用法： 1：自己发送的消息，正在发送 2：收到的消息 3：发送失败，等待重发
 */
@SuppressLint("NewApi")
public class ChatCommunicationActivity extends BaseMapActivity implements
		ViewPager.OnPageChangeListener, TextWatcher, View.OnClickListener,
		View.OnFocusChangeListener, View.OnLongClickListener, View.OnTouchListener,
		Animation.AnimationListener, AbsListView.OnScrollListener {

	/**
	 * Nine indicator dots under the emoji pager, one per page. onPageSelected shades the dot of
	 * the current page, and loadEmojiPages shows six of them for the first emoji tab and nine for
	 * the second.
	 */
	private ImageView pageDot0;
	private ImageView pageDot1;
	private ImageView pageDot2;
	private ImageView pageDot3;
	private ImageView pageDot4;
	private ImageView pageDot5;
	private ImageView pageDot6;
	private ImageView pageDot7;
	private ImageView pageDot8;
	/**
	 * Camera, album and cancel buttons inside panelLayout; their click handlers do nothing unless
	 * extraPanelOpen is true.
	 */
	private Button photoButton;
	private Button albumButton;
	private Button cancelButton;
	/**
	 * One grid per emoji page, filled by loadEmojiPages with a 21-item slice of emojiList and
	 * given its own page-specific click listener.
	 */
	private GridView faceGrid0;
	private GridView faceGrid1;
	private GridView faceGrid2;
	private GridView faceGrid3;
	private GridView faceGrid4;
	private GridView faceGrid5;
	private GridView faceGrid6;
	private GridView faceGrid7;
	private GridView faceGrid8;
	/**
	 * Copied from the "isBack" extra; when true the back paths just finish this screen, otherwise
	 * they call MainActivity.launch instead.
	 */
	private boolean backFromChat = false;
	private View itemViewOther;
	private TextView titleBackView;
	private ImageView infoButton;
	private Bundle savedState;
	/**
	 * Row that opens the dialer with targetUser's sale number when clicked; onCreate sets it to
	 * GONE.
	 */
	LinearLayout salesCallLayout;
	/**
	 * Settings-store user matching userId; when it is null in a one-to-one chat, onCreate hides
	 * both header buttons.
	 */
	UserDetail targetUser;
	LinearLayout chatRootLayout;

	/**
	 * Static so MessageReceiver and other classes can reach the list; onDestroy resets it to null,
	 * and the receiver's msgType 1 branch checks for null before touching it.
	 */
	public static ListView messageList = null; // 该列表中显示着全部的聊天内容
	/**
	 * Static title view that MessageReceiver rewrites when certain broadcasts arrive.
	 */
	static TextView titleView;
	/**
	 * Shared effect counters; showEffect sets both back to zero before each keyword effect so
	 * every effect starts from zero counters.
	 */
	static int effectIndex = 0;
	static long effectStartTime = 0L;
	/**
	 * Decode options used only to measure photos in onActivityResult. ARGB_4444 needs two bytes
	 * per pixel instead of the four of ARGB_8888, and the purgeable flags let the platform reclaim
	 * the pixel memory.
	 */
	private BitmapFactory.Options bitmapOptions;
	/**
	 * Set by sendChatEntity to the Chat the cache store returned for the latest send. Each caller
	 * copies it and lastMessageId into its entity right after that call, so the call order
	 * matters.
	 */
	Chat currentChat; // 该字段依附于ChatEntity的Chat字段
	public ChatAdapter chatAdapter = null;
	private ImageView contactButton;
	int emojiSize; // emoji表情图片的像素宽度
	String groupName;
	/**
	 * Draft loaded in onCreate from AppPreferences. onTextChanged skips the @ picker when the text
	 * equals it, and onBackPressed clears the stored draft only when this was non-empty.
	 */
	private String draftText = "";

	/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
	private int customerFlag;
	private String customerIcon;
	/**
	 * Own id used to resolve the session: the login user's id, or "0" when customerFlag is 1.
	 */
	private String selfUserId;
	/**
	 * Device description from the "mobileInfo" extra, copied into the UserCustomer payload of
	 * consultation messages.
	 */
	private String mobileInfo;
	/**
	 * Intent whose extras onCreate and onResume read; onNewIntent swaps it, so a reused instance
	 * picks up the new conversation in the following onResume.
	 */
	private Intent intentData;
	/**
	 * 0 for ordinary chats, 1 when userId is "0", 5 when customerFlag is 1. The consultation check
	 * runs last, so it wins. onResume reuses this value without recomputing it.
	 */
	private int chatType;

	/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */

	public String userId = null;
	/**
	 * Peer's nickname, used as the title in one-to-one and consultation chats and as the dialog
	 * title on a long press.
	 */
	String chatNickName = "";
	/**
	 * 0 means a one-to-one chat; any other value switches titles, draft and background keys, @
	 * mentions and receiver filtering to group behaviour.
	 */
	int groupChatId = 0;
	/**
	 * Cache-store session for this conversation. It selects the stored history and is the id of
	 * the notification cancelled in onResume. In one-to-one chats it also keys the draft (id),
	 * background (id + "bg") and vibration hint (id + "hint") preferences.
	 */
	int sessionId = 0;
	/**
	 * Id of the Chat created by the most recent sendChatEntity call, copied into the new entity by
	 * its caller.
	 */
	int lastMessageId = 0;
	/**
	 * Send time of the newest displayed message, in "yyyy-MM-dd HH:mm:ss" form. Each new entity's
	 * displayed time is computed against it with ActivityUtils.senderTime, or with fristDataTime
	 * when it is null; onStop clears it.
	 */
	String lastMessageTime = null;
	/**
	 * Text of the last sent or received message, scanned for effect keywords.
	 */
	String lastInputText = "";
	/**
	 * Entities shown by chatAdapter in display order, top to bottom. The adapter is built on this
	 * same list object, so additions appear only after notifyDataSetChanged.
	 */
	ArrayList<ChatEntity> chatEntities = null;
	private List<Chat> chatHistory = null;
	/**
	 * Emoji set of the current tab with a delete entry inserted at the end of each 21-item page;
	 * deleteEmojiOrChar also searches it.
	 */
	List<QQPhiz> emojiList = null;
	/**
	 * Menu icons and their labels as parallel lists: positions must stay aligned, with two entries
	 * in consultations and seven otherwise.
	 */
	private List<Integer> faceIconIds = null;
	private ArrayList<String> emojiNames;
	/**
	 * Pages handed to the ViewPager; initFacePanel and loadEmojiPages each refill it and set a new
	 * adapter.
	 */
	private ArrayList<View> pageViews = null;
	/**
	 * Span that insertEmoji inserts at the cursor; it must be assigned before insertEmoji is
	 * called.
	 */
	SpannableString insertSpan;
	EditText inputEdit = null;
	private Button sendButton = null;
	Button emojiButton = null;
	private ViewPager facePager = null;
	private QQPhizAdapter faceAdapter = null;
	private ChatMenuAdapter emojiAdapter = null;
	LinearLayout faceLayout = null;
	LinearLayout panelLayout = null;
	LinearLayout inputBarLayout;
	LinearLayout emojiTab;
	LinearLayout extraTab;
	ImageView tabIndicator;
	private FrameLayout effectLayout;
	private AnimationTickThread effectThread;
	TextView effectView1;
	TextView effectView2;
	TextView effectView3;
	TextView effectView4;
	TextView effectView5;
	TextView effectView6;
	TextView effectView7;
	TextView effectView8;
	TextView effectView9;
	TextView effectView10;
	TextView effectView11;
	TextView effectView12;
	TextView effectView13;
	TextView effectView14;
	TextView effectView15;
	TextView effectView16;
	TextView effectView17;
	TextView effectView18;
	TextView effectView19;
	TextView effectView20;
	Animation slideInAnim;
	Animation slideOutAnim;
	/**
	 * True while panelLayout is open. Every close path starts slideOutAnim with fill-after and
	 * resets this flag, and onAnimationEnd then hides the panel.
	 */
	boolean extraPanelOpen = false;
	/**
	 * True while the emoji panel (faceLayout) is hidden.
	 */
	boolean faceInputHidden = true;
	/**
	 * True while the text field and send button are shown; false while the hold-to-talk button
	 * replaces them.
	 */
	boolean voiceMode = true;
	View itemView;
	/**
	 * Header row of messageList, visible only while an older page loads. Because it is a header,
	 * entity n sits at list position n + 1.
	 */
	private View loadingHeader = null;
	SimpleDateFormat timeFormat = null;
	/**
	 * First visible list position from the latest onScroll, read when scrolling stops.
	 */
	private int scrollFirstVisible = 0;
	/**
	 * pageIndex is the number of ten-message pages currently shown, and pageCount is the total
	 * computed in loadChatHistory. Scrolling to the top loads more only while pageCount exceeds
	 * pageIndex.
	 */
	int pageIndex = 1;
	private int pageCount = 0;
	/**
	 * ChatHandler from onCreate, replaced by a TimerTickHandler in every onResume.
	 */
	Handler chatHandler = null;
	/**
	 * Starts as the voice level handler from onCreate; showEffect replaces it with a
	 * LayoutShiftHandler for the chosen drawable.
	 */
	Handler effectHandler = null;
	/**
	 * Handlers created in onCreate for dismissing the voice dialog and for finished recordings.
	 */
	Handler animHandler;
	Handler tipHandler;
	PopupWindow popupWindow;
	Button inputModeButton;
	Button voiceButton;
	File audioFile;
	MediaRecorder recorder;
	MediaPlayer player;
	float touchStartY;
	boolean playingFlag = true;
	boolean touchEnabled = true;
	int atMentionPos = 0;
	/**
	 * Input length after the previous text change; onTextChanged compares against it so the @
	 * picker opens only when text was added, not deleted.
	 */
	int lastTextLength = 0;
	/**
	 * Text from the "sendMsg" extra, sent once in onCreate and then emptied.
	 */
	String pendingSendMsg;
	Drawable backgroundDrawable;
	boolean recordingFlag;
	boolean hasOpenedChat;
	/**
	 * Registered in onCreate for three IM actions and unregistered in onDestroy.
	 */
	private ChatCommunicationActivity.MessageReceiver messageReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedState = savedInstanceState;

		setContentView(R.layout.chat_communication_with);
		intentData = this.getIntent();

		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
		bitmapOptions.inPurgeable = true;
		bitmapOptions.inInputShareable = true;

		// Created once per activity; a Java Thread can be started only once, so showEffect starts
		// it only while it is not yet alive.
		effectThread = new AnimationTickThread(this);
		effectView1 = (TextView) findViewById(R.id.effectview1);
		effectView2 = (TextView) findViewById(R.id.effectview2);
		effectView3 = (TextView) findViewById(R.id.effectview3);
		effectView4 = (TextView) findViewById(R.id.effectview4);
		effectView5 = (TextView) findViewById(R.id.effectview5);
		effectView6 = (TextView) findViewById(R.id.effectview6);
		effectView7 = (TextView) findViewById(R.id.effectview7);
		effectView8 = (TextView) findViewById(R.id.effectview8);
		effectView9 = (TextView) findViewById(R.id.effectview9);
		effectView10 = (TextView) findViewById(R.id.effectview10);
		effectView11 = (TextView) findViewById(R.id.effectview11);
		effectView12 = (TextView) findViewById(R.id.effectview12);
		effectView13 = (TextView) findViewById(R.id.effectview13);
		effectView14 = (TextView) findViewById(R.id.effectview14);
		effectView15 = (TextView) findViewById(R.id.effectview15);
		effectView16 = (TextView) findViewById(R.id.effectview16);
		effectView17 = (TextView) findViewById(R.id.effectview17);
		effectView18 = (TextView) findViewById(R.id.effectview18);
		effectView19 = (TextView) findViewById(R.id.effectview19);
		effectView20 = (TextView) findViewById(R.id.effectview20);

		chatRootLayout = (LinearLayout) findViewById(R.id.chatrootview);

		selfUserId = ModelManager.getInstance().getAlbumStore().getLogin()
				.getUserID();
		/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
		// 获取意图里面的UserId与ChatGroupId
		if (intentData.getExtras().containsKey("isCustomer")) {
			// An "isCustomer" value of 1 marks a consultation: own id becomes "0", and the peer
			// id, nickname and icon come from the extras. Without the extra, customerFlag stays 0,
			// which keeps the full menu and plain sends.
			customerFlag = intentData.getExtras().getInt("isCustomer");
			if (customerFlag == 1) {
				selfUserId = "0";
			}
			userId = intentData.getExtras().getString("userId");
			chatNickName = intentData.getExtras().getString("nickName");
			customerIcon = intentData.getExtras().getString("icon");
		}
		if (intentData.getExtras().containsKey("mobileInfo")) {
			mobileInfo = intentData.getExtras().getString("mobileInfo");
		}
		// 获取群组Id
		groupChatId = intentData.getExtras().getInt("groupChatId");
		// Bundle.getInt yields 0 for a missing "groupChatId", so intents without it open a
		// one-to-one chat, and those re-read the peer extras here.
		if (groupChatId == 0) {

			userId = intentData.getExtras().getString("userId");
			chatNickName = intentData.getExtras().getString("nickName");
			customerIcon = intentData.getExtras().getString("icon");

		}
		sessionId = ModelManager.getInstance().getCacheStore()
				.getUnreadCount(userId, groupChatId);
		chatType = 0;
		// 聊天界面的客服id，type=1，普通消息是0
		if (userId != null && ("0").equals(userId)) {
			// A peer id of "0" gets chat type 1; the consultation check below overrides it with 5.
			chatType = 1;
		}
		if (customerFlag == 1) {
			chatType = 5;
		}
		// The session resolved here from own id, peer id, group id and chatType keys this screen's
		// history, drafts, background and notification.
		sessionId = ModelManager.getInstance()
				.getCacheStore()
				.getSessionId(1, selfUserId, userId, groupChatId,
						chatType, 0);
		/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */

		// 页面头部标题
		titleBackView = (TextView) this.findViewById(R.id.titleback_view);
		titleView = (TextView) this.findViewById(R.id.title_text_view);
		titleBackView.setText(this.getResources().getString(R.string.back));
		titleBackView.setOnClickListener(this);

		titleView.setVisibility(View.VISIBLE);

		contactButton = (ImageView) this.findViewById(R.id.btn_titlebar_right);
		infoButton = (ImageView) findViewById(R.id.btn_more);
		infoButton.setVisibility(View.VISIBLE);
		infoButton.setOnClickListener(this);

		// && binds tighter than ||, so the button shows for any group chat, or for a one-to-one
		// chat whose peer id is not "0".
		if (userId != null && !userId.equals("0") || groupChatId != 0) {
			contactButton.setVisibility(View.VISIBLE);
		}

		targetUser = ModelManager.getInstance().getSettingStore()
				.findUser(userId);
		// An unknown peer in a one-to-one chat hides both header buttons, whatever the line above
		// chose.
		if (targetUser == null && groupChatId == 0) {
			contactButton.setVisibility(View.INVISIBLE);
			infoButton.setVisibility(View.INVISIBLE);
		}

		salesCallLayout = (LinearLayout) findViewById(R.id.rl_complain);
		salesCallLayout.setOnClickListener(this);
		// 客服咨询隐藏按钮
		salesCallLayout.setVisibility(View.GONE);

		// 点击弹窗图标
		contactButton.setOnClickListener(this);

		// 设置点击聊天框时的回调函数
		inputEdit = (EditText) findViewById(R.id.et_sendmessage);
		// 添加文本框内容改变的回调函数
		inputEdit.addTextChangedListener(this);
		inputEdit.setOnClickListener(this);
		inputEdit.setOnFocusChangeListener(this);
		// 设置长按输入框的时候会进行“粘贴”
		inputEdit.setOnLongClickListener(this);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		sendButton.setEnabled(false);
		emojiButton = (Button) findViewById(R.id.fasong_biaoqing);
		emojiButton.setOnClickListener(this);
		facePager = (ViewPager) findViewById(R.id.vp_contains);
		// 设置该ViewPager的滑动停止之后的回调函数
		facePager.setOnPageChangeListener(this);
		pageDot0 = (ImageView) findViewById(R.id.dot0);
		pageDot1 = (ImageView) findViewById(R.id.dot1);
		pageDot2 = (ImageView) findViewById(R.id.dot2);
		pageDot3 = (ImageView) findViewById(R.id.dot3);
		pageDot4 = (ImageView) findViewById(R.id.dot4);
		pageDot5 = (ImageView) findViewById(R.id.dot5);
		pageDot6 = (ImageView) findViewById(R.id.dot6);
		pageDot7 = (ImageView) findViewById(R.id.dot7);
		pageDot8 = (ImageView) findViewById(R.id.dot8);
		emojiTab = (LinearLayout) findViewById(R.id.tabs_emoji);
		extraTab = (LinearLayout) findViewById(R.id.tabs_extra);
		tabIndicator = (ImageView) findViewById(R.id.tabs_indicator);
		emojiTab.setOnClickListener(this);
		extraTab.setOnClickListener(this);

		effectLayout = (FrameLayout) findViewById(R.id.effect_layout);

		faceLayout = (LinearLayout) findViewById(R.id.cchat_face_container);
		inputBarLayout = (LinearLayout) findViewById(R.id.ll_chat);
		LayoutInflater minflater = LayoutInflater.from(this);
		// Inflated with no parent and added below as the list's first row; it is shown only while
		// an older page is loading.
		loadingHeader = minflater.inflate(R.layout.message_list_header, null);
		// 聊天显示的listview，添加表头和滚动的回调函数
		messageList = (ListView) findViewById(R.id.chatting_content_itv);
		// The header is added before setAdapter, which older platform versions require.
		messageList.addHeaderView(loadingHeader);
		loadingHeader.setVisibility(View.GONE);
		messageList.setOnScrollListener(this);
		// onTouch closes the panels and the keyboard on every touch release over the list.
		messageList.setOnTouchListener(this);

		// 读取表情
		faceIconIds = new ArrayList<Integer>();
		// Menu icons; consultations keep only the first two, and emojiNames below must receive
		// matching labels in the same order.
		faceIconIds.add(R.drawable.earth);
		faceIconIds.add(R.drawable.illustration);
		// 顾客咨询时不显示名片、收藏、相册、位置、语音输入
		if (customerFlag != 1) {
			faceIconIds.add(R.drawable.business_cards);
			faceIconIds.add(R.drawable.collect_icon);
			faceIconIds.add(R.drawable.icon_photo);
			faceIconIds.add(R.drawable.pancel_location);
			faceIconIds.add(R.drawable.voice_input);
		}
		// 读取表情的文本说明
		emojiNames = new ArrayList<String>();
		emojiNames.add("表情");
		emojiNames.add("图片");

		// 顾客咨询时不显示名片、收藏、相册、位置、语音输入
		if (customerFlag != 1) {
			emojiNames.add("名片");
			emojiNames.add("收藏");
			emojiNames.add("相册");
			emojiNames.add("位置");
			emojiNames.add("语音输入");
		}
		// Slide-in panel holding the camera, album and cancel buttons.
		panelLayout = (LinearLayout) findViewById(R.id.chat_panel_container);

		// 获取要展示panelLayout时的动画
		slideInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.chat_panel_show);
		// 获取要隐藏panelLayout时候的动画
		slideOutAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.chat_panel_hide);
		// 设置panelLayout的动画的回调函数
		slideOutAnim.setAnimationListener(this);

		photoButton = (Button) findViewById(R.id.btn_chat_photo);
		albumButton = (Button) findViewById(R.id.btn_chat_album);
		cancelButton = (Button) findViewById(R.id.btn_chat_cancel);
		photoButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// 初始化表情和加号
		initFacePanel();

		// Created before the adapter, which is given this same list object; history, sends and
		// broadcasts all add to it.
		chatEntities = new ArrayList<ChatEntity>();

		chatHandler = new ChatHandler(this);

		// 聊天需要展现的列表
		chatAdapter = new ChatAdapter(chatEntities, this, this, groupChatId,
				inputEdit, chatNickName, userId);
		// 聊天展示的messageList的adapter
		messageList.setAdapter(chatAdapter);
		// Build.VERSION.SDK is a string, so it is parsed before comparing; the over-scroll glow is
		// turned off above API level 9.
		if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() > 9) {
			messageList.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		}

		// Drafts are stored under the session id for one-to-one chats and under the group id for
		// groups, the same keys the back paths write.
		if (groupChatId == 0) {
			draftText = new AppPreferences(getApplicationContext())
					.getConfigValue(sessionId + "");
		} else {
			draftText = new AppPreferences(getApplicationContext())
					.getConfigValue(groupChatId + "");
		}

		// setText fires onTextChanged, which enables the send button. Since the text equals
		// draftText, a draft ending in "@" does not open the mention picker.
		if (draftText != null) {
			inputEdit.setText(draftText);
		}

		// pageIndex is 1 here, so the first ten stored entries are shown.
		loadChatHistory(pageIndex);

		inputModeButton = (Button) findViewById(R.id.vioce_or_voice);
		inputModeButton.setOnClickListener(this);
		voiceButton = (Button) findViewById(R.id.btn_voice);
		// Voice dialog shown in a non-focusable popup; its time, hint and tip views are handed to
		// the touch listener and the level handler that update them.
		View parent = View.inflate(ChatCommunicationActivity.this,
				R.layout.voice_dialog, null);
		TextView text_time = (TextView) parent.findViewById(R.id.voice_time);
		TextView voice_hint = (TextView) parent
				.findViewById(R.id.voice_in_hint);
		TextView voice_tips = (TextView) parent.findViewById(R.id.voice_tips);
		popupWindow = new PopupWindow(parent, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);

		animHandler = new DismissDialogHandler(this);
		tipHandler = new VoiceRecordFinishHandler(this);
		voiceButton.setOnTouchListener(new VoiceRecordTouchListener(this,
				voice_tips, voice_hint, text_time));
		effectHandler = new VoiceLevelIconHandler(this, text_time);

		// 判断是否要直接发送消息
		if (intentData != null) {
			// A non-blank "sendMsg" extra is sent at once as a text message (type 0) and then
			// cleared, so it goes out once per onCreate.
			if (intentData.getExtras() != null) {
				if (intentData.getExtras().containsKey("sendMsg")) {
					pendingSendMsg = intentData.getExtras().getString("sendMsg");
					if (pendingSendMsg != null) {
						if (!pendingSendMsg.trim().equals("")) {
							sendMessage(pendingSendMsg, 0);
							pendingSendMsg = "";
						}
					}
				}
			}
		}

		// A "ContentIcon" extra means shared content: title, id, image and url are packed into
		// JSON and sent as content type 3. String.valueOf turns a missing extra into the text
		// "null".
		if (getIntent() != null) {
			if (getIntent().getExtras() != null) {
				if (getIntent().getExtras().containsKey("ContentIcon")) {
					String contentIcon = intentData.getExtras().getString(
							"ContentIcon");
					String contentUrl = intentData.getExtras().getString(
							"ContentUrl");
					String contentMsg = intentData.getExtras().getString(
							"ContentMsg");
					String contentId = intentData.getExtras().getString(
							"ContentId");
					JSONObject json = new JSONObject();
					try {
						json.put("title", String.valueOf(contentMsg));
						json.put("infoId", String.valueOf(contentId));
						json.put("image", String.valueOf(contentIcon));
						json.put("url", String.valueOf(contentUrl));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					sendMessage(json.toString(), 3);
				}
			}
		}

		// Keeps the soft keyboard hidden when the screen opens.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		emojiSize = (int) this.getResources().getDimension(R.dimen.emoji_size);

		// Registered for incoming IM messages, disconnect notices and customer messages; onDestroy
		// unregisters it.
		messageReceiver = new ChatCommunicationActivity.MessageReceiver(this);
		IntentFilter messageFilter = new IntentFilter("ACTION_NAME_IM");
		messageFilter.addAction("ACTION_NAME_IM_DISCONNECT");
		messageFilter.addAction("ACTION_NAME_CUSTOMER");
		registerReceiver(messageReceiver, messageFilter);
		backFromChat = getIntent().getBooleanExtra("isBack", false);
	}

	// 聊天页面切换的时候使用
	@Override
	protected void onResume() {

		// Extras are read again because onNewIntent may have swapped intentData for another
		// conversation since onCreate.
		groupChatId = intentData.getExtras().getInt("groupChatId");
		if (groupChatId == 0) {
			userId = intentData.getExtras().getString("userId");
			chatNickName = intentData.getExtras().getString("nickName");
		}
		if (intentData.getExtras().containsKey("mobileInfo")) {
			mobileInfo = intentData.getExtras().getString("mobileInfo");
		}
		if (intentData.getExtras().containsKey("isCustomer")) {
			customerFlag = intentData.getExtras().getInt("isCustomer");
			if (customerFlag == 1) {
				selfUserId = "0";
			}
			userId = intentData.getExtras().getString("userId");
			chatNickName = intentData.getExtras().getString("nickName");
			customerIcon = intentData.getExtras().getString("icon");
		}
		// The session is recomputed for the possibly new peer, using chatType as onCreate set it.
		sessionId = ModelManager
				.getInstance()
				.getCacheStore()
				.getSessionId(1, selfUserId, userId, groupChatId, chatType, 0);
		chatHandler = new TimerTickHandler(this);
		// A new adapter over the same chatEntities picks up the current group id, peer id and
		// nickname; setSelection then scrolls to the end.
		chatAdapter = new ChatAdapter(chatEntities, this, this, groupChatId,
				inputEdit, chatNickName, userId);
		messageList.setAdapter(chatAdapter);
		messageList.setSelection(chatAdapter.getCount());

		// The notification id is the session id, so only this conversation's notification is
		// cancelled here.
		NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mNotifyMgr.cancel(sessionId);

		if (groupChatId == 0) {
			titleView.setText(chatNickName);
			contactButton.setImageResource(R.drawable.chat_person_top_btn);
		} else {
			/* >>>>>>>>>>顾客咨询>>>>>>>>>> */
			if (customerFlag == 1) {
				titleView.setText(chatNickName);
				contactButton.setVisibility(View.INVISIBLE);
				infoButton.setVisibility(View.INVISIBLE);
			} else {
				/* >>>>>>>>>>顾客咨询>>>>>>>>>> */
				if (ModelManager.getInstance().getNoticeStore()
						.getGroupChat(groupChatId) != null) {
					groupName = ModelManager.getInstance().getNoticeStore()
							.getGroupChat(groupChatId).getGroupName();
				}
				if (groupName != null && !groupName.equals("")) {
					// The group title is the name plus the member count; for example, a group
					// named "Team" with 5 members shows "Team(5)". Without a name "群聊" is used,
					// with the count when the group is known.
					titleView.setText(groupName
							+ "("
							+ ModelManager.getInstance().getNoticeStore()
									.getGroupChat(groupChatId).getGroupUsers().size() + ")");
					contactButton.setImageResource(R.drawable.manyperson);
				} else if (ModelManager.getInstance().getNoticeStore()
						.getGroupChat(groupChatId) != null) {
					titleView.setText("群聊"
							+ "("
							+ ModelManager.getInstance().getNoticeStore()
									.getGroupChat(groupChatId).getGroupUsers().size() + ")");
					contactButton.setImageResource(R.drawable.manyperson);
				} else {
					titleView.setText("群聊");
					contactButton.setImageResource(R.drawable.manyperson);
				}
			}
		}

		// The background image path is stored under "<id>bg", where the id is the group id for
		// groups and the session id otherwise.
		String bgFilePath = "";
		if (groupChatId != 0) {
			bgFilePath = new AppPreferences(getApplicationContext())
					.getConfigValue(groupChatId + "" + "bg");
		} else {
			bgFilePath = new AppPreferences(getApplicationContext())
					.getConfigValue(sessionId + "" + "bg");
		}

		if (bgFilePath != null) {
			backgroundDrawable = Drawable.createFromPath(bgFilePath);
			// setBackground is used above API level 16, and the older setBackgroundDrawable
			// otherwise.
			if (Integer.valueOf(android.os.Build.VERSION.SDK_INT).intValue() > 16) {
				chatRootLayout.setBackground(backgroundDrawable);
			} else {
				chatRootLayout.setBackgroundDrawable(backgroundDrawable);
			}
		}

		// Always-scroll transcript mode keeps the list pinned to new rows; onScrollStateChanged
		// disables it while an older page loads.
		ChatCommunicationActivity.messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		// AppUtils.sender holds a time per peer or group id that MessageReceiver records when it
		// vibrates; opening this chat removes its entry.
		if (AppUtils.sender.containsKey(userId)) {
			AppUtils.sender.remove(userId);
		} else if (groupChatId != 0) {
			if (AppUtils.sender.containsKey(groupChatId + "")) {
				AppUtils.sender.remove(groupChatId + "");
			}
		}
		if (chatAdapter != null) {
			chatAdapter.notifyDataSetChanged();
		}
		// onTextChanged stores the input in AppUtils.selectName before opening the mention picker.
		// It is put back into the field here and cleared so it applies once.
		if (!AppUtils.selectName.equals("")) {
			inputEdit.setText(AppUtils.selectName);
			AppUtils.selectName = "";
		}
		super.onResume();
	}

	/**
	 * Puts the action menu grid in as the pager's only page. pageViews is replaced, so emoji pages
	 * built by loadEmojiPages are dropped until a tab is chosen again. facePager, faceIconIds and
	 * emojiNames must be set first.
	 */
	private void initFacePanel() {
		// 获取表情加号面板的view
		pageViews = new ArrayList<View>();
		LayoutInflater minflater = LayoutInflater.from(this);
		View outterView = minflater.inflate(R.layout.cr_cycle, null);
		GridView fgrid = (GridView) outterView.findViewById(R.id.face_icon_grid);
		// A transparent selector removes the grid's press highlight.
		fgrid.setSelector(new ColorDrawable(0));
		// 设置表情加号的点击回调
		fgrid.setOnItemClickListener(new ChatMenuItemClickListener(this));
		emojiAdapter = new ChatMenuAdapter(faceIconIds, emojiNames,
				getApplicationContext());
		fgrid.setAdapter(emojiAdapter);
		pageViews.add(outterView);
		ViewPagerAdapter vpAdapter = new ViewPagerAdapter(pageViews);
		facePager.setAdapter(vpAdapter);
	}

	// 启动语音识别输入
	void startVoiceInput() {
		// Recognition results go to VoiceRecognizeListener.
		VoiceController.getInstance().startRecognizer(this,
				new VoiceRecognizeListener(this));
	}

	@Override
	public void onClick(View v) {
		// One handler for every view that registered this activity as click listener, switched on
		// the view id.
		switch (v.getId()) {
		// 发送消息
		case R.id.btn_send:
			// The trimmed text is sent; onTextChanged keeps this button disabled while the text is
			// blank.
			sendMessage(inputEdit.getText().toString().trim(), 0);
			// The untrimmed text is kept before the field is cleared, so the keyword check below
			// still sees it.
			lastInputText = inputEdit.getText().toString();
			inputEdit.setText("");
			ChatCommunicationActivity.messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			// 根据内容显示特效
			if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() >= 11) {
				// Effects need API level 11 because showEffect moves views with setY. The first
				// matching keyword wins; for example, "happy new year, cheers" shows only the
				// firework effect.
				if (lastInputText.contains("生日快乐")
						|| lastInputText.toLowerCase().contains(
								"happy birthday")) {
					showEffect(R.drawable.sweet);
				} else if (lastInputText.contains("新年快乐")
						|| lastInputText.toLowerCase()
								.contains("happy new year")) {
					showEffect(R.drawable.firework);
				} else if (lastInputText.contains("么么哒")) {
					showEffect(R.drawable.kiss);
				} else if (lastInputText.toLowerCase().contains("cheers")) {
					showEffect(R.drawable.beer_style_1);
				} else if (lastInputText.contains("想你了")
						|| lastInputText.toLowerCase().contains("miss you")) {
					showEffect(R.drawable.heart);
				}
			}

			break;
		case R.id.btn_more:
			NoteBookListActivity.start(this, chatNickName, userId, groupChatId + "");

			break;

		// 拍照
		case R.id.btn_chat_photo:
			// Like the album and cancel buttons, this acts only while the panel is open, and it
			// closes the panel afterwards.
			if (extraPanelOpen) {

				// 判断sd卡挂载状态
				if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
					// The camera writes to the temp path from StoragePaths; the result arrives as
					// request 10050, where the photo is saved to the gallery.
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					String chat_path = StoragePaths.getTempPath(ChatCommunicationActivity.this);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(new File(chat_path)));
					startActivityForResult(intent, 10050);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.sdcard_status_photo), Toast.LENGTH_LONG).show();
				}
				this.panelLayout.startAnimation(slideOutAnim);
				slideOutAnim.setFillAfter(true);
				extraPanelOpen = false;
			}
			break;

		// 选择相册
		case R.id.btn_chat_album:
			if (extraPanelOpen) {
				Intent intent = new Intent(this, AlbumLocalActivity.class);
				// 图片最大张数
				intent.putExtra("maxImageCount", 9);
				startActivityForResult(intent, 10051);
				this.panelLayout.startAnimation(slideOutAnim);
				slideOutAnim.setFillAfter(true);
				extraPanelOpen = false;
			}
			break;

		// 取消
		case R.id.btn_chat_cancel:
			if (extraPanelOpen) {
				this.panelLayout.startAnimation(slideOutAnim);
				slideOutAnim.setFillAfter(true);
				extraPanelOpen = false;
			}
			break;

		// 聊天输入框，控制表情的显示和键盘的显示
		case R.id.et_sendmessage:
			panelLayout.setVisibility(View.GONE);// 点击输入框的时候，表情九宫格的panel应该隐藏
			faceLayout.setVisibility(View.GONE);
			faceInputHidden = true;
			break;

		// 添加表情
		case R.id.fasong_biaoqing:
			if (faceInputHidden) {
				// Opening the emoji area hides the input bar. Tabs and dots stay hidden until a
				// tab click calls loadEmojiPages, and the first dot and the emoji tab are
				// pre-marked as selected.
				faceLayout.setVisibility(View.VISIBLE);
				inputBarLayout.setVisibility(View.GONE);

				pageDot0.setVisibility(View.GONE);
				pageDot1.setVisibility(View.GONE);
				pageDot2.setVisibility(View.GONE);
				pageDot3.setVisibility(View.GONE);
				pageDot4.setVisibility(View.GONE);
				pageDot5.setVisibility(View.GONE);
				pageDot6.setVisibility(View.GONE);
				pageDot7.setVisibility(View.GONE);
				pageDot8.setVisibility(View.GONE);
				
				pageDot0.setBackgroundResource(R.drawable.tabs_shadow);
				pageDot1.setBackgroundResource(R.drawable.tabs_unsel);
				pageDot2.setBackgroundResource(R.drawable.tabs_unsel);
				pageDot3.setBackgroundResource(R.drawable.tabs_unsel);
				pageDot4.setBackgroundResource(R.drawable.tabs_unsel);
				pageDot5.setBackgroundResource(R.drawable.tabs_unsel);
				pageDot6.setBackgroundResource(R.drawable.tabs_unsel);
				pageDot7.setBackgroundResource(R.drawable.tabs_unsel);
				pageDot8.setBackgroundResource(R.drawable.tabs_unsel);
				
				emojiTab.setVisibility(View.GONE);
				extraTab.setVisibility(View.GONE);
				tabIndicator.setVisibility(View.GONE);
				
				emojiTab.setBackgroundResource(R.drawable.tabs_selected);
				extraTab.setBackgroundResource(R.drawable.tabs_bg);
				
				faceInputHidden = false;

				// 初始化表情和加号，该方法主要是为了刷新panel切换到不同的按钮时，使得panel高亮显示正确
				initFacePanel();

				// initFacePanel just reset the pager to the action menu; an open extra panel is
				// closed too, and the input returns to text mode.
				if (extraPanelOpen) {
					this.panelLayout.startAnimation(slideOutAnim);
					slideOutAnim.setFillAfter(true);
					extraPanelOpen = false;
				}

				voiceMode = true;
				voiceButton.setVisibility(View.GONE);
				inputEdit.setVisibility(View.VISIBLE);
				sendButton.setVisibility(View.VISIBLE);
				inputModeButton
						.setBackgroundResource(R.drawable.biz_pc_chat_vioce_img_icon);
			} else {
				faceLayout.setVisibility(View.GONE);
				faceInputHidden = true;
			}
			hideKeyboard();
			inputEdit.setSelected(true);
			break;

		case R.id.vioce_or_voice:
			// Switches to voice: the emoji panel and keyboard are hidden and the hold-to-talk
			// button replaces the text field. The else branch restores text input.
			if (voiceMode) {
				faceLayout.setVisibility(View.GONE);
				faceInputHidden = true;
				hideKeyboard();
				inputEdit.setSelected(true);
				voiceMode = false;
				voiceButton.setVisibility(View.VISIBLE);
				inputEdit.setVisibility(View.GONE);
				sendButton.setVisibility(View.GONE);
				inputModeButton
						.setBackgroundResource(R.drawable.biz_pc_icon_chat_vioce_keyboard_bg);
				hideKeyboard();
			} else {
				voiceMode = true;
				voiceButton.setVisibility(View.GONE);
				inputEdit.setVisibility(View.VISIBLE);
				sendButton.setVisibility(View.VISIBLE);
				inputModeButton
						.setBackgroundResource(R.drawable.biz_pc_chat_vioce_img_icon);
			}
			break;
		case R.id.tabs_emoji:
			emojiTab.setBackgroundResource(R.drawable.tabs_selected);
			extraTab.setBackgroundResource(R.drawable.tabs_bg);
			// 1 loads the QQ emoji set (six pages), 2 the English set (nine pages).
			loadEmojiPages(1);
			break;
		case R.id.tabs_extra:
			extraTab.setBackgroundResource(R.drawable.tabs_selected);
			emojiTab.setBackgroundResource(R.drawable.tabs_bg);
			loadEmojiPages(2);
			break;

		case R.id.rl_complain:
			// ACTION_DIAL opens the dialer prefilled with targetUser's sale number rather than
			// placing the call.
			Uri uri = Uri.parse("tel:" + targetUser.getSaleTel());
			Intent call= new Intent(Intent.ACTION_DIAL, uri);
			startActivity(call);
			break;

		case R.id.titleback_view:
			hideKeyboard();
			// Saves the non-empty input as the draft under the session or group id, or writes an
			// empty draft, then leaves the same way onBackPressed does.
			if (!inputEdit.getText().toString().equals("")) {
				if (groupChatId == 0) {
					new AppPreferences(
							getApplicationContext()).putConfigValue(sessionId + "",
							inputEdit.getText().toString());
				} else {
					new AppPreferences(
							getApplicationContext()).putConfigValue(groupChatId + "",
							inputEdit.getText().toString());
				}
			} else {
				// 草稿为空时清除已保存的草稿
				if (groupChatId == 0) {
					new AppPreferences(
							getApplicationContext()).putConfigValue(sessionId + "", "");
				} else {
					new AppPreferences(
							getApplicationContext()).putConfigValue(groupChatId + "", "");
				}
			}
			if (backFromChat) {
				finish();
			} else {
				MainActivity.launch(this, 2);
			}
			break;
		case R.id.btn_titlebar_right:
			// Opens ChatInfoActivity with the group, peer and session ids and finishes this
			// screen; the push-left animation is applied after finish.
			Intent intent = new Intent(this, ChatInfoActivity.class);
			intent.putExtra("chatGroupId", groupChatId);
			intent.putExtra("userId", userId);
			intent.putExtra("sessionId", sessionId);
			startActivity(intent);
			finish();
			UIHelper.animSwitchActivity(ChatCommunicationActivity.this,
					AnimDisplayMode.PUSH_LEFT);

			break;
		default:
			break;
		}

	}

	/**
	 * Builds the outgoing entity for the current user with status 1, sends it through
	 * sendChatEntity and appends it. Callers pass type 0 text, 3 shared content, 5 album notices
	 * and 7 locations, all of which take the non-upload branch of sendChatEntity.
	 */
	private void sendMessage(String content, int contentType) {
		itemView = LayoutInflater.from(this).inflate(
				R.layout.chat_item_content_textdata, null);
		ChatEntity entity = new ChatEntity();
		// Group chats address the group id instead of the peer id.
		entity.setReceviedId(userId);
		if (groupChatId != 0) {
			/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
			entity.setReceviedId(groupChatId + "");
			/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */
		}
		/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
		if (customerFlag == 1) {
			// 设置客服相关参数
			entity.getCustomer().setUserIcon(customerIcon);
			// userId must be numeric here, since Integer.valueOf throws NumberFormatException
			// otherwise; these customer fields are later serialised by sendChatEntity.
			entity.getCustomer().setUserId(Integer.valueOf(userId));
			entity.getCustomer().setUserName(chatNickName);
			entity.getCustomer().setMobileInfo(mobileInfo);
		}
		/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */

		entity.setView(itemView);
		entity.setChatIconUri(ModelManager.getInstance().getAlbumStore().getCurrentUser()
				.getIcon());
		entity.setMessageInfo(content);
		entity.setUid(ModelManager.getInstance().getAlbumStore().getCurrentUser()
				.getUserID());
		entity.setStatus(1);// 消息在发往网络服务器之前，正在发往网络服务器
		entity.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser()
				.getNickName());
		entity.setContentType(contentType);

		// The display time is derived from this timestamp and the previous message's time in the
		// same format.
		timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime = timeFormat.format(new Date());
		// lastMessageTime保存前一次的聊天记录时间，做显示时间的判断
		if (lastMessageTime != null) {
			entity.setSendTime(ActivityUtils.senderTime(nowTime, lastMessageTime));
		} else {
			entity.setSendTime(ActivityUtils.fristDataTime(nowTime));
		}
		// 设置当前消息的时间
		lastMessageTime = nowTime;

		// 此处也是设置chat中的内容,所以在更改chat中的上传文字，需要在sendChatEntity方法中修改
		sendChatEntity(itemView, entity, content, "0");
		// Must follow sendChatEntity, which sets lastMessageId and currentChat for this send.
		entity.setId(lastMessageId);
		entity.setChat(currentChat);
		/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
		// 标记客服（1）或普通（0）消息
		entity.setIsCustomer(currentChat.getIsCustomer());
		/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */
		chatEntities.add(entity);
		// chatAdapter is set to null in onDestroy, hence the check.
		if (chatAdapter != null) {
			chatAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 处理拍照、相册图片、收藏、名片、位置和言聊相册的返回结果，并作为消息发送
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 10050 is the camera capture started in onClick; the photo is saved to the
		// gallery and its path is sent as an image (type 1).
		if (requestCode == 10050
				&& resultCode == Activity.RESULT_OK) {
			// 获取图片路径
			String fileLocalPath = StoragePaths.savePhotoToGallery(this);
			itemView = LayoutInflater.from(this).inflate(
					R.layout.chat_item_content_textdata, null);
			ChatEntity entity = new ChatEntity();
			entity.setView(itemView);
			entity.setChatIconUri(ModelManager.getInstance().getAlbumStore()
					.getCurrentUser().getIcon());
			entity.setMessageInfo("file://" + fileLocalPath);
			entity.setUid(ModelManager.getInstance().getAlbumStore().getCurrentUser()
					.getUserID());
			entity.setStatus(1);// 消息在发往网络服务器之前，正在发往网络服务器
			entity.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser()
					.getNickName());
			entity.setContentType(1);

			timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String nowTime = timeFormat.format(new Date());
			// lastMessageTime保存前一次的聊天记录时间，做显示时间的判断
			if (lastMessageTime != null) {
				entity.setSendTime(ActivityUtils.senderTime(nowTime,
						lastMessageTime));
			} else {
				entity.setSendTime(ActivityUtils.fristDataTime(nowTime));
			}
			// 设置当前消息的时间
			lastMessageTime = nowTime;

			// Decoding reads the image size; if decoding fails, the size falls back to 960 x 600.
			// Content is "path,width,height"; for example, a 1280 x 720 photo gives
			// "<path>,1280,720".
			Bitmap scaleBmp = BitmapFactory.decodeFile(fileLocalPath,
					bitmapOptions);
			int w = 960;
			int h = 600;
			if (scaleBmp != null) {
				w = scaleBmp.getWidth();
				h = scaleBmp.getHeight();
			}
			String content = fileLocalPath + "," + w + "," + h;
			sendChatEntity(itemView, entity, content, "0");
			entity.setId(lastMessageId);
			entity.setChat(currentChat);
			/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
			// 标记客服（1）或普通（0）消息
			entity.setIsCustomer(this.currentChat.getIsCustomer());
			/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */
			chatEntities.add(entity);
			chatAdapter.notifyDataSetChanged();

		} else if (data != null
				&& requestCode == 10051
				&& resultCode == Activity.RESULT_OK) {
			// Request 10051 returns the picked paths in "imagesPath"; each path becomes its own
			// image message, in list order.
			ArrayList<String> imagesPath = data.getExtras().getStringArrayList(
					"imagesPath");
			for (String path : imagesPath) {
				itemView = LayoutInflater.from(this).inflate(
						R.layout.chat_item_content_textdata, null);
				ChatEntity entity = new ChatEntity();
				entity.setView(itemView);
				entity.setChatIconUri(ModelManager.getInstance()
						.getAlbumStore().getCurrentUser().getIcon());
				entity.setMessageInfo(path);
				entity.setUid(ModelManager.getInstance().getAlbumStore().getLogin()
						.getUserID());
				entity.setStatus(1);// 消息在发往网络服务器之前，正在发往网络服务器
				entity.setNickName(ModelManager.getInstance().getAlbumStore()
						.getCurrentUser().getNickName());
				entity.setContentType(1);

				timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String nowTime = timeFormat.format(new Date());
				// lastMessageTime保存前一次的聊天记录时间，做显示时间的判断
				if (lastMessageTime != null) {
					entity.setSendTime(ActivityUtils.senderTime(nowTime,
							lastMessageTime));
				} else {
					entity.setSendTime(ActivityUtils.fristDataTime(nowTime));
				}

				lastMessageTime = nowTime;

				Bitmap scaleBmp = BitmapFactory.decodeFile(
						path.substring(7, path.length()), bitmapOptions);
				int w = 960;
				int h = 600;
				if (scaleBmp != null) {
					w = scaleBmp.getWidth();
					h = scaleBmp.getHeight();
				}
				String content = path + "," + w + "," + h;
				sendChatEntity(itemView, entity, content, "0");
				entity.setId(lastMessageId);
				entity.setChat(currentChat);
				/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
				// 标记客服（1）或普通（0）消息
				entity.setIsCustomer(this.currentChat.getIsCustomer());
				/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */
				chatEntities.add(entity);
				chatAdapter.notifyDataSetChanged();

			}

		} else if (requestCode == 10100 && resultCode == RESULT_OK) {
			if (data != null) {
				// Request 10100 returns a Favorites item in "Content". An image url is sent as
				// type 1; otherwise the comment text is sent as type 2 when a voice length is
				// present and as type 0 when it is not.
				Favorites currentChoiceFav = (Favorites) data
						.getSerializableExtra("Content");
				if (currentChoiceFav != null) {
					itemView = LayoutInflater.from(this).inflate(
							R.layout.chat_item_content_textdata, null);
					ChatEntity entity = new ChatEntity();
					String content = "";
					if (!TextUtils.isEmpty(currentChoiceFav.getImageUrl())) {
						content = currentChoiceFav.getImageUrl();
						entity.setContentType(1);
					} else {
						content = currentChoiceFav.getComment();
						// 带有语音时长的是语音消息
						if (!TextUtils.isEmpty(currentChoiceFav.getVoiceSecond())) {
							entity.setContentType(2);
						} else {
							entity.setContentType(0);
						}
					}

					entity.setView(itemView);
					entity.setChatIconUri(ModelManager.getInstance()
							.getAlbumStore().getCurrentUser().getIcon());
					entity.setMessageInfo(content);
					entity.setUid(ModelManager.getInstance().getAlbumStore()
							.getCurrentUser().getUserID());
					entity.setStatus(1);// 消息在发往网络服务器之前，正在发往网络服务器
					entity.setNickName(ModelManager.getInstance()
							.getAlbumStore().getCurrentUser().getNickName());

					timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String nowTime = timeFormat.format(new Date());
					// lastMessageTime保存前一次的聊天记录时间，做显示时间的判断
					if (lastMessageTime != null) {
						entity.setSendTime(ActivityUtils.senderTime(nowTime,
								lastMessageTime));
					} else {
						entity.setSendTime(ActivityUtils
								.fristDataTime(nowTime));
					}

					// 设置当前消息的时间
					lastMessageTime = nowTime;

					// The voice length travels as sendChatEntity's voiceSecond argument; other
					// kinds pass "0".
					if (!TextUtils.isEmpty(currentChoiceFav.getVoiceSecond())) {
						// 发送的是语音类型消息
						sendChatEntity(itemView, entity, content, currentChoiceFav.getVoiceSecond());
					} else {
						sendChatEntity(itemView, entity, content, "0");
					}
					entity.setId(lastMessageId);
					entity.setChat(currentChat);
					/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
					// 标记客服（1）或普通（0）消息
					entity.setIsCustomer(this.currentChat.getIsCustomer());
					/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */
					chatEntities.add(entity);
					chatAdapter.notifyDataSetChanged();
				}
			}
		} else if (requestCode == 10101 && resultCode == RESULT_OK) {
			if (data != null) {
				// Request 10101 returns users to recommend. Each becomes a card message of content
				// type 6 whose content is JSON with icon, nickname, numeric user id, user name and
				// Type 0.
				ArrayList<UserDetail> users = (ArrayList<UserDetail>) data
						.getSerializableExtra("users");

				for (int i = 0; i < users.size(); i++) {
					UserDetail user = users.get(i);

					itemView = LayoutInflater.from(this).inflate(
							R.layout.chat_item_content_textdata, null);
					ChatEntity entity = new ChatEntity();
					entity.setContentType(6);
					entity.setView(itemView);
					entity.setChatIconUri(ModelManager.getInstance()
							.getAlbumStore().getCurrentUser().getIcon());
					entity.setMessageInfo(user.getNickName());// 推荐好友
					entity.setUid(ModelManager.getInstance().getAlbumStore()
							.getCurrentUser().getUserID());
					entity.setStatus(1);// 消息在发往网络服务器之前，正在发往网络服务器
					entity.setNickName(ModelManager.getInstance()
							.getAlbumStore().getCurrentUser().getNickName());

					timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String nowTime = timeFormat.format(new Date());
					// lastMessageTime保存前一次的聊天记录时间，做显示时间的判断
					if (lastMessageTime != null) {
						entity.setSendTime(ActivityUtils.senderTime(nowTime,
								lastMessageTime));
					} else {
						entity.setSendTime(ActivityUtils
								.fristDataTime(nowTime));
					}
					// 设置当前消息的时间
					lastMessageTime = nowTime;

					// The Chat built here holds the description and the JSON; sendChatEntity then
					// assigns currentChat again from the cache store.
					Chat chat = new Chat();
					currentChat = chat;
					chat.setTypeDescription("你推荐了" + user.getNickName());
					JSONObject json = new JSONObject();
					try {
						json.put("UserIcon", user.getIcon());
						json.put("NickName", user.getNickName());
						// Integer.valueOf needs a numeric user id; a JSONException is only
						// printed.
						json.put("UserId", Integer.valueOf(user.getUserID()));
						json.put("UserName", user.getUserName());
						json.put("Type", 0);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					chat.setContent(json.toString());

					String content = json.toString();
					sendChatEntity(itemView, entity, content, "0");

					entity.setId(lastMessageId);
					entity.setChat(currentChat);
					/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
					// 标记客服（1）或普通（0）消息
					entity.setIsCustomer(this.currentChat.getIsCustomer());
					/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */
					chatEntities.add(entity);
					chatAdapter.notifyDataSetChanged();
				}

			}
		} else if (requestCode == 7
				&& resultCode == RESULT_OK) {
			if (data != null) {
				JSONObject json = new JSONObject();
				try {
					// Request 7 returns a location: latitude, longitude (extra "longtitude") and
					// address are stored as strings, with 0.0 for missing coordinates, and sent as
					// type 7.
					json.put("lat", String.valueOf(
							data.getDoubleExtra("latitude", 0.0)));
					json.put("lng", String.valueOf(
							data.getDoubleExtra("longtitude", 0.0)));// 经度
					json.put("strAddress",
							String.valueOf(data.getStringExtra("address")));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 7为位置内容类型
				sendMessage(json.toString(), 7);

			}
		} else if (requestCode == 13003
				&& resultCode == RESULT_OK && data != null) {
			int content_type = 0;
			String message = "";
			// Request 13003 returns a ChatAlbum2. Album types 1 and 2 become inner Type 1 with a
			// fixed message, and types 3 and 4 become inner Type 2 with a message naming the
			// current user and album. Any other type leaves Type 0 and an empty message.
			ChatAlbum2 album = (ChatAlbum2) data
					.getSerializableExtra("ChatAlbum2");
			int albumType = album.getType();
			if (1 == albumType) {
				content_type = 1;
				message = "成功创建相册。";
			} else if (2 == albumType) {
				content_type = 1;
				message = "已在相册中添加了照片。";
			} else if (3 == albumType) {
				content_type = 2;
				message = ModelManager.getInstance().getAlbumStore().getCurrentUser()
						.getNickName()
						+ "删除了\""
						+ album.getAlbumName()
						+ "\"相册中的照片";
			} else if (4 == albumType) {
				content_type = 2;
				message = ModelManager.getInstance().getAlbumStore().getCurrentUser()
						.getNickName()
						+ "删除了\""
						+ album.getAlbumName()
						+ "\"相册";
			}

			JSONObject json = new JSONObject();
			try {
				json.put("Message", message);
				json.put("AlbumName", album.getAlbumName());
				json.put("AlbumId", album.getId());
				// ImageUrl is the first image's url and ImageCount the list size, or "" and 0 for
				// an empty album.
				if (album.getImageList().size() > 0) {
					json.put("ImageUrl", ((ChatAlbumImage) album.getImageList().get(0))
							.getImageUrl());
					json.put("ImageCount", album.getImageList().size());
				} else {
					json.put("ImageUrl", "");
					json.put("ImageCount", 0);
				}
				json.put("Type", content_type);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Sent as content type 5, which sendChatEntity stores with its save flag false.
			sendMessage(json.toString(), 5);
		}
		// The list has one header row before the entities, hence the + 1 when scrolling to the
		// end.
		messageList.setSelection(chatEntities.size() + 1);
	}

	/**
	 * Builds the emoji pager for tab 1 (QQ set, six pages) or any other value (English set, nine
	 * pages), then shows the matching dots and tabs. Each page is a 21-item slice of emojiList
	 * with its own click listener.
	 */
	public final void loadEmojiPages(int type) {
		if (type == 1) {
			emojiList = AppUtils2.getQqEmoticons();
			for (int i = 1; i <= 6; i++) {
				// Inserts a delete entry at 20, 41, 62 and so on: i*20 + (i-1) equals 21*(i-1) +
				// 20, the last slot of page i-1. For example, i = 2 gives 41, the last of indices
				// 21 to 41. The set must hold at least 120 entries (180 for tab 2) for the slices
				// below.
				emojiList.add(i * 20 + (i - 1), new QQPhiz(
						R.drawable.delete_expression, "[删除]"));
			}
		} else {
			emojiList = AppUtils2.getEnglishEmoticons();
			for (int i = 1; i <= 9; i++) {
				emojiList.add(i * 20 + (i - 1), new QQPhiz(
						R.drawable.delete_expression, "[删除]"));
			}
		}
		
		pageDot0.setVisibility(View.VISIBLE);
		pageDot1.setVisibility(View.VISIBLE);
		pageDot2.setVisibility(View.VISIBLE);
		pageDot3.setVisibility(View.VISIBLE);
		pageDot4.setVisibility(View.VISIBLE);
		pageDot5.setVisibility(View.VISIBLE);
		if (type == 2) {
			pageDot6.setVisibility(View.VISIBLE);
			pageDot7.setVisibility(View.VISIBLE);
			pageDot8.setVisibility(View.VISIBLE);
		} 
		emojiTab.setVisibility(View.VISIBLE);
		extraTab.setVisibility(View.VISIBLE);
		tabIndicator.setVisibility(View.VISIBLE);

		// Old pages are dropped before the new ones are added.
		pageViews.clear();
		View emojiPage = LayoutInflater.from(this).inflate(
				R.layout.vp_contains, null);
		faceGrid0 = (GridView) emojiPage.findViewById(R.id.gv_group);
		faceGrid0.setOnItemClickListener(new EmojiPageFirstClickListener(this));
		// subList ranges are half-open: page 0 shows indices 0 to 20, page 1 shows 21 to 41, and
		// so on.
		faceAdapter = new QQPhizAdapter(emojiList.subList(0, 21), getApplicationContext());
		faceGrid0.setAdapter(faceAdapter);
		pageViews.add(emojiPage);

		View firstPage = LayoutInflater.from(this).inflate(
				R.layout.vp_contains, null);
		faceGrid1 = (GridView) firstPage.findViewById(R.id.gv_group);
		faceGrid1
				.setOnItemClickListener(new EmojiPageSecondClickListener(this));
		faceAdapter = new QQPhizAdapter(emojiList.subList(21, 42), getApplicationContext());
		faceGrid1.setAdapter(faceAdapter);
		pageViews.add(firstPage);

		View secondPage = LayoutInflater.from(this).inflate(
				R.layout.vp_contains, null);
		faceGrid2 = (GridView) secondPage.findViewById(R.id.gv_group);
		faceGrid2.setOnItemClickListener(new EmojiPageThirdClickListener(this));
		faceAdapter = new QQPhizAdapter(emojiList.subList(42, 63), getApplicationContext());
		faceGrid2.setAdapter(faceAdapter);
		pageViews.add(secondPage);

		View thirdPage = LayoutInflater.from(this).inflate(
				R.layout.vp_contains, null);
		faceGrid3 = (GridView) thirdPage.findViewById(R.id.gv_group);
		faceGrid3.setOnItemClickListener(new EmojiPageFourthClickListener(this));
		faceAdapter = new QQPhizAdapter(emojiList.subList(63, 84), getApplicationContext());
		faceGrid3.setAdapter(faceAdapter);
		pageViews.add(thirdPage);

		View fourthPage = LayoutInflater.from(this).inflate(
				R.layout.vp_contains, null);
		faceGrid4 = (GridView) fourthPage.findViewById(R.id.gv_group);
		faceGrid4.setOnItemClickListener(new EmojiPageFifthClickListener(this));
		faceAdapter = new QQPhizAdapter(emojiList.subList(84, 105), getApplicationContext());
		faceGrid4.setAdapter(faceAdapter);
		pageViews.add(fourthPage);

		View fifthPage = LayoutInflater.from(this).inflate(
				R.layout.vp_contains, null);
		faceGrid5 = (GridView) fifthPage.findViewById(R.id.gv_group);
		faceGrid5.setOnItemClickListener(new ChatEmojiClickListener(this));
		faceAdapter = new QQPhizAdapter(emojiList.subList(105, 126), getApplicationContext());
		faceGrid5.setAdapter(faceAdapter);
		pageViews.add(fifthPage);
		// Pages 6 to 8 exist only for the English set.
		if (type == 2) {
			View sixthPage = LayoutInflater.from(this).inflate(
					R.layout.vp_contains, null);
			faceGrid6 = (GridView) sixthPage.findViewById(R.id.gv_group);
			faceGrid6.setOnItemClickListener(new ChatEmojiSecondPageClickListener(this));
			faceAdapter = new QQPhizAdapter(emojiList.subList(126, 147), getApplicationContext());
			faceGrid6.setAdapter(faceAdapter);
			pageViews.add(sixthPage);

			View seventhPage = LayoutInflater.from(this).inflate(
					R.layout.vp_contains, null);
			faceGrid7 = (GridView) seventhPage.findViewById(R.id.gv_group);
			faceGrid7.setOnItemClickListener(new FirstPageFaceClickListener(this));
			faceAdapter = new QQPhizAdapter(emojiList.subList(147, 168), getApplicationContext());
			faceGrid7.setAdapter(faceAdapter);
			pageViews.add(seventhPage);

			View eighthPage = LayoutInflater.from(this).inflate(
					R.layout.vp_contains, null);
			faceGrid8 = (GridView) eighthPage.findViewById(R.id.gv_group);
			faceGrid8.setOnItemClickListener(new SecondPageFaceClickListener(this));
			faceAdapter = new QQPhizAdapter(emojiList.subList(168, 189), getApplicationContext());
			faceGrid8.setAdapter(faceAdapter);
			pageViews.add(eighthPage);
		}

		ViewPagerAdapter vpAdapter = new ViewPagerAdapter(pageViews);
		facePager.setAdapter(vpAdapter);
	}

	// 按页加载本地聊天记录，每页10条
	public final void loadChatHistory(int pageIndex) {
		// The whole session history is fetched on each call and cut to its first pageIndex * 10
		// entries; chatEntities is rebuilt from scratch rather than extended.
		chatHistory = ModelManager.getInstance().getCacheStore()
				.getChatList(sessionId);
		if (chatHistory == null) {
			chatHistory = new ArrayList<Chat>();
		}
		if (chatEntities.size() > 0) {
			chatEntities.clear();
		}
		if (chatHistory != null) {
			// pageCount is the size divided by ten, rounded up, and at least 1: 25 chats give 3,
			// 30 give 3, and 7 or 0 give 1.
			if (chatHistory.size() % 10 > 0 && (chatHistory.size() / 10) > 0) {
				pageCount = (chatHistory.size() / 10) + 1;
			} else if (chatHistory.size() % 10 == 0
					&& (chatHistory.size() / 10) > 0) {
				pageCount = chatHistory.size() / 10;
			} else {
				pageCount = 1;
			}
			// Keeps the first pageIndex * 10 entries; for example, pageIndex 2 on 25 chats keeps
			// 20, and pageIndex 3 keeps all 25.
			if (pageIndex * 10 < chatHistory.size()) {
				chatHistory = chatHistory.subList(0, (pageIndex * 10));
			} else {
				chatHistory = chatHistory.subList(0, chatHistory.size());
			}

			// Walks backwards, so element 0 is shown last. Each entity's display time is compared
			// with the entry shown just above it, and the top entry uses fristDataTime.
			for (int i = chatHistory.size() - 1; i >= 0; i--) {
				ChatEntity entity = new ChatEntity();
				Chat chat = chatHistory.get(i);
				entity.setStatus(chat.getStatus());
				entity.setNickName(chat.getNickName());
				entity.setContentType(chat.getContentType());
				entity.setMessageInfo(chat.getContent());
				entity.setId(chat.getId());
				// 加载历史记录，需要将Chat添加进去
				entity.setChat(chat);

				// 第一条比较特殊
				if (i == chatHistory.size() - 1) {
					entity.setSendTime(ActivityUtils.fristDataTime(chat.getSendTime()));
				} else {
					// 正常逻辑
					entity.setSendTime(ActivityUtils.senderTime(chat.getSendTime(),
							chatHistory.get(i + 1).getSendTime()));
				}
				// 保存最后一条，用于显示与后续消息显示时间的比较
				lastMessageTime = chatHistory.get(0).getSendTime();
				// dbType 1 rows take the login user's id, the self layout and the current user's
				// icon. dbType 2 rows take the other-side layout with the sender's id and icon.
				// Other values get no view.
				if (chat.getDbType() == 1) {
					entity.setUid(ModelManager.getInstance().getAlbumStore()
							.getLogin().getUserID());
					itemView = LayoutInflater.from(this).inflate(
							R.layout.chat_item_content_textdata, null);
					entity.setView(itemView);
					entity.setChatIconUri(ModelManager.getInstance()
							.getAlbumStore().getCurrentUser().getIcon());
				} else if (chat.getDbType() == 2) {
					entity.setUid(chat.getSenderId());
					itemViewOther = LayoutInflater.from(this).inflate(
							R.layout.chat_item_content_textdata_other, null);
					entity.setView(itemViewOther);
					entity.setChatIconUri(chat.getIcon());
				}
				/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
				// 标记客服（1）或普通（0）消息
				entity.setIsCustomer(chat.getIsCustomer());
				/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */
				chatEntities.add(entity);
			}
		}
		// Scrolls so the row that was on top before the older rows were prepended stays in view.
		// The header sits at position 0, so 20 kept rows on page 2 give 20 - 9 = 11, the row just
		// after the ten new ones.
		int currentPositon = chatHistory.size() - ((pageIndex - 1) * 10 - 1);
		if (currentPositon >= 0) {
			messageList.setSelection(currentPositon);
			loadingHeader.setVisibility(View.GONE);
		}
	}

	/*
	 * 在光标处插入表情
	 */
	public final void insertEmoji() {
		// The end of the current selection is the cursor position.
		int index = inputEdit.getSelectionEnd();
		Editable editable = inputEdit.getEditableText();
		editable.insert(index, insertSpan);
	}

	/*
	 * 删除光标前的表情，没有表情时删除一个字符
	 */
	public final void deleteEmojiOrChar() {
		// Deletes one emoji code or one character before the cursor; nothing happens when the text
		// is empty or the cursor is at position 0.
		if (inputEdit.getText().toString().length() > 0) {
			int selectionEnd = inputEdit.getSelectionEnd();
			if (selectionEnd <= 0) {
				return;
			}
			Editable editable = inputEdit.getEditableText();
			// An emoji code is assumed only when the whole text ends with "]" and a "[" occurs
			// before the cursor; the span from that "[" to the cursor is then looked up in
			// emojiList.
			if (editable.toString().endsWith("]")
					&& editable.toString().substring(0, selectionEnd).lastIndexOf("[") >= 0) {
				// Example: text "ab[xy]" with the cursor at 6 gives "[xy]". If any emoji text
				// contains it, characters 2 to 6 are removed, leaving "ab"; otherwise only the "]"
				// is removed.
				String phizText = editable.toString().substring(
						editable.toString().substring(0, selectionEnd).lastIndexOf("["),
						selectionEnd);
				int deleted = 0;
				// emojiList must have been loaded by loadEmojiPages before this runs.
				for (QQPhiz phiz : emojiList) {
					if (phiz.getText().contains(phizText)) {
						editable.delete(editable.toString().substring(0, selectionEnd)
								.lastIndexOf("["), selectionEnd);
						deleted = 1;
						break;
					}
				}
				if (deleted == 0) {
					editable.delete(selectionEnd - 1, selectionEnd);
				}
				return;
			}
			editable.delete(selectionEnd - 1, selectionEnd);
		}
	}

	/*
	 * 保存并发送消息，生成的Chat保存在currentChat中，其id保存在lastMessageId中
	 */
	public final void sendChatEntity(View view, ChatEntity entity, String content,
			String voiceSecond) {
		// Consultations force isCustomer to 1 and send a Gson-serialised UserCustomer whose
		// content field carries the message, instead of the raw content.
		if (customerFlag == 1) {
			entity.setIsCustomer(1);
			// The progress label found here shows "0%" for uploads, and the upload listener
			// updates it.
			TextView progressText = (TextView) view.findViewById(2131232913);
			// Types 1 and 2 upload with a progress label and callback, while 0, 3, 5, 6 and 7 go
			// straight through sendChat. Any other type skips sendChat, leaving currentChat as it
			// was.
			if (entity.getContentType() != 0 && entity.getContentType() != 3
					&& entity.getContentType() != 5 && entity.getContentType() != 6
					&& entity.getContentType() != 7) {
				if (entity.getContentType() == 1 || entity.getContentType() == 2) {
					progressText.setText("0%");
					progressText.setVisibility(View.VISIBLE);
					UserCustomer customer = entity.getCustomer();
					customer.setContent(content);
					customer.setUserIcon(customerIcon);
					customer.setUserId(Integer.valueOf(userId));
					customer.setUserName(chatNickName);
					customer.setMobileInfo(mobileInfo);
					String customerJson = new Gson().toJson(customer);
					currentChat = ModelManager.getInstance().getCacheStore()
							.sendChat(this, new ChatUploadCallback(this, progressText, entity),
									groupChatId, userId, entity.getContentType(), customerJson,
									voiceSecond, new UploadProgressListener2(this, progressText),
									false, 0, true, entity.getIsCustomer());
				}
			} else {
				// Type 5 album notices are sent with the save flag false; every other direct type
				// passes true.
				boolean save = entity.getContentType() != 5;
				// Outside uploads only the content is set here; the other UserCustomer fields come
				// from sendMessage.
				UserCustomer customer = entity.getCustomer();
				customer.setContent(content);
				String customerJson = new Gson().toJson(customer);
				currentChat = ModelManager.getInstance().getCacheStore()
						.sendChat(this, new ChatResendCallback(this, entity), groupChatId,
								userId, entity.getContentType(), customerJson, "0", null, false, 0,
								save, entity.getIsCustomer());
			}
			// Callers read this id and currentChat immediately after the call.
			lastMessageId = currentChat.getId();
		} else {
			// Ordinary chats send the content string itself.
			TextView progressText = (TextView) view.findViewById(2131232913);
			if (entity.getContentType() != 0 && entity.getContentType() != 3
					&& entity.getContentType() != 5 && entity.getContentType() != 6
					&& entity.getContentType() != 7) {
				if (entity.getContentType() == 1 || entity.getContentType() == 2) {
					progressText.setText("0%");
					progressText.setVisibility(View.VISIBLE);
					currentChat = ModelManager.getInstance().getCacheStore()
							.sendChat(this, new ChatUploadRetryCallback(this, progressText, entity),
									groupChatId, userId, entity.getContentType(), content,
									voiceSecond, new UploadProgressListener2(this, progressText),
									false, 0, true, entity.getIsCustomer());
				}
			} else {
				boolean save = entity.getContentType() != 5;
				currentChat = ModelManager.getInstance().getCacheStore()
						.sendChat(this, new ChatSendCallback(this, entity), groupChatId, userId,
								entity.getContentType(), content, "0", null, false, 0, save,
								entity.getIsCustomer());
			}
			lastMessageId = currentChat.getId();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * Enables the send button only for non-blank text, then may open the @ mention picker.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().trim().length() > 0) {
			sendButton.setEnabled(true);
			sendButton.setTextColor(Color.BLACK);
		} else {
			sendButton.setEnabled(false);
			sendButton.setTextColor(Color.GRAY);
		}

		// Opens the picker only in group chats, and only when the text now ends with "@", has
		// grown since the last change and is not the restored draft. Typing "hi @" opens it;
		// deleting "hi @x" back to "hi @" does not.
		if (s.toString().endsWith("@")
				&& groupChatId != 0 && lastTextLength < inputEdit.getText().toString().length()
				&& !s.toString().equals(draftText)) {
			ArrayList<CheckAboutPersonEntity> personList = new ArrayList<CheckAboutPersonEntity>();
			// Lists every group member except the current user, with nickname and icon, for the
			// picker.
			ArrayList<GroupUser> users = ModelManager.getInstance().getNoticeStore()
					.getGroupChat(groupChatId).getGroupUsers();
			String userID = ModelManager.getInstance().getAlbumStore().getCurrentUser()
					.getUserID();
			for (int i = 0; i < users.size(); i++) {
				if (!users.get(i).getUserId().equals(userID)) {
					CheckAboutPersonEntity entity = new CheckAboutPersonEntity();
					entity.setName(users.get(i).getNickName());
					entity.setUrl(users.get(i).getIcon());

					personList.add(entity);
				}
			}

			// The current text is parked in AppUtils.selectName; onResume writes it back into the
			// field when this screen returns.
			AppUtils.selectName = inputEdit.getText().toString();

			Intent intent = new Intent(this, CheckTalkAboutPersonActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("personList", personList);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}

		// Updated after the check, so the next change compares against this length.
		lastTextLength = inputEdit.getText().toString().length();

	}

	@Override
	public void onBackPressed() {
		// 依次收起加号面板、表情面板，否则保存草稿后返回
		if (extraPanelOpen) {
			this.panelLayout.startAnimation(slideOutAnim);
			slideOutAnim.setFillAfter(true);
			extraPanelOpen = false;
		} else if (!faceInputHidden) {
			faceLayout.setVisibility(View.GONE);
			faceInputHidden = true;
			inputBarLayout.setVisibility(View.VISIBLE);
		} else {
			if (!inputEdit.getText().toString().equals("")) {
				if (groupChatId == 0) {
					// 个人的消息界面，保存草稿
					new AppPreferences(
							getApplicationContext())
							.putConfigValue(sessionId + "", inputEdit.getText()
									.toString());
				} else {
					// 群组的消息界面，保存草稿
					new AppPreferences(
							getApplicationContext()).putConfigValue(
							groupChatId + "", inputEdit.getText().toString());
				}
			} else {
				// 如果输入为空并且之前有草稿，则清除草稿
				if (draftText != null && !draftText.equals("")) {
					// Unlike the title back button, an empty field clears the stored draft only
					// when a draft was loaded in onCreate.
					if (groupChatId == 0) {
						new AppPreferences(
								getApplicationContext()).putConfigValue(sessionId + "", "");
					} else {
						new AppPreferences(
								getApplicationContext()).putConfigValue(groupChatId + "", "");
					}
				}
			}
			if (backFromChat) {
				finish();
			} else {
				MainActivity.launch(this, 2);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Resets shared state: messageList is static, so later readers such as MessageReceiver see
		// null. The effect thread is interrupted and the receiver registered in onCreate is
		// removed.
		pageIndex = 1;
		pageCount = 0;
		messageList = null;
		chatAdapter = null;
		backFromChat = false;
		effectThread.interrupt();
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		// 该字段赋值成为空，使用户重新进入聊天界面时重新计算消息时间的显示
		lastMessageTime = null;
		super.onStop();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focus on the input hides the emoji panel but not the extra panel.
		if (hasFocus) {
			faceLayout.setVisibility(View.GONE);
			faceInputHidden = true;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int state, float position, int posOffsetPixels) {
	}

	@Override
	public void onPageSelected(int pageIndex) {
		// Shades the dot of the selected page and resets only its neighbours; for example, page 3
		// shades dot 3 and clears dots 2 and 4.
		if (pageIndex == 0) {
			pageDot0.setBackgroundResource(R.drawable.tabs_shadow);
			pageDot1.setBackgroundResource(R.drawable.tabs_unsel);
		} else if (pageIndex == 1) {
			pageDot1.setBackgroundResource(R.drawable.tabs_shadow);
			pageDot0.setBackgroundResource(R.drawable.tabs_unsel);
			pageDot2.setBackgroundResource(R.drawable.tabs_unsel);
		} else if (pageIndex == 2) {
			pageDot2.setBackgroundResource(R.drawable.tabs_shadow);
			pageDot1.setBackgroundResource(R.drawable.tabs_unsel);
			pageDot3.setBackgroundResource(R.drawable.tabs_unsel);
		} else if (pageIndex == 3) {
			pageDot3.setBackgroundResource(R.drawable.tabs_shadow);
			pageDot2.setBackgroundResource(R.drawable.tabs_unsel);
			pageDot4.setBackgroundResource(R.drawable.tabs_unsel);
		} else if (pageIndex == 4) {
			pageDot4.setBackgroundResource(R.drawable.tabs_shadow);
			pageDot3.setBackgroundResource(R.drawable.tabs_unsel);
			pageDot5.setBackgroundResource(R.drawable.tabs_unsel);
		} else if (pageIndex == 5) {
			pageDot5.setBackgroundResource(R.drawable.tabs_shadow);
			pageDot4.setBackgroundResource(R.drawable.tabs_unsel);
			pageDot6.setBackgroundResource(R.drawable.tabs_unsel);
		} else if (pageIndex == 6) {
			pageDot6.setBackgroundResource(R.drawable.tabs_shadow);
			pageDot7.setBackgroundResource(R.drawable.tabs_unsel);
			pageDot5.setBackgroundResource(R.drawable.tabs_unsel);
		} else if (pageIndex == 7) {
			pageDot7.setBackgroundResource(R.drawable.tabs_shadow);
			pageDot6.setBackgroundResource(R.drawable.tabs_unsel);
			pageDot8.setBackgroundResource(R.drawable.tabs_unsel);
		} else if(pageIndex == 8) {
			pageDot8.setBackgroundResource(R.drawable.tabs_shadow);
			pageDot7.setBackgroundResource(R.drawable.tabs_unsel);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// On finger release over the list, closes the extra and emoji panels and the keyboard.
		case MotionEvent.ACTION_UP:
			// 点击聊天列表时，收起面板和键盘
			if (extraPanelOpen) {
				this.panelLayout.startAnimation(slideOutAnim);
				slideOutAnim.setFillAfter(true);
				extraPanelOpen = false;
			}
			if (!faceInputHidden) {
				faceLayout.setVisibility(View.GONE);
				faceInputHidden = true;
				inputBarLayout.setVisibility(View.VISIBLE);
			}
			hideKeyboard();
			break;
		default:
			break;
		}
		// Returns false so the list still handles scrolling and item clicks.
		return false;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only slideOutAnim has this listener, so the end of an animation here always means the
		// panel has finished hiding.
		panelLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		scrollFirstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// When scrolling stops at the top and more pages exist, the header shows and
		// DelayedMessageRunnable runs on a new thread. Transcript mode is disabled so prepending
		// older rows does not jump the list to the bottom.
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// 滚动到顶部且还有更多记录时，加载下一页
			if (scrollFirstVisible == 0 && pageCount > pageIndex) {
				loadingHeader.setVisibility(View.VISIBLE);
				new Thread(new DelayedMessageRunnable(this)).start();
				messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
			}
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.et_sendmessage:
			// On the input field, offers a single "粘贴" entry when the clipboard holds text;
			// ExpressionInsertDialogListener handles the choice.
			if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() > 9) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				final CharSequence data = clipboard.getText();
				if (data != null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					if (groupChatId != 0) {
						builder.setTitle("群聊");
					} else {
						builder.setTitle(chatNickName);
					}
					builder.setItems(new String[] { "粘贴" },
							new ExpressionInsertDialogListener(this, data));
					AlertDialog alert = builder.create();
					// If showing the dialog throws, the error is only logged.
					try {
						alert.show();
					} catch (Exception ex) {
						LogI.e(ChatCommunicationActivity.class.getName(),
								ex.getMessage());
					}
					InputMethodManager imm = (InputMethodManager) ChatCommunicationActivity.this
							.getSystemService(INPUT_METHOD_SERVICE);
					imm.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
					imm.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
				}
			}
			break;
		default:
			break;
		}
		// Returns false, so the long click is not consumed.
		return false;
	}

	/**
	 * Hides the soft keyboard attached to the input field's window.
	 */
	public final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
	}

	/**
	 * Gives all twenty effect views the same drawable.
	 */
	public final void setEffectBackground(int id) {
		effectView1.setBackgroundResource(id);
		effectView2.setBackgroundResource(id);
		effectView3.setBackgroundResource(id);
		effectView4.setBackgroundResource(id);
		effectView5.setBackgroundResource(id);
		effectView6.setBackgroundResource(id);
		effectView7.setBackgroundResource(id);
		effectView8.setBackgroundResource(id);
		effectView9.setBackgroundResource(id);
		effectView10.setBackgroundResource(id);
		effectView11.setBackgroundResource(id);
		effectView12.setBackgroundResource(id);
		effectView13.setBackgroundResource(id);
		effectView14.setBackgroundResource(id);
		effectView15.setBackgroundResource(id);
		effectView16.setBackgroundResource(id);
		effectView17.setBackgroundResource(id);
		effectView18.setBackgroundResource(id);
		effectView19.setBackgroundResource(id);
		effectView20.setBackgroundResource(id);
	}

	/**
	 * Starts a keyword effect: the counters are reset, the effect layer is shown, and
	 * effectHandler is replaced with a LayoutShiftHandler for the drawable.
	 */
	public final void showEffect(int id) {
		effectStartTime = 0L;
		effectIndex = 0;
		effectLayout.setVisibility(View.VISIBLE);
		effectHandler = new LayoutShiftHandler(this, id);
		// The thread is started only on the first effect; later effects reset the views' vertical
		// positions instead.
		if (!effectThread.isAlive()) {
			effectThread.start();
		} else {

			// Unary minus binds before %, so -Math.abs(r) % 3 + 2 gives 0, 1 or 2. The view 4
			// formula gives 1 to 5 and the view 9 formula gives -5 to 4; the other views use fixed
			// offsets.
			effectView1.setY(-Math.abs(new Random().nextInt()) % 3 + 2);
			effectView2.setY(-35);
			effectView3.setY(-40);
			effectView4.setY(-Math.abs(new Random().nextInt()) % 5 + 5);
			effectView5.setY(-23);
			effectView6.setY(-47);
			effectView7.setY(-5);
			effectView8.setY(-42);
			effectView9.setY(-Math.abs(new Random().nextInt()) % 10 + 4);
			effectView10.setY(-45);
			effectView11.setY(-19);
			effectView12.setY(-37);
			effectView13.setY(-9);
			effectView14.setY(-39);
			effectView15.setY(-11);
			effectView16.setY(-20);
			effectView17.setY(-29);
			effectView18.setY(-33);
			effectView19.setY(-37);
			effectView20.setY(-Math.abs(new Random().nextInt()) % 3 + 2);
		}
	}

	/**
	 * 创建录音器并设置录音输出文件
	 */
	public final void startRecording() {
		// Only configures the recorder: microphone source, raw AMR narrow-band at 8000 Hz, mono,
		// written to a temp file. prepare and start are not called here.
		recorder = new MediaRecorder();
		// 设置录音的声音来源
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

		// 设置录制的声音的输出格式（必须在设置声音的编码格式之前设置）
		recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);

		// 设置声音的编码格式
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		// 设置录音的采样频率
		recorder.setAudioSamplingRate(8000);
		// 设置录音的声道
		recorder.setAudioChannels(1);

		try {
			// The temp file name uses the current time in milliseconds as its prefix; if creation
			// fails, the exception is printed and no output file is set.
			audioFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".amr");
			recorder.setOutputFile(audioFile.getAbsolutePath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens a one-to-one chat. A non-blank sendMsg is sent as soon as the screen is created, and
	 * isBack decides whether back finishes the screen or launches MainActivity.
	 */
	public static void startChatWithMessage(Activity context, String sendUserId, String nickName, String content, boolean isBack, String sendMsg) {
		Intent intent = new Intent(context, ChatCommunicationActivity.class);
		intent.putExtra("userId",sendUserId);
		intent.putExtra("nickName", nickName);
		intent.putExtra("icon", content);
		intent.putExtra("groupChatId", 0);
		intent.putExtra("isBack", isBack);
		intent.putExtra("sendMsg", sendMsg);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		context.startActivity(intent);
	}

	/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
	/**
	 * 群聊用到的跳转到聊天的方法
	 * 
	 * @param context
	 * @param sendUserId
	 * @param nickName
	 * @param content
	 * @param groupChatId
	 * @param flag
	 */
	public static void startGroupChat(Activity context, String sendUserId,
			String nickName, String content, int groupChatId, int flag) {
		// Opens a group chat, or a consultation when flag is 1; isBack is false, so leaving
		// launches MainActivity.
		Intent intent = new Intent(context, ChatCommunicationActivity.class);
		intent.putExtra("userId",sendUserId);
		intent.putExtra("nickName", nickName);
		intent.putExtra("icon", content);
		intent.putExtra("groupChatId", groupChatId);
		intent.putExtra("isBack", false);
		intent.putExtra("sendMsg", (String) null);
		intent.putExtra("isCustomer", flag);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 跳到咨询页面,带上手机信息
	 * @param context
	 * @param sendUserId
	 * @param nickName
	 * @param content
	 * @param groupChatId
	 * @param flag
	 * @param mobileInfo 手机信息
	 */
	public static void startChatWithMobile(Activity context, String sendUserId,
			String nickName, String content, int groupChatId, int flag, String mobileInfo) {
		// Opens a chat carrying mobileInfo, which sendChatEntity copies into each UserCustomer
		// payload; isBack is true, so back finishes this screen.
		Intent intent = new Intent(context, ChatCommunicationActivity.class);
		intent.putExtra("userId",sendUserId);
		intent.putExtra("nickName", nickName);
		intent.putExtra("icon", content);
		intent.putExtra("groupChatId", groupChatId);
		intent.putExtra("isBack", true);
		intent.putExtra("sendMsg", (String) null);
		intent.putExtra("isCustomer", flag);
		intent.putExtra("mobileInfo", mobileInfo);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startChatWithContent(Activity context, String sendUserId,
			String nickName, String content, int groupChatId, String sendMsg,
			String contentIcon, String contentUrl, String contentMsg,
			String contentId) {
		// Shared-content entry: onCreate finds "ContentIcon" and sends the four content fields as
		// a type 3 JSON message.
		Intent intent = new Intent(context, ChatCommunicationActivity.class);
		intent.putExtra("userId",sendUserId);
		intent.putExtra("nickName", nickName);
		intent.putExtra("icon", content);
		intent.putExtra("groupChatId", groupChatId);
		intent.putExtra("isBack", true);
		intent.putExtra("sendMsg", sendMsg);
		intent.putExtra("ContentIcon", contentIcon);
		intent.putExtra("ContentUrl", contentUrl);
		intent.putExtra("ContentMsg", contentMsg);
		intent.putExtra("ContentId", contentId);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */

	public final void resendMessage(Activity context, Chat chat, ChatEntity entity) {
		// Resends through CaptchaProvider.resendCustomerChat with a ChatSaveCallback for this
		// entity; MessageReceiver uses it for chats whose receiver id is "0".
		new CaptchaProvider(context).resendCustomerChat(context,
				new ChatSaveCallback(this, entity, chat), chat);
	}

	public final void resendToGroup(Activity context, Chat chat, ChatEntity entity) {
		// Uses resendSingleChat; MessageReceiver picks this for one-to-one chats.
		new CaptchaProvider(context).resendSingleChat(context,
				new ChatSaveRetryCallback(this, entity, chat), chat);
	}

	/* >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>> */
	/**
	 * 重发消息
	 * 
	 * @param context
	 * @param chat
	 * @param entity
	 */
	public final void resendToCustomer(Activity context, Chat chat, ChatEntity entity) {
		// Uses resendGroupChat; MessageReceiver picks this when groupChatId is non-zero.
		new CaptchaProvider(context).resendGroupChat(context,
				new ChatSendCallback2(this, entity, chat), chat);
	}

	/* >>>>>>>>>>>顾客咨询代码End>>>>>>>>>> */

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Only the stored intent changes here; onResume, which follows, reloads the peer, group
		// and session from it.
		intentData = intent;
		this.setIntent(intent);

	}

	/**
	 * Holds the activity strongly and is registered and unregistered by it; one receiver handles
	 * all three actions.
	 */
	public static class MessageReceiver extends BroadcastReceiver{

		final ChatCommunicationActivity activity;

		public MessageReceiver(
				ChatCommunicationActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Customer broadcasts are shown only when they have msgType 5 and belong to the open
			// group; the title is reset to the peer's nickname either way.
			if (intent.getAction().equals("ACTION_NAME_CUSTOMER")) {
				Chat chat = ((Chat) intent
						.getSerializableExtra("EXTRA_CHAT"));
				// Customer content that looks like UserCustomer JSON is unwrapped to its content
				// field; parse errors are ignored and the raw text is kept.
				if (chat.getIsCustomer() == 1 && chat.getContent().contains("Content")) {
					try {
						// 客服消息的content为UserCustomer的json，取出其中的内容
						UserCustomer userCustomer = new Gson()
								.fromJson(chat.getContent(), UserCustomer.class);
						chat.setContent(userCustomer.getContent());
					} catch (Exception e) {
					}
				}
				View itemViewOther = LayoutInflater.from(context).inflate(
						R.layout.chat_item_content_textdata_other, null);
				/* >>>>>>>>>> 顾客咨询代码start >>>>>>>>>>> */
				if (5 == chat.getMsgType()) {
					if (activity.groupChatId == chat.getGroupId()) {
						ChatEntity chatEntity = new ChatEntity();
						chatEntity.setView(itemViewOther);
						// 1为用于客服模块
						chatEntity.setIsCustomer(1);
						chatEntity.setMessageInfo(chat.getContent());
						chatEntity.setUid(chat.getSenderId());
						chatEntity.setNickName(chat.getNickName());
						chatEntity.setContentType(chat.getContentType());
						chatEntity.setId(chat.getId());
						chatEntity.setChat(chat);
						// Same timing rule as outgoing messages: compared with lastMessageTime, or
						// fristDataTime when there is none.
						if (activity.lastMessageTime != null) {
							chatEntity.setSendTime(ActivityUtils.senderTime(
									chat.getSendTime(), activity.lastMessageTime));
						} else {
							chatEntity.setSendTime(ActivityUtils
									.fristDataTime(chat.getSendTime()));
						}
						// 保存最后一条，用于显示与后续消息显示时间的比较
						activity.lastMessageTime = chat.getSendTime();
						chatEntity.setChatIconUri(chat.getIcon());
						// Status 2 marks a received message.
						chatEntity.setStatus(2);
						// 保证此对象非空
						if(activity.chatEntities != null)
						{
							activity.chatEntities.add(chatEntity);
						}
						// 保证此对象非空
						if(activity.chatAdapter != null)
						{
							activity.chatAdapter.notifyDataSetChanged();
						}
						ModelManager.getInstance().getCacheStore()
								.markSessionRead(chat.getSessionId());
						// Vibrates when the group's "hint" preference is missing or "no";
						// otherwise the session's preference is tested the same way. The sender
						// map then gets the group or sender id with the current time.
						if (activity.groupChatId != 0
								&& (new AppPreferences(context)
										.getConfigValue(activity.groupChatId + "hint") == null || new AppPreferences(
										context)
										.getConfigValue(activity.groupChatId + "hint")
										.equals("no"))) {
							Vibrator vibrator = (Vibrator) context
									.getSystemService(Context.VIBRATOR_SERVICE);
							long[] pattern = { 50, 300, 50, 200 }; // OFF/ON/OFF/ON
							// A repeat index of -1 plays the pattern once.
							vibrator.vibrate(pattern, -1);
							AppUtils.sender.put(chat.getGroupId() + "",
									System.currentTimeMillis());
						} else if (activity.sessionId != 0
								&& (new AppPreferences(context)
										.getConfigValue(activity.sessionId + "hint") == null || new AppPreferences(
										context)
										.getConfigValue(activity.sessionId + "hint")
										.equals("no"))) {
							Vibrator vibrator = (Vibrator) context
									.getSystemService(Context.VIBRATOR_SERVICE);
							long[] pattern = { 50, 300, 50, 200 }; // OFF/ON/OFF/ON
							vibrator.vibrate(pattern, -1);
							AppUtils.sender.put(chat.getSenderId(),
									System.currentTimeMillis());
						}

						// 根据内容显示特效
						activity.lastInputText = chat.getContent();
						if (activity.lastInputText.contains("生日快乐")
								|| activity.lastInputText.toLowerCase().contains(
										"happy birthday")) {
							activity.showEffect(R.drawable.sweet);
						} else if (activity.lastInputText.contains("新年快乐")
								|| activity.lastInputText.toLowerCase().contains(
										"happy new year")) {
							activity.showEffect(R.drawable.firework);
						} else if (activity.lastInputText.contains("么么哒")) {
							activity.showEffect(R.drawable.kiss);
						} else if (activity.lastInputText.toLowerCase().contains(
								"cheers")) {
							activity.showEffect(R.drawable.beer_style_1);
						} else if (activity.lastInputText.contains("想你了")
								|| activity.lastInputText.toLowerCase().contains(
										"miss you")) {
							activity.showEffect(R.drawable.heart);
						}

						// 清除通知栏中的通知
						NotificationManager mNotifyMgr = (NotificationManager) activity
								.getSystemService(Context.NOTIFICATION_SERVICE);
						// Cancels all of the app's notifications, not only this conversation's.
						mNotifyMgr.cancelAll();
					}
				}
				ChatCommunicationActivity.titleView.setText(activity.chatNickName);
				/* >>>>>>>>>> 顾客咨询代码end >>>>>>>>>>> */
			} else if (intent.getAction().equals("ACTION_NAME_IM")) {
				Chat chat = ((Chat) intent
						.getSerializableExtra("EXTRA_CHAT"));
				View itemViewOther = LayoutInflater.from(context).inflate(
						R.layout.chat_item_content_textdata_other, null);
				// Content type 10004 refreshes the group title with the current member count.
				if (chat.getContentType() == 10004) {
					if (ModelManager.getInstance().getNoticeStore()
							.getGroupChat(activity.groupChatId) != null) {
						ChatCommunicationActivity.titleView.setText(ModelManager.getInstance()
								.getNoticeStore().getGroupChat(activity.groupChatId)
								.getGroupName()
								+ "("
								+ ModelManager.getInstance().getNoticeStore()
										.getGroupChat(activity.groupChatId).getGroupUsers()
										.size() + ")");
					}
				}

				// 普通聊天信息或者群聊信息
				if (chat.getMsgType() == 0
						&& activity.userId != null
						&& activity.userId.equals(chat.getSenderId())
						&& activity.groupChatId == chat.getGroupId() 
						|| chat.getMsgType() == 0
						&& activity.groupChatId != 0
						&& activity.groupChatId == chat.getGroupId()) {

					// Accepted when msgType is 0 and either the sender is the open peer with the
					// same group id, or the open chat is a group matching the message's group; &&
					// binds before ||.
					ChatEntity chatEntity = new ChatEntity();
					chatEntity.setView(itemViewOther);
					chatEntity.setMessageInfo(chat.getContent());
					chatEntity.setUid(chat.getSenderId());
					chatEntity.setNickName(chat.getNickName());
					chatEntity.setContentType(chat.getContentType());
					chatEntity.setId(chat.getId());
					chatEntity.setChat(chat);
					if (activity.lastMessageTime != null) {
						chatEntity.setSendTime(ActivityUtils.senderTime(
								chat.getSendTime(), activity.lastMessageTime));
					} else {
						chatEntity.setSendTime(ActivityUtils
								.fristDataTime(chat.getSendTime()));
					}

					// 保存最后一条，用于显示与后续消息显示时间的比较
					activity.lastMessageTime = chat.getSendTime();
					chatEntity.setChatIconUri(chat.getIcon());
					chatEntity.setStatus(2);
					if(activity.chatEntities != null)
					{
						activity.chatEntities.add(chatEntity);
					}
					if(activity.chatAdapter != null)
					{
						activity.chatAdapter.notifyDataSetChanged();
					}
					ModelManager.getInstance().getCacheStore()
							.markSessionRead(chat.getSessionId());
					if (activity.groupChatId != 0
							&& (new AppPreferences(context).getConfigValue(activity.groupChatId
									+ "hint") == null || new AppPreferences(context)
									.getConfigValue(activity.groupChatId + "hint").equals("no"))) {
						// 调用系统振动
						Vibrator vibrator = (Vibrator) context
								.getSystemService(Context.VIBRATOR_SERVICE);
						long[] pattern = { 50, 300, 50, 200 }; // OFF/ON/OFF/ON
						vibrator.vibrate(pattern, -1);
						AppUtils.sender.put(chat.getGroupId() + "",
								System.currentTimeMillis());
					} else if (activity.sessionId != 0
							&& (new AppPreferences(context)
									.getConfigValue(activity.sessionId + "hint") == null || new AppPreferences(
									context)
									.getConfigValue(activity.sessionId + "hint").equals("no"))) {
						Vibrator vibrator = (Vibrator) context
								.getSystemService(Context.VIBRATOR_SERVICE);
						long[] pattern = { 50, 300, 50, 200 }; // OFF/ON/OFF/ON
						vibrator.vibrate(pattern, -1);
						AppUtils.sender.put(chat.getSenderId(),
								System.currentTimeMillis());
					}
					// 根据内容显示特效
					activity.lastInputText = chat.getContent();
					if (activity.lastInputText.contains("生日快乐")
							|| activity.lastInputText.toLowerCase().contains(
									"happy birthday")) {
						activity.showEffect(R.drawable.sweet);
					} else if (activity.lastInputText.contains("新年快乐")
							|| activity.lastInputText.toLowerCase().contains(
									"happy new year")) {
						activity.showEffect(R.drawable.firework);
					} else if (activity.lastInputText.contains("么么哒")) {
						activity.showEffect(R.drawable.kiss);
					} else if (activity.lastInputText.toLowerCase().contains(
							"cheers")) {
						activity.showEffect(R.drawable.beer_style_1);
					} else if (activity.lastInputText.contains("想你了")
							|| activity.lastInputText.toLowerCase().contains(
									"miss you")) {
						activity.showEffect(R.drawable.heart);
					}
				}
				// 手机界面刷新
				else if (chat.getMsgType() == 1
						&& ChatCommunicationActivity.messageList != null && activity.chatAdapter != null) {
					// msgType 1 messages are appended whatever their sender, provided the list and
					// adapter still exist.
					activity.chatAdapter.notifyDataSetChanged();
					ChatEntity chatEntity = new ChatEntity();
					chatEntity.setView(itemViewOther);
					chatEntity.setMessageInfo(chat.getContent());
					chatEntity.setUid(chat.getSenderId());
					chatEntity.setNickName(chat.getNickName());
					chatEntity.setContentType(chat.getContentType());
					chatEntity.setId(chat.getId());
					chatEntity.setChat(chat);
					if (activity.lastMessageTime != null) {
						chatEntity.setSendTime(ActivityUtils.senderTime(
								chat.getSendTime(), activity.lastMessageTime));
					} else {
						chatEntity.setSendTime(ActivityUtils
								.fristDataTime(chat.getSendTime()));
					}
					// 保存最后一条，用于显示与后续消息显示时间的比较
					activity.lastMessageTime = chat.getSendTime();
					chatEntity.setChatIconUri(chat.getIcon());
					chatEntity.setStatus(2);
					activity.chatEntities.add(chatEntity);
					activity.chatAdapter.notifyDataSetChanged();
					ModelManager.getInstance().getCacheStore()
							.markSessionRead(chat.getSessionId());
				}

				// 清除通知栏中的通知
				NotificationManager mNotifyMgr = (NotificationManager) activity
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Runs for every ACTION_NAME_IM broadcast, including ones not shown in this chat.
				mNotifyMgr.cancelAll();

			} else if (intent.getAction().equals(
					"ACTION_NAME_IM_DISCONNECT")) {
				// 网络断开时，将发送失败的消息状态置为3，有网络时尝试重发
				ArrayList<Chat> sendList = (ArrayList<Chat>) intent
						.getSerializableExtra("sendList");
				// Disconnect broadcasts list unsent chats, and each matching entity gets status 3.
				// With network and a receiver id it is resent at once: receiver "0" via
				// resendMessage, group chats via resendToCustomer, others via resendToGroup.
				// Without network only the list is refreshed.
				for (ChatEntity entity : activity.chatEntities) {
					for (Chat c : sendList) {
						if (entity.getId() == c.getId()) {
							entity.setStatus(3);
							if (NetworkUtils.isNetworkAvailable(context) && c != null
									&& c.getReceiverId() != null) {
								if (!c.getReceiverId().equals("0")) {
									// >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>>
									if (activity.groupChatId != 0) {
										activity.resendToCustomer(activity,
												c, entity);
									} else {
										activity.resendToGroup(activity, c,
												entity);

									}// >>>>>>>>>>>顾客咨询代码End>>>>>>>>>>
								} else {
									activity.resendMessage(activity, c,
											entity);

								}
							} else {
								activity.chatAdapter.notifyDataSetChanged();
							}
							// Stops at the first matching chat for this entity.
							break;
						}
					}
				}
			}
		}

	}
}
