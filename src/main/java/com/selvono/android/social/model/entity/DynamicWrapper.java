/*
 * Wraps a list of dynamics and, on each read, fills reply details into their comments. For each
 * dynamic it maps comment UserId to NickName. Then it sets RefName and RefUserId on every comment
 * whose RefId is nonzero.
 */
package com.selvono.android.social.model.entity;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicWrapper extends EntityWrapper {

    private List<Dynamic> response;

    public List<Dynamic> getResponse() {
	// Runs on every call and changes the Comment objects in place, so each read repeats the same
	// lookup.
	updateDynamicList();

	return response;
    }

    public void setResponse(List<Dynamic> response) {
	this.response = response;
    }

    @SuppressLint("UseSparseArrays")
    private void updateDynamicList() {

	if (null == response || response.size() == 0) {
	    return;
	}
	for (Dynamic dynamic : response) {
	    List<Comment> cl = dynamic.getDynamicComments();
	    if (null == cl || cl.size() == 0) {
		continue;
	    }

	    // Built fresh per dynamic, so a RefId only resolves against comments of the same dynamic;
	    // for a repeated UserId the last nickname wins.
	    Map<String, String> map = new HashMap<String, String>();
	    // 遍历集合存放用户ID和用户昵称
	    for (Comment comment : cl) {
		map.put(comment.getUserId(), comment.getNickName());
	    }

	    for (Comment comment : cl) {
		// RefId != 0,说明有回复
		if (comment.getRefId() != 0) {

		    // 两者关系：RefId指向UserId
		    // RefId是被回复者
		    comment.setRefName(map.get(String.valueOf(comment
			    .getRefId())));

		    // 回复者
		    comment.setRefUserId(comment.getUserId());
		}
	    }
	}
    }
}
