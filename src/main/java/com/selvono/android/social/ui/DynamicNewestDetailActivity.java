/*
 * Shows one newest-feed post with its images, text, counts and comment list, and lets the user
 * support, comment on, reply to, delete, report or share it. The post comes through the static
 * dynamicNewest field. launch sets it just before starting the activity, and onCreate, the count
 * and list refreshers, the click handler and the menu builder all read or change it. onCreate
 * builds a header view from the post and attaches it to the pull-to-refresh list. It then fills
 * the counts and the comments already on the post, and asks for fresh comments by dynamicId
 * through commentsCallback. Each comment or reply binds a new MutualCommentEntity to the shared
 * input bar, and the per-comment menu from showOperateMenu reports its choices back to onClick as
 * ids 1 and 2.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.CommentNewestWrapper;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.CommentListAdapter3;
import com.selvono.android.social.ui.adapter.DynamicImageAdapter;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.NoScrollGridView;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds view references for the header and bottom bar, plus intent values copied once in onCreate;
 * all post data is read from the static dynamicNewest rather than from the intent.
 */
public class DynamicNewestDetailActivity extends MBaseFragmentActivity
{
	private TextView loupanNameView;
	private ImageView loupanImageView;
	View headerView;
	private LinearLayout headerLayout;
	LinearLayout commentCountLayout;
	private TextView commentCountTopView;
	private TextView supportCountTopView;
	private TextView commentCountView;
	private TextView supportCountView;
	PullToRefreshListView pullListView;
	CommentInputBar<MutualCommentEntity> commentInputView;
	Comment selectedComment;
	private View footerView;
	private View footerLeftView;
	private View footerRightView;
	
	private View emptyFooter;
	private TextView emptyTextView;
	
	private LinearLayout supportButton;
	private LinearLayout commentButton;
	private LinearLayout shareButton;
	private TextView dateView;
	private TextView hiddenTextView;
	private TextView reportView;
	private TextView commentText;
	private NoScrollGridView imageGrid;
	private LinearLayout imagesLayout;
	
	private LayoutInflater inflater;
	private Resources resources;
	
	private String loupanName;
	private String loupanImageUrl;
	private int loupanId;
	private int dynamicId;
	private boolean toComment;
	private boolean isVip;
	CommentListAdapter3 commentAdapter;
	
	private boolean fromKuaixun;
	
	private int startIndex = 2;
	private boolean loadMore = true;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	private ArrayList<String> imageUrls;
	
	/**
	 * All three callbacks are built with this activity so their results can reach its fields:
	 * commentsCallback serves loadComments, supportersCallback serves the next-page request in
	 * loadSupporters, and replyCallback goes to the comment input bar.
	 */
	private Callback<CommentNewestWrapper> commentsCallback = new CommentLoadCallback(this);
	private Callback<CommentNewestWrapper> supportersCallback = new CommentLoadMoreCallback(this);
	private Callback<CommentNewestBackWrapper> replyCallback = new CommentAddCallback3(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		imageLoader = ImageLoader.getInstance();
		// These options show the default pop image while loading and for empty or failed URLs, use
		// RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888), honour EXIF orientation and
		// cache both in memory and on disc.
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_pop_image).showImageForEmptyUri(R.drawable.default_pop_image).showImageOnFail(R.drawable.default_pop_image)
		.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		
		resources = getResources();
		
		// getExtras() is dereferenced without a check, so the activity must be started with extras
		// as launch does; the int extras fall back to -1 when absent.
		loupanName = getIntent().getExtras().getString("loupanname");
		loupanImageUrl = getIntent().getExtras().getString("loupanImage");
		loupanId = getIntent().getIntExtra("loupanid", -1);
		dynamicId = getIntent().getIntExtra("dynamicId", -1);
		toComment = getIntent().getBooleanExtra("istocomment", false);
		isVip = getIntent().getBooleanExtra("isVip", false);
		fromKuaixun = getIntent().getBooleanExtra("kuaixun", false);
		
		checkNetwork();
		
