package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvono.android.social.ui.adapter.GridButtonAdapter;
import com.selvono.android.social.ui.entity.GridButtonEntity;
import com.selvono.android.social.ui.utils.LogI;

import java.util.ArrayList;

/**
 * Bottom-anchored popup with a title, a 3-column grid of entities and a dismiss button. The views
 * are built once; the window is made on the first show and reused.
 */
public class GridPopupMenu
{
  private View anchorView;
  private Context context;
  private LinearLayout contentView;
  private ArrayList<GridButtonEntity> entities;
  float middlePadding;
  AdapterView.OnItemClickListener itemClickListener;
  float largePadding;
  float smallPadding;
  float gridPadding;
  float buttonPadding;
  float buttonMargin;
  int buttonTextSize;
  private PopupWindow popupWindow;

  public GridPopupMenu(Context paramContext, View paramView, ArrayList<GridButtonEntity> paramArrayList)
  {
    this.context = paramContext;
    this.anchorView = paramView;
    // A null listener means a grid tap only dismisses the menu until a caller assigns one.
    this.itemClickListener = null;
    this.entities = paramArrayList;
    LinearLayout localLinearLayout = (LinearLayout)LayoutInflater.from(this.context).inflate(2130903493, null);
    this.contentView = localLinearLayout;
    this.smallPadding = this.context.getResources().getDimension(2131361826);
    this.largePadding = this.context.getResources().getDimension(2131361828);
    this.middlePadding = this.context.getResources().getDimension(2131361827);
    this.gridPadding = this.context.getResources().getDimension(2131361829);
    this.buttonPadding = this.context.getResources().getDimension(2131361830);
    this.buttonMargin = paramContext.getResources().getDimension(2131361831);
    // Resource dimensions are in pixels; the cast drops any fraction.
    this.buttonTextSize = (int)this.context.getResources().getDimension(2131361810);
    TextView localTextView = new TextView(this.context);
    ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(-1, -2);
    localTextView.setLayoutParams(localLayoutParams);
    localTextView.setGravity(17);
    localTextView.setText(2131427755);
    localTextView.setPadding(0, (int)this.smallPadding, 0, (int)this.smallPadding);
    localLinearLayout.addView(localTextView);
    GridView localGridView = new GridView(this.context);
    localGridView.setPadding(0, 0, 0, (int)this.gridPadding);
    localGridView.setNumColumns(3);
    localGridView.setAdapter(new GridButtonAdapter(this.context, paramArrayList));
    // A transparent selector hides the default tap highlight.
    localGridView.setSelector(new ColorDrawable(0));
    localGridView.setOnItemClickListener(new GridItemClickListener2(this));
    localLinearLayout.addView(localGridView);
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, -2);
    Button localButton = new Button(this.context);
    localLayoutParams1.topMargin = (int)this.smallPadding;
    localButton.setId(2131230783);
    localButton.setText(paramContext.getResources().getString(2131427432));
    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel dimension is applied as is and not scaled
    // as sp.
    localButton.setTextSize(0, this.buttonTextSize);
    // -16777216 is 0xFF000000, opaque black.
    localButton.setTextColor(-16777216);
    localButton.setBackgroundResource(2130838000);
    localButton.setOnClickListener(new DismissClickListener(this));
    localLinearLayout.addView(localButton, localLayoutParams1);
  }

  /**
   * Returns a new list of three entries in fixed order on each call, so callers may change it
   * freely.
   */
  public static ArrayList<GridButtonEntity> defaultGridEntities()
  {
    ArrayList<GridButtonEntity> localArrayList = new ArrayList<GridButtonEntity>();
    GridButtonEntity localGridButtonEntity1 = new GridButtonEntity();
    localGridButtonEntity1.setId(2131231454);
    localGridButtonEntity1.setImageResId(2130838464);
    localGridButtonEntity1.setLabelNameResId(2131427752);
    localArrayList.add(localGridButtonEntity1);
    GridButtonEntity localGridButtonEntity2 = new GridButtonEntity();
    localGridButtonEntity2.setId(2131231455);
    localGridButtonEntity2.setImageResId(2130838462);
    localGridButtonEntity2.setLabelNameResId(2131427753);
    localArrayList.add(localGridButtonEntity2);
    GridButtonEntity localGridButtonEntity3 = new GridButtonEntity();
    localGridButtonEntity3.setId(2131231456);
    localGridButtonEntity3.setImageResId(2130838463);
    localGridButtonEntity3.setLabelNameResId(2131427752);
    localArrayList.add(localGridButtonEntity3);
    return localArrayList;
  }

  public final void dismiss()
  {
    // No-op before the first show. Errors from the window are logged, not rethrown.
    if (this.popupWindow != null)
    {
      try
      {
        this.popupWindow.dismiss();
        return;
      }
      catch (Exception localException)
      {
        LogI.e(GridPopupMenu.class.getName(), localException.getMessage());
      }
    }
  }

  public final void show()
  {
    if (this.popupWindow == null)
    {
      this.popupWindow = new PopupWindow(this.contentView, -1, -2);
      // A non-null background is needed for touches outside to close the popup on older platform
      // versions.
      this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
      this.popupWindow.setOutsideTouchable(true);
      this.popupWindow.setFocusable(true);
      this.popupWindow.setAnimationStyle(2131492922);
    }
    try
    {
      // 80 is Gravity.BOTTOM. Failures are only logged, so show can return without anything
      // appearing.
      this.popupWindow.showAtLocation(this.anchorView, 80, 0, 0);
      return;
    }
    catch (Exception localException)
    {
      LogI.e(GridPopupMenu.class.getName(), localException.getMessage());
    }
  }
}
