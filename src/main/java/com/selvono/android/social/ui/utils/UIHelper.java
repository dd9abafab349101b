package com.selvono.android.social.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.GridButtonEntity;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.helper.InvitePopupContent;
import com.selvono.android.social.ui.helper.NewsShareContent;
import com.selvono.android.social.ui.helper.ShareItemClickListener;
import com.selvono.android.social.ui.widget.GridMenuPopup;
import com.selvono.android.social.ui.widget.LoadingDialogHelper;
import com.selvono.android.social.ui.widget.WaitDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 界面工具：screen switching, sizes, image addresses, date wording, dialogs, the share menu and
 * the small device actions the screens share.
 */
public class UIHelper {

	/** A class that handles the messages an IncomingHandler receives. */
	public interface HMessage {
		void handleMessage(Message msg);
	}

	/**
	 * Hands each message to its target, held weakly so a pending message does not keep a
	 * finished screen alive. Messages for a collected target are dropped.
	 */
	public static class IncomingHandler<T extends HMessage> extends Handler {
		private final WeakReference<T> target;

		public IncomingHandler(T target) {
			this.target = new WeakReference<T>(target);
		}

		@Override
		public void handleMessage(Message msg) {
			T t = target.get();
			if (t != null) {
				t.handleMessage(msg);
			}
		}
	}

	/** Called when the extra item of a share menu is clicked. */
	public interface OnShareCallback {
		void callBack();
	}

	/** Called with the page number field and the dialog when "go" is pressed in the page dialog. */
	public interface MypageOnClickListener {
		void Setmyonclick(EditText editText, Dialog dialog);
	}

	private static final int PAGE_SIZE = 20;
	private static final int SELECTED_COUNT = 9;

	/** Width in pixels of the small and normal image variants. */
	private static final int SMALL_WIDTH = 200;
	private static final int NORMAL_WIDTH = 800;

	private static final String[] DATE_PATTERNS = { "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss",
			"yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd" };

	private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");

	private static final Pattern HTML_LABEL = Pattern.compile("<[^>]*>");

	private static final Pattern LOUBA_NUMBER = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{5,19}$");

	// ------------------------------------------------------------------ screens

	/**
	 * Plays the transition of the given mode; called right after startActivity or finish.
	 */
	public static void animSwitchActivity(Activity activity, AnimDisplayMode mode) {
		int enter;
		int exit;
		switch (mode) {
		case PUSH_LEFT:
			enter = R.anim.push_left_in;
			exit = R.anim.push_left_out;
			break;
		case PUSH_RIGHT:
			enter = R.anim.push_right_in;
			exit = R.anim.push_right_out;
			break;
		case PUSH_TOP:
			enter = R.anim.push_top_in;
			exit = R.anim.push_top_out;
			break;
		case PUSH_LEFT_ENTER:
			enter = R.anim.push_left_in;
			exit = R.anim.no_anim;
			break;
		case PUSH_LEFT_EXIT:
			enter = R.anim.no_anim;
			exit = R.anim.push_right_out;
			break;
		case PUSH_TOP_ENTER:
			enter = R.anim.push_top_in;
			exit = R.anim.no_anim;
			break;
		case PUSH_TOP_EXIT:
			enter = R.anim.no_anim;
			exit = R.anim.push_top_out;
			break;
		case PUSH_BOTTOM_ENTER:
			enter = R.anim.push_bottom_in;
			exit = R.anim.no_anim;
			break;
		case PUSH_BOTTOM_EXIT:
			enter = R.anim.no_anim;
			exit = R.anim.push_bottom_out;
			break;
		default:
			enter = R.anim.fade_in;
			exit = R.anim.fade_out;
			break;
		}
		activity.overridePendingTransition(enter, exit);
	}

	public static int defaultPageSize() {
		return PAGE_SIZE;
	}

	/** How many pictures a post may carry. */
	public static int defaultSelectedCount() {
		return SELECTED_COUNT;
	}

	// ------------------------------------------------------------------ sizes

	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static float getScaledDensity(Context context) {
		return context.getResources().getDisplayMetrics().scaledDensity;
	}

	// ------------------------------------------------------------------ image addresses

	/**
	 * Whether the picture at this address can be asked for in other sizes: a picture on the
	 * image server, with no processing query yet.
	 */
	public static boolean hasMultipleDimension(String url) {
		return url != null && (url.startsWith("http://") || url.startsWith("https://")) && url.indexOf('?') < 0;
	}

