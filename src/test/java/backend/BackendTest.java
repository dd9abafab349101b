package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in reached at the app's own URLs, as the app's HTTP clients reach it. */
public class BackendTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Test
	public void loginChecksThePasswordRegistrationStored() throws Exception {
		String phone = "13912345678";
		String captcha = call("/API/V2/User/RegCaptcha", null, "phone", phone).getAsJsonObject("response")
				.get("captcha").getAsString();
		assertEquals(0, status(call("/API/V2/User/PhoneRegister", null, "Phone", phone, "Password", "secret1",
				"NickName", "reg-test", "Captcha", captcha)));

		assertEquals(Users.WRONG_PASSWORD, status(call("/API/V2/User/PhoneLogin", null, "phone", phone, "password", "secret2")));
		JsonObject login = call("/API/V2/User/PhoneOrNickNameLogin", null, "keyword", "reg-test", "password", "secret1");
		assertEquals(0, status(login));
		// The same number cannot be registered twice.
		assertEquals(Users.REGISTERED, status(call("/API/V2/User/RegCaptcha", null, "phone", phone)));
	}

	@Test
	public void aLoginCaptchaIsCheckedAndUsedOnce() throws Exception {
		String phone = "13800000002";
		assertEquals(0, status(call("/API/V2/User/SendLogOnCaptcha", null, "Phone", phone)));
		String code = Backend.lastSms(phone);
		String wrong = code.equals("000000") ? "000001" : "000000";

		assertEquals(Users.WRONG_CAPTCHA, status(call("/API/V2/User/CaptchaLogOn", null, "Phone", phone, "Captcha", wrong)));
		assertEquals(0, status(call("/API/V2/User/CaptchaLogOn", null, "Phone", phone, "Captcha", code)));
		assertEquals(Users.WRONG_CAPTCHA, status(call("/API/V2/User/CaptchaLogOn", null, "Phone", phone, "Captcha", code)));
	}

	@Test
	public void aPostedRecordAppearsInItsOwnersListOnly() throws Exception {
		String mine = token("13800000001", "123456");
		String other = token("13800000002", "654321");
		JsonObject posted = call("/API/V2/Collection/AddUserCollection", mine, "publishId", "7", "Comment", "note to self",
				"TypeId", "3");
		String id = posted.getAsJsonObject("response").get("CollectionId").getAsString();

		JsonObject list = call("/API/V2/Collection/UserCollectionByUserId", mine, "pageIndex", "1", "pageSize", "10");
		JsonObject first = list.getAsJsonArray("response").get(0).getAsJsonObject();
		assertEquals(id, first.get("CollectionId").getAsString());
		assertEquals("note to self", first.get("Comment").getAsString());
		assertEquals(0, call("/API/V2/Collection/UserCollectionByUserId", other).get("totalsize").getAsInt());
		assertEquals(403, status(call("/API/V2/Collection/DeleteUserCollection", other, "collectionId", id)));
	}

	/** A support-like toggle counts each user once and turns off again; the user's own list follows it. */
	@Test
	public void attentionTogglesOncePerUserAndShowsInMyList() throws Exception {
		String a = token("13800000001", "123456");
		String b = token("13800000002", "654321");
		String lb = "http://lbtest.example/API/V2/Loupan/";
		call(lb + "LoupanAttention", a, "loupanId", "31");
		call(lb + "LoupanAttention", a, "loupanId", "31");
		call(lb + "LoupanAttention", b, "loupanId", "31");
		assertEquals(2, loupan31(a).get("AttentionNum").getAsInt());
		assertEquals(true, loupan31(a).get("IsAttention").getAsBoolean());

		call(lb + "CancelLoupanAttention", a, "loupanId", "31");
		assertEquals(1, loupan31(a).get("AttentionNum").getAsInt());
		assertEquals(false, loupan31(a).get("IsAttention").getAsBoolean());
		assertEquals(0, call(lb + "MyAttentionLoupanList", a).get("totalsize").getAsInt());
		assertEquals(1, call(lb + "MyAttentionLoupanList", b).get("totalsize").getAsInt());
		assertEquals(404, status(call(lb + "LoupanAttention", a, "loupanId", "999")));
	}

	private static JsonObject loupan31(String token) throws Exception {
		return call("/api/v2/loupan/LoupanDetailNew", token, "loupanid", "31").getAsJsonObject("response");
	}

	/** Pages: the last one partial, one past the end empty, totalsize the same throughout. */
	@Test
	public void pagingEndsWithAPartialPageThenNothing() throws Exception {
		int total = call("/API/V2/Loupan/SocialLoupanList", null).get("totalsize").getAsInt();
		JsonObject first = call("/API/V2/Loupan/SocialLoupanList", null, "pageIndex", "1", "pageSize", String.valueOf(total - 1));
		JsonObject last = call("/API/V2/Loupan/SocialLoupanList", null, "pageIndex", "2", "pageSize", String.valueOf(total - 1));
		JsonObject beyond = call("/API/V2/Loupan/SocialLoupanList", null, "pageIndex", "3", "pageSize", String.valueOf(total - 1));
		assertEquals(total - 1, first.getAsJsonArray("response").size());
		assertEquals(1, last.getAsJsonArray("response").size());
		assertEquals(0, beyond.getAsJsonArray("response").size());
		assertEquals(total, beyond.get("totalsize").getAsInt());
	}

	/** A posted dynamic lists under its loupan; a comment counts on it and goes with it when deleted. */
	@Test
	public void aCommentCountsOnItsDynamicUntilDeleted() throws Exception {
		String a = token("13800000001", "123456");
		String lb = "http://lbtest.example/API/V2/Dynamic/";
		String id = call(lb + "LoupanDynamic", a, "loupanid", "12", "Comment", "看了样板间", "Images", "http://images.example/loupan/12.png")
				.getAsJsonObject("response").get("DynamicId").getAsString();
		String comment = call(lb + "LoupanDynamicComment", a, "DynamicId", id, "Comment", "同问")
				.getAsJsonObject("response").get("CommentId").getAsString();

		JsonObject listed = call(lb + "LoupanDynamicListByLoupanId", a, "loupanId", "12").getAsJsonArray("response").get(0).getAsJsonObject();
		assertEquals(id, listed.get("DynamicId").getAsString());
		assertEquals("海淀书香苑", listed.get("LoupanName").getAsString());
		assertEquals(1, listed.get("CommentNum").getAsInt());
		assertEquals("同问", listed.getAsJsonArray("DynamicComments").get(0).getAsJsonObject().get("Comment").getAsString());
		call(lb + "DeleteDynamicComment", a, "CommentId", comment);
		assertEquals(0, call(lb + "TLoupanDynamicDetail", a, "dynamicid", id).getAsJsonObject("response").get("CommentNum").getAsInt());
	}

	/** Sign-in gives points once a day, and they show in the points detail. */
	@Test
	public void signingInTwiceADayCountsOnce() throws Exception {
		String b = token("13800000002", "654321");
		call("/API/V2/JiFen/AddSignature", b, "typeid", "1");
		assertEquals(1, call("/API/V2/JiFen/AddSignature", b, "typeid", "1").get("response").getAsInt());
		JsonObject detail = call("/API/V2/JiFen/UserJiFenDetail", b).getAsJsonObject("response");
		assertEquals(5, detail.get("Score").getAsInt());
		assertEquals(1, detail.getAsJsonArray("JiFenRules").get(0).getAsJsonObject().get("ComplateNum").getAsInt());
	}

	/** The paid true-house publishing stays closed until a test opens it. */
	@Test
	public void trueHousePublishingIsClosedUntilOpened() throws Exception {
		String c = token("13800000003", "333333");
		String esf = "http://test.esf-api.example/";
		assertEquals(0, call(esf + "api/v2/esf/LoginByToken", null, "token", c).getAsJsonObject("response").get("IsHaveTrueHousePower").getAsInt());
		assertEquals(403, status(call(esf + "API/V2/esf/AddOrModifyHouse", c, "IsTrueHouse", "1", "SiteId", "2", "Title", "真房源")));

		Backend.openTrueHouse("13800000003");
		assertEquals(1, call(esf + "api/v2/esf/LoginByToken", null, "token", c).getAsJsonObject("response").get("IsHaveTrueHousePower").getAsInt());
		assertEquals(0, status(call(esf + "API/V2/esf/AddOrModifyHouse", c, "IsTrueHouse", "1", "SiteId", "2", "Title", "真房源")));
	}

	/** The Apache client (the APK download) ignores the proxy setting; the hosts file reaches it. */
	@Test
	public void apacheClientFetchesWhatAnUploadStored() throws Exception {
		byte[] bytes = "apk bytes".getBytes(StandardCharsets.UTF_8);
		HttpURLConnection c = (HttpURLConnection) new URL("http://" + Uploads.HOST + "/").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/vnd.android.package-archive");
		try (OutputStream out = c.getOutputStream()) {
			out.write(bytes);
		}
		String url = JsonParser.parseString(read(c.getInputStream())).getAsJsonObject().get("url").getAsString();

		HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
		assertArrayEquals(bytes, EntityUtils.toByteArray(response.getEntity()));
	}

	private static String token(String phone, String password) throws Exception {
		return call("/API/V2/User/PhoneLogin", null, "phone", phone, "password", password).getAsJsonObject("response")
				.get("Token").getAsString();
	}

	private static int status(JsonObject reply) {
		return reply.getAsJsonObject("meta").get("status").getAsInt();
	}

	/** A form POST to the URL (or http://api.example + path), as the app sends it. */
	private static JsonObject call(String path, String token, String... params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : "http://api.example" + path).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		if (token != null) {
			c.setRequestProperty("Token", token);
		}
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		return JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		in.close();
		return out.toString(StandardCharsets.UTF_8);
	}
}
