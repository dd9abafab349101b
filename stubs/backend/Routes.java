/*
 * Wires every endpoint into the Backend at startup. install builds the shared Links, Points, Chats
 * and Hub helpers over one Store, then registers each host and path with a handler. Most handlers
 * are a Table query or write built by chaining, and the static helpers below are the enrichers,
 * predicates and handlers those chains reuse. Routes on the CONTROL host and the generated release
 * packages exist only in this program.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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

	static final String LB = "lbtest.example";
	static final String TEST = "api-test.example";
	static final String ESF = "test.esf-api.example";
	static final String MAP = "map.example";

	static void install(Backend b) {
		Store s = b.store;
		Users u = b.users;
		Links l = new Links(s);
		Points p = new Points(s);
		Chats c = new Chats(s);
		Table users = u.table();
		Table cities = s.table("cities");
		Table adverts = s.table("adverts");
		Table news = s.table("news");
		Table newsComments = s.table("newscomments");
		Table collections = s.table("collections").id("CollectionId");
		Table loupans = s.table("loupans").id("LoupanId");
		Table consultants = s.table("consultants").id("PropertyConsultantId");
		Table images = s.table("loupanimages").id("ImageId");
		Table prices = s.table("loupanprices");
		Table dynamics = s.table("dynamics").id("DynamicId");
		Table comments = s.table("dynamiccomments").id("CommentId");
		Table circle = s.table("circleposts").id("DynamicId");
		Table circleComments = s.table("circlecomments").id("CommentId");
		Table flashes = s.table("flashes");
		Table flashComments = s.table("flashcomments").id("CommentId");
		Table houses = s.table("esfhouses").id("ID");
		Table communities = s.table("communities").id("ID");
		Table realtors = s.table("realtors").id("RealtorID");
		Table entrusts = s.table("entrusts").id("HouseID");
		Table assessments = s.table("assessments").id("ID");
		Table lines = s.table("seelines").id("LineId");
		Table albums = s.table("albums");
		Table notes = s.table("notes").id("ChatNotepadId");
		Table noteComments = s.table("notecomments").id("CommentId");
		Table groups = s.table("groups").id("GroupId");
		Table reports = s.table("reports");
		Table shares = s.table("shares");
		Table messages = s.table("messages");
		Hub hub = new Hub(s, users);

		// A account, settings, points (UserHttpProvider, the user tasks, HouseApiClient's JiFen calls, esf login).
		b.on(API, "/API/V2/User/RegCaptcha", u::regCaptcha);
		b.on(API, "/API/V2/User/PhoneRegister", u::phoneRegister);
		b.on(API, "/API/V2/User/PhoneLogin", u::phoneLogin);
		b.on(API, "/API/V2/User/PhoneOrNickNameLogin", u::phoneOrNickNameLogin);
		b.on(API, "/API/V2/User/SendLogOnCaptcha", u::sendLogOnCaptcha);
		b.on(API, "/API/V2/User/CaptchaLogOn", u::captchaLogOn);
		b.on(API, "/API/V2/User/ForgetCaptcha", u::forgetCaptcha);
		b.on(API, "/API/V2/User/ClearPassword", u::clearPassword);
		b.on(API, "/API/V2/User/ChangePassword", login(u::changePassword));
		b.on(API, "/API/V2/User/PhoneLogonPasswordIsNull", login(u::passwordIsNull));
		b.on(API, "/API/V2/User/ThirdAcountLogon", u::thirdLogon);
		b.on(API, "/API/V2/User/ThirdAcountRegister", u::thirdRegister);
		b.on(API, "/API/V2/Captcha/GenerateCaptcha", u::phoneCaptcha);
		b.on(API, "/API/V2/Captcha/BindingMobilePhone", login(u::bindPhone));
		b.on(API, "/API/V2/Captcha/BindingToOpenId", users.self().only().as("openId", "OpenId").as("weiboOpenId", "WeiBoOpenId"));
		b.on(API, "/API/v2/user/LoadUserBindingInfo", login(u::bindingInfo));
		b.on(API, "/API/V2/User/ChangeAddress", users.self().only("Address"));
		b.on(API, "/API/V2/User/ChangeNickName", users.self().only("NickName"));
		b.on(API, "/API/V2/User/ModifyUserName", users.self().only("UserName"));
		b.on(API, "/API/V2/User/ChangeSex", users.self().only("sex"));
		b.on(API, "/API/V2/User/ModifyMySignature", users.self().only().as("Content", "Signature"));
		b.on(API, "/API/V2/User/ModifyUserCover", users.self().only("cover"));
		b.on(API, "/API/V2/User/ModifyUserEmail", users.self().only("Email"));
		b.on(API, "/API/V2/User/ModifyUserIcon", users.self().only().as("usericon", "Icon"));
		b.on(API, "/API/V2/User/ClearLocation", login(r -> {
			r.user().remove("Lat");
			r.user().remove("Lng");
			return Reply.ok(null);
		}));
		b.on(API, "/API/V2/User/GetUserType", login(r -> Reply.ok(new JsonPrimitive(r.user().has("UserType") ? r.user().get("UserType").getAsInt() : 1))));
		b.on(API, "/API/V2/User/UserDetailAndImage", users.list().match("userid", "UserID").first().with(userFlags(l)).with(postImages(s)));
		b.on(API, "/API/V2/UserPhoneNo/AddUserPhoneNo", s.table("devices").post().stamp("AddDate"));
		b.on(API, "/API/V2/User/Report", reports.post().owner("ReporterId").set("Kind", "user"));
		b.on(ESF, "/api/v2/esf/LoginByToken", login(u::esfLogin));
		b.on(ESF, "/API/V2/User/ChangeSocialUserPhone", login(r -> r.get("captcha") == null && users.find("Phone", r.get("phone", "")) == null ? users.self().only("phone").handle(r) : u.bindPhone(r)));
		// CONTROL is this program's own host, which the app never calls; only tests open the paid
		// publishing through it.
		b.on(CONTROL, "/true-house/open", u::openTrueHouse);
		Table rules = s.table("pointrules");
		b.on(API, "/API/V2/JiFen/AddSignature", login(p::addSignature));
		b.on(API, "/API/V2/JiFen/UserIsSignature", login(p::isSignature));
		b.on(API, "/API/V2/JiFen/UserJiFenDetail", login(p::detail));
		b.on(API, "/API/V2/JiFen/JifenAddForUser", login(p::addForUser));
		b.on(API, "/API/V2/JiFen/GiveJiFenToFriends", login(p::give));
		b.on(API, "/API/V2/JiFen/TaoYaoJiFen", login(p::ask));
		b.on(API, "/API/V2/JiFen/JifenDuijiang", login(p::redeem));
		b.on(API, "/API/V2/JiFen/UserInviteCode", login(p::inviteCode));
		b.on(API, "/API/V2/JiFen/VerifyInviteCode", login(p::verifyInvite));
		b.on(API, "/API/V2/JiFen/UserPrizeList", s.table("prizes").list().match("cityId", "CityId").ascending("Order"));
		b.on(API, "/API/V2/JiFen/GetUserDuijiangList", s.table("redemptions").list().mine("UserId").newest("AddDate"));

		// B chat, friends, albums, notes, favourites, subscriptions (UserProvider, ApiService's tasks, GroupChatProvider, ChatAlbum/ChatNotepad tasks).
		Table requests = s.table("friendrequests");
		b.on(API, "/API/V2/User/FriendApply", requests.post().owner("UserId").stamp("AddDate").as("UserId", "ToUserId")
				.then((r, row) -> hub.tip(Store.text(row.get("ToUserId")), me(r), Hub.FRIEND_REQUEST, r.get("Source", "0"), r.get("Content", ""))));
		b.on(API, "/API/V2/User/AddFriend", login(r -> befriend(l, requests, users, hub, r, false)));
		b.on(API, "/API/V2/User/AddConsultantToFriend", login(r -> befriend(l, requests, users, hub, r, true)));
		b.on(API, "/API/V2/User/Defriend", login(r -> {
			l.set("friend", me(r), r.get("UserId", ""), false);
			l.set("friend", r.get("UserId", ""), me(r), false);
			return Reply.ok(null);
		}));
		b.on(API, "/API/V2/User/FriendList", users.list().where(l.mine("friend", "UserID")).match("userType", "UserType")
				.ascending("NickName").with(userFlags(l)).with(remark(s)).with(postImages(s)));
		b.on(API, "/API/V2/User/AddToBlacklist", l.toggle("blacklist", "UserId", true, null, users, null));
		b.on(API, "/API/V2/User/OutOfBlacklist", l.toggle("blacklist", "UserId", false, null, users, null));
		b.on(API, "/API/V2/User/ModifyUserRemark", login(r -> {
			Table remarks = s.table("remarks");
			remarks.remove(remarks.find("Key", me(r) + ":" + r.get("UserId")));
			JsonObject remark = new JsonObject();
			remark.addProperty("Key", me(r) + ":" + r.get("UserId"));
			remark.addProperty("Name", r.get("Name", ""));
			remarks.insert(remark);
			return Reply.ok(null);
		}));
		b.on(API, "/API/V2/User/Greet", s.table("greets").post().owner("SenderId").stamp("AddDate").as("UserId", "UserIds").then((r, row) -> {
			for (String to : r.get("UserId", "").split(",")) {
				if (!to.trim().isEmpty()) {
					hub.tip(to.trim(), me(r), Hub.GREETING, "0", r.get("Content", ""));
				}
			}
		}));
		Table.Query nearby = users.list().where((r, row) -> !Store.text(row.get("UserID")).equals(r.user() == null ? "" : me(r)))
				.where((r, row) -> r.get("sex", "-1").equals("-1") || r.get("sex").equals(Store.text(row.get("Sex"))))
				.match("userType", "UserType").near("lat", "lng", "distance").radiusInMetres().with(userFlags(l)).with(postImages(s));
		b.on(API, "/API/V2/User/NearByUsers", nearby);
		b.on(API, "/API/V2/User/NearbyUserList", nearby);
		b.on(TEST, "/API/V2/User/SearchUser", users.list().search("keyword", "NickName", "Phone").match("userType", "UserType").with(userFlags(l))
				.with(postImages(s)));
		b.on(API, "/API/V2/User/UserList", users.list().search("keyword", "NickName", "Phone").match("userType", "UserType")
				.where((r, row) -> r.get("loupanId") == null || l.has("loupan-attention", Store.text(row.get("UserID")), r.get("loupanId")))
				.before("SpecialTime", "AddDate").newest("AddDate").with(userFlags(l)).with(postImages(s)));
		b.on(API, "/API/V2/User/UploadContacts", users.list().in("phones", "Phone").with(userFlags(l))
				.with((r, row) -> row.addProperty("Result", row.get("IsFriends").getAsBoolean() ? 1 : 2))); // 1 a friend, 2 not yet
		b.on(API, "/API/V2/User/UserDetailByPhone", users.list().match("Phone", "Phone").where((r, row) -> r.get("Phone") != null).first());
		// The back office's customers: users of the type who have chatted with the logged-in user or follow a loupan the user manages.
		b.on(API, "/API/V2/User/KfsUserListByUserId", users.list().search("keyword", "NickName", "Phone").match("userType", "UserType")
				.where((r, row) -> r.user() != null && !me(r).equals(Store.text(row.get("UserID"))) && (!messages.select(m -> {
					String from = Store.text(m.get("SenderId")), to = Store.text(m.get("ReceiverId")), other = Store.text(row.get("UserID"));
					return me(r).equals(from) && other.equals(to) || other.equals(from) && me(r).equals(to);
				}).isEmpty() || !loupans.select(x -> managed(consultants, r, x) && l.has("loupan-attention", Store.text(row.get("UserID")),
						Store.text(x.get("LoupanId")))).isEmpty())));
		b.on(TEST, "/API/V2/GongZhong/GongZhongAttention", l.toggle("gongzhong", "gongzhongid", null, "status", users, "AttentionNums"));
		b.on(TEST, "/API/V2/GongZhong/MyAttentionGongZhong", users.list().where(l.mine("gongzhong", "UserID")).with(userFlags(l)));
		b.on(API, "/API/V2/Chat/CreateGroup", login(c::create));
		b.on(API, "/API/V2/Chat/JoinGroup", login(r -> c.members(r, true)));
		b.on(API, "/API/V2/Chat/LeaveGroup", login(r -> c.members(r, false)));
		b.on(API, "/API/V2/Chat/ModifyGroupName", groups.update("GroupId").only("GroupName").where(Routes::inGroup));
		b.on(API, "/API/V2/Chat/ModifySavaToContacts", groups.update("GroupId").only("SavaToContacts").where(Routes::inGroup));
		b.on(API, "/API/V2/Chat/ModifyGroupNickName", login(c::groupNickName));
		b.on(API, "/API/V2/Chat/GroupReport", reports.post().owner("ReporterId").set("Kind", "group"));
		b.on("chat.example", "/API/V2/Chat/GroupList", groups.list().where((r, row) -> r.user() != null && Chats.isMember(row, me(r)))
				.range("MaxId", "GroupId", true));
		b.on(API, "/API/V2/Chat/SendMessage", messages.post().owner("SenderId").stamp("SendTime").set("Kind", "chat"));
		b.on(TEST, "/API/V2/Chat/SendGroupChat", messages.post().owner("SenderId").stamp("SendTime").set("Kind", "group"));
		b.on(API, "/API/V2/Chat/SendFeedback", messages.post().owner("SenderId").stamp("SendTime").set("Kind", "feedback"));
		b.on(TEST, "/API/V4/ChatFaceToFace/JoinF2FRoom", login(c::joinRoom));
		b.on(API, "/API/V4/ChatFaceToFace/JoinF2FGroup", login(c::joinRoomGroup));
		b.on(TEST, "/API/v4/ChatAlbum/AddAlbum", albums.post().owner("CreatorId").stamp("CreateTime").objects("ImageList", "ImageList", "ImageUrl")
				.then(c::numberImages));
		b.on(TEST, "/API/v4/ChatAlbum/AddImage", login(c::addImages));
		b.on(TEST, "/API/v4/ChatAlbum/ChangeAlbumName", albums.update("AlbumId").owner("CreatorId").only().as("NewAlbumName", "AlbumName"));
		b.on(TEST, "/API/v4/ChatAlbum/DeleteAlbum", albums.delete("AlbumId").owner("CreatorId"));
		b.on(TEST, "/API/v4/ChatAlbum/DeleteImage", login(c::deleteImage));
		b.on(TEST, "/API/v4/ChatAlbum/GetAlbumDetail", albums.list().match("AlbumId", "Id").first().with(c::albumUsers));
		b.on(TEST, "/API/v4/ChatAlbum/GetAlbumList", albums.list().match("IsGroup", "IsGroup").match("RelateId", "RelateId").newest("CreateTime"));
		BiConsumer<Request, JsonObject> noteParts = embed(noteComments, "ChatNotepadID", "ChatNotepadId", "ChatNotepadComments", 0).andThen((r, row) -> {
			JsonArray likers = likers(l, users, "note-support", Store.text(row.get("ChatNotepadId")));
			likers.forEach(x -> x.getAsJsonObject().add("ChatNotepadID", row.get("ChatNotepadId")));
			row.add("ChatNotepadSupports", likers);
		});
		b.on(TEST, "/API/v4/User/AddChatNotepad", notes.post().owner("SenderId").profile("SenderNickName", "SenderIcon").stamp("SendTime")
				.list("Images", "ChatNotepadImages").as("GroupId", "GroupID"));
		b.on(TEST, "/API/v4/User/UpdateChatNotepad", notes.update("ChatNotepadId").owner("SenderId").only("Content", "Lat", "Lng", "Location")
				.list("Images", "ChatNotepadImages"));
		b.on(TEST, "/API/v4/User/DeleteChatNotepad", notes.delete("ChatNotepadId").owner("SenderId"));
		b.on(TEST, "/API/v4/User/GetChatNotepadList", notes.list().where(Routes::betweenUsers).newest("SendTime").paging("PageIndex", "PageSize")
				.with(l.flag("note-support", "IsSupport", "ChatNotepadId")).with(noteParts));
		b.on(TEST, "/API/v4/User/GetChatNotepadDetail", notes.list().match("ChatNotepadId", "ChatNotepadId").first()
				.with(l.flag("note-support", "IsSupport", "ChatNotepadId")).with(noteParts));
		b.on(TEST, "/API/v4/User/AddChatNotepadComment", noteComments.post().owner("UserId").stamp("AddDate").only("Comment", "refId")
				.as("ChatNotepadId", "ChatNotepadID").then(recount(notes, "ChatNotepadID", noteComments, "CommentNum")));
		b.on(TEST, "/API/v4/User/DeleteChatNotepadComment", noteComments.delete("CommentId").owner("UserId")
				.then(recount(notes, "ChatNotepadID", noteComments, "CommentNum")));
		b.on(TEST, "/API/v4/User/AddChatNotepadSupport", l.toggle("note-support", "ChatNotepadId", true, null, notes, "SupportNum"));
		b.on(TEST, "/API/v4/User/CancelChatNotepadSupport", l.toggle("note-support", "ChatNotepadId", false, null, notes, "SupportNum"));
		b.on(API, "/API/V2/Collection/AddUserCollection", collections.post().owner("UserId").stamp("AddDate")
				.as("publishId", "PublisherId").as("PublichDate", "PublishDate"));
		b.on(API, "/API/V2/Collection/UserCollectionByUserId", collections.list().mine("UserId")
				.match("typeId", "TypeId").newest("CollectionId"));
		b.on(API, "/API/V2/Collection/UpdateUserCollection", collections.update("collectionId").owner("UserId")
				.stamp("UpdateDate"));
		b.on(API, "/API/V2/Collection/DeleteUserCollection", collections.delete("collectionId").owner("UserId"));
		// A news list's 收藏 (Status Y/N): on, the user's news favourite (TypeId 2) that collecting from the article stores,
		// the article kept as its Comment; off, that favourite goes.
		b.on(API, "/API/V4/News/CollectionNews", login(r -> {
			JsonObject item = news.byId(r.get("NewsId"));
			if (item == null) {
				return Reply.fail(404, "news " + r.get("NewsId") + " not found");
			}
			List<JsonObject> saved = newsFavourites(r, collections, Store.text(item.get("Id")));
			if (!"Y".equals(r.get("Status", ""))) {
				saved.forEach(collections::remove);
			} else if (saved.isEmpty()) {
				JsonObject favourite = new JsonObject();
				favourite.addProperty("UserId", me(r));
				favourite.addProperty("PublisherId", me(r));
				favourite.addProperty("TypeId", 2);
				favourite.add("FavoriteId", item.get("Id"));
				favourite.add("CityId", item.get("CityId"));
				favourite.add("ImageUrl", item.get("ImageUrl"));
				favourite.addProperty("Comment", item.toString());
				favourite.addProperty("PublishDate", Store.now());
				favourite.addProperty("AddDate", Store.now());
				collections.insert(favourite);
			}
			return Reply.ok(null);
		}));
		// Weibo's friendships/friends/bilateral: the accounts that follow the token's account and that it follows back.
		Table weibo = s.table("weibo");
		// Weibo's own friendships/friends/bilateral pages its answer, but this one reads no count
		// or page parameter. It returns every mutual follower at once, with total_number equal to
		// the number of users sent.
		b.on("api.weibo.com", "/2/friendships/friends/bilateral.json", r -> {
			JsonObject me = weibo.find("token", r.get("access_token", ""));
			JsonArray mutual = new JsonArray();
			for (JsonObject other : weibo.select(row -> me != null && me.getAsJsonArray("follows").contains(row.get("idstr"))
					&& row.getAsJsonArray("follows").contains(me.get("idstr")))) {
				JsonObject user = other.deepCopy();
				user.remove("token");
				user.remove("follows");
				mutual.add(user);
			}
			JsonObject page = new JsonObject();
			page.add("users", mutual);
			page.addProperty("total_number", mutual.size());
			return Reply.bytes(me == null ? 403 : 200, "application/json; charset=utf-8", Reply.GSON.toJson(page).getBytes(StandardCharsets.UTF_8));
		});

		// C circles, dynamics, news (LoupanDynamicProvider, DynamicCommentProvider, NewsProvider, the news tasks).
		BiConsumer<Request, JsonObject> dynamicParts = (r, row) -> {
			l.flag("dynamic-support", "IsSupport", "DynamicId").accept(r, row);
			embed(comments, "DynamicId", "DynamicId", "DynamicComments", 3).accept(r, row);
			row.add("DynamicSupports", likers(l, users, "dynamic-support", Store.text(row.get("DynamicId"))));
		};
		for (String host : new String[] { API, LB }) {
			b.on(host, "/API/V2/Dynamic/LoupanDynamic", dynamics.post().owner("UserId").stamp("AddDate").as("loupanid", "LoupanId")
					.as("DynamicType", "TypeId").list("Images", "DynamicImages").require("loupanid")
					.join(loupans, "loupanid", "LoupanName", "LoupanImage", "CityId", "CityName", "Lat", "Lng")
					.then(recount(loupans, "LoupanId", dynamics, "DynamicCount")).then((r, row) -> hub.publicMessage(me(r), Store.text(row.get("Comment")),
							row.getAsJsonArray("DynamicImages") == null || row.getAsJsonArray("DynamicImages").isEmpty() ? "" : Store.text(row.getAsJsonArray("DynamicImages").get(0)))));
			b.on(host, "/API/V2/Dynamic/LoupanDynamicListByLoupanId", dynamics.list().match("loupanId", "LoupanId").match("cityId", "CityId")
					.match("dynamicType", "TypeId").before("SpecialTime", "AddDate").newest("AddDate").with(dynamicParts));
			b.on(host, "/API/V2/Dynamic/DeleteDynamicComment", comments.delete("CommentId").owner("UserId")
					.then(recount(dynamics, "DynamicId", comments, "CommentNum")));
		}
		b.on(LB, "/API/V2/Dynamic/TLoupanDynamicDetail", dynamics.list().match("dynamicid", "DynamicId").first().with(dynamicParts));
		Handler support = l.toggle("dynamic-support", "DynamicId", true, null, dynamics, "SupportNum");
		b.on(LB, "/API/V2/Dynamic/LoupanDynamicSupport", r -> {
			Reply reply = support.handle(r);
			JsonObject post = dynamics.byId(r.get("DynamicId"));
			if (r.user() != null && post != null && l.has("dynamic-support", me(r), r.get("DynamicId"))) {
				hub.postTip(Store.text(post.get("UserId")), me(r), Hub.LIKE, post, "");
			}
			return reply;
		});
		b.on(LB, "/API/V2/Dynamic/CancelDynamicSupport", l.toggle("dynamic-support", "DynamicId", false, null, dynamics, "SupportNum"));
		b.on(LB, "/API/V2/Dynamic/DeleteDynamic", dynamics.delete("DynamicId").owner("UserId").then(recount(loupans, "LoupanId", dynamics, "DynamicCount")));
		b.on(LB, "/API/V2/Dynamic/LoupanDynamicComment", comments.post().owner("UserId").stamp("AddDate").require("DynamicId", "Comment")
				.then(recount(dynamics, "DynamicId", comments, "CommentNum")).then((r, row) -> {
					// the post's owner hears of the comment; the author of the comment it answers (RefId), of the reply
					JsonObject post = dynamics.byId(Store.text(row.get("DynamicId")));
					JsonObject answered = comments.byId(r.get("RefId", "0"));
					if (answered != null) {
						row.add("RefId", answered.get("UserId")); // a reply is read back (DynamicWrapper, CommentsView) as answering that user
					}
					if (post != null) {
						hub.postTip(Store.text(post.get("UserId")), me(r), Hub.COMMENT, post, r.get("Comment"));
						if (answered != null && !Store.text(answered.get("UserId")).equals(Store.text(post.get("UserId")))) {
							hub.postTip(Store.text(answered.get("UserId")), me(r), Hub.REPLY, post, r.get("Comment"));
						}
					}
				}));
		b.on(LB, "/API/V2/Dynamic/DynamicCommentList", comments.list().match("dynamicid", "DynamicId").newest("CommentId"));
		b.on(LB, "/API/V2/Dynamic/DynamicReport", reports.post().owner("ReporterId").set("Kind", "dynamic"));
		b.on(LB, "/API/V2/Dynamic/MyLoupanDynamicList", dynamics.list().match("userId", "UserId").newest("AddDate").with(dynamicParts));
		b.on(LB, "/API/V2/Dynamic/NearbyLoupanDynamicList", dynamics.list().match("cityid", "CityId").near("lat", "lng", "distance").with(dynamicParts));
		BiConsumer<Request, JsonObject> circleHouse = (r, row) -> {
			l.flag("loupan-attention", "IsAttention", "LoupanId").accept(r, row);
			List<JsonObject> posted = dynamics.select(d -> Store.text(row.get("LoupanId")).equals(Store.text(d.get("LoupanId"))));
			posted.sort((x, y) -> Store.text(y.get("AddDate")).compareTo(Store.text(x.get("AddDate"))));
			row.addProperty("Count", posted.size());
			if (row.has("Distance")) {
				row.addProperty("Distance", Math.round(row.get("Distance").getAsDouble())); // whole km: the circle's entity holds an int
			}
			row.addProperty("LastDynamic", posted.isEmpty() ? "" : Store.text(posted.get(0).get("Comment")));
		};
		b.on(LB, "/API/V2/Dynamic/NearbyLoupanDynamicInfoList", loupans.list().match("cityId", "CityId").near("Lat", "Lng", null).with(circleHouse));
		b.on(LB, "/API/V2/Dynamic/MyAttentionLoupanDynamicInfoList", loupans.list().where(l.mine("loupan-attention", "LoupanId"))
				.near("Lat", "Lng", null).with(circleHouse));
		b.on(LB, "/API/V3/Dynamic/MyAttentionLoupanDynamicList", dynamics.list().where((r, row) -> r.user() != null
				&& l.has("loupan-attention", me(r), Store.text(row.get("LoupanId")))).before("SpecialTime", "AddDate").newest("AddDate").with(dynamicParts));
		b.on(LB, "/API/V2/Dynamic/BackgroundImages", s.table("backgrounds").list().ascending("Order"));
		b.on(LB, "/API/V2/Advert/CircleList", s.table("circleadverts").list().match("cityId", "CityId"));
		b.on(LB, "/API/V2/Loupan/GetCircleDistrictBase", r -> circleDistricts(cities, loupans, dynamics, r));
		BiConsumer<Request, JsonObject> circleParts = (r, row) -> {
			l.flag("circle-support", "IsSupport", "DynamicId").accept(r, row);
			embed(circleComments, "DynamicId", "DynamicId", "DynamicComments", 3).accept(r, row);
			row.add("KuaiXunId", row.get("DynamicId"));
			row.addProperty("IsAdmin", managed(consultants, r, row));
			row.add("KuaiXunSupports", likers(l, users, "circle-support", Store.text(row.get("DynamicId"))));
		};
		b.on(LB, "/API/V2/Dynamic/YeZhuQuanDynamic", circle.post().owner("UserId").stamp("AddDate").as("loupanid", "LoupanId").as("typeId", "TypeId")
				.objects("images", "KuaiXunImages", "ImageUrl").set("IsTop", "false").set("IsEssence", "false")
				.join(loupans, "loupanid", "LoupanName", "LoupanImage", "CityId", "CityName").then(circleParts));
		b.on(LB, "/API/V2/Dynamic/YeZhuQuanList", circle.list().match("cityId", "CityId").match("loupanId", "LoupanId")
				.where((r, row) -> !"Y".equals(r.get("isEssence")) || "true".equals(Store.text(row.get("IsEssence"))))
				.search("keyword", "Comment", "SubTitle").before("lastTime", "AddDate").newest("AddDate").with(circleParts));
		b.on(LB, "/API/V2/Dynamic/TopYeZhuQUanList", circle.list().match("cityId", "CityId").match("loupanId", "LoupanId")
				.where((r, row) -> "true".equals(Store.text(row.get("IsTop")))).newest("AddDate").with(circleParts));
		b.on(LB, "/API/V2/Dynamic/YeZhuQuanListByUserId", circle.list().match("userId", "UserId").newest("AddDate").with(circleParts));
		b.on(LB, "/API/V2/Dynamic/SetYeZhuQuanIsTop", setFlag(circle, "yeZhuQuanId", "status", "IsTop"));
		b.on(LB, "/API/V2/Dynamic/YeZhuQuanEssence", setFlag(circle, "yeZhuQuanId", "status", "IsEssence"));
		b.on(LB, "/API/V2/Dynamic/YeZhuQuanSupport", l.toggle("circle-support", "yeZhuQuanId", null, "status", circle, "SupportNum"));
		b.on(LB, "/API/V2/Dynamic/YeZhuQuanDelete", circle.delete("yeZhuQuanId").owner("UserId"));
		b.on(LB, "/API/V2/Dynamic/YeZhuQuanComment", circleComments.post().owner("UserId").stamp("AddDate").require("yeZhuQuanId", "Comment")
				.as("yeZhuQuanId", "DynamicId").objects("Images", "ImageList", "ImageUrl").skip("typeId", "LoupanId").then(recount(circle, "DynamicId", circleComments, "CommentNum"))
				.then((r, row) -> {
					// the comment screen sends the post's id (other senders 0) for a comment on the post, a comment's id for a reply to it;
					// a reply is read back (CommentListAdapter, DynamicWrapper) as answering that comment's author;
					// the seed numbers circle comments from 10001, apart from the posts, so the two ids never meet
					String post = Store.text(row.get("DynamicId"));
					JsonObject answered = r.get("RefId", "0").equals(post) ? null : circleComments.byId(r.get("RefId", "0"));
					if (answered == null || !post.equals(Store.text(answered.get("DynamicId")))) {
						row.addProperty("RefId", 0);
					} else {
						row.add("RefId", answered.get("UserId"));
						row.add("RefUserName", answered.get("NickName"));
					}
				}));
		b.on(LB, "/API/V2/Dynamic/YeZhuQuanCommentList", circleComments.list().match("yeZhuQuanId", "DynamicId").ascending("CommentId"));
		b.on(LB, "/API/V2/Dynamic/YeZhuQuanCommentDelete", circleComments.delete("CommentId").owner("UserId")
				.then(recount(circle, "DynamicId", circleComments, "CommentNum")));
		BiConsumer<Request, JsonObject> flashParts = (r, row) -> {
			l.flag("flash-support", "IsSupport", "Id").accept(r, row);
			JsonObject loupan = loupans.byId(Store.text(row.get("LoupanId")));
			row.addProperty("IsAdmin", loupan != null && managed(consultants, r, loupan));
			embed(flashComments, "NewestDynamicId", "Id", "NewestDynamicComments", 3).accept(r, row);
			row.add("KuaiXunId", row.get("Id"));
			row.addProperty("IsAdmin", managed(consultants, r, row));
		};
		Table.Query flashList = flashes.list().match("loupanId", "LoupanId").match("cityId", "CityId")
				.where((r, row) -> !"true".equals(Store.text(row.get("Hidden")))).newest("AddDate").with(flashParts);
		b.on(LB, "/API/V2/NewestDynamic/LoupanNewestDynamic", upsert("Id", flashes.update("Id").owner("UserId").objects("Images", "NewestDynamicImages", "ImageUrl"),
				flashes.post().owner("UserId").stamp("AddDate").skip("Id").as("loupanId", "LoupanId").objects("Images", "NewestDynamicImages", "ImageUrl")
						.join(loupans, "loupanId", "LoupanName", "LoupanImage", "CityId")));
		b.on(LB, "/API/V2/NewestDynamic/LoupanNewestDynamicList", flashList);
		b.on(LB, "/API/V2/NewestDynamic/LoupanNewestDynamicByCityId", flashList);
		b.on(LB, "/API/V2/NewestDynamic/GetLoupanKuaiXunList", flashes.list().match("cityId", "CityId").before("dynamicTime", "AddDate", "dynamicId", "Id")
				.where((r, row) -> !"true".equals(Store.text(row.get("Hidden")))).newest("AddDate", "Id").with(flashParts));
		b.on(LB, "/API/V2/NewestDynamic/LoupanNewestDynamicSupport", l.toggle("flash-support", "id", null, "status", flashes, "SupportNum"));
		b.on(LB, "/API/V2/NewestDynamic/HideLoupanNewestDynamic", flashes.update("DynamicId").owner("UserId").only().set("Hidden", "true"));
		b.on(LB, "/API/V2/NewestDynamic/DeleteLoupanNewestDynamic", flashes.delete("DynamicId").owner("UserId"));
		b.on(API, "/API/V2/NewestDynamic/LoupanNewestDynamicComment", flashComments.post().owner("UserId").stamp("AddDate").require("topId", "comment")
				.as("topId", "NewestDynamicId").skip("loupanId", "userId"));
		b.on(API, "/API/V2/NewestDynamic/LoupanNewestDynamicCommentList", flashComments.list().match("dynamicId", "NewestDynamicId").ascending("CommentId"));
		Table.Query newsList = news.list().match("cityId", "CityId").match("typeId", "TypeId").search("KeyWord", "Title", "Abstract", "Keywords")
				.where((r, row) -> r.user() == null || !l.has("news-hidden", me(r), Store.text(row.get("Id")))).newest("PubTime");
		b.on(API, "/API/V2/News/List", newsList);
		b.on(API, "/API/V2/News/NewsListForRecommend", newsList);
		b.on(API, "/api/v2/news/ListNewsTs", news.list().newest("PubTime"));
		b.on(API, "/API/V2/News/ListByDataSource", news.list().match("cityId", "CityId").match("typeId", "TypeId").match("dataSource", "DataSourceId")
				.search("KeyWord", "Title", "Abstract", "Keywords").newest("PubTime").under("NewsList"));
		b.on(API, "/API/V2/News/Detail", news.list().match("id", "Id").where((r, row) -> r.get("id") != null).first()
				.with((r, row) -> {
					// collected: the user's news favourite of this article, whose id the article's cancel sends
					List<JsonObject> saved = newsFavourites(r, collections, Store.text(row.get("Id")));
					row.addProperty("IsCollection", !saved.isEmpty());
					row.add("FavoriteID", saved.isEmpty() ? null : saved.get(0).get("CollectionId"));
				}).with(l.flag("news-support", "IsSupport", "Id"))
				.with((r, row) -> { // the bar lights the 顶 (Y) or the 踩 (N) taken
					boolean opposed = r.user() != null && l.has("news-oppose", me(r), Store.text(row.get("Id")));
					row.addProperty("SupportState", row.get("IsSupport").getAsBoolean() ? "Y" : opposed ? "N" : null);
					row.addProperty("IsSupport", row.get("IsSupport").getAsBoolean() || opposed);
				})
				.with((r, row) -> row.add("NewsBodyUrl", row.get("Url")))); // the article's page (news.example/Home/NewsDetail2, below)
		b.on(API, "/api/v2/news/GetLoupannewsItem", s.table("livenews").list().match("newsId", "NewsId").newest("AddDate"));
		b.on(API, "/API/V2/News/Comment", newsComments.post().owner("UserId").stamp("AddDate").require("NewsId", "Comment").as("Images", "CommentImage")
				.then(recount(news, "NewsId", newsComments, "CommentNums")));
		b.on(API, "/API/V2/News/CommentList", newsComments.list().match("NewsId", "NewsId").newest("Id")
				.with(l.flag("newscomment-support", "Supported", "Id")).with((r, row) -> row.addProperty("IsMySend",
						r.user() != null && me(r).equals(Store.text(row.get("UserId"))))));
		b.on(API, "/API/V2/News/CommentSupport", l.toggle("newscomment-support", "CommentId", true, null, newsComments, "SupportNum"));
		b.on(API, "/API/V2/News/CommentReport", reports.post().owner("ReporterId").set("Kind", "newscomment"));
		b.on(API, "/API/V2/News/ChangeNewsStatus", l.toggle("news-status", "NewsId", null, "Status", news, null));
		b.on(API, "/API/V2/News/AddNewsNotInterested", l.toggle("news-hidden", "NewsId", true, null, news, null));
		// 顶 sends Support 1 and 踩 Support 0 (both Status Y): a 踩 is kept as one, counted in OppositionNum
		Handler newsSupport = l.toggle("news-support", "Id", null, "Status", news, "SupportNum"), newsOppose = l.toggle("news-oppose", "Id", null, "Status", news, "OppositionNum");
		b.on(API, "/API/V2/News/LoupanNewsSupport", r -> "0".equals(r.get("Support")) ? newsOppose.handle(r) : newsSupport.handle(r));
		b.on(API, "/API/V2/News/SendShareInfo", shares.post().stamp("AddDate"));
		b.on(API, "/API/V2/esf/SendEsfShareInfo", shares.post().stamp("AddDate"));

		// D new houses, consultants, management (HouseApiClient, LoupanDynamicProvider's loupan calls).
		BiConsumer<Request, JsonObject> attention = l.flag("loupan-attention", "IsAttention", "LoupanId");
		b.on(API, "/API/V2/Loupan/SocialLoupanList", loupans.list().match("cityId", "CityId").match("districtId", "DistrictId")
				.match("recommend", "Recommend").match("status", "SaleStatusId").search("loupanName", "LoupanName", "Address")
				.range("minPrice", "Price", true).range("maxPrice", "Price", false).search("type", "BuildingType", "Purpose")
				.search("tag", "HouseTag").near("lat", "lng", null).newest("LoupanId")
				.sortBy("OrderBy", "1=Price", "2=-Price", "3=KaipanDate", "4=-KaipanDate").with(attention)); // the sort list's positions
		BiConsumer<Request, JsonObject> withUser = consultantUser(users, l, consultants);
		b.on(API, "/api/v2/loupan/LoupanDetailNew", loupans.list().where((r, row) -> Store.text(row.get("LoupanId")).equals(r.get("loupanid"))).first()
				.with(attention).with((r, row) -> {
					List<JsonObject> team = consultants.select(x -> "1".equals(Store.text(x.get("Status"))) && Store.text(row.get("LoupanId")).equals(Store.text(x.get("LoupanId"))));
					team.forEach(x -> withUser.accept(r, x));
					if (managed(consultants, r, row)) { // the loupan's admin also sees those waiting for review, after the checked, as pending ("N")
						for (JsonObject x : consultants.select(y -> "0".equals(Store.text(y.get("Status"))) && Store.text(row.get("LoupanId")).equals(Store.text(y.get("LoupanId"))))) {
							withUser.accept(r, x);
							JsonObject waiting = x.deepCopy();
							waiting.addProperty("Status", "N");
							team.add(waiting);
						}
					}
					row.add("PropertyConsultants", Reply.array(team));
					List<JsonObject> all = images.select(x -> Store.text(row.get("LoupanId")).equals(Store.text(x.get("LoupanId"))));
					List<JsonObject> plans = images.select(x -> all.contains(x) && "户型图".equals(Store.text(x.get("ImageType"))));
					row.add("AllLoupanImages", Reply.array(all));
					row.add("LoupanHouseImages", Reply.array(plans));
					row.addProperty("ImageCount", all.size());
					row.addProperty("HouseImageCount", plans.size());
					row.addProperty("IsKfsAdmin", managed(consultants, r, row));
					row.addProperty("IsVip", r.user() != null && isVip(consultants, me(r)));
				})
				.with(embed(prices, "LoupanId", "LoupanId", "LoupanHistoryPrices", 0))
				.with((r, row) -> row.addProperty("AttentionNum", l.count("loupan-attention", Store.text(row.get("LoupanId")))))
				.with((r, row) -> { // the previews: the newest flash that its 最新 page lists, and the newest three asks that its 问房 list lists
					String id = Store.text(row.get("LoupanId"));
					List<JsonObject> latest = flashes.select(x -> id.equals(Store.text(x.get("LoupanId"))) && !"true".equals(Store.text(x.get("Hidden"))));
					latest.sort(Table.by("AddDate").reversed());
					if (!latest.isEmpty()) {
						row.add("LoupanDynamic", latest.get(0).get("Comment"));
						row.add("DynamicUpdateTime", latest.get(0).get("AddDate"));
					}
					List<JsonObject> asks = dynamics.select(x -> id.equals(Store.text(x.get("LoupanId"))) && "3".equals(Store.text(x.get("TypeId"))));
					asks.sort(Table.by("AddDate").reversed());
					JsonArray wenda = new JsonArray();
					for (JsonObject ask : asks.subList(0, Math.min(3, asks.size()))) {
						JsonObject copy = ask.deepCopy();
						dynamicParts.accept(r, copy);
						wenda.add(copy);
					}
					row.add("Wenda", wenda);
				}));
		b.on(API, "/API/V2/Consult/PropertyConsultantList", consultants.list().match("loupanid", "LoupanId").match("checked", "Status")
				.where((r, row) -> "1".equals(Store.text(row.get("Status")))).with(withUser));
		b.on(API, "/API/V2/Loupan/RecommendLoupan", loupans.list().match("cityId", "CityId").where((r, row) -> "1".equals(Store.text(row.get("Recommend"))))
				.paging("pageIndex", "tjcount").with(attention));
		for (String host : new String[] { API, LB }) {
			b.on(host, "/API/V2/Loupan/NearbyLoupanList", loupans.list().match("cityId", "CityId").near("lat", "lng", "distance").with(attention));
		}
		b.on(LB, "/API/V2/Loupan/SamePriceLoupan", loupans.list().match("cityId", "CityId").where((r, row) -> {
			double price = Table.number(r.get("price"));
			double own = Table.number(Store.text(row.get("Price")));
			return Double.isNaN(price) || price == 0 || Math.abs(own - price) <= price * 0.2;
		}).near("lat", "lng", null).with(attention));
		b.on(LB, "/API/V2/Loupan/MyAttentionLoupanList", loupans.list().where(l.mine("loupan-attention", "LoupanId")).search("loupanname", "LoupanName")
				.near("lat", "lng", null).with(attention));
		b.on(LB, "/API/V2/Loupan/LoupanAttention", l.toggle("loupan-attention", "loupanId", true, null, loupans, "AttentionNum"));
		b.on(LB, "/API/V2/Loupan/CancelLoupanAttention", l.toggle("loupan-attention", "loupanId", false, null, loupans, "AttentionNum"));
		b.on(LB, "/API/V2/Loupan/LoupanAttentionCountAndPropertyConsultant", loupans.list().match("loupanId", "LoupanId")
				.where((r, row) -> r.get("loupanId") != null).first().with(attention).with((r, row) -> {
					row.addProperty("AttentionCount", l.count("loupan-attention", Store.text(row.get("LoupanId"))));
					row.addProperty("IsAdmin", r.user() != null && managed(consultants, r, row));
				}));
		b.on(API, "/API/V2/Loupan/CurrentMonthOpeningLoupan", loupans.list().match("cityId", "CityId")
				.where((r, row) -> Store.text(row.get("KaipanDate")) != null && Store.text(row.get("KaipanDate")).compareTo(Store.now().substring(0, 7)) >= 0)
				.ascending("KaipanDate").near("lat", "lng", null).with(attention));
		b.on(API, "/API/V2/Loupan/LoupanDiscount", loupans.list().match("cityId", "CityId")
				.where((r, row) -> Store.text(row.get("Discount")) != null && !Store.text(row.get("Discount")).isEmpty()).near("lat", "lng", null).with(attention));
		b.on(API, "/API/V2/Loupan/LoupanInformation", r -> {
			String city = r.get("cityId", "");
			JsonObject info = new JsonObject();
			info.addProperty("DiscountSize", loupans.select(x -> city.equals(Store.text(x.get("CityId"))) && !"".equals(Store.text(x.get("Discount"))) && x.has("Discount")).size());
			info.addProperty("OpenSize", loupans.select(x -> city.equals(Store.text(x.get("CityId"))) && x.has("KaipanDate")
					&& Store.text(x.get("KaipanDate")).compareTo(Store.now().substring(0, 7)) >= 0).size());
			info.addProperty("CheckedTeamSize", consultants.select(x -> city.equals(Store.text(x.get("CityId"))) && "1".equals(Store.text(x.get("Status")))).size());
			info.addProperty("PropertyTotalSize", consultants.select(x -> city.equals(Store.text(x.get("CityId")))).size());
			info.addProperty("KuaiXunSize", flashes.select(x -> city.equals(Store.text(x.get("CityId")))).size());
			info.addProperty("IsAdmin", r.user() != null && !consultants.select(x -> me(r).equals(Store.text(x.get("UserId")))).isEmpty() ? 1 : 0);
			return Reply.ok(info);
		});
		b.on(API, "/API/V2/Loupan/LoupanListByUserId", loupans.list().where((r, row) -> r.user() != null && managed(consultants, r, row))
				.match("cityId", "CityId").match("districtId", "DistrictId").search("loupanName", "LoupanName"));
		b.on(API, "/API/V2/Loupan/MyAddLoupanList", loupans.list().mine("AddUserId").near("Lat", "Lng", null).newest("AddDate"));
		b.on(API, "/API/V2/Loupan/MyRecentlyBrowseLoupans", loupans.list().where(l.mine("loupan-browse", "LoupanId")).near("lat", "lng", null).with(attention));
		b.on(API, "/API/V2/LoupanLog/AddLoupanHitLog", r -> {
			s.table("hits").post().stamp("AddDate").handle(r);
			if (r.user() != null && loupans.byId(r.get("HitId")) != null) {
				l.set("loupan-browse", me(r), r.get("HitId"), true);
			}
			return Reply.ok(null);
		});
		b.on(API, "/API/V2/Loupan/MyHouseData", login(r -> {
			JsonObject counts = new JsonObject();
			counts.addProperty("AttentionCount", loupans.select(x -> l.has("loupan-attention", me(r), Store.text(x.get("LoupanId")))).size());
			counts.addProperty("BrowseCount", loupans.select(x -> l.has("loupan-browse", me(r), Store.text(x.get("LoupanId")))).size());
			counts.addProperty("KflineCount", lines.select(x -> l.has("kanfang-apply", me(r), Store.text(x.get("LineId")))).size());
			counts.addProperty("AddloupanCount", loupans.select(x -> me(r).equals(Store.text(x.get("AddUserId")))).size());
			counts.addProperty("QuestionCount", circle.select(x -> me(r).equals(Store.text(x.get("UserId")))).size());
			return Reply.ok(counts);
		}));
		b.on(API, "/API/V2/Loupan/AddLoupan", loupans.post().owner("AddUserId").profile("AddUserName", "AddUserIcon").stamp("AddDate").require("LoupanName", "CityId")
				.join(cities, "CityId", "Name").then((r, row) -> row.add("CityName", row.remove("Name"))).set("PriceUnit", "元/平米").then(Routes::prices));
		b.on(API, "/API/V2/Loupan/OperateLoupan2", loupans.update("LoupanId").where((r, row) -> managed(consultants, r, row)).then((r, row) -> {
			// Purpose comes as the picked type ids; the loupan keeps the types' names.
			StringBuilder names = new StringBuilder();
			for (String id : r.get("Purpose", "").split(",")) {
				JsonObject type = s.table("loupantypes").find("TypeId", id.trim());
				names.append(names.length() > 0 ? "," : "").append(type == null ? id.trim() : Store.text(type.get("TypeName")));
			}
			row.addProperty("Purpose", names.toString());
		}));
		b.on(API, "/API/V2/Loupan/UpdateLngLat", loupans.update("loupanId").only("lng", "lat").where((r, row) -> managed(consultants, r, row)));
		b.on(API, "/API/V2/Loupan/AddLoupanHistoryPrice", prices.post().stamp("UpdateDate").as("loupanId", "LoupanId").as("price", "Price").require("loupanId", "price")
				.then((r, row) -> { JsonObject lp = loupans.byId(r.get("loupanId")); if (lp != null) { lp.addProperty("Price", r.get("price")); prices(r, lp); } }));
		b.on(API, "/API/V2/Loupan/LoupanHistoryPrice", login(r -> {
			String[] ids = r.get("ids", "").split(",");
			String[] values = r.get("prices", "").split(",");
			for (int i = 0; i < Math.min(ids.length, values.length); i++) {
				JsonObject row = prices.byId(ids[i].trim());
				if (row != null) {
					row.addProperty("Price", values[i].trim());
				}
			}
			return Reply.ok(null);
		}));
		b.on(API, "/API/V2/Loupan/LoupanHistoryPriceByLoupanId", prices.list().match("loupanId", "LoupanId").ascending("UpdateDate"));
		b.on(API, "/API/V2/Loupan/LoupanTagDetail", s.table("loupantags").list().with(selected(loupans, "HouseTag", "TagName")));
		b.on(API, "/API/V2/Loupan/LoupanTypeDetail", s.table("loupantypes").list().with(selected(loupans, "Purpose", "TypeName")));
		b.on(API, "/API/V2/Loupan/LoupanBuildingType", s.table("buildingtypes").list().with(selected(loupans, "BuildingType", "TypeName")));
		b.on(API, "/API/V2/Loupan/PostLouPanImage", login(r -> {
			if (loupans.byId(r.get("LoupanId")) == null) {
				return Reply.fail(404, "loupans " + r.get("LoupanId") + " not found");
			}
			for (String url : r.get("ImageUrlList", "").split(",")) {
				if (!url.trim().isEmpty()) {
					JsonObject image = new JsonObject();
					image.addProperty("LoupanId", Integer.parseInt(r.get("LoupanId")));
					image.addProperty("Image", url.trim());
					image.addProperty("ImageType", r.get("ImageType", ""));
					image.addProperty("Status", "0");
					image.addProperty("UserName", r.get("UserName", ""));
					image.addProperty("AddDate", Store.now());
					images.insert(image);
				}
			}
			return Reply.ok(null);
		}));
		b.on(API, "/API/V2/Loupan/MoveLouPanImage", batch(images, "ImageIdList", "ImageType", "ImageType"));
		b.on(API, "/API/V2/Loupan/LouPanImageChangeStatus", batch(images, "ImageIdList", "Status", "Status"));
		b.on(API, "/API/V2/Loupan/LouPanImageSetCover", login(r -> {
			JsonObject image = images.byId(r.get("imageId"));
			JsonObject loupan = image == null ? null : loupans.byId(Store.text(image.get("LoupanId")));
			if (loupan == null) {
				return Reply.fail(404, "image " + r.get("imageId") + " not found");
			}
			loupan.add("LoupanImage", image.get("Image"));
			return Reply.ok(null);
		}));
		b.on(API, "/API/V2/Loupan/ChangeLoupanImageSupportStatus", l.toggle("image-support", "Id", null, "status", images, "SupportNum"));
		b.on(API, "/API/V2/PropertyConsultant/AddPropertyConsultant", consultants.post().owner("UserId").stamp("AddDate").set("Status", "0")
				.as("exprience", "Experience").skip("status").require("loupanId", "name", "phone")
				.join(loupans, "loupanId", "LoupanName", "CityId", "CityName"));
		b.on(API, "/API/V2/PropertyConsultant/AllLoupanPropertyConsultant", consultants.list().match("cityId", "CityId")
				.search("keyWord", "NickName", "Name", "LoupanName").newest("AddDate").with(withUser));
		Table.Query unchecked = consultants.list().match("cityId", "CityId")
				.search("keyword", "NickName", "Name", "LoupanName").where((r, row) -> "0".equals(Store.text(row.get("Status"))))
				.before("lastTime", "AddDate").newest("AddDate").with(withUser);
		b.on(API, "/API/V2/PropertyConsultant/AllUnCheckedPropertyConsultant", r -> { // the app sends lastTime with its space as %20
			r.params.computeIfPresent("lastTime", (name, time) -> Table.decoded(time));
			return unchecked.handle(r);
		});
		b.on(API, "/API/V2/PropertyConsultant/ChangePropertyConsultant", consultants.update("id").only("status").where((r, row) -> r.user() != null)
				.then((r, row) -> row.addProperty("Status", "Y".equals(r.get("status")) ? "1" : r.get("status"))));
		// sex: 1 men, 0 women, -1 everyone (so not match, which takes 0 as any); a consultant row without its own Sex takes its user's
		BiPredicate<Request, JsonObject> sex = (r, row) -> {
			JsonObject user = row.has("Sex") ? row : users.byId(Store.text(row.get("UserId")));
			return r.get("sex", "-1").equals("-1") || user != null && r.get("sex").equals(Store.text(user.get("Sex")));
		};
		Table.Query checked = consultants.list().where((r, row) -> "1".equals(Store.text(row.get("Status")))).where(sex);
		b.on(API, "/API/V2/PropertyConsultant/PropertyConsultantListNew", checked.match("cityId", "CityId").search("keyword", "NickName", "Name", "LoupanName")
				.with(withUser));
		b.on(API, "/API/V2/PropertyConsultant/PropertyConsultantListNewByLoupanId", consultants.list().where((r, row) -> "1".equals(Store.text(row.get("Status"))))
				.where(sex).match("LoupanId", "LoupanId").with(withUser));
		b.on(API, "/API/V2/PropertyConsultant/RadarFindLoupan", consultants.list().where((r, row) -> {
			JsonObject lp = loupans.byId(Store.text(row.get("LoupanId")));
			if (lp == null || !"1".equals(Store.text(row.get("Status")))) {
				return false;
			}
			double price = Table.number(Store.text(lp.get("Price")));
			double min = Table.number(r.get("minPrice"));
			double max = Table.number(r.get("maxPrice"));
			double lat = Table.number(r.get("lat"));
			double lng = Table.number(r.get("lng"));
			double km = Table.number(r.get("distance"));
			String district = r.get("districtId", "0");
			return (district.equals("0") || district.equals(Store.text(lp.get("DistrictId"))))
					&& (Double.isNaN(min) || min == 0 || price >= min) && (Double.isNaN(max) || max == 0 || price <= max)
					&& (Double.isNaN(km) || km == 0 || Double.isNaN(lat) || Double.isNaN(lng)
							|| Table.metres(lat, lng, lp.get("Lat").getAsDouble(), lp.get("Lng").getAsDouble()) <= km * 1000);
		}).with(withUser));
		b.on(API, "/API/V2/PropertyConsultant/RadarFindLoupanRecommendProperty", consultants.list().match("cityId", "CityId")
				.where((r, row) -> "1".equals(Store.text(row.get("Status"))) && ("0".equals(r.get("districtId", "0"))
						|| r.get("districtId").equals(Store.text(loupans.byId(Store.text(row.get("LoupanId"))).get("DistrictId"))))).with(withUser));
		b.on(API, "/API/V2/Company/GenerateCaptcha", u::phoneCaptcha);
		b.on(API, "/API/V2/Company/AddCompany", login(r -> u.phoneChecked(r.get("Phone", ""), r.get("Captcha"))
				? s.table("companies").post().owner("UserId").stamp("AddDate").skip("Captcha").set("Status", "0").handle(r)
				: Reply.fail(Users.WRONG_CAPTCHA, "验证码错误")));

		// Points of interest for the AMap stand-in's PoiSearch (com.amap.mapapi.poisearch): the stored places near a point whose
		// keyword or name holds the one asked for, nearest first, within distance km.
		b.on(MAP, "/poi/around", s.table("pois").list().search("keyword", "Keyword", "Name").near("lat", "lng", "distance"));

		// E second-hand, rental, see-house, radar (EsfHouseApi, RealListProvider, the esf tasks, HouseApiClient's esf calls, SeeHouseProvider).
		Table.Query houseList = houses.list().match("siteId", "SiteId").where(trade("tradeType")).match("isTrueHouse", "IsTrueHouse")
				.match("area", "AreasCode").match("zoneId", "ZoneID").match("Layout", "Room").match("BuildType", "BuildType").match("UserType", "UserType")
				.range("minPrice", "Price", true).range("maxPrice", "Price", false).range("minArea", "BuildArea", true).range("maxArea", "BuildArea", false)
				.search("keyWord", "Title", "ZoneName", "Address1").where((r, row) -> !"0".equals(Store.text(row.get("HouseStatus"))))
				.newest("AddDate").near("lat", "lng", "Distance").with(Routes::cover).under("data");
		b.on(ESF, "/API/V2/esf/GetHouseInfos", houseList);
		b.on("api.listing.example", "/API/V2/esf/GetHouseInfos", houseList);
		b.on("test.example", "/API/V2/esf/GetHouseInfos", houseList);
		b.on(ESF, "/API/V2/esf/GetHouseInfoById", houses.list().match("houseId", "ID").where((r, row) -> r.get("houseId") != null).first()
				.with((r, row) -> {
					// The heart: the user's second-hand favourite (AddUserCollection, TypeId 3) naming this house as FavoriteId.
					List<JsonObject> saved = r.user() == null ? Collections.emptyList() : collections.select(x -> me(r).equals(Store.text(x.get("UserId")))
							&& "3".equals(Store.text(x.get("TypeId"))) && Store.text(row.get("ID")).equals(Store.text(x.get("FavoriteId"))));
					row.addProperty("IsFavoriteHouse", saved.isEmpty() ? 0 : 1);
					row.add("FavoriteID", saved.isEmpty() ? null : saved.get(0).get("CollectionId"));
					// the detail screen reads the first as the latitude; a listing with no position (the forms send none) an empty Map, which hides the map
					row.addProperty("Map", row.has("Lat") && row.has("Lng") ? Store.text(row.get("Lat")) + "," + Store.text(row.get("Lng")) : "");
				}));
		b.on(ESF, "/API/V2/esf/GetCommunityById", communities.list().match("communityId", "ID").where((r, row) -> r.get("communityId") != null).first());
		b.on(ESF, "/API/V2/esf/GetRealtorShopHouse", houses.list().match("realtorId", "RealtorID").match("siteId", "SiteId").match("tradeType", "TradeType")
				.newest("AddDate").with(Routes::cover));
		b.on(ESF, "/API/V2/esf/SearchRealtors", realtors.list().match("siteId", "SiteId").match("openTrueHouse", "OpenTrueHouse")
				.search("keyWord", "EnrolnName", "Company"));
		b.on(ESF, "/API/V2/esf/houseinfo", houses.list().mine("PublicUserID").where(trade("Type"))
				.where((r, row) -> r.get("IsTrueHouse") == null || "1".equals(r.get("IsTrueHouse")) == "1".equals(Store.text(row.get("IsTrueHouse")))) // "0" (在售) the others
				.where((r, row) -> r.get("HouseData") == null || "2".equals(r.get("HouseData")) != "2".equals(Store.text(row.get("HouseStatus")))) // "2" (已下架) those off the shelf, "0" those on it
				.match("IsTop", "IsTop").search("Keyword", "Title", "ZoneName").newest("AddDate"));
		b.on(ESF, "/API/V2/esf/UserDeleteHouseInfo", login(r -> {
			int deleted = 0;
			for (String id : r.get("houseIds", "").split(",")) {
				JsonObject house = houses.byId(id.trim());
				if (house != null && me(r).equals(Store.text(house.get("PublicUserID"))) && houses.remove(house)) {
					deleted++;
				}
			}
			zoneCounts(communities, houses);
			JsonObject result = new JsonObject();
			result.addProperty("DeleteCount", deleted);
			result.addProperty("DeleteMessage", "删除" + deleted + "条房源");
			return Reply.ok(result);
		}));
		b.on(ESF, "/api/v2/esf/BackUpHouse", login(r -> { // 全部上架: my listings that 已下架 lists go on the shelf
			List<JsonObject> off = houses.select(x -> me(r).equals(Store.text(x.get("PublicUserID"))) && !"2".equals(Store.text(x.get("HouseStatus")))
					&& (r.get("isTrueHouse") == null || r.get("isTrueHouse").equals(Store.text(x.get("IsTrueHouse")))));
			off.forEach(x -> x.addProperty("HouseStatus", "2"));
			JsonObject result = new JsonObject();
			result.addProperty("Num", off.size());
			return Reply.ok(result);
		}));
		b.on(CONTROL, "/house/off-shelf", r -> { // takes a listing off the shelf, as nothing in the app does (tests only)
			JsonObject house = houses.byId(r.get("houseId", ""));
			if (house == null) {
				return Reply.fail(404, "房源不存在");
			}
			house.addProperty("HouseStatus", "3");
			return Reply.ok(null);
		});
		b.on(ESF, "/api/v2/esf/RefreshHouseInfo", login(r -> refresh(houses, s.table("refreshes"), r, false)));
		b.on(ESF, "/api/v2/esf/ZsRefreshHouseInfo", login(r -> refresh(houses, s.table("refreshes"), r, true)));
		b.on(ESF, "/API/V2/esf/AddOrModifyHouse", login(r -> {
			if ("1".equals(r.get("IsTrueHouse")) && !"1".equals(Store.text(r.user().get("IsHaveTrueHousePower")))) {
				return Reply.fail(403, "您暂未开通真实房源");
			}
			// A new listing is listed at once, so it has passed: HouseStatus 2 (0 is 未审核 and 1 未通过 to my listings,
			// the public list leaves out 0, 已下架 lists all but 2).
			Table.Write write = "0".equals(r.get("HouseId", "0")) ? houses.post().owner("PublicUserID").profile("PublicUserName", "PublicUserIcon")
					.stamp("AddDate").set("HouseStatus", "2").skip("HouseId") : houses.update("HouseId").owner("PublicUserID").stamp("AddDate");
			// The edit form reads the title back from Address1; the unit goes with the trade type (4 a sale in 万, else a rent).
			return write.as("Type", "TradeType").as("ImgPath", "Image").as("Tel", "TEl").as("AreaName", "Areas").as("ZoneName", "ZoneName")
					.as("Area", "AreasCode").as("HouseUserName", "PublicUserName").then((q, row) -> {
						row.add("Address1", row.get("Title"));
						row.add("Address2", row.get("Areas")); // the edit form reads the picked 区域 back from Address2
						// the forms send the community by name only: the listing keeps the stored community of that name, as the seeded ones carry theirs
						List<JsonObject> zone = communities.select(x -> x.get("Name").equals(row.get("ZoneName")));
						row.add("ZoneID", zone.isEmpty() ? null : zone.get(0).get("ID"));
						zoneCounts(communities, houses);
						row.addProperty("PriceUnit", "4".equals(Store.text(row.get("TradeType"))) ? "万" : "元/月");
						// 朝向 and 装修 come as the forms' codes (EsfSharedPreUtils.getPointTo's values, the fitment list's place + 1);
						// the listing keeps their names, which the detail shows and the edit form reads back
						word(row, "PointTo", "朝东", "朝南", "朝西", "朝北", "东南", "西南", "东西", "南北", "东北", "西北", "南北东", "南北西");
						word(row, "FitmentStauts", "豪华装修", "精装修", "中等装修", "一般", "毛坯");
						String image = Store.text(row.get("Image"));
						if (image != null) {
							row.addProperty("Image", String.join(",", image.split(";"))); // the forms end each photo with ';', the detail and the edit form split on ','
						}
						row.add("DiffTime", row.get("AddDate")); // the detail reads how long ago from it (none stops its filling)
						row.add("TeSe", row.get("Label")); // the 特色 labels the form picked, which the detail shows
						if ("".equals(Store.text(row.get("CurFloor")))) {
							row.remove("CurFloor"); // no floor given is none (the detail reads a number)
						}
						double price = Table.number(Store.text(row.get("Price"))), area = Table.number(Store.text(row.get("BuildArea")));
						if ("4".equals(Store.text(row.get("TradeType"))) && price > 0 && area > 0) {
							// a sale's price per square metre and its down payment, three tenths of the price as on the seeded listings
							row.addProperty("UnitPrice", Math.round(price * 10000 / area));
							row.addProperty("ShouFu", price * 0.3);
						}
						if (!row.has("LbUser")) { // whom the detail's 在线咨询 chats with: the publisher, as the seeded listings' realtor
							JsonObject lbUser = new JsonObject();
							lbUser.addProperty("lbUserId", Store.text(row.get("PublicUserID")));
							lbUser.add("LbUserNickName", q.user().get("NickName"));
							lbUser.add("LbIcon", q.user().get("Icon"));
							row.add("LbUser", lbUser);
						}
						// that user's id, which the lists read (楼吧房源), and a realtor publisher's realtor, whose shop lists it, as on the seeded listings
						row.add("LbUserID", row.get("PublicUserID"));
						JsonObject realtor = realtors.find("LbUserId", Store.text(row.get("PublicUserID")));
						row.add("RealtorID", realtor == null ? null : realtor.get("RealtorID"));
						row.add("HouseId", row.get("ID"));
						row.addProperty("PublishMessage", "发布成功");
					}).handle(r);
		}));
		b.on(API, "/api/v2/esf/Communitys", communities.list().match("siteId", "SiteId").search("keyWord", "Name", "CommunityName", "Address"));
		b.on(API, "/API/V2/esf/GetCommunityList", communities.list().match("siteId", "SiteId").search("keyWord", "Name", "CommunityName", "Address")
				.near("Lat", "Lng", null).with((r, row) -> row.add("Distince", row.get("Distance"))).under("data"));
		b.on(API, "/API/V2/esf/RealtorAndHouse", r -> {
			JsonObject realtor = realtors.byId(r.get("userId")); // the shop opens with the list's RealtorID, which it also sends to GetRealtorShopHouse
			if (realtor == null) {
				return Reply.fail(404, "realtor " + r.get("userId") + " not found");
			}
			JsonObject info = new JsonObject();
			info.add("PublicID", realtor.get("RealtorID"));
			info.add("RealtorInfoName", realtor.get("EnrolnName"));
			info.add("Picture", realtor.get("Picture"));
			info.add("Tel", realtor.get("TEl"));
			info.add("Experience", realtor.get("Experience"));
			info.add("ComPany", realtor.get("Company"));
			JsonObject result = new JsonObject();
			result.add("RealtorInfo", info);
			JsonArray house = Reply.array(houses.select(x -> Store.text(realtor.get("RealtorID")).equals(Store.text(x.get("RealtorID")))
					&& (r.get("tradeType") == null || r.get("tradeType").equals(Store.text(x.get("TradeType"))))));
			house.forEach(x -> cover(r, x.getAsJsonObject())); // the shop's rows load Image as one address, as GetRealtorShopHouse's
			result.add("House", house);
			return Reply.ok(result);
		});
		b.on(API, "/API/V2/esf/GetRealtorByLeiDa", realtors.list().match("siteid", "SiteId").paging("pageIndex", "num"));
		b.on(API, "/API/V2/esf/AddEntrustHouse", entrusts.post().owner("OwnUserId").profile("OwnUserName", "OwnUserIcon").stamp("AddDate")
				.require("CommunityName", "ownPhone").as("ownUserName", "OwnUserName").then((r, row) -> row.add("HouseId", row.get("HouseID"))));
		b.on(API, "/API/V2/esf/AddEntrustHouseByJJR", login(r -> {
			JsonObject house = entrusts.byId(r.get("houseId"));
			if (house == null) {
				return Reply.fail(404, "house " + r.get("houseId") + " not found");
			}
			l.set("entrust-take", me(r), r.get("houseId"), true);
			house.addProperty("HaveCount", l.count("entrust-take", r.get("houseId")));
			return Reply.ok(message("抢委托成功"));
		}));
		b.on(API, "/API/V2/esf/DelEntrustHouse", login(r -> {
			int deleted = 0;
			for (String id : r.get("houseIds", "").split(",")) {
				JsonObject house = entrusts.byId(id.trim());
				if (house != null && me(r).equals(Store.text(house.get("OwnUserId"))) && entrusts.remove(house)) {
					deleted++;
				}
			}
			return Reply.ok(message("删除" + deleted + "条委托"));
		}));
		b.on(API, "/API/V2/esf/GetListEntrustHouseByJJR", entrusts.list().match("siteId", "CityId").match("tradeType", "TradeType")
				.where((r, row) -> r.user() != null && !l.has("entrust-take", me(r), Store.text(row.get("HouseID"))))
				.before("lastDate", "AddDate").newest("AddDate").under("WtHouseEntity"));
		b.on(API, "/API/V2/esf/GetListEntrustHouseByOwnUser", entrusts.list().mine("OwnUserId").match("tradeType", "TradeType")
				.before("lastDate", "AddDate").newest("AddDate").with((r, row) -> {
					JsonArray taken = new JsonArray();
					realtors.select(x -> l.has("entrust-take", Store.text(x.get("LbUserId")), Store.text(row.get("HouseID")))).forEach(x -> taken.add(x.deepCopy()));
					row.add("Realtor", taken);
				}).under("WtHouseEntity"));
		b.on(API, "/API/V2/esf/GetEntrustSuccessByJJR", entrusts.list().where(l.mine("entrust-take", "HouseID")).match("siteId", "CityId")
				.before("lastDate", "AddDate").newest("AddDate").under("WtHouseEntity"));
		b.on(API, "/API/V2/esf/HouseHouseAssess", r -> assess(houses, r));
		b.on(API, "/API/V2/esf/AddHouseHouseAssess", assessments.post().owner("UserId").stamp("Addate").as("SiteID", "Siteid"));
		b.on(API, "/API/V2/esf/GetHouseHouseAssessLsit", assessments.list().match("siteId", "Siteid").match("communityId", "CommunityID").match("room", "Room")
				.before("lastAddDate", "Addate").newest("Addate").under("data"));
		b.on(API, "/API/V2/esf/HouseAssessHitAdd", r -> {
			JsonObject row = assessments.byId(r.get("id"));
			if (row == null) {
				return Reply.fail(404, "assessment " + r.get("id") + " not found");
			}
			String field = "Y".equals(r.get("yesOrNo")) ? "Accurately" : "Inaccuracy";
			synchronized (assessments) {
				row.addProperty(field, (row.has(field) ? row.get(field).getAsInt() : 0) + 1);
			}
			return Reply.ok(null);
		});
		b.on(API, "/API/V2/KanFang/KanFangLineList", lines.list().match("CityId", "CityId").newest("DepartureTime")
				.with(l.flag("kanfang-apply", "IsApply", "LineId")));
		b.on(CONTROL, "/seeline/copies", r -> { // copies of a tour line for a city, so that its lines fill more than a page (tests only)
			JsonObject line = lines.byId(r.get("lineId", ""));
			if (line == null) {
				return Reply.fail(404, "线路不存在");
			}
			for (int i = 0; i < r.getInt("count", 1); i++) {
				JsonObject copy = line.deepCopy();
				copy.remove("LineId");
				copy.addProperty("CityId", r.getInt("cityId", 0));
				lines.insert(copy);
			}
			return Reply.ok(null);
		});
		b.on(API, "/API/V2/KanFang/MyKanFangLine", lines.list().where(l.mine("kanfang-apply", "LineId")).newest("DepartureTime"));
		b.on(API, "/API/V2/KanFang/KanFangLineDetailById", lines.list().match("lineId", "LineId").where((r, row) -> r.get("lineId") != null).first()
				.with(l.flag("kanfang-apply", "IsApply", "LineId")));
		b.on(API, "/API/V2/KanFang/RegCaptcha", u::phoneCaptcha);
		b.on(API, "/API/V2/KanFang/ApplyKanFangLine", s.table("kanfangapplications").post().stamp("AddDate").require("lineId", "Name", "Phone")
				.as("lineId", "LineId").then((r, row) -> {
					JsonObject line = lines.byId(r.get("lineId"));
					if (r.user() != null) {
						l.set("kanfang-apply", me(r), r.get("lineId"), true);
					}
					if (line != null) {
						line.addProperty("KanFangPeopleNum", s.table("kanfangapplications").select(x -> r.get("lineId").equals(Store.text(x.get("LineId")))).size());
					}
				}));

		// F update, push, geocode, upload (UpdateCheckTask, AdvertisementLoader/ListTask, CityListFetcher, GoogleGeocoder; uploads in Uploads).
		b.on(API, "/API/V2/Common/CityListNew", cities.list().ascending("Id"));
		b.on(API, "/API/V2/Common/CityList", cities.list().ascending("Id"));
		b.on("maps.google.com", "/maps/api/geocode/json", r -> Geocoder.reverse(cities, r));
		Handler advertList = adverts.list().match("cityId", "CityId").match("typeId", "TypeId").newest("Id");
		b.on("test.sampleco.example", "/API/V2/Advert/List", advertList);
		b.on(API, "/API/V2/Advert/List", advertList);
		b.on("update.example", "/API/V1/Upgrade/Android", r -> latestRelease(s.table("releases"), r.get("version", "")));
		packages(s.table("releases"), b.uploads);
		b.on(Users.SMS_HOST, "/last", u::lastSms);
		// The web pages the app opens in a WebView: a news article, a second-hand house.
		b.on("news.example", "/Home/NewsDetail2", r -> page(news.byId(r.get("id")), "Title", "PubTime", "Author", "Abstract", "Content"));
		b.on("m.listings.example", "/esf/esf_pdetailv3.aspx", r -> page(houses.byId(r.get("id")), "Title", "AddDate", "ZoneName", "Address1", "Note"));
		// The product-info server a scanned EAN-13 is looked up on (ScanWaresActivity): the product whose barcode is the code sent.
		b.on("qrk.kuaipai.cn", "/loganal/base/scan/show-json-advert.action", r -> product(s.table("products").find("barcode", r.get("code"))));
		// The chat hub at chat.example/signalr passes chats between users.
		hub.install(b);
	}

	/** The product record itself as the reply body (the app reads the fields of its QRCodeInfo from the top level), or 404. */
	static Reply product(JsonObject record) {
		return record == null ? Reply.bytes(404, "text/plain; charset=utf-8", "no product has this code".getBytes(StandardCharsets.UTF_8))
				: Reply.bytes(200, "application/json; charset=utf-8", Reply.GSON.toJson(record).getBytes(StandardCharsets.UTF_8));
	}

	/** A plain HTML page of a record: the first field as the heading, the others as paragraphs. */
	static Reply page(JsonObject record, String title, String... fields) {
		if (record == null) {
			return Reply.bytes(404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
		}
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(Store.text(record.get(title))))
				.append("</title></head><body><h1>").append(escape(Store.text(record.get(title)))).append("</h1>");
		for (String f : fields) {
			if (record.has(f)) {
				html.append("<p>").append(escape(Store.text(record.get(f)))).append("</p>");
			}
		}
		return Reply.bytes(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** The stand-in's own host for what only tests do (open the paid publishing). */
	static final String CONTROL = "backend.example";

	/** A field sent as a code from 1 takes the name at that place (other values stay as sent). */
	private static void word(JsonObject row, String field, String... names) {
		String code = Store.text(row.get(field));
		int i = code != null && code.matches("\\d{1,2}") ? Integer.parseInt(code) : 0;
		if (i >= 1 && i <= names.length) {
			row.addProperty(field, names[i - 1]);
		}
	}

	private static String me(Request r) {
		return Store.text(r.user().get("UserID"));
	}

	/** The logged-in user's news favourites (TypeId 2) of the article; none for no user. */
	private static List<JsonObject> newsFavourites(Request r, Table collections, String newsId) {
		return r.user() == null ? new ArrayList<JsonObject>() : collections.select(x -> me(r).equals(Store.text(x.get("UserId")))
				&& "2".equals(Store.text(x.get("TypeId"))) && String.valueOf(newsId).equals(Store.text(x.get("FavoriteId"))));
	}

	/** The handler, for a logged-in user only. */
	static Handler login(Handler h) {
		return r -> r.user() == null ? Users.notLoggedIn() : h.handle(r);
	}

	/** A text response object {"Message": text}. */
	static JsonObject message(String text) {
		JsonObject o = new JsonObject();
		o.addProperty("Message", text);
		return o;
	}

	/** After a child record is stored or removed: the parent (by the child's link field) gets the count of its children. */
	/** The users who have the link of this kind on for the target, as the app's User records. */
	static JsonArray likers(Links l, Table users, String kind, String target) {
		JsonArray likers = new JsonArray();
		for (JsonObject like : l.table.select(x -> kind.equals(Store.text(x.get("Kind"))) && target.equals(Store.text(x.get("TargetId"))))) {
			JsonObject liker = new JsonObject(), user = users.byId(Store.text(like.get("UserId")));
			liker.add("UserId", user.get("UserID"));
			liker.add("NickName", user.get("NickName"));
			liker.add("UserIcon", user.get("Icon"));
			liker.add("AddDate", like.get("AddDate"));
			likers.add(liker);
		}
		return likers;
	}

	static BiConsumer<Request, JsonObject> recount(Table parents, String linkField, Table children, String countField) {
		return (r, child) -> {
			String parentId = Store.text(child.get(linkField));
			JsonObject parent = parents.byId(parentId);
			if (parent != null) {
				parent.addProperty(countField, children.select(x -> String.valueOf(parentId).equals(Store.text(x.get(linkField)))).size());
			}
		};
	}

	/** Each listed record gets its children (oldest first, as the app adds a sent one at the end; the newest limit, 0 for all) in the list field. */
	static BiConsumer<Request, JsonObject> embed(Table children, String childField, String ownField, String listField, int limit) {
		return (r, row) -> {
			String id = Store.text(row.get(ownField));
			List<JsonObject> found = children.select(x -> id != null && id.equals(Store.text(x.get(childField))));
			row.add(listField, Reply.array(limit > 0 && found.size() > limit ? found.subList(found.size() - limit, found.size()) : found));
		};
	}

	/** A loupan's Prices text from its Price and PriceUnit ("均价52000元/平米"), none while the price is unknown. */
	static void prices(Request r, JsonObject loupan) {
		String price = Store.text(loupan.get("Price"));
		boolean known = price != null && !price.isEmpty() && Table.number(price) > 0;
		loupan.addProperty("Prices", known ? "均价" + price + Store.text(loupan.get("PriceUnit")) : "");
	}

	/** A user is a VIP (the verified mark) once approved as some loupan's consultant. */
	static boolean isVip(Table consultants, String userId) {
		return !consultants.select(x -> userId.equals(Store.text(x.get("UserId"))) && "1".equals(Store.text(x.get("Status")))).isEmpty();
	}

	/** A consultant row gets its user as UserDetail (the app opens the consultant's page and picker rows from it). */
	static BiConsumer<Request, JsonObject> consultantUser(Table users, Links l, Table consultants) {
		return (r, row) -> {
			JsonObject user = users.byId(Store.text(row.get("UserId")));
			if (user != null) {
				JsonObject detail = user.deepCopy();
				userFlags(l).accept(r, detail);
				detail.addProperty("IsVip", isVip(consultants, Store.text(user.get("UserID"))));
				row.add("UserDetail", detail);
			}
		};
	}

	/** The images of a listed user's posts, newest first (a person's page shows the first three). */
	static BiConsumer<Request, JsonObject> postImages(Store s) {
		return (r, row) -> {
			List<JsonObject> posts = s.table("dynamics").select(x -> Store.text(row.get("UserID")).equals(Store.text(x.get("UserId"))) && x.has("DynamicImages"));
			posts.sort((x, y) -> String.valueOf(Store.text(y.get("AddDate"))).compareTo(String.valueOf(Store.text(x.get("AddDate")))));
			JsonArray list = new JsonArray();
			posts.forEach(x -> list.addAll(x.getAsJsonArray("DynamicImages")));
			row.add("ImageList", list);
		};
	}

	/** Friend and blacklist flags of a listed user, from the logged-in user's side. */
	static BiConsumer<Request, JsonObject> userFlags(Links l) {
		return (r, row) -> {
			row.remove("Password");
			l.flag("friend", "IsFriends", "UserID").accept(r, row);
			l.flag("blacklist", "IsBlacklist", "UserID").accept(r, row);
			l.flag("gongzhong", "IsAttention", "UserID").accept(r, row);
		};
	}

	/** The name the logged-in user gave a listed user (ModifyUserRemark). */
	static BiConsumer<Request, JsonObject> remark(Store s) {
		return (r, row) -> {
			JsonObject remark = r.user() == null ? null : s.table("remarks").find("Key", me(r) + ":" + Store.text(row.get("UserID")));
			if (remark != null) {
				row.add("RemarksName", remark.get("Name"));
			}
		};
	}

	/**
	 * User/AddFriend (UserId: ids, Source): each user who asked to be the user's friend becomes one
	 * (both ways); a user who did not ask gets the user's request instead. AddConsultantToFriend
	 * (direct) needs no request.
	 */
	static Reply befriend(Links l, Table requests, Table users, Hub hub, Request r, boolean direct) {
		for (String id : r.get("UserId", "").split(",")) {
			String other = id.trim();
			if (other.isEmpty() || users.byId(other) == null || other.equals(me(r))) {
				continue;
			}
			List<JsonObject> asked = requests.select(x -> other.equals(Store.text(x.get("UserId"))) && me(r).equals(Store.text(x.get("ToUserId"))));
			if (direct || !asked.isEmpty()) {
				l.set("friend", me(r), other, true);
				l.set("friend", other, me(r), true);
				for (JsonObject request : asked) {
					requests.remove(request);
				}
				hub.tip(other, me(r), Hub.FRIEND_ADDED, r.get("Source", "0"), "");
			} else if (requests.select(x -> me(r).equals(Store.text(x.get("UserId"))) && other.equals(Store.text(x.get("ToUserId")))).isEmpty()) {
				JsonObject request = new JsonObject();
				request.add("UserId", r.user().get("UserID"));
				request.addProperty("ToUserId", other);
				request.addProperty("Source", r.get("Source", ""));
				request.addProperty("AddDate", Store.now());
				requests.insert(request);
				hub.tip(other, me(r), Hub.FRIEND_REQUEST, r.get("Source", "0"), "");
			}
		}
		return Reply.ok(null);
	}

	static boolean inGroup(Request r, JsonObject group) {
		return r.user() != null && Chats.isMember(group, me(r));
	}

	/** Notes of a group (GroupId), else between the logged-in user and ReceiverId (either way). */
	static boolean betweenUsers(Request r, JsonObject note) {
		String group = r.get("GroupId", "0");
		if (!"0".equals(group)) {
			return group.equals(Store.text(note.get("GroupID")));
		}
		String a = r.user() == null ? r.get("SenderId", "") : me(r);
		String b = r.get("ReceiverId", "");
		String from = Store.text(note.get("SenderId"));
		String to = Store.text(note.get("ReceiverId"));
		return (a.equals(from) && b.equals(to)) || (a.equals(to) && b.equals(from));
	}

	/** Is the record's loupan one the logged-in user is an approved consultant of (Status 1), or added. */
	static boolean managed(Table consultants, Request r, JsonObject loupan) {
		if (r.user() == null) {
			return false;
		}
		String id = Store.text(loupan.get("LoupanId"));
		return me(r).equals(Store.text(loupan.get("AddUserId"))) || !consultants.select(x -> me(r).equals(Store.text(x.get("UserId")))
				&& id.equals(Store.text(x.get("LoupanId"))) && "1".equals(Store.text(x.get("Status")))).isEmpty();
	}

	/** Sets a true/false field of the record named by idParam from the status parameter ("1"/"true"/"Y" is true). */
	static Handler setFlag(Table table, String idParam, String statusParam, String field) {
		return login(r -> {
			JsonObject row = table.byId(r.get(idParam));
			if (row == null) {
				return Reply.fail(404, table.name + " " + r.get(idParam) + " not found");
			}
			String status = r.get(statusParam, "");
			row.addProperty(field, "1".equals(status) || "true".equalsIgnoreCase(status) || "Y".equals(status));
			return Reply.ok(null);
		});
	}

	/** Sets the field of each record named in the comma-separated list parameter to the value parameter. */
	static Handler batch(Table table, String listParam, String field, String valueParam) {
		return login(r -> {
			for (String id : r.get(listParam, "").split(",")) {
				JsonObject row = table.byId(id.trim());
				if (row != null) {
					row.addProperty(field, r.get(valueParam, ""));
				}
			}
			return Reply.ok(null);
		});
	}

	/** A change when the id parameter names a record (not 0), else a new record. */
	static Handler upsert(String idParam, Handler update, Handler insert) {
		return r -> "0".equals(r.get(idParam, "0")) ? insert.handle(r) : update.handle(r);
	}

	/** Each catalogue entry gets the loupan's id (loupanId) and Selected "Y" when the loupan's field names it, else "N" (the pickers toggle and read Y/N). */
	static BiConsumer<Request, JsonObject> selected(Table loupans, String loupanField, String nameField) {
		return (r, row) -> {
			JsonObject loupan = loupans.byId(r.get("loupanId"));
			String names = loupan == null ? null : Store.text(loupan.get(loupanField));
			row.addProperty("LoupanId", r.getInt("loupanId", 0));
			row.addProperty("Selected", names != null && Arrays.asList(names.split("[,，、 ]")).contains(Store.text(row.get(nameField))) ? "Y" : "N");
		};
	}

	/**
	 * A listing of the trade asked for, as match reads it; the app asks for rents as 1 (house_tag 1: 我的租房, the rent
	 * searches), which takes a room let out (合租, TradeType 3 from the lease form) as well as a whole flat (1).
	 */
	static BiPredicate<Request, JsonObject> trade(String param) {
		return (r, row) -> {
			String asked = r.get(param, "0"), kept = Store.text(row.get("TradeType"));
			return "0".equals(asked) || "-1".equals(asked) || asked.equals(kept) || "1".equals(asked) && "3".equals(kept);
		};
	}

	/** Each community's listings for sale (EsfHouse, SellCount) and to let (ZuHouse, ZuCount; 1 or a room let out, 3), which its detail and the community list show. */
	static void zoneCounts(Table communities, Table houses) {
		for (JsonObject zone : communities.select(x -> true)) {
			int sale = 0, rent = 0;
			for (JsonObject house : houses.select(x -> Store.text(zone.get("ID")).equals(Store.text(x.get("ZoneID"))))) {
				String trade = Store.text(house.get("TradeType"));
				sale += "4".equals(trade) ? 1 : 0;
				rent += "1".equals(trade) || "3".equals(trade) ? 1 : 0;
			}
			zone.addProperty("EsfHouse", sale);
			zone.addProperty("SellCount", sale);
			zone.addProperty("ZuHouse", rent);
			zone.addProperty("ZuCount", rent);
		}
	}

	/** A listing's row in a list shows one picture, its first (the detail reads them all from Image). */
	static void cover(Request r, JsonObject row) {
		String image = Store.text(row.get("Image"));
		if (image != null) {
			row.addProperty("Image", image.split(",")[0]);
		}
	}

	/**
	 * esf RefreshHouseInfo / ZsRefreshHouseInfo (houseId): puts the user's house first again (its
	 * AddDate and DiffTime now), ten times a day; the true-house refresh needs the opened publishing.
	 */
	static Reply refresh(Table houses, Table refreshes, Request r, boolean trueHouse) {
		if (trueHouse && !"1".equals(Store.text(r.user().get("IsHaveTrueHousePower")))) {
			return Reply.fail(403, "您暂未开通真实房源");
		}
		// The one-tap refresh sends all the listed ids, comma-joined ("1,2,").
		String today = Store.now().substring(0, 10);
		int done = refreshes.select(x -> me(r).equals(Store.text(x.get("UserId"))) && Store.text(x.get("AddDate")).startsWith(today)).size();
		JsonObject result = new JsonObject();
		if (done >= 10) {
			result.addProperty("RefrashCount", 0);
			result.addProperty("RefreshMessage", "今日刷新次数已用完");
			return Reply.ok(result);
		}
		for (String id : r.get("houseId", "").split(",")) {
			JsonObject house = houses.byId(id.trim());
			if (house == null || !me(r).equals(Store.text(house.get("PublicUserID")))) {
				return Reply.fail(404, "house " + id + " not found");
			}
			house.addProperty("AddDate", Store.now());
			house.add("DiffTime", house.get("AddDate")); // the time the detail and my listings show
		}
		JsonObject row = new JsonObject();
		row.add("UserId", r.user().get("UserID"));
		row.addProperty("HouseId", r.get("houseId"));
		row.addProperty("AddDate", Store.now());
		refreshes.insert(row);
		result.addProperty("RefrashCount", 10 - done - 1);
		result.addProperty("RefreshMessage", "刷新成功");
		return Reply.ok(result);
	}

	/** esf HouseHouseAssess (CommunityID, BuildArea): the community's average unit price of houses for sale, times the area. */
	static Reply assess(Table houses, Request r) {
		List<JsonObject> same = houses.select(x -> r.get("CommunityID", "").equals(Store.text(x.get("CommunityId"))) && "4".equals(Store.text(x.get("TradeType"))));
		if (same.isEmpty()) {
			return Reply.fail(404, "该小区暂无成交数据");
		}
		double sum = 0;
		for (JsonObject x : same) {
			sum += Table.number(Store.text(x.get("UnitPrice")));
		}
		double avg = sum / same.size();
		double area = Table.number(r.get("BuildArea"));
		JsonObject result = new JsonObject();
		result.addProperty("PriceAvg", String.valueOf(Math.round(avg)));
		result.addProperty("TotalPrice", Double.isNaN(area) ? "" : String.valueOf(Math.round(avg * area))); // in yuan: the result page shows it in 万
		return Reply.ok(result);
	}

	/** Loupan/GetCircleDistrictBase (CityId, DistrictId, loupanName): the city's districts, each with its loupans (only the DistrictId's, when sent). */
	static Reply circleDistricts(Table cities, Table loupans, Table dynamics, Request r) {
		JsonObject city = cities.byId(r.get("CityId", ""));
		JsonArray out = new JsonArray();
		if (city != null && city.has("Districts")) {
			for (JsonElement e : city.getAsJsonArray("Districts")) {
				JsonObject d = e.getAsJsonObject();
				String district = Store.text(d.get("Id"));
				// a district named: every district still comes, in order (the app takes the named one by its position), with loupans in that one only
				boolean asked = "0".equals(r.get("DistrictId", "0")) || district.equals(r.get("DistrictId"));
				String name = Table.decoded(r.get("loupanName", ""));
				List<JsonObject> in = loupans.select(x -> asked && district.equals(Store.text(x.get("DistrictId")))
						&& Store.text(x.get("LoupanName")).contains(name));
				JsonObject item = new JsonObject();
				item.addProperty("DistrictId", Integer.parseInt(district));
				item.add("DistrictName", d.get("Name"));
				int count = 0;
				JsonArray list = new JsonArray();
				for (JsonObject x : in) {
					JsonObject h = new JsonObject();
					for (String f : new String[] { "LoupanId", "LoupanName", "LoupanImage", "DistrictId", "DistrictName", "SaleStatusId", "SaleStatusName" }) {
						h.add(f, x.get(f));
					}
					int n = dynamics.select(y -> Store.text(x.get("LoupanId")).equals(Store.text(y.get("LoupanId")))).size();
					h.addProperty("Count", n);
					count += n;
					list.add(h);
				}
				item.addProperty("CircleCount", count);
				if (!in.isEmpty()) {
					item.add("LoupanId", in.get(0).get("LoupanId"));
					item.add("LoupanImage", in.get(0).get("LoupanImage"));
				}
				item.add("LoupanList", list);
				out.add(item);
			}
		}
		return Reply.ok(out);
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

	/**
	 * Each release's package at its Url, made here: a small zip (an APK is one) holding a manifest
	 * and the release's name, version and change log; FileSize is its size.
	 */
	static void packages(Table releases, Uploads uploads) {
		// Each package is a plain zip holding a manifest and one text entry, not an installable
		// APK, since it has no AndroidManifest.xml or code. The app can download it and compare
		// FileSize, which is this zip's own size, but Android's package installer would reject it.
		for (JsonObject release : releases.select(x -> x.has("Url") && !uploads.has(Store.text(x.get("Url"))))) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
				zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
				zip.write("Manifest-Version: 1.0\r\nCreated-By: backend stand-in\r\n\r\n".getBytes(StandardCharsets.UTF_8));
				zip.putNextEntry(new ZipEntry("assets/release.txt"));
				zip.write((Store.text(release.get("AppName")) + " " + Store.text(release.get("Version")) + "\n"
						+ Store.text(release.get("ChangeLog")) + "\n").getBytes(StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			uploads.put(Store.text(release.get("Url")), "application/vnd.android.package-archive", bytes.toByteArray());
			release.addProperty("FileSize", String.format(java.util.Locale.ROOT, "%.1fK", bytes.size() / 1024.0));
		}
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
