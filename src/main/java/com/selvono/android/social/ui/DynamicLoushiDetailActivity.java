/*
 * Shows one DynamicKuaiDiDaoGou post with its comment thread below it. launch puts the post in the
 * static dynamic field and passes the building id, name, image URL and post id as extras, and
 * onCreate reads both, so the field must be set before the activity starts. onCreate fills a
 * header view from the post, adds it to a pull-to-refresh list, wires the refresh and last-item
 * listeners, and starts loading newest comments through the message store, with results going to
 * commentCallback, supportCallback and replyCallback. updateCounts and refreshAdapter redraw the
 * counters, the empty footer and the adapter from the shared comments list. Clicks on the header,
 * on the bottom bar and on the comment action sheet all arrive in onClick, keyed by view id.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.model.entity.DynamicNewestImageEntity;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicImageAdapter2;
import com.selvono.android.social.ui.adapter.NewestCommentListAdapter;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicLoushiDetailActivity extends MBaseFragmentActivity{
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	/**
	 * Set by launch just before the activity starts. onCreate, updateCounts and onClick
	 * dereference it without a null check, so it must be non-null once the activity is created.
	 * Because it is static, every instance of this activity shares it.
	 */
	public static DynamicKuaiDiDaoGou dynamic;
	PullToRefreshListView listView;
	private Resources resources;
	private boolean isVip;
	private ImageView loupanImage;
	private TextView loupanNameView;
	private TextView addDateView,hiddenView,commentView,emptyText;
	private TextView commentText;
	private ListView kuaiXunList;
	private boolean isKuaixun;
	/**
	 * Backing list for the comment adapter. refreshAdapter hands this same list to each new
	 * adapter, and onActivityResult inserts new replies at index 0.
	 */
	List<Comment> comments = new ArrayList<Comment>();
	private String loupanImageUrl;
	private int loupanId;
	private String loupanName;
	private LinearLayout headerLayout;
	private int dynamicId;
	private View headerView;
	private View firstView;
	private View secondView;
	private View rootView,footerView;
	private boolean scrollToComment;
	private LinearLayout supportLayout;
	private LinearLayout commentLayout;
	private LinearLayout shareLayout;
	private int pageSize = 2;
	private boolean loaded = true;
	CommentInputBar<MutualCommentEntity> listHelper;
	 /**
	  * Receives the result of loadComments, which loads the first page.
	  */
	 private Callback<CommentNewestWrapper> commentCallback = new DynamicLoushiCommentLoadCallback(this);
	 /**
	  * Receives the result of loadSupporters, which requests the next page of newest comments.
	  */
	 private Callback<CommentNewestWrapper> supportCallback = new DynamicLoushiMoreCommentsCallback(this);
	 /**
	  * Handed to the comment input bar, which reports posted comments through it.
	  */
	 private Callback<CommentNewestBackWrapper> replyCallback= new DynamicLoushiCommentPostCallback(this);
	 /**
	  * Comment the action sheet acts on. Case 1 of onClick reads its id and nickname, so it must
	  * be set before that case runs.
	  */
	 Comment selectedComment;
	 NewestCommentListAdapter commentAdapter;
	 
	 /**
	  * Order matters here: the header is built and added to the list before refreshAdapter sets
	  * the adapter, and listHelper must exist before any click binds to it.
	  */
	 @Override
    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        inflater = LayoutInflater.from(this);
	        imageLoader = ImageLoader.getInstance();
	        displayOptions = new DisplayImageOptions.Builder()
	                .showStubImage(R.drawable.bg_sellhouse_default)
	                .showImageForEmptyUri(R.drawable.bg_sellhouse_default)
	                .showImageOnFail(R.drawable.bg_sellhouse_default)
	                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
	                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
	                .cacheOnDisc(true).build();
	        resources=getResources();    	        
	      // getExtras() is dereferenced directly, so the intent must carry extras. launch always
	      // provides them.
	      loupanName=getIntent().getExtras().getString("loupanname");
	      loupanImageUrl=getIntent().getExtras().getString("loupanImage");
	        loupanId=getIntent().getIntExtra("loupanid", -1);
	        dynamicId=getIntent().getIntExtra("dynamicId", -1);
	        // When started through launch, istocomment is false and kuaixun is true, so the scroll
	        // jump below is skipped and the header avatar and name are clickable.
	        scrollToComment=getIntent().getBooleanExtra("istocomment", false);
	        isVip=getIntent().getBooleanExtra("isVip", false);
	        isKuaixun=getIntent().getBooleanExtra("kuaixun",false);
	  
	        checkNetwork();
	        headerView = LayoutInflater.from(this).inflate(
	                R.layout.item_activity_dynamic, null);
	        headerLayout = (LinearLayout) headerView
	                .findViewById(R.id.container_detail);
	        loupanImage = (ImageView) headerView
	                .findViewById(R.id.imageview_account);
	        // The avatar and the name open the building detail page only when isKuaixun is set.
	        // Otherwise their click listeners are cleared.
	        if (isKuaixun) {
	        	loupanImage.setOnClickListener(this);
				} else {
					loupanImage.setOnClickListener(null);
				}
	        loupanNameView = (TextView) headerView
	                .findViewById(R.id.dynamic_favour_name);
	        	if (isKuaixun) {
	        		loupanNameView.setOnClickListener(this);
				} else {
					loupanNameView.setOnClickListener(null);
				}
	        addDateView = (TextView) headerView
	                .findViewById(R.id.textview_first);
	        hiddenView = (TextView)headerView.findViewById(R.id.textview_second);
	        commentView = (TextView)headerView.findViewById(R.id.textview_price);
	        commentText = (TextView)headerView.findViewById(R.id.dynamic_favour_title);
	        //实例化快讯图片
	        kuaiXunList = (ListView)headerView.findViewById(R.id.kuaixun_images);
	        // When the post has images, the image list's height is set explicitly to the total
	        // display height of all images plus the dividers between them.
	        if (dynamic.getKuaiXunImages()!=null&&dynamic.getKuaiXunImages().size()>0) {
				kuaiXunList.setVisibility(View.VISIBLE);
				 DynamicImageAdapter2 adapter = new DynamicImageAdapter2(activity,dynamic);
				 kuaiXunList.setAdapter(adapter);
				 kuaiXunList.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
				 int totalHeight = 0;
				 // Width available to each image: the screen width minus single_item_padding on
				 // both sides.
				 int padding = (int) (UiUtils.getScreenWidth(this) - 2f * getResources().getDimension(R.dimen.single_item_padding));
				for (DynamicNewestImageEntity newest : dynamic.getKuaiXunImages()) {
					int imageWidth = newest.getImageWidth();
					int imageHeight = newest.getImageHeight();
					// Wider images are scaled down with their aspect ratio kept, and narrower ones
					// keep their own height. For example, with 1000 available, a 2000x1500 image
					// counts 1500*1000/2000 = 750. Integer division truncates any remainder.
					if (imageWidth > padding) {
						imageHeight = imageHeight * padding / imageWidth;
					}
					totalHeight += imageHeight;
				}
				 ViewGroup.LayoutParams params = kuaiXunList.getLayoutParams();
				 // Dividers sit only between rows, so there is one fewer divider than the list's
				 // item count.
				 totalHeight += kuaiXunList.getDividerHeight() * (kuaiXunList.getCount() - 1);
				params.height = totalHeight;
			        kuaiXunList.setLayoutParams(params);	
			}else {
				kuaiXunList.setVisibility(View.GONE);
			}
	        // The avatar uses its own options with separate placeholder drawables, not
	        // displayOptions.
	        ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(loupanImageUrl, true),
	                loupanImage,
	                new DisplayImageOptions.Builder().cacheInMemory(true)
	                .cacheOnDisc(true)
	                .showImageForEmptyUri(2130839131)
	                .showImageOnFail(2130839132)
	                .showImageOnLoading(2130839133).build());
	        loupanNameView.setText(loupanName);
	        addDateView.setText(dynamic.getAddDate());
	        hiddenView.setVisibility(View.GONE);
	        commentView.setOnClickListener(this);
	        commentText.setText(dynamic.getComment());	        	        
	                
	        
	        rootView = LayoutInflater.from(this).inflate(
	                R.layout.view_comments, null);
	        firstView = rootView.findViewById(R.id.comment_first);
	        secondView = rootView.findViewById(R.id.comment_second);
	        // Empty-state footer with a no-comments message. updateCounts adds it when comments is
	        // empty and removes it otherwise.
	        footerView = inflater.inflate(R.layout.view_list_empty, null);
	        emptyText = (TextView) footerView.findViewById(R.id.empty);
	        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.non_comment, 0, 0);
	        emptyText.setText("还没有人评论");
	 	       
			setTexts(getResources().getString(R.string.title_dynamic),null);
			
	 	       listView=(PullToRefreshListView)findViewById(R.id.list);
	 	       ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
	 	       listView.setRefreshing();
	 	       listView.setOnRefreshListener(new DynamicLoushiRefreshListener(this));
			listView.setOnLastItemVisibleListener(new DynamicLoushiReloadListener(this));
	 	      // Runs before any comments have loaded, so at first it shows the no-comment label
	 	      // and attaches the empty footer.
	 	      updateCounts();
	 	    supportLayout = (LinearLayout) findViewById(R.id.layout_supports);
	        supportLayout.setOnClickListener(this);
	        commentLayout = (LinearLayout) findViewById(R.id.layout_comments);
	        commentLayout.setOnClickListener(this);
	        shareLayout = (LinearLayout) findViewById(R.id.layout_shares);
	        shareLayout.setOnClickListener(this);
	 	      // The input bar is attached to the content root. Comments posted through it report
	 	      // back via replyCallback.
	 	      listHelper = CommentFactory.getInstance().createNewestCommentList(
                  findViewById(android.R.id.content), activity,
                  ModelManager.getInstance().getMessageStore(), replyCallback);    
	 	       refreshAdapter();
	 	      loadComments();
	        // Jumps to list position 2, offset from the top by rounded_width plus
	        // single_item_padding.
	        if (scrollToComment) {
	            ((ListView) listView.getRefreshableView()).setSelectionFromTop(
	                    2,
	                    getResources().getDimensionPixelSize(R.dimen.rounded_width)
	                            + getResources().getDimensionPixelSize(
	                                    R.dimen.single_item_padding));
	        }
	    }        
	  /**
	   * Counters fall back to label strings at zero: for example, with 0 comments and 3 likes it
	   * shows label_no_comment and "3". The like icon follows isIsSupport.
	   */
	  final void updateCounts() {
	        if (comments != null && comments.size() > 0) {
	            ((TextView) findViewById(R.id.tv_comment_number))
	                    .setText(comments.size() + "");
	        } else {
	            ((TextView) findViewById(R.id.tv_comment_number))
	                    .setText(getResources().getString(
	                            R.string.label_no_comment));
	        }
	        if (dynamic.getSupportNum() > 0) {
	            ((TextView) findViewById(R.id.tv_support_number))
	                    .setText(dynamic.getSupportNum()+"");
	        } else {
	            ((TextView) findViewById(R.id.tv_support_number))
	                    .setText(getResources().getString(
	                            R.string.label_no_support));
	        }
	        if (dynamic.isIsSupport()) {
	            ((TextView) findViewById(R.id.tv_support_number))
	                    .setCompoundDrawablesWithIntrinsicBounds(
	                            R.drawable.icon_like_comment, 0, 0, 0);
			} else {
			    ((TextView) findViewById(R.id.tv_support_number))
			            .setCompoundDrawablesWithIntrinsicBounds(
			                    R.drawable.icon_not_like_comment, 0, 0, 0);				
			}
			// Any footer is removed before footerView is added, so calling updateCounts again
			// never attaches the empty footer twice.
			if (comments != null && comments.size() > 0) {
				((ListView) listView.getRefreshableView()).removeFooterView(footerView);
			} else {
				if (((ListView) listView.getRefreshableView()).getFooterViewsCount() > 0) {
					((ListView) listView.getRefreshableView()).removeFooterView(footerView);
				}
				((ListView) listView.getRefreshableView()).addFooterView(footerView);
			}
			
	    }
	  
	   /**
	    * Builds a new NewestCommentListAdapter over the shared comments list and sets it, so the
	    * list redraws from the new contents. Item events go to DynamicLoushiItemCallback.
	    */
	   final void refreshAdapter() {
	        int totals = 0;
	        if (dynamic != null) {
	            try {
	                totals = dynamic.getSupportNum();
	            } catch (Exception e) {
	            }
	        }
	        commentAdapter = new NewestCommentListAdapter(activity, comments,
	                new DynamicLoushiItemCallback(this));
	        listView.setAdapter(commentAdapter);
	    }
	   /**
	    * Requests the first page of newest comments for dynamicId from the message store. reload
	    * also comes through here.
	    */
	   final void loadComments() {
			ModelManager.getInstance().getMessageStore()
			.loadNewestComments(activity, commentCallback, dynamicId, "");
		}
	    /**
	     * Requests the next page of newest comments from the message store, with supportCallback
	     * receiving it.
	     */
	    final void loadSupporters() {
	        ModelManager.getInstance().getMessageStore()
	                .loadNewestCommentsNextPage(activity, supportCallback);
	    }    
	   /**
	    * Starts the detail screen for one post with kuaixun on and istocomment off, then plays the
	    * push-left transition.
	    */
	   public static void launch(Activity activity, int loupanId, int dynamicId,
				String loupanname, String loupanImage,	DynamicKuaiDiDaoGou dynamic,boolean isVip) {
		  	Intent intent = new Intent(activity,
		  			DynamicLoushiDetailActivity.class);
		  	intent.putExtra("loupanid", loupanId);
		  	intent.putExtra("loupanname", loupanname);
		  	intent.putExtra("loupanImage", loupanImage);
		  	intent.putExtra("dynamicId", dynamicId);
		  	intent.putExtra("istocomment", false);
		  	intent.putExtra("isVip", isVip);
		  	intent.putExtra("kuaixun", true);
		  	// The post travels through the static field rather than the intent, so it is stored
		  	// before startActivity.
		  	DynamicLoushiDetailActivity.dynamic=dynamic;
		  	activity.startActivity(intent);
		  	UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
		  }// end of launch    

	    /**
	     * Dispatches by view id. Ids 1 and 2 match the ids of the second and third items that
	     * buildOperateItems puts in the comment action sheet.
	     */
	    @Override
	    public void onClick(final View view) {
	        int id = view.getId();
	        switch (id) {
	        // The avatar and name cases fall through to the same handler.
	        case R.id.imageview_account://头像点击
				case R.id.dynamic_favour_name:// 楼盘名称点击
					HouseDetail3Activity.startWithType(activity,
					loupanId, 1,loupanName
							);
			break;
	       case R.id.layout_supports:// 点赞
	           // Proceeds only when redirectIfNotLoggedIn returns false. The request sends the
	           // inverse of the current support flag, so each click toggles the like, and
	           // DynamicLoushiSupportCallback gets the result.
	           if (!UiUtils.redirectIfNotLoggedIn(activity)) {
	           ModelManager
               .getInstance()
               .getGroupStore()
               .setDynamicVisible(activity, new DynamicLoushiSupportCallback(this), dynamic.getKuaiXunId(),
                       !dynamic.isIsSupport());
	     }
	       break;

	        case R.id.layout_comments:// 评论
	            if (!UiUtils.redirectIfNotLoggedIn(activity)) {
	                // A ref id of 0 binds the input bar to a top-level comment on this post. Case
	                // 1 instead uses the selected comment's id as the ref.
	                MutualCommentEntity entity1 = new MutualCommentEntity();
	                entity1.setLoupanId(loupanId);
	                entity1.setCommentUserId(ModelManager.getInstance()
	                        .getAlbumStore().getLogin().getUserID());
	                entity1.setCommentDynamicId(dynamicId);
		               entity1.setCommentRefId(0);
	                listHelper.bind(entity1);
	            }

	            break;

	        case R.id.layout_shares:
	                        // The share text is a fixed prefix and label followed by the post's
	                        // comment and a full stop. The popup is anchored to the header's
	                        // comment text view.
	                        String pid = dynamic.getShareLink();
	                        StringBuffer sBuffer = new StringBuffer();
	                        String title = "我在楼吧发现了一个不错的楼盘：";
	                        sBuffer.append(title).append(
	                        		"网友")
	                        		.append("说:").append(dynamic.getComment()+"。")
	                        		;
	                        String loupanName = dynamic.getLoupanName();
	                        // Points are recorded only for a logged-in user, because the call
	                        // reads that user's id.
	                        if (UiUtils.isLoggedIn()) {
	                        	JiFenData.setJiFenData(7, ModelManager.getInstance().getAlbumStore().getLogin().getUserID(), dynamic.getUserId(),9);
							}
	                        UIHelper.showSharePopup(DynamicLoushiDetailActivity.this, findViewById(R.id.dynamic_favour_title), loupanName, sBuffer.toString(), dynamic.getLoupanImage(), pid,0);
	            break;
	        case R.id.textview_price:
	            if (!UiUtils.redirectIfNotLoggedIn(activity)) {
	                // Each value is turned into text by concatenating it with an empty string, so
	                // a null becomes the text "null".
	                UiUtils.submitRequest(this, "" + dynamic.getUserId(), "" + dynamic.getComment(),
	                        "" + dynamic.getAddDate());
	            }
	            break;
	        default:
	            break;

	        case 1:// 回复评论

	            // Binds the input bar as a reply: the ref id and the reply nickname come from
	            // selectedComment.
	            if (!UiUtils.redirectIfNotLoggedIn(activity)) {
	                MutualCommentEntity entity = new MutualCommentEntity();
	                Login login = ModelManager.getInstance().getAlbumStore()
	                        .getLogin();
	                entity.setLoupanId(loupanId);
	                entity.setCommentUserId(login.getUserID());
	                entity.setCommentDynamicId(dynamicId);
	                entity.setCommentRefId(selectedComment.getCommentId());
	                entity.setReplyNickname(selectedComment.getNickName());
	                listHelper.bind(entity);
	            }
	            break;
	        case 2:// 删除评论
	            if (!UiUtils.redirectIfNotLoggedIn(activity)) {
	                // Only shows a confirmation dialog. Cancel goes to
	                // DynamicLoushiDismissListener, and confirm goes to
	                // DynamicLoushiDeleteCommentListener, which handles the deletion.
	                AlertDialogBuilder builder = new AlertDialogBuilder(
	                        DynamicLoushiDetailActivity.this);
	                builder.setMessage(R.string.dialog_msg_delete_comment)
	                        .setTitle(R.string.title_delete_comment)
	                        .setNegativeButton(R.string.btn_text_cancel,
	                                new DynamicLoushiDismissListener(this))
	                        .setPositiveButton(R.string.btn_text_confirm, new DynamicLoushiDeleteCommentListener(this))
	                        .create().show();
	            }
	            break;
	        }
	    }
		/**
		 * Builds the action sheet items for the comment at position. Ids 0 and 1 are always
		 * included, and id 2 (delete) only when the comment's user id equals the current user's
		 * id. position must be a valid index into comments.
		 */
		final List<HashMap<String, String>> buildOperateItems(int position) {
			List<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> removeItem = new HashMap<String, String>();
			removeItem.put("id", "0");
			removeItem.put("name", getResources().getString(R.string.cancel));
			HashMap<String, String> likeItem = new HashMap<String, String>();
			likeItem.put("id", "1");
			likeItem.put("name", getResources().getString(R.string.label_support));
			HashMap<String, String> deleteItem = new HashMap<String, String>();
			deleteItem.put("id", "2");
			deleteItem.put("name", getResources().getString(R.string.label_comment_delete));

			// If the current user's id can't be read or parsed, userID stays -1.
			int userID = -1;
			try {
				userID = Integer.parseInt(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
			} catch (Exception e) {
			}
			Comment comment = comments.get(position);
			result.add(removeItem);
			result.add(likeItem);
			if (Integer.valueOf(comment.getUserId()).intValue() == userID) {
				result.add(deleteItem);
			}
			return result;
		}

		// Shows the operation sheet for the comment at the given position
		static void showOperateMenu(DynamicLoushiDetailActivity activity, int position) {
			// A sheet already registered under the tag "operate" is reused. Otherwise a new one is
			// built from buildOperateItems, with the activity as its listener.
			ContactActionSheet sheet = (ContactActionSheet) activity.getSupportFragmentManager()
					.findFragmentByTag("operate");
			if (sheet == null) {
				sheet = ContactActionSheet.newInstance(activity, activity.buildOperateItems(position), activity);
			}
			// Running pending transactions first makes isAdded reflect a show still in flight, so
			// a quick second call does not add the sheet twice.
			activity.getSupportFragmentManager().executePendingTransactions();
			if (!sheet.isAdded()) {
				sheet.show(activity.getSupportFragmentManager(), "operate");
			}
		}

		@Override
		protected final int getLayoutId() {
			return R.layout.activity_dynamic_loushi_detail;
		}

		@Override
		protected final boolean isLoadingEnabled() {
			return false;
		}
		@Override
		public final void reload() {
			loadComments();
		}
		@Override
	     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   		// Handles only a successful result for request code 10300. A non-null Comment stored
	   		// under "data" is put first in the list, and the adapter is rebuilt; a null comments
	   		// list is recreated beforehand.
	   		if (requestCode == 10300 && resultCode == Activity.RESULT_OK) {
	   			Comment reply = (Comment) data.getSerializableExtra("data");
	   			if (comments == null) {
	   				comments = new ArrayList<Comment>();
	   			}
	   			if (reply != null) {
	   				comments.add(0, reply);
	   				refreshAdapter();
	   			}
	   		}
	   		super.onActivityResult(requestCode, resultCode, data);
	     }

}
