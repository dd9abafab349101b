/*
 * Pairs one realtor's profile with the list of houses shown with it.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

public class EsfJJRDPEntity  implements Serializable{
	private static final long serialVersionUID = -5782233667017111684L;
	private EsfJJRRealtorInfo  RealtorInfo;
	/**
	 * May be null or empty independently of RealtorInfo; callers must check each.
	 */
	private List<EsfRealListResponInfo> House;
	public EsfJJRRealtorInfo getRealtorInfo() {
		return RealtorInfo;
	}
	public void setRealtorInfo(EsfJJRRealtorInfo realtorInfo) {
		RealtorInfo = realtorInfo;
	}
	public List<EsfRealListResponInfo> getHouse() {
		return House;
	}
	public void setHouse(List<EsfRealListResponInfo> house) {
		House = house;
	}
	

}
