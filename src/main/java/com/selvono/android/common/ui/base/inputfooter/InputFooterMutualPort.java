/*
 * Operations that callers use to drive a footer made by FaceFooterHelper: show and hide it, read
 * and set its text, post, pass activity results back, reset images, and unregister its receiver
 * with release.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.content.Intent;
import android.view.View;

public interface InputFooterMutualPort {
  void doShow();

  void doHide();

  boolean isShow();

  View getInputFooterBar();

  void hideSoftInputWindow();

  void setText(String text);

  String getText();

  void doPost();

  void onActivityR(int requestCode, int resultCode, Intent data);

  void resetInput();
  
  void linliHide();

  void release();
}
