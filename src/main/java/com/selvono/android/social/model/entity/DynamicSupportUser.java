/*
 * Holds one user entry attached to a dynamic: numeric ids, nickname, icon and an add time kept
 * both as a number and as a display string. The string getter fills AddTimeStr from AddTime
 * through UIHelper.timestampToDateStr and stores the result in the field.
 */
package com.selvono.android.social.model.entity;

import com.devsmart.android.d;
import com.selvono.android.social.ui.utils.UIHelper;

import java.io.Serializable;

public class DynamicSupportUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private int Id;
    private int UserId;
    private String NickName;
    private String Icon;
    /**
     * Raw timestamp; a value of zero or below is never formatted, so getAddTimeStr then returns
     * whatever AddTimeStr holds.
     */
    private double AddTime;
    private String AddTimeStr;

    public String getAddTimeStr() {
	// lazily format the timestamp when no display string is set
	if (d.a(AddTimeStr) && AddTime > 0) {
	    // The result is written back into the field, so a later setAddTime does not change what
	    // the getter returns unless the stored string is reset.
	    this.AddTimeStr = UIHelper.timestampToDateStr(AddTime);
	}
	return AddTimeStr;
    }

    public void setAddTimeStr(String addTimeStr) {
	AddTimeStr = addTimeStr;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public void setAddTime(double AddTime) {
        this.AddTime = AddTime;
    }

    public int getId() {
        return Id;
    }

    public int getUserId() {
        return UserId;
    }

    public String getNickName() {
        return NickName;
    }

    public String getIcon() {
        return Icon;
    }

    public double getAddTime() {
        return AddTime;
    }
}
