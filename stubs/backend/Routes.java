package backend;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): the table of host + path ->
 * handler. Most entries are a generic handler over a {@link Table} (list / detail / post / update
 * / delete); an endpoint is added with one {@code b.on(host, path, handler)} line. Field names
 * are those of the app's entity classes, parameter names those the app's providers send.
 */
final class Routes {
	static final String API = "api.example";

	private Routes() {
	}

	static void install(Backend b) {
		Store s = b.store;
		Users u = b.users;

		// Cities (HouseApiClient.queryCity, CityListFetcher): City with its Districts.
		Table cities = s.table("cities");
		b.on(API, "/API/V2/Common/CityListNew", cities.list().ascending("Id"));
		b.on(API, "/API/V2/Common/CityList", cities.list().ascending("Id"));

		// Reverse geocoding (GoogleGeocoder: latlng=lat,lng): the nearest stored district.
		b.on("maps.google.com", "/maps/api/geocode/json", r -> Geocoder.reverse(cities, r));

		// Adverts (AdvertisementLoader: cityId, typeId, pageIndex, pageSize; AdvertisementListTask: cityId).
		Table adverts = s.table("adverts");
		Handler advertList = adverts.list().match("cityId", "CityId").match("typeId", "TypeId").newest("Id");
		b.on("test.sampleco.example", "/API/V2/Advert/List", advertList);
		b.on(API, "/API/V2/Advert/List", advertList);

		// Update check (UpdateCheckTask: version): the newest release for Android.
		b.on("update.example", "/API/V1/Upgrade/Android", r -> latestRelease(s.table("releases"), r.get("version", "")));

		// News (NewsProvider: cityId, typeId, pageIndex, pageSize, orderBy, KeyWord).
		Table news = s.table("news");
		b.on(API, "/API/V2/News/List", news.list().match("cityId", "CityId").match("typeId", "TypeId")
				.search("KeyWord", "Title", "Abstract", "Keywords").newest("PubTime"));

		// Accounts (UserHttpProvider).
		b.on(API, "/API/V2/User/RegCaptcha", u::regCaptcha);
		b.on(API, "/API/V2/User/PhoneRegister", u::phoneRegister);
		b.on(API, "/API/V2/User/PhoneLogin", u::phoneLogin);
		b.on(API, "/API/V2/User/PhoneOrNickNameLogin", u::phoneOrNickNameLogin);
		b.on(API, "/API/V2/User/SendLogOnCaptcha", u::sendLogOnCaptcha);
		b.on(API, "/API/V2/User/CaptchaLogOn", u::captchaLogOn);
		b.on(Users.SMS_HOST, "/last", u::lastSms);

		// Favorites (NewsProvider, FavoritesProvider2): the logged-in user's own records.
		Table collections = s.table("collections").id("CollectionId");
		b.on(API, "/API/V2/Collection/AddUserCollection", collections.post().owner("UserId").stamp("AddDate")
				.as("publishId", "PublisherId").as("PublichDate", "PublishDate"));
		b.on(API, "/API/V2/Collection/UserCollectionByUserId", collections.list().mine("UserId")
				.match("typeId", "TypeId").newest("CollectionId"));
		b.on(API, "/API/V2/Collection/UpdateUserCollection", collections.update("collectionId").owner("UserId")
				.stamp("UpdateDate"));
		b.on(API, "/API/V2/Collection/DeleteUserCollection", collections.delete("collectionId").owner("UserId"));
	}

	/**
	 * The release with the highest Version (UpdateEntity); MustUpdate is set when the version sent
	 * is below the release's MinVersion.
	 */
	static Reply latestRelease(Table releases, String version) {
		List<JsonObject> all = releases.select(row -> true);
		JsonObject latest = null;
		for (JsonObject row : all) {
			if (latest == null || compareVersions(Store.text(row.get("Version")), Store.text(latest.get("Version"))) > 0) {
				latest = row;
			}
		}
		if (latest == null) {
			return Reply.fail(404, "no release");
		}
		JsonObject reply = latest.deepCopy();
		String min = Store.text(reply.get("MinVersion"));
		if (min != null && compareVersions(version, min) < 0) {
			reply.addProperty("MustUpdate", true);
		}
		return Reply.ok(reply);
	}

	/** Dotted versions compared part by part as numbers ("4.10" > "4.9.5"). */
	static int compareVersions(String a, String b) {
		String[] x = (a == null ? "" : a).split("\\.");
		String[] y = (b == null ? "" : b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? number(x[i]) : 0;
			int q = i < y.length ? number(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static int number(String part) {
		try {
			return Integer.parseInt(part.replaceAll("\\D", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
