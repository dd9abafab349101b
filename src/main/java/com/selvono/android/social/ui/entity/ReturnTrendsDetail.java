/*
 * Serializable holder for one dynamic's id plus two flags, support and delete, so it can be placed
 * in an Intent extra or a Bundle.
 */
package com.selvono.android.social.ui.entity;

import java.io.Serializable;

public class ReturnTrendsDetail implements Serializable{
	/**
	 * A fixed value lets serialized copies be read back while the class keeps this shape.
	 */
	private static final long serialVersionUID = -5581039238081141861L;
private int dynamicId;
private boolean isSupport;
private boolean isDelete;
public int getDynamicId() {
	return dynamicId;
}
public void setDynamicId(int dynamicId) {
	this.dynamicId = dynamicId;
}
public boolean isSupport() {
	return isSupport;
}
public void setSupport(boolean isSupport) {
	this.isSupport = isSupport;
}
public boolean isDelete() {
	return isDelete;
}
public void setDelete(boolean isDelete) {
	this.isDelete = isDelete;
}

}
