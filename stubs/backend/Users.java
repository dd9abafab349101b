package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): the user accounts of
 * api.example/API/V2/User/*. Registration stores a user and a hash of the password; login checks
 * the password against it and hands out a token (the app sends it back in a Token header); a
 * captcha is a random code "sent by SMS" (kept in {@link #outbox}, read back at
 * http://sms.example/last?phone=...), checked once, for ten minutes.
 * Meta status 1000001 means the phone is already registered, 1000101 that it is not (the codes
 * the app's callbacks test for).
 */
final class Users {
	/** The SMS gateway's host: GET /last?phone= answers the last text sent to that phone. */
	static final String SMS_HOST = "sms.example";
	static final int REGISTERED = 1000001;
	static final int NO_ACCOUNT = 1000101;
	static final int WRONG_PASSWORD = 1000102;
	static final int WRONG_CAPTCHA = 1000103;
	static final int NAME_TAKEN = 1000104;
	static final int NOT_LOGGED_IN = 401;
	static final int NO_PASSWORD = 115;
	/** A social account with no account bound yet: the app asks for a nickname and avatar (code 111). */
	static final int NEW_SOCIAL = 111;
	private static final long CAPTCHA_LIFE = 10 * 60 * 1000L;

	private final Backend backend;
	/** The last text sent to each phone. */
	final Map<String, String> outbox = new ConcurrentHashMap<String, String>();
	private final Map<String, String> passwords = new ConcurrentHashMap<String, String>();
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	private final Map<String, String[]> captchas = new ConcurrentHashMap<String, String[]>();
	private final SecureRandom random = new SecureRandom();

	Users(Backend backend) {
		this.backend = backend;
	}

	Table table() {
		return backend.store.table("users").id("UserID");
	}

	/** Seed users: their "Password" is kept only as a hash. */
	void load(JsonElement seed) {
		if (seed == null) {
			return;
		}
		for (JsonElement e : seed.getAsJsonArray()) {
			JsonObject user = e.getAsJsonObject();
			JsonElement password = user.remove("Password");
			table().insert(user);
			if (password != null) {
				passwords.put(Store.text(user.get("UserID")), hash(Store.text(user.get("UserID")), password.getAsString()));
			}
		}
	}

	JsonObject byToken(String token) {
		String id = token == null ? null : tokens.get(token);
		return id == null ? null : table().byId(id);
	}

	/** sms.example/last (phone): {"Phone", "Text"} of the last text sent, or no response. */
	Reply lastSms(Request r) {
		String phone = r.get("phone", "");
		String text = outbox.get(phone);
		if (text == null) {
			return Reply.ok(null);
		}
		JsonObject sms = new JsonObject();
		sms.addProperty("Phone", phone);
		sms.addProperty("Text", text);
		return Reply.ok(sms);
	}

	static Reply notLoggedIn() {
		return Reply.fail(NOT_LOGGED_IN, "请先登录");
	}

	/** User/RegCaptcha (phone): a code for registering a phone that has no account yet. */
	Reply regCaptcha(Request r) {
		String phone = r.get("phone", "");
		if (!phone.matches("1\\d{10}")) {
			return Reply.fail(400, "手机号码格式不正确");
		}
		if (table().find("Phone", phone) != null) {
			return Reply.fail(REGISTERED, "该手机号已注册");
		}
		JsonObject response = new JsonObject();
		response.addProperty("captcha", issue("reg", phone));
		return Reply.ok(response);
	}

	/** User/PhoneRegister (Phone, Password, NickName, Icon, Captcha): makes the account, logs in; the app sends no password (set later). */
	Reply phoneRegister(Request r) {
		String phone = r.get("Phone", "");
		String password = r.get("Password", "");
		String nickName = r.get("NickName", "");
		if (table().find("Phone", phone) != null) {
			return Reply.fail(REGISTERED, "该手机号已注册");
		}
		if (!check("reg", phone, r.get("Captcha"))) {
			return Reply.fail(WRONG_CAPTCHA, "验证码错误");
		}
		if (nickName.isEmpty()) {
			return Reply.fail(400, "昵称不能为空");
		}
		if (table().find("NickName", nickName) != null) {
			return Reply.fail(NAME_TAKEN, "该昵称已被使用");
		}
		JsonObject user = new JsonObject();
		user.addProperty("Phone", phone);
		user.addProperty("NickName", nickName);
		user.addProperty("Icon", r.get("Icon", ""));
		user.addProperty("AddDate", Store.now());
		table().insert(user);
		String id = Store.text(user.get("UserID"));
		if (!password.isEmpty()) {
			passwords.put(id, hash(id, password));
		}
		return login(user);
	}

	/** User/PhoneLogin (phone, password). */
	Reply phoneLogin(Request r) {
		return passwordLogin(table().find("Phone", r.get("phone")), r.get("password", ""));
	}

