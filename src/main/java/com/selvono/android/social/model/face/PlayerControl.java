package com.selvono.android.social.model.face;

/**
 * The current user's local flags: onLogin makes the user's row, refresh marks the favorites
 * loaded, isLoaded tells whether they are, onLogout clears the mark.
 */
public interface PlayerControl {
    boolean isLoaded();

    void onLogin();
    void refresh();
    void onLogout();
}
