/*
 * Wraps the server's user endpoints: the friend list, nearby users, user search, contact upload
 * and defriending. Each method builds a parameter map, sends it with the inherited get or post,
 * and parses the JSON reply with a new Gson into a UserDetailList, except defriending, which
 * returns an EntityWrapper. No state is kept between calls.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.UserDetailApi;

import java.util.HashMap;
import java.util.Map;

public final class UserProvider extends ApiClient implements UserDetailApi {
    
    /**
     * @param context
     */
    public UserProvider(Context context) {
        super(context);
    }
    
    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.UserDetailApi#getCurrentUserDetail()
     */
    @Override
    public UserDetailList getCurrentUserDetail() {
        Map<String, Object> params = new HashMap<String, Object>();
        // userType -1 with page 1 of size 10000 asks for the friend list in one request, so only
        // the first 10000 entries of a longer list come back.
        params.put("userType", -1);
        params.put("pageIndex", 1);
        params.put("pageSize", 10000);

        String values = get("http://api.example/API/V2/User/FriendList", null, params);

        Gson gn = new Gson();

        UserDetailList albumInterestWrappers = gn.fromJson(values, UserDetailList.class);
        
        return albumInterestWrappers;
    }

    /**
     * 附近的用户
     * sex、userType 为 -1 时不作为条件
     */
    @Override
    public UserDetailList getNearbyUserDetails(int sex, int userType, int logType, double lat, double lng, int distance){
        Map<String, Object> params = new HashMap<String, Object>();
        // A -1 sex or userType leaves that key out, e.g. sex=-1, userType=2 sends userType=2 with
        // no sex key.
        if (sex != -1)
            params.put("sex", sex);
        if (userType != -1)
            params.put("userType", userType);
        params.put("logType", logType);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("distance", distance);
        // Paging is fixed to page 1 of size 15, so callers cannot ask for more nearby users.
        params.put("pageIndex", 1);
        params.put("pageSize", 15);
        
        String values = get("http://api.example/API/V2/User/NearByUsers", null, params);
        
        Gson gn = new Gson();
        
        UserDetailList albumInterestWrappers = gn.fromJson(values, UserDetailList.class);
        
        return albumInterestWrappers;
    }
    
    /**
     * 搜索用户
     */
    @Override
    public UserDetailList searchUserDetails(int loupanId, int userType, String keyword, int pageIndex, int pageSize, String specialTime){
        Map<String, Object> params = new HashMap<String, Object>();
        // userType is always sent here, even -1, unlike getNearbyUserDetails.
        params.put("userType", userType);
        // keyword is encoded only when non-null, so an empty string is still sent; loupanId 0 and
        // a null specialTime leave their keys out.
        if (keyword != null)
            params.put("keyword", encode(keyword));
        if (loupanId != 0)
            params.put("loupanId", loupanId);
        
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if (specialTime != null)
            params.put("SpecialTime", specialTime);
        String values = get("http://api.example/API/V2/User/UserList", null, params);
        
        Gson gn = new Gson();
        
        UserDetailList albumInterestWrappers = gn.fromJson(values, UserDetailList.class);
        
        return albumInterestWrappers;
    }
    
    /**
     * 上传通讯录
     */
    @Override
    public UserDetailList getUserDetailByName(String name){
        Map<String, Object> params = new HashMap<String, Object>();
        // The name argument is posted unchanged as the phones value, so it carries whatever phone
        // list the caller built.
        params.put("phones", name);
        String values = post("http://api.example/API/V2/User/UploadContacts", null, params);
        
        Gson gn = new Gson();
        
        UserDetailList albumInterestWrappers = gn.fromJson(values, UserDetailList.class);
        
        return albumInterestWrappers;
    }
    
    @Override
    public EntityWrapper getUserEntity(String id){
        Map<String, Object> params = new HashMap<String, Object>();
        // Posts the given id as UserId to the Defriend endpoint.
        params.put("UserId", id);
        String values = post("http://api.example/API/V2/User/Defriend", null, params);
        
        Gson gn = new Gson();
        
        EntityWrapper albumInterestWrapper = gn.fromJson(values, EntityWrapper.class);
        
        return albumInterestWrapper;
    }

}
