/*
 * Dialog that lists strings, checks one of them and reports the tapped index. The constructor
 * builds a SingleChoiceAdapter starting at the given index, scrolls to that row and sizes the
 * window from the measured rows. A tap moves the check, closes the dialog and then calls the
 * SelectionListener, if one was set.
 */
package com.selvono.android.social.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.util.List;

public final class ListPickerDialog extends Dialog
  implements AdapterView.OnItemClickListener
{
  private List<String> items;
  private SingleChoiceAdapter<String> adapter;
  private int selectedIndex;
  private SelectionListener listener;
  private TextView titleView;
  private ListView listView;
  private Context context;

  public ListPickerDialog(Context context, List<String> items, int selectedIndex) {
    super(context);
    this.context = context;
    this.items = items;
    this.selectedIndex = selectedIndex;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(2130903726);

    this.titleView = ((TextView)findViewById(R.id.list_picker_dialog_title));
    this.listView = ((ListView)findViewById(R.id.list_picker_dialog_options));

    this.adapter = new SingleChoiceAdapter<String>(this.context, this.items, this.selectedIndex);
    this.listView.setAdapter(this.adapter);
    // Scrolls so the preselected row is visible; the adapter draws its check separately.
    this.listView.setSelection(this.selectedIndex);
    this.listView.setOnItemClickListener(this);
    // Sizing has to follow setAdapter, because it measures the rows through the list's adapter.
    adjustHeight();
  }

  private void adjustHeight() {
    ListAdapter listAdapter = this.listView.getAdapter();
    if (listAdapter == null) {
      return;
    }

    int count = listAdapter.getCount();
    int totalHeight = 0;
    for (int i = 0; i < count; i++) {
      View itemView = listAdapter.getView(i, null, this.listView);
      // Zero specs measure each row without constraints, which gives its natural height.
      itemView.measure(0, 0);
      totalHeight += itemView.getMeasuredHeight();
    }

    // Adds 70 pixels of fixed extra space plus one divider between each pair of rows; for example,
    // five rows of 100 px with 2 px dividers give 500 + 70 + 8 = 578.
    totalHeight += 70 + this.listView.getDividerHeight() * (listAdapter.getCount() - 1);

    Window window = getWindow();
    // A transparent window background leaves only the layout's own drawing visible.
    window.setBackgroundDrawable(new ColorDrawable(0));
    Display display = window.getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // Height is capped at 80 percent of the screen: on a 1280 px tall display the cap is 1024, so
    // 578 is kept, while a 1500 px list becomes 1024 and scrolls.
    if (totalHeight > display.getHeight() * 0.8D)
      layoutParams.height = ((int) (display.getHeight() * 0.8D));
    else {
      layoutParams.height = totalHeight;
    }

    // Width is set to 85 percent of the screen width, for example 612 on a 720 px display.
    layoutParams.width = ((int) (display.getWidth() * 0.85D));

    window.setAttributes(layoutParams);
    window.setGravity(Gravity.CENTER);
  }

  public void setMessageText(String messageText) {
    this.titleView.setText(messageText);
  }

  public void setListener(SelectionListener listener) {
    this.listener = listener;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The check moves only when a different row is tapped, but the index reaches the listener
    // either way.
    if (position != this.adapter.getSelectedPosition()) {
      this.adapter.setSelectedPosition(position);
    }
    dismiss();
    if (this.listener != null)
      this.listener.onSelected(position);
  }
}
