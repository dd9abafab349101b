/*
 * A TextWatcher bound to SelectContactForCardSendActivity whose three callbacks have empty bodies,
 * so edits to the watched text cause no action from this class.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索联系人框变更事件监听器
 * 
 */
final class CardSendSearchWatcher implements TextWatcher {
	private SelectContactForCardSendActivity activity;

	CardSendSearchWatcher(SelectContactForCardSendActivity activity) {
		this.activity = activity;
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void afterTextChanged(Editable editable) {
	}

}
