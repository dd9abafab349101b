package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CommunityEntity;
import com.selvono.android.social.model.entity.EsfInfoEntity;
import com.selvono.android.social.model.entity.EsfRealXQDetailInfo;
import com.selvono.android.social.ui.entity.HouseAssessInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The valuation result writes the total in capital numerals, reading a run of zeros once
 * (also where no jiao stands before the fen). */
@RunWith(RobolectricTestRunner.class)
public class PingGuCapitalTotalTest {

	@Test
	public void theTotalIsWrittenInCapitals() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		// as the valuation form's reply opens it (PingGuResultCallback)
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousePingGuResultActivity.class)
				.putExtra("assess", new HouseAssessInfo()).putExtra("esfInfo", new EsfInfoEntity())
				.putExtra("community", new CommunityEntity()).putExtra("pingguDate", "2014-03-20")
				.putExtra("communityPricePer", "10001").putExtra("communityPriceTotal", "1000100.05")
				.putExtra("esfRealXQDetailInfo", new EsfRealXQDetailInfo());
		HousePingGuResultActivity result = Robolectric.buildActivity(HousePingGuResultActivity.class, intent).setup().get();

		assertEquals("壹佰万零壹佰元零伍分", ((TextView) result.findViewById(R.id.assess_price_total_cn_text)).getText().toString());
	}

	@Test
	@Config(qualifiers = "de-rDE") // a phone set to a language that writes a decimal comma
	public void theTotalIsWrittenInCapitalsOnAPhoneWithADecimalComma() throws Exception {
		theTotalIsWrittenInCapitals();
	}
}
