/*
 * Holds the data shown for one greeting record: the greeter's avatar, nickname and message text, a
 * sex value kept as a string, and an int for a border background. Every field is a plain getter
 * and setter pair with no checks.
 */
package com.selvono.android.social.ui.entity;

public class PersonType {
	private String greetIcon; //打招呼记录头像
	private String greetNickName;//打招呼记录昵称
	private String greetContent;//打招呼记录内容
	private String sexType;//用户性别
	/**
	 * An int with no initializer, so it reads 0 until setDrawable is called.
	 */
	private int drawable;//边框背景
	public String getGreetIcon() {
		return greetIcon;
	}
	public void setGreetIcon(String greetIcon) {
		this.greetIcon = greetIcon;
	}
	public String getGreetNickName() {
		return greetNickName;
	}
	public void setGreetNickName(String greetNickName) {
		this.greetNickName = greetNickName;
	}
	public String getGreetContent() {
		return greetContent;
	}
	public void setGreetContent(String greetContent) {
		this.greetContent = greetContent;
	}
	public String getSexType() {
		return sexType;
	}
	public void setSexType(String sexType) {
		this.sexType = sexType;
	}
	public int getDrawable() {
		return drawable;
	}
	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}
	
}
