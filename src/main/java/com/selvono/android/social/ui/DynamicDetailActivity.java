/*
 * Shows a single dynamic post: author, text, images, location, a linked property entry, supporters
 * and comments. onCreate builds the views and the image options, shows a loading dialog and reads
 * dynamicId and type from the intent. It then asks dynamicService for the post through
 * dynamicCallback. The callback and listener objects each receive the activity. Package-private
 * fields and the static helpers markDataChanged, bindDynamic and showDeleteMenu let such helper
 * classes read and change its state. onClick dispatches taps by view id, onActionSelected handles
 * popup choices for commenting and supporting, and onBackPressed may return a ReturnTrendsDetail
 * to the caller.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.ui.adapter.CommentsView;
import com.selvono.android.social.ui.adapter.DynamicImageAdapter;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.entity.ReturnTrendsDetail;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ActionListener;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.MessagePopupWindow;
import com.selvono.android.social.ui.widget.NoScrollGridView;
import com.selvono.android.social.ui.widget.UserNameClickSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicDetailActivity extends BaseLoadingFragmentActivity implements View.OnClickListener, ActionListener{
	LinearLayout							contentContainer;
	private MessagePopupWindow				actionPopup;
	float									density;
		
	private DynamicService 					dynamicService;
	private int 							dynamicId, dynamicType;
	/**
	 * Each callback is created along with the activity and holds it, so results delivered later
	 * act on this instance's fields.
	 */
	private Callback<DynamicWrapper2>		dynamicCallback = new DynamicDetailDataListener(this);
	private Callback<Void>					deleteCallback = new DynamicDeleteCommentListener(this);
	private Callback<CommentWrapper2>		commentListCallback = new DynamicCommentListener(this);
	private Callback<Integer>				supportCallback = new DynamicSupportListener(this);
	private Callback<Integer>				cancelSupportCallback = new DynamicCancelSupportListener(this);
	
	private TextView title;
	CommentInputBar<MutualCommentEntity>	commentAdapter;
	
	Dynamic									dynamic;
	/**
	 * Passed to blockUser by the action_delete_dynamic click and reset to 0 right after.
	 */
	int										pendingDeleteId;
	/**
	 * Holds the dynamic id read from the delete button's tag while the confirmation dialog is
	 * open.
	 */
	int										pendingDynamicId;
	@SuppressWarnings("unused")
	Comment									selectedComment;
	
	DisplayImageOptions    					imageOptions;
	Resources								resources;
	
	String									currentNickName;
	String									currentUserId;
	Dialog									loadingDialog;
	/**
	 * Set only through markDataChanged; onBackPressed reads it to decide whether the caller gets a
	 * result.
	 */
	boolean									dataChanged;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_dynamic_detail);
		this.initViews();
		resources = getResources();
		// Must be assigned before bindDynamic runs, because bindDynamic inflates the post layout
		// through this inflater.
		inflater = LayoutInflater.from(this);

		
	   title = (TextView) this.findViewById(R.id.title_tv);
	   contentContainer = (LinearLayout) findViewById(R.id.content_container); 

	    
	    dynamicService = ModelManager.getInstance().getGroupStore();	    
	    contentView = findViewById(android.R.id.content);
	    // The comment input bar is attached to the whole content view; comment results arrive on
	    // commentListCallback.
	    commentAdapter = CommentFactory.getInstance().createViewCommentList(
	    		contentView, dynamicService,
	    		this.commentListCallback);

	    title.setText(R.string.trends_detail_title);

	    TextView back_button= (TextView) this.findViewById(R.id.back_button);	
	    this.backButton=back_button;
		back_button.setOnClickListener(this);
		

		
	
		this.imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.background_splash)
				.showImageForEmptyUri(R.drawable.background_splash)
				.showImageOnFail(R.drawable.background_splash)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisc().build();
		
		// The avatar corner radius of 11.5 dp is converted to pixels for RoundedBitmapDisplayer.
		this.roundedRadius= UIHelper.dip2px(this,11.5f);
		this.roundedImageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_head)
				.showImageForEmptyUri(R.drawable.default_head)
				.showImageOnFail(R.drawable.default_head)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(roundedRadius))
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheInMemory()
				.cacheOnDisc().build();

		this.actionPopup = new MessagePopupWindow(this, DynamicDetailActivity.this);

		// Shown before the request is made, so the screen shows progress until data arrives.
		loadingDialog = LoadingDialog.showWithResId(this, R.string.common_loading);
		
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Later used by bindDynamic to choose the single-image URL: density 2.0 or more takes
		// getCustomImageUrl.
		density = dm.density;
		
	    Intent intent = this.getIntent();
	    // Both extras default to 0 when absent; a dynamicType of 102 changes how name and avatar
	    // taps and the back result behave.
	    dynamicId = intent.getIntExtra("dynamicId", 0);
	    dynamicType = intent.getIntExtra("type", 0);
	    
	    // The logged-in user id is compared with the post author to decide whether the delete
	    // button shows.
	    this.currentUserId = ModelManager.getInstance().getAlbumStore()
				.getLogin().getUserID();
		this.currentNickName = ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getNickName();
		
	    // The request comes last, after every view, option and field that the result handling may
	    // touch has been set up.
	    this.dynamicService.getDynamicsForOwner(this, this.dynamicCallback, this.dynamicId);	    		
	}
	
	static void markDataChanged(DynamicDetailActivity activity) {
		activity.dataChanged = true;
	}
	
	// Fills the detail view with the loaded dynamic, inflating it on first use.
	static void bindDynamic(DynamicDetailActivity activity) {
		// Nothing is drawn until a dynamic has been loaded.
		if (activity.dynamic == null) {
			return;
		}
		DynamicViewHolder holder;
		// On the first bind, the layout is picked by image count: none or null gives the text
		// layout, one gives the single-image layout, more gives the grid. Later binds reuse the
		// holder from child 0's tag, so the layout stays fixed even if the image count changes.
		if (activity.contentContainer.getChildCount() == 0) {
			holder = new DynamicViewHolder();
			int layoutId;
			if (activity.dynamic.getDynamicImages() == null || activity.dynamic.getDynamicImages().size() == 0) {
				layoutId = R.layout.item_dynamic_text;
			} else if (activity.dynamic.getDynamicImages().size() == 1) {
				layoutId = R.layout.item_dynamic_single_image;
			} else {
				layoutId = R.layout.item_dynamic_multi_image;
			}
			View view = activity.inflater.inflate(layoutId, null);
			holder.headImage = (ImageView) view.findViewById(R.id.simple_head);
			holder.nickNameText = (TextView) view.findViewById(R.id.nick_name_tv);
			holder.contentText = (TextView) view.findViewById(R.id.content_tv);
			// imageGrid and singleImage are set only for their own layouts; their null state later
			// decides which image block runs.
			if (layoutId == R.layout.item_dynamic_multi_image) {
				holder.imageGrid = (NoScrollGridView) view.findViewById(R.id.image_grid);
			}
			holder.sourceText = (TextView) view.findViewById(R.id.source_tv);
			holder.locationText = (TextView) view.findViewById(R.id.location_tv);
			holder.timeText = (TextView) view.findViewById(R.id.time_tv);
			holder.loupanNameText = (TextView) view.findViewById(R.id.loupan_name_tv);
			holder.loupanLayout = view.findViewById(R.id.indexV);
			holder.loupanIcon = (ImageView) view.findViewById(R.id.loupan_icon);
			holder.interactionLayout = view.findViewById(R.id.interaction_layout);
			holder.supportText = (TextView) view.findViewById(R.id.support_tv);
			holder.commentLayout = (LinearLayout) view.findViewById(R.id.comment_layout);
			// itemClickListener is a field initializer, so it already exists when this runs inside
			// the activity's lifetime.
			holder.commentAdapter = new CommentsView(activity, holder.commentLayout, activity.itemClickListener);
			if (layoutId == R.layout.item_dynamic_single_image) {
				holder.singleImage = (ImageView) view.findViewById(R.id.thumb);
			}
			holder.failedLayout = view.findViewById(R.id.failed_layout);
			holder.moreActionButton = (TextView) view.findViewById(R.id.more_action);
			holder.userTypeIcon = (ImageView) view.findViewById(R.id.user_type_icon);
			holder.deleteButton = (TextView) view.findViewById(R.id.btn_delete_fragment);
			view.setTag(holder);
			activity.contentContainer.addView(view);
		} else {
			holder = (DynamicViewHolder) activity.contentContainer.getChildAt(0).getTag();
		}
		Dynamic dynamic = activity.dynamic;
		holder.nickNameText.setText(dynamic.getNickName());
		holder.nickNameText.setTag(dynamic.getUserId());
		holder.nickNameText.setOnClickListener(activity);
		holder.headImage.setTag(dynamic.getUserId());
		holder.headImage.setOnClickListener(activity);
		if (dynamic.getUserType() == 1) {
			holder.userTypeIcon.setVisibility(View.VISIBLE);
		} else {
			holder.userTypeIcon.setVisibility(View.GONE);
		}
		// The delete button appears only on the viewer's own post; the id goes into
		// tag_dynamic_id, and onClick reads it back from there.
		if (!TextUtils.isEmpty(dynamic.getUserId()) && dynamic.getUserId().equals(activity.currentUserId)) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setTag(R.id.tag_dynamic_id, Integer.valueOf(dynamic.getDynamicId()));
			holder.deleteButton.setOnClickListener(activity);
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(dynamic.getComment())) {
			FaceParser.getInstance().parsePhiz(holder.contentText, dynamic.getComment());
			holder.contentText.setVisibility(View.VISIBLE);
		} else {
			holder.contentText.setVisibility(View.GONE);
		}
		if (holder.imageGrid != null) {
			DynamicImageAdapter gridAdapter = new DynamicImageAdapter(activity, dynamic);
			holder.imageGrid.setAdapter(gridAdapter);
			holder.imageGrid.setOnItemClickListener(new DynamicDetailImageClickListener(activity));
		}
		if (holder.singleImage != null) {
			// The first image path also becomes the view's tag, which the thumb click passes on to
			// SimplePhotoActivity.
			if (activity.density >= 2.0) {
				activity.imageLoader.displayImage(UIHelper.getCustomImageUrl((String) dynamic.getDynamicImages().get(0),
						4097), holder.singleImage, activity.imageOptions);
			} else {
				activity.imageLoader.displayImage(UIHelper.getSmallUrl((String) dynamic.getDynamicImages().get(0), false),
						holder.singleImage, activity.imageOptions);
			}
			holder.singleImage.setTag(dynamic.getDynamicImages().get(0));
			holder.singleImage.setOnClickListener(activity);
		}
		if (!TextUtils.isEmpty(dynamic.getLocation())) {
			holder.locationText.setText(dynamic.getLocation());
			holder.locationText.setVisibility(View.VISIBLE);
		} else {
			holder.locationText.setVisibility(View.GONE);
		}
		holder.sourceText.setVisibility(View.GONE);
		holder.timeText.setText(UIHelper.dateToChineseString(activity, dynamic.getAddDate()));
		activity.imageLoader.displayImage(UIHelper.getSmallUrl(dynamic.getLoupanImage(), true), holder.loupanIcon,
				activity.roundedImageOptions);
		holder.loupanNameText.setText(dynamic.getLoupanName());
		holder.loupanLayout.setOnClickListener(activity);
		holder.loupanLayout.setVisibility(View.VISIBLE);
		// Tag 0 is the item position this single-post screen passes along with the more-action
		// tap.
		holder.moreActionButton.setTag(Integer.valueOf(0));
		holder.moreActionButton.setOnClickListener(activity);
		if (!TextUtils.isEmpty(dynamic.getUserIcon())) {
			String smallUrl = UIHelper.getSmallUrl(dynamic.getUserIcon(), true);
			ImageView headImage = holder.headImage;
			if (activity.imageLoader != null) {
				activity.imageLoader.displayImage(smallUrl, headImage, activity.roundedImageOptions);
			}
		}
		List<User> supports = dynamic.getDynamicSupports();
		List<Comment> comments = dynamic.getDynamicComments();
		// The interaction area shows when there are supports or comments. Otherwise a post with
		// state 2 shows the failed layout, and any other post hides the area.
		if (supports != null && supports.size() != 0 || comments != null && comments.size() != 0) {
			if (supports != null && supports.size() != 0) {
				// The first two characters are covered by the support icon through an ImageSpan
				// over 0 to 2, followed by two spaces before the names.
				SpannableStringBuilder builder = new SpannableStringBuilder("<>  ");
				builder.setSpan(new ImageSpan(activity, R.drawable.icon_support_small, ImageSpan.ALIGN_BASELINE), 0, 2,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Each name gets a clickable span over the name only, not over the separator. With
				// supporters A and B the text grows to "<>  A, B, " before trimming. An empty
				// nickname still adds ", " but gets no span.
				for (User user : supports) {
					int start = builder.length();
					UserNameClickSpan span = new UserNameClickSpan(activity, user.getUserId());
					if (TextUtils.isEmpty(user.getNickName())) {
						builder.append(", ");
						continue;
					}
					builder.append(user.getNickName()).append(", ");
					builder.setSpan(span, start, user.getNickName().length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				// Drops the trailing ", ", so "<>  A, B, " becomes "<>  A, B".
				builder.delete(builder.length() - 2, builder.length());
				// Without LinkMovementMethod the UserNameClickSpan spans would not receive taps.
				holder.supportText.setMovementMethod(LinkMovementMethod.getInstance());
				holder.supportText.setText(builder);
				holder.supportText.setVisibility(View.VISIBLE);
			} else {
				holder.supportText.setVisibility(View.GONE);
			}
			if (comments != null && comments.size() != 0) {
				holder.commentAdapter.setExpanded(dynamic.isUnfoldComment());
				holder.commentAdapter.bind(dynamic.getDynamicId(), dynamic.getDynamicComments(), 0);
				holder.commentLayout.setVisibility(View.VISIBLE);
			} else {
				// Binding null clears any comments left from an earlier bind of the reused holder.
				holder.commentAdapter.setExpanded(dynamic.isUnfoldComment());
				holder.commentAdapter.bind(dynamic.getDynamicId(), null, 0);
				holder.commentLayout.setVisibility(View.GONE);
			}
			holder.failedLayout.setVisibility(View.GONE);
			holder.interactionLayout.setVisibility(View.VISIBLE);
		} else if (dynamic.getPostState() == 2) {
			holder.failedLayout.setVisibility(View.VISIBLE);
			holder.failedLayout.setTag(Integer.valueOf(0));
			holder.failedLayout.setOnClickListener(activity);
			holder.supportText.setVisibility(View.GONE);
			holder.commentLayout.setVisibility(View.GONE);
			holder.interactionLayout.setVisibility(View.VISIBLE);
		} else {
			holder.interactionLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * An action sheet already registered under "delete" is reused; otherwise a one-item sheet is
	 * built, with its entry marked red.
	 */
	static void showDeleteMenu(DynamicDetailActivity activity) {
		ContactActionSheet menu = (ContactActionSheet) activity.getSupportFragmentManager()
				.findFragmentByTag("delete");
		if (menu == null) {
			List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("id", "2131230885");
			item.put("name", activity.resources.getString(R.string.delete));
			item.put("isRed", "true");
			items.add(item);
			menu = ContactActionSheet.newInstance(activity, items, activity);
		}
		menu.show(activity.getSupportFragmentManager(), "delete");
	}
	
	private TextView backButton;
	@Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_button:
        	this.onBackPressed();
            break;
        case R.id.nick_name_tv:
        case R.id.simple_head:
        	// Only type 102 opens the author's trends page, using the user id stored as the view
        	// tag; other types just go back.
        	if(dynamicType == 102){
        		String nickName= (String) v.getTag();
				 
				Intent intent = new Intent(this,UserTrendsActivity.class);
				intent.putExtra("uid", nickName);
				startActivity(intent);	
        	}else{
        		onBackPressed();
        	}
			
            break;
        case R.id.action_delete_dynamic:
        	// Reset after the request so a stale id is not sent again.
        	dynamicService.blockUser(this, deleteCallback, pendingDeleteId);
        	pendingDeleteId = 0;
        	break;
        case R.id.indexV:
        	// Posts whose property name equals the no_loupan text do not open a property page.
        	if (dynamic!=null && !dynamic.getLoupanName().equals(getResources().getString(R.string.no_loupan))) {
        		HouseDetail3Activity.startWithAttention(this, dynamic.getLoupanId(), false,dynamic.getLoupanName());
			}
        	break;
		case R.id.more_action:
			this.actionPopup.showAt(v, this.dynamic.isIsSupport());
			break;
        case R.id.thumb:
        	String path= (String) v.getTag();
			Intent intent = new Intent(this,SimplePhotoActivity.class);
			intent.putExtra("imagePath", path);
			startActivity(intent);
        	break;
        	
        case R.id.btn_delete_fragment:
        	// The id is read from the tag set in bindDynamic; the dialog's listeners act on the
        	// activity once the user confirms or cancels.
        	pendingDynamicId = (Integer) v.getTag(R.id.tag_dynamic_id);
    		new AlertDialogBuilder(this).setTitle(R.string.title_delete_detail)
    			.setMessage(R.string.message_delete_detail)
    			.setPositiveButton(R.string.btn_delete, new DynamicDetailDeleteListener(this))
    			.setNegativeButton(R.string.btn_cancel, new DynamicDetailDismissListener(this))
    			.create().show();
			break;
    	case android.R.id.content:
            // Retries the load on a content tap, but only when the base class's isLoaded flag is
            // set.
            if (this.isLoaded) {
                // something wrong, retry
            	this.dynamicService.getDynamicsForOwner(this,
            			this.dynamicCallback,this.dynamicId);
                this.showLoading();
            }
            break;
		default:
			break;
        }
    }
	
	@Override
	public void onBackPressed() {
		// The caller gets a result only for types other than 102 and only after a change. A null
		// dynamic is reported as deleted; otherwise the current support state is returned.
		if(dynamicType != 102 && this.dataChanged) {
			Intent intent = new Intent();
			
			ReturnTrendsDetail value = new ReturnTrendsDetail();			
			
			if(this.dynamic != null) {
				value.setSupport(dynamic.isIsSupport());
				value.setDynamicId(dynamicId);
			}else{
				value.setDynamicId(dynamicId);
				value.setDelete(true);
			}
				
			intent.putExtra("returnDynDetail", value);
			
			setResult(RESULT_OK, intent);
		}

		super.onBackPressed();
		// The push-right transition is applied after the back handling finishes.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	@Override
	public final void onActionSelected(int pos, int actionId) {
		// The popup is closed first so it does not stay over the comment bar or the support
		// request.
		actionPopup.dismiss();
		
		switch (actionId) {
		case R.id.msg_dialog_option2:
		case R.id.btn_comment:
        	// The entity names the post, its position and its author, and binding it opens the
        	// input bar for a reply.
        	MutualCommentEntity entity = new MutualCommentEntity();
        	entity.setCommentDynamicId(dynamic.getDynamicId());
        	entity.setPosition(pos);
			entity.setCommentUserId(dynamic.getUserId());
        	this.commentAdapter.bind(entity);
            break;

		case R.id.msg_dialog_option1:
		case R.id.btn_simple_support:
			// Support works as a toggle. If the post is already supported, getUnreadCount is
			// called with cancelSupportCallback; otherwise getDynamicCount is called with
			// supportCallback.
			if(dynamic.isIsSupport()){
				//取消支持
				this.dynamicService.getUnreadCount(this, cancelSupportCallback, dynamic.getDynamicId(), pos);
			}else{
				//支持
				this.dynamicService.getDynamicCount(this, supportCallback, dynamic.getDynamicId(), pos);
			}

			break;
		default:
			break;
		}
	}

	
	/**
	 * Declared down here but still set before onCreate runs; imageLoader is the shared ImageLoader
	 * singleton that bindDynamic uses.
	 */
	DisplayImageOptions    					roundedImageOptions;
	private int 							roundedRadius;
	LayoutInflater 							inflater;
	ImageLoader 							imageLoader = ImageLoader.getInstance();
    
    /**
     * Handed to each CommentsView in bindDynamic so comment taps reach the activity.
     */
    View.OnClickListener itemClickListener= new DynamicDetailCommentClickListener(this);
    
    
}
