/*
 * UserDetail storage: list or save many, save, find or remove one by string id, set a per-user
 * flag, update a named field.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.UserDetail;

import java.util.List;

public interface UserDetailDao {
    List<UserDetail> getUsers();
    void saveUsers(List<UserDetail> entities);
    void removeUser(String userId);
    void updateUserField(String fieldName, String fieldValue);
    void setUserFlag(String userId, boolean flag);
    void saveUser(UserDetail user);
    UserDetail findUser(String userId);
}
