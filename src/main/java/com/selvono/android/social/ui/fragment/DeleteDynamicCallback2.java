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
		 * @param owner the param dynamic fragment
		 */
		DeleteDynamicCallback2(DynamicFragment owner)
		{
			super();
			fragment = owner;
		}

		/**
		 * On callback succeed handler.
		 * @param result the param object
		 */
		@Override
    public final void onSucceed(Object result)
		{
			// Removes by position, so selectedIndex must still be the deleted dynamic's position
			// when the response arrives.
			fragment.dynamics.remove(fragment.selectedIndex);
			fragment.adapter.setDynamics(fragment.dynamics);
			UiUtils.showToastResId(fragment.getActivity(), R.string.delete_successfully);
		}

		/**
		 * On callback failed.
		 * @param message the param string
		 */
		@Override
    public final void onFail(String message)
		{
			// On failure the list stays as it was and the server message is shown.
			UiUtils.showToastOnUiThread(fragment.getActivity(), message);
		}

		/** The owning fragment. */
		final DynamicFragment fragment;
}
