/*
 * Keeps the friend list for an alphabetical index view. It loads friends through FriendsLoadTask,
 * places each one by the first letter of its nickname's pinyin, and maps index letters to list
 * rows. The list begins with headerSize placeholder rows, so content positions are offset by
 * headerSize, and section jumps also add headerCount. friends and indexer stay null until the load
 * task fills them. search, getContentCount and getPositionForSection allow that state, but
 * isFirstOfSection needs both set.
 */
package com.selvono.android.social.model.provider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.ChatEntityService;
import com.selvono.android.social.model.face.SearchIndexer;
import com.selvono.android.social.model.face.UserDetailApi;
import com.selvono.android.social.model.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import opensource.jpinyin.PinyinHelper;

// 好友列表的管理
public final class FriendIndexManager {

	// 列表里的好友
	List<UserDetail> friends;
	// 字母索引
	SearchIndexer indexer;
	/**
	 * A UserProvider; FriendsLoadTask calls getCurrentUserDetail on it when no friends are stored
	 * locally.
	 */
	UserDetailApi localDao;
	/**
	 * A GroupChatProvider; GroupChatCreateTask calls queryGroupChat on it.
	 */
	ChatEntityService remoteDao;
	// 头部长度
	int headerSize;
	/**
	 * Added with headerSize in getPositionForSection to map a section to a list row.
	 */
	private int headerCount = 1;

	public FriendIndexManager(Context context, int headerSize) {
		localDao = new UserProvider(context);
		remoteDao = new GroupChatProvider(context);
		this.headerSize = headerSize;
	}

	public final void loadFriends(Activity activity,
			Callback<List<UserDetail>> callback) {
		FriendsLoadTask task = new FriendsLoadTask(this, activity, callback);
		AppUtils2.executeAsyncTask(task, new Void[0]);
	}

	// 按拼音首字母把好友插入到对应的位置
	static List<UserDetail> sortFriends(FriendIndexManager manager,
			List<UserDetail> userDetails) {
		List<UserDetail> sortedFriends = new ArrayList<UserDetail>();
		for (UserDetail userDetail : userDetails) {
			// Inserts at the index the indexer returns for the pinyin, so indexer must already
			// exist. That index must lie between 0 and the current size, or add throws
			// IndexOutOfBoundsException.
			sortedFriends.add(manager.pinyinIndexOf(userDetail), userDetail);
		}
		return sortedFriends;
	}

	/**
	 * Also records the section letter on the user: the uppercased first letter of the short pinyin
	 * if it is A to Z, otherwise '#'. A short pinyin starting with 'z' stores 'Z', and an empty
	 * one makes charAt(0) throw.
	 */
	@SuppressLint("DefaultLocale")
	private int pinyinIndexOf(UserDetail userDetail) {
		// 得到拼音的简易模式
		String shortPinyin = PinyinHelper.getShortPinyin(
				userDetail.getNickName()).toUpperCase();
		char firstLetter;
		// 如果为字母按照字母排序，否则按照#排序
		if ('A' <= (firstLetter = shortPinyin.charAt(0)) && 'Z' >= firstLetter)
			userDetail.setNickNamePinyin(firstLetter);
		else {
			userDetail.setNickNamePinyin('#');
		}

		// 返回分类字母的位置
		return indexer.findStringIndex(shortPinyin);
	}

	/**
	 * A null or empty keyword returns the friends list itself, placeholder rows included, or null
	 * before loading. Otherwise it returns a new list of entries whose nickname contains the
	 * keyword, compared case-sensitively.
	 */
	public final List<UserDetail> search(String keyword) {
		List<UserDetail> results;
		// 如果名字为空
		if ((keyword == null) || ("".equals(keyword))) {
			results = friends;
		} else {
			results = new ArrayList<UserDetail>();
			if (friends != null) {
				for (UserDetail userDetail : friends) {

					String nickName = userDetail.getNickName();
					if ((nickName != null) && (nickName.indexOf(keyword) != -1))
						results.add(userDetail);
				}
			}
		}
		return results;
	}

