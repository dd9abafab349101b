/*
 * Puts the consultant's album of the first managed loupan into managing mode through
 * LoupanAlbumMoveTest, checks the first photo, deletes it through the bar, and confirms. It then
 * polls loupan 11's detail from the server until that photo's status reads "D".
 */
package com.selvono.android.social.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.fragment.LoupanImagesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** In the louba album of a loupan the consultant checks a photo and deletes it with the bar's 删除. */
@RunWith(RobolectricTestRunner.class)
public class LoupanAlbumDeleteTest {

	@Test
	public void aCheckedPhotoIsDeleted() throws Exception {
		HouseImageListActivity album = LoupanAlbumMoveTest.managedAlbum();
		// The first checkbox of the first page's fragment is taken to belong to the first of the
		// album's loupanImages.
		Taps.tap(((LoupanImagesFragment) album.pagerAdapter.getFragment(0)).getCheckBoxes().get(0));
		Taps.tap(album.findViewById(R.id.manage_bar_share));
		// The dialog's negative-side button is the one that confirms the delete here.
		Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messageNegetiveButton));
		int deleted = album.loupanImages.get(0).getImageId();
		// The consultant's own token is used to read the loupan back from the server.
		String token = Phones.token(RuntimeEnvironment.getApplication(), "13800000002", "654321");
		Taps.until("the photo deleted", () -> "D".equals(status(token, deleted)));
	}

	/** The photo's status in the loupan's detail, as the servers give it. */
	private static String status(String token, int imageId) {
		try {
			for (JsonElement image : JsonParser.parseString(Phones.call(token, "http://api.example/api/v2/loupan/LoupanDetailNew?loupanid=11"))
					.getAsJsonObject().getAsJsonObject("response").getAsJsonArray("AllLoupanImages")) {
				// Images without a "Status" field are skipped. A photo not marked yet gives null,
				// and the wait goes on.
				if (image.getAsJsonObject().get("ImageId").getAsInt() == imageId && image.getAsJsonObject().has("Status")) {
					return image.getAsJsonObject().get("Status").getAsString();
				}
			}
			return null;
		} catch (Exception e) {
			// Checked exceptions are wrapped so that status can be called inside the wait's
			// lambda.
			throw new AssertionError(e);
		}
	}
}
