/*
 * Mutable bean with no checks. Every field is null until it is set.
 */
package com.selvono.android.social.ui.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A local photo album: name, cover and images.
 */
public class AlbumEntity {

	private String name;
	private String coverUri;
	private ArrayList<ImageEntity> images;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoverUri() {
		return coverUri;
	}

	public void setCoverUri(String coverUri) {
		this.coverUri = coverUri;
	}

	public ArrayList<ImageEntity> getImages() {
		return images;
	}

	/**
	 * The list passed in is stored as given, and getImages returns that same list, so changes made
	 * through either reference are seen through both.
	 */
	public void setImages(ArrayList<ImageEntity> images) {
		this.images = images;
	}
}
