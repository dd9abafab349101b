/*
 * Item click handler for the photo grid on the publish screen.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ImageGridClickListener implements AdapterView.OnItemClickListener {
   final EsfRealPublishActivity host;

   ImageGridClickListener(EsfRealPublishActivity host) {
      this.host = host;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.host.labelImages.size();
      String viewTag = (String)view.getTag();
      // A cell tagged "add" calls showPanel on the host. Every other cell, including one with no
      // tag, starts AlbumSelectedGalleryActivity with the whole labelImages list and the tapped
      // position. Its result comes back to the host under request code 10041.
      if(viewTag != null && viewTag.equals("add")) {
         this.host.showPanel();
      } else {
         Intent intent = new Intent(this.host.activityRef, AlbumSelectedGalleryActivity.class);
         intent.putExtra("datas", this.host.labelImages);
         intent.putExtra("position", position);
         this.host.startActivityForResult(intent, 10041);
      }

   }
}
