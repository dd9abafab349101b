/*
 * Holds one background image record: a numeric id, an image string, a type string and an integer
 * order, read and written only through plain getters and setters.
 */
package com.selvono.android.social.model.entity;

public class BgImageEntity {
	private int Id;
	private String Image;
	private String Type;
	private int Order;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public int getOrder() {
		return Order;
	}

	public void setOrder(int order) {
		Order = order;
	}

}
