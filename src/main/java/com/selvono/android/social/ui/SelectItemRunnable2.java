/*
 * Marks one row of the second criteria screen's list as selected and passes the list back to that
 * screen's adapter.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;

final class SelectItemRunnable2
  implements Runnable
{
  final EsfSingleCriterialActivity2 activity;
  private final int selectedIndex;

  SelectItemRunnable2(EsfSingleCriterialActivity2 activity, int selectedIndex)
  {
    this.activity = activity;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public final void run()
  {
    for (int i = 0; ; i++)
    {
      // Refreshes the adapter only after every row has its flag, once per run.
      if (i >= this.activity.items.size())
      {
        this.activity.adapter.setItems(this.activity.items);
        return;
      }
      // Rows are HashMaps. Only the row at selectedIndex gets "T" and all others get "F", so
      // exactly one row is marked when the index is in range.
      HashMap item = (HashMap)this.activity.items.get(i);
      if (i != this.selectedIndex)
      {
        item.put("isSelected", "F");
        continue;
      }
      item.put("isSelected", "T");
    }
  }
}
