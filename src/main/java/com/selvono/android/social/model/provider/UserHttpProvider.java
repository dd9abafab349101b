/*
 * Client for the user account web API. Each method builds a parameter map, sends it with the
 * inherited httpPost or httpGet, and parses the reply's JSON text into the matching wrapper class
 * with a new Gson. The methods share no state of their own beyond what ApiClient holds. None of
 * them catches errors, so any exception from the request or from parsing reaches the caller.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.AccountBindingWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.entity.UserDetailWrapper;
import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.UserAccountService;

import java.util.HashMap;
import java.util.Map;

/**
 * Every httpPost and httpGet call here passes null as the second argument and the parameter map,
 * or null, as the third.
 */
public final class UserHttpProvider extends ApiClient implements UserAccountService {

    public UserHttpProvider(Context context) {
        super(context);
    }


    @Override
    public final LoginWrapper loginByTicket(int type, String openId, String nickName, String icon) {
        String url = "http://api.example/API/V2/User/ThirdAcountRegister";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("openId", openId);
        params.put("type", type);
        params.put("nickName", nickName);
        // Icon is optional: a null icon leaves the key out of the request, while openId, type and
        // nickName are always put in the map, null or not.
        if (icon != null) {
            params.put("Icon", icon);
        }

        String result = httpPost(url, null, params);
        // If the reply text is null or empty, Gson returns null instead of a wrapper, so callers
        // of every method here must allow for a null result.
        return gson.fromJson(result, LoginWrapper.class);
    }

