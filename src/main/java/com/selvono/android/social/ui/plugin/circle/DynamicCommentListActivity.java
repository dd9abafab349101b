/*
 * Shows one Dynamic and its paged comments in a pull-to-refresh list, and lets the user comment,
 * reply, like, share, report, filter and delete. openActivity must store the item in the static
 * currentDynamic before the activity starts, because onCreate reads it without a null check.
 * onCreate builds the header and footer from it, wires every control to onClick, and then calls
 * loadComments. Pages come back through the callback fields, and the list shows displayComments,
 * which onClick fills from allComments. The static dataChanged and commentCountText let
 * decrementCommentCount work without an instance, and onBackPressed broadcasts the changed item.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.selvono.android.common.ui.base.inputfooter.FaceFooterHelper;
import com.selvono.android.common.ui.base.inputfooter.IFooterInputCallBack;
import com.selvono.android.common.ui.base.inputfooter.InputFooterMutualPort;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicCommentImageEntity;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.UserTrendsActivity;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.utils.UIHelper.MypageOnClickListener;
import com.selvono.android.social.ui.widget.ActionListener;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.MessagePopupWindow;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.SharePopupWindow;
import com.selvono.android.social.ui.widget.UserLinkSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows a dynamic together with its comments
 * 
 */
public class DynamicCommentListActivity extends MBaseFragmentActivity implements
		ActionListener {
	/**
	 * Set by openActivity before the activity starts and read by every method here without a null
	 * check, so it must be non-null by the time onCreate runs. Static so decrementCommentCount can
	 * update its comment number.
	 */
	static Dynamic currentDynamic;

	private TextView locationView;

	private ImageView avatarView;
	private TextView nickNameView;
	private TextView dateView;
	private TextView hiddenTitleView;
	private TextView placeholderView;
	private TextView subTitleView;
	private TextView contentView7;
	private ImageView moreImageView;
	private View supportLayout;
	private TextView supportUsersView;
	private TextView supportSummaryView;
	private ListView imageListView;
	private ImageGridAdapter imageAdapter;
	private TextView deleteButtonView;

	/**
	 * whether the dynamic has been deleted
	 */
	boolean isDeleted;

	private View headerView;

	private LayoutInflater inflater;

	/**
	 * Set true by decrementCommentCount and read by onBackPressed, which broadcasts the item only
	 * when it is true. onCreate clears it only on a fresh start.
	 */
	static boolean dataChanged = false;
	private LinearLayout commentButtonLayout;
	private LinearLayout menuLayout;

	public Context context;

	/**
	 * Index of the item in the caller's list, read from the "position" extra with a default of 0.
	 * onBackPressed sends it back and skips the broadcast when it is negative.
	 */
	private int listPosition;

	/** Loading dialog */
	Dialog progressDialog;

	Dialog alertDialog;

	MessageDialog deleteDialog;

	View footerContentView;

	TextView loadMoreView;

	String pendingText;

	int requestedPage;

	/**
	 * support count
	 */
	TextView supportCountView;

	/**
	 * id of the dynamic or comment being replied to
	 */
	int replyTargetId;

	/**
	 * nick name of the comment's author being replied to
	 */
	String replyNickname;

	LinearLayout supportButtonLayout;

	/**
	 * Static so decrementCommentCount can reach it. Its text must stay a plain integer, because
	 * that method parses it.
	 */
	static TextView commentCountText;

	DynamicService faceService;

	boolean isRefreshing = false;

	PullToRefreshListView listView;

	MessagePopupWindow commentPopup;

	/**
	 * Every comment loaded so far. The owner filter in onClick copies from this list and never
	 * changes it.
	 */
	List<Comment> allComments;

	/**
	 * The list the adapter is bound to. The filter clears and refills it in place rather than
	 * assigning a new list, so the adapter keeps seeing the same object.
	 */
	List<Comment> displayComments = new ArrayList<Comment>();

	boolean isCommentAdded = false;

	private Button filterButton;

	boolean filterEnabled;

	/**
	 * True while only the Dynamic author's own comments are shown. It is toggled by the top-right
	 * button, and only while filterEnabled is true.
	 */
	boolean isOwnerFilterOn;

	private View anchorView;

	SharePopupWindow sharePopup;

	int loadCount = 0;

	private String shareTitle;

	private String imageUrl;

	private View footerView;

	DynamicCommentListActivity thisActivity;

	InputFooterMutualPort inputFooter;

	IFooterInputCallBack footerCallback = new CommentPostCallback3(this);

	/**
	 * One-based page counter. loadComments resets it and loadMoreComments advances it before each
	 * request.
	 */
	private int pageNumber = 1;

	Callback<CommentWrapper> commentCallback = new CommentRefreshCallback(
			this);

	Callback<CommentWrapper> moreCommentCallback = new CommentPageCallback(
			this);

	Callback<EntityWrapper> supportCallback = new DeleteCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		thisActivity = this;
		context = this;
		listPosition = getIntent().getIntExtra("position", 0);
		// With a saved state the activity is being recreated, so the static flag keeps any change
		// still waiting to be broadcast.
		if (savedInstanceState == null)
			dataChanged = false;

		allComments = new ArrayList<Comment>();
		// view
		headerView = LayoutInflater.from(this).inflate(
				R.layout.dynamic_detail_activity_item, null);
		// The header is inflated on its own and only added to the list later, so its views are
		// looked up on headerView and not on the activity.
		avatarView = (ImageView) headerView.findViewById(R.id.iv_face);
		avatarView.setOnClickListener(this);

		locationView = (TextView) headerView.findViewById(R.id.loupan_name);
		locationView.setOnClickListener(this);

		nickNameView = (TextView) headerView.findViewById(R.id.user_name);
		nickNameView.setOnClickListener(this);

		dateView = (TextView) headerView.findViewById(R.id.date);
		hiddenTitleView = (TextView) headerView.findViewById(R.id.subtitle);
		placeholderView = (TextView) headerView
				.findViewById(R.id.label_comment);
		subTitleView = (TextView) headerView.findViewById(R.id.content3);
		deleteButtonView = (TextView) headerView.findViewById(R.id.delete_label);
		contentView7 = (TextView) headerView.findViewById(R.id.content7);
		imageListView = (ListView) headerView
				.findViewById(R.id.no_scroll_image_list);
		supportLayout = headerView.findViewById(R.id.support_user_layout);
		supportUsersView = (TextView) headerView
				.findViewById(R.id.support_user_content);
		supportSummaryView = (TextView) headerView
				.findViewById(R.id.support_user_summary);
		supportLayout.setOnClickListener(this);
		// 设置图片
		if (currentDynamic.getKuaiXunImages() != null
				&& currentDynamic.getKuaiXunImages().size() > 0) {
			imageListView.setVisibility(View.VISIBLE);
			imageUrl = currentDynamic.getKuaiXunImages().get(0).getImageUrl();
			imageAdapter = new ImageGridAdapter(this,
					currentDynamic.getKuaiXunImages(), 0, currentDynamic,
					false);
			imageListView.setAdapter(imageAdapter);
			imageListView
					.setOnScrollListener(new PauseOnScrollListener(
							ImageLoader.getInstance(), true, true));
			// Must run after setAdapter, because setImageListHeight() reads the list's item count to size the
			// dividers.
			setImageListHeight();
		} else {
			imageListView.setVisibility(View.GONE);
			// Without images, the share image falls back to the Dynamic's own image. imageUrl is
			// passed on as the share image in showSharePopup.
			imageUrl = currentDynamic.getLoupanImage();
		}
		// 设置头像
		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(currentDynamic.getIcon(), true),
				avatarView,
				new DisplayImageOptions.Builder().cacheInMemory(true)
						.cacheOnDisc(true).showImageForEmptyUri(R.drawable.default_circle_userface)
						.showImageOnFail(2130839132)
						.showImageOnLoading(2130839133).build());

		nickNameView.setText(currentDynamic.getNickName());

		String dataString = UIHelper.dateToChineseString(thisActivity,
				currentDynamic.getAddDate());

		dateView.setText(dataString);

		// The share title is the first non-empty value of subtitle, then comment text, then the
		// Dynamic's name. For example, an empty subtitle with the comment "hi" gives "hi".
		if (currentDynamic.getSubTitle() != null
				&& !"".equals(currentDynamic.getSubTitle())) {
			subTitleView.setVisibility(View.VISIBLE);
			subTitleView.setText(currentDynamic.getSubTitle());
			shareTitle = currentDynamic.getSubTitle();
		} else {
			if (currentDynamic.getComment() != null
					&& !"".equals(currentDynamic.getComment())) {
				shareTitle = currentDynamic.getComment();
			} else {

				shareTitle = currentDynamic.getLoupanName();
			}
		}
		hiddenTitleView.setVisibility(View.GONE);
		placeholderView.setOnClickListener(this);
		deleteButtonView.setOnClickListener(this);

		// The comment text goes through FaceParser so that face codes become images, instead of
		// being set as plain text.
		FaceParser.getInstance().parsePhiz(contentView7,
				currentDynamic.getComment());
		updateSupportUsers();

		footerView = inflater.inflate(R.layout.footer_widget, null);

		footerContentView = footerView
				.findViewById(R.id.libary_btnreadmore_linearlayout);
		loadMoreView = (TextView) footerView
				.findViewById(R.id.library_btnreadmore_textview);
		// The footer starts with its container visible but the reload label hidden. Clicking the
		// label, once it is shown, goes through ReloadClickListener.
		footerContentView.setVisibility(View.VISIBLE);
		loadMoreView.setVisibility(View.GONE);
		loadMoreView.setOnClickListener(new ReloadClickListener(this));

		progressDialog = LoadingDialog.showWithResId(this, R.string.loading);

		// setup title
		setTexts(currentDynamic.getLoupanName(), null);

		locationView.setText(currentDynamic.getLoupanName());
		// These views belong to the activity layout from getLayoutId, not to the header, so they
		// are found on the activity.
		anchorView = findViewById(R.id.layout_top);
		filterButton = (Button) findViewById(R.id.top_right_button);
		filterButton.setOnClickListener(this);
		TextView mTitle = (TextView) findViewById(R.id.top_bar_text);
		mTitle.setText("主题帖");

		moreImageView = (ImageView) findViewById(R.id.top_more);
		moreImageView.setVisibility(View.VISIBLE);
		moreImageView.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.list_dynamic_comment);
		// Pull-down goes to RefreshListener and reaching the last item goes to LoadMoreListener2,
		// which covers the first page and each following page.
		listView.setupRefresh();
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnLastItemVisibleListener(new LoadMoreListener2(this));

		supportCountView = (TextView) findViewById(R.id.support_count);
		supportButtonLayout = (LinearLayout) findViewById(R.id.support_button_layout);
		supportButtonLayout.setOnClickListener(this);
		commentButtonLayout = (LinearLayout) findViewById(R.id.comment_button_layout);
		commentButtonLayout.setOnClickListener(this);
		menuLayout = (LinearLayout) findViewById(R.id.menu_layout);
		menuLayout.setOnClickListener(this);
		commentCountText = (TextView) findViewById(R.id.comment_count);

		// service
		faceService = ModelManager.getInstance().getGroupStore();

		FaceFooterHelper helper = new FaceFooterHelper(this);
		inputFooter = helper.createInputFooter(findViewById(R.id.content7),
				footerCallback);

		commentPopup = new MessagePopupWindow(this, this);
		// The layout's labels beside the counts say what each counts, so a zero stays a number.
		commentCountText.setText(currentDynamic.getCommentNum() + "");
		supportCountView.setText(currentDynamic.getSupportNum() + "");
		// The like icon shows whether the current user has already liked this Dynamic.
		if (currentDynamic.isIsSupport()) {
			supportCountView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_greenhall_btn, 0, 0, 0);
		} else {
			supportCountView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_greenhall_btn_disable, 0, 0, 0);
		}
		// The header and footer are added before setAdapter, because older Android versions of
		// ListView reject headers or footers added after an adapter is set.
		ListView actualListView = (ListView) listView.getRefreshableView();
		actualListView.addHeaderView(headerView);
		actualListView.addFooterView(footerView);
		commentAdapter = new CommentListAdapter(this, displayComments,
				currentDynamic, actualListView, commentPopup);
		listView.setAdapter(commentAdapter);

		loadComments(); // initialize data

	}

	@Override
	protected final int getLayoutId() {
		return R.layout.dynamic_detail_activity;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	protected void onDestroy() {
		// The input footer is released before the base class tears the activity down.
		inputFooter.release();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isComment asks for the comment input to open on arrival. Clearing it after use means a
		// later resume does not open the input again.
		if (currentDynamic.isComment()) {
			onClick(commentButtonLayout);
			currentDynamic.setComment(false);
			commentButtonLayout.setFocusable(true);
			final Timer timer = new Timer();
			final TimerTask showTask = new ShowKeyboardTask(this);
			// The wrapper cancels the Timer after its single run, so the Timer's thread ends
			// instead of waiting for more tasks.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						showTask.run();
					} finally {
						timer.cancel();
					}
				}
			}, 998);
			replyTargetId = currentDynamic.getKuaiXunId();
			inputFooter.doShow();
		}
	}

	/**
	 * Rebuilds the list of users who liked this item from getKuaiXunSupports. It hides all three
	 * views when the list is null or empty.
	 */
	final void updateSupportUsers() {
		List<User> users = currentDynamic.getKuaiXunSupports();
		if (users == null || users.size() == 0) {
			supportLayout.setVisibility(View.GONE);
			supportSummaryView.setVisibility(View.GONE);
			supportUsersView.setVisibility(View.GONE);
		} else {
			supportLayout.setVisibility(View.VISIBLE);
			supportSummaryView.setVisibility(View.VISIBLE);
			supportUsersView.setVisibility(View.VISIBLE);

			SpannableStringBuilder builder = new SpannableStringBuilder("");

			// At most the first two users are named. Each is followed by ", ", and the link span
			// covers only the nickname. A user with an empty nickname adds only the separator.
			for (int i = 0; i < users.size() && i < 2; i++) {
				int firstlength = builder.length();
				User item = users.get(i);
				UserLinkSpan linkSpan = new UserLinkSpan(thisActivity,
						item.getUserId());
				if (TextUtils.isEmpty(item.getNickName())) {
					builder.append(", ");
				} else {
					builder.append(item.getNickName()).append(", ");
					builder.setSpan(linkSpan, firstlength, firstlength
							+ item.getNickName().length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
			// The list is non-empty here, so at least one ", " was appended and removing the last
			// two characters stays in range. For example, "A, B, " becomes "A, B".
			builder.delete(builder.length() - 2, builder.length());
			// LinkMovementMethod is what makes the UserLinkSpan ranges respond to taps.
			supportUsersView.setMovementMethod(LinkMovementMethod.getInstance());
			supportUsersView.setText(builder);

			// With three or more users the summary includes the total count. For example, five
			// users gives "等5人赞过" after the two names shown.
			if (users.size() > 2) {
				supportSummaryView.setText("等" + users.size() + "人赞过");
			} else {
				supportSummaryView.setText("赞过");
			}
		}
	}

	/**
	 * Passes the result on to the input footer
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is passed to the input footer whatever its request code, and the base class
		// is not called.
		inputFooter.onActivityR(requestCode, resultCode, data);
	}

	/**
	 * Adapter of comments
	 */
	CommentListAdapter commentAdapter;

	/**
	 * Sizes the image list to the sum of its images' display heights so that it shows fully inside
	 * the scrolling list. An image wider than maxWidth is scaled to that width.
	 */
	private void setImageListHeight() {
		int maxWidth = (int) (UiUtils.getScreenWidth(this) - 2 * getResources()
				.getDimension(R.dimen.comment_content_offset));
		int totalHeight = 0;
		for (DynamicCommentImageEntity image : currentDynamic
				.getKuaiXunImages()) {
			int imageWidth = image.getImageWidth();
			int imageHeight = image.getImageHeight();
			if (imageWidth > maxWidth) {
				// The multiplication comes before the division so integer math keeps precision.
				// For example, with maxWidth 600 a 1200x800 image adds 800*600/1200 = 400, while a
				// 500x300 image adds 300.
				totalHeight += (imageHeight * maxWidth / imageWidth);
			} else {
				totalHeight += imageHeight;
			}
		}
		ViewGroup.LayoutParams params = imageListView.getLayoutParams();
		// One divider sits between each pair of rows. For example, three images with 2px dividers
		// add 4px.
		params.height = totalHeight + imageListView.getDividerHeight()
				* (imageListView.getCount() - 1);
		imageListView.setLayoutParams(params);
	}

	/**
	 * Starts again from page one, and the response goes to commentCallback rather than
	 * moreCommentCallback.
	 */
	final void loadComments() {
		pageNumber = 1;
		ModelManager
				.getInstance()
				.getGroupStore()
				.getComments(thisActivity, commentCallback,
						currentDynamic.getKuaiXunId(),
						currentDynamic.getTypeId(), pageNumber,
						UIHelper.defaultPageSize());
	}

	final void loadMoreComments() {
		// The counter is advanced before the request, so the request asks for the next page. Its
		// response goes to moreCommentCallback.
		pageNumber++;
		ModelManager
				.getInstance()
				.getGroupStore()
				.getComments(thisActivity, moreCommentCallback,
						currentDynamic.getKuaiXunId(),
						currentDynamic.getTypeId(), pageNumber,
						UIHelper.defaultPageSize());
	}

	@Override
	public final void reload() {
		loadComments();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// 返回刷新当前的数据
		if (dataChanged && listPosition >= 0 && currentDynamic != null) {
			Intent i = new Intent("ACTION_NAME_CIRCLE_OWNER");
			i.putExtra("detail", currentDynamic);
			i.putExtra("position", listPosition);
			i.putExtra("isDelete", isDeleted);
			thisActivity.sendBroadcast(i);
			UIHelper.animSwitchActivity(thisActivity, AnimDisplayMode.PUSH_RIGHT);
		}
	}

	void addFavorite() {
		// redirectIfNotLoggedIn returns true when it sent the user to log in, so the work runs
		// only for a logged-in user.
		if (!UiUtils.redirectIfNotLoggedIn(activity)) {
			int id = ModelManager.getInstance().getMessageStore()
					.getCurrentCity().getId();
			// The login's user ID is a string parsed with Integer.valueOf, so it must be numeric.
			ModelManager
					.getInstance()
					.getPhotoStore()
					.addCollection(thisActivity, new CollectCallback(this),
							Integer.valueOf(ModelManager.getInstance()
									.getAlbumStore().getLogin()
									.getUserID()).intValue(),
							currentDynamic.getLoupanImage(),
							currentDynamic.getComment(),
							currentDynamic.getAddDate(), 0, id, 1);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.label_comment:
			// For this label only the login check runs, and nothing else happens for a logged-in
			// user.
			if (UiUtils.redirectIfNotLoggedIn(activity)) {
				return;
			} else {
			}

			break;
		case R.id.comment_button_layout:
			if (UiUtils.redirectIfNotLoggedIn(activity)) {
				return;
			} else {
				// Targets the Dynamic itself and clears any nickname, so a reply set up earlier
				// from a comment does not carry over.
				replyTargetId = currentDynamic.getKuaiXunId();
				replyNickname = null;
				inputFooter.doShow();
			}
			break;

		case R.id.menu_layout:
			this.showSharePopup();
			break;
		case R.id.top_right_button:
			if (filterEnabled) {
				if (isOwnerFilterOn) {
					isOwnerFilterOn = false;
					displayComments.clear();
					displayComments.addAll(allComments);
					commentAdapter.notifyDataSetChanged();
					// setBackground needs a newer API level, which is why the method carries
					// SuppressLint("NewApi").
					filterButton.setBackground(getResources().getDrawable(
							R.drawable.ic_chat_sift_btn));
				} else {
					isOwnerFilterOn = true;
					displayComments.clear();
					for (Comment cmt : allComments) {
						// equals is called on the Dynamic's user ID, so that ID must be non-null
						// while the filter is switched on.
						if (currentDynamic.getUserId().equals(cmt.getUserId())) {
							displayComments.add(cmt);
						}
					}
					commentAdapter.notifyDataSetChanged();
					filterButton.setBackground(getResources().getDrawable(
							R.drawable.ic_chat_sift_btn_disable));
				}
			}
			break;
		case R.id.top_more:
			// The popup is created on first use and reused afterwards.
			if (sharePopup == null) {
				sharePopup = new SharePopupWindow(context, anchorView,
						new ActionBarClickListener(this), findViewById(R.id.content7),currentDynamic.isIsAdmin());
			}
			sharePopup.showPopup();
			break;
		case R.id.delete_label:
			showDeleteConfirm();
			break;
		case R.id.support_button_layout:
			if (UiUtils.redirectIfNotLoggedIn(activity)) {
				return;
			} else {
				ModelManager
						.getInstance()
						.getGroupStore()
						.sendDynamicMessage(thisActivity, new LikeCallback(this),
								currentDynamic.getKuaiXunId(), 1,
								currentDynamic.isIsSupport() ? "N" : "Y");
			}
			break;
		case R.id.support_user_layout:
			if (UiUtils.redirectIfNotLoggedIn(activity)) {
				return;
			} else {
				// The cast requires getKuaiXunSupports to return an ArrayList.
				ArrayList<User> users = (ArrayList<User>) currentDynamic
						.getKuaiXunSupports();
				DynamicSupportUsersActivity.launch(thisActivity, users);
			}
			break;
		case R.id.user_name:
		case R.id.iv_face:
			Intent intent = new Intent(this, UserTrendsActivity.class);
			intent.putExtra("uid", currentDynamic.getUserId());
			startActivity(intent);
			break;
		case R.id.loupan_name: {
			Dynamic dynamic = currentDynamic;
			CircleHouseEntity entity = new CircleHouseEntity();
			entity.setLoupanImage(dynamic.getLoupanImage());
			entity.setLoupanName(dynamic.getLoupanName());
			entity.setLoupanId(dynamic.getLoupanId());
			entity.setLoupanImage(dynamic.getLoupanImage());
			// The circle entity is built from this Dynamic's fields and is always marked as
			// followed.
			entity.setCount(dynamic.getOppositionNum());
			entity.setIsAttention(true);
			CircleDetailActivity.launch(thisActivity, entity);
			break;
		}
		}
	}

	final void showDeleteConfirm() {
		// The positive slot carries the cancel label and CancelClickListener, and the negative
		// slot carries the confirm label with DeleteDynamicConfirmListener.
		deleteDialog = new AlertDialogBuilder(this)
				.setTitle("提示").setMessage("确定删除？")
				.setPositiveButton("取消", new CancelClickListener(this))
				.setNegativeButton("确定", new DeleteDynamicConfirmListener(this))
				.create();
		deleteDialog.show();
	}

	/**
	 * 分享
	 */
	final void showSharePopup() {
		List<DynamicCommentImageEntity> imagesList = currentDynamic
				.getKuaiXunImages();
		String shareImagesUrl = "";

		if (currentDynamic.getLoupanImage() != null) {
			shareImagesUrl = currentDynamic.getLoupanImage();
		} else if (imagesList != null && imagesList.size() > 0) {
			shareImagesUrl = imagesList.get(0).getImageUrl();
		}
		// Passes imageUrl as chosen in onCreate, together with the collection state.
		// ActionItemClickListener handles the entry the user picks.
		UIHelper.send3HandPopup(thisActivity,findViewById(R.id.content7), currentDynamic.getKuaiXunId(), null,
				shareTitle, imageUrl, 
				currentDynamic.getShareLink(), 0,
				currentDynamic.isIsCollection(), new ActionItemClickListener(this));
				 
	}

	void removeFavorite() {
		// Runs only for a logged-in user, passing the current city's id with UncollectCallback.
		if (!UiUtils.redirectIfNotLoggedIn(thisActivity)) {
			int id = ModelManager.getInstance().getMessageStore()
					.getCurrentCity().getId();
			ModelManager.getInstance().getPhotoStore()
					.getInformationStat(thisActivity, new UncollectCallback(this), id);
		}
	}

	/**
	 * Shows the report menu
	 */
	protected final void showReportMenu() {
		// Reuses an action sheet already registered under the "menu" tag, if there is one.
		ContactActionSheet actionSheet = (ContactActionSheet) thisActivity
				.getSupportFragmentManager().findFragmentByTag("menu");
		if (actionSheet == null) {
			actionSheet = ContactActionSheet.newInstance(thisActivity,
					UIHelper.alertReportDatas(thisActivity),
					new ReportClickListener(this));
		}
		// Running pending transactions first lets isAdded reflect a show still in progress.
		// Showing a fragment that is already added would throw.
		thisActivity.getSupportFragmentManager().executePendingTransactions();
		if (!actionSheet.isAdded()) {
			actionSheet.show(thisActivity.getSupportFragmentManager(), "menu");
		}
	}

	/**
	 * The Dynamic author's ID is parsed as an int, so it must be numeric.
	 */
	void reportDynamicUser(String reason) {
		ModelManager
				.getInstance()
				.getGroupStore()
				.likeComment(thisActivity, new ReportCallback(this),
						Integer.parseInt(currentDynamic.getUserId()), reason);
	}

	/**
	 * 显示page跳转
	 */
	MypageOnClickListener pageJumpListener = new PageJumpListener(this);

	private int pageSize;

	private int totalCount;

	int startPage = 1;

	int pageIndex = 1;

	/**
	 * Derived in showPageJumpDialog from totalCount and pageSize.
	 */
	int pageCount;

	int currentPage;

	protected final void showPageJumpDialog() {

		if (pageSize != 0) {
			// The count is taken over totalCount - 1 items. With pageSize 10, a totalCount of 21
			// gives 20 % 10 = 0, so 2 pages, while 25 gives 24 / 10 + 1 = 3 pages.
			if ((totalCount - 1) % pageSize > 0) {
				pageCount = ((totalCount - 1) / pageSize) + 1;
			} else {
				pageCount = (totalCount - 1) / pageSize;
			}
		}
		// A zero count, such as totalCount 1 or a pageSize that is still 0, is raised to one page.
		// currentPage is then clamped to that count.
		if (pageCount == 0) {
			pageCount = 1;
		}
		if (currentPage > pageCount) {
			currentPage = pageCount;
		}
		UIHelper.ShowpageAlert(thisActivity, pageJumpListener, "当前" + currentPage
				+ "/" + pageCount + "页");
	}

	public static void openActivity(Activity context, Dynamic item, int position) {
		Intent intent = new Intent(context, DynamicCommentListActivity.class);
		// The static must be set before startActivityForResult, because onCreate reads it rather
		// than the "detail" extra.
		currentDynamic = item;
		intent.putExtra("detail", item);
		intent.putExtra("position", position);
		context.startActivityForResult(intent, 10001);
		UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public final void onActionSelected(int position, int actionId) {
		// position indexes displayComments, so it must come from the list as shown, including when
		// the filter is on.
		commentPopup.dismiss();

		switch (actionId) {
		case R.id.msg_dialog_option1:
			// Sends a report on the comment's author through ReportCallback2. The author's ID is
			// parsed as an int.
			Comment reported = displayComments.get(position);
			ModelManager
					.getInstance()
					.getGroupStore()
					.likeComment(thisActivity, new ReportCallback2(this),
							Integer.parseInt(reported.getUserId()), "无关内容");
			break;
		case R.id.msg_dialog_option2:
			if (UiUtils.redirectIfNotLoggedIn(activity)) {
				return;
			} else {
				Comment itemToReplay = displayComments.get(position);

				MutualCommentEntity entity = new MutualCommentEntity();
				Login login = ModelManager.getInstance().getAlbumStore()
						.getLogin();
				entity.setLoupanId(currentDynamic.getLoupanId());
				// 回复评论Id
				entity.setCommentDynamicId(itemToReplay.getCommentId());
				entity.setCommentUserId(login.getUserID());
				// 回复人生动Id
				entity.setCommentRefId(itemToReplay.getCommentId());
				// 被回复人名字
				entity.setReplyNickname(itemToReplay.getNickName());
				entity.setTypeId(1);
				// The comment's id and author become the reply target, so the next post from the
				// input footer replies to that comment.
				replyTargetId = itemToReplay.getCommentId();
				replyNickname = itemToReplay.getNickName();
				inputFooter.doShow();
			}
			break;
		}
	}

	/**
	 * Requires the count label to hold a number, as onCreate and the callbacks write it. Also marks
	 * the data as changed so the back press broadcasts it.
	 */
	public static void decrementCommentCount() {
		dataChanged = true;
		// The count is read back from the label. For example, "5" becomes "4" in both the label
		// and the item, so the back-press broadcast carries 4.
		int c = Integer.parseInt(commentCountText.getText().toString());
		commentCountText.setText(c - 1 + "");
		currentDynamic.setCommentNum(c - 1);
	}

}
