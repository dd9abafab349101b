/*
 * Receives the broadcasts sent after a user posts something and merges the posted item into the
 * matching list on the detail screen. Three actions are handled the same way, each with its own
 * list, adapter and tab: forum posts, reviews and newest dynamics. An item is matched to an
 * existing entry by error id. A match gets the server fields copied over; otherwise the item is
 * put at the top. Only items for the loupan on screen are applied, after which the tabs switch to
 * that list's newest view and the list scrolls to the top.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicNewest;

import java.util.ArrayList;

final class MessageSendReceiver extends BroadcastReceiver {
	final HouseDetail2Activity activity;

	MessageSendReceiver(HouseDetail2Activity activity) {
		this.activity = activity;
	}


	@Override
	public final void onReceive(final Context context, Intent intent) {
		String action = intent.getAction();
		// Each block runs only when its list already exists; the blocks are separate checks, but a
		// given action string matches at most one of them.
		if (activity.forumList != null && action.equals("SEND_MESSAGE_SUCCESS")) {
			// For this action the data extra must be a Dynamic, otherwise the cast fails.
			Dynamic dy = (Dynamic) intent
					.getSerializableExtra("data");
			// Items posted for another loupan are ignored, so this screen's lists are left as they
			// are.
			if (activity.loupanId == dy.getLoupanId()) {
				Dynamic temp = null;
				// The first entry with the same error id is taken as the item to update in place.
				for (Dynamic dynamic : activity.forumList) {
					if (dynamic.getErrorID() == dy.getErrorID()) {
						temp = dynamic;
						break;
					}
				}
				if (temp == null) {
					// A new item gets empty comment and support lists, because CommentAddCallback4
					// and DynamicSupportCallback3 add to these lists directly.
					if (dy.getDynamicComments() == null) {
						dy.setDynamicComments(new ArrayList<>());
					}
					if (dy.getDynamicSupports() == null) {
						dy.setDynamicSupports(new ArrayList<>());
					}
					// Put at the head so the new post is the first row; the adapter is notified
					// only if it has been created.
					activity.forumList.addFirst(dy);
					if (activity.forumAdapter != null) {
						activity.forumAdapter.notifyDataSetChanged();
					}
				} else {
					// Only the id, error id, add date and post state are copied, and the entry
					// keeps the content it already shows.
					temp.setDynamicId(dy.getDynamicId());
					temp.setErrorID(dy.getErrorID());
					temp.setAddDate(dy.getAddDate());
					temp.setPostState(dy.getPostState());
					// make sure comment and support lists exist
					if (temp.getDynamicComments() == null) {
						temp.setDynamicComments(new ArrayList<>());
					}
					if (temp.getDynamicSupports() == null) {
						temp.setDynamicSupports(new ArrayList<>());
					}
					if (activity.forumAdapter != null) {
						activity.forumAdapter.notifyDataSetChanged();
					}
				}
				// Switches to the forum tab and its newest sub-tab and scrolls to row 0, where a
				// new post was inserted.
				activity.mainTabGroup.check(R.id.HouseDetail_RadioButton_Forum);
				activity.subTabGroup
						.check(R.id.HouseDetail_SubTab_RadioButton_Newest);
				activity.listView.setSelection(0);
			}
		}
		// Same merge for reviews, except that the adapter is given the whole dynamicList again
		// through setItems.
		if (activity.dynamicList != null
				&& action.equals("send_review_success")) {
			Dynamic dy = (Dynamic) intent
					.getSerializableExtra("data");
			if (activity.loupanId == dy.getLoupanId()) {
				Dynamic temp = null;
				for (Dynamic dynamic : activity.dynamicList) {
					if (dynamic.getErrorID() == dy.getErrorID()) {
						temp = dynamic;
						break;
					}
				}
				if (temp == null) {
					if (dy.getDynamicComments() == null) {
						dy.setDynamicComments(new ArrayList<>());
					}
					if (dy.getDynamicSupports() == null) {
						dy.setDynamicSupports(new ArrayList<>());
					}
					activity.dynamicList.add(0, dy);
					if (activity.commentAdapter != null) {
						activity.commentAdapter
								.setItems(activity.dynamicList);
					}
				} else {
					temp.setDynamicId(dy.getDynamicId());
					temp.setErrorID(dy.getErrorID());
					temp.setAddDate(dy.getAddDate());
					temp.setPostState(dy.getPostState());
					// make sure comment and support lists exist
					if (temp.getDynamicComments() == null) {
						temp.setDynamicComments(new ArrayList<>());
					}
					if (temp.getDynamicSupports() == null) {
						temp.setDynamicSupports(new ArrayList<>());
					}
					if (activity.commentAdapter != null) {
						activity.commentAdapter
								.setItems(activity.dynamicList);
					}
				}
				activity.mainTabGroup.check(R.id.HouseDetail_RadioButton_Reviews);
				activity.subTabGroup
						.check(R.id.HouseDetail_SubTab_RadioButton_Reviews_Newest);
				activity.listView.setSelection(0);
			}
		}
		// Newest dynamics carry only a comment list, so only that list is created for them.
		if (activity.dynamicNewestList != null
				&& action.equals("send_dynamic_success")) {
			DynamicNewest dy = (DynamicNewest) intent
					.getSerializableExtra("data");
			if (activity.loupanId == dy.getLoupanId()) {
				DynamicNewest temp = null;
				// The list is iterated as plain objects, and each one is cast to DynamicNewest.
				for (Object item : activity.dynamicNewestList) {
					DynamicNewest dynamic = (DynamicNewest) item;
					if (dynamic.getErrorID() == dy.getErrorID()) {
						temp = dynamic;
						break;
					}
				}
				if (temp == null) {
					if (dy.getNewestDynamicComments() == null) {
						dy.setNewestDynamicComments(new ArrayList<>());
					}
					activity.dynamicNewestList.add(0, dy);
					if (activity.dynamicNewestAdapter != null) {
						activity.dynamicNewestAdapter.setItems(activity.dynamicNewestList);
					}
				} else {
					// Here the id is copied with setId rather than setDynamicId.
					temp.setId(dy.getId());
					temp.setErrorID(dy.getErrorID());
					temp.setAddDate(dy.getAddDate());
					temp.setPostState(dy.getPostState());
					// make sure the comment list exists
					if (temp.getNewestDynamicComments() == null) {
						temp.setNewestDynamicComments(new ArrayList<>());
					}
					if (activity.dynamicNewestAdapter != null) {
						activity.dynamicNewestAdapter.setItems(activity.dynamicNewestList);
					}
				}
				// Shows the consultation tab and its newest sub-tab.
				activity.mainTabGroup.check(R.id.HouseDetail_RadioButton_Consultation);
				activity.subTabGroup
						.check(R.id.HouseDetail_SubTab_RadioButton_Consultation_Newest);
				activity.listView.setSelection(0);
			}
		}
	}
}