		headerView = LayoutInflater.from(this).inflate(R.layout.dynamic_detail_header, null);
		headerLayout = (LinearLayout) headerView.findViewById(R.id.header_layout);
		loupanImageView = (ImageView) headerView.findViewById(R.id.dynamic_account_img);
		// The avatar and name open the building detail only when the post came from the kuaixun
		// feed; otherwise their click listeners are cleared.
		if(fromKuaixun)
			loupanImageView.setOnClickListener(this);
		else
			loupanImageView.setOnClickListener(null);
		loupanNameView = (TextView) headerView.findViewById(R.id.dynamic_title);
		if(fromKuaixun)
			loupanNameView.setOnClickListener(this);
		else
			loupanNameView.setOnClickListener(null);
		dateView = (TextView) headerView.findViewById(R.id.dynamic_date_text);
		hiddenTextView = (TextView) headerView.findViewById(R.id.admin_text);
		reportView = (TextView) headerView.findViewById(R.id.dynamic_report);
		commentText = (TextView) headerView.findViewById(R.id.loupan_text);
		commentCountView = (TextView) headerView.findViewById(R.id.dynamic_attention_text);
		supportCountView = (TextView) headerView.findViewById(R.id.dynamic_support_text);
		imagesLayout = (LinearLayout) headerView.findViewById(R.id.dynamic_image_layout);
		
		imageGrid = (NoScrollGridView) headerView.findViewById(R.id.dynamic_images);
		// dynamicNewest must already be set by launch, because it is dereferenced here without a
		// null check.
		if(dynamicNewest.getNewestDynamicImages() != null && dynamicNewest.getNewestDynamicImages().size() > 0)
		{
			imageGrid.setVisibility(View.VISIBLE);
			// A temporary Dynamic carries the date, user id and image URLs so the shared
			// DynamicImageAdapter can render this post's images.
			Dynamic tmpDynamic = new Dynamic();
			tmpDynamic.setAddDate(dynamicNewest.getAddDate());
			tmpDynamic.setUserId(""+dynamicNewest.getUserId());
			// imageUrls is cleared if it exists and created otherwise, so repeated runs never mix
			// in an earlier post's URLs.
			if(imageUrls == null)
				imageUrls = new ArrayList<String>();
			else
				imageUrls.clear();
			for(int i = 0;i < dynamicNewest.getNewestDynamicImages().size();i ++)
			{
				imageUrls.add(dynamicNewest.getNewestDynamicImages().get(i).getImageUrl());
			}
			tmpDynamic.setDynamicImages(imageUrls);
			DynamicImageAdapter imageAdapter = new DynamicImageAdapter(activity, tmpDynamic);
			// Four images are laid out two per row as a 2x2 square; any other count uses three
			// columns, so 5 images give rows of 3 and 2.
			if(tmpDynamic.getDynamicImages().size() == 4)
			{
				imageGrid.setNumColumns(2);
			}
			else
			{
				imageGrid.setNumColumns(3);
			}
			imageGrid.setAdapter(imageAdapter);
			// The pause-on-scroll listener stops image loading while the grid scrolls or flings
			// and resumes it afterwards.
			imageGrid.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		}
		else
		{
			imageGrid.setVisibility(View.GONE);
		}
		
