/*
 * One class serves as both the response envelope and its entries. The outer object holds a Meta
 * and an array of LoupanHistoryPrice, and each entry holds Id, Price and UpdateDate. Unlike the
 * wrappers above, it does not extend EntityWrapper; it keeps meta as its own field.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.Meta;

public class LoupanHistoryPrice
{
	private String					Id;

	/**
	 * A String, so any numeric use needs parsing by the caller.
	 */
	private String					Price;

	private String					UpdateDate;

	private int							loupanId;

	private Meta						meta;

	/**
	 * An array rather than a List; getResponse returns this same array, so writes into it change
	 * this object.
	 */
	private LoupanHistoryPrice[]	response;

	public String getUpdateDate()
	{
		return UpdateDate;
	}

	public void setUpdateDate(String updateDate)
	{
		UpdateDate = updateDate;
	}

	public Meta getMeta()
	{
		return meta;
	}

	public void setMeta(Meta meta)
	{
		this.meta = meta;
	}

	public LoupanHistoryPrice[] getResponse()
	{
		return response;
	}

	public void setResponse(LoupanHistoryPrice[] response)
	{
		this.response = response;
	}

	public String getId()
	{
		return Id;
	}

	public void setId(String id)
	{
		Id = id;
	}

	public String getPrice()
	{
		return Price;
	}

	public void setPrice(String price)
	{
		Price = price;
	}

	public int getLoupanId()
	{
		return loupanId;
	}

	public void setLoupanId(int loupanId)
	{
		this.loupanId = loupanId;
	}
}
