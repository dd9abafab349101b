/*
 * Reads and writes listing criteria and a phone string in Android SharedPreferences, through one
 * shared instance. Each create* factory rebinds the static preferences handle to a named file
 * ("esfPhone", "esfCriterial", "czfCriterial", "czfPublishCriterial" or "esfPublishCriterial") and
 * returns the same instance. Every instance method then works on whichever file the latest create*
 * call chose, so a create* call must come first. getPointTo builds the fixed list of twelve
 * orientation options and marks the stored one. It also calls createEsfPublishCriterial, which
 * rebinds that shared handle as a side effect.
 */
package com.selvono.android.social.ui.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.selvono.android.social.ui.entity.EsfPublishCriterialEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EsfSharedPreUtils {
	/**
	 * One instance for the whole process, created lazily by whichever factory runs first. It has
	 * no fields of its own, so it only matters together with sharedPre.
	 */
	private static EsfSharedPreUtils instance;
	/**
	 * Static and overwritten by every create* call, so all holders of the instance see the file
	 * chosen by the latest call.
	 */
	private static SharedPreferences sharedPre;
	public static final int CRTERIA_POINTTO = 2;

	private EsfSharedPreUtils() {

	}

	/**
	 * Rebinds sharedPre even when the instance already exists. Calling another factory afterwards
	 * moves the same object onto that other file.
	 */
	public static EsfSharedPreUtils createEsfPhone(Activity activity) {
		sharedPre = activity.getSharedPreferences("esfPhone",
				Activity.MODE_PRIVATE);
		if (instance == null) {
			instance = new EsfSharedPreUtils();
		}
		return instance;
	}

	public static EsfSharedPreUtils createEsfCriterial(Activity activity) {
		sharedPre = activity.getSharedPreferences("esfCriterial",
				Activity.MODE_PRIVATE);
		if (instance == null) {
			instance = new EsfSharedPreUtils();
		}
		return instance;
	}
	public static EsfSharedPreUtils createCzfCriterial(Activity activity) {
		sharedPre = activity.getSharedPreferences("czfCriterial",
				Activity.MODE_PRIVATE);
		if (instance == null) {
			instance = new EsfSharedPreUtils();
		}
		return instance;
	}

	public static EsfSharedPreUtils createCzfPublishCriterial(Activity activity) {
		sharedPre = activity.getSharedPreferences("czfPublishCriterial",
				Activity.MODE_PRIVATE);
		if (instance == null) {
			instance = new EsfSharedPreUtils();
		}
		return instance;
	}

	public static EsfSharedPreUtils createEsfPublishCriterial(Activity activity) {
		sharedPre = activity.getSharedPreferences("esfPublishCriterial",
				Activity.MODE_PRIVATE);
		if (instance == null) {
			instance = new EsfSharedPreUtils();
		}
		return instance;
	}

	/**
	 * Fills all four groups at once. When a key is missing, the first three groups fall back to
	 * the same values that reSetEsfPublishCriteria writes.
	 */
	public EsfPublishCriterialEntity getPublishCtiterial() {
		EsfPublishCriterialEntity entity = new EsfPublishCriterialEntity();
		entity.setBuildTypeCode(sharedPre.getString("buildTypeCode", "1"));
		entity.setBuildTypeName(sharedPre.getString("buildTypeName", "住宅"));
		entity.setBuildTypePosition(sharedPre.getInt("buildTypePosition", 1));

		entity.setFitmenStatusCode(sharedPre.getString("fitmenStatusCode", "4"));
		entity.setFitmenStatusName(sharedPre.getString("fitmenStatusName", "一般"));
		entity.setFitmenStatusPosition(sharedPre.getInt("fitmenStatusPosition", 3));

		// The keys are spelled "potionTo..." here and in every writer, and this spelling must stay
		// identical in all of them or reads will fall back to defaults.
		entity.setPointToCode(sharedPre.getString("potionToCode", "1"));
		entity.setPointToName(sharedPre.getString("potionToName", "朝东"));
		entity.setPointToPosition(sharedPre.getInt("potionToPosition", 0));

		entity.setRoomCode(sharedPre.getString("roomCode", "1"));
		entity.setRoomName(sharedPre.getString("roomName", "一居"));
		entity.setRoomType(sharedPre.getInt("roomType", 1));
		return entity;
	}

	/**
	 * Fills only the group chosen by which (0 to 3). Any other value returns an empty entity. The
	 * point-to defaults here (null code, a different name) differ from those of the no-arg
	 * overload.
	 */
	public EsfPublishCriterialEntity getPublishCtiterial(int which) {
		EsfPublishCriterialEntity entity = new EsfPublishCriterialEntity();
		switch (which) {
		case 0: // build type
			entity.setBuildTypeCode(sharedPre.getString("buildTypeCode", "1"));
			entity.setBuildTypeName(sharedPre.getString("buildTypeName", "住宅"));
			entity.setBuildTypePosition(sharedPre.getInt("buildTypePosition",1));
			break;
		case 1: // fitment status
			entity.setFitmenStatusCode(sharedPre.getString("fitmenStatusCode","4"));
			entity.setFitmenStatusName(sharedPre.getString("fitmenStatusName","一般"));
			entity.setFitmenStatusPosition(sharedPre.getInt("fitmenStatusPosition", 3));
			break;
		case 2: // point to
			entity.setPointToCode(sharedPre.getString("potionToCode", null));
			entity.setPointToName(sharedPre.getString("potionToName", "朝向"));
			entity.setPointToPosition(sharedPre.getInt("potionToPosition", 0));
			break;
		// Reads the room keys but stores them in the point-to setters, while setPublishCriteria
		// case 3 writes from the room getters. For case 3, callers read getPointTo* to get room
		// values.
		case 3: // room, returned through the point-to fields
			entity.setPointToCode(sharedPre.getString("roomCode", null));
			entity.setPointToName(sharedPre.getString("roomName", "一居"));
			entity.setPointToPosition(sharedPre.getInt("roomType", 1));
			break;
		default:
			break;
		}
		return entity;
	}

	/**
	 * Type uses the same 0 to 3 numbering as getPublishCtiterial(which). An unknown type still
	 * commits, but with an empty edit. A null entity throws for types 0 to 3.
	 */
	public void setPublishCriteria(EsfPublishCriterialEntity entity, int type) {
		Editor editor = sharedPre.edit();
		switch (type) {
		case 0: // build type
			editor.putString("buildTypeCode", entity.getBuildTypeCode());
			editor.putString("buildTypeName", entity.getBuildTypeName());
			editor.putInt("buildTypePosition", entity.getBuildTypePosition());
			break;
		case 1: // fitment status
			editor.putString("fitmenStatusCode", entity.getFitmenStatusCode());
			editor.putString("fitmenStatusName", entity.getFitmenStatusName());
			editor.putInt("fitmenStatusPosition", entity.getFitmenStatusPosition());
			break;
		case 2: // point to
			editor.putString("potionToCode", entity.getPointToCode());
			editor.putString("potionToName", entity.getPointToName());
			editor.putInt("potionToPosition", entity.getPointToPosition());
			break;
		case 3: // room
			editor.putString("roomCode", entity.getRoomCode());
			editor.putString("roomName", entity.getRoomName());
			editor.putInt("roomType", entity.getRoomType());
			break;
		default:
			break;
		}
		// commit writes synchronously and blocks until done, so a read made right after it sees
		// the new values.
		editor.commit();
	}

	public void setEsfPhone(String value) {
		Editor editor = sharedPre.edit();
		editor.putString("esfPhone", value);
		editor.commit();
	}

	public String getEsfPhone() {
		// Returns an empty string both when no phone was ever stored and after reSetEsfPhone.
		return sharedPre.getString("esfPhone", "");
	}
	public void reSetEsfPhone() {
		Editor editor = sharedPre.edit();
		editor.putString("esfPhone", "");
		editor.commit();
	}
	/**
	 * Restores only build type, fitment status and point-to. The room keys keep whatever was last
	 * written.
	 */
	public void reSetEsfPublishCriteria(){
		
		
		Editor editor = sharedPre.edit();
		editor.putString("buildTypeCode", "1");
		editor.putString("buildTypeName", "住宅");
		editor.putInt("buildTypePosition",1);
		
		editor.putString("fitmenStatusCode", "4");
		editor.putString("fitmenStatusName", "一般");
		editor.putInt("fitmenStatusPosition", 3);
		
		editor.putString("potionToCode", "1");
		editor.putString("potionToName", "朝东");
		editor.putInt("potionToPosition", 0);
		editor.commit();
		
	}
	/**
	 * A null value passed to putString removes that key, so later reads of the name keys return
	 * the reader's own default.
	 */
	public void reSetEsfCriteria(){
		
		
		Editor editor = sharedPre.edit();
		editor.putString("areaCode", "");
		editor.putString("areaName", null);
		editor.putInt("areaPosition",0);
		
		editor.putString("minPrice", "");
		editor.putString("maxPrice", "");
		editor.putString("priceName", null);
		editor.putInt("pricePosition", 0);
		
		editor.putString("minArea", "");
		editor.putString("maxArea", "");
		editor.putString("mjName", null);
		editor.putInt("mjPosition", 0);
		editor.commit();
		
	}

	/**
	 * Builds twelve option maps with keys "name", "isSelected" ("F" or "T") and "value" ("1" to
	 * "12"). The list index equals value minus one.
	 */
	public static List<HashMap<String, String>> getPointTo(Activity activity) {
		List<HashMap<String, String>> pointToList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> pointTo1 = new HashMap<String, String>();
		HashMap<String, String> pointTo2 = new HashMap<String, String>();
		HashMap<String, String> pointTo3 = new HashMap<String, String>();
		HashMap<String, String> pointTo4 = new HashMap<String, String>();
		HashMap<String, String> pointTo5 = new HashMap<String, String>();
		HashMap<String, String> pointTo6 = new HashMap<String, String>();
		HashMap<String, String> pointTo7 = new HashMap<String, String>();
		HashMap<String, String> pointTo8 = new HashMap<String, String>();
		HashMap<String, String> pointTo9 = new HashMap<String, String>();
		HashMap<String, String> pointTo10 = new HashMap<String, String>();
		HashMap<String, String> pointTo11 = new HashMap<String, String>();
		HashMap<String, String> pointTo12 = new HashMap<String, String>();
		pointTo1.put("name", "朝东");
		pointTo1.put("isSelected", "F");
		pointTo1.put("value", "1");
		pointToList.add(pointTo1);

		pointTo2.put("name", "朝南");
		pointTo2.put("isSelected", "F");
		pointTo2.put("value", "2");
		pointToList.add(pointTo2);

		pointTo3.put("name", "朝西");
		pointTo3.put("isSelected", "F");
		pointTo3.put("value", "3");
		pointToList.add(pointTo3);

		pointTo4.put("name", "朝北");
		pointTo4.put("isSelected", "F");
		pointTo4.put("value", "4");
		pointToList.add(pointTo4);

		pointTo5.put("name", "东南");
		pointTo5.put("isSelected", "F");
		pointTo5.put("value", "5");
		pointToList.add(pointTo5);

		pointTo6.put("name", "西南");
		pointTo6.put("isSelected", "F");
		pointTo6.put("value", "6");
		pointToList.add(pointTo6);

		pointTo7.put("name", "东西");
		pointTo7.put("isSelected", "F");
		pointTo7.put("value", "7");
		pointToList.add(pointTo7);

		pointTo8.put("name", "南北");
		pointTo8.put("isSelected", "F");
		pointTo8.put("value", "8");
		pointToList.add(pointTo8);

		pointTo9.put("name", "东北");
		pointTo9.put("isSelected", "F");
		pointTo9.put("value", "9");
		pointToList.add(pointTo9);

		pointTo10.put("name", "西北");
		pointTo10.put("isSelected", "F");
		pointTo10.put("value", "10");
		pointToList.add(pointTo10);

		pointTo11.put("name", "南北东");
		pointTo11.put("isSelected", "F");
		pointTo11.put("value", "11");
		pointToList.add(pointTo11);

		pointTo12.put("name", "南北西");
		pointTo12.put("isSelected", "F");
		pointTo12.put("value", "12");
		pointToList.add(pointTo12);
		// The stored position picks the entry to flag as "T". For example, a stored position of 4
		// marks the fifth map (value "5"), and the default of 0 marks the first. A stored position
		// outside 0 to 11 throws IndexOutOfBoundsException. This call also rebinds sharedPre to
		// "esfPublishCriterial".
		pointToList.get(
				createEsfPublishCriterial(activity).getPublishCtiterial(
						CRTERIA_POINTTO).getPointToPosition()).put("isSelected",
				"T");

		return pointToList;
	}
}