	/** User/PhoneOrNickNameLogin (keyword, password): the keyword is a phone or a nickname. */
	Reply phoneOrNickNameLogin(Request r) {
		String keyword = r.get("keyword");
		JsonObject user = table().find("Phone", keyword);
		return passwordLogin(user != null ? user : table().find("NickName", keyword), r.get("password", ""));
	}

	/** User/SendLogOnCaptcha (Phone): a login code for a phone that has an account. */
	Reply sendLogOnCaptcha(Request r) {
		String phone = r.get("Phone", "");
		if (table().find("Phone", phone) == null) {
			return Reply.fail(NO_ACCOUNT, "该手机号未注册");
		}
		issue("login", phone);
		return Reply.ok(null);
	}

	/** User/CaptchaLogOn (Phone, Captcha): logs in with the code sent by SendLogOnCaptcha. */
	Reply captchaLogOn(Request r) {
		String phone = r.get("Phone", "");
		JsonObject user = table().find("Phone", phone);
		if (user == null) {
			return Reply.fail(NO_ACCOUNT, "该手机号未注册");
		}
		if (!check("login", phone, r.get("Captcha"))) {
			return Reply.fail(WRONG_CAPTCHA, "验证码错误");
		}
		return login(user);
	}

	/** User/ForgetCaptcha (phone): a code for logging in without the password of an account. */
	Reply forgetCaptcha(Request r) {
		String phone = r.get("phone", "");
		if (table().find("Phone", phone) == null) {
			return Reply.fail(NO_ACCOUNT, "该手机号未注册");
		}
		JsonObject response = new JsonObject();
		response.addProperty("captcha", issue("forget", phone));
		return Reply.ok(response);
	}

	/** User/ClearPassword (phone, Captcha): the code from ForgetCaptcha logs in and clears the password. */
	Reply clearPassword(Request r) {
		String phone = r.get("phone", "");
		JsonObject user = table().find("Phone", phone);
		if (user == null) {
			return Reply.fail(NO_ACCOUNT, "该手机号未注册");
		}
		if (!check("forget", phone, r.get("Captcha"))) {
			return Reply.fail(WRONG_CAPTCHA, "验证码错误");
		}
		passwords.remove(Store.text(user.get("UserID")));
		return login(user);
	}

	/** User/ChangePassword (oldPassword, newPassword): a cleared password needs no old one. */
	Reply changePassword(Request r) {
		String id = Store.text(r.user().get("UserID"));
		String stored = passwords.get(id);
		if (stored != null && !stored.equals(hash(id, r.get("oldPassword", "")))) {
			return Reply.fail(WRONG_PASSWORD, "原密码错误");
		}
		if (r.get("newPassword", "").isEmpty()) {
			return Reply.fail(400, "新密码不能为空");
		}
		passwords.put(id, hash(id, r.get("newPassword")));
		return Reply.ok(null);
	}

	/**
	 * User/PhoneLogonPasswordIsNull (asked before logging out): meta status {@value #NO_PASSWORD}
	 * when the account has no password (made or cleared by captcha), so the app asks for one first.
	 */
	Reply passwordIsNull(Request r) {
		return passwords.containsKey(Store.text(r.user().get("UserID"))) ? Reply.ok(null) : Reply.fail(NO_PASSWORD, "请先设置密码");
	}

	/** User/ThirdAcountLogon (type, openId): logs in the account bound to that outside account; an unbound one is asked to set up (111). */
	Reply thirdLogon(Request r) {
		JsonObject user = table().find("OpenId" + r.get("type", ""), r.get("openId", "-"));
		return user == null ? Reply.fail(NEW_SOCIAL, "请完善资料") : login(user);
	}

	/** User/ThirdAcountRegister (openId, type, nickName, Icon): makes an account bound to it and logs in. */
	Reply thirdRegister(Request r) {
		String field = "OpenId" + r.get("type", "");
		String openId = r.get("openId", "");
		if (openId.isEmpty()) {
			return Reply.fail(400, "openId不能为空");
		}
		JsonObject user = table().find(field, openId);
		if (user == null) {
			user = new JsonObject();
			user.addProperty(field, openId);
			user.addProperty("NickName", r.get("nickName", ""));
			user.addProperty("Icon", r.get("Icon", ""));
			user.addProperty("AddDate", Store.now());
			table().insert(user);
		}
		return login(user);
	}

	/** Captcha/GenerateCaptcha (Phone) and KanFang/RegCaptcha, Company/GenerateCaptcha: a code to prove a phone. */
	Reply phoneCaptcha(Request r) {
		String phone = r.get("Phone", "");
		if (!phone.matches("1\\d{10}")) {
			return Reply.fail(400, "手机号码格式不正确");
		}
		JsonObject response = new JsonObject();
		response.addProperty("captcha", Integer.parseInt(issue("phone", phone)));
		return Reply.ok(response);
	}

