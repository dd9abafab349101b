package com.selvono.android.social.model.face;

public interface IFileDao {
	/**
	 * Reordering these constants changes their ordinal() values. The interface itself declares no
	 * methods.
	 */
	public enum StoreType {
		App,
		SDCard
	}
}
