package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.EntityWrapper;

public class HouseAssessWrapper extends EntityWrapper
{

	/**
	 * This field is package-private and has no initializer, so it is null until set.
	 */
	HouseAssessEntity	response;

	/**
	 * This minDate is separate from HouseAssessEntity's minDate; setting one does not update the
	 * other.
	 */
	private String		minDate;

	public HouseAssessEntity getResponse()
	{
		return response;
	}

	public void setResponse(HouseAssessEntity response)
	{
		this.response = response;
	}

	public String getMinDate()
	{
		return minDate;
	}

	public void setMinDate(String minDate)
	{
		this.minDate = minDate;
	}

}
