/*
 * Wraps the server's route endpoints under the KanFang path: listing routes for a city, route
 * detail, requesting a phone captcha, applying for a route, and listing the user's own routes.
 * Each method builds a parameter map, sends it with the inherited get or post, and parses the JSON
 * reply with a new Gson; no state is kept between calls.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.CodeWrapper;
import com.selvono.android.social.model.entity.HouseRegisterWrapper;
import com.selvono.android.social.model.entity.SeeHouseDetailWrapper;
import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.SeeHouseService;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class SeeHouseProvider extends ApiClient implements SeeHouseService {
    
    public SeeHouseProvider(Context context) {
        super(context);
    }

    /**
     * 看房线路列表
     */
    @Override
    public SeeHouseWrapper querySeeHouseById(int CityId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CityId", CityId);
        String values = get("http://api.example/API/V2/KanFang/KanFangLineList", null, params);
        Gson gn = new Gson();
        SeeHouseWrapper shw = gn.fromJson(values, SeeHouseWrapper.class);
        return shw;
    }

    /**
     * 看房线路详情
     */
    @Override
    public SeeHouseDetailWrapper querySeeHouseDetail(String Id) {
        // The Id argument is sent under the key lineId.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("lineId", Id);
        String values = get("http://api.example/API/V2/KanFang/KanFangLineDetailById", null, params);
        Gson gn = new Gson();
        SeeHouseDetailWrapper shdw = gn.fromJson(values, SeeHouseDetailWrapper.class);
        return shdw;
    }

    /**
     * 获取验证码
     */
    @Override
    public CodeWrapper requestCode(String Phone){
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the phone number is posted; the reply parses into a CodeWrapper.
        params.put("Phone", Phone);
        String values = post("http://api.example/API/V2/KanFang/RegCaptcha", null, params);
        Gson gn = new Gson();
        CodeWrapper cw = gn.fromJson(values, CodeWrapper.class);
        return cw;
    }

    /**
     * 报名看房线路
     */
    @Override
    public HouseRegisterWrapper registerHouse(String lineId, String Name,
                                              String Phone, String Enrollment, String SentDate, int isFrom, int loupanId) {
        // All fields except SentDate are put as given; SentDate is URL-encoded first.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("lineId", lineId);
        params.put("Name", Name);
        params.put("Phone", Phone);
        params.put("Enrollment", Enrollment);
        params.put("isFrom", isFrom);
        params.put("loupanId", loupanId);
        // URLEncoder uses UTF-8, e.g. "a b:c" becomes "a+b%3Ac"; if it throws, as with a null
        // SentDate, the exception is swallowed and the unencoded value, possibly null, is put
        // instead.
        try {
            SentDate = URLEncoder.encode(SentDate, "UTF-8");
        } catch (Exception e) {
        }
        params.put("SentDate", SentDate);
        String values = post("http://api.example/API/V2/KanFang/ApplyKanFangLine", null, params);
        Gson gn = new Gson();
        HouseRegisterWrapper shrw = gn.fromJson(values, HouseRegisterWrapper.class);
        return shrw;
    }

    @Override
    public SeeHouseWrapper querySeeHouseList(){
        Map<String, Object> params = new HashMap<String, Object>();
        // Sends an empty parameter map, so the request carries no query parameters of its own.
        String values = get("http://api.example/API/V2/KanFang/MyKanFangLine",null,params);
        Gson gn = new Gson();
        SeeHouseWrapper shw = gn.fromJson(values, SeeHouseWrapper.class);
        return shw;
    }
}
