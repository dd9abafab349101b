/*
 * On a long press, shows a one-item choice dialog (share_fav, tagged "Fav") whose answer goes to a
 * FavoriteDialogListener holding the pressed thumbnail's position tag.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.fragment.ChoiceDialogFragment;

final class DynamicImageLongClickListener implements View.OnLongClickListener {
   DynamicImageLongClickListener(DynamicImageAdapter adapter) {
      this.adapter = adapter;
   }

   final DynamicImageAdapter adapter;

   @Override
   public boolean onLongClick(View v) {
      final Integer position = (Integer) v.getTag();
      ChoiceDialogFragment.show(adapter.activity, new int[] { R.string.share_fav }, new FavoriteDialogListener(this, position), "Fav");
      // Returning false leaves the long press unconsumed.
      return false;
   }
}
