/*
 * Callback interface that reports progress as a current count out of a total.
 */
package com.selvono.android.social.model.provider;

public abstract interface ProgressListener
  {
    public abstract void onProgress(int current, int total);
  }
