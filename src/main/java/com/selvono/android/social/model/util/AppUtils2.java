/*
 * Static helpers for an Android app, covering bitmaps, the contacts provider, stored house
 * selection, emoticon tables, string joining and splitting, and background tasks. The image path
 * runs compressAndSaveBitmap → decodeBitmapFile (which sizes the decode through
 * buildDecodeOptions) → rotateBitmapByExif → a JPEG quality loop → the target file, and the bitmap
 * is recycled at the end. readContacts joins two provider queries by walking both cursors in
 * ascending raw contact id order. highlightHouseName and stripFontTags are a pair: the second
 * removes exactly the tags the first inserts. The only shared mutable state is the static thread
 * pool that executeAsyncTask hands to AsyncTask.
 */
package com.selvono.android.social.model.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.Contact;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.entity.QRCodeInfo;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.model.provider.ApiClient;
import com.selvono.android.social.ui.entity.QQPhiz;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Final class with only static members; callers use it without creating an instance.
 */
public final class AppUtils2 {

	/**
	 * Bounded queue of 30 tasks for the shared pool below. Because it is bounded, the pool can
	 * grow past its core size instead of queueing without limit.
	 */
	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(
			30);
	
	/**
	 * ThreadPoolExecutor runs up to 15 core threads. Further tasks go into the 30-slot queue, and
	 * only when the queue is full does it add threads, up to 30. Threads above the core count end
	 * after 5 idle seconds. With 30 running and 30 queued, the default policy rejects the next
	 * submission with RejectedExecutionException.
	 */
	private static final Executor executor = new ThreadPoolExecutor(15, 30, 5,
			TimeUnit.SECONDS, workQueue);
	
