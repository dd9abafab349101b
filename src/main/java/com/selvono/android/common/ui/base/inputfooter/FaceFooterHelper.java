package com.selvono.android.common.ui.base.inputfooter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class FaceFooterHelper {
  Context context;
  Button sendButton;
  int maxImageCount = 40;
  boolean shown = false;
  public FaceFooterHelper(Context ctx) {
    this.context = ctx;
  }

  public final InputFooterMutualPort createInputFooter(View view, IFooterInputCallBack back) {
    if (context == null) {
      throw new IllegalAccessError(String.format("%1$s must be init before using!",
          FaceFooterHelper.class.getName()));
    }
    FaceFooterHelper$InternalInputFooterWithEdittext edittext = new FaceFooterHelper$InternalInputFooterWithEdittext(this);
    edittext.attachFooter(view, back);
    return edittext;
  }
}
