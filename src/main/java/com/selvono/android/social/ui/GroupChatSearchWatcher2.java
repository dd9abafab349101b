/*
 * Filters the group chat list as the search text changes. An empty query turns search mode off and
 * shows all of activity.groupChats. Otherwise each group whose name contains the query is kept.
 * The adapter is then cleared, refilled through GroupChat.addGroupChats and refreshed.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

final class GroupChatSearchWatcher2 implements TextWatcher {
    final GroupChat activity;

    GroupChatSearchWatcher2(GroupChat a) {
        super();
        this.activity = a;
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        List<com.selvono.android.social.model.entity.GroupChat> searchList = new ArrayList<com.selvono.android.social.model.entity.GroupChat>();

        String queryString = activity.searchEdit.getText().toString();
        if (queryString == null || "".equals(queryString)) {
            activity.searchMode = false;
            // searchList now points at the activity's own list instead of a copy, and the fresh
            // ArrayList made above is dropped.
            searchList = activity.groupChats;
        } else {
            activity.searchMode = true;
            for (com.selvono.android.social.model.entity.GroupChat item : activity.groupChats) {
                // Matching is a case-sensitive substring test: indexOf finds "ab" in "xabc" but
                // not in "xABc".
                if (item.getGroupName().indexOf(queryString) != -1) {
                    searchList.add(item);
                }
            }
        }

        activity.chatAdapter.clear();
        GroupChat.addGroupChats(activity, searchList);
        activity.refreshViews();
    }

    public void afterTextChanged(Editable s) {
    }
}
