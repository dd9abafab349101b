/*
 * Holds one InformationEntity from the UI entity package as an EntityWrapper's response, null
 * until setResponse is called.
 */
package com.selvono.android.social.model.entity;

import com.selvono.android.social.ui.entity.InformationEntity;

public class InformationEntityWrapper extends EntityWrapper {

    private InformationEntity response;

    public InformationEntity getResponse() {
        return response;
    }

    public void setResponse(InformationEntity response) {
        this.response = response;
    }
}