    @Override
    public final LoginWrapper loginById(int type, String openId) {
        // Posts only type and openId, the same two keys loginByTicket sends, without the profile
        // fields.
        String url = "http://api.example/API/V2/User/ThirdAcountLogon";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("type", type);
        params.put("openId", openId);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, LoginWrapper.class);
    }

    @Override
    public final LoginWrapper loginByThirdParty(String phone, String password, String nickName, String icon,
                                                String captcha) {
        String url = "http://api.example/API/V2/User/PhoneRegister";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String,Object>();
        // Keys here are capitalised, while the phone-login calls use lower-case keys. Each key
        // must match the server's name exactly, so keep every spelling as written.
        params.put("NickName", nickName);
        params.put("Password", password);
        params.put("Phone", phone);
        // Unlike loginByTicket, Icon is put in the map even when null; how a null value is sent is
        // up to httpPost.
        params.put("Icon", icon);
        params.put("Captcha", captcha);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, LoginWrapper.class);
    }

    @Override
    public final LoginWrapper loginByPassword(String phone, String password) {
        // Posts phone and password under lower-case keys and parses a LoginWrapper, the same reply
        // type as the other sign-in calls.
        String url = "http://api.example/API/V2/User/PhoneLogin";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("phone", phone);
        params.put("password", password);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, LoginWrapper.class);
    }

    @Override
    public final EntityWrapper updatePassword(String oldPassword, String newPassword) {
        // Both passwords are sent together in one request, and the reply is parsed as the generic
        // EntityWrapper.
        String url = "http://api.example/API/V2/User/ChangePassword";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final PhoneCaptchaWrapper requestPhoneCaptcha(String phone) {
        // Only the phone goes out, and this is the one method whose reply is parsed into
        // PhoneCaptchaWrapper.
        String url = "http://api.example/API/V2/User/RegCaptcha";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("phone", phone);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, PhoneCaptchaWrapper.class);
    }

    @Override
    public final UserDetailWrapper queryUserDetail(String userId) {
        String url = "http://api.example/API/V2/User/UserDetailAndImage";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("userid", userId);

        // A GET call: userid still goes in the parameter map, and httpGet decides how it is
        // encoded into the request.
        String result = httpGet(url, null, params);
        return gson.fromJson(result, UserDetailWrapper.class);
    }

    @Override
    public final EntityWrapper updateCover(String cover) {
        // This update method and the ones like it below each send a single field and parse the
        // generic EntityWrapper. Key spellings differ per endpoint (cover, usericon, NickName,
        // Content, Email, UserName, Address), so copy them exactly.
        String url = "http://api.example/API/V2/User/ModifyUserCover";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("cover", cover);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final EntityWrapper updateIcon(String userIcon) {
        String url = "http://api.example/API/V2/User/ModifyUserIcon";
        Gson gson = new Gson();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("usericon", userIcon);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final EntityWrapper updateNickName(String nickName) {
        String url = "http://api.example/API/V2/User/ChangeNickName";
        Gson gson = new Gson();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("NickName", nickName);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final EntityWrapper verifyCode(String phone) {
        // Posts just the phone. registerUser sends the same Phone key together with Captcha.
        String url = "http://api.example/API/V2/User/SendLogOnCaptcha";
        Gson gson = new Gson();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("Phone", phone);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final LoginWrapper registerUser(String phone, String captcha) {
        String url = "http://api.example/API/V2/User/CaptchaLogOn";
        Gson gson = new Gson();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("Phone", phone);
        params.put("Captcha", captcha);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, LoginWrapper.class);
    }

    @Override
    public final EntityWrapper updateSignature(String content) {
        String url = "http://api.example/API/V2/User/ModifyMySignature";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Content", content);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final EntityWrapper checkAccountStatus() {
        String url = "http://api.example/API/V2/User/PhoneLogonPasswordIsNull";
        Gson gson = new Gson();
        // The only POST with no parameters: null is passed in place of the map.
        String result = httpPost(url, null, null);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final EntityWrapper changeNickname(String userName) {
        String url = "http://api.example/API/V2/User/ModifyUserName";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserName", userName);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final EntityWrapper queryAccountById(int sex) {
        String url = "http://api.example/API/V2/User/ChangeSex";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        // sex is sent as an int under the key sex, and no range is checked here.
        params.put("sex", sex);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final EntityWrapper updateAvatar(String address) {
        String url = "http://api.example/API/V2/User/ChangeAddress";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Address", address);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final AccountBindingWrapper queryAccountBinding() {
        String url = "http://api.example/API/v2/user/LoadUserBindingInfo";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        String result = httpGet(url, (Map) null, (Map) null);
        return gson.fromJson(result, AccountBindingWrapper.class);
    }

    @Override
    public final EntityWrapper updateProfile(String phone) {
        // Posts a single Phone key and parses an EntityWrapper; submitRegistration later sends
        // Phone again together with Captcha.
        String url = "http://api.example/API/V2/Captcha/GenerateCaptcha";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Phone", phone);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final EntityWrapper submitRegistration(String bindType, String userId, String password, String phone,
                                                  String captcha) {
        String url = "http://api.example/API/V2/Captcha/BindingMobilePhone";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        // All five values go in as given, null included; nothing is checked before posting.
        params.put("BindType", bindType);
        params.put("UserId", userId);
        params.put("Password", password);
        params.put("Phone", phone);
        params.put("Captcha", captcha);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final EntityWrapper bindAccount(int type, String openId) {
        String url = "http://api.example/API/V2/Captcha/BindingToOpenId";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();

        // type chooses the key: 1 sends openId, 2 sends weiboOpenId, and any other value sends an
        // empty map. For example, type 3 still makes the GET request, with no id in it.
        switch (type) {
            case 1:
                params.put("openId", openId);
                break;
            case 2:
                //微博
                params.put("weiboOpenId", openId);
                break;
            default:
                break;
        }

        String result = httpGet(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final EntityWrapper updateSettings(String email) {
        String url = "http://api.example/API/V2/User/ModifyUserEmail";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Email", email);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

    @Override
    public final UserTypeWrapper queryUserType() {
        String url = "http://api.example/API/V2/User/GetUserType";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        // A GET with an empty map rather than null; this request carries no parameters from this
        // method.
        String result = httpGet(url, null, params);
        return gson.fromJson(result, UserTypeWrapper.class);
    }

    @Override
    public final LoginWrapper loginByAccount(String keyword, String password) {
        // keyword and password are posted as given and parsed as a LoginWrapper, like the other
        // sign-in calls.
        String url = "http://api.example/API/V2/User/PhoneOrNickNameLogin";
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("keyword", keyword);
        params.put("password", password);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, LoginWrapper.class);
    }

    @Override
    public final EntityWrapper submitAccountForm(String userId, boolean pushOn, String phoneNo, String phoneType,
                                                 String type, int cityId, String deviceToken) {
        String url = "http://api.example/API/V2/UserPhoneNo/AddUserPhoneNo";
        Gson gson = new Gson();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("userid", userId);
        params.put("PhoneType", phoneType);
        params.put("type", type);
        params.put("phoneNo", phoneNo);
        // cityId goes out as an Integer, and the other values as the strings given, null included.
        params.put("CityId", cityId);
        params.put("Devicetoken", deviceToken);
        // IsClose is the inverse of pushOn: pushOn true sends IsClose false, and pushOn false
        // sends IsClose true.
        params.put("IsClose", !pushOn);

        String result = httpPost(url, null, params);
        return gson.fromJson(result, EntityWrapper.class);
    }

}