	private static String sized(String url, String query) {
		if (!hasMultipleDimension(url)) {
			return url;
		}
		return url + "?" + query;
	}

	/**
	 * The small variant of a picture; square (cut to fill) when asked, else scaled to width.
	 */
	public static String getSmallUrl(String url, boolean square) {
		if (square) {
			return sized(url, "imageView2/1/w/" + SMALL_WIDTH + "/h/" + SMALL_WIDTH);
		}
		return sized(url, "imageView2/2/w/" + SMALL_WIDTH);
	}

	public static String getNormalUrl(String url) {
		return sized(url, "imageView2/2/w/" + NORMAL_WIDTH);
	}

	/**
	 * A picture scaled to a width the code names: 0x1000 plus n gives n + 1 times the small
	 * width (4097, the code for screens of density 2 and more, gives twice the small width).
	 */
	public static String getCustomImageUrl(String url, int code) {
		int times = (code & 0xfff) + 1;
		return sized(url, "imageView2/2/w/" + (SMALL_WIDTH * times));
	}

	/** A map picture of the point, marked in its middle. */
	public static String obtainMapPath(double lng, double lat) {
		String point = lng + "," + lat;
		return "http://restapi.amap.com/v3/staticmap?location=" + point + "&zoom=15&size=600*300&markers=mid,,A:"
				+ point;
	}

	/** A map picture of a route through the points ({lng, lat} each), of the given size. */
	public static String getListItemMapPath(List<String[]> points, int width, int height) {
		StringBuilder path = new StringBuilder();
		for (String[] point : points) {
			if (path.length() > 0) {
				path.append(';');
			}
			path.append(point[0]).append(',').append(point[1]);
		}
		StringBuilder url = new StringBuilder("http://restapi.amap.com/v3/staticmap?size=");
		url.append(width).append('*').append(height);
		if (points.size() > 0) {
			url.append("&markers=mid,,A:").append(points.get(0)[0]).append(',').append(points.get(0)[1]);
			url.append("&paths=5,0x0000FF,1,,:").append(path);
		}
		return url.toString();
	}

	public static DisplayImageOptions getNormalImageOptions() {
		return imageOptions(R.drawable.default_house);
	}

	public static DisplayImageOptions getNormalImageSmallOptions() {
		return imageOptions(R.drawable.default_house_round);
	}

	public static DisplayImageOptions getHearderImageOptions() {
		return imageOptions(R.drawable.default_mobile_avatar);
	}

	private static DisplayImageOptions imageOptions(int defaultImage) {
		return new DisplayImageOptions.Builder().showStubImage(defaultImage).showImageForEmptyUri(defaultImage)
				.showImageOnFail(defaultImage).cacheInMemory(true).cacheOnDisc(true).build();
	}

	/** A picture file with its pixel size, read from its header. */
	public static ImageEntity getImagesWH(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		ImageEntity image = new ImageEntity();
		image.setPath(path);
		image.setWidth(options.outWidth);
		image.setHeight(options.outHeight);
		return image;
	}

