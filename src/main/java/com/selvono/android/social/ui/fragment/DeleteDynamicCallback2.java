package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * The Class DeleteDynamicCallback2.
 */
final class DeleteDynamicCallback2 implements Callback
{
		/**
		 * Instantiates a new delete dynamic callback2.
		 * @param paramDynamicFragment the param dynamic fragment
		 */
		DeleteDynamicCallback2(DynamicFragment paramDynamicFragment)
		{
			super();
			fragment = paramDynamicFragment;
		}

		/**
		 * On callback succeed handler.
		 * @param paramObject the param object
		 */
		@Override
    public final void onSucceed(Object paramObject)
		{
			// Removes by position, so selectedIndex must still be the deleted dynamic's position
			// when the response arrives.
			fragment.dynamics.remove(fragment.selectedIndex);
			fragment.adapter.setDynamics(fragment.dynamics);
			UiUtils.showToastResId(fragment.getActivity(), R.string.delete_successfully);
		}

		/**
		 * On callback failed.
		 * @param paramString the param string
		 */
		@Override
    public final void onFail(String paramString)
		{
			// On failure the list stays as it was and the server message is shown.
			UiUtils.showToastOnUiThread(fragment.getActivity(), paramString);
		}

		/** The owning fragment. */
		final DynamicFragment fragment;
}
