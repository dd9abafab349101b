/*
 * Runs a request supplied by a subclass on an AsyncTask background thread and reports the outcome
 * to a Callback on the UI thread. The constructor may first replay the last successful result
 * through a separate cached callback. That result is stored as JSON in preferences under a key
 * built from a calling method's name. On completion, a nonzero status becomes onFail, and a
 * success is written back to that key before onSucceed.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.PreferenceUtils;

import java.lang.reflect.ParameterizedType;

public abstract class ApiAsyncTask<Result> extends AsyncTask<Void, Void, Result> {

	private Activity activity;
	protected String errorMessage;
	protected Callback<Result> callback;
	protected boolean succeeded = true;
	String cacheKey;
	Callback<Result> cachedCallback;
	String methodName;
	protected EntityWrapper resultWrapper;

	public ApiAsyncTask(Activity activity,
			final Callback<Result> callback,
			final Callback<Result> cachedCallback, String callKey) {

		this.activity = activity;
		this.callback = callback;
		this.cachedCallback = cachedCallback;
		// Frame 4 of the current thread's stack names a method above this constructor, so the
		// cache key depends on the call depth at which the task is built.
		this.methodName = Thread.currentThread().getStackTrace()[4]
				.getMethodName();
		cacheKey = methodName + "_" + callKey;

		// 先用缓存数据回调
		if (cachedCallback != null) {
			String cachedString = PreferenceUtils.getString(cacheKey, activity);
			if (!com.devsmart.android.d.a(cachedString) && cachedCallback != null) {
				// The type comes from the direct generic superclass, so replay needs a subclass
				// declared with a concrete type argument. The replay runs synchronously, before
				// execute is ever called.
				@SuppressWarnings("unchecked")
				Class<Result> resultClass = (Class<Result>) ((ParameterizedType) getClass()
						.getGenericSuperclass()).getActualTypeArguments()[0];
				cachedCallback.onSucceed(new Gson().fromJson(cachedString,
						resultClass));
			}
		}
	}

	public abstract Result request();

	private Result runRequest() {
		try {
			return request();
		} catch (Exception e) {

			// With succeeded cleared, onPostExecute reports errorMessage rather than the null
			// returned below.
			succeeded = false;

			if (e instanceof NetWorkRequestException) {
				errorMessage = "操作失败[" + "服务器正在维护中，请5分钟后刷新" + "]";
			} else if (e instanceof NetWorkException) {
				errorMessage = "操作失败[" + "你的网络貌似不给力，重新连接试试……" + "]";
			} else {
				errorMessage = "操作失败";
			}
			Log.e("ApiAsyncTask", Log.getStackTraceString(e));

			return null;
		}
	}

	@Override
	protected Result doInBackground(Void... params) {
		return runRequest();
	}

	@Override
	protected void onPostExecute(Result result) {

		if (succeeded) {

			if (result instanceof EntityWrapper) {
				EntityWrapper entityWrapper = (EntityWrapper) result;

				if (entityWrapper.getMeta().getStatus() != 0) {
					if (activity == null || !activity.isFinishing()) {
						callback.onFail("[code=" + entityWrapper.getMeta().getStatus() + "]"
								+ entityWrapper.getMeta().getMsg());
					}
					return;
				}
			}

			// if failed
			if (resultWrapper != null && resultWrapper.getMeta().getStatus() != 0) {
				// Callbacks are skipped once the activity is finishing, but a null activity still
				// receives them.
				if (activity == null || activity != null
						&& !activity.isFinishing()) {

					callback.onFail("[code=" + resultWrapper.getMeta().getStatus() + "]"
							+ resultWrapper.getMeta().getMsg());
				}
			} else {
				if (activity == null || activity != null
						&& !activity.isFinishing()) {

					String results = new Gson().toJson(result);

					PreferenceUtils.putString(cacheKey, results,
							activity);
					callback.onSucceed(result);
				}
			}
		} else {
			if (activity == null || activity != null && !activity.isFinishing()) {
				callback.onFail(errorMessage);
			}
		}
	}

	/**
	 * Each key gets an underscore prefix: buildKey("7", "a") gives "_7_a", and null or no keys
	 * give "". The constructor then joins methodName, "_" and this string.
	 */
	public static String buildKey(String... keys) {
		StringBuilder sb = new StringBuilder();
		if (keys != null && keys.length > 0) {
			for (String key : keys) {
				sb.append("_" + key);
			}
		}
		return sb.toString();
	}
}
