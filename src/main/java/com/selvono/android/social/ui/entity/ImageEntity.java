/*
 * Mutable record of one image. Because it is Serializable, the whole object can be written out
 * with its path, name, selection flag and size.
 */
package com.selvono.android.social.ui.entity;

/**
 * An image on the device, as the album pickers list it.
 */
public class ImageEntity implements java.io.Serializable {

	private String path;
	private String name;
	private boolean selected;
	/**
	 * width and height stay 0 until they are set, so code that divides by them must check for 0
	 * first.
	 */
	private int width;
	private int height;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * name has a setter but no getter, so this type stores it and never reads it back.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
