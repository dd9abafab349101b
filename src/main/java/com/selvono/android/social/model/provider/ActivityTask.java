package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * A task bound to an activity and a callback. The background work is the one method a subclass
 * overrides out of execute, runInBackground, call, fetch, request, loadInBackground, load,
 * loadData, doInBackground and publishDynamicInBackground: each of these hands on to the next
 * until one is overridden. After it, saveResult and onComplete run in the background too.
 * A thrown exception, or a wrapper (returned, or set in result or response) with a nonzero
 * status, ends in Callback.onFail; otherwise onSucceed gets the returned value, or the result or
 * response wrapper when null is returned. On failure saveDraft/saveDynamicLocally run, on
 * success cancel/deleteLocalDynamic. No callback reaches a finishing activity.
 */
public abstract class ActivityTask<Result> extends AsyncTask<Object, Void, Object> {

	private final Activity activity;
	protected final Callback<Result> callback;
	protected EntityWrapper result;
	protected EntityWrapper response;
	private String errorMessage;

	public ActivityTask(Activity activity, Callback<Result> callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/** For a task started from a receiver or a service: a context that is an activity still guards the callback. */
	public ActivityTask(Context context, Callback<Result> callback) {
		this(context instanceof Activity ? (Activity) context : null, callback);
	}

	public Result execute() throws Exception {
		return runInBackground();
	}

	public Result runInBackground() throws Exception {
		return call();
	}

	public Result call() throws Exception {
		return fetch();
	}

	public Result fetch() throws Exception {
		return request();
	}

	public Result request() throws Exception {
		return loadInBackground();
	}

	public Result loadInBackground() throws Exception {
		return load();
	}

	public Result load() throws Exception {
		return loadData();
	}

	public Result loadData() throws Exception {
		return doInBackground();
	}

	public Result doInBackground() throws Exception {
		return publishDynamicInBackground();
	}

	public Result publishDynamicInBackground() throws Exception {
		return null;
	}

	public void saveResult() {
	}

	public void onComplete() {
	}

	public void saveDraft() {
	}

	public void saveDynamicLocally() {
	}

	public void cancel() {
	}

	public void deleteLocalDynamic() {
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Object value;
		try {
			value = execute();
			saveResult();
			onComplete();
		} catch (Exception e) {
			if (e instanceof NetWorkRequestException) {
				errorMessage = "操作失败[" + "服务器正在维护中，请5分钟后刷新" + "]";
			} else if (e instanceof NetWorkException) {
				errorMessage = "操作失败[" + "你的网络貌似不给力，重新连接试试……" + "]";
			} else if (e.getMessage() != null && !(e instanceof RuntimeException)) {
				errorMessage = e.getMessage();
			} else {
				errorMessage = "操作失败";
			}
			Log.w("ActivityTask", Log.getStackTraceString(e));
			value = null;
		}
		if (value == null) {
			value = (result != null) ? result : response;
		}
		Object[] wrappers = { value, result, response };
		for (Object w : wrappers) {
			if (errorMessage == null && w instanceof EntityWrapper) {
				EntityWrapper wrapper = (EntityWrapper) w;
				if (wrapper.getMeta() != null && wrapper.getMeta().getStatus() != 0) {
					errorMessage = "[code=" + wrapper.getMeta().getStatus() + "]" + wrapper.getMeta().getMsg();
				}
			}
		}
		if (errorMessage != null) {
			saveDraft();
			saveDynamicLocally();
		} else {
			cancel();
			deleteLocalDynamic();
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object value) {
		if (callback == null || (activity != null && activity.isFinishing())) {
			return;
		}
		if (errorMessage != null) {
			callback.onFail(errorMessage);
		} else {
			callback.onSucceed((Result) value);
		}
	}
}
