/*
 * Implements the account service over one remote API and several local stores. Most request
 * methods wrap their arguments in an ActivityTask subclass from this package and pass it to
 * AppUtils2.executeAsyncTask. Those tasks reach back into remoteApi, context and the session
 * helpers here through their owner field. LoginWithCodeTask, PhoneLoginTask, doLogin and
 * doLoginByType run saveLogin before the id store's onLogin. Most profile edits change the server
 * first and then the UserDetail in the setting store, which getCurrentUser finds by the stored
 * user id.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.AccountBindingWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.EsfRegPhoneWrapper;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailWrapper;
import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.IFileDao;
import com.selvono.android.social.model.face.UserAccountService;
import com.selvono.android.social.model.util.AppUtils2;

public final class UserAccountProvider
  implements AccountService
{
  /**
   * Used for preferences, file stores, uploads and the HTTP provider; tasks read it as
   * owner.context.
   */
  Context context;
  /**
   * Built once in the constructor as a UserHttpProvider, and package-private so that tasks can
   * call it as owner.remoteApi.
   */
  UserAccountService remoteApi;

  public UserAccountProvider(Context context)
  {
    this.context = context;
    this.remoteApi = new UserHttpProvider(context);
  }

  @Override
  public final void loginWithThirdPartyToken(Activity activity, Callback<LoginWrapper> callback, int loginType, String ticket, String openId, String localPath)
  {
    // The task constructor takes localPath first, then loginType, ticket and openId, which differs
    // from this method's parameter order.
    AppUtils2.executeAsyncTask(new LoginByTypeTask(this, activity, callback, localPath, loginType, ticket, openId), new Void[0]);
  }

  @Override
  public final void loginByThirdParty(Activity activity, Callback<LoginWrapper> callback, int loginType, String credential)
  {
    AppUtils2.executeAsyncTask(new LoginWithCodeTask(this, activity, callback, loginType, credential), new Void[0]);
  }

  @Override
  public final void requestPhoneCaptcha(Activity activity, Callback<PhoneCaptchaWrapper> callback, String phone)
  {
    AppUtils2.executeAsyncTask(new FetchUserTask(this, activity, callback, phone), new Void[0]);
  }

  @Override
  public final String getToken()
  {
    // The token is kept in AppPreferences under the "userPhone" key; AccountStatusTask tests it
    // for null before it makes any request.
    return new AppPreferences(this.context).getConfigValue("userPhone");
  }

  @Override
  public final void setToken(String token)
  {
    // PhoneLoginTask stores the username here and doLogin stores the third-party token, both under
    // the same key, so the latest of those logins decides what getToken returns.
    new AppPreferences(this.context).putConfigValue("userPhone", token);
  }

  /**
   * Uploads the avatar at localPath first, then logs in with the token, an empty second argument,
   * openId, the uploaded path and the nickname. A null upload result sends null as the avatar path
   * rather than stopping the login.
   */
  final LoginWrapper doLogin(String localPath, String token, String openId, String nickname)
  {
    QiNiuImageUploader uploader = new QiNiuImageUploader();
    QiNiuEntity uploaded = uploader.uploadImageAdaptive(this.context, null, localPath);
    String avatarPath = uploaded != null ? uploaded.getMultimediaPath() : null;
    LoginWrapper wrapper = this.remoteApi.loginByThirdParty(token, "", openId, avatarPath, nickname);
    // On status 0 it saves the login, stores the token and then calls onLogin; if saveLogin
    // throws, the other two steps are skipped and the exception leaves this method.
    if (wrapper.getMeta().getStatus() == 0)
    {
      saveLogin(wrapper.getResponse());
      setToken(token);
      ModelManager.getInstance().getIdStore().onLogin();
    }
    return wrapper;
  }

  /**
   * Uses the same upload-then-login order as doLogin, but goes through loginByTicket and skips
   * setToken, so the stored token stays whatever it was before.
   */
  final LoginWrapper doLoginByType(String localPath, int loginType, String ticket, String openId)
  {
    QiNiuImageUploader uploader = new QiNiuImageUploader();
    QiNiuEntity uploaded = uploader.uploadImageAdaptive(this.context, null, localPath);
    String avatarPath = uploaded != null ? uploaded.getMultimediaPath() : null;
    LoginWrapper wrapper = this.remoteApi.loginByTicket(loginType, ticket, openId, avatarPath);
    if (wrapper.getMeta().getStatus() == 0)
    {
      saveLogin(wrapper.getResponse());
      ModelManager.getInstance().getIdStore().onLogin();
    }
    return wrapper;
  }

  @Override
  public final void loginByPassword(Activity activity, Callback<LoginWrapper> callback, String loginName, String password)
  {
    AppUtils2.executeAsyncTask(new LoginTask(this, activity, callback, loginName, password), new Void[0]);
  }

  @Override
  public final void verifyPhone(Activity activity, Callback<Void> callback, String phone, String verifyCode)
  {
    AppUtils2.executeAsyncTask(new StoreFriendTask(this, activity, callback, phone, verifyCode), new Void[0]);
  }

  @Override
  public final void saveLogin(Login login)
  {
    // The login object is written first because getUserId reads it back for the user-detail query
    // below.
    try
    {
      new ObjectFileStore(this.context).writeObject("login", login);
      UserDetailWrapper wrapper = this.remoteApi.queryUserDetail(getUserId());
      if (wrapper.getMeta().getStatus() != 0)
      {
        // A non-zero status overwrites the stored login with null and then throws into the catch
        // below.
        new ObjectFileStore(this.context).writeObject("login", null);
        throw new RuntimeException();
      }
      saveUserDetail(wrapper.getResponse());
      // The chat cache is cleared only once the user detail has been saved.
      ModelManager.getInstance().getCacheStore().clearChats();
    }
    catch (Exception e)
    {
      // Any failure here, including the one thrown above, ends the session through clearSession
      // and leaves as a NetWorkRequestException, so the login callers skip their later steps.
      clearSession();
      throw new NetWorkRequestException(e);
    }
  }

  @Override
  public final Login getLogin()
  {
    Login login;
    try
    {
      // A read or cast failure is printed and turns into null, so a missing login and an
      // unreadable one look the same to callers.
      login = (Login)new ObjectFileStore(this.context).readObject("login");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      login = null;
    }
    return login;
  }

  @Override
  public final UserDetail getCurrentUser()
  {
    // The id passed here is null when no login is stored or readable.
    return ModelManager.getInstance().getSettingStore().findUser(getUserId());
  }

  public static void saveUserDetail(UserDetail user)
  {
    // Static so that tasks can call it as UserAccountProvider.saveUserDetail; it writes to the
    // same setting store that getCurrentUser reads.
    ModelManager.getInstance().getSettingStore().saveUser(user);
  }

  @Override
  public final void clearSession()
  {
    try
    {
      // The steps run in order: share accounts, id store, the preferences that hold the token, the
      // stored "login" entry, then the cache store. The first exception is printed and ends the
      // sequence, so the later steps are skipped. Because exceptions are caught here, saveLogin's
      // catch goes on to its own throw.
      ModelManager.getInstance().getDataCache();
      ShareManager.removeAllAccounts(this.context);
      ModelManager.getInstance().getIdStore().onLogout();
      AppPreferences preferences = new AppPreferences(this.context);
      preferences.clearConfig();
      new StorageFileDao(this.context).deleteEntry(IFileDao.StoreType.App, "login");
      ModelManager.getInstance().getCacheStore().onLogout();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public final void getUserDetail(Activity activity, Callback<UserDetailWrapper> callback, String userId)
  {
    AppUtils2.executeAsyncTask(new LoadUserDetailTask(this, activity, callback, userId), new Void[0]);
  }

  @Override
  public final void updateNickname(Activity activity, Callback<Void> callback, String nickname)
  {
    AppUtils2.executeAsyncTask(new UpdateNickNameTask(this, activity, callback, nickname), new Void[0]);
  }

  final String getUserId()
  {
    try
    {
      // A null login from getLogin makes this line throw, and every exception here gives null.
      String userId = getLogin().getUserID();
      return userId;
    }
    catch (Exception e)
    {
    }
    return null;
  }

  @Override
  public final void uploadAvatar(Activity activity, Callback<Void> callback, Bitmap photo)
  {
    AppUtils2.executeAsyncTask(new UploadCoverTask(this, activity, callback, photo), new Void[0]);
  }

  @Override
  public final void updateAvatar(Activity activity, Callback<Void> callback, Bitmap photo)
  {
    AppUtils2.executeAsyncTask(new UploadIconTask(this, activity, callback, photo), new Void[0]);
  }

  @Override
  public final void logout(Activity activity, Callback<Integer> callback)
  {
    // The callback's Integer is the code that AccountStatusTask computes.
    AppUtils2.executeAsyncTask(new AccountStatusTask(this, activity, callback), new Void[0]);
  }

  @Override
  public final void registerAccount(Activity activity, Callback<LoginWrapper> callback, String token, String openId, Bitmap avatar, String nickname)
  {
    // The task saves the avatar bitmap to a temporary file before doLogin uploads it.
    AppUtils2.executeAsyncTask(new RegisterWithAvatarTask(this, activity, callback, avatar, token, openId, nickname), new Void[0]);
  }

  @Override
  public final void updateSignature(Activity activity, Callback<Void> callback, String signature)
  {
    AppUtils2.executeAsyncTask(new UpdateSignatureTask(this, activity, callback, signature), new Void[0]);
  }

  @Override
  public final void sendVerifyCode(Activity activity, Callback<EntityWrapper> callback, String phone)
  {
    AppUtils2.executeAsyncTask(new CancelAccountTask(this, activity, callback, phone), new Void[0]);
  }

  @Override
  public final void loginByPhone(Activity activity, Callback<LoginWrapper> callback, String phone, String verifyCode)
  {
    // PhoneLoginTask sends the phone and code to registerUser and, on success, stores the phone as
    // the token.
    AppUtils2.executeAsyncTask(new PhoneLoginTask(this, activity, callback, phone, verifyCode), new Void[0]);
  }

  @Override
  public final void updateBirthday(Activity activity, Callback<Void> callback, String birthday)
  {
    AppUtils2.executeAsyncTask(new UpdateSignatureTask(this, activity, callback, birthday), new Void[0]);
  }

  @Override
  public final void setLoubaNumber(Activity activity, Callback<Void> callback, String loubaNumber)
  {
    AppUtils2.executeAsyncTask(new UpdateUserNameTask(this, activity, callback, loubaNumber), new Void[0]);
  }

  @Override
  public final void changeStatus(Activity activity, Callback<Void> callback, int sex)
  {
    AppUtils2.executeAsyncTask(new UpdateSexTask(this, activity, callback, sex), new Void[0]);
  }

  @Override
  public final void updateIndustry(Activity activity, Callback<Void> callback, String industry)
  {
    AppUtils2.executeAsyncTask(new UpdateAddressTask(this, activity, callback, industry), new Void[0]);
  }

  /**
   * Runs on the calling thread and changes only the locally stored user; nothing is sent to the
   * server.
   */
  @Override
  public final void updateLocation(double lng, double lat)
  {
    UserDetail user = getCurrentUser();
    user.setLat(lat);
    user.setLng(lng);
    saveUserDetail(user);
  }

  @Override
  public final void getAccountBindings(Activity activity, Callback<AccountBindingWrapper> callback)
  {
    AppUtils2.executeAsyncTask(new BindingStateTask(this, activity, callback), new Void[0]);
  }

  @Override
  public final void sendBindingCaptcha(Activity activity, Callback<EntityWrapper> callback, String phone)
  {
    AppUtils2.executeAsyncTask(new GetUserEntityTask(this, activity, callback, phone), new Void[0]);
  }

  @Override
  public final void resetPassword(Activity activity, Callback<EntityWrapper> callback, String type, String account, String verifyCode, String oldPwd, String newPwd)
  {
    // UpdateProfileTask receives type, account, verifyCode, oldPwd and newPwd in this order and
    // passes them on unchanged.
    AppUtils2.executeAsyncTask(new UpdateProfileTask(this, activity, callback, type, account, verifyCode, oldPwd, newPwd), new Void[0]);
  }

  @Override
  public final void bindAccount(Activity activity, Callback<EntityWrapper> callback, int type, String accessToken)
  {
    // The access token travels as the value argument of bindAccount.
    AppUtils2.executeAsyncTask(new QueryEntitiesTask(this, activity, callback, type, accessToken), new Void[0]);
  }

  @Override
  public final void updateEmail(Activity activity, Callback<Void> callback, String email)
  {
    AppUtils2.executeAsyncTask(new UpdateEmailTask(this, activity, callback, email), new Void[0]);
  }

  @Override
  public final void getUserType(Activity activity, Callback<UserTypeWrapper> callback)
  {
    AppUtils2.executeAsyncTask(new FetchCachedUserTask(this, activity, callback), new Void[0]);
  }

  @Override
  public final void registerByPhone(Activity activity, Callback<LoginWrapper> callback, String phone, String verifyCode)
  {
    AppUtils2.executeAsyncTask(new ReloginTask(this, activity, callback, phone, verifyCode), new Void[0]);
  }

  @Override
  public final void registerPushClient(Context context, boolean push, int cityId, String deviceId, String clientId, String phoneType, String type, Callback<EntityWrapper> callback)
  {
    // Takes a Context instead of an Activity, and UpdateProfileTask2 receives the values in its
    // own order: push, clientId, phoneType, type, cityId, deviceId.
    AppUtils2.executeAsyncTask(new UpdateProfileTask2(this, context, callback, push, clientId, phoneType, type, cityId, deviceId), new Void[0]);
  }

  // Account and settings
  /**
   * Registers this device for pushes (UserPhoneNo/AddUserPhoneNo) with the push switch, the city
   * and the push client id; the user id is null when nobody is logged in.
   */
  @Override
  public final void setPushSetting(Activity activity, final boolean push, final int cityId, final String deviceId, final String clientId, final String platform, final String channel, Callback<EntityWrapper> callback)
  {
    AppUtils2.executeAsyncTask(new ActivityTask<EntityWrapper>(activity, callback)
    {
      @Override
      public final EntityWrapper call()
      {
        // getUserId is read when the task runs, not when setPushSetting is called.
        this.response = UserAccountProvider.this.remoteApi.submitAccountForm(getUserId(), push, deviceId, platform, channel, cityId, clientId);
        // The reply is both kept in response and returned as the result.
        return this.response;
      }
    }, new Void[0]);
  }

  /**
   * Keeps the new phone number on the stored user, as updateLocation does with the position.
   */
  @Override
  public final void updatePhone(final String phone)
  {
    // The server keeps the new number (esf User/ChangeSocialUserPhone, with no code from this
    // screen); the stored user takes it once the server has.
    AppUtils2.executeAsyncTask(new ActivityTask<EsfRegPhoneWrapper>((Activity) null, null) {
      @Override
      public EsfRegPhoneWrapper call() {
        // A new EsfHouseApi is built on the provider's context for each change; the task itself is
        // created with a null activity and a null callback.
        EsfRegPhoneWrapper reply = new EsfHouseApi(context).changePhone(phone, null);
        // A null reply skips the local update instead of failing on getMeta, and the stored user
        // changes only on status 0.
        if (reply != null && reply.getMeta().getStatus() == 0) {
          UserDetail user = getCurrentUser();
          user.setPhone(phone);
          saveUserDetail(user);
        }
        return reply;
      }
    }, new Void[0]);
  }

  // Chat and friends
  @Override
  public final void updateCover(Activity activity, Callback<Void> callback, String cover)
  {
    AppUtils2.executeAsyncTask(new UpdateCoverUrlTask(this, activity, callback, cover), new Void[0]);
  }
}
