/*
 * Extends EntityWrapper with a single response field holding a JiFenDetail, which stays null until
 * setResponse is called.
 */
package com.selvono.android.social.model.entity;

public class JiFenDetailWrapper extends EntityWrapper {

	private static final long serialVersionUID = 1694713473851732951L;
	private JiFenDetail response;

    public JiFenDetail getResponse() {
        return response;
    }

    public void setResponse(JiFenDetail response) {
        this.response = response;
    }
}
