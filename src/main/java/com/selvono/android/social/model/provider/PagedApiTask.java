package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.os.Looper;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.utils.UIHelper;

public abstract class PagedApiTask<Result> extends ActivityTask<Result> {

    int pageIndex = 1;

    int pageSize = UIHelper.defaultPageSize();

    public PagedApiTask(Activity activity, Callback<Result> callback) {
        super(activity, callback);
    }

    /**
     * The screens start a paged task with execute() on the main thread: it then runs as an
     * AsyncTask. Called again from the task's background, execute goes on to fetch the page.
     */
    @Override
    public final Result execute() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppUtils2.executeAsyncTask(this);
            return null;
        }
        return request();
    }

    @Override
    public final Result request() {
        return fetchPage(pageIndex++, pageSize);
    }

    public abstract Result fetchPage(int pageIndex, int pageSize);

    public final void executeAsync(Activity activity,
            Callback<Result> callback) {

        AppUtils2.executeAsyncTask(new PagedApiTaskRunner(this, activity,
                callback), new Void[0]);
    }

    public final void setLargePageSize() {
        pageSize = 18;
    }
}