	public final int getPositionForSection(int section) {
		int position;// 分类字母所在的位置
		if (indexer == null)
			//偏移量0
			position = 0;
		else {
			// The section is read as a char code, so 'B' is 66. A found index is moved past the
			// headerSize rows plus headerCount: index 5 with headerSize 2 gives row 8, and -1 is
			// returned unchanged.
			position = indexer.findCharIndex((char) section);
			if (position != -1)
				position += this.headerSize + this.headerCount;
		}
		//如果position是-1，直接就是不滑动
		return position;
	}

	public final int getFixedCount() {
		return this.headerSize;
	}

	public final int getHeaderCount() {
		return this.headerCount;
	}

	/**
	 * Subtracts the placeholder rows: 12 entries with headerSize 2 gives 10.
	 */
	public final int getContentCount() {
		if (friends == null) {
			return 0;
		}
		return friends.size() - this.headerSize;
	}

	public final boolean isFirstOfSection(int position) {
		// A row starts a section when its position equals headerSize plus the indexer's position
		// for its stored letter.
		UserDetail userDetail = friends.get(position);
		return (position == this.headerSize
				+ indexer.findCharIndex(userDetail.getNickNamePinyin()));
	}

	public final int addFriend(UserDetail userDetail) {
		int position = -1;
		try {

			// 如果之前相同的userId，则跳过
			if ((friends != null) && (friends.size() > 0)) {
				// A friend whose user id is already listed is not added again, and -1 is returned;
				// rows with a null id are skipped in the comparison.
				for (UserDetail friend : friends) {
					if ((friend.getUserID() == null)
							|| (!friend.getUserID().equals(
									userDetail.getUserID())))
						continue;
					return position;
				}
			}

			// 否则，添加这个朋友
			saveFriend(userDetail);
			// The row is offset by headerSize to sit below the placeholder rows. Saving happens
			// first, so an exception here still leaves the user saved, and the result stays -1.
			position = pinyinIndexOf(userDetail) + this.headerSize;
			friends.add(position, userDetail);

		} catch (Exception ignored) {
		}
		return position;

	}

	public final int removeFriend(String storeId) {
		int position = -1;
		// The stored user is removed before the list is searched, so it leaves storage even when
		// no row matches.
		try {
			// 移除本地保存的这个用户
			ModelManager.getInstance().getSettingStore().removeUser(storeId);

			// 从列表里去掉这个用户
			if ((this.friends != null) && (this.friends.size() > 0))
				for (int i = 0; i < this.friends.size(); i++) {
					if ((this.friends.get(i).getUserID() == null)
							|| (!this.friends.get(i).getUserID()
									.equals(storeId)))
						continue;
					this.indexer.isAllowedCode(i - this.headerSize);
					friends.remove(i);
					// Returns the removed row index, with placeholder rows counted, or -1 if no
					// row has that id.
					position = i;
					break;
				}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return position;
	}

	public final void createGroupChat(Activity activity,
			Callback<Integer> callback, Map<String, UserDetail> users) {
		GroupChatCreateTask task = new GroupChatCreateTask(this, activity,
				callback, users);
		AppUtils2.executeAsyncTask(task, new Void[0]);
	}

	/**
	 * Null or empty input does nothing.
	 */
	static void saveFriends(List<UserDetail> userDetails) {
		if (userDetails != null && userDetails.size() != 0) {
			for (UserDetail userDetail : userDetails) {
				saveFriend(userDetail);
			}
		}
	}

	/**
	 * Marks the user as a friend before saving, so every user stored through this method carries
	 * that flag.
	 */
	final static void saveFriend(UserDetail userDetail) {
		userDetail.setIsFriends(true);
		// 保存到本地
		ModelManager.getInstance().getSettingStore()
				.saveUser(userDetail);
	}
}