	/** True once for the code GenerateCaptcha sent to that phone. */
	boolean phoneChecked(String phone, String code) {
		return check("phone", phone, code);
	}

	/**
	 * Captcha/BindingMobilePhone (Phone, Captcha, Password) and esf User/ChangeSocialUserPhone
	 * (phone, captcha): binds the phone to the logged-in user; a password, when sent, is set too.
	 */
	Reply bindPhone(Request r) {
		String phone = r.get("Phone", "");
		JsonObject other = table().find("Phone", phone);
		if (other != null && other != r.user()) {
			return Reply.fail(REGISTERED, "该手机号已注册");
		}
		// The esf bind (EsfRegPhoneActivity) sends the code User/RegCaptcha issued.
		if (!phoneChecked(phone, r.get("Captcha")) && !check("reg", phone, r.get("Captcha"))) {
			return Reply.fail(WRONG_CAPTCHA, "验证码错误");
		}
		r.user().addProperty("Phone", phone);
		String id = Store.text(r.user().get("UserID"));
		if (!r.get("Password", "").isEmpty()) {
			passwords.put(id, hash(id, r.get("Password")));
		}
		JsonObject response = new JsonObject();
		response.addProperty("Message", "绑定成功");
		return Reply.ok(response);
	}

	/** User/LoadUserBindingInfo: the phone and outside accounts bound to the user. */
	Reply bindingInfo(Request r) {
		JsonObject response = new JsonObject();
		response.add("Phone", r.user().get("Phone"));
		response.add("OpenId", r.user().get("OpenId"));
		response.add("WeiBoOpenId", r.user().get("WeiBoOpenId"));
		return Reply.ok(response);
	}

	/**
	 * esf LoginByToken (token): the user's standing on the second-hand site. IsHaveTrueHousePower
	 * (the paid "true house" publishing) is 0 unless {@link Backend#openTrueHouse} opened it.
	 */
	Reply esfLogin(Request r) {
		JsonObject user = r.user();
		JsonObject response = new JsonObject();
		response.addProperty("EsfStatus", user.has("EsfStatus") ? user.get("EsfStatus").getAsInt() : 0);
		response.addProperty("InitializeModel", user.has("InitializeModel") ? user.get("InitializeModel").getAsInt() : 2);
		response.addProperty("IsHaveTrueHousePower", user.has("IsHaveTrueHousePower") ? user.get("IsHaveTrueHousePower").getAsInt() : 0);
		response.add("ZsfyEndDate", user.get("ZsfyEndDate"));
		response.add("Phone", user.get("Phone"));
		return Reply.ok(response);
	}

	/** backend.example/true-house/open (phone): opens the paid publishing for that account (tests only). */
	Reply openTrueHouse(Request r) {
		JsonObject user = table().find("Phone", r.get("phone"));
		if (user == null) {
			return Reply.fail(NO_ACCOUNT, "该手机号未注册");
		}
		user.addProperty("IsHaveTrueHousePower", 1);
		user.addProperty("ZsfyEndDate", Store.date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
		return Reply.ok(null);
	}

	private Reply passwordLogin(JsonObject user, String password) {
		if (user == null) {
			return Reply.fail(NO_ACCOUNT, "该账号未注册");
		}
		String id = Store.text(user.get("UserID"));
		String stored = passwords.get(id);
		if (stored == null || !stored.equals(hash(id, password))) {
			return Reply.fail(WRONG_PASSWORD, "密码错误");
		}
		return login(user);
	}

	/** A new token for the user: the Login entity (Token, ExpirationDate, UserID). */
	private Reply login(JsonObject user) {
		String token = UUID.randomUUID().toString().replace("-", "");
		String id = Store.text(user.get("UserID"));
		tokens.put(token, id);
		JsonObject login = new JsonObject();
		login.addProperty("Token", token);
		login.addProperty("ExpirationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
				.format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
		login.addProperty("UserID", id);
		return Reply.ok(login);
	}

	private String issue(String purpose, String phone) {
		String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
		captchas.put(purpose + ":" + phone, new String[] { code, String.valueOf(System.currentTimeMillis()) });
		outbox.put(phone, code);
		return code;
	}

	/** True once for the code last issued for that purpose and phone, within its life. */
	private boolean check(String purpose, String phone, String code) {
		String[] issued = captchas.get(purpose + ":" + phone);
		if (issued == null || code == null || !issued[0].equals(code.trim())
				|| System.currentTimeMillis() - Long.parseLong(issued[1]) > CAPTCHA_LIFE) {
			return false;
		}
		captchas.remove(purpose + ":" + phone);
		return true;
	}

	private static String hash(String salt, String password) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : bytes) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
