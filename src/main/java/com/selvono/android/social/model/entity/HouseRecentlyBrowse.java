/*
 * Adds nothing to HouseEx; it reuses its fields and accessors unchanged.
 */
package com.selvono.android.social.model.entity;

public class HouseRecentlyBrowse extends HouseEx {


}
