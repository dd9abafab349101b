/*
 * Raw comparator over Chat objects; both arguments are cast, so elements of any other type fail
 * with ClassCastException.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.Chat;

import java.util.Comparator;

// Orders chats by descending id
final class ChatIdComparator
    implements Comparator
  {
    final ChatManager manager;

    ChatIdComparator(ChatManager manager)
    {
      this.manager = manager;
    }

    @Override
    public final int compare(Object first, Object second)
    {
      Chat chat = (Chat)first;
      // Example: compare on ids 5 and 9 gives 9 - 5 = 4, which places 9 first.
      return ((Chat)second).getId() - chat.getId();
    }
  }
