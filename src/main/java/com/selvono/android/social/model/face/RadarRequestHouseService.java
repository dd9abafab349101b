/*
 * Reads a List of RadarFindRequestHouseEntity for an int argument and saves a single such entity.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.RadarFindRequestHouseEntity;

import java.util.List;

public interface RadarRequestHouseService {

	public List<RadarFindRequestHouseEntity> getFindHouseRequests(int i);

	public void saveFindHouseRequest(RadarFindRequestHouseEntity e);
}
