/*
 * Builds a grid of buttons from GridButtonEntity items, each row inflated from i_grid_button_item
 * and showing the entity's label string resource and icon drawable. Rows follow the view-holder
 * pattern. Child views are looked up once on inflation, stored in the row's tag as a
 * GridButtonViewHolder and reused when the grid recycles the row.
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

/**
 * @see GridButtonEntity
 */
public final class GridButtonAdapter extends BaseAdapter {

   public GridButtonAdapter(Context context, ArrayList<GridButtonEntity> entities) {
      this.context = context;
      this.entities = entities;
      this.inflater = LayoutInflater.from(this.context);
   }

   private Context context;

   private ArrayList<GridButtonEntity> entities;

   private LayoutInflater inflater;

   @Override
   public int getCount() {
      return this.entities.size();
   }

   private GridButtonEntity getEntity(int position) {
      return this.entities.get(position);
   }

   @Override
   public Object getItem(int position) {
      return this.getEntity(position);
   }

   @Override
   public long getItemId(int position) {
      // Item ids come from the entity rather than the position, so an id follows its button
      // wherever it sits in the list.
      return this.getEntity(position).getId();
   }

   @Override
   public View getView(int position, View view, ViewGroup viewGroup) {
      GridButtonViewHolder holder = null;
      if (view == null) {
         holder = new GridButtonViewHolder();
         // With a null parent, layout_ attributes on the item's root element are ignored.
         view = this.inflater.inflate(R.layout.i_grid_button_item, null);
         holder.label = (TextView) view.findViewById(R.id.grid_button_label);
         holder.icon = (ImageView) view.findViewById(R.id.grid_button_image);
         view.setTag(holder);
      } else {
         holder = (GridButtonViewHolder) view.getTag();
      }

      GridButtonEntity entity = this.getEntity(position);
      holder.label.setText(entity.getLabelNameResId());
      holder.icon.setImageResource(entity.getImageResId());

      return view;
   }

}
