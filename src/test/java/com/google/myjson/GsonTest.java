package com.google.myjson;

import static org.junit.Assert.assertEquals;

import com.selvono.android.social.model.entity.CircleDistrictEntity;

import org.junit.Test;

/** The repackaged Gson name reads and writes the app's server records through the served Gson. */
public class GsonTest {

	@Test
	public void readsAndWritesAServerRecord() {
		String json = "{\"DistrictId\":3,\"DistrictName\":\"Siming\",\"CircleCount\":2,"
				+ "\"LoupanList\":[{\"LoupanId\":7,\"LoupanName\":\"Garden\"}]}";
		CircleDistrictEntity district = new Gson().fromJson(json, CircleDistrictEntity.class);
		assertEquals("Siming", district.getDistrictName());
		assertEquals(7, district.getLoupanList().get(0).getLoupanId());

		CircleDistrictEntity again = new Gson().fromJson(new Gson().toJson(district), CircleDistrictEntity.class);
		assertEquals(2, again.getCircleCount());
		assertEquals(7, again.getLoupanList().get(0).getLoupanId());
	}
}
