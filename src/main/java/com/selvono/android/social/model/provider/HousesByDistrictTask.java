/*
 * Loads the houses of the provider's current city and groups them by district name. It returns a
 * map from each district name to its houses, or null when the query gives no houses.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HousesByDistrictTask extends ActivityTask
{

    HousesByDistrictTask(DataProvider provider, Activity activity, Callback callback)
    {
        super(activity, callback);
        owner = provider;
    }

    @Override
    public Object execute()
    {
        // getResponse() is called directly on the query result, so a reply is required; both a
        // current city and a reply are needed for this line to succeed.
        List<House> result = owner.dataService.queryHouseById(owner.getCurrentCity().getId()).getResponse();
        if (result == null || result.size() == 0)
        {
            return null;
        }

        // A HashMap keeps no order of districts, while each list keeps the query order: houses
        // A(east), B(west), C(east) give {east=[A, C], west=[B]}. A null district name is a valid
        // key and collects those houses too.
        Map<String, List<House>> returnData = new HashMap<String, List<House>>();        
        for (House house : result)
        {
            String key = house.getDistrictName();
            if (returnData.containsKey(key))
            {
                List<House> tempList = returnData.get(key);
                tempList.add(house);
            } else
            {
                List<House> tempList = new ArrayList<House>();
                tempList.add(house);
                returnData.put(key, tempList);
            }
        }
        return returnData;
    }

    final DataProvider owner;
}
