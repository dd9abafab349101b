/*
 * This callback is created for each accurate or inaccurate vote that HouseAssessAdapter submits.
 * Neither handler changes any state, so the local count update made before the request stays in
 * place whatever the outcome.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.face.Callback;

final class AssessCallback implements Callback {

    /** 引用的父对象的引用. */
    final HouseAssessAdapter adapter;

    AssessCallback(HouseAssessAdapter outer) {
        this.adapter = outer;
    }

	@Override
	public final void onFail(String error) {
		
	}

	@Override
	public final void onSucceed(Object result) {
		
	}    
}
