/*
 * Builds the nickname screen with a nickname extra that has brackets in it and checks that the
 * field shows the name without them. It then types text mixed with symbols and checks what the
 * field keeps.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The nickname screen drops punctuation and symbols, from the name it is opened with and from what is typed. */
@RunWith(RobolectricTestRunner.class)
public class NicknameSymbolsTest {

	@Test
	public void symbolsAreDroppedWordsKept() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeNicknameActivity.class).putExtra("nickname", "楼友【小王】");
		ChangeNicknameActivity screen = Robolectric.buildActivity(ChangeNicknameActivity.class, intent).setup().get();
		EditText name = (EditText) screen.findViewById(R.id.nickname_input);
		// Only the full-width brackets of 楼友【小王】 are dropped, leaving 楼友小王.
		assertEquals("楼友小王", name.getText().toString());

		name.setText("小王@#_a1！");
		// From 小王@#_a1！ the @, # and full-width ！ go, while Chinese characters, letters, digits
		// and the underscore stay, giving 小王_a1.
		assertEquals("小王_a1", name.getText().toString());
	}
}
