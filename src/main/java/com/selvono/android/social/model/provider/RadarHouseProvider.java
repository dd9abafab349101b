/*
 * Stores and reads radar house-search requests in the local database through one DAO taken from
 * MyDatabase. Saving inserts a new row or updates the row with the same id. Reading filters on the
 * HouseTag column.
 */
package com.selvono.android.social.model.provider;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.selvono.android.social.model.entity.RadarFindRequestHouseEntity;
import com.selvono.android.social.model.face.RadarRequestHouseService;
import com.selvono.android.social.ui.utils.LogI;

import java.sql.SQLException;
import java.util.List;

public class RadarHouseProvider implements RadarRequestHouseService {


    @Override
    public final void saveFindHouseRequest(RadarFindRequestHouseEntity entity) {
        // Any exception, not only SQL ones, is logged and dropped, so the caller never learns that
        // a save failed.
        try {
            MyDatabase.getRadarRequestContactDao().createOrUpdate(entity);
        } catch (Exception e) {
            LogI.e(RadarHouseProvider.class.getName(), e.toString());
        }
    }

    @Override
    public final List<RadarFindRequestHouseEntity> getFindHouseRequests(int houseTag) {
        List<RadarFindRequestHouseEntity> entities = null;
        try{
            QueryBuilder<RadarFindRequestHouseEntity, Integer> queryBuilder = MyDatabase.getRadarRequestContactDao()
                    .queryBuilder();
            queryBuilder.where().eq("HouseTag", houseTag);
            PreparedQuery<RadarFindRequestHouseEntity> query = queryBuilder.prepare();
            entities = MyDatabase.getRadarRequestContactDao().query(query);
        } catch (SQLException e) {
            LogI.e(RadarHouseProvider.class.getName(), e.toString());
        }
        return entities;
    }
}
