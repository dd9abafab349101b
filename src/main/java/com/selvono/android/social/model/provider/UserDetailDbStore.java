/*
 * Stores user details in a local ORMLite table through MyDatabase's user DAO. Every method
 * swallows database and parse errors: lookups return null and writes do nothing. The update
 * helpers read a row with findUser, change one field and write it back. saveUsers groups many
 * saves between savepoints on the read-write connection.
 */
package com.selvono.android.social.model.provider;

import com.j256.ormlite.stmt.PreparedQuery;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.UserDetailDao;

import java.sql.Savepoint;
import java.util.List;

/**
 * Stores user details in the local database.
 */
public final class UserDetailDbStore implements UserDetailDao {

    @Override
    public void saveUser(UserDetail user) {
        try {
            user.getDbImage();
            MyDatabase.getUserDao().createOrUpdate(user);
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void removeUser(String Id) {
        try {
            // Ids are numeric strings, and a non-numeric id throws NumberFormatException, which is
            // caught, so nothing is deleted.
            MyDatabase.getUserDao().deleteById(Integer.valueOf(Id));
        } catch (Exception ex) {
            return;
        }
    }

    private static void updateDetail(UserDetail user) {
        try {
            user.getDbImage();
            MyDatabase.getUserDao().update(user);
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public UserDetail findUser(String Id) {
        UserDetail returnObj = null;
        try {
            // The same Integer.valueOf parse applies here, so a non-numeric id returns null.
            returnObj = MyDatabase.getUserDao()
                    .queryForId(Integer.valueOf(Id));
        } catch (Exception ex) {

        }
        return returnObj;
    }

    @Override
    public List<UserDetail> getUsers() {
        List<UserDetail> userDetails = null;
        try {
            // Only rows flagged IsFriends and owned by the logged-in user's id are returned. Any
            // failure, including one while building the query, returns null, not an empty list.
            PreparedQuery<UserDetail> query = MyDatabase.getUserDao()
                    .queryBuilder().where().eq("IsFriends", true).and()
                    .eq("myUserId",ModelManager.getInstance().getAlbumStore().getLogin().getUserID())
                    .prepare();
            userDetails = MyDatabase.getUserDao().query(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userDetails;
    }

    @Override
    public void setUserFlag(String Id, boolean isBlacklist) {
        try {
            // An unknown id makes findUser return null, and the resulting exception is caught, so
            // no row is created.
            UserDetail user = this.findUser(Id);
            user.setIsBlacklist(isBlacklist);
            updateDetail(user);
        } catch (Exception ex) {
            return;
        }
    }

    @Override
    public void updateUserField(String Id, String remarksName) {
        try {
            // Same lookup as above: an unknown id leaves the database unchanged.
            UserDetail user = this.findUser(Id);
            user.setRemarksName(remarksName);
            updateDetail(user);
        } catch (Exception ex) {
            return;
        }
    }

    @Override
    public void saveUsers(List<UserDetail> userDetailArray) {
        Savepoint savePoint = null;
        // An empty list does nothing. A savepoint opens before the first save of each batch.
        for (int i = 0; i < userDetailArray.size(); i++) {
            try {
                if (savePoint == null) {
                    savePoint = MyDatabase.getUserDao().getConnectionSource()
                            .getReadWriteConnection().setSavePoint("addUser");
                }
                // saveUser catches its own errors, so only savepoint, commit or rollback failures
                // reach the catch below.
                saveUser(userDetailArray.get(i));
                // commit every 50 users and after the last one
                if (i != 0 && i % 50 == 0
                        || i == userDetailArray.size() - 1) {
                    MyDatabase
                            .getUserDao()
                            .getConnectionSource()
                            .getReadWriteConnection()
                            .commit(savePoint);
                    savePoint = null;
                }
            } catch (Exception e) {
                try {
                    MyDatabase.getUserDao().getConnectionSource()
                            .getReadWriteConnection().rollback(savePoint);
                    e.printStackTrace();
                } catch (Exception ex) {

                }
                // After a failure the next iteration opens a new savepoint, so later users are
                // still saved.
                savePoint = null;
            }
        }
    }
}
