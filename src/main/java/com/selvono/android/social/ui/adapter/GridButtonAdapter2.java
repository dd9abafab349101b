/*
 * Grid adapter over a list of GridButtonEntity, drawing each entry as a label and an icon taken
 * from resource ids. getView reuses a recycled cell through its GridButtonViewHolder tag and
 * inflates a new cell only when none is given. Item ids come from each entity's own id, not from
 * its position.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.GridButtonEntity;

import java.util.ArrayList;

//===============================gridButtonAdapter==================================================
public final class GridButtonAdapter2 extends BaseAdapter{
	/**
	 * Kept by reference, so edits to the caller's list show up after notifyDataSetChanged;
	 * getCount and getEntity read it directly.
	 */
	private ArrayList<GridButtonEntity> entities;
	private Context context;
	private LayoutInflater inflater;
	
	public GridButtonAdapter2(Context context,ArrayList<GridButtonEntity> entities){
		this.context=context;
		this.entities=entities;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	private GridButtonEntity getEntity(int position) {
		GridButtonEntity e= (GridButtonEntity) entities.get(position);
		return e;
	}
	
	@Override
	public long getItemId(int position) {
		return getEntity(position).getId();
	}

	@Override
	public View getView(int poition, View view, ViewGroup arg2) {
		GridButtonViewHolder holder;
		// A fresh cell looks up its two children once and stores them in the holder tag; a
		// recycled cell reads that tag back.
		if(view==null){
			holder=new GridButtonViewHolder();
			view=inflater.inflate(2130903723, null);
			holder.label= (TextView) view.findViewById(R.id.tv_grid_button_label);
			holder.icon= (ImageView) view.findViewById(R.id.iv_grid_button_icon);
			view.setTag(holder);
		}else {
			holder = (GridButtonViewHolder) view.getTag();
		}
		
		GridButtonEntity item = getEntity(poition);
		holder.label.setText(item.getLabelNameResId());
		holder.icon.setImageResource(item.getImageResId());
		
		return view;
	}
}
