/*
 * Same reply-name fill as DynamicWrapper, but for a single dynamic. On each getResponse it maps
 * comment UserId to NickName, then sets RefName from that map and RefUserId on comments with a
 * nonzero RefId.
 */
package com.selvono.android.social.model.entity;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicWrapper2 extends EntityWrapper {
    private Dynamic response;

    public Dynamic getResponse() {
	updateDynamicList();

	return response;
    }

    public void setResponse(Dynamic response) {
	this.response = response;
    }

    @SuppressLint("UseSparseArrays")
    private void updateDynamicList() {

	if (response == null) {
	    return;
	}

	List<Comment> cl = response.getDynamicComments();
	if (null == cl || cl.size() == 0) {
	    return;
	}

	// A RefId that no comment's UserId matches yields a null RefName; with duplicate UserIds the
	// later nickname overwrites the earlier.
	Map<String, String> map = new HashMap<String, String>();
	for (Comment comment : cl) {
	    map.put(comment.getUserId(), comment.getNickName());
	}

	for (Comment comment : cl) {
	    if (comment.getRefId() != 0) {
		comment.setRefName(map
			.get(String.valueOf(comment.getRefId())));
		comment.setRefUserId(comment.getUserId());
	    }
	}
    }
}
