/*
 * Background task that submits an update to an information entry. It uses the same seven captured
 * values as the submit-entry task, in the same order, but calls the service's update method and
 * returns its result as the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class EntityUpdateTask extends ActivityTask {
        private final String keyword;
        private final String content;
        private final String tag;
        private final String source;
        private final String extra;
        private final int type;
        private final String remark;
        final InformationProviderImpl outer;

	/**
	 * The values are matched by position to the provider's arguments, for example attachment
	 * becomes keyword and mentionId becomes type. Changing this order silently changes what the
	 * update call receives.
	 */
	EntityUpdateTask(final InformationProviderImpl outer, final Activity activity,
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
		Object result = outer.service.submitInfoUpdate(keyword, content, tag, source, extra, type, remark);
		return result;
	}
}
