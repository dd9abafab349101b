/*
 * Keeps a row of image previews inside a container view, with an add button as the last child. The
 * constructor adds only the add button. setImages copies the given ImageEntity list into entities
 * and paths, then calls refresh, which empties the container, adds the add button and inserts each
 * preview just before the last child. Previews therefore keep list order, and the button stays at
 * the end. Each preview's delete icon is tagged with its index for the shared delete listener, and
 * a tap on the image goes through ImageClickListener, which reads context and paths from this
 * object.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.ShiftyImageView;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public final class ImagePreviewManager
{
	Context context;
	ViewGroup container;
	List<ImageEntity> entities;
	List<String> paths;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	boolean loaded;
	int itemMaxWidth;
	
	View.OnClickListener addListener;
	View.OnClickListener deleteListener;
	
	public ImagePreviewManager(Context context, ViewGroup container, View.OnClickListener addListener, View.OnClickListener deleteListener)
	{
		this.context = context;
		this.container = container;
		this.loaded = false;
		this.entities = new ArrayList<ImageEntity>();// 新建图片列表;
		this.paths = new ArrayList<String>();
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = UIHelper.getNormalImageOptions();
		this.addListener = addListener;
		this.deleteListener = deleteListener;
		int width = UiUtils.getScreenWidth((Activity) this.context);
		// The widest a preview may be is the screen width minus 40dp. The Activity cast means the
		// context passed in must be an Activity.
		itemMaxWidth = width - UIHelper.dip2px(this.context, 40.0F);
		this.addAddButton();
	}
	
	private void addAddButton()
	{
		View view = LayoutInflater.from(this.context).inflate(R.layout.image_preview_item, null);
		ShiftyImageView addImageView = (ShiftyImageView) view.findViewById(R.id.image_preview);
		ImageView iv = (ImageView) view.findViewById(R.id.image_delete);
		iv.setVisibility(View.GONE);
		addImageView.setImageResource(R.drawable.add_image);
		addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		addImageView.setOnClickListener(this.addListener);
		this.container.addView(view);
	}
	
	private void addPreview(int index)
	{
		ImageEntity entity = this.entities.get(index);
		String imageUrl = entity.getPath();
		
		View view = LayoutInflater.from(this.context).inflate(R.layout.image_preview_item, null);
		ShiftyImageView imageView = (ShiftyImageView) view.findViewById(R.id.image_preview);
		View left = view.findViewById(R.id.image_preview_ivinphoto_left);
		View right = view.findViewById(R.id.image_preview_ivinphoto_right);
		
		int desHeight = this.context.getResources().getDimensionPixelSize(R.dimen.image_preview_height);
		int desWidth = 0;
		if (entity.getHeight() > 0 && entity.getWidth() > 0)
		{
			// Width follows the image's aspect ratio at the fixed preview height. For example, a
			// 1200x800 image at a 150px height gives 150*1200/800 = 225px. A missing width or
			// height leaves desWidth at 0, and the layout's own sizes are kept.
			desWidth = desHeight * entity.getWidth() / entity.getHeight();
		}
		if (desWidth > 0)
		{
			if (desWidth > itemMaxWidth)
			{
				desWidth = itemMaxWidth;
			}
			// The two side views get the image width plus 22dp, with the shadow height.
			int entityWidth = desWidth + UIHelper.dip2px(this.context, 22);
			int entityHeight = this.context.getResources().getDimensionPixelSize(R.dimen.image_preview_shadow_bottom);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
			params.width = desWidth;
			params.height = this.context.getResources().getDimensionPixelSize(R.dimen.image_preview_height);
			imageView.setLayoutParams(params);
			
			FrameLayout.LayoutParams entityParams = new FrameLayout.LayoutParams(entityWidth, entityHeight);
			left.setLayoutParams(entityParams);
			right.setLayoutParams(entityParams);
		}
		
		imageView.setOnClickListener(new ImageClickListener(this, index));
		ImageView iv = (ImageView) view.findViewById(R.id.image_delete);
		// The index tag lets the one shared deleteListener tell which entry was tapped.
		iv.setTag(index);
		iv.setOnClickListener(this.deleteListener);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		this.imageLoader.displayImage(imageUrl, imageView, this.displayOptions);
		// Inserting at childCount-1 places the preview just before the add button, which the
		// constructor and refresh add first.
		this.container.addView(view, this.container.getChildCount() - 1);
	}
	
	public final void setImages(List<ImageEntity> images)
	{
		// Null or empty input leaves the current previews untouched; clear is the way to empty
		// them.
		if (images != null && images.size() > 0)
		{
			if (this.entities == null)
			{
				this.entities = new ArrayList<ImageEntity>();
			}
			
			int previousSize = entities.size();
			paths.clear();
			entities.clear();
			for (ImageEntity entity : images)
			{
				paths.add(entity.getPath());
				entities.add(entity);
			}
			for (int i = previousSize; i < entities.size(); i++)
			{
				this.addPreview(i);
			}
			this.refresh();
		}
	}
	
	public final void refresh()
	{
		this.container.removeAllViews();
		this.addAddButton();
		for (int i = 0; i < this.entities.size(); i++)
		{
			this.addPreview(i);
		}
	}
	
	public final void clear()
	{
		if (this.entities != null)
		{
			// Only entities is emptied here; paths keeps its old entries until the next setImages
			// call.
			this.entities.clear();
			this.container.removeAllViews();
			this.addAddButton();
		}
	}
}