	/**
	 * Starts an AsyncTask with the given params. From API 11 it runs on the shared pool above, so
	 * several tasks can run in parallel; on older platforms it uses the plain execute path.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static <Params, Progress, Result> void executeAsyncTask(
			AsyncTask<Params, Progress, Result> task, Params... params) {
		// The literal 11 is the HONEYCOMB level. executeOnExecutor only exists from that level,
		// which is also why the method carries @TargetApi.
		if (Build.VERSION.SDK_INT >= 11/*HONEYCOMB*/) {
			task.executeOnExecutor(executor, params);
		} else {
			task.execute(params);
		}
	}
	
	
	  //高亮显示房产名，主要是将包含房产搜索关键词的字符串通过html代码标示成
	  //对应的颜色显示，同时在编辑状态时通过stripFontTags函数消除显示html标签
	public static void highlightHouseName(HouseWrapper hw,String keyWord)
	{
		// A null or empty keyword leaves every name untouched. An empty keyword would otherwise
		// make replace insert the font tags between every pair of characters.
		if(keyWord == null || "".equals(keyWord))
		{
			return;
		}
		
		// Only the response list's elements are changed in place; the wrapper itself is not
		// replaced. A null or empty list does nothing.
		List<House> houses = hw.getResponse();
		if(houses != null && houses.size() > 0)
		{
			for(House house : houses)
			{
				// String.replace swaps every literal, case-sensitive occurrence. For example, name
				// "Green Park" with keyword "Park" becomes "Green <font
				// color='#ec3701'>Park</font>".
				String name = house.getLoupanName().replace(keyWord, "<font color='#ec3701'>" + keyWord + "</font>");
				house.setLoupanName(name);
			}
		}
		
	}
	
	/**
	 * 移除字符串中的font标签，
	 * */
	public static String stripFontTags(String s)
	{
		// Returns null or "" unchanged. Only the exact opening tag with this colour and the
		// closing tag are removed, so other markup in the text is left as it is.
		if(s == null || "".equals(s))
		{
			return s;
		}
		
		s = s.replace("<font color='#ec3701'>", "");
		s = s.replace("</font>", "");
		
		return s;
	}
	
	/**
	 * Reads the EXIF orientation from the file at path and returns a bitmap turned by 90, 180 or
	 * 270 degrees to match. If the EXIF data can't be read, or the orientation is any other value
	 * (such as a mirrored one), the passed bitmap is returned as it is. When a rotation is
	 * applied, the result is a new bitmap and the passed one is not recycled here.
	 */
	private static Bitmap rotateBitmapByExif(String path, Bitmap bm) {
		try {
			int angle = 0;

			ExifInterface exif = null;
			try {
				exif = new ExifInterface(path);
			} catch (IOException e) {
			}

			// An IOException from the ExifInterface constructor leaves exif null, so the image is
			// treated as upright.
			if (exif != null) {
				// read exif info, get orientation of image
				int orientationValue = exif.getAttributeInt(
						ExifInterface.TAG_ORIENTATION, 0);
				if (orientationValue != 0) {
					// rotate image
					switch (orientationValue) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						angle = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						angle = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						angle = 270;
						break;
					}
				}
			}
			
			if (angle != 0) {
				Matrix m = new Matrix();
				// The new bitmap is built from the full source with the rotation matrix;
				// filter=true smooths the pixels at non-right angles. For 90 and 270 degrees,
				// width and height swap, so a 400x300 source gives 300x400.
				m.postRotate(angle);
				
				Bitmap newBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
						bm.getHeight(), m, true);
				bm = newBitmap;
			}
		} catch(Error e) {
			// Errors such as OutOfMemoryError reach callers as an unchecked RuntimeException that
			// carries no cause.
			throw new RuntimeException();
		}
		return bm;
	}
	
	/**
	 * Decodes the source image downsampled, rotates it per EXIF, JPEG-encodes it aiming at 100 KB,
	 * and writes the bytes to targetpath, replacing any existing file. Write failures are
	 * swallowed, so the caller gets no signal that the file is missing. Decode failures surface as
	 * RuntimeException from decodeBitmapFile.
	 */
	public static void compressAndSaveBitmap(String srcPath, String targetpath) {
		try {
			int sampleSize = 80;
			Bitmap loadedbitmap = decodeBitmapFile(srcPath);
			Bitmap bitmap = AppUtils2.rotateBitmapByExif(srcPath, loadedbitmap);
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			
			// First pass at quality 80. The integer division means the loop continues only from
			// 101 KB (103424 bytes) upward.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
			// Each extra pass lowers the quality by 10 and re-encodes from the bitmap, not from
			// the previous JPEG. Example: still over 100 KB at 80 gives passes at 70, 60, 50, 40
			// and 30, and the loop stops after the pass at 30 whatever its size. So 30 is the
			// lowest quality ever written.
			while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
				baos.reset(); // 清空baos
				sampleSize -= 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, sampleSize, baos); // 按当前质量压缩并写入输出流
				if (sampleSize == 30) { //下限30,不能在继续压缩了
					break;
				}
			}
	
			File file = null;
			FileOutputStream out = null;
			try {
				// The whole encoded buffer is written in one call. Any exception here, including a
				// missing parent directory, is ignored and the file is simply not produced.
				file = new File(targetpath);
				out = new FileOutputStream(file);
				out.write(baos.toByteArray());
				out.flush();
			} catch (Exception e) {
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException ignore) {
				}
				// The bitmap is recycled whether or not the write succeeded.
				AppUtils2.recycleBitmap(bitmap);
			}
		} catch(Error e) {
			throw new RuntimeException();
		}
	}

	/**
	 * Decodes an image file into an RGB_565 bitmap scaled down by buildDecodeOptions. A null path
	 * throws NullPointerException directly, because only Errors are caught around that check. Any
	 * decode failure, including a null bitmap, is rethrown as RuntimeException with the cause
	 * attached.
	 */
	public static Bitmap decodeBitmapFile(String filePath) {
		try {
			if (filePath == null) {
				throw new NullPointerException("uri == null");
			}
	
			FileInputStream fis = null;
			BufferedInputStream bis = null;
			try {
				// This opens the file a second time; buildDecodeOptions already read it once by
				// path to learn its size.
				fis = new FileInputStream(filePath);
				bis = new BufferedInputStream(fis);
				Bitmap bm = BitmapFactory.decodeStream(bis, null, buildDecodeOptions(filePath));
	
				if (bm == null) {
					throw new NullPointerException("bitmap == null");
				}
	
				return bm;
			} catch (Exception e) {
				throw new RuntimeException(e);
			} finally {
				try {
					// If opening the file failed, bis is still null. Its close then throws, and
					// the ignored catch skips fis.close(), which is also null in that case.
					bis.close();
					fis.close();
				} catch (Exception ignore) {
				}
			}
		} catch(Error e) {
			throw new RuntimeException();
		}
	}

	/**
	 * Decodes a caller-supplied stream at full size with default options, unlike decodeBitmapFile.
	 * The caller's stream is closed here in every case, so the caller must not reuse it.
	 */
	static Bitmap decodeBitmapStream(InputStream is) {
		try {
			BufferedInputStream bis = null;
			try {
				bis = new BufferedInputStream(is);
				Bitmap bm = BitmapFactory.decodeStream(bis, null, null);
	
				if (bm == null) {
					throw new NullPointerException("bitmap == null");
				}
	
				return bm;
			} catch (Exception e) {
				throw new RuntimeException(e);
			} finally {
				try {
					bis.close();
					is.close();
				} catch (Exception ignore) {
				}
			}
		} catch(Error e) {
			throw new RuntimeException();
		}
	}
	
	/**
	 * Downloads and decodes an image from a URL string, downsampled about 500 pixels per side with
	 * RGB_565 pixels. The address is fetched twice: once to read only the bounds, and once for the
	 * pixels. A null URL throws NullPointerException directly; other failures become
	 * RuntimeException.
	 */
	public static Bitmap decodeBitmapUrl(String urlPath) {
		try {
			if (urlPath == null) {
				throw new NullPointerException("uri == null");
			}
	
			InputStream is = null;
			BufferedInputStream bis = null;
			try {
				URL url = new URL(urlPath);
				URLConnection connection = url.openConnection();
	
				is = connection.getInputStream();
				bis = new BufferedInputStream(is);
				// The size probe in buildDecodeOptions reads urlPath as a file path and finds no
				// size, so the size is read here from a separate fetch of the same address.
				BitmapFactory.Options options = buildDecodeOptions(urlPath);
				InputStream probe = url.openConnection().getInputStream();
				try {
					// With inJustDecodeBounds true, decodeStream only fills outWidth and
					// outHeight. The finally block resets the flag so the real decode below
					// returns pixels even if the probe throws.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(probe, null, options);
				} finally {
					options.inJustDecodeBounds = false;
					probe.close();
				}
				if (options.outWidth != 0 && options.outHeight != 0) {
					// Same rule as buildDecodeOptions. For example, 2000x1500 gives (1500/500 +
					// 2000/500)/2 = (3 + 4)/2 = 3. If the probe gives no size, the sample size set
					// by buildDecodeOptions stays.
					options.inSampleSize = (options.outHeight / 500 + options.outWidth / 500) / 2;
				}
				Bitmap bm = BitmapFactory.decodeStream(bis, null, options);
	
				if (bm == null) {
					throw new NullPointerException("bitmap == null");
				}
	
				return bm;
			} catch (Exception e) {
				throw new RuntimeException(e);
			} finally {
				try {
					bis.close();
					is.close();
				} catch (Exception ignore) {
				}
			}
		} catch(Error e) {
			throw new RuntimeException();
		}
	}

	/**
	 * Builds decode options for a file path. It first decodes only the bounds to learn the size,
	 * then sets RGB_565 without dithering and a sample size that averages the per-axis ratios to
	 * 500 pixels. The returned options have inJustDecodeBounds false, ready for a real decode.
	 */
	private static BitmapFactory.Options buildDecodeOptions(String filePath) {
		BitmapFactory.Options options = null;
		
		int uploadWidth = 500;
		int uploadHeight = 500;
		
		options = new BitmapFactory.Options();
		
		options.inJustDecodeBounds = true;   
		// In bounds-only mode decodeFile returns no bitmap and only fills outWidth and outHeight.
		// These values drive the sample size below.
		BitmapFactory.decodeFile(filePath, options);
		int w = options.outWidth;
		int h = options.outHeight;
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inSampleSize = 1;
		// Integer division makes small images give 0 or 1. For example, 400x300 gives (0 + 0)/2 =
		// 0, which BitmapFactory treats as no downsampling. 4000x3000 gives (8 + 6)/2 = 7.
		if (w != 0 && h != 0) {
			int hRatio = h / uploadHeight;
			int wRatio = w / uploadWidth;
			options.inSampleSize = (hRatio + wRatio) / 2;
		}

		options.inJustDecodeBounds = false;
		
		return options;
	}
    
    
    /**
     * Shortcut to recycle a Bitmap if it exists and is not already recycled.
     * 
     * @param bitmap
     */
	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/**
	 * Starts a PhotoCaptureTask for the given bitmap. It uses AsyncTask.execute, so it runs on the
	 * platform's default executor, not the shared pool of executeAsyncTask, and must be called
	 * from the main thread.
	 */
	public static void saveBitmapAsync(Activity activity, Callback<Uri> callback, Bitmap bitmap, Context context) {
		PhotoCaptureTask task = new PhotoCaptureTask(activity, callback, context, bitmap, activity);
		task.execute(new Void[0]);
	}
	
	
	/**
	 * Starts a BitmapLoadTask for the given uri, on the platform's default executor through
	 * execute rather than executeAsyncTask.
	 */
	public static void loadBitmapAsync(Activity activity, Callback<Bitmap> callback, String uri, Context context) {
		BitmapLoadTask task = new BitmapLoadTask(activity, callback, uri, context);
		task.execute(new Void[0]);
	}
    
	
	/**
	 * Formats the current time as year-month-day and 24-hour clock, in the device's default time
	 * zone. A new SimpleDateFormat is made on each call, so no instance of that non-thread-safe
	 * class is shared between callers.
	 */
	public static String currentTimestamp() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String ts = sdf.format(new Date());
		
		return ts;
	}
	
	/**
	 * Returns one Contact per raw contact that is not deleted. Each gets its phone numbers and a
	 * name, falling back to the first non-empty phone number, then to "". The data table is
	 * queried once and walked alongside the raw contact cursor, like a merge of two ascending id
	 * sequences. Matching holds only while the raw contact ids also arrive in ascending order. Any
	 * exception closes both cursors and is rethrown as SQLException carrying the message text.
	 */
	public static List<Contact> readContacts(Context ctx) {
		List<Contact> contacts = new ArrayList<Contact>();
	    Cursor cursor = ctx.getContentResolver().query(Uri.parse("content://com.android.contacts/raw_contacts"),
	    		new String[] { "_id" }, "deleted=0",
	            null, null);
	    
	    // A null cursor or no rows gives an empty list, not null.
	    if (cursor == null || !cursor.moveToFirst()) {
			closeCursor(cursor);
			return contacts;
	    }
	    
	    cursor.getCount();
	    int idColumn = cursor.getColumnIndex("_id");
	    
	    String mimetype;
	    Cursor phoneCursor = null;
	    
	    int phoneColumn = 0;
	    int mimeType = 0;
	    int rawidColumn = 0;
	    boolean noMore = false;
	    if (cursor.moveToFirst()) {
	    	try {
	    		do {
	    			Contact contact = new Contact();
	    			long raw_contact_id = cursor.getLong(idColumn);
	    			contact.setId(raw_contact_id);
	    			// The data query runs only on the first pass. Its lower bound is that first
	    			// raw contact id, so the one cursor serves every later contact too.
	    			if(phoneCursor == null) {
	    				String[] projection = new String[] {"mimetype", "raw_contact_id",  
                        "data1", "_id" };
	    				
	    				StringBuilder sb = new StringBuilder();
	    				sb.append("raw_contact_id").append(" >= ").append(raw_contact_id);
	    				// Only name, phone and group membership rows are fetched. Group membership
	    				// rows match no case in the switch below and are passed over.
	    				sb.append(" and (").append("mimetype")
	    				.append("='vnd.android.cursor.item/name")
	    				.append("' or ").append("mimetype")
	    				.append("='vnd.android.cursor.item/phone_v2")
	    				.append("' or ").append("mimetype")
	    				.append("='vnd.android.cursor.item/group_membership").append("')");
	    				
	    				phoneCursor = ctx.getContentResolver().query(Uri.parse("content://com.android.contacts/data"),
	    						projection, sb.toString(), null,
	    						"raw_contact_id asc");
	    				// 返回的数据按照 raw_contact_id 升序排列
				            if (phoneCursor == null) {
				    			closeCursor(cursor);
				    			closeCursor(phoneCursor);
				    			return contacts;
				            }
				            
				            // With no data rows at all, noMore stays true. Every contact is then
				            // still added, with an empty phone list and name "".
				            if(!phoneCursor.moveToFirst()){
				    			closeCursor(phoneCursor);
				    			noMore = true;
				            } else {
					            mimeType = phoneCursor.getColumnIndex("mimetype");
					            rawidColumn = phoneCursor.getColumnIndex("raw_contact_id");
					            phoneColumn = phoneCursor.getColumnIndex("data1");
					            phoneCursor.getColumnIndex("_id");
					            phoneCursor.moveToFirst();
				            }
	    			}
			        // The data cursor only moves forward, so each contact resumes where the
			        // previous one stopped. Example: raw ids 3 and 5, data rows (3 name), (3
			        // phone), (4 phone), (5 name). Contact 3 takes its name and phone and stops at
			        // row 4. Contact 5 skips row 4 and takes its name, then the cursor ends and
			        // noMore is set.
			        while (!noMore) {		    			
		    			long rawid = phoneCursor.getLong(rawidColumn);
		    			// Rows of raw contacts not in the live list lie behind the current id and
		    			// are passed over.
		    			if (rawid != 0 && rawid < raw_contact_id) {
		    				if (!phoneCursor.moveToNext()) {
		    					noMore = true;
		    					break;
		    				}
		    				continue;
		    			}
		    			// A larger id belongs to a later raw contact, so the loop stops without
		    			// moving, leaving that row for the next pass. An id of 0 is also read from
		    			// a NULL column and ends the walk for this contact.
		    			if (rawid == 0 || raw_contact_id != rawid) {
		    				break;
		    			}
		    			if ((mimetype = phoneCursor.getString(mimeType)) == null)
		    				break;
		    			// The switch uses the String hash codes of the two mimetypes; the names
		    			// are in the comments beside each case. For both kinds, data1 holds the
		    			// value: the phone number or the display name.
		    			switch(mimetype.hashCode()) {
		    			case 684173810:	// "vnd.android.cursor.item/phone_v2"
		    				String phonev2 = phoneCursor.getString(phoneColumn);
		    				contact.getPhone().add(phonev2);
		    				break;
		    			case -1079224304:	// "vnd.android.cursor.item/name"
		    				String name = phoneCursor.getString(phoneColumn);
		    				contact.setName(name);
		    				break;
		    			}
		    			if (!phoneCursor.moveToNext()) {
		    				noMore = true;
		    				break;
		    			}
	                }
	    			
	    			// When the name row is missing or empty, the first non-null, non-empty phone
	    			// number becomes the name. The loop breaks at the first match, so later
	    			// numbers are ignored.
	    			String name = contact.getName();
	    			if(name == null || name.equals("") || contact.getPhone() == null) {
	    				for(String phone : contact.getPhone()) {
	    					if(phone != null && !phone.equals("")) {
	    						name = phone;
	    						break;
	    					}
	    				}
	    			}
	    			if(name == null) name = "";
	    			contact.setName(name);
	    			contacts.add(contact);
	    			
			        } while (cursor.moveToNext());
	    		closeCursor(cursor);
	    		closeCursor(phoneCursor);
	    	} catch (Exception ex) {
    			closeCursor(cursor);
				closeCursor(phoneCursor);
	    		throw new SQLException(ex.toString());
	    	}
	    }
	    
	    return contacts;
	}
	
	/**
	 * Closes the cursor only when it is non-null, so callers can pass a cursor whose query failed.
	 */
	private static void closeCursor(Cursor cursor) {
		if(cursor != null) {
			cursor.close();
		}
	}
	
	//保存当前所选择的房产
	public static void saveSelectedHouse(Context context,House house)
	{
		try
		{
			// Stores the house id as a string and the name under two separate keys;
			// loadSelectedHouse reads both back. Any exception, such as a null house, is printed
			// and swallowed, leaving earlier values in place.
			AppPreferences prefCfg = new AppPreferences(context);
			prefCfg.putConfigValue("SelectHouseId", String.valueOf(house.getLoupanId()));
			prefCfg.putConfigValue("SelectHouseName",house.getLoupanName());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	//读取保存的房产
	public static House loadSelectedHouse(Context context)
	{
		House house = null;
		try
		{
			AppPreferences prefCfg = new AppPreferences(context);
			house = new House();
			// If the stored id is absent or not a parseable integer, the exception is caught,
			// printed, and the method returns null instead of a half-filled House.
			house.setLoupanId(Integer.valueOf(prefCfg.getConfigValue("SelectHouseId")));
			house.setLoupanName(prefCfg.getConfigValue("SelectHouseName"));
		}catch(Exception e)
		{
			e.printStackTrace();
			house = null;
		}
		
		return house;
	}
	
	/**
	 * Builds a new list on each call, so callers may change it freely. There are 120 entries, each
	 * pairing an int with a bracketed token, kept in insertion order.
	 */
	public static List<QQPhiz> getQqEmoticons() {
		List<QQPhiz> emoticons = new ArrayList<QQPhiz>();
		emoticons.add(new QQPhiz(2130838337, "[\u5fae\u7b11]"));
		emoticons.add(new QQPhiz(2130838369, "[\u6487\u5634]"));
		emoticons.add(new QQPhiz(2130838380, "[\u8272]"));
		emoticons.add(new QQPhiz(2130838391, "[\u53d1\u5446]"));
		emoticons.add(new QQPhiz(2130838402, "[\u5f97\u610f]"));
		emoticons.add(new QQPhiz(2130838413, "[\u6d41\u6cea]"));
		emoticons.add(new QQPhiz(2130838424, "[\u5bb3\u7f9e]"));
		emoticons.add(new QQPhiz(2130838435, "[\u95ed\u5634]"));
		emoticons.add(new QQPhiz(2130838446, "[\u7761\u89c9]"));
		emoticons.add(new QQPhiz(2130838338, "[\u5927\u54ed]"));
		emoticons.add(new QQPhiz(2130838349, "[\u5c34\u5c2c]"));
		emoticons.add(new QQPhiz(2130838360, "[\u53d1\u6012]"));
		emoticons.add(new QQPhiz(2130838362, "[\u8c03\u76ae]"));
		emoticons.add(new QQPhiz(2130838363, "[\u9f87\u7259]"));
		emoticons.add(new QQPhiz(2130838364, "[\u60ca\u8bb6]"));
		emoticons.add(new QQPhiz(2130838365, "[\u96be\u8fc7]"));
		emoticons.add(new QQPhiz(2130838366, "[\u9177]"));
		emoticons.add(new QQPhiz(2130838367, "[\u51b7\u6c57]"));
		emoticons.add(new QQPhiz(2130838368, "[\u6293\u72c2]"));
		emoticons.add(new QQPhiz(2130838370, "[\u5410]"));
		emoticons.add(new QQPhiz(2130838371, "[\u5077\u7b11]"));
		emoticons.add(new QQPhiz(2130838372, "[\u53ef\u7231]"));
		emoticons.add(new QQPhiz(2130838373, "[\u767d\u773c]"));
		emoticons.add(new QQPhiz(2130838374, "[\u50b2\u6162]"));
		emoticons.add(new QQPhiz(2130838375, "[\u9965\u997f]"));
		emoticons.add(new QQPhiz(2130838376, "[\u56f0]"));
		emoticons.add(new QQPhiz(2130838377, "[\u60ca\u6050]"));
		emoticons.add(new QQPhiz(2130838378, "[\u6d41\u6c57]"));
		emoticons.add(new QQPhiz(2130838379, "[\u61a8\u7b11]"));
		emoticons.add(new QQPhiz(2130838381, "[\u60a0\u95f2]"));
		emoticons.add(new QQPhiz(2130838382, "[\u594b\u6597]"));
		emoticons.add(new QQPhiz(2130838383, "[\u5492\u9a82]"));
		emoticons.add(new QQPhiz(2130838384, "[\u7591\u95ee]"));
		emoticons.add(new QQPhiz(2130838385, "[\u5618]"));
		emoticons.add(new QQPhiz(2130838386, "[\u6655]"));
		emoticons.add(new QQPhiz(2130838387, "[\u75af\u4e86]"));
		emoticons.add(new QQPhiz(2130838388, "[\u8870]"));
		emoticons.add(new QQPhiz(2130838389, "[\u9ab7\u9ac5]"));
		emoticons.add(new QQPhiz(2130838390, "[\u6572\u6253]"));
		emoticons.add(new QQPhiz(2130838392, "[\u518d\u89c1]"));
		emoticons.add(new QQPhiz(2130838393, "[\u64e6\u6c57]"));
		emoticons.add(new QQPhiz(2130838394, "[\u62a0\u9f3b]"));
		emoticons.add(new QQPhiz(2130838395, "[\u9f13\u638c]"));
		emoticons.add(new QQPhiz(2130838396, "[\u7cd7\u5927\u4e86]"));
		emoticons.add(new QQPhiz(2130838397, "[\u574f\u7b11]"));
		emoticons.add(new QQPhiz(2130838398, "[\u5de6\u54fc\u54fc]"));
		emoticons.add(new QQPhiz(2130838399, "[\u53f3\u54fc\u54fc]"));
		emoticons.add(new QQPhiz(2130838400, "[\u54c8\u6b20]"));
		emoticons.add(new QQPhiz(2130838401, "[\u9119\u89c6]"));
		emoticons.add(new QQPhiz(2130838403, "[\u59d4\u5c48]"));
		emoticons.add(new QQPhiz(2130838404, "[\u5feb\u54ed\u4e86]"));
		emoticons.add(new QQPhiz(2130838405, "[\u9634\u9669]"));
		emoticons.add(new QQPhiz(2130838406, "[\u4eb2\u4eb2]"));
		emoticons.add(new QQPhiz(2130838407, "[\u5413]"));
		emoticons.add(new QQPhiz(2130838408, "[\u53ef\u601c]"));
		emoticons.add(new QQPhiz(2130838409, "[\u83dc\u5200]"));
		emoticons.add(new QQPhiz(2130838410, "[\u897f\u74dc]"));
		emoticons.add(new QQPhiz(2130838411, "[\u5564\u9152]"));
		emoticons.add(new QQPhiz(2130838412, "[\u7bee\u7403]"));
		emoticons.add(new QQPhiz(2130838414, "[\u4e52\u4e53]"));
		emoticons.add(new QQPhiz(2130838415, "[\u5496\u5561]"));
		emoticons.add(new QQPhiz(2130838416, "[\u7c73\u996d]"));
		emoticons.add(new QQPhiz(2130838417, "[\u732a\u5934]"));
		emoticons.add(new QQPhiz(2130838418, "[\u73ab\u7470]"));
		emoticons.add(new QQPhiz(2130838419, "[\u51cb\u8c22]"));
		emoticons.add(new QQPhiz(2130838420, "[\u5634\u5507]"));
		emoticons.add(new QQPhiz(2130838421, "[\u7231\u5fc3]"));
		emoticons.add(new QQPhiz(2130838422, "[\u5fc3\u788e]"));
		emoticons.add(new QQPhiz(2130838423, "[\u86cb\u7cd5]"));
		emoticons.add(new QQPhiz(2130838425, "[\u95ea\u7535]"));
		emoticons.add(new QQPhiz(2130838426, "[\u70b8\u5f39]"));
		emoticons.add(new QQPhiz(2130838427, "[\u5200]"));
		emoticons.add(new QQPhiz(2130838428, "[\u8db3\u7403]"));
		emoticons.add(new QQPhiz(2130838429, "[\u74e2\u866b]"));
		emoticons.add(new QQPhiz(2130838430, "[\u4fbf\u4fbf]"));
		emoticons.add(new QQPhiz(2130838431, "[\u6708\u4eae]"));
		emoticons.add(new QQPhiz(2130838432, "[\u592a\u9633]"));
		emoticons.add(new QQPhiz(2130838433, "[\u793c\u7269]"));
		emoticons.add(new QQPhiz(2130838434, "[\u62b1\u62b1]"));
		emoticons.add(new QQPhiz(2130838436, "[\u5f3a]"));
		emoticons.add(new QQPhiz(2130838437, "[\u5f31]"));
		emoticons.add(new QQPhiz(2130838438, "[\u63e1\u624b]"));
		emoticons.add(new QQPhiz(2130838439, "[\u80dc\u5229]"));
		emoticons.add(new QQPhiz(2130838440, "[\u62b1\u62f3]"));
		emoticons.add(new QQPhiz(2130838441, "[\u52fe\u5f15]"));
		emoticons.add(new QQPhiz(2130838442, "[\u62f3\u5934]"));
		emoticons.add(new QQPhiz(2130838443, "[\u5dee\u52b2]"));
		emoticons.add(new QQPhiz(2130838444, "[\u7231\u4f60]"));
		emoticons.add(new QQPhiz(2130838445, "[NO]"));
		emoticons.add(new QQPhiz(2130838447, "[OK]"));
		emoticons.add(new QQPhiz(2130838448, "[\u7231\u60c5]"));
		emoticons.add(new QQPhiz(2130838449, "[\u732e\u543b]"));
		emoticons.add(new QQPhiz(2130838450, "[\u8df3\u8df3]"));
		emoticons.add(new QQPhiz(2130838451, "[\u53d1\u6296]"));
		emoticons.add(new QQPhiz(2130838452, "[\u6004\u706b]"));
		emoticons.add(new QQPhiz(2130838453, "[\u8f6c\u5708]"));
		emoticons.add(new QQPhiz(2130838454, "[\u78d5\u5934]"));
		emoticons.add(new QQPhiz(2130838455, "[\u56de\u5934]"));
		emoticons.add(new QQPhiz(2130838456, "[\u8df3\u7ef3]"));
		emoticons.add(new QQPhiz(2130838339, "[\u6295\u964d]"));
		emoticons.add(new QQPhiz(2130838340, "[\u7b11\u8138]"));
		emoticons.add(new QQPhiz(2130838341, "[\u751f\u75c5]"));
		emoticons.add(new QQPhiz(2130838342, "[\u7834\u6d95\u4e3a\u7b11]"));
		emoticons.add(new QQPhiz(2130838343, "[\u5410\u820c]"));
		emoticons.add(new QQPhiz(2130838344, "[\u66552]"));
		emoticons.add(new QQPhiz(2130838345, "[\u8138\u7ea2]"));
		emoticons.add(new QQPhiz(2130838346, "[\u6050\u60e7]"));
		emoticons.add(new QQPhiz(2130838347, "[\u5931\u671b]"));
		emoticons.add(new QQPhiz(2130838348, "[\u7728\u773c]"));
		emoticons.add(new QQPhiz(2130838350, "[\u6ee1\u610f]"));
		emoticons.add(new QQPhiz(2130838351, "[\u65e0\u8bed]"));
		emoticons.add(new QQPhiz(2130838352, "[\u6076\u9b54]"));
		emoticons.add(new QQPhiz(2130838353, "[\u9b3c\u9b42]"));
		emoticons.add(new QQPhiz(2130838354, "[\u793c\u76d2]"));
		emoticons.add(new QQPhiz(2130838355, "[\u5408\u5341]"));
		emoticons.add(new QQPhiz(2130838356, "[\u5f3a\u58ee]"));
		emoticons.add(new QQPhiz(2130838357, "[\u94b1]"));
		emoticons.add(new QQPhiz(2130838358, "[\u751f\u65e5\u86cb\u7cd5]"));
		emoticons.add(new QQPhiz(2130838359, "[\u6c14\u7403]"));
		emoticons.add(new QQPhiz(2130838361, "[\u793c\u72692]"));
		return emoticons;
	}

	/**
	 * Same pattern as getQqEmoticons, with 180 entries whose tokens are English words in square
	 * brackets. The list is new on each call and keeps insertion order.
	 */
	public static List<QQPhiz> getEnglishEmoticons() {
		List<QQPhiz> emoticons = new ArrayList<QQPhiz>();
		emoticons.add(new QQPhiz(2130838943, "[love]"));
		emoticons.add(new QQPhiz(2130838944, "[hahaha]"));
		emoticons.add(new QQPhiz(2130838945, "[please!]"));
		emoticons.add(new QQPhiz(2130838946, "[shocked]"));
		emoticons.add(new QQPhiz(2130838947, "[sad]"));
		emoticons.add(new QQPhiz(2130838948, "[oh no!]"));
		emoticons.add(new QQPhiz(2130838949, "[super angry]"));
		emoticons.add(new QQPhiz(2130838950, "[hee]"));
		emoticons.add(new QQPhiz(2130838951, "[moon grin]"));
		emoticons.add(new QQPhiz(2130838952, "[oops]"));
		emoticons.add(new QQPhiz(2130838953, "[moon wink]"));
		emoticons.add(new QQPhiz(2130838954, "[content]"));
		emoticons.add(new QQPhiz(2130838955, "[gasp!]"));
		emoticons.add(new QQPhiz(2130838956, "[blue]"));
		emoticons.add(new QQPhiz(2130838957, "[nom nom]"));
		emoticons.add(new QQPhiz(2130838958, "[ah...]"));
		emoticons.add(new QQPhiz(2130838959, "[at last!]"));
		emoticons.add(new QQPhiz(2130838960, "[haha]"));
		emoticons.add(new QQPhiz(2130838961, "[sparkling eyes]"));
		emoticons.add(new QQPhiz(2130838962, "[kiss me]"));
		emoticons.add(new QQPhiz(2130838963, "[tongue out]"));
		emoticons.add(new QQPhiz(2130838964, "[frozen]"));
		emoticons.add(new QQPhiz(2130838965, "[cony kiss]"));
		emoticons.add(new QQPhiz(2130838966, "[hmph]"));
		emoticons.add(new QQPhiz(2130838967, "[brr]"));
		emoticons.add(new QQPhiz(2130838968, "[half dead]"));
		emoticons.add(new QQPhiz(2130838969, "[sharp]"));
		emoticons.add(new QQPhiz(2130838970, "[panic]"));
		emoticons.add(new QQPhiz(2130838971, "[doze off]"));
		emoticons.add(new QQPhiz(2130838972, "[aww]"));
		emoticons.add(new QQPhiz(2130838973, "[argh!]"));
		emoticons.add(new QQPhiz(2130838974, "[hello]"));
		emoticons.add(new QQPhiz(2130838975, "[eh?!]"));
		emoticons.add(new QQPhiz(2130838976, "[goodnight]"));
		emoticons.add(new QQPhiz(2130838977, "[stressed]"));
		emoticons.add(new QQPhiz(2130838978, "[worn out]"));
		emoticons.add(new QQPhiz(2130838979, "[what?!]"));
		emoticons.add(new QQPhiz(2130838980, "[james wink]"));
		emoticons.add(new QQPhiz(2130838981, "[attracted]"));
		emoticons.add(new QQPhiz(2130838982, "[who,me?]"));
		emoticons.add(new QQPhiz(2130838983, "[happy]"));
		emoticons.add(new QQPhiz(2130838984, "[smile]"));
		emoticons.add(new QQPhiz(2130838985, "[laugh]"));
		emoticons.add(new QQPhiz(2130838986, "[blush]"));
		emoticons.add(new QQPhiz(2130838987, "[winkl]"));
		emoticons.add(new QQPhiz(2130838988, "[glad]"));
		emoticons.add(new QQPhiz(2130838989, "[blowkiss]"));
		emoticons.add(new QQPhiz(2130838990, "[kiss]"));
		emoticons.add(new QQPhiz(2130838991, "[baffled]"));
		emoticons.add(new QQPhiz(2130838992, "[relief]"));
		emoticons.add(new QQPhiz(2130838993, "[grin]"));
		emoticons.add(new QQPhiz(2130838994, "[kidding]"));
		emoticons.add(new QQPhiz(2130838995, "[funny]"));
		emoticons.add(new QQPhiz(2130838996, "[unamused]"));
		emoticons.add(new QQPhiz(2130838997, "[smirk]"));
		emoticons.add(new QQPhiz(2130838998, "[bittersmile]"));
		emoticons.add(new QQPhiz(2130838999, "[hm]"));
		emoticons.add(new QQPhiz(2130839000, "[disappointed]"));
		emoticons.add(new QQPhiz(2130839001, "[unbearable]"));
		emoticons.add(new QQPhiz(2130839002, "[coldsweat]"));
		emoticons.add(new QQPhiz(2130839003, "[exasperated]"));
		emoticons.add(new QQPhiz(2130839004, "[anguished]"));
		emoticons.add(new QQPhiz(2130839005, "[tired]"));
		emoticons.add(new QQPhiz(2130839006, "[tear]"));
		emoticons.add(new QQPhiz(2130839007, "[crying]"));
		emoticons.add(new QQPhiz(2130839008, "[tearsofjoy]"));
		emoticons.add(new QQPhiz(2130839009, "[astonished]"));
		emoticons.add(new QQPhiz(2130839010, "[scream]"));
		emoticons.add(new QQPhiz(2130839011, "[pouting]"));
		emoticons.add(new QQPhiz(2130839012, "[angry]"));
		emoticons.add(new QQPhiz(2130839013, "[dozing]"));
		emoticons.add(new QQPhiz(2130839014, "[mask]"));
		emoticons.add(new QQPhiz(2130839015, "[dazed]"));
		emoticons.add(new QQPhiz(2130839016, "[catface]"));
		emoticons.add(new QQPhiz(2130839017, "[yummy]"));
		emoticons.add(new QQPhiz(2130839018, "[pig]"));
		emoticons.add(new QQPhiz(2130839019, "[cat]"));
		emoticons.add(new QQPhiz(2130839020, "[dog]"));
		emoticons.add(new QQPhiz(2130839021, "[ghost]"));
		emoticons.add(new QQPhiz(2130839022, "[halloween]"));
		emoticons.add(new QQPhiz(2130839023, "[imp]"));
		emoticons.add(new QQPhiz(2130839024, "[skull]"));
		emoticons.add(new QQPhiz(2130839025, "[poop]"));
		emoticons.add(new QQPhiz(2130839026, "[fire]"));
		emoticons.add(new QQPhiz(2130839027, "[yes]"));
		emoticons.add(new QQPhiz(2130839028, "[no]"));
		emoticons.add(new QQPhiz(2130839029, "[toilet]"));
		emoticons.add(new QQPhiz(2130839030, "[rage]"));
		emoticons.add(new QQPhiz(2130839031, "[surprise]"));
		emoticons.add(new QQPhiz(2130839032, "[drop]"));
		emoticons.add(new QQPhiz(2130839033, "[dash]"));
		emoticons.add(new QQPhiz(2130839034, "[sleepy]"));
		emoticons.add(new QQPhiz(2130839035, "[lips]"));
		emoticons.add(new QQPhiz(2130839036, "[shiny]"));
		emoticons.add(new QQPhiz(2130839037, "[eyes]"));
		emoticons.add(new QQPhiz(2130839038, "[ear]"));
		emoticons.add(new QQPhiz(2130839039, "[thunder]"));
		emoticons.add(new QQPhiz(2130839040, "[moon]"));
		emoticons.add(new QQPhiz(2130839041, "[sun]"));
		emoticons.add(new QQPhiz(2130839042, "[rain]"));
		emoticons.add(new QQPhiz(2130839043, "[snow]"));
		emoticons.add(new QQPhiz(2130839044, "[cloud]"));
		emoticons.add(new QQPhiz(2130839045, "[ok]"));
		emoticons.add(new QQPhiz(2130839046, "[boo]"));
		emoticons.add(new QQPhiz(2130839047, "[scissors]"));
		emoticons.add(new QQPhiz(2130839048, "[poper]"));
		emoticons.add(new QQPhiz(2130839049, "[rock]"));
		emoticons.add(new QQPhiz(2130839050, "[clap]"));
		emoticons.add(new QQPhiz(2130839051, "[!]"));
		emoticons.add(new QQPhiz(2130839052, "[!?]"));
		emoticons.add(new QQPhiz(2130839053, "[eighthnote]"));
		emoticons.add(new QQPhiz(2130839054, "[heart]"));
		emoticons.add(new QQPhiz(2130839055, "[brokenheart]"));
		emoticons.add(new QQPhiz(2130839056, "[1 heart]"));
		emoticons.add(new QQPhiz(2130839057, "[3 heart]"));
		emoticons.add(new QQPhiz(2130839058, "[2 heart]"));
		emoticons.add(new QQPhiz(2130839059, "[star]"));
		emoticons.add(new QQPhiz(2130839060, "[2 star]"));
		emoticons.add(new QQPhiz(2130839061, "[PC]"));
		emoticons.add(new QQPhiz(2130839062, "[phone]"));
		emoticons.add(new QQPhiz(2130839063, "[cellphone]"));
		emoticons.add(new QQPhiz(2130839064, "[calculator]"));
		emoticons.add(new QQPhiz(2130839065, "[loveletter]"));
		emoticons.add(new QQPhiz(2130839066, "[pencil]"));
		emoticons.add(new QQPhiz(2130839067, "[baseball]"));
		emoticons.add(new QQPhiz(2130839068, "[golfball]"));
		emoticons.add(new QQPhiz(2130839069, "[tennisball]"));
		emoticons.add(new QQPhiz(2130839070, "[soccerball]"));
		emoticons.add(new QQPhiz(2130839071, "[bed]"));
		emoticons.add(new QQPhiz(2130839072, "[train]"));
		emoticons.add(new QQPhiz(2130839073, "[car]"));
		emoticons.add(new QQPhiz(2130839074, "[plane]"));
		emoticons.add(new QQPhiz(2130839075, "[bicycle]"));
		emoticons.add(new QQPhiz(2130839076, "[building]"));
		emoticons.add(new QQPhiz(2130839077, "[postoffice]"));
		emoticons.add(new QQPhiz(2130839078, "[hospital]"));
		emoticons.add(new QQPhiz(2130839079, "[school]"));
		emoticons.add(new QQPhiz(2130839080, "[bank]"));
		emoticons.add(new QQPhiz(2130839081, "[spa]"));
		emoticons.add(new QQPhiz(2130839082, "[gasstation]"));
		emoticons.add(new QQPhiz(2130839083, "[noodles]"));
		emoticons.add(new QQPhiz(2130839084, "[hamburger]"));
		emoticons.add(new QQPhiz(2130839085, "[cake]"));
		emoticons.add(new QQPhiz(2130839086, "[chocolate cake]"));
		emoticons.add(new QQPhiz(2130839087, "[cocktail]"));
		emoticons.add(new QQPhiz(2130839088, "[beer]"));
		emoticons.add(new QQPhiz(2130839089, "[coffee]"));
		emoticons.add(new QQPhiz(2130839090, "[medicine]"));
		emoticons.add(new QQPhiz(2130839091, "[apple]"));
		emoticons.add(new QQPhiz(2130839092, "[chick]"));
		emoticons.add(new QQPhiz(2130839093, "[flower]"));
		emoticons.add(new QQPhiz(2130839094, "[fourleafclover]"));
		emoticons.add(new QQPhiz(2130839095, "[tulip]"));
		emoticons.add(new QQPhiz(2130839096, "[rose]"));
		emoticons.add(new QQPhiz(2130839097, "[rose stalk]"));
		emoticons.add(new QQPhiz(2130839098, "[wave]"));
		emoticons.add(new QQPhiz(2130839099, "[cigar]"));
		emoticons.add(new QQPhiz(2130839100, "[nosmoking]"));
		emoticons.add(new QQPhiz(2130839101, "[highheels]"));
		emoticons.add(new QQPhiz(2130839102, "[lipstick]"));
		emoticons.add(new QQPhiz(2130839103, "[ribbon]"));
		emoticons.add(new QQPhiz(2130839104, "[camera]"));
		emoticons.add(new QQPhiz(2130839105, "[bag]"));
		emoticons.add(new QQPhiz(2130839106, "[book]"));
		emoticons.add(new QQPhiz(2130839107, "[TV]"));
		emoticons.add(new QQPhiz(2130839108, "[videogame]"));
		emoticons.add(new QQPhiz(2130839109, "[cinema]"));
		emoticons.add(new QQPhiz(2130839110, "[headphones]"));
		emoticons.add(new QQPhiz(2130839111, "[clock]"));
		emoticons.add(new QQPhiz(2130839112, "[purse]"));
		emoticons.add(new QQPhiz(2130839113, "[crown]"));
		emoticons.add(new QQPhiz(2130839114, "[ring]"));
		emoticons.add(new QQPhiz(2130839115, "[gift]"));
		emoticons.add(new QQPhiz(2130839116, "[birthday]"));
		emoticons.add(new QQPhiz(2130839117, "[lightbulb]"));
		emoticons.add(new QQPhiz(2130839118, "[2 drop]"));
		emoticons.add(new QQPhiz(2130839119, "[message]"));
		emoticons.add(new QQPhiz(2130839120, "[email]"));
		emoticons.add(new QQPhiz(2130839121, "[red flag]"));
		emoticons.add(new QQPhiz(2130839122, "[volcano]"));
		return emoticons;
	}
	/**
	 * Returns an 11-character number only when validation passes, otherwise null. Dashes are
	 * removed first, and from a longer string only the last 11 characters are kept, so a leading
	 * prefix is dropped. Example: "123-4567-8901" becomes "12345678901", which is then checked by
	 * PhoneNumberValidator. Input shorter than 11 characters after removing dashes gives null.
	 */
	public static String extractPhoneNumber(String s){
		String phoneNumber = null;
		if(s != null){
			StringBuffer sb = new StringBuffer(removeDashes(s));
			if(sb.length() >= 11){
				if(sb.length() > 11){
					sb.delete(0, sb.length()-11);
				}
				if(PhoneNumberValidator.isValid(sb.toString())){
					phoneNumber = sb.toString();
				}
			}
		}
		return phoneNumber;
	}


	/**
	 * Removes only '-' characters; spaces, dots and brackets stay. Null input returns null.
	 */
	private static String removeDashes(String s){
		if(s != null){
			StringBuffer sb = new StringBuffer(s);
			int index = sb.indexOf("-");
			while(index != -1){
				sb.deleteCharAt(index);
				index = sb.indexOf("-");
			}
			return sb.toString();
		}
		return null;
	}
	
	/**
	 * Joins with single commas and returns null for a null or empty array. The separator test
	 * looks at the buffer length, not the position, so empty leading elements add no comma: ["",
	 * "a"] gives "a". Null elements appear as the text "null".
	 */
	public static String joinWithComma(String[] strings) {
		if(strings == null || strings.length == 0) return null;
		
		StringBuilder sb = new StringBuilder();
		for(String str : strings) {
			if(sb.length() != 0)
				sb.append(",");
			sb.append(str);
		}

		return sb.toString();
	}
	
	/**
	 * Joins with ",,," so values that contain single commas survive a round trip through
	 * splitByTripleComma: ["a,b", "c"] gives "a,b,,,c". An empty list gives "", not null. A null
	 * element throws NullPointerException from toString.
	 */
	public static String joinWithTripleComma(List strings) {
		if(strings == null) return null;
		
		StringBuffer sb = new StringBuffer();
		for(Object str : strings) {
			if(sb.length() != 0)
				sb.append(",,,");
			sb.append(str.toString());
		}

		return sb.toString();
	}
	
	/**
	 * Returns a new mutable map holding the single key "Token", filled from AppInfo.getToken() at
	 * call time.
	 */
	public static Map<String, String> createAuthParams() {
		Map<String, String> authParams = new HashMap<String, String>();
		authParams.put("Token", AppInfo.getToken());
		
		return authParams;
	}
	
	/**
	 * Reverse of joinWithTripleComma. The list from Arrays.asList has a fixed size, so add or
	 * remove throws UnsupportedOperationException. String.split drops trailing empty pieces:
	 * "a,,,b,,," gives ["a", "b"].
	 */
	public static List<String> splitByTripleComma(String str) {
		return (str == null)? null : Arrays.asList(str.split(",,,"));
	}
	
	/**
	 * Splits on single commas; "a,b,,c" gives ["a", "b", "", "c"], with trailing empty pieces
	 * dropped.
	 */
	public static String[] splitByComma(String str) {
		return (str == null)? null : str.split(",");
	}
	
	
	/**
	 * Makes a blocking request to a fixed endpoint with the id as "code" and the salt as "_". It
	 * then parses the JSON reply with Gson into a QRCodeInfo. Because it blocks on the network, it
	 * belongs on a background thread.
	 */
	static QRCodeInfo fetchQRCodeInfo(Context context, long id, long salt) {
		ApiClient client = new ApiClient(context);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("code", id);
		params.put("_", salt);

		String url = "http://qrk.kuaipai.cn/loganal/base/scan/show-json-advert.action";
		String result = client.request(url, null, params);
		try {
			// The reply's characters are taken back to bytes as ISO-8859-1 and read again as
			// UTF-8. This undoes the case where UTF-8 text was decoded as Latin-1. If the charset
			// is unsupported, the reply is kept as received.
			String decode = new String(result.getBytes("ISO-8859-1"), "UTF-8");
			result = decode;
		} catch (UnsupportedEncodingException e) {
		}
		
		Gson gson = new Gson();
		
		return gson.fromJson(result, QRCodeInfo.class);
	}
	
	/**
	 * Starts a ThumbnailTask with the id and salt. It uses AsyncTask.execute, so it runs on the
	 * platform's default executor rather than the shared pool, and must be called from the main
	 * thread.
	 */
	public static void fetchQRCodeInfoAsync(Activity activity, Callback<QRCodeInfo> callback, Context context, long id, long salt) {
		ThumbnailTask task = new ThumbnailTask(activity, callback, context, id, salt);
		task.execute(new Void[0]);
	}
	
}
