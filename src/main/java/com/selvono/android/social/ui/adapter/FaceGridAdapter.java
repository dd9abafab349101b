/*
 * Fills a grid with one page of emoticons, one image cell per entry, and reuses recycled cells
 * through a FaceViewHolder kept in the view's default tag. Each cell also carries its entry under
 * the item_data tag so the pager's click handler can read it back.
 */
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

	public Object getItem(int position) {
		return getFace(position);
	}

	private QQPhiz getFace(int position) {
		return this.faces.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView,
			ViewGroup parent) {
		QQPhiz face = getFace(position);
		FaceViewHolder holder;
		
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.template_app_face_item, 
					parent, false);
			holder = new FaceViewHolder();
			holder.faceImage = ((ImageView) convertView.findViewById(R.id.image));
			convertView.setTag(holder);
		} else {
			holder = (FaceViewHolder) convertView.getTag();
		}
		// This is set on every bind, not only on inflate, because a recycled cell must point at
		// its new entry, and FacePagerAdapter.onItemClick reads this tag.
		convertView.setTag(R.id.item_data, face);
		
		holder.faceImage.setImageResource(face.getResId());
		
		return convertView;
	}
	
}
