/*
 * Hosts a LocalActivityManager and drives it through the fragment's own lifecycle. Embedded
 * activities are created, resumed, paused, stopped and destroyed along with the fragment, and
 * their state is saved and restored with it.
 */
package com.selvono.android.social.ui.fragment;

import android.app.LocalActivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class LocalActivityFragment extends Fragment
{
  private LocalActivityManager localActivityManager;

  /**
   * Null until onCreate has run.
   */
  protected final LocalActivityManager getLocalActivityManager()
  {
    return this.localActivityManager;
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Bundle managerState;
    if (savedInstanceState != null)
      managerState = savedInstanceState.getBundle("localActivityManagerState");
    else
      managerState = null;
    // The second argument puts the manager in single mode.
    this.localActivityManager = new LocalActivityManager(getActivity(), true);
    this.localActivityManager.dispatchCreate(managerState);
  }

  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // The state is saved under the same key that onCreate reads, so renaming one key means
    // renaming the other.
    outState.putBundle("localActivityManagerState", this.localActivityManager.saveInstanceState());
  }

  public void onResume()
  {
    super.onResume();
    this.localActivityManager.dispatchResume();
  }

  public void onPause()
  {
    super.onPause();
    // Passing isFinishing tells the embedded activities whether the host is going away for good.
    this.localActivityManager.dispatchPause(getActivity().isFinishing());
  }

  public void onStop()
  {
    super.onStop();
    this.localActivityManager.dispatchStop();
  }

  public void onDestroy()
  {
    super.onDestroy();
    this.localActivityManager.dispatchDestroy(getActivity().isFinishing());
  }
}
