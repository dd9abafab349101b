/*
 * Binds chat list rows from Chat items into an avatar, a title and a member-count view, in the
 * order getViewIds lists them. Group chats (non-zero group id) look the group up in the notice
 * store, build a composite avatar from member icons, and take their title from the group name or
 * the joined nicknames; one-to-one chats load a single icon and a nickname. Every image uses the
 * same options: rounded corners, RGB_565, memory and disk caching.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ChatListAdapter3 extends ViewBindingArrayAdapter {

	/**
	 * Avatar edge in pixels, converted from 36 dp in the constructor and used as both width and
	 * height of the group composite.
	 */
	private int iconSize;

	public ChatListAdapter3(Activity context, List<Chat> items) {
		super(context, 2130903648);
		iconSize = UIHelper.dip2px(context, 36.0F);
		setItems(items);
	}

	@Override
	protected int[] getViewIds() {
		return new int[] { 2131233786, R.id.tv_nickName, R.id.tv_signature };
	}

	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(2130839406)
			.showImageOnFail(2130839406)
			.displayer(new RoundedBitmapDisplayer(6))
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory().cacheOnDisc().build();

	@Override
	protected void bindItem(int position, Object item) {
		Chat chat = (Chat) item;

		findView(0).setTag(position);

		if (chat.getGroupId() != 0) {
			List<GroupUser> classGroupUsers = ModelManager.getInstance().getNoticeStore()
					.getGroupChat(chat.getGroupId()).getGroupUsers();

			ArrayList<String> iconList = new ArrayList<String>();
			StringBuffer groupPersons = new StringBuffer();
			for (int i = 0; i < classGroupUsers.size(); i++) {
				GroupUser classGroupUser = classGroupUsers.get(i);
				groupPersons.append(classGroupUser.getNickName());
				// Members with no user id, and the current user, add no icon, but their nicknames
				// still join the title. E.g. members A, B and C, viewed by B, give the title
				// "A、B、C" and two icons.
				if (classGroupUser.getUserId() != null
						&& !classGroupUser
								.getUserId()
								.equals(ModelManager.getInstance().getAlbumStore().getCurrentUser()
										.getUserID())) {
					iconList.add(UIHelper.getSmallUrl(classGroupUser.getIcon(), true));
				}
				if (i < classGroupUsers.size() - 1) {
					groupPersons.append("、");
				}
			}

			String groupName = ModelManager.getInstance().getNoticeStore()
					.getGroupChat(chat.getGroupId()).getGroupName();
			String fileName = groupName!=null&&!groupName.equals("") ? groupName
					: groupPersons.toString();
			// The key passed is the group id, an underscore and the icon count, e.g. "7_2" for
			// group 7 with two icons.
			UIHelper.displayPiecer(ImageLoader.getInstance(), chat.getGroupId() + "_" + iconList.size(), findImageView(0),
					iconSize, iconSize, iconList, options, null, 1001);

			bindView(1, fileName);
			bindView(2, "("+ classGroupUsers.size() + ")");
			setVisible(2, false);
		} else {
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(chat.getIcon(), true),
					findImageView(0), options, null);

			bindView(1, chat.getNickName());
			setVisible(2, true);
		}
	}
}
