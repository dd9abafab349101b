/*
 * Publishes an entry with images. Each local image is uploaded through QiNiuImageUploader, the
 * progress listener is told after each step, and the comma-joined URLs of the successful uploads
 * are sent with the text and location fields to dataService.submitLocationEntry, whose result is
 * returned.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;
import java.util.List;

final class PublishImagesTask extends ActivityTask {
	final DataProvider owner;
	private final List imagePaths;
	/**
	 * Called once for each image, so it must be non-null whenever image paths are given.
	 */
	private final ProgressListener progress;
	private final String text;
	private final String address;
	private final String city;
	private final int category;
	private final String tag;
	private final double latitude;
	private final double longitude;

	PublishImagesTask(DataProvider ref, Activity a, Callback cb, List images, ProgressListener p, String s, String addr,
			String c, int cat, String t, double lat, double lng) {
		super(a, cb);
		owner = ref;
		imagePaths = images;
		progress = p;
		text = s;
		address = addr;
		city = c;
		category = cat;
		tag = t;
		latitude = lat;
		longitude = lng;
	}

	@Override
	public final Object execute() {
		String s = null;
		List list = new ArrayList();
		if (imagePaths != null && imagePaths.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < imagePaths.size(); i++) {
				// Reported before each upload with the total and a 1-based index, so three images
				// give (3,1), (3,2) and (3,3) whether or not each upload succeeds.
				progress.onProgress(imagePaths.size(), i + 1);
				QiNiuEntity entity = (new QiNiuImageUploader()).uploadImageAdaptive(owner.context, null,
						(String) imagePaths.get(i));
				String multimediaPath = null;
				// A failed upload leaves null, which is skipped so only uploaded paths are added
				// and appended.
				if (entity != null)
					multimediaPath = entity.getMultimediaPath();
				if (multimediaPath == null)
					continue;
				// The comma is added only between successful paths, so uploads A ok, B failed, C
				// ok give "A,C".
				if (sb.length() > 0)
					sb.append(",");
				list.add(multimediaPath);
				sb.append(multimediaPath);
			}
			// When the list is null or empty, or every upload failed, null is sent instead of an
			// empty string.
			s = sb.length() > 0 ? sb.toString() : null;
		}
		// The entry is submitted even if some or all image uploads failed.
		return owner.dataService.submitLocationEntry(text, address, city, category, tag, latitude, longitude, s);
	}
}
