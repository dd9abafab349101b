package com.selvono.android.social.model.entity;

import java.util.ArrayList;

/**
 * Wraps the published-house list beside meta and total count.
 */
public class EsfMinePublishWrapper extends EntityWrapper{
    /**
     * Declared as ArrayList rather than List, so setResponse takes only an ArrayList.
     */
    private ArrayList<EsfMinePublishEntity> response;

    public ArrayList<EsfMinePublishEntity> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<EsfMinePublishEntity> response) {
        this.response = response;
    }
    
    
}
