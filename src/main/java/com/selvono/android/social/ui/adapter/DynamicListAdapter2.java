/*
 * Shows DynamicNewest items in dynamic_listitem2 rows through ViewBindingArrayAdapter, which gives
 * bindView each row's item and resolves views by slot index. Each bind shows or hides an image
 * grid and formats the date and content. It sets the support count and icon, the comment count,
 * and the name and image of the row's loupan. It then attaches new listener objects that report
 * the row position to the DynamicActionListener. Support taps instead go through
 * DynamicSupportClickListener and DynamicSupportCallback, which change the item and call
 * notifyDataSetChanged to rebind.
 */
package com.selvono.android.social.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.NoScrollGridView;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.ArrayList;
import java.util.Collection;

public final class DynamicListAdapter2 extends ViewBindingArrayAdapter {

    /**
     * Shared with DynamicItemLongClickListener, which starts it with 1000 on each long press.
     */
    DelayedFlag clickThrottle = new DelayedFlag();

    /**
     * The activity itself, kept for the listeners: they use it for the choice dialog, messages,
     * the login check and the support request.
     */
    FragmentActivity context;
    /**
     * Package-private so the row listeners can report positions to it.
     */
    DynamicActionListener actionListener;

    private DisplayImageOptions displayOptions;

    private float spacingLarge;
    private float spacingSmall;

    private float density;

    private Collection<DynamicNewest> dynamics;

    private ImageLoader imageLoader;
    private Resources resources;

    private DisplayImageOptions plainOptions;

    private DisplayImageOptions avatarOptions;

	/**
	 * When not blank, this URL replaces every row's own loupan image in slot 5.
	 */
	private String fallbackImageUrl;

    public DynamicListAdapter2(FragmentActivity activity,
            Collection<DynamicNewest> dynamics2,
            final String fallbackImageUrl,
            final DynamicActionListener actionListener) {
        // The base adapter gets the application context, while the activity stays in context for
        // UI work.
        super(activity.getApplicationContext(), R.layout.dynamic_listitem2);

        this.context = activity;
        this.actionListener = actionListener;
        this.dynamics = dynamics2;
        this.fallbackImageUrl = fallbackImageUrl;

        String text = "" + dynamics2;

        setItems(dynamics2);

        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.app_default_small_1)
                .showImageForEmptyUri(R.drawable.app_default_small_1)
                .showImageOnFail(R.drawable.app_default_small_1)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        plainOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(2130839406)
                .showImageOnFail(2130839406)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
                .cacheOnDisc()
                .build();

