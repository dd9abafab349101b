/*
 * Stores group chats in a local ORMLite table through MyDatabase's group chat DAO. Every method
 * catches its own exceptions and logs or prints them, so callers never see a failure; reads report
 * one by returning null. Each single-field update follows the same steps: load the row with
 * getGroupChat, change one field, then write it back with updateGroupChat. Bulk saves wrap the
 * writes in savepoints that are committed every 50 rows.
 */
package com.selvono.android.social.model.provider;

import com.j256.ormlite.stmt.PreparedQuery;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.face.GroupChatDao;
import com.selvono.android.social.ui.utils.LogI;

import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.List;

public  class DatabaseGroupChatStore  implements GroupChatDao
{
	@Override
	public void saveGroupChat(GroupChat groupChat){
		 try
		    {
			   // createOrUpdate inserts when no row with this id exists and updates the row
			   // otherwise.
			   MyDatabase.getGroupChatDao().createOrUpdate(groupChat);
		    }
		    catch (Exception ex)
		    {
		    	LogI.e(DatabaseGroupChatStore.class.getName(), ex.getMessage());
		    }	
	}
	@Override
	public void deleteGroupChat(int groupId){
		 try
		    {
			 MyDatabase.getGroupChatDao().deleteById(groupId);
		    }
		    catch (Exception ex)
		    {
		    	LogI.e(DatabaseGroupChatStore.class.getName(), ex.getMessage());
		    }	
	}
	/**
	 * Private helper used by every single-field update below; failures are only logged.
	 */
	private static void updateGroupChat(GroupChat groupChat)
	{
		try {
			MyDatabase.getGroupChatDao().update(groupChat);
		} catch (Exception e) {
			LogI.e(DatabaseGroupChatStore.class.getName(), e.getMessage());
		}
	}
	@Override
	public  GroupChat getGroupChat(int groupId){
		GroupChat result = null;
    	try{
    		result = MyDatabase.getGroupChatDao().queryForId(groupId);
    		// A missing row gives an empty new GroupChat rather than null, so callers can set
    		// fields on it without a null check; null comes back only when the query throws.
    		if(result==null)result=new GroupChat();
    	}
        catch (Exception ex)
        {
            LogI.e(DatabaseGroupChatStore.class.getName(),ex.getMessage());
            result = null;
        }
        return result;
    }
	@Override
	public void saveGroupChats(List<GroupChat> groupChats)
	{
        // Savepoint of the current batch; it is null between batches.
        Savepoint sp = null;
        for (int i = 0; i < groupChats.size(); i++)
        {
            try
            {
                // A new savepoint is opened at the first item and after each commit or rollback.
                if (sp == null)
                {
                   sp = MyDatabase.getGroupChatDao().getConnectionSource().getReadWriteConnection().setSavePoint("addGroupChat");
                 }
                 // saveGroupChat catches its own errors, so exceptions that reach the catch below
                 // come from the savepoint, commit or connection calls.
                 saveGroupChat(groupChats.get(i));
                 // 每50条及最后一条时提交
                 if ((i == 0 || i % 50 != 0) && i != groupChats.size() - 1)
                 {
                     continue;
                 }
                 MyDatabase.getGroupChatDao().getConnectionSource().getReadWriteConnection().commit(sp);
                 sp = null;
             }
             catch (Exception ex)
             {
                 LogI.e(DatabaseGroupChatStore.class.getName(), ex.getMessage());
                 try
                 {
                     // Rollback failures are ignored, and sp is cleared either way so the next
                     // item opens a fresh savepoint.
                     MyDatabase.getGroupChatDao().getConnectionSource().getReadWriteConnection().rollback(sp);
                 }
                 catch (Exception rollbackFailure)
                 {
                 }
                 sp = null;
             }
         }
	}
	@Override
	public void saveGroupUsers(int groupId, ArrayList<GroupUser> groupUsers)
	{
		try {
			GroupChat groupChat = getGroupChat(groupId);
			// The stored member list is replaced as a whole by the given list.
			groupChat.setGroupUsers(groupUsers);
			updateGroupChat(groupChat);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	@Override
	public void updateGroupChatInfo(int groupId, String userId, String nickName)
	{
		try {
			GroupChat groupChat = getGroupChat(groupId);
			// Only the first member with a matching id is renamed; if none matches, the row is
			// still written back unchanged.
			for (GroupUser user : groupChat.getGroupUsers()) {
				if (user.getUserId().equals(userId)) {
					user.setGroupNickName(nickName);
					break;
				}
			}
 			updateGroupChat(groupChat);
			 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void updateGroupChatName(int groupId,String newName)
	{
		try {
			GroupChat groupChat = getGroupChat(groupId);
			groupChat.setGroupName(newName);
			updateGroupChat(groupChat);
		} catch (Exception e) {
			LogI.e(DatabaseGroupChatStore.class.getName(), e.getMessage());
		}
	}
	@Override
	public void setGroupChatNotice(int groupId, String userId)
	{
		try {
			GroupChat groupChat = getGroupChat(groupId);
			// The given userId is stored as the group's owner id.
			groupChat.setOwnerUId(userId);
			updateGroupChat(groupChat);
		} catch (Exception e) {
			LogI.e(DatabaseGroupChatStore.class.getName(), e.getMessage());
		}
	}
	@Override
	public void setGroupChatMuted(int groupId, boolean muted)
	{
		try {
			GroupChat groupChat = getGroupChat(groupId);
			// The flag is written to the SavaToContacts field, the same field that
			// getAllGroupChats filters on.
			groupChat.setSavaToContacts(muted);
			updateGroupChat(groupChat);
		} catch (Exception e) {
			LogI.e(DatabaseGroupChatStore.class.getName(), e.getMessage());
		}
	}
	@Override
	public List<GroupChat> getAllGroupChats() {
		List<GroupChat> groupChats = null;
		try {
			// 当前用户保存到通讯录的群聊
			PreparedQuery<GroupChat> query = MyDatabase.getGroupChatDao()
					.queryBuilder().where()
					.eq("userId", ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID())
					.and().eq("SavaToContacts", true).prepare();
			groupChats = MyDatabase.getGroupChatDao().query(query);
		} catch (Exception e) {
			LogI.e(DatabaseGroupChatStore.class.getName(), e.getMessage());
		}
		return groupChats;
 	}
}
