/*
 * Supplies one grid page of emoticon cells. getView inflates a cell only when there is no recycled
 * view, caches its ImageView in a FaceViewHolder tag, and shows the QQPhiz's drawable resource.
 * Each returned view also carries its QQPhiz under a keyed tag, so a click listener can read the
 * item back from the view.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.QQPhiz;

import java.util.ArrayList;

/***
 * 表情适配器
 */
public final class FaceGridAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<QQPhiz> phizList;
	private LayoutInflater inflater;// 装载布局XML
	
	public FaceGridAdapter(Context context, ArrayList<QQPhiz> phizList)
	{
		this.context = context;
		this.phizList = phizList;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final int getCount()
	{
		return this.phizList.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return getPhiz(position);
	}
	
	private QQPhiz getPhiz(int index)
	{
		return this.phizList.get(index);
	}
	
	@Override
	public final long getItemId(int position)
	{
		// The position doubles as the id; these cells have no other stable key.
		return position;
	}
	
	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		QQPhiz phiz = getPhiz(position);
		
		FaceViewHolder faceViewHolder = null;
		
		if (view == null)
		{
			view = this.inflater.inflate(R.layout.face, parent, false);
			faceViewHolder = new FaceViewHolder();
			faceViewHolder.imageView = (ImageView) view.findViewById(R.id.face_image);
			view.setTag(faceViewHolder);
		}
		else
		{
			faceViewHolder = (FaceViewHolder) view.getTag();
		}
		// Set on every bind, not only on inflate, because a recycled view still holds the item of
		// the position it last showed.
		view.setTag(R.id.face_tag_itemdata, phiz);
		
		faceViewHolder.imageView.setImageResource(phiz.getResId());
		return view;
	}
}
