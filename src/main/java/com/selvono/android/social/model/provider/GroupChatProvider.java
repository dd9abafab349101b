/*
 * Wraps the server's group chat endpoints: creating a group, adding and removing members,
 * renaming, and toggling whether a group is saved to contacts. Every method builds a parameter
 * map, POSTs it through the inherited post, and parses the JSON reply with a new Gson; no state is
 * kept between calls.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.GroupChatWrapper;
import com.selvono.android.social.model.face.ChatEntityService;

import java.util.HashMap;
import java.util.Map;

/**
 * 群聊业务
 */
public final class GroupChatProvider extends ApiClient implements ChatEntityService {
    
    /**
     * @param context
     */
    public GroupChatProvider(Context context) {
        super(context);
    }
    
    @Override
    public GroupChatWrapper queryGroupChat(String id) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Creates a group from the given id string, sent unchanged as UserIds, so whatever list
        // format it holds goes to the server as is.
        params.put("UserIds", id);
        String values = post("http://api.example/API/V2/Chat/CreateGroup", null, params);
        

        Gson gn = new Gson();
        
        // The wrapper is null if the reply is null or empty.
        GroupChatWrapper glWrapper = gn.fromJson(values, GroupChatWrapper.class);

        return glWrapper;
    }

    @Override
    public EntityWrapper addGroupUsers(int id, String chaterId) {
        Map<String, Object> params = new HashMap<String, Object>();
        // GroupId picks the group and UserIds the members to join; removeGroupUser uses the same
        // key pair.
        params.put("GroupId", id);
        params.put("UserIds", chaterId);
        String values = post("http://api.example/API/V2/Chat/JoinGroup", null, params);

        Gson gn = new Gson();

        EntityWrapper entityWrapper = gn.fromJson(values, EntityWrapper.class);

        return entityWrapper;
    } 
    
    @Override
    public EntityWrapper updateGroupName(int id, String name) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GroupId", id);
        // Only GroupId and the new GroupName are sent; name is passed as given with no local
        // checks.
        params.put("GroupName", name);
        String values = post("http://api.example/API/V2/Chat/ModifyGroupName", null, params);

        Gson gn = new Gson();

        EntityWrapper entityWrapper = gn.fromJson(values, EntityWrapper.class);

        return entityWrapper;
    }
    
    @Override
    public EntityWrapper removeGroupUser(int id, String memberIds) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GroupId", id);
        // memberIds is sent as UserIds, the same key addGroupUsers uses for members to add.
        params.put("UserIds", memberIds);
        String values = post("http://api.example/API/V2/Chat/LeaveGroup", null, params);

        Gson gn = new Gson();

        EntityWrapper entityWrapper = gn.fromJson(values, EntityWrapper.class);

        return entityWrapper;
    }
    
    @Override
    public EntityWrapper setSaveToContacts(int id, boolean Flag) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GroupId", id);
        // The boolean is sent as 1 for true and 0 for false.
        params.put("SavaToContacts", Flag ? 1 : 0);
        String values = post("http://api.example/API/V2/Chat/ModifySavaToContacts", null, params);

        Gson gn = new Gson();

        EntityWrapper entityWrapper = gn.fromJson(values, EntityWrapper.class);

        return entityWrapper;
    }
    
}
