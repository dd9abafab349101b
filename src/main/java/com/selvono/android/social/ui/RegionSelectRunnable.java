/*
 * Marks one district entry as selected. Each map in districtData gets isSelected "T" if it sits at
 * the clicked index and "F" otherwise. The popup adapter then receives the updated list.
 */
package com.selvono.android.social.ui;

import java.util.HashMap;

final class RegionSelectRunnable implements Runnable
{
	final RegionItemClickListener	owner;
	private final int	index;
	
	RegionSelectRunnable(final RegionItemClickListener owner, final int index)
	{
		this.owner = owner;
		this.index = index;
	}
	
	@Override
	public final void run()
	{
		for (int i = 0; i < this.owner.activity.districtData.size(); ++i)
		{
			final HashMap hashMap = (HashMap) this.owner.activity.districtData.get(i);
			// For example, with index 1 and three entries the flags become F, T, F. An index past
			// the end leaves every entry at F.
			if (i != this.index)
			{
				hashMap.put("isSelected", "F");
			} else
			{
				hashMap.put("isSelected", "T");
			}
		}
		this.owner.activity.popupAdapter.setItems(this.owner.activity.districtData);
	}
}
