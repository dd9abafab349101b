package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * Paged list for one type and keyword, paged by time: the first page ends before the given time
 * string, each later one before the last consultant of the page before it.
 */
final class PagedListTask extends PagedApiTask {
	final DataProvider owner;
	private final int typeId;
	private final String keyword;
	private String order;

	PagedListTask(DataProvider ref, Activity a, Callback cb, int tid, String kw, String ord) {
		super(a, cb);
		owner = ref;
		typeId = tid;
		keyword = kw;
		order = ord;
	}

	@Override
	public final Object fetchPage(int page, int pageSize) {
		PropertyConsultantWrapper wrapper = owner.dataService.queryConsultantByName(typeId, keyword, pageSize, order);
		if (wrapper != null && wrapper.getResponse() != null && !wrapper.getResponse().isEmpty()) {
			order = wrapper.getResponse().get(wrapper.getResponse().size() - 1).getAddDate();
		}
		return wrapper;
	}
}
