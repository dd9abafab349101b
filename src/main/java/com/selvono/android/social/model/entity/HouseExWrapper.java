/*
 * Wraps a list of HouseEx records as an EntityWrapper's response, null until setResponse runs.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class HouseExWrapper extends EntityWrapper {

    private List<HouseEx> response;

    public List<HouseEx> getResponse() {
        return response;
    }

    public void setResponse(List<HouseEx> response) {
        this.response = response;
    }

}
