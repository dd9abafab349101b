/*
 * Declares account calls: the login methods and registerUser return LoginWrapper, profile and
 * binding updates return EntityWrapper, and a few queries return their own wrappers. Members
 * written without public are still public, since interface methods are implicitly public.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.AccountBindingWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.entity.UserDetailWrapper;
import com.selvono.android.social.model.entity.UserTypeWrapper;

public interface UserAccountService {

	public UserTypeWrapper queryUserType();

	public EntityWrapper updateCover(String cover);

	public LoginWrapper loginByAccount(String phone, String verifyCode);

	public LoginWrapper loginByThirdParty(String type, String openId, String accessToken, String nickname, String profileImage);

	EntityWrapper updateIcon(String userIcon);

	LoginWrapper loginByPassword(String account, String password);

	EntityWrapper updateNickName(String nickName);

	EntityWrapper checkAccountStatus();

	EntityWrapper updateSignature(String content);
	
	EntityWrapper queryAccountById(int id);

	/**
	 * Same String-to-EntityWrapper shape as updateNickName, so only the name tells them apart.
	 */
	EntityWrapper changeNickname(String nickname);

	EntityWrapper updateAvatar(String avatarPath);

	/**
	 * updateSettings has the same signature and even the same parameter name, profile.
	 */
	EntityWrapper updateProfile(String profile);

	EntityWrapper updateSettings(String profile);
	
	AccountBindingWrapper queryAccountBinding();
	
	EntityWrapper bindAccount(int id, String code);
	
	EntityWrapper verifyCode(String code);
	
	EntityWrapper updatePassword(String oldPassword, String newPassword);
	
	/**
	 * sex is a boolean, province_id an int but city_id a String, and nick_name is final, which
	 * binds only an implementation.
	 */
	EntityWrapper submitAccountForm(final String nick_name, boolean sex, String birthday, String sign, String conn_way, int province_id, String city_id);
	
	LoginWrapper loginById(int id, String password);
	
	LoginWrapper loginByTicket(int id, String settings_resn, String versionCode, String versionOpenFire);
	
	EntityWrapper submitRegistration(String phone_number, String pasaword, String phone_number2, String linkman, String linkman2);

	/**
	 * Takes two password Strings and returns LoginWrapper, as the login methods do.
	 */
	LoginWrapper registerUser(String newPassword1, String oldPassword2);

	public UserDetailWrapper queryUserDetail(String ownerDidId);

	public PhoneCaptchaWrapper requestPhoneCaptcha(String phone);
	
}
