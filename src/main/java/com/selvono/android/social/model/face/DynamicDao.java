/*
 * Local store for Dynamic records: search by a query string, save one, and fetch or delete by int
 * id.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.Dynamic;

import java.util.List;

public interface DynamicDao {
	List<Dynamic> findDynamics(String query);
	
	void deleteDynamic(final int dynamicId);
	
	void saveDynamic(final Dynamic dynamic);
	
	Dynamic getDynamic(final int dynamicId);
}
