package com.selvono.android.social.ui.entity;

/**
 * A place offered in the address picker: its name and detail address.
 */
public class ChoiceAddressEntity {

	private String featureName;
	private String detailAddress;

	public String getFeatureName() {
		return featureName;
	}

	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}
}