		// The avatar uses the small-size URL with its own profile placeholders for empty, failed
		// and in-progress loads, separate from displayOptions.
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(loupanImageUrl, true), loupanImageView,
				new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).showImageForEmptyUri(R.drawable.default_del_profile)
				.showImageOnFail(R.drawable.default_fail_profile).showImageOnLoading(R.drawable.default_loading_profile)
				.build());
		
		loupanNameView.setText(loupanName);
		
		dateView.setText(dynamicNewest.getAddDate());
		
		hiddenTextView.setVisibility(View.GONE);
		reportView.setOnClickListener(this);
		commentText.setText(dynamicNewest.getComment());
		
		footerView = LayoutInflater.from(this).inflate(R.layout.detail_bottom_bar, null);
		footerLeftView = footerView.findViewById(R.id.detail_bottom_left_view);
		footerRightView = footerView.findViewById(R.id.detail_bottom_right_view);
		
		// emptyFooter holds the "no comments yet" text and icon; refreshComments adds it only
		// while the post has no comments.
		emptyFooter = inflater.inflate(R.layout.comment_empty_layout, null);
		emptyTextView = (TextView)emptyFooter.findViewById(R.id.empty_text);
		emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.dynamic_detail_empty_image, 0, 0);
		emptyTextView.setText("还没有人评论");
		
		setTexts(getResources().getString(R.string.loading), null);
		
		pullListView = (PullToRefreshListView) findViewById(R.id.detail_list_view2);
		((ListView)pullListView.getRefreshableView()).addHeaderView(headerView);
		pullListView.setAdapter((ListAdapter) null);
		pullListView.setOnScrollListener(new CommentScrollListener(this));
		pullListView.setOnLoadMoreListener(new OnLoadMoreDetailListener(this));
		pullListView.setOnRefreshListener(new OnRefreshDetailListener(this));
		
		commentCountLayout = (LinearLayout) findViewById(R.id.selection_layout);
		commentCountTopView = (TextView) findViewById(R.id.comment_column_text);
		supportCountTopView = (TextView) findViewById(R.id.support_column_text);
		// refreshCounts runs only after the header count views and the top bar count views are
		// both found, since it writes to both sets.
		refreshCounts();
		
		supportButton = (LinearLayout) findViewById(R.id.detail_support_button);
		supportButton.setOnClickListener(this);
		commentButton = (LinearLayout) findViewById(R.id.detail_comment_button);
		commentButton.setOnClickListener(this);
		shareButton = (LinearLayout) findViewById(R.id.detail_forward_button);
		shareButton.setOnClickListener(this);
		
		// The input bar is attached to the activity's content root and sends new comments and
		// replies through replyCallback.
		commentInputView = CommentFactory.getInstance().createNewestCommentList(findViewById(android.R.id.content), 
				activity, 
				ModelManager.getInstance().getMessageStore(), replyCallback);
		
		// refreshComments first shows the comments the passed-in post already holds; loadComments
		// then asks the server for the current ones.
		refreshComments();
		
		loadComments();
		
		// When opened to comment, the list scrolls so that position 2 sits below the top by the
		// menu height plus one comment height.
		if(toComment)
		{
			((ListView)pullListView.getRefreshableView()).setSelectionFromTop(2, resources.getDimensionPixelSize(R.dimen.menu_context_height)+resources.getDimensionPixelSize(R.dimen.dynamic_comment_height));
		}
	}
	
	/**
	 * Each count is written as the number followed by a localized tail string, to both the header
	 * and the top selection bar; for example 3 comments become "3" plus the comment tail. The
	 * support icon switches between the selected and the plain drawable by isIsSupport.
	 */
	final void refreshCounts()
	{
		if(dynamicNewest.getNewestDynamicComments() != null && dynamicNewest.getNewestDynamicComments().size() >= 0)
		{
			commentCountTopView.setText(dynamicNewest.getNewestDynamicComments().size()+getResources().getString(R.string.newest_comment_tail_text));
			commentCountView.setText(dynamicNewest.getNewestDynamicComments().size()+resources.getString(R.string.newest_comment_tail_text));
		}
		if(dynamicNewest.getSupportNum() >= 0)
		{
			supportCountTopView.setText(dynamicNewest.getSupportNum()+getResources().getString(R.string.newest_support_tail_text));
			supportCountView.setText(dynamicNewest.getSupportNum()+resources.getString(R.string.newest_support_tail_text));
		}
		if(dynamicNewest.isIsSupport()) {
			((TextView)findViewById(R.id.detail_support_text)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_support_selected_icon, 0, 0, 0);
		}
		else {
			((TextView)findViewById(R.id.detail_support_text)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_support_icon, 0, 0, 0);
		}
	}
	
	final void refreshComments()
	{
		// Each call builds a new adapter from the post's comment list, so a comment inserted at
		// index 0 shows up at the top. The empty footer is removed first so it does not stay under
		// a filled list.
		if(dynamicNewest.getNewestDynamicComments() != null && dynamicNewest.getNewestDynamicComments().size() > 0)
		{
			((ListView)pullListView.getRefreshableView()).removeFooterView(emptyFooter);
			int supportNumber = 0;
			try
			{
				if(dynamicNewest != null)
					supportNumber = dynamicNewest.getSupportNum();
			}
			catch(Exception e)
			{
			}
			commentAdapter = new CommentListAdapter3(DynamicNewestDetailActivity.this.activity,
					dynamicNewest.getNewestDynamicComments(), new CommentItemListener(DynamicNewestDetailActivity.this));
			pullListView.setAdapter(commentAdapter);
		}
		else {
			((ListView)pullListView.getRefreshableView()).addFooterView(emptyFooter);
		}
	}
	final void loadComments()
	{
		// Asks for the newest comments of this post by dynamicId with an empty string as the last
		// argument; the result arrives in commentsCallback.
		ModelManager.getInstance().getMessageStore().loadNewestComments(activity, commentsCallback, dynamicId, "");
	}
	
	final void loadSupporters()
	{
		// Asks the message store for the following page of newest comments; it passes no post id
		// of its own, and the result goes to supportersCallback.
		ModelManager.getInstance().getMessageStore().loadNewestCommentsNextPage(activity, supportersCallback);
	}
	
	/**
	 * Static hand-off slot for the post: launch writes it, and every instance reads and changes
	 * the same object, so a later launch replaces it for all.
	 */
	public static DynamicNewest dynamicNewest;
	public static void launch(Activity from, int loupanId, int dynamicId, String loupanName, String loupanImage, DynamicNewest dynamic,
			boolean toComment, boolean isVip, boolean kuaixun)
	{
		Intent intent = new Intent(from, DynamicNewestDetailActivity.class);
		intent.putExtra("loupanid", loupanId);
		intent.putExtra("loupanname", loupanName);
		intent.putExtra("loupanImage", loupanImage);
		intent.putExtra("dynamicId", dynamicId);
		intent.putExtra("istocomment", toComment);
		intent.putExtra("isVip", isVip);
		intent.putExtra("kuaixun", kuaixun);
		// Set before startActivity so the post is already in place when onCreate reads it.
		dynamicNewest = dynamic;
		from.startActivity(intent);
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	protected final int getLayoutId() 
	{
		return R.layout.main_detail_list_view;
	}

	@Override
	protected final boolean isLoadingEnabled()
	{
		return false;
	}
	@Override
	public final void reload() 
	{
		// Reloading re-issues the same first comment request as onCreate.
		loadComments();
	}

	@Override
	public void onClick(View clickView) 
	{	
		switch(clickView.getId())
		{
		// "reply" item of the comment operate menu
		case 1:
			// Each guarded action returns early when redirectIfNotLoggedIn reports true, so
			// nothing below runs for a logged-out user.
			if(UiUtils.redirectIfNotLoggedIn(activity))
				return;
			// A reply binds an entity whose ref id and reply nickname come from selectedComment,
			// which must hold the comment the menu was opened for.
			MutualCommentEntity commentEntity2= new MutualCommentEntity();
			Login login2 = ModelManager.getInstance().getAlbumStore().getLogin();
			commentEntity2.setLoupanId(loupanId);
			commentEntity2.setCommentUserId(login2.getUserID());
			commentEntity2.setCommentDynamicId(dynamicId);
			commentEntity2.setCommentRefId(selectedComment.getCommentId());
			commentEntity2.setReplyNickname(selectedComment.getNickName());
			commentInputView.bind(commentEntity2);
			break;
		// "delete" item of the comment operate menu
		case 2:
			if(UiUtils.redirectIfNotLoggedIn(activity))
				return;
			// The "no" label sits on the positive button and only dismisses; "yes" sits on the
			// negative button and runs the delete listener.
			new AlertDialogBuilder(this).setTitle(R.string.comment_content).setMessage(R.string.delete_comment_confirmation).
				setPositiveButton(R.string.no, new DismissDialogClickListener(DynamicNewestDetailActivity.this))
				.setNegativeButton(R.string.yes, new DeleteCommentClickListener2(DynamicNewestDetailActivity.this)).create().show();
			break;
		case R.id.dynamic_report:
			if(UiUtils.redirectIfNotLoggedIn(activity))
				return;
			// Each value is concatenated with an empty string, so a null field is sent as the text
			// "null".
			UiUtils.submitRequest(this, dynamicNewest.getUserId()+"", dynamicNewest.getComment()+"", dynamicNewest.getAddDate()+"");
			break;
		case R.id.dynamic_account_img:
		case R.id.dynamic_title:
			HouseDetail3Activity.startWithType(activity, loupanId, 1, loupanName);
			break;
		case R.id.detail_support_button:
			if(UiUtils.redirectIfNotLoggedIn(activity))
				return;
			// Sends the opposite of the current support flag, so tapping a supported post asks to
			// remove support; SupportToggleCallback2 receives the outcome.
			ModelManager.getInstance().getGroupStore().setDynamicVisible(activity, new SupportToggleCallback2(DynamicNewestDetailActivity.this), 
				dynamicNewest.getId(), !dynamicNewest.isIsSupport());
			break;
		case R.id.detail_comment_button:
			if(UiUtils.redirectIfNotLoggedIn(activity))
				return;
			// A top-level comment uses ref id 0 and sets no reply nickname, which is how it
			// differs from the reply case.
			MutualCommentEntity commentEntity3 = new MutualCommentEntity();
			commentEntity3.setLoupanId(loupanId);
			commentEntity3.setCommentUserId(ModelManager.getInstance().getAlbumStore().getLogin().getUserID());
			commentEntity3.setCommentDynamicId(dynamicId);
			commentEntity3.setCommentRefId(0);
			commentInputView.bind(commentEntity3);
			break;
		case R.id.detail_forward_button:
			DynamicNewest mDynamicItem = dynamicNewest;
			String mSharePicArray = mDynamicItem.getShareLink();
			String mLoupanName = mDynamicItem.getLoupanName();
			// Points are recorded only for a logged-in user, but the share popup opens either way,
			// anchored on the post text view.
			if (UiUtils.isLoggedIn()) 
			{
				JiFenData.setJiFenData(7, ModelManager.getInstance().getAlbumStore()
					.getLogin().getUserID(), dynamicNewest.getId(), 9);
			}
			UIHelper.showSharePopup(this, findViewById(R.id.loupan_text), mLoupanName, 
				dynamicNewest.getComment(), dynamicNewest.getLoupanImage(), mSharePicArray, 0);
			break;
		}
		
	}
	
	/**
	 * Builds the menu for the comment at position in the post's list. The items are an empty first
	 * map, then reply with id "1", then delete with id "2" only for the comment's author, matching
	 * cases 1 and 2 in onClick. position must be a valid index into that list.
	 */
	final List<HashMap<String, String>> buildOperateItems(int position)
	{
		List<HashMap<String, String>> operateItems = new ArrayList<HashMap<String, String>>();
		
		HashMap<String, String> map1 = new HashMap<String, String>();
		HashMap<String, String> map2 = new HashMap<String, String>();
		map2.put("id", "1");
		map2.put("name", getResources().getString(R.string.reply));
		HashMap<String, String> map3 = new HashMap<String, String>();
		map3.put("id", "2");
		map3.put("name", getResources().getString(R.string.comment_delete));
		
		// Stays -1 when there is no login or the id does not parse as an int, so the delete item
		// is not offered then.
		int currentUserId = -1;
		try
		{
			currentUserId = Integer.parseInt(ModelManager.getInstance().getAlbumStore().getLogin().getUserID());
		}
		catch(Exception e)
		{
		}
		Comment tmpComment =  dynamicNewest.getNewestDynamicComments().get(position);
		operateItems.add(map1);
		operateItems.add(map2);
		// only the author of a comment may delete it
		if(Integer.valueOf(tmpComment.getUserId()) == currentUserId)
		{
			operateItems.add(map3);
		}
		
		return operateItems;
	}
	
	/**
	 * An existing sheet tagged "operate" is reused as it is. executePendingTransactions flushes
	 * any pending show so isAdded is current, and a quick second tap does not add the sheet twice.
	 */
	final void showOperateMenu(int position)
	{
		ContactActionSheet operateSheet = (ContactActionSheet)getSupportFragmentManager()
				.findFragmentByTag("operate");
		if (operateSheet == null)
		{
			operateSheet = ContactActionSheet.newInstance(this, buildOperateItems(position), this);
		}
		
		getSupportFragmentManager().executePendingTransactions();
		
		if (!operateSheet.isAdded())
		{
			operateSheet.show(getSupportFragmentManager(), "operate");
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 10300 with RESULT_OK carries a new Comment under "data". A missing list is
		// created first so the insert at index 0 cannot fail, and the comment then appears at the
		// top of the list.
		if(requestCode == 10300 
			&& resultCode == android.app.Activity.RESULT_OK)
		{
			Comment comment2 = (Comment)data.getSerializableExtra("data");
			if(dynamicNewest.getNewestDynamicComments() == null)
				dynamicNewest.setNewestDynamicComments(new ArrayList<Comment>());
			if(comment2 != null)
			{
				dynamicNewest.getNewestDynamicComments().add(0, comment2);
				refreshComments();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
