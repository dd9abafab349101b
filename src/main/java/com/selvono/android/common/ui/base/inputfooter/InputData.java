/*
 * Carries one post from the footer to the callback: the raw text and the list of attached images.
 * The footer reuses a single instance and stores its live imageEntities list here rather than a
 * copy.
 */
package com.selvono.android.common.ui.base.inputfooter;

import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.List;

public class InputData {
  private String ContentText;
  private List<ImageEntity> ContentImageUriList;

  public String getContentText() {
    return this.ContentText;
  }

  public void setContentText(String ContentText) {
    this.ContentText = ContentText;
  }

  public List<ImageEntity> getContentImageUriList() {
    return this.ContentImageUriList;
  }

  public void setContentImageUriList(List<ImageEntity> ContentImageUriList) {
    this.ContentImageUriList = ContentImageUriList;
  }
}
