package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvono.android.social.model.provider.AppPreferences;

import java.util.List;

/**
 * One row per string. getItem returns the boxed position, not the string.
 */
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

  public StringListAdapter(Activity paramActivity, List<String> paramList)
  {
    this.activity = paramActivity;
    this.items = paramList;
    // Read once from AppPreferences under the key as spelled, so later changes to it are not seen.
    this.firstInValue = new AppPreferences(paramActivity.getApplicationContext()).getConfigValue("nearBuyFristIn");
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return Integer.valueOf(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder localViewHolder;
    // A new row is inflated only when no view is passed in; otherwise the holder stored in its tag
    // is reused.
    if (paramView == null)
    {
      localViewHolder = new ViewHolder(this);
      View localView = this.activity.getLayoutInflater().inflate(2130903577, null);
      localViewHolder.itemText = ((TextView)localView.findViewById(2131233663));
      localView.setTag(localViewHolder);
      paramView = localView;
    }
    else
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    String str = (String)this.items.get(paramInt);
    localViewHolder.itemText.setText(str);
    // A fresh listener on each bind makes a recycled row report its current string.
    paramView.setOnClickListener(new ItemClickListener(this, str));
    return paramView;
  }
}
