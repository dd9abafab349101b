/*
 * Fills the publish screen from an existing house's detail so it can be edited. On success it
 * hides the loading state, copies each detail field into the host, rebuilds the photo lists from
 * the image string and writes the values into the form views. A null response leaves the form
 * untouched. On failure it hides the loading state and toasts the error.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.EsfRealHouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.LabelImage;

final class RealPublishDetailCallback implements Callback {
   final EsfRealPublishActivity host;

   RealPublishDetailCallback(EsfRealPublishActivity host) {
      this.host = host;
   }

   @Override
   public final void onSucceed(Object data) {
      EsfRealHouseDetailWrapper realDetailWrapper = (EsfRealHouseDetailWrapper)data;
      this.host.hideLoading();
      this.host.houseDetailInfo = realDetailWrapper.getResponse();
      if(this.host.houseDetailInfo != null) {
         this.host.zoneName = this.host.houseDetailInfo.getZoneName();
         this.host.areaName = this.host.houseDetailInfo.getAddress2();
         this.host.roomCount = this.host.houseDetailInfo.getRoom();
         this.host.hallCount = this.host.houseDetailInfo.getHall();
         this.host.toiletCount = this.host.houseDetailInfo.getToilet();
         this.host.balconyCount = this.host.houseDetailInfo.getBalcony();
         // If the detail returns fractional values, these casts truncate them toward zero, so a
         // build area of 89.7 is stored as 89 and the field shows "89".
         this.host.buildArea = (int)this.host.houseDetailInfo.getBuildArea();
         this.host.price = (int)this.host.houseDetailInfo.getPrice();
         this.host.maxFloor = this.host.houseDetailInfo.getMaxFloor();
         this.host.curFloor = this.host.houseDetailInfo.getCurFloor();
         this.host.tagValueOne = this.host.houseDetailInfo.getTeSe();
         this.host.tagValueTwo = this.host.houseDetailInfo.getPeiTao();
         this.host.extraString = this.host.houseDetailInfo.getAddress1();
         this.host.note = this.host.houseDetailInfo.getNote();
         this.host.houseTagName = this.host.houseDetailInfo.getPointTo();
         this.host.imageString = this.host.houseDetailInfo.getImage();
         // Clears the grid's image list before it is rebuilt from the response.
         if(this.host.labelImages != null && this.host.labelImages.size() > 0) {
            this.host.labelImages.clear();
         }

         // The image string is a comma-separated list: "a.jpg,b.jpg" splits into two entries and
         // sets typeIndex to 2. Each entry is added in the same order to uploadQueue, to
         // originalImagePaths, and, wrapped in a LabelImage, to labelImages, so index i refers to
         // the same image in all three lists.
         if(this.host.imageString != null && this.host.imageString.contains(",")) {
            this.host.labelNames = this.host.imageString.split(",");
            this.host.typeIndex = this.host.labelNames.length;

            for(int i = 0; i < this.host.typeIndex; ++i) {
               LabelImage labelImage1 = new LabelImage();
               labelImage1.setUri(this.host.labelNames[i]);
               this.host.uploadQueue.add(this.host.labelNames[i]);
               this.host.originalImagePaths.add(this.host.labelNames[i]);
               this.host.labelImages.add(labelImage1);
            }
         } else if(!"".equals(this.host.imageString) && this.host.imageString != null) {
            LabelImage labelImage = new LabelImage();
            labelImage.setUri(this.host.imageString);
            this.host.uploadQueue.add(this.host.imageString);
            this.host.originalImagePaths.add(this.host.imageString);
            this.host.labelImages.add(labelImage);
         }

         // The grid is set up only after labelImages has been rebuilt, so it shows the loaded
         // photos.
         this.host.initPhotoGrid();
         this.host.zoneNameView.setText(this.host.zoneName);
         this.host.areaNameView.setText(this.host.areaName);
         // Counts are turned into text before they are set, so a roomCount of 3 shows as "3" and a
         // count of 0 shows as "0" rather than an empty field.
         this.host.roomCountEdit.setText("" + this.host.roomCount);
         this.host.hallCountEdit.setText("" + this.host.hallCount);
         this.host.toiletCountEdit.setText("" + this.host.toiletCount);
         this.host.balconyEdit.setText("" + this.host.balconyCount);
         this.host.buildAreaEdit.setText("" + this.host.buildArea);
         this.host.priceEdit.setText("" + this.host.price);
         this.host.curFloorEdit.setText("" + this.host.curFloor);
         this.host.maxFloorEdit.setText("" + this.host.maxFloor);
         this.host.labelView.setText(this.host.tagValueOne);
         this.host.peiTaoView.setText(this.host.tagValueTwo);
         this.host.titleEdit.setText(this.host.extraString);
         this.host.noteView.setText(this.host.note);
         this.host.pointToView.setText(this.host.houseTagName);
      }

   }

   @Override
   public final void onFail(String errorMessage) {
      this.host.hideLoading();
      UiUtils.showToastOnUiThread(this.host, errorMessage);
   }
}
