/*
 * Contract for the current user's account. It covers logging in by password, phone code, or a
 * third-party openId and token, and registering. It also covers resetting the password, editing
 * profile fields, binding other accounts, registering for push, and keeping the login and token.
 * Most members take an Activity, return void, and report through a Callback whose onSucceed gets
 * the typed result and onFail a message, so callers must continue in the callback rather than
 * after the call. getLogin, getToken and getCurrentUser are the only members that return a value.
 */
package com.selvono.android.social.model.face;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.selvono.android.social.model.entity.AccountBindingWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailWrapper;
import com.selvono.android.social.model.entity.UserTypeWrapper;

/**
 * <p>Description: 用户账号管理的服务</p>
 */
public interface AccountService {
    Login getLogin();
    void updateLocation(double latitude, double longitude);
    /**
     * Unlike most calls here, logout reports an Integer rather than a wrapper or Void.
     */
    void logout(Activity activity, Callback<Integer> callback);
    void changeStatus(Activity activity, Callback<Void> callback, int status);
    void loginByThirdParty(Activity activity, Callback<LoginWrapper> callback, int type, String openId);
    void loginWithThirdPartyToken(Activity activity, Callback<LoginWrapper> callback, int type, String openId, String token, String tag);
    void uploadAvatar(Activity activity, Callback<Void> callBack, Bitmap photo);
    void requestPhoneCaptcha(Activity activity, Callback<PhoneCaptchaWrapper> callBack, String phone);
    void loginByPassword(Activity activity, Callback<LoginWrapper> callback, String loginName, String password);
    void registerAccount(Activity activity, Callback<LoginWrapper> callback, String loginName, String nickname, Bitmap avatar, String password);
    void resetPassword(Activity activity, Callback<EntityWrapper> callback, String type, String account, String verifyCode, String oldPwd, String newPwd);
    /**
     * Here the Callback is the last argument instead of following the Activity, and a Context is
     * taken rather than an Activity.
     */
    void registerPushClient(Context context, boolean push, int cityId, String deviceId, String clientId, String phoneType, String type, Callback<EntityWrapper> callback);
    /**
     * saveLogin, setToken, clearSession and the other members with no Callback give no success or
     * failure report; any result is the return value itself.
     */
    void saveLogin(Login login);
    void setToken(String token);
    String getToken();
    void getAccountBindings(Activity activity, Callback<AccountBindingWrapper> callback);
    void bindAccount(Activity activity, Callback<EntityWrapper> callback, int type, String accessToken);
    /**
     * final on an interface parameter does not bind implementations; they may declare the
     * parameter without it.
     */
    void updateAvatar(Activity context, final Callback<Void> callback, Bitmap mBitmap);
    void sendVerifyCode(Activity activity, Callback<EntityWrapper> callback, String phone);
    /**
     * Callback<Void> calls carry no data on success, since null is the only value a Void can hold.
     */
    void verifyPhone(Activity activity, Callback<Void> callback, String phone, String verifyCode);
    void clearSession();
    void getUserType(Activity activity, Callback<UserTypeWrapper> callback);
    void getUserDetail(Activity activity, Callback<UserDetailWrapper> callback, String userId);
    void loginByPhone(Activity activity, Callback<LoginWrapper> callback, String phone, String veriCode);
    UserDetail getCurrentUser();
    void updateNickname(Activity activity, Callback<Void> callback, String nickname);
    void registerByPhone(Activity activity, Callback<LoginWrapper> callback, String phone, String verifyCode);
    void updateSignature(Activity activity, Callback<Void> callback, String signature);
    void updateBirthday(Activity activity, Callback<Void> callback, String birthday);
    void setLoubaNumber(Activity activity, Callback<Void> callback, String loubaNumber);
    void updateIndustry(Activity activity, Callback<Void> callback, String industry);
    void sendBindingCaptcha(Activity activity, Callback<EntityWrapper> callback, String phone);
    void updateEmail(Activity activity, Callback<Void> callback, String email);

    // Account and settings
    void setPushSetting(Activity activity, boolean getui, int cityId, String deviceId, String clientId, String platform, String channel, Callback<EntityWrapper> callback);
    /**
     * Takes no Activity or Callback, so a caller gets no success or failure report from it.
     */
    void updatePhone(String phone);

    // Chat and friends
    void updateCover(Activity activity, Callback<Void> callback, String cover);
}