        int roundCorner = UIHelper.dip2px(activity, 11.5f);
        avatarOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_portrait_small)
                .showImageForEmptyUri(R.drawable.default_portrait_small)
                .showImageOnFail(R.drawable.default_portrait_small)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(
                        new RoundedBitmapDisplayer(roundCorner))
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        spacingLarge = activity.getResources().getDimension(
                R.dimen.spacing_large);
        spacingSmall = activity.getResources().getDimension(
                R.dimen.spacing_small);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        this.resources = activity.getResources();

        int roundPx = (int) activity.getResources().getDimension(
                R.dimen.corner_radius);
        // bindView uses the options built here for slot 5: memory and disk caching, corners
        // rounded by corner_radius, and separate drawables for an empty URL, a failure and
        // loading.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(roundPx))
                .showImageForEmptyUri(R.drawable.dynamic_default_icon)
                .showImageOnFail(R.drawable.default_ptr_flip)
                .showImageOnLoading(R.drawable.icon_user_default)
                .build();
    }

    @Override
    protected int[] getViewIds() {
        // Slot order is 0 date, 1 content, 2 support button, 3 comment count (a literal id), 4
        // name, 5 icon, 6 details layout, 7 btnComment, 8 dynamicImage, 9 image grid. bindView's
        // indexes depend on this order.
        int[] ids = new int[] { R.id.txtDate, R.id.txtContent,
                R.id.btnCommentFavor, 2131231231, R.id.txtUserName,
                R.id.imgUserIcon, R.id.loupDetailsLayout, R.id.btnComment,
                R.id.dynamicImage, R.id.gridDynamicImage };
        return ids;
    }

    @Override
    protected void bindView(int position, final Object item) {
        DynamicNewest dynamic = (DynamicNewest) item;

        // The grid is shown only for a non-null, non-empty image list. Otherwise it is hidden,
        // because a recycled row may still show an earlier grid.
        if (dynamic.getNewestDynamicImages() != null
                && dynamic.getNewestDynamicImages().size() > 0) {
            NoScrollGridView gridView = (NoScrollGridView) findView(9);

            gridView.setVisibility(View.VISIBLE);
            // A temporary Dynamic carries the add date, the user id as a string and the image
            // URLs, since DynamicImageAdapter takes that type. A new adapter is built on every
            // bind.
            Dynamic tempDynamic = new Dynamic();
            tempDynamic.setAddDate(dynamic.getAddDate());
            tempDynamic.setUserId("" + dynamic.getUserId());

            ArrayList<String> imgList = new ArrayList<String>();
            for (int i = 0; i < dynamic.getNewestDynamicImages().size(); i++) {
            	imgList.add(dynamic.getNewestDynamicImages().get(i).getImageUrl());
            }
            tempDynamic.setDynamicImages(imgList);

            DynamicImageAdapter adapter = new DynamicImageAdapter(context,
                    tempDynamic);
            // Four images are laid out 2 by 2, and any other count in 3 columns, so 5 images fill
            // a row of 3 and a row of 2.
            if (tempDynamic.getDynamicImages().size() == 4) {
                gridView.setNumColumns(2);
            } else {
                gridView.setNumColumns(3);
            }
            gridView.setAdapter(adapter);
            // Grid image loading pauses while the grid scrolls and while it flings.
            gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader,
                    true, true));
        } else {
            NoScrollGridView gridView = (NoScrollGridView) findView(9);
            gridView.setVisibility(View.GONE);
        }

        // An empty or null date shows nothing. Otherwise the text is parsed and reformatted by
        // DateUtils, and any exception during that also shows nothing.
        if (TextUtils.isEmpty(dynamic.getAddDate())) {
            setText(0, "");
        } else {
            // Dynamic date text view
        	try {
				setText(0,com.selvono.android.social.model.util.DateUtils.format(com.selvono.android.social.model.util.DateUtils.parse(dynamic.getAddDate())));
			} catch (Exception e) {
				setText(0, "");
			}
        }
        if (dynamic.getComment() != null) {
        	String temp=dynamic.getComment();
        	// Text longer than 300 characters is cut to its first 200 and the view is set to end
        	// ellipsizing. So 350 characters show 200, while exactly 300 show in full. A null
        	// comment shows empty.
        	if(temp.length() > 300){
        		setText(1,temp.substring(0, 200));
        		TextView textview=(TextView) findView(1);
        		textview.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        		
        	}
        	else
        	{
        		setText(1,temp);
        	}
        } else {
            setText(1, "");
        }
        
        // 详情点击事件
        findView(1).setOnClickListener(new DynamicItemClickListener(this,position));
        // A long press on the content opens the copy dialog.
        findView(1).setOnLongClickListener(new DynamicItemLongClickListener(this,position));

        // The support count is shown as text on the support button in slot 2.
        setText(2, dynamic.getSupportNum() + ""); // Dynamic like button text
                                                   // view
        if (dynamic.getNewestDynamicComments() == null) {
            // The comment count is the size of the newest-comments list, and 0 when that list is
            // null.
            setText(3, "0"); // Dynamic comment button text view
        } else {
            setText(3, dynamic.getNewestDynamicComments().size() + ""); // Dynamic
                                                                          // comment
                                                                          // button
                                                                          // text
                                                                          // view
        }

        // Dynamic comment button click listener
        findView(3).setOnClickListener(new DynamicReplyClickListener(this,position));

     // Favor click listener
        findView(7).setOnClickListener(new DynamicFavorClickListener(this,position));
        // Slot 3 reports onReplyClick, slot 7 (btnComment) onFavorClick and slot 8 (dynamicImage)
        // onShare, each with this row's position.
        findView(8).setOnClickListener(new DynamicShareClickListener(this,position));

        // Dynamic like button click listener
        if (dynamic.isIsSupport()) {
            // The left drawable shows the supported or normal thumb. It is set in both branches
            // because rows are recycled.
            findTextView(2).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_menu_thumb_selected, 0, 0, 0);
        } else {
            findTextView(2).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_menu_thumb_normal, 0, 0, 0);
        }
        // This listener captures the item object rather than the position, so the success callback
        // can change that object directly.
        findView(2).setOnClickListener(new DynamicSupportClickListener(this,dynamic));

        // Slot 4, the txtUserName view, shows the loupan name.
        setText(4, dynamic.getLoupanName()); // Loupan name text view
        // A non-blank fallbackImageUrl is shown for every row; otherwise the row's own loupan
        // image is used. Both go through getSmallUrl.
        if (UiUtils.isBlank(fallbackImageUrl)) {
            ImageLoader.getInstance().displayImage(
                    UIHelper.getSmallUrl(dynamic.getLoupanImage(), true),
                    findImageView(5), displayOptions);
        } else {
            ImageLoader.getInstance().displayImage(
                    UIHelper.getSmallUrl(fallbackImageUrl, true),
                    findImageView(5), displayOptions);
        }

        // loupname layout click listener
        findView(6).setOnClickListener(new DynamicDetailClickListener(this,position));
    }
}
