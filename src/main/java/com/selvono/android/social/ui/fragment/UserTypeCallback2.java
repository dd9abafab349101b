package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * The Class UserTypeCallback2.
 */
final class UserTypeCallback2 implements Callback
{

		/**
		 * Instantiates a new user type callback2.
		 * @param owner the param dynamic fragment
		 */
		UserTypeCallback2(DynamicFragment owner)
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
			UserTypeWrapper wrapper = (UserTypeWrapper) result;
			// The response becomes selectedPosition, which CircleFeedAdapter.onItemSelected
			// requires to be 3. On failure the previous value stays.
			fragment.selectedPosition = wrapper.getResponse();
		}

		/**
		 * On callback failed.
		 * @param message the param string
		 */
		@Override
    public final void onFail(String message)
		{
		}

		/** The owning fragment. */
		final DynamicFragment fragment;
}
