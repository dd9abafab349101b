package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.QQPhiz;

import java.util.ArrayList;

/**
 * Shows one page of emoticons as images. The list it gets already ends with the delete key added
 * by FacePagerAdapter.
 */
public final class FaceGridAdapter extends BaseAdapter {
	private ArrayList<QQPhiz> faces;
	private LayoutInflater inflater;
	private Context context;

	public FaceGridAdapter(Context context, ArrayList<QQPhiz> faces) {
		this.context = context;
		this.faces = faces;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return this.faces.size();
	}

	public Object getItem(int paramInt) {
		return getFace(paramInt);
	}

	private QQPhiz getFace(int paramInt) {
		return this.faces.get(paramInt);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		QQPhiz localFace = getFace(paramInt);
		FaceViewHolder holder;
		
		if (paramView == null) {
			paramView = this.inflater.inflate(R.layout.template_app_face_item, 
					paramViewGroup, false);
			holder = new FaceViewHolder();
			holder.faceImage = ((ImageView) paramView.findViewById(R.id.image));
			paramView.setTag(holder);
		} else {
			holder = (FaceViewHolder) paramView.getTag();
		}
		// FacePagerAdapter.onItemClick reads the face back from the item_data tag, not from
		// the position.
		paramView.setTag(R.id.item_data, localFace);
		
		// Only the image is bound; the face text never shows in the grid.
		holder.faceImage.setImageResource(localFace.getResId());
		
		return paramView;
	}
	
}
