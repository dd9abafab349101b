/*
 * Background task that fetches one page of a collection list. It captures a category id, a page
 * number and a page size when built and passes them unchanged to the outer provider's service. The
 * service result becomes the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class CollectionListTask extends ActivityTask {
        private final int categoryId;
        private final int pageNumber;
        private final int pageSize;
        final InformationProviderImpl outer;

        CollectionListTask(final InformationProviderImpl outer, final Activity activity,
                final Callback callback,  final int categoryId,final int pageNumber,
                final int pageSize) {
            super(activity, callback);
            this.outer = outer;
            this.categoryId = categoryId;
            this.pageNumber =pageNumber;
            this.pageSize = pageSize;
        }

        @Override
        public final Object request() {
            // The provider builds this task with a user id in the categoryId slot, so that id is
            // what reaches the service here.
            return outer.service.queryCollectionList(categoryId, pageNumber, pageSize);
        }
    }
