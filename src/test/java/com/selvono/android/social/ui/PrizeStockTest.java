/*
 * Opens the prize list with goldmin "300", waits for prizes to load, and inflates the first row
 * through the adapter to check its stock and exchanged counts.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stock: a prize row shows the prize's whole stock and how many were exchanged. */
@RunWith(RobolectricTestRunner.class)
public class PrizeStockTest {

	@Test
	public void aPrizeRowShowsItsStock() throws Exception {
		SignedInStart.start("13800000001", "123456", "北京");
		Intent more = new Intent(RuntimeEnvironment.getApplication(), MoreGoodsActivity.class).putExtra("goldmin", "300");
		MoreGoodsActivity goods = Robolectric.buildActivity(MoreGoodsActivity.class, more).setup().get();
		Taps.until("the prizes", () -> !goods.prizes.isEmpty());
		// Calling getView with a null convertView inflates row 0 on its own, so the test does not
		// depend on the list having laid out its children.
		View row = goods.goodsList.getAdapter().getView(0, null, goods.goodsList);
		assertEquals("数量：50", ((TextView) row.findViewById(2131233804)).getText().toString());
		assertEquals("已兑0", ((TextView) row.findViewById(2131233805)).getText().toString());
	}
}
