/*
 * Serializable response body that holds a minDate string and a list of HouseAssessInfo records.
 */
package com.selvono.android.social.ui.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseAssessEntity implements Serializable
{
	private static final long	serialVersionUID	= -6867335757402757166L;
	private String				minDate;
	/**
	 * Starts as an empty ArrayList, so getData on a fresh object never returns null; setData(null)
	 * does replace it with null.
	 */
	List<HouseAssessInfo>		data				= new ArrayList<HouseAssessInfo>();

	public String getMinDate()
	{
		return minDate;
	}

	public void setMinDate(String minDate)
	{
		this.minDate = minDate;
	}

	public List<HouseAssessInfo> getData()
	{
		return data;
	}

	public void setData(List<HouseAssessInfo> data)
	{
		this.data = data;
	}

}
