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
		 * @param paramDynamicFragment the param dynamic fragment
		 */
		UserTypeCallback2(DynamicFragment paramDynamicFragment)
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
			UserTypeWrapper localUserTypeWrapper = (UserTypeWrapper) paramObject;
			// The response becomes selectedPosition, which CircleFeedAdapter.onItemSelected
			// requires to be 3. On failure the previous value stays.
			fragment.selectedPosition = localUserTypeWrapper.getResponse();
		}

		/**
		 * On callback failed.
		 * @param paramString the param string
		 */
		@Override
    public final void onFail(String paramString)
		{
		}

		/** The owning fragment. */
		final DynamicFragment fragment;
}
