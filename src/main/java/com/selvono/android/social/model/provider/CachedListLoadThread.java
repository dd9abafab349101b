/*
 * Background thread that fills the provider's shared city cache on first use, sorting it by
 * pinyin, and reports the outcome to a Handler.
 */
package com.selvono.android.social.model.provider;

import android.os.Handler;

final class CachedListLoadThread extends Thread
{
	CachedListLoadThread(DataProvider provider, Handler h)
	{
		owner = provider;
		
		handler = h;
	}

	@Override
	public void run()
	{
		try
		{
			if (owner.cityWrapper == null)
			{
				owner.cityWrapper = owner.dataService.queryCity();
                DataProvider.sortCitiesByPinyin(owner.cityWrapper);
            }
            // Success sends 1 with the cached list.
            DataProvider.sendToHandler(handler,1, owner.cityWrapper);
		}
		catch (Exception ex)
		{
            // Any exception from the query or the sort sends 0 with null, and the cache is left as
            // it was.
            DataProvider.sendToHandler(handler, 0, null);
		}
	}

	private final Handler handler;
	final DataProvider owner;
}
