package com.selvono.android.social.ui.widget;

/**
 * Sets button text, hint, subtitle and title from any CharSequence.
 */
public abstract interface TextSetter
{
  public abstract void setButtonText(CharSequence text);

  public abstract void setHint(CharSequence hint);

  public abstract void setSubtitle(CharSequence subtitle);

  public abstract void setTitle(CharSequence title);

  /** The label shown while pulling: setSubtitle under the name other callers use. */
  public default void setPullLabel(CharSequence label)
  {
    setSubtitle(label);
  }

  /** The label shown while refreshing: setHint. */
  public default void setRefreshingLabel(CharSequence label)
  {
    setHint(label);
  }

  /** The label shown once a release would refresh: setButtonText. */
  public default void setReleaseLabel(CharSequence label)
  {
    setButtonText(label);
  }
}
