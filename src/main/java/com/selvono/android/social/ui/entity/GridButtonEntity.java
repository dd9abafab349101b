package com.selvono.android.social.ui.entity;

/**
 * A button of a grid menu: its id, image and label.
 */
public class GridButtonEntity {

	private int id;
	private int imageResId;
	private int labelNameResId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getImageResId() {
		return imageResId;
	}

	public void setImageResId(int imageResId) {
		this.imageResId = imageResId;
	}

	public int getLabelNameResId() {
		return labelNameResId;
	}

	public void setLabelNameResId(int labelNameResId) {
		this.labelNameResId = labelNameResId;
	}
}
