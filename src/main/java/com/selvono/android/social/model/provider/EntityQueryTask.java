/*
 * Background task that submits a new information entry. Seven values captured at construction are
 * handed in the same order to the service's submit-entry call, and the service's return value
 * becomes the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class EntityQueryTask extends ActivityTask {
        private final String keyword;
        private final String content;
        private final String tag;
        private final String source;
        private final String extra;
        private final int type;
        private final String remark;
        final InformationProviderImpl outer;

	/**
	 * The provider fills these parameters by position from differently named arguments, for
	 * example its tag goes into content and its content into tag. Reordering them here therefore
	 * changes what the service receives.
	 */
	EntityQueryTask(final InformationProviderImpl outer, final Activity activity,
			final Callback callback, final String keyword,
			final String content, final String tag, final String source,
			final String extra, final int type, final String remark) {
		super(activity, callback);
		this.outer = outer;
		this.keyword = keyword;
		this.content = content;
		this.tag = tag;
		this.source = source;
		this.extra = extra;
		this.type = type;
		this.remark = remark;
	}

	@Override
	public final Object request() {
		Object result = outer.service.submitInfoEntry(keyword,
				content, tag, source, extra, type, remark);
		return result;
	}
}
