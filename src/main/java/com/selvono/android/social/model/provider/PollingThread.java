/*
 * Calls ChatManager.syncUserData for its owner every 3000 ms, forever.
 */
package com.selvono.android.social.model.provider;

final class PollingThread extends Thread
{
	PollingThread(ChatManager chatmanager)
	{
		super();
		owner = chatmanager;
	}

	@Override
	public void run()
	{
		while(true)
		{
			try {
				while(true)
				{
					sleep(3000);
					
					// Any exception, including an interrupt, ends the inner loop; it is silently
					// dropped and the outer loop starts polling again.
					ChatManager.syncUserData(owner);
				}
			} catch (Exception ex) {
			}
		}
	}

	final ChatManager owner;
}
