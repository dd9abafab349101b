/*
 * Closes the popup menu it was built with by calling its dismiss method on every click.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  final GridPopupMenu menu;

  DismissClickListener(GridPopupMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public final void onClick(View view)
  {
    this.menu.dismiss();
  }
}
