/*
 * Keeps one UserProperty row per logged-in user, keyed by the user id from the album store's
 * login, holding a single boolean flag. onLogin creates the row with the flag false, refresh sets
 * it true, creating the row first if needed, onLogout clears it, and isLoaded reports it. All
 * methods first look up the current login's user id.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserProperty;
import com.selvono.android.social.model.face.PlayerControl;

import java.sql.SQLException;

/**
 * Stores the current user's properties in the local database.
 */
public final class UserPropertyStore implements PlayerControl {

    @Override
    public boolean isLoaded() {
        // With no stored row, the flag reads as false.
        boolean isRunning = false;
        UserProperty prop = getProperty();
        if (prop != null) {
            isRunning = prop.isHibitFavorites();
        }
        return isRunning;
    }

    @Override
    public void onLogin() {
        String userId = ModelManager.getInstance()
                .getAlbumStore().getLogin().getUserID();
        // createIfNotExists leaves an existing row untouched, so onLogin never resets a flag that is
        // already stored.
        UserProperty prop = new UserProperty();
        prop.setUserId(userId);
        prop.setHibitFavorites(false);

        try {
            MyDatabase.getUserPropertyDao().createIfNotExists(prop);
        } catch (Exception ex) {

        }
    }

    @Override
    public void refresh() {
        UserProperty prop = getProperty();
        // If no row exists yet, onLogin creates it and the lookup is retried. If creation failed
        // silently, refresh gives up without writing.
        if (prop == null) {
            onLogin();
            prop = getProperty();
            if (prop == null) {
                return;
            }
        }
        prop.setHibitFavorites(true);
        saveProperty(prop);
    }

    private static UserProperty getProperty() {
        String userId = ModelManager.getInstance()
                .getAlbumStore().getLogin().getUserID();

        UserProperty returnObj = null;
        try {
            // A SQLException leaves the result null, which callers treat the same as a missing
            // row.
            returnObj = MyDatabase.getUserPropertyDao().queryForId(userId);
        } catch (SQLException ex) {

        }
        return returnObj;
    }

    private static void saveProperty(UserProperty prop) {
        try {
            // update writes only an existing row, and any error is dropped.
            MyDatabase.getUserPropertyDao().update(prop);
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onLogout() {
        UserProperty prop = getProperty();
        // With no stored row there is nothing to clear, and no row is created.
        if (prop != null) {
            prop.setHibitFavorites(false);
            saveProperty(prop);
        }
    }
}
