/*
 * Turns one pushed message, carried as a JSON array, into a Chat and records it for the logged-in
 * user, skipping a message whose non-zero id is already stored. Group events (creation, members
 * joining, removal, member nickname change, rename) update the stored group and member lists.
 * Except for the nickname change, which broadcasts the chat, each of them posts a group notice
 * through the owning ChatManager instead of saving the chat. Any other content type is saved
 * through the owner, and type 2 content is first fetched to a local file.
 */
package com.selvono.android.social.model.provider;

import com.google.gson.Gson;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.util.StoragePaths;

import java.util.ArrayList;

import org.json.JSONArray;

final class ChatMessageTask implements Runnable
{
	final ChatManager owner;

	private int msgType;
	private JSONArray jsonArray;

	public ChatMessageTask(ChatManager owner, int msgType, JSONArray jsonArray)
	{
		this.owner = owner;
		this.msgType = msgType;
		this.jsonArray = jsonArray;
	}

	@Override
	public final void run()
	{
		JSONArray msgs = this.jsonArray;
		StringBuilder chats = new StringBuilder(msgs.toString());
		// Removes the first and last characters of the array text, so "[{...}]" becomes "{...}".
		// The array is therefore expected to hold exactly one object.
		chats.deleteCharAt(0);
		chats.deleteCharAt(chats.length() - 1);
		Gson gson = new Gson();
		Chat chat = gson.fromJson(chats.toString(), Chat.class);
		// A message id of 0 means the message has no id, and such messages are never checked for
		// duplicates.
		if ((chat.getMsgId() != 0) && (ChatManager.countChatsByMsgId(chat) > 0))
		{
			return;
		}
		chat.setMsgType(this.msgType);
		chat.setDbType(2);
		chat.setRead(2);
		// The receiver is always the logged-in user, whatever the payload says.
		chat.setReceiverId(ModelManager.getInstance().getAlbumStore().getLogin().getUserID());

		if (chat.getContentType() == 10001)
		{

			// For group creation, the member list and the group are stored only when the group
			// info carries a user list.
			if ((chat.getGroupInfo() != null) && (chat.getGroupInfo().getGroupUsers() != null))
			{
				ChatManager.saveGroupUsers(chat.getGroupInfo().getGroupUsers());

				ModelManager.getInstance().getNoticeStore().saveGroupChat(chat.getGroupInfo());
			}
		}
		else if (chat.getContentType() == 10002)
		{

			ChatManager.saveGroupUsers(chat.getGroupInfo().getGroupUsers());

			// If the group is not known locally, the new users are still saved but the member list
			// is not extended and no notice is sent.
			GroupChat groupChat = ModelManager.getInstance().getNoticeStore().getGroupChat(chat.getGroupId());
			if (groupChat != null)
			{
				ArrayList<GroupUser> groupUsers = groupChat.getGroupUsers();
				groupUsers.addAll(chat.getGroupInfo().getGroupUsers());

				ModelManager.getInstance().getNoticeStore().saveGroupUsers(chat.getGroupId(), groupUsers);

				StringBuilder usersd = new StringBuilder();
				ArrayList<GroupUser> addedUsers = chat.getGroupInfo().getGroupUsers();
				// Joins the added users' nicknames with "、", so users A and B give "A、B".
				for (GroupUser user : addedUsers)
				{
					if (usersd.length() != 0)
					{
						usersd.append("、");
					}
					usersd.append(user.getNickName());
				}

				String msg;
				// When the inviter's nickname equals the joined list (one user joining alone), the
				// text is "A joined the group chat". Otherwise it reads "X invited A、B to join the
				// group chat".
				if (!chat.getNickName().equals(usersd.toString()))
				{
					msg = chat.getNickName() + "邀请" + usersd.toString() + "加入了群聊";
				}
				else
				{
					msg = usersd.toString() + "加入了群聊";
				}

				this.owner.sendGroupNotice(chat.getGroupId(), 10002, msg, true);
			}
		}
		else if (chat.getContentType() == 10003)
		{

			// 10003-踢人
			GroupUser user = chat.getGroupInfo().getGroupUsers().get(0);

			// The removed user is the first entry in the message's member list.
			GroupChat group = ModelManager.getInstance().getNoticeStore().getGroupChat(chat.getGroupInfo().getGroupId());
			if (group != null)
			{
				for (GroupUser u : group.getGroupUsers())
				{
					if (u.getUserId().equals(user.getUserId()))
					{
						// The loop breaks right after the removal, so the list is not iterated
						// again after being modified.
						group.getGroupUsers().remove(u);
						break;
					}
				}

				ModelManager.getInstance().getNoticeStore().saveGroupUsers(chat.getGroupInfo().getGroupId(), group.getGroupUsers());

				// 群主更改
				ModelManager.getInstance().getNoticeStore()
						.setGroupChatNotice(chat.getGroupInfo().getGroupId(), chat.getGroupInfo().getOwnerUId());
				String msg;
				// The logged-in user sees "you were removed from the group chat by X"; anyone
				// else's removal reads "X left the group chat".
				if (user.getUserId().equals(ModelManager.getInstance().getAlbumStore().getLogin().getUserID()))
				{
					msg = "你被" + chat.getNickName() + "移出群聊";
				}
				else
				{
					msg = user.getNickName() + "已退出群聊";
				}

				this.owner.sendGroupNotice(chat.getGroupInfo().getGroupId(), 10003, msg, true);
			}
		}
		else if (chat.getContentType() == 10005)
		{

			String modifyPersonId = chat.getSenderId();

			// The sender's new group nickname is looked up in the group info carried by the
			// message, not in the stored group.
			GroupChat group = chat.getGroupInfo();
			if (group != null)
			{

				ArrayList<GroupUser> groupUsers = group.getGroupUsers();
				for (GroupUser userd : groupUsers)
				{
					if (userd.getUserId().equals(modifyPersonId))
					{
						ModelManager.getInstance().getNoticeStore().updateGroupChatInfo(group.getGroupId(), modifyPersonId, userd.getGroupNickName());
						break;
					}
				}
				
				ChatManager.broadcastChat(owner, chat);
			}
		}
		else if (chat.getContentType() == 10004)
		{
			ModelManager.getInstance().getNoticeStore().updateGroupChatName(chat.getGroupInfo().getGroupId(),
					chat.getGroupInfo().getGroupName());

			// The notice text reads "X changed the group name to <name>".
			String msg = chat.getNickName() + "修改群名为" + chat.getGroupInfo().getGroupName();

			this.owner.sendGroupNotice(chat.getGroupInfo().getGroupId(), 10004, msg, true);
		}else
		{
			
			// Content type 2 is downloaded to a local file
			if(chat.getContentType()==2)
			{
				try{
					// The file is named by the current time in milliseconds under the voice
					// directory.
					String filePath=StoragePaths.getVoiceDir(owner.context)+"/"+System.currentTimeMillis();
					ApiClient client=new ApiClient(this.owner.context);
					
					client.downloadFile(chat.getContent(), filePath, null);
					chat.setContent(filePath);
				}catch(Exception e)
				{
					// If the download fails, the content keeps its remote value and the chat is
					// still saved below.
					e.printStackTrace();
				}
				
					
			}
			
			this.owner.saveChat(chat, true);
		}
	}
}
