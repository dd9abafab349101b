/*
 * Lifecycle callbacks a task can report: started, completed, failed.
 */
package com.selvono.android.social.model.util;

public interface TaskListener {
	void onStart();

	void onComplete();

	void onError();

}
