package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): the REST side of chat groups
 * (api.example/API/V2/Chat/*, chat.example/API/V2/Chat/GroupList), face-to-face rooms
 * (ChatFaceToFace: users who enter the same code near each other join one room, then one group)
 * and the images of chat albums. Groups are records {GroupId, GroupName, OwnerUId, AddDate,
 * GroupUsers:[{UserId, NickName, Icon, GroupNickName}]}. The chat hub itself is not here.
 */
final class Chats {
	private final Table users;
	private final Table groups;
	private final Table rooms;
	private final Table albums;
	private long imageIds;

	Chats(Store store) {
		users = store.table("users");
		groups = store.table("groups").id("GroupId");
		rooms = store.table("rooms").id("RoomId");
		albums = store.table("albums");
	}

	private static String me(Request r) {
		return Store.text(r.user().get("UserID"));
	}

	private JsonObject member(String userId) {
		JsonObject user = users.byId(userId);
		if (user == null) {
			return null;
		}
		JsonObject m = new JsonObject();
		m.addProperty("UserId", userId);
		m.add("NickName", user.get("NickName"));
		m.add("UserName", user.get("UserName"));
		m.add("Icon", user.get("Icon"));
		m.add("sex", user.get("Sex"));
		return m;
	}

	static boolean isMember(JsonObject group, String userId) {
		for (JsonElement e : group.getAsJsonArray("GroupUsers")) {
			if (userId.equals(Store.text(e.getAsJsonObject().get("UserId")))) {
				return true;
			}
		}
		return false;
	}

	/** Adds each user (comma-separated ids) not yet in the group; unknown ids are left out. */
	private void addMembers(JsonObject group, String ids) {
		for (String id : ids.split(",")) {
			JsonObject m = member(id.trim());
			if (m != null && !isMember(group, id.trim())) {
				group.getAsJsonArray("GroupUsers").add(m);
			}
		}
	}

	private JsonObject newGroup(Request r, String ids) {
		JsonObject group = new JsonObject();
		group.addProperty("OwnerUId", me(r));
		group.addProperty("AddDate", Store.now());
		group.addProperty("IsNotify", true);
		group.addProperty("IsShowNickName", true);
		group.addProperty("MemberLimit", 100);
		group.add("GroupUsers", new JsonArray());
		addMembers(group, me(r) + "," + ids);
		StringBuilder name = new StringBuilder();
		for (JsonElement e : group.getAsJsonArray("GroupUsers")) {
			name.append(name.length() == 0 ? "" : "、").append(Store.text(e.getAsJsonObject().get("NickName")));
		}
		group.addProperty("GroupName", name.toString());
		return groups.insert(group);
	}

	/** Chat/CreateGroup (UserIds): a group of the user and those users. */
	Reply create(Request r) {
		return Reply.ok(newGroup(r, r.get("UserIds", "")).deepCopy());
	}

	/** Chat/JoinGroup (GroupId, UserIds): a member adds users; LeaveGroup (GroupId, UserIds) removes them. */
	Reply members(Request r, boolean join) {
		JsonObject group = groups.byId(r.get("GroupId"));
		if (group == null) {
			return Reply.fail(404, "group " + r.get("GroupId") + " not found");
		}
		if (!isMember(group, me(r))) {
			return Reply.fail(403, "not a member");
		}
		synchronized (groups) {
			if (join) {
				addMembers(group, r.get("UserIds", ""));
			} else {
				String leaving = "," + r.get("UserIds", me(r)).replace(" ", "") + ",";
				JsonArray kept = new JsonArray();
				for (JsonElement e : group.getAsJsonArray("GroupUsers")) {
					if (!leaving.contains("," + Store.text(e.getAsJsonObject().get("UserId")) + ",")) {
						kept.add(e);
					}
				}
				group.add("GroupUsers", kept);
			}
		}
		return Reply.ok(null);
	}

	/** Chat/ModifyGroupNickName (GroupId, NickName): the user's name within the group. */
	Reply groupNickName(Request r) {
		JsonObject group = groups.byId(r.get("GroupId"));
		if (group == null || !isMember(group, me(r))) {
			return Reply.fail(404, "group " + r.get("GroupId") + " not found");
		}
		for (JsonElement e : group.getAsJsonArray("GroupUsers")) {
			if (me(r).equals(Store.text(e.getAsJsonObject().get("UserId")))) {
				e.getAsJsonObject().addProperty("GroupNickName", r.get("NickName", ""));
			}
		}
		return Reply.ok(null);
	}

	/**
	 * ChatFaceToFace/JoinF2FRoom (Code, Lat, Lng): the room of users who entered this code within a
	 * kilometre in the last quarter hour, made when there is none; the user joins it.
	 */
	Reply joinRoom(Request r) {
		String code = r.get("Code", "");
		double lat = Table.number(r.get("Lat"));
		double lng = Table.number(r.get("Lng"));
		String since = Store.date(System.currentTimeMillis() - 15 * 60 * 1000L);
		synchronized (rooms) {
			JsonObject room = null;
			for (JsonObject candidate : rooms.select(row -> code.equals(Store.text(row.get("Code")))
					&& Store.text(row.get("AddDate")).compareTo(since) >= 0)) {
				if (Double.isNaN(lat) || Double.isNaN(lng) || !candidate.has("Lat")
						|| Table.metres(lat, lng, candidate.get("Lat").getAsDouble(), candidate.get("Lng").getAsDouble()) < 1000) {
					room = candidate;
				}
			}
			if (room == null) {
				room = new JsonObject();
				room.addProperty("Code", code);
				room.addProperty("OwnerUId", me(r));
				room.addProperty("AddDate", Store.now());
				if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
					room.addProperty("Lat", lat);
					room.addProperty("Lng", lng);
				}
				room.add("UserList", new JsonArray());
				rooms.insert(room);
			}
			boolean in = false;
			for (JsonElement e : room.getAsJsonArray("UserList")) {
				in |= me(r).equals(Store.text(e.getAsJsonObject().get("UserId")));
			}
			if (!in) {
				JsonObject u = new JsonObject();
				u.addProperty("UserId", Integer.parseInt(me(r)));
				u.add("UserName", r.user().get("NickName"));
				u.add("Icon", r.user().get("Icon"));
				room.getAsJsonArray("UserList").add(u);
			}
			return Reply.ok(room.deepCopy());
		}
	}

	/** ChatFaceToFace/JoinF2FGroup (Code, RoomId): the room's users become one group (made once), the user in it. */
	Reply joinRoomGroup(Request r) {
		synchronized (rooms) {
			JsonObject room = rooms.byId(r.get("RoomId"));
			if (room == null || !r.get("Code", "").equals(Store.text(room.get("Code")))) {
				return Reply.fail(404, "room not found");
			}
			JsonObject group = room.has("GroupId") ? groups.byId(Store.text(room.get("GroupId"))) : null;
			StringBuilder ids = new StringBuilder();
			for (JsonElement e : room.getAsJsonArray("UserList")) {
				ids.append(Store.text(e.getAsJsonObject().get("UserId"))).append(',');
			}
			if (group == null) {
				group = newGroup(r, ids.toString());
				room.add("GroupId", group.get("GroupId"));
				room.add("GroupName", group.get("GroupName"));
			} else {
				addMembers(group, me(r));
			}
			JsonObject reply = room.deepCopy();
			reply.add("OwnerUId", group.get("OwnerUId"));
			return Reply.ok(reply);
		}
	}

	/** Gives each image of the album's ImageList an Id, its AlbumId and upload time; counts them. */
	synchronized void numberImages(Request r, JsonObject album) {
		if (!album.has("ImageList")) {
			album.add("ImageList", new JsonArray());
		}
		for (JsonElement e : album.getAsJsonArray("ImageList")) {
			JsonObject image = e.getAsJsonObject();
			if (!image.has("Id") || image.get("Id").getAsLong() == 0) { // the app's Gson sends Id 0 for a new image
				imageIds = Math.max(imageIds, maxImageId()) + 1;
				image.addProperty("Id", imageIds);
				image.add("AlbumId", album.get("Id"));
				image.addProperty("UploadTime", Store.now());
				image.add("Operator", r.user().get("UserID"));
				image.add("OperatorName", r.user().get("NickName"));
			}
		}
		album.addProperty("TotalSize", album.getAsJsonArray("ImageList").size());
	}

	private long maxImageId() {
		long max = 0;
		for (JsonObject album : albums.select(row -> row.has("ImageList"))) {
			for (JsonElement e : album.getAsJsonArray("ImageList")) {
				JsonElement id = e.getAsJsonObject().get("Id");
				max = Math.max(max, id == null ? 0 : id.getAsLong());
			}
		}
		return max;
	}

	/** ChatAlbum/AddImage (AlbumId, imageList): adds the images (a JSON list of images or comma-separated URLs) to the album. */
	Reply addImages(Request r) {
		JsonObject album = albums.byId(r.get("AlbumId"));
		if (album == null) {
			return Reply.fail(404, "album " + r.get("AlbumId") + " not found");
		}
		synchronized (albums) {
			if (!album.has("ImageList")) {
				album.add("ImageList", new JsonArray());
			}
			for (JsonElement item : Table.items(r.get("imageList", ""))) {
				JsonObject image = item.isJsonObject() ? item.getAsJsonObject() : new JsonObject();
				if (item.isJsonPrimitive()) {
					image.add("ImageUrl", item);
				}
				album.getAsJsonArray("ImageList").add(image);
			}
			numberImages(r, album);
		}
		return Reply.ok(album.deepCopy());
	}

	/** ChatAlbum/DeleteImage (ImageId): removes the image from its album. */
	Reply deleteImage(Request r) {
		String id = r.get("ImageId", "");
		synchronized (albums) {
			for (JsonObject album : albums.select(row -> row.has("ImageList"))) {
				JsonArray kept = new JsonArray();
				for (JsonElement e : album.getAsJsonArray("ImageList")) {
					if (!id.equals(Store.text(e.getAsJsonObject().get("Id")))) {
						kept.add(e);
					}
				}
				if (kept.size() < album.getAsJsonArray("ImageList").size()) {
					album.add("ImageList", kept);
					album.addProperty("TotalSize", kept.size());
					return Reply.ok(null);
				}
			}
		}
		return Reply.fail(404, "image " + id + " not found");
	}

	/** ChatAlbum/GetAlbumDetail's UserInfo (the cover's face): the album's creator. */
	void albumUsers(Request r, JsonObject album) {
		JsonArray info = new JsonArray();
		info.add(member(Store.text(album.get("CreatorId"))));
		album.add("UserInfo", info);
	}
}
