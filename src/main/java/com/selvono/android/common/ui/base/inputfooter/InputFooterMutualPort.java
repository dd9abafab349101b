package com.selvono.android.common.ui.base.inputfooter;

import android.content.Intent;
import android.view.View;

public interface InputFooterMutualPort {
  void doShow();

  void doHide();

  boolean isShow();

  View getInputFooterBar();

  void hideSoftInputWindow();

  void setText(String paramString);

  String getText();

  void doPost();

  void onActivityR(int paramInt1, int paramInt2, Intent paramIntent);

  void resetInput();
  
  void linliHide();
}
