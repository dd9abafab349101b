/*
 * Response callback passed with each hub invoke from SendChatThread; onResponse receives the
 * server's reply string and builds a success label from it.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.provider.signala.ChatCallback;

final class SendChatCallback extends ChatCallback
          {
            final SendChatThread thread;

            SendChatCallback(SendChatThread thread)
            {
              this.thread = thread;
            }

            @Override
            public final void onResponse(String response)
            {
              String str = "发送成功 succeeded = true response = " + response;
            }
          }
