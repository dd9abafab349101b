package com.selvono.android.social.model.entity;

/**
 * Holds the text message returned for a delegate request.
 */
public class EsfPubDelegateEntity {
    /**
     * Messages 字符串类型  返回结果
     */
    private String Messages;

    public String getMessages() {
        return Messages;
    }

    public void setMessages(String messages) {
        Messages = messages;
    }

}
