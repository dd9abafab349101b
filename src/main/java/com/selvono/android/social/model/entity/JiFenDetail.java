/*
 * Holds one user's detail together with a list of JiFenRule objects. The fields are public and
 * also have accessors, so both routes read and write the same values.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JiFenDetail  implements Serializable{
	
   
	private static final long serialVersionUID = 1694713473851732951L;
	public int UserId;
    public String NickName;
    public String Icon;
    public int Score =0;
    public int GainJiFen;
    /**
     * Starts as an empty ArrayList, so getJiFenRules returns a non-null list unless setJiFenRules
     * is given null. The setter stores the reference it receives rather than copying the list.
     */
    public List<JiFenRule> JiFenRules = new ArrayList<JiFenRule>();
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public String getIcon() {
		return Icon;
	}
	public void setIcon(String icon) {
		Icon = icon;
	}
	public int getScore() {
		return Score;
	}
	public void setScore(int score) {
		Score = score;
	}
	public int getGainJiFen() {
		return GainJiFen;
	}
	public void setGainJiFen(int gainJiFen) {
		GainJiFen = gainJiFen;
	}
	public List<JiFenRule> getJiFenRules() {
		return JiFenRules;
	}
	public void setJiFenRules(List<JiFenRule> jiFenRules) {
		JiFenRules = jiFenRules;
	}
		
}
