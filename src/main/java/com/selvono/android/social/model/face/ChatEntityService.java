package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.GroupChatWrapper;

/**
 * Every method except queryGroupChat returns an EntityWrapper, so callers tell the calls apart by
 * method name, not by result type.
 */
public interface ChatEntityService {

	public EntityWrapper loadEntity(int entityId, String entityName);

	public EntityWrapper queryEntity(int entityId, String entityName);

	public EntityWrapper queryEntityByFlag(int entityId, boolean nullable);

	public EntityWrapper saveEntity(int entityId, String entityName);

	public GroupChatWrapper queryGroupChat(String entityName);
}