	/**
	 * A new file Uri in the pictures folder for the camera to write to: type 1 a picture, 2 a
	 * video.
	 */
	public static Uri getOutputMediaFileUri(int type) {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "social");
		dir.mkdirs();
		String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
		String name = type == 2 ? "VID_" + stamp + ".mp4" : "IMG_" + stamp + ".jpg";
		return Uri.fromFile(new File(dir, name));
	}

	/** Draws the view as it stands into a new bitmap; null when it has no size yet. */
	public static Bitmap takeScreenShot(View view) {
		if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Saves the picture the view shows into the gallery. */
	public static void savePhoto(Context context, ImageView imageView) {
		Drawable drawable = imageView == null ? null : imageView.getDrawable();
		if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
			Toast.makeText(context, "图片还未加载完成", Toast.LENGTH_SHORT).show();
			return;
		}
		String title = "IMG_" + System.currentTimeMillis();
		String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
				((BitmapDrawable) drawable).getBitmap(), title, title);
		Toast.makeText(context, uri != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
	}

	/** A QR code of the text, black on white. */
	public static Bitmap Create2DCode(String text) throws WriterException {
		int size = 400;
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
		int[] pixels = new int[size * size];
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
		return bitmap;
	}

	// ------------------------------------------------------------------ text

	/** The text without its HTML tags. */
	public static String filterHtmlLabel(String html) {
		if (html == null) {
			return null;
		}
		return HTML_LABEL.matcher(html).replaceAll("");
	}

	/** A louba number: 6 to 20 letters, digits or '_', starting with a letter. */
	public static boolean isStandardLoubaNum(String number) {
		return number != null && LOUBA_NUMBER.matcher(number).matches();
	}

	/**
	 * A distance in kilometres (as the servers send Distance) in few words: metres under a
	 * kilometre, else kilometres with one decimal.
	 */
	public static String parseDistanceToSimpleword(double km) {
		double metres = km * 1000;
		if (metres < 1000) {
			return (int) Math.max(0, metres) + "m";
		}
		return String.format(Locale.US, "%.1fkm", metres / 1000);
	}

	/** The same for a distance in text; text that is no number comes back as it is. */
	public static String parseDistanceToSimpleword(String km) {
		if (km == null) {
			return "";
		}
		try {
			return parseDistanceToSimpleword(Double.parseDouble(km.trim()));
		} catch (NumberFormatException e) {
			return km;
		}
	}

	/** Milliseconds as minutes and seconds, "mm:ss". */
	public static String showMediaTime(int ms) {
		int seconds = Math.max(0, ms) / 1000;
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	// ------------------------------------------------------------------ dates

	/**
	 * Reads the server's date texts: "yyyy-MM-dd HH:mm:ss" (with 'T' or a space, optional
	 * milliseconds), shorter forms, or "/Date(ms)/". Null when it is none of these.
	 */
	static Date parseDate(String text) {
		if (text == null) {
			return null;
		}
		String s = text.trim();
		Matcher json = JSON_DATE.matcher(s);
		if (json.find()) {
			return new Date(Long.parseLong(json.group(1)));
		}
		s = s.replace('T', ' ');
		for (String pattern : DATE_PATTERNS) {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			format.setLenient(false);
			try {
				return format.parse(s);
			} catch (ParseException e) {
				// try the next form
			}
		}
		return null;
	}

	public static String date2String(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	/** Now, as "yyyy-MM-dd HH:mm:ss". */
	public static String getStringTime() {
		return date2String(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	/** Today, as "yyyy-MM-dd". */
	public static String getStringTime2() {
		return date2String(new Date(), "yyyy-MM-dd");
	}

	/** Seconds since 1970 of a date text; 0 when it cannot be read. */
	public static double getTime(String date) {
		Date d = parseDate(date);
		return d == null ? 0 : d.getTime() / 1000d;
	}

	/** Seconds since 1970 as "yyyy-MM-dd HH:mm". */
	public static String timestampToDateStr(double seconds) {
		return date2String(new Date((long) (seconds * 1000)), "yyyy-MM-dd HH:mm");
	}

	/** "yyyy-MM-dd HH:mm"; null when the text is no date. */
	public static String dateToNewsformat(String date) {
		Date d = parseDate(date);
		return d == null ? null : date2String(d, "yyyy-MM-dd HH:mm");
	}

	/**
	 * How long ago, in the app's strings: "刚刚", "N分钟前" ... "N年前"; "未知" for text that is no
	 * date, empty for no text.
	 */
	public static String dateToChineseString(Context context, String date) {
		return agoWords(context.getResources(), date);
	}

	/** The same wording without a context. */
	public static String dateToChineseString(String date) {
		return agoWords(null, date);
	}

	/** The time a second-hand listing was refreshed, in the same wording. */
	public static String dateToEsfformat(String date) {
		return agoWords(null, date);
	}

	private static String agoWords(Resources res, String date) {
		if (date == null || date.trim().length() == 0) {
			return "";
		}
		return agoWords(res, parseDate(date), System.currentTimeMillis());
	}

	static String agoWords(Resources res, Date date, long now) {
		if (date == null) {
			return word(res, R.string.time_unknow, "未知", 0);
		}
		long seconds = (now - date.getTime()) / 1000;
		if (seconds < 0) {
			return word(res, R.string.time_one_minute_inner, "刚刚", 0);
		}
		if (seconds < 60) {
			return word(res, R.string.time_second_ago, "%d秒前", seconds);
		}
		long minutes = seconds / 60;
		if (minutes < 60) {
			return word(res, R.string.time_minute_ago, "%d分钟前", minutes);
		}
		long hours = minutes / 60;
		if (hours < 24) {
			return word(res, R.string.time_hour_ago, "%d小时前", hours);
		}
		long days = hours / 24;
		if (days < 30) {
			return word(res, R.string.time_day_ago, "%d天前", days);
		}
		if (days < 365) {
			return word(res, R.string.time_month_ago, "%d个月前", days / 30);
		}
		return word(res, R.string.time_year_ago, "%d年前", days / 365);
	}

	private static String word(Resources res, int id, String fallback, long n) {
		String format = res == null ? fallback : res.getString(id);
		return String.format(Locale.getDefault(), format, n);
	}

	/** Calendar days between the date and today: 0 today, 1 yesterday. */
	static int daysBefore(Date date, long now) {
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(now);
		int days = 0;
		if (!day.before(today)) {
			return 0;
		}
		while (day.get(Calendar.YEAR) != today.get(Calendar.YEAR)
				|| day.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
			day.add(Calendar.DAY_OF_YEAR, 1);
			days++;
		}
		return days;
	}

	/** "今天", "昨天" or "N天前" by calendar day; the text itself when it is no date. */
	public static String daysAgo(Resources res, String date) {
		Date d = parseDate(date);
		if (d == null) {
			return date == null ? "" : date;
		}
		int days = daysBefore(d, System.currentTimeMillis());
		if (days == 0) {
			return res.getString(R.string.today);
		}
		if (days == 1) {
			return res.getString(R.string.yesterday);
		}
		return res.getString(R.string.day_ago, days);
	}

	/** The date over a gallery picture: "今天", "昨天", "M月d日", or with its year when older. */
	public static String formatDataTitle(Context context, String date) {
		Date d = parseDate(date);
		if (d == null) {
			return date == null ? "" : date;
		}
		int days = daysBefore(d, System.currentTimeMillis());
		if (days == 0) {
			return context.getString(R.string.today);
		}
		if (days == 1) {
			return context.getString(R.string.yesterday);
		}
		Calendar c = Calendar.getInstance();
		if (new SimpleDateFormat("yyyy", Locale.US).format(d).equals(String.valueOf(c.get(Calendar.YEAR)))) {
			return date2String(d, "M月d日");
		}
		return date2String(d, "yyyy年M月d日");
	}

	/**
	 * News list time: "刚刚" within a minute, minutes and hours ago within a day, then the day
	 * ("MM-dd", with the year when it is another year).
	 */
	public static String dateToJRTTChineseString(Context context, String date) {
		return jrttWords(parseDate(date), System.currentTimeMillis(), date);
	}

	static String jrttWords(Date d, long now, String text) {
		if (d == null) {
			return text == null ? "" : text;
		}
		long minutes = (now - d.getTime()) / 60000;
		if (minutes < 1) {
			return "刚刚";
		}
		if (minutes < 60) {
			return minutes + "分钟前";
		}
		if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(now);
		if (new SimpleDateFormat("yyyy", Locale.US).format(d).equals(String.valueOf(c.get(Calendar.YEAR)))) {
			return date2String(d, "MM-dd");
		}
		return date2String(d, "yyyy-MM-dd");
	}

	/** The day of a date text as a number yyyyMMdd, the id of its list section; 0 when none. */
	public static long str2DateId(String date) {
		Date d = parseDate(date);
		return d == null ? 0 : Long.parseLong(date2String(d, "yyyyMMdd"));
	}

	private static Date idToDate(long id) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
			format.setLenient(false);
			return format.parse(String.valueOf(id));
		} catch (ParseException e) {
			return null;
		}
	}

	/** The section title of a day id: "M月d日 星期X". */
	public static String getJRTTTimeHeaderLabel(long id) {
		Date d = idToDate(id);
		if (d == null) {
			return "";
		}
		return new SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(d);
	}

	/** "今天" or "昨天" for a day id; empty for other days. */
	public static String getJRTTTimeRelativelyHeaderLabel(long id) {
		Date d = idToDate(id);
		if (d == null) {
			return "";
		}
		int days = daysBefore(d, System.currentTimeMillis());
		if (days == 0) {
			return "今天";
		}
		if (days == 1) {
			return "昨天";
		}
		return "";
	}

	// ------------------------------------------------------------------ input and device

	public static void hiddenSoftInputWindow(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showSoftInputWindow(View view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void callPhone(Context context, String number) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			LogI.e(UIHelper.class.getName(), String.valueOf(e.getMessage()));
		}
	}

	public static void copyText(Context context, CharSequence text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	/** A mail to the address, or a mail carrying the text when it is no address. */
	public static void sendEmail(Context context, String target) {
		Intent intent;
		if (target != null && StringHelper.email2Pattern.matcher(target).matches()) {
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + target));
		} else {
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			intent.putExtra(Intent.EXTRA_TEXT, target);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "没有可用的邮件应用", Toast.LENGTH_SHORT).show();
		}
	}

	/** Opens a new contact with this phone number filled in. */
	public static void addNewLinkman(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
		startSafely(context, intent);
	}

	/** Lets the user pick a contact to add this phone number to. */
	public static void addEditLinkman(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
		intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
		startSafely(context, intent);
	}

	private static void startSafely(Context context, Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			LogI.e(UIHelper.class.getName(), String.valueOf(e.getMessage()));
		}
	}

	/** Plays the notification sound. */
	public static void startRing(Context context) {
		Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
		if (ringtone != null) {
			ringtone.play();
		}
	}

	/** The support icon grows and settles. */
	public static void perSupportAnimate(View view) {
		scale(view, 1.0f, 1.5f);
	}

	/** The support icon shrinks and settles. */
	public static void perCancleSupportAnimate(View view) {
		scale(view, 1.0f, 0.6f);
	}

	private static void scale(View view, float from, float to) {
		ScaleAnimation animation = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(200);
		animation.setRepeatCount(1);
		animation.setRepeatMode(Animation.REVERSE);
		view.startAnimation(animation);
	}

	// ------------------------------------------------------------------ dialogs

	/** Shows a spinning wait dialog in the given theme. */
	public static WaitDialog show4Wait(Context context, int theme, String message, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		WaitDialog dialog = new WaitDialog(context, theme);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}

	/** Shows a spinning wait dialog with a message from the strings. */
	public static ProgressDialog showDialog(Context context, int messageId, boolean cancelable) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(messageId));
		dialog.setIndeterminate(true);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}

	/** The app's loading dialog, not shown yet. */
	public static Dialog getWaitingDialog(Context context) {
		return LoadingDialogHelper.createLoadingDialog(context);
	}

	/** The report reasons, as items of the action sheet (ids 0 to 3). */
	public static List<HashMap<String, String>> alertReportDatas(Context context) {
		int[] reasons = { R.string.report_ads, R.string.report_sex, R.string.report_attacks, R.string.report_no };
		List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < reasons.length; i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("id", String.valueOf(i));
			item.put("name", context.getString(reasons[i]));
			items.add(item);
		}
		return items;
	}

	/** Asks for a page number; "go" hands the field and the dialog to the listener. */
	public static void ShowpageAlert(Context context, final MypageOnClickListener listener, String title) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle(title);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		final EditText pageInput = new EditText(context);
		pageInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
		pageInput.setHint(title);
		layout.addView(pageInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button go = new Button(context);
		go.setText("跳转");
		go.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.Setmyonclick(pageInput, dialog);
			}
		});
		layout.addView(go);
		dialog.setContentView(layout);
		dialog.show();
	}

	// ------------------------------------------------------------------ share menus

	/** The share channels in menu order: item id, icon, label. */
	private static final int[][] SHARE_ITEMS = {
			{ R.id.sharesdk_sina_weibo_item_id, R.drawable.btn_share_weixin, R.string.share_weixin },
			{ R.id.sharesdk_tencent_weibo_item_id, R.drawable.btn_share_quan, R.string.share_weixin_friends },
			{ R.id.sharesdk_douban_weibo_item_id, R.drawable.btn_share_qq, R.string.share_shoujiqq },
			{ R.id.umeng_socialize_wechat_item_id, R.drawable.btn_share_sina, R.string.share_sinaweibo },
			{ R.id.umeng_socialize_friend_item_id, R.drawable.btn_share_tencent, R.string.share_tenxunweibo },
			{ R.id.umeng_socialize_friendcircle_item_id, R.drawable.btn_share_kongjian, R.string.share_tenxunkongjian },
			{ R.id.umeng_socialize_qr_weibo_item_id, R.drawable.btn_share_renren, R.string.share_renren },
			{ R.id.umeng_socialize_yixin_item_id, R.drawable.btn_share_xiaoxi, R.string.share_xiaoxi },
			{ R.id.feedback_email, R.drawable.btn_share_email, R.string.share_email },
			{ R.id.layout_copy, R.drawable.btn_share_copy, R.string.share_copy_text },
			{ R.id.layout_friends, R.drawable.btn_share_mine_friends, R.string.share_mine_friends } };

	/**
	 * The share menu's items; the extra item (id report: report or collect) closes the list
	 * when its icon is not 0.
	 */
	private static ArrayList<GridButtonEntity> shareEntities(int extraIcon, int extraLabel) {
		ArrayList<GridButtonEntity> entities = new ArrayList<GridButtonEntity>();
		for (int[] item : SHARE_ITEMS) {
			entities.add(entity(item[0], item[1], item[2]));
		}
		if (extraIcon != 0) {
			entities.add(entity(R.id.report, extraIcon, extraLabel));
		}
		return entities;
	}

	private static GridButtonEntity entity(int id, int icon, int label) {
		GridButtonEntity entity = new GridButtonEntity();
		entity.setId(id);
		entity.setImageResId(icon);
		entity.setLabelNameResId(label);
		return entity;
	}

	private static ArrayList<GridButtonEntity> collectEntities(boolean isCollection) {
		return isCollection ? shareEntities(R.drawable.collect_yes, R.string.label_collect_cancel)
				: shareEntities(R.drawable.collect_no, R.string.label_collect);
	}

	public static void showSharePopup(Activity activity, View anchor, String title, String content, String imageUrl,
			String url, int sourceId) {
		ShareItemClickListener listener = new ShareItemClickListener(activity, title, content, imageUrl, url, sourceId);
		new GridMenuPopup(activity, anchor, shareEntities(0, 0), listener).show();
	}

	/** The share menu of an item with an id; with showReport it carries a report item. */
	public static void showSharePopup(Activity activity, View anchor, String title, String content, String imageUrl,
			String url, int sourceId, String refId, boolean showReport, final OnShareCallback callback) {
		ShareItemClickListener listener = new ShareItemClickListener(activity, title, content, imageUrl, url, sourceId);
		listener.setRefId(refId);
		if (callback != null) {
			listener.setExternalItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					callback.callBack();
				}
			});
		}
		ArrayList<GridButtonEntity> entities = showReport ? shareEntities(R.drawable.btn_share_normal,
				R.string.label_report) : shareEntities(0, 0);
		new GridMenuPopup(activity, anchor, entities, listener).show();
	}

	/** The share menu whose shares carry the extra flag. */
	public static void showSharePopup2(Activity activity, View anchor, String title, String content, String imageUrl,
			String url, int sourceId, boolean withExtra) {
		ShareItemClickListener listener = new ShareItemClickListener(activity, title, content, imageUrl, url, sourceId,
				withExtra);
		new GridMenuPopup(activity, anchor, shareEntities(0, 0), listener).show();
	}

	/**
	 * The share menu of a news item; shares are recorded under its id. With a listener it
	 * carries a collect (or uncollect) item that goes to it.
	 */
	public static void showNewsSharePopup(Activity activity, View anchor, String title, String text, String imageUrl,
			String url, int sourceId, String contentId, boolean isCollection,
			AdapterView.OnItemClickListener collectListener) {
		NewsShareContent listener = new NewsShareContent(activity, title, text, imageUrl, url, sourceId);
		listener.setContentId(contentId);
		listener.setExtraListener(collectListener);
		ArrayList<GridButtonEntity> entities = collectListener == null ? shareEntities(0, 0)
				: collectEntities(isCollection);
		new GridMenuPopup(activity, anchor, entities, listener).show();
	}

	/** The share menu of a second-hand listing. */
	public static void send2HandPopup(Activity activity, View anchor, int houseId, String title, String text,
			String imageUrl, String url, int sourceId) {
		showNewsSharePopup(activity, anchor, title, text, imageUrl, url, sourceId, String.valueOf(houseId), false, null);
	}

	/** The share menu of a circle dynamic; the text defaults to its title. */
	public static void send3HandPopup(Activity activity, View anchor, int kuaiXunId, String text, String title,
			String imageUrl, String url, int sourceId, boolean isCollection,
			AdapterView.OnItemClickListener collectListener) {
		showNewsSharePopup(activity, anchor, title, text == null ? title : text, imageUrl, url, sourceId,
				String.valueOf(kuaiXunId), isCollection, collectListener);
	}

	/** The invite menu: the same channels, nothing recorded. */
	public static void invitePopup(Activity activity, View anchor, String title, String text, String imageUrl,
			String url, int sourceId) {
		InvitePopupContent listener = new InvitePopupContent(activity, title, text, imageUrl, url, sourceId);
		new GridMenuPopup(activity, anchor, shareEntities(0, 0), listener).show();
	}

	// Chat and friends
	/**
	 * Shows the images of urls as tiles of one width x height bitmap in view (a group avatar from
	 * its members' icons): columns = ceil(sqrt(n)), rows = ceil(n / columns), so 4 images give a
	 * 2 x 2 grid and 3 a 2 x 2 grid with one tile empty. Each image is loaded by loader with
	 * options; a failed one leaves its tile empty. The composite is kept in the loader's memory
	 * cache under key_WxH (the cache's own key form), and view shows it only if its last request
	 * was this key.
	 */
	public static void displayPiecer(ImageLoader loader, String key, ImageView view, int width, int height,
			List<String> urls, DisplayImageOptions options, ImageLoadingListener listener, int type) {
		key = MemoryCacheUtil.generateKey(key, new ImageSize(width, height));
		view.setTag(key);
		if (listener != null) {
			listener.onLoadingStarted(key, view);
		}
		Bitmap cached = loader.getMemoryCache().get(key);
		if (cached != null) {
			view.setImageBitmap(cached);
			if (listener != null) {
				listener.onLoadingComplete(key, view, cached);
			}
			return;
		}
		if (urls.isEmpty()) {
			view.setImageDrawable(options.getImageForEmptyUri(view.getResources()));
			return;
		}
		view.setImageDrawable(options.getImageOnLoading(view.getResources()));
		PiecerListener pieces = new PiecerListener(loader.getMemoryCache(), key, view, width, height, urls.size(), listener);
		// a tile has no view of its own, so the caller's displayer (e.g. rounded, which needs one) is left out
		DisplayImageOptions tile = new DisplayImageOptions.Builder().cloneFrom(options).displayer(new SimpleBitmapDisplayer()).build();
		for (int i = 0; i < urls.size(); i++) {
			loader.loadImage(urls.get(i), tile, pieces.forTile(i));
		}
	}

	/** Gathers the tiles of one displayPiecer call and draws them when the last has come. */
	private static final class PiecerListener {
		private final MemoryCacheAware<String, Bitmap> cache;
		private final String key;
		private final ImageView view;
		private final int width;
		private final int height;
		private final Bitmap[] tiles;
		private final ImageLoadingListener listener;
		private int pending;

		PiecerListener(MemoryCacheAware<String, Bitmap> cache, String key, ImageView view, int width, int height,
				int count, ImageLoadingListener listener) {
			this.cache = cache;
			this.key = key;
			this.view = view;
			this.width = width;
			this.height = height;
			this.tiles = new Bitmap[count];
			this.pending = count;
			this.listener = listener;
		}

		ImageLoadingListener forTile(final int index) {
			return new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
					tiles[index] = loadedImage;
					tileDone();
				}

				@Override
				public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
					tileDone();
				}

				@Override
				public void onLoadingCancelled(String imageUri, View v) {
					tileDone();
				}
			};
		}

		private void tileDone() {
			if (--pending > 0) {
				return;
			}
			int columns = (int) Math.ceil(Math.sqrt(tiles.length));
			int rows = (tiles.length + columns - 1) / columns;
			int tileWidth = width / columns;
			int tileHeight = height / rows;
			Bitmap composite = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(composite);
			for (int i = 0; i < tiles.length; i++) {
				if (tiles[i] != null) {
					int left = (i % columns) * tileWidth;
					int top = (i / columns) * tileHeight;
					canvas.drawBitmap(tiles[i], null, new Rect(left, top, left + tileWidth, top + tileHeight), null);
				}
			}
			cache.put(key, composite);
			if (key.equals(view.getTag())) {
				view.setImageBitmap(composite);
				if (listener != null) {
					listener.onLoadingComplete(key, view, composite);
				}
			}
		}
	}
}
