/*
 * Runs forever, keeping the provider's shared location cache up to date. Each pass resolves a
 * location, writes it while holding the cache's lock, wakes any threads waiting on the cache, then
 * sleeps. While either coordinate is 0 it retries after 3000 ms; otherwise it waits intervalMs.
 * Any exception is printed and the loop goes on.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.LocationEntity;

final class LocationPollThread extends Thread
{
	LocationPollThread(DataProvider provider, long millis)
	{
		owner = provider;
		intervalMs = millis;
	}

	@Override
	public void run()
	{
		do
			try
			{
				synchronized (owner.locationCache)
				{
					LocationEntity loc = (new LocationResolver(owner.context)).getLocation();
                    // A latitude of exactly 0.0 is taken as no fix, and one immediate second
                    // attempt is made.
                    if (loc.getLatitude() == 0.0D)
                    {
                        loc = (new LocationResolver(owner.context)).getLocation();
                    }
                    owner.locationCache.setLatitude(loc.getLatitude());
                    owner.locationCache.setLongitude(loc.getLongitude());
                    // notifyAll must be called while holding the cache's monitor, which is why it
                    // sits inside the synchronized block.
                    owner.locationCache.notifyAll();
				}
                if (owner.locationCache.getLatitude() == 0.0D || owner.locationCache.getLongitude() == 0.0D)
                {
                    Thread.sleep(3000L);
                } else
                {
                    try
                    {
                        Thread.sleep(intervalMs);
                    }
                    catch (InterruptedException ex)
                    {
                        ex.printStackTrace();
                    }
                }
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		 while (true);
	}

	private final long intervalMs;
	final DataProvider owner;
}
