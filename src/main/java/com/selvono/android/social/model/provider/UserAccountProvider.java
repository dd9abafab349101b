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

/**
 * Account operations for the signed-in user. Most public methods only start a background task. The
 * tasks call remoteApi and, only on status 0, update the locally stored UserDetail, so a refused
 * request leaves the local copy as it was.
 */
public final class UserAccountProvider
  implements AccountService
{
  Context context;
  UserAccountService remoteApi;

  public UserAccountProvider(Context paramContext)
  {
    this.context = paramContext;
    // Every server call in this class and its tasks goes through this one UserHttpProvider.
    this.remoteApi = new UserHttpProvider(paramContext);
  }

  @Override
  public final void loginWithThirdPartyToken(Activity paramActivity, Callback<LoginWrapper> paramCallback, int paramInt, String paramString1, String paramString2, String paramString3)
  {
    // The argument order changes here. The last string becomes the local image path, and the first
    // two become ticket and open id (see LoginByTypeTask).
    AppUtils2.executeAsyncTask(new LoginByTypeTask(this, paramActivity, paramCallback, paramString3, paramInt, paramString1, paramString2), new Void[0]);
  }

  @Override
  public final void loginByThirdParty(Activity paramActivity, Callback<LoginWrapper> paramCallback, int paramInt, String paramString)
  {
    AppUtils2.executeAsyncTask(new LoginWithCodeTask(this, paramActivity, paramCallback, paramInt, paramString), new Void[0]);
  }

  @Override
  public final void requestPhoneCaptcha(Activity paramActivity, Callback<PhoneCaptchaWrapper> paramCallback, String paramString)
  {
    AppUtils2.executeAsyncTask(new FetchUserTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }

  @Override
  public final String getToken()
  {
    return new AppPreferences(this.context).getConfigValue("userPhone");
  }

  @Override
  public final void setToken(String paramString)
  {
    new AppPreferences(this.context).putConfigValue("userPhone", paramString);
  }

  /**
   * Uploads the image at the local path first. If the upload returns null, login is still sent,
   * with a null avatar path. On status 0 the user detail is saved, the token is stored and the id
   * store is told of the login, in that order.
   */
  final LoginWrapper doLogin(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    QiNiuImageUploader localQiNiuImageUploader = new QiNiuImageUploader();
    QiNiuEntity localQiNiuEntity = localQiNiuImageUploader.uploadImageAdaptive(this.context, null, paramString1);
    String str = localQiNiuEntity != null ? localQiNiuEntity.getMultimediaPath() : null;
    LoginWrapper localLoginWrapper = this.remoteApi.loginByThirdParty(paramString2, "", paramString3, str, paramString4);
    if (localLoginWrapper.getMeta().getStatus() == 0)
    {
      saveLogin(localLoginWrapper.getResponse());
      setToken(paramString2);
      ModelManager.getInstance().getIdStore().onLogin();
    }
    return localLoginWrapper;
  }

  /**
   * Same upload and success steps as doLogin, except that setToken is not called, so the stored
   * token is left unchanged.
   */
  final LoginWrapper doLoginByType(String paramString1, int paramInt, String paramString2, String paramString3)
  {
    QiNiuImageUploader localQiNiuImageUploader = new QiNiuImageUploader();
    QiNiuEntity localQiNiuEntity = localQiNiuImageUploader.uploadImageAdaptive(this.context, null, paramString1);
    String str = localQiNiuEntity != null ? localQiNiuEntity.getMultimediaPath() : null;
    LoginWrapper localLoginWrapper = this.remoteApi.loginByTicket(paramInt, paramString2, paramString3, str);
    if (localLoginWrapper.getMeta().getStatus() == 0)
    {
      saveLogin(localLoginWrapper.getResponse());
      ModelManager.getInstance().getIdStore().onLogin();
    }
    return localLoginWrapper;
  }

  @Override
  public final void loginByPassword(Activity paramActivity, Callback<LoginWrapper> paramCallback, String paramString1, String paramString2)
  {
    AppUtils2.executeAsyncTask(new LoginTask(this, paramActivity, paramCallback, paramString1, paramString2), new Void[0]);
  }

  @Override
  public final void verifyPhone(Activity paramActivity, Callback<Void> paramCallback, String paramString1, String paramString2)
  {
    AppUtils2.executeAsyncTask(new StoreFriendTask(this, paramActivity, paramCallback, paramString1, paramString2), new Void[0]);
  }

  /**
   * The login must be written before queryUserDetail, because getUserId reads it back from the
   * store. Every failure, including a non-zero status, ends in clearSession and a
   * NetWorkRequestException, so callers see one exception type.
   */
  @Override
  public final void saveLogin(Login paramLogin)
  {
    try
    {
      new ObjectFileStore(this.context).writeObject("login", paramLogin);
      UserDetailWrapper localUserDetailWrapper = this.remoteApi.queryUserDetail(getUserId());
      if (localUserDetailWrapper.getMeta().getStatus() != 0)
      {
        new ObjectFileStore(this.context).writeObject("login", null);
        // This is caught just below, so a bad status takes the same clean-up path as a network
        // error.
        throw new RuntimeException();
      }
      saveUserDetail(localUserDetailWrapper.getResponse());
      ModelManager.getInstance().getCacheStore().clearChats();
    }
    catch (Exception localException)
    {
      clearSession();
      throw new NetWorkRequestException(localException);
    }
  }

  /**
   * Returns null when nothing is stored or the stored object cannot be read.
   */
  @Override
  public final Login getLogin()
  {
    Login localLogin;
    try
    {
      localLogin = (Login)new ObjectFileStore(this.context).readObject("login");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localLogin = null;
    }
    return localLogin;
  }

  /**
   * The lookup uses getUserId, which is null when no login is stored.
   */
  @Override
  public final UserDetail getCurrentUser()
  {
    return ModelManager.getInstance().getSettingStore().findUser(getUserId());
  }

  public static void saveUserDetail(UserDetail paramUserDetail)
  {
    ModelManager.getInstance().getSettingStore().saveUser(paramUserDetail);
  }

  /**
   * The steps run in order, and any exception skips the rest. The exception is only printed, so
   * callers cannot tell a partial clear from a full one.
   */
  @Override
  public final void clearSession()
  {
    try
    {
      ModelManager.getInstance().getDataCache();
      ShareManager.removeAllAccounts(this.context);
      ModelManager.getInstance().getIdStore().onLogout();
      AppPreferences localAppPreferences = new AppPreferences(this.context);
      localAppPreferences.clearConfig();
      new StorageFileDao(this.context).deleteEntry(IFileDao.StoreType.App, "login");
      ModelManager.getInstance().getCacheStore().onLogout();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @Override
  public final void getUserDetail(Activity paramActivity, Callback<UserDetailWrapper> paramCallback, String paramString)
  {
    AppUtils2.executeAsyncTask(new LoadUserDetailTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }

  @Override
  public final void updateNickname(Activity paramActivity, Callback<Void> paramCallback, String paramString)
  {
    AppUtils2.executeAsyncTask(new UpdateNickNameTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }

  /**
   * Returns null when no login is stored or it cannot be read. The null-pointer exception from a
   * null login is caught here.
   */
  final String getUserId()
  {
    try
    {
      String str = getLogin().getUserID();
      return str;
    }
    catch (Exception localException)
    {
    }
    return null;
  }

  @Override
  public final void uploadAvatar(Activity paramActivity, Callback<Void> paramCallback, Bitmap paramBitmap)
  {
    // uploadAvatar sets the cover image; updateAvatar below sets the icon.
    AppUtils2.executeAsyncTask(new UploadCoverTask(this, paramActivity, paramCallback, paramBitmap), new Void[0]);
  }

  @Override
  public final void updateAvatar(Activity paramActivity, Callback<Void> paramCallback, Bitmap paramBitmap)
  {
    AppUtils2.executeAsyncTask(new UploadIconTask(this, paramActivity, paramCallback, paramBitmap), new Void[0]);
  }

  @Override
  public final void logout(Activity paramActivity, Callback<Integer> paramCallback)
  {
    AppUtils2.executeAsyncTask(new AccountStatusTask(this, paramActivity, paramCallback), new Void[0]);
  }

  @Override
  public final void registerAccount(Activity paramActivity, Callback<LoginWrapper> paramCallback, String paramString1, String paramString2, Bitmap paramBitmap, String paramString3)
  {
    // The three strings become token, open id and nickname for doLogin.
    AppUtils2.executeAsyncTask(new RegisterWithAvatarTask(this, paramActivity, paramCallback, paramBitmap, paramString1, paramString2, paramString3), new Void[0]);
  }

  @Override
  public final void updateSignature(Activity paramActivity, Callback<Void> paramCallback, String paramString)
  {
    AppUtils2.executeAsyncTask(new UpdateSignatureTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }

  @Override
  public final void sendVerifyCode(Activity paramActivity, Callback<EntityWrapper> paramCallback, String paramString)
  {
    AppUtils2.executeAsyncTask(new CancelAccountTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }

  @Override
  public final void loginByPhone(Activity paramActivity, Callback<LoginWrapper> paramCallback, String paramString1, String paramString2)
  {
    AppUtils2.executeAsyncTask(new PhoneLoginTask(this, paramActivity, paramCallback, paramString1, paramString2), new Void[0]);
  }

  @Override
  public final void updateBirthday(Activity paramActivity, Callback<Void> paramCallback, String paramString)
  {
    // The text is sent and stored as the signature.
    AppUtils2.executeAsyncTask(new UpdateSignatureTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }

  @Override
  public final void setLoubaNumber(Activity paramActivity, Callback<Void> paramCallback, String paramString)
  {
    // The text goes through changeNickname and is stored as the user name.
    AppUtils2.executeAsyncTask(new UpdateUserNameTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }

  @Override
  public final void changeStatus(Activity paramActivity, Callback<Void> paramCallback, int paramInt)
  {
    AppUtils2.executeAsyncTask(new UpdateSexTask(this, paramActivity, paramCallback, paramInt), new Void[0]);
  }

  @Override
  public final void updateIndustry(Activity paramActivity, Callback<Void> paramCallback, String paramString)
  {
    // The text is stored locally as the address once the server accepts it.
    AppUtils2.executeAsyncTask(new UpdateAddressTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }

  @Override
  public final void updateLocation(double paramDouble1, double paramDouble2)
  {
    UserDetail localUserDetail = getCurrentUser();
    localUserDetail.setLat(paramDouble2);
    localUserDetail.setLng(paramDouble1);
    saveUserDetail(localUserDetail);
  }

  @Override
  public final void getAccountBindings(Activity paramActivity, Callback<AccountBindingWrapper> paramCallback)
  {
    AppUtils2.executeAsyncTask(new BindingStateTask(this, paramActivity, paramCallback), new Void[0]);
  }

  @Override
  public final void sendBindingCaptcha(Activity paramActivity, Callback<EntityWrapper> paramCallback, String paramString)
  {
    AppUtils2.executeAsyncTask(new GetUserEntityTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }

  @Override
  public final void resetPassword(Activity paramActivity, Callback<EntityWrapper> paramCallback, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    AppUtils2.executeAsyncTask(new UpdateProfileTask(this, paramActivity, paramCallback, paramString1, paramString2, paramString3, paramString4, paramString5), new Void[0]);
  }

  @Override
  public final void bindAccount(Activity paramActivity, Callback<EntityWrapper> paramCallback, int paramInt, String paramString)
  {
    AppUtils2.executeAsyncTask(new QueryEntitiesTask(this, paramActivity, paramCallback, paramInt, paramString), new Void[0]);
  }

  @Override
  public final void updateEmail(Activity paramActivity, Callback<Void> paramCallback, String paramString)
  {
    AppUtils2.executeAsyncTask(new UpdateEmailTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }

  @Override
  public final void getUserType(Activity paramActivity, Callback<UserTypeWrapper> paramCallback)
  {
    AppUtils2.executeAsyncTask(new FetchCachedUserTask(this, paramActivity, paramCallback), new Void[0]);
  }

  @Override
  public final void registerByPhone(Activity paramActivity, Callback<LoginWrapper> paramCallback, String paramString1, String paramString2)
  {
    AppUtils2.executeAsyncTask(new ReloginTask(this, paramActivity, paramCallback, paramString1, paramString2), new Void[0]);
  }

  @Override
  public final void registerPushClient(Context paramContext, boolean paramBoolean, int paramInt, String paramString1, String paramString2, String paramString3, String paramString4, Callback<EntityWrapper> paramCallback)
  {
    // The task receives the strings in the order 2, 3, 4, then the int, then string 1.
    AppUtils2.executeAsyncTask(new UpdateProfileTask2(this, paramContext, paramCallback, paramBoolean, paramString2, paramString3, paramString4, paramInt, paramString1), new Void[0]);
  }

  // Account and settings
  /**
   * Registers this device for pushes (UserPhoneNo/AddUserPhoneNo) with the push switch, the city
   * and the push client id; the user id is null when nobody is logged in.
   */
  @Override
  public final void setPushSetting(Activity paramActivity, final boolean paramBoolean, final int paramInt, final String paramString1, final String paramString2, final String paramString3, final String paramString4, Callback<EntityWrapper> paramCallback)
  {
    AppUtils2.executeAsyncTask(new ActivityTask<EntityWrapper>(paramActivity, paramCallback)
    {
      @Override
      public final EntityWrapper call()
      {
        this.response = UserAccountProvider.this.remoteApi.submitAccountForm(getUserId(), paramBoolean, paramString1, paramString3, paramString4, paramInt, paramString2);
        return this.response;
      }
    }, new Void[0]);
  }

  /**
   * Keeps the new phone number on the stored user, as updateLocation does with the position.
   */
  @Override
  public final void updatePhone(final String paramString)
  {
    // The server keeps the new number (esf User/ChangeSocialUserPhone, with no code from this
    // screen); the stored user takes it once the server has.
    AppUtils2.executeAsyncTask(new ActivityTask<EsfRegPhoneWrapper>((Activity) null, null) {
      @Override
      public EsfRegPhoneWrapper call() {
        EsfRegPhoneWrapper reply = new EsfHouseApi(context).changePhone(paramString, null);
        if (reply != null && reply.getMeta().getStatus() == 0) {
          UserDetail localUserDetail = getCurrentUser();
          localUserDetail.setPhone(paramString);
          saveUserDetail(localUserDetail);
        }
        return reply;
      }
    }, new Void[0]);
  }

  // Chat and friends
  @Override
  public final void updateCover(Activity paramActivity, Callback<Void> paramCallback, String paramString)
  {
    AppUtils2.executeAsyncTask(new UpdateCoverUrlTask(this, paramActivity, paramCallback, paramString), new Void[0]);
  }
}
