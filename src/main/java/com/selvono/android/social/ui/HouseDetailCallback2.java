/*
 * Turns a loaded house-detail response into the editable state of the hire publish form. The
 * detail's values are first copied into activity fields. The image grid is then rebuilt from the
 * detail's image string. Finally the text views and edit fields are filled from the copied values.
 * A null detail leaves the form untouched.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfRealHouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.LabelImage;

/**
 * Fills the publish form from a loaded house detail. Both outcomes first hide the loading dialog of the
 * activity.
 */
final class HouseDetailCallback2
    implements Callback
{
    final SingleHirePublishActivity activity;

    HouseDetailCallback2(SingleHirePublishActivity publishActivity)
    {
        super();
        activity = publishActivity;
    }

    @Override
    public final void onFail(String message)
    {
        activity.hideLoading();
    }

    @Override
    public final void onSucceed(Object result)
    {
        EsfRealHouseDetailWrapper wrapper = (EsfRealHouseDetailWrapper)result;
        activity.hideLoading();
        activity.houseDetailInfo = wrapper.getResponse();
        if(activity.houseDetailInfo != null)
        {
            activity.zoneName = activity.houseDetailInfo.getZoneName();
            activity.areaName = activity.houseDetailInfo.getAddress2();
            activity.room = activity.houseDetailInfo.getRoom();
            activity.hall = activity.houseDetailInfo.getHall();
            activity.toilet = activity.houseDetailInfo.getToilet();
            activity.balcony = activity.houseDetailInfo.getBalcony();
            // Build area and price are cast to int before being stored, so the edit fields show
            // whole numbers only.
            activity.buildArea = (int)activity.houseDetailInfo.getBuildArea();
            activity.price = (int)activity.houseDetailInfo.getPrice();
            activity.maxFloor = activity.houseDetailInfo.getMaxFloor();
            activity.curFloor = activity.houseDetailInfo.getCurFloor();
            activity.firstTag = activity.houseDetailInfo.getTeSe();
            activity.secondTag = activity.houseDetailInfo.getPeiTao();
            activity.extraText = activity.houseDetailInfo.getAddress1();
            activity.note = activity.houseDetailInfo.getNote();
            activity.pointTo = activity.houseDetailInfo.getPointTo();
            activity.extraTag = activity.houseDetailInfo.getImage();
            // After these two steps the list holds only the add-image entry, which the next step
            // removes and keeps aside.
            if(activity.imageItems != null && activity.imageItems.size() > 0)
            {
                activity.imageItems.clear();
            }
            if(activity.imageItems.size() == 0)
            {
                activity.imageItems.add(activity.addImageTag);
            }
            // the trailing "add" entry is taken out and appended again after the loaded images
            LabelImage addImage = (LabelImage)activity.imageItems.get(-1 + activity.imageItems.size());
            activity.imageItems.remove(-1 + activity.imageItems.size());
            // A comma means several images. For example, "a.jpg,b.jpg" gives two tags, but
            // "a.jpg," gives one, because split drops trailing empty strings. Each path goes into
            // pendingPaths, the queue ImageUploadCallback drains, into selectedPaths, and into the
            // grid as a LabelImage.
            if(activity.extraTag != null && activity.extraTag.contains(","))
            {
                activity.extraTags = activity.extraTag.split(",");
                activity.extraCount = activity.extraTags.length;
                for(int i = 0; i < activity.extraCount; i++)
                {
                    LabelImage labelImage = new LabelImage();
                    labelImage.setUri(activity.extraTags[i]);
                    activity.pendingPaths.add(activity.extraTags[i]);
                    activity.selectedPaths.add(activity.extraTags[i]);
                    activity.imageItems.add(labelImage);
                }

            } else
            if(!"".equals(activity.extraTag) && activity.extraTag != null)
            {
                LabelImage labelImage = new LabelImage();
                labelImage.setUri(activity.extraTag);
                activity.pendingPaths.add(activity.extraTag);
                activity.selectedPaths.add(activity.extraTag);
                activity.imageItems.add(labelImage);
            }
            // The add entry goes back at the end only while the grid is below maxImages, so a full
            // grid has no add cell.
            if(activity.imageItems.size() < activity.maxImages)
            {
                activity.imageItems.add(addImage);
            }
            // One loaded image plus the add entry gives a size of 2 and hides the separate add
            // button; the add entry alone keeps the button visible.
            if(activity.imageItems.size() > 1)
            {
                activity.addImageButton.setVisibility(View.GONE);
            } else
            {
                activity.addImageButton.setVisibility(View.VISIBLE);
            }
            // The grid is built only after imageItems has its final contents.
            activity.initImageGrid();
            activity.communityView.setText(activity.zoneName);
            activity.areaNameView.setText(activity.areaName);
            // Numbers are turned into strings first, because TextView.setText with a bare int
            // treats it as a resource id.
            activity.roomEdit.setText((new StringBuilder()).append(activity.room).toString());
            activity.hallEdit.setText((new StringBuilder()).append(activity.hall).toString());
            activity.toiletEdit.setText((new StringBuilder()).append(activity.toilet).toString());
            activity.buildAreaEdit.setText((new StringBuilder()).append(activity.buildArea).toString());
            activity.priceEdit.setText((new StringBuilder()).append(activity.price).toString());
            activity.curFloorEdit.setText((new StringBuilder()).append(activity.curFloor).toString());
            activity.titleEdit.setText(activity.extraText);
            activity.noteEdit.setText(activity.note);
            // Contact name and phone are read straight from the detail rather than from copied
            // activity fields.
            activity.linkManEdit.setText(activity.houseDetailInfo.getPublicUserName());
            activity.phoneEdit.setText(activity.houseDetailInfo.getTEl());
        }
    }
}
