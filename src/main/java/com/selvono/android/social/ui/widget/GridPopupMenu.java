/*
 * Builds a bottom popup with a title line, a three-column grid of buttons from GridButtonEntity
 * items, and a cancel button. The constructor assembles the view tree once. show creates the
 * PopupWindow on its first call and reuses it after that; dismiss closes the window only if it
 * exists. Grid clicks and the cancel button both dismiss the popup through small listener classes,
 * and grid clicks are then passed to itemClickListener.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.GridButtonAdapter;
import com.selvono.android.social.ui.entity.GridButtonEntity;
import com.selvono.android.social.ui.utils.LogI;

import java.util.ArrayList;

public class GridPopupMenu
{
  private View anchorView;
  private Context context;
  private LinearLayout contentView;
  private ArrayList<GridButtonEntity> entities;
  float middlePadding;
  /**
   * Receives grid item clicks after the menu has closed. The constructor sets it to null, and
   * while it stays null a click only closes the menu.
   */
  AdapterView.OnItemClickListener itemClickListener;
  float largePadding;
  float smallPadding;
  float gridPadding;
  float buttonPadding;
  float buttonMargin;
  int buttonTextSize;
  private PopupWindow popupWindow;

  public GridPopupMenu(Context context, View anchorView, ArrayList<GridButtonEntity> entities)
  {
    this.context = context;
    this.anchorView = anchorView;
    this.itemClickListener = null;
    this.entities = entities;
    // Title, grid and cancel button are added to this inflated LinearLayout in that order, and
    // that order sets their order in the layout.
    LinearLayout layout = (LinearLayout)LayoutInflater.from(this.context).inflate(2130903493, null);
    this.contentView = layout;
    // Dimension resources come back in pixels; each value is cast to int where it is used, so
    // fractions are dropped.
    this.smallPadding = this.context.getResources().getDimension(R.dimen.dialog_button_top_margin);
    this.largePadding = this.context.getResources().getDimension(R.dimen.dialog_button_left_margin);
    this.middlePadding = this.context.getResources().getDimension(R.dimen.dialog_button_right_margin);
    this.gridPadding = this.context.getResources().getDimension(R.dimen.dialog_button_bottom_margin);
    this.buttonPadding = this.context.getResources().getDimension(R.dimen.dialog_cancel_button_top_margin);
    this.buttonMargin = context.getResources().getDimension(R.dimen.dialog_cancel_button_bottom_margin);
    this.buttonTextSize = (int)this.context.getResources().getDimension(R.dimen.LargerTextSize);
    TextView titleView = new TextView(this.context);
    ViewGroup.LayoutParams titleParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    titleView.setLayoutParams(titleParams);
    titleView.setGravity(Gravity.CENTER);
    titleView.setText(R.string.tips_select_fav_type);
    // The same small spacing goes above and below the title and becomes the cancel button's top
    // margin.
    titleView.setPadding(0, (int)this.smallPadding, 0, (int)this.smallPadding);
    layout.addView(titleView);
    GridView gridView = new GridView(this.context);
    gridView.setPadding(0, 0, 0, (int)this.gridPadding);
    gridView.setNumColumns(3);
    gridView.setAdapter(new GridButtonAdapter(this.context, entities));
    // A transparent color drawable hides the grid's selection highlight.
    gridView.setSelector(new ColorDrawable(0));
    gridView.setOnItemClickListener(new GridItemClickListener2(this));
    layout.addView(gridView);
    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    Button dismissButton = new Button(this.context);
    buttonParams.topMargin = (int)this.smallPadding;
    dismissButton.setId(2131230783);
    dismissButton.setText(context.getResources().getString(R.string.cancel));
    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is applied as raw pixels, matching the
    // pixel dimension read earlier.
    dismissButton.setTextSize(0, this.buttonTextSize);
    dismissButton.setTextColor(Color.BLACK);
    dismissButton.setBackgroundResource(2130838000);
    dismissButton.setOnClickListener(new DismissClickListener(this));
    layout.addView(dismissButton, buttonParams);
  }

  /**
   * Returns a new list of three entries with fixed ids and icons; the first and third entries
   * share the same text label.
   */
  public static ArrayList<GridButtonEntity> defaultGridEntities()
  {
    ArrayList<GridButtonEntity> gridEntities = new ArrayList<GridButtonEntity>();
    GridButtonEntity firstEntity = new GridButtonEntity();
    firstEntity.setId(2131231454);
    firstEntity.setImageResId(2130838464);
    firstEntity.setLabelNameResId(R.string.label_text);
    gridEntities.add(firstEntity);
    GridButtonEntity secondEntity = new GridButtonEntity();
    secondEntity.setId(2131231455);
    secondEntity.setImageResId(2130838462);
    secondEntity.setLabelNameResId(R.string.label_image);
    gridEntities.add(secondEntity);
    GridButtonEntity thirdEntity = new GridButtonEntity();
    thirdEntity.setId(2131231456);
    thirdEntity.setImageResId(2130838463);
    thirdEntity.setLabelNameResId(R.string.label_text);
    gridEntities.add(thirdEntity);
    return gridEntities;
  }

  /**
   * Does nothing before the first show, because the window is created there. An exception while
   * dismissing is logged, not thrown.
   */
  public final void dismiss()
  {
    if (this.popupWindow != null)
    {
      try
      {
        this.popupWindow.dismiss();
        return;
      }
      catch (Exception e)
      {
        LogI.e(GridPopupMenu.class.getName(), e.getMessage());
      }
    }
  }

  public final void show()
  {
    if (this.popupWindow == null)
    {
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup fills the width and its height
      // fits the content.
      this.popupWindow = new PopupWindow(this.contentView, -1, -2);
      this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
      this.popupWindow.setOutsideTouchable(true);
      this.popupWindow.setFocusable(true);
      this.popupWindow.setAnimationStyle(2131492922);
    }
    try
    {
      // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the anchor's window with
      // no offset. An exception here is logged rather than raised.
      this.popupWindow.showAtLocation(this.anchorView, 80, 0, 0);
      return;
    }
    catch (Exception e)
    {
      LogI.e(GridPopupMenu.class.getName(), e.getMessage());
    }
  }
}
