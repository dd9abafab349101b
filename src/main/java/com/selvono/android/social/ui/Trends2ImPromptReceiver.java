/*
 * Reacts to the ACTION_NAME_IM_PROMPT broadcast, which carries a Chat under EXTRA_CHAT. When the
 * chat names a dynamic in Trends2Activity's list, the event is mirrored into that dynamic: a
 * comment is appended, or the sender is added once as a supporter. Whether or not a dynamic
 * matched, the receiver then shows the sender's icon and the message hint with the unread-chat
 * count from the model's cache store. Intents with any other action do nothing.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.Iterator;
import java.util.List;

final class Trends2ImPromptReceiver extends BroadcastReceiver {
    final Trends2Activity activity;

    Trends2ImPromptReceiver(Trends2Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("ACTION_NAME_IM_PROMPT")) {
            Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
            // A dynamicId of 0 or a null list skips the list update, but not the hint update
            // below.
            if (chat.getDynamicId() != 0 && activity.dynamics != null) {
                Iterator<Dynamic> iterator = activity.dynamics.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Dynamic dynamic = iterator.next();
                    if (dynamic.getDynamicId() == chat.getDynamicId()) {
                        // type 1 is a comment, type 2 a support
                        if (chat.getType() == 1) {
                            List<Comment> dynamicComments = dynamic.getDynamicComments();
                            // Only the content, send time, nickname, sender id and icon are copied
                            // from the chat into the new comment.
                            Comment comment = new Comment();
                            comment.setComment(chat.getContent());
                            comment.setAddDate(chat.getSendTime());
                            comment.setNickName(chat.getNickName());
                            comment.setUserId(chat.getSenderId());
                            comment.setUserIcon(chat.getIcon());
                            dynamicComments.add(comment);
                            activity.trendsAdapter.notifyDataSetChanged();
                        } else if (chat.getType() == 2) {
                            boolean supportExisted = false;
                            List<User> dynamicSupports = dynamic.getDynamicSupports();
                            // The sender is looked up by userId among the existing supporters, and
                            // supporters with a null userId never match. Example: with supporters
                            // "5" and null, sender "5" adds nothing, while sender "9" is appended.
                            Iterator<User> supportIterator = dynamicSupports.iterator();
                            while (true) {
                                if (!supportIterator.hasNext()) {
                                    break;
                                }
                                User user = supportIterator.next();
                                if (user.getUserId() != null && user.getUserId().equals(chat.getSenderId())) {
                                    supportExisted = true;
                                    break;
                                }
                            }
                            if (!supportExisted) {
                                User supporter = new User();
                                supporter.setUserId(chat.getSenderId());
                                supporter.setNickName(chat.getNickName());
                                supporter.setUserIcon(chat.getIcon());
                                dynamicSupports.add(supporter);
                                // The adapter is refreshed only when a supporter was added.
                                activity.trendsAdapter.notifyDataSetChanged();
                            }
                        }
                        // only the first matching dynamic is updated
                        break;
                    }
                }
            }
            // Runs for every prompt with this action, matched or not. The icon comes from
            // UIHelper.getSmallUrl of the chat icon, the hint is made visible, and
            // tips_notify_sns_count is formatted with the size of the list that getUnreadChats
            // returns.
            ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(chat.getIcon(), true), activity.chatIconView, activity.avatarDisplayOptions);
            activity.messageHintView.setVisibility(View.VISIBLE);
            activity.messageCountView.setText(String.format(activity.getResources().getString(R.string.tips_notify_sns_count), new Object[] { Integer.valueOf(ModelManager.getInstance().getCacheStore().getUnreadChats(7000000).size()) }));
        }
    }
}
