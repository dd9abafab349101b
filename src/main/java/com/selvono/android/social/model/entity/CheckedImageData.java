/*
 * Process-wide holder for a list of HouseDetailItemLoupanImages. setCheckedImageList wraps the
 * given list, by reference, in a new instance stored in the static field, and getCheckedImageData
 * returns that instance.
 */
package com.selvono.android.social.model.entity;

import java.util.ArrayList;

public class CheckedImageData
{
    public static CheckedImageData checkedImageData;
	
	private ArrayList<HouseDetailItemLoupanImages> checkedImageList = new ArrayList<HouseDetailItemLoupanImages>();

	public CheckedImageData()
	{
		
	}
	
	public CheckedImageData(ArrayList<HouseDetailItemLoupanImages> checkedImageList)
	{
		this.checkedImageList = checkedImageList;
	}
	
	public ArrayList<HouseDetailItemLoupanImages> getCheckedImageList()
	{
		return checkedImageList;
	}
	
	public static void setCheckedImageList(ArrayList<HouseDetailItemLoupanImages> checkedImageList)
	{
		checkedImageData = new CheckedImageData(checkedImageList);		
	}
	
	public static CheckedImageData getCheckedImageData()
	{
		// Before any set, this returns a new empty instance without storing it, so items added to
		// that list are lost on the next call.
		return checkedImageData == null ?  new CheckedImageData() : checkedImageData;
	}
	
}
