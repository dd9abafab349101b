package com.selvono.android.social.ui.widget;

/**
 * Sets button text, hint, subtitle and title from any CharSequence.
 */
public abstract interface TextSetter
{
  public abstract void setButtonText(CharSequence paramCharSequence);

  public abstract void setHint(CharSequence paramCharSequence);

  public abstract void setSubtitle(CharSequence paramCharSequence);

  public abstract void setTitle(CharSequence paramCharSequence);
}
