/*
 * Shows a list of strings in reusable rows, caching each row's text view in a ViewHolder tag.
 * Every bind attaches a new ItemClickListener that carries the adapter and the row's text. The
 * constructor also reads the nearBuyFristIn config value into firstInValue.
 */
package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.AppPreferences;

import java.util.List;

public final class StringListAdapter extends BaseAdapter
{
  Activity activity;
  CheckBox checkBox;
  View contentView;
  Dialog dialog;
  String firstInValue;
  Intent intent;
  private List<String> items;
  int selectedIndex;

  public StringListAdapter(Activity activity, List<String> items)
  {
    this.activity = activity;
    this.items = items;
    this.firstInValue = new AppPreferences(activity.getApplicationContext()).getConfigValue("nearBuyFristIn");
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    // Returns the boxed position, not the string at that position.
    return Integer.valueOf(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    // A new row is inflated only when there is none to recycle; a recycled row reuses the holder
    // stored in its tag.
    if (convertView == null)
    {
      holder = new ViewHolder(this);
      View rowView = this.activity.getLayoutInflater().inflate(2130903577, null);
      holder.itemText = ((TextView)rowView.findViewById(R.id.tv_name));
      rowView.setTag(holder);
      convertView = rowView;
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    String text = (String)this.items.get(position);
    holder.itemText.setText(text);
    // The listener is replaced on every bind, so a recycled row clicks with its current text, not
    // the text it had before.
    convertView.setOnClickListener(new ItemClickListener(this, text));
    return convertView;
  }
}
