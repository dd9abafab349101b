package com.selvono.android.social.ui;

import java.util.HashMap;

/**
 * Marks only the item at selectedIndex with "T" and every other item with "F", then hands the
 * whole list to the adapter.
 */
final class SelectItemRunnable2
  implements Runnable
{
  final EsfSingleCriterialActivity2 activity;
  private final int selectedIndex;

  SelectItemRunnable2(EsfSingleCriterialActivity2 paramEsfSingleCriterialActivity2, int paramInt)
  {
    this.activity = paramEsfSingleCriterialActivity2;
    this.selectedIndex = paramInt;
  }

  @Override
  public final void run()
  {
    for (int i = 0; ; i++)
    {
      // An out-of-range index leaves every item "F". An empty list is still passed to setData.
      if (i >= this.activity.items.size())
      {
        this.activity.adapter.setItems(this.activity.items);
        return;
      }
      HashMap localHashMap = (HashMap)this.activity.items.get(i);
      if (i != this.selectedIndex)
      {
        localHashMap.put("isSelected", "F");
        continue;
      }
      localHashMap.put("isSelected", "T");
    }
  }
}
