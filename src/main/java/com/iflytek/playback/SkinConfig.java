/*
 * Supplies UI skin values (colors, font sizes, margins, dimensions, animation speed, style names
 * and drawables), each from a built-in default unless a string override exists under the same key
 * in mParentMap. The overrides come from the file mscskin.cfg under SkinSettings.skinPath, which
 * LayoutLoader reads when the instance is first created with a Context. Most getters look up the
 * default, then parse the override with Integer.parseInt, DisplayUtil.parseColor or a comma split,
 * and return the default when parsing throws. Pixel values pass through DisplayUtil.dipToPx and
 * font sizes through DisplayUtil.scaleFontSize, so defaults and overrides get the same conversion.
 */
package com.iflytek.playback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.iflytek.msc.util.DisplayUtil;

import java.io.IOException;
import java.util.HashMap;

public final class SkinConfig {
	/**
	 * initMaps fills these name lists and registers them in stateListValues, which
	 * getStateListDrawable reads for its built-in lists.
	 */
	private String[] playBgStateNames;
	private String[] buttonStateNames;
	private String[] rightButtonStateNames;
	private String[] leftButtonStateNames;
	/**
	 * initMaps registers these built-in drawable names in drawableNames, and getDrawable loads
	 * them as the fallback.
	 */
	private String dotNormalName;
	private String dotHighlightName;
	private String warningName;
	private String penName;
	private String panelBgName;
	private String playName;
	private String stopName;
	private String titleBgName;
	private String editBoxName;
	private String loadingName;
	
	/**
	 * Default colors; initColorMap copies them into colorValues, which getColor reads, with the
	 * pen color filed under connectingframestylepencolor.
	 */
	private int titleColor = 0xffffffff;
    private int errorColor = 0xff3c3c3c;
    private int tipsColor = 0xff666666;
    private int helpColor = 0xff000000;
    private int linkColor = 0xff9e9e9e;
    private int linkTextColor = 0xff678034;
    private int penColor = 0xff81bf00;
    
    /**
     * Default sizes before conversion: font sizes go through scaleFontSize, frame, title and
     * button sizes through dipToPx when read.
     */
    private int buttonFontSize = 20;
    private int titleFontSize = 20;
    private int errorFontSize = 18;
    private int tipsFontSize = 14;
    private int linkFontSize = 12;
    private int helpFontSize = 16;
    private int moreFontSize = 17;
    private int frameworkWidth = 240;
    private int frameworkHeight = 220;
    private int titleHeight = 45;
    private int buttonHeight = 40;
    
    /**
     * Default margins, boxed into the per-area margin maps; once a map is built, changing one of
     * these fields no longer changes what the getters return.
     */
    private int titleMarginTop = 0;
    private int titleMarginLeft = 0;
    private int titleMarginRight = 0;
    private int titleMarginBottom = 0;
    private int speechMarginTop = 5;
    private int speechMarginLeft = 10;
    private int speechMarginRight = 10;
    private int speechMarginBottom = 3;
    private int linkMarginTop = 5;
    private int linkMarginLeft = 5;
    private int linkMarginRight = 0;
    private int linkMarginBottom = 0;
    
    private int buttonLeftMarginTop = 0;
    private int buttonLeftMarginLeft = 5;
    private int buttonLeftMarginRight = 0;
    private int buttonLeftMarginBottom = 6;
    private int buttonRightMarginTop = 0;
    private int buttonRightMarginLeft = 0;
    private int buttonRightMarginRight = 5;
    private int buttonRightMarginBottom = 6;
    private int buttonMarginTop = 0;
    private int buttonMarginLeft = 5;
    private int buttonMarginRight = 5;
    private int buttonMarginBottom = 6;
    private int moreButtonMarginTop = 5;
    private int moreButtonMarginLeft = 5;
    private int moreButtonMarginRight = 5;
    private int moreButtonMarginBottom = 5;
    
    /**
     * Default connecting animation speed, returned by getAnimationSpeed after dipToPx.
     */
    private int animationSpeed = 100;
    
    /**
     * Six frame names that getWaveDrawables loads as the built-in wave list.
     */
    private String[] waveNames =new String[]{"wave_0", "wave_1", "wave_2", "wave_3", "wave_4", "wave_5"};
    /**
     * Default colors matched to stateSets index for index; the getters clone this array, so it is
     * never written.
     */
    private int[] stateColors = new int[]{0xffffffff, 0xffffffff, 0xff565656, 0xff404040};
	private int[] fallbackColors = new int[]{0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff};
	/**
	 * ColorStateList picks the first set matching the view state, and the empty set matches any
	 * state, so it must stay last as the default; a pressed and focused view gets index 0 because
	 * pressed is checked first.
	 */
	private int[][] stateSets = new int[][] {
            new int[] { android.R.attr.state_pressed},
            new int[] { android.R.attr.state_focused},
            new int[] { -android.R.attr.state_enabled},
            new int[] { },
    };
	/**
	 * Three default line colors; getLineColors reads at most three entries from an override.
	 */
	private int[] lineColors = new int[]{0xff0000ff, 0xff00ff00, 0xffff0000};
	/**
	 * Default maps keyed by lowercase config keys; each getter uses the same key here and in
	 * mParentMap, so the config file must use these names.
	 */
	private HashMap<String,Integer> animationSpeeds;
	private HashMap<String,Integer> colorValues;
	private HashMap<String,Integer> fontSizes;
	private HashMap<String,Integer> frameworkSizes;
	private HashMap<String,String[]> stateListValues;
	private HashMap<String,String> drawableNames;
	private HashMap<String,Integer> dimenValues;
	private HashMap<String,Integer> titleMargins;
	private HashMap<String,Integer> speechBoxMargins;
	private HashMap<String,Integer> linkMargins;
	private HashMap<String,Integer> buttonMargins;
	private HashMap<String,Integer> moreButtonMargins;
	
	/**
	 * Shared instance, created by whichever getInstance overload runs first.
	 */
	private static SkinConfig sInstance = null;
	
	/**
	 * Raw override strings from the skin config, keyed like the default maps; empty when no skin
	 * path is set.
	 */
	private HashMap<String,String> mParentMap;
	public final String skinDir = "iflytek_skin/";
	public final String configFileName = "mscskin.cfg";
	/**
	 * Skin configure instance, normal use statement, for example: SkinConfig.getInstance(context)
	 * @param context context
	 * @return result SkinConfig instance
	 */
	public static SkinConfig getInstance(Context context){
		// Only the first call creates the instance, so the Context is used only then; if
		// getInstance() ran earlier, this returns that instance and the config file is never
		// loaded.
		if(sInstance == null){
			sInstance = new SkinConfig(context);
		}
		return sInstance;
	}
	
	public static SkinConfig getInstance(){
		// Built without a Context, the instance keeps an empty mParentMap, so getters return
		// built-in values.
		if(null == sInstance)
			sInstance = new SkinConfig();
		return sInstance;
	}
	
	private SkinConfig(Context context) {
		// Builds the defaults first, then replaces the empty map that init made.
		init(context);
		// TextUtils.isEmpty is true for null and for an empty string, so both skip loading; the
		// path is joined to configFileName with no separator added.
		if(!TextUtils.isEmpty(com.iflytek.config.SkinSettings.skinPath)){
			mParentMap = LayoutLoader.loadConfig(context, com.iflytek.config.SkinSettings.skinPath+configFileName);
		} else {
			mParentMap = new HashMap<String, String>();
		}
	}
	
	public SkinConfig(){
		init(null);
	}

	/**
	 * Resets the overrides to an empty map and builds every default map except speechBoxMargins
	 * and moreButtonMargins, which their getters fill on first use.
	 */
	private void init(Context context){
		mParentMap = new HashMap<String,String>();
				        
        initMaps();
	}
	
	public static String getSkinPath(){
		return com.iflytek.config.SkinSettings.skinPath;
	}
	private void initMaps(){
		initColorMap();
		
		initFontSizeMap();
		
		initFrameworkSizeMap();
		// the fourth (disabled) state has no image for these lists
		buttonStateNames = new String[]{"btn_n", "btn_p", "btn_f", null};
		rightButtonStateNames = new String[]{"btn_right_n", "btn_right_p", "btn_right_f", null};
		leftButtonStateNames = new String[]{"btn_left_n", "btn_left_p", "btn_left_f", "btn_left_d"};
		playBgStateNames =  new String[]{"play_bg_n", "play_bg_p", "play_bg_f", null};
		
		stateListValues = new HashMap<String, String[]>();
		stateListValues.put("statelistbutton", buttonStateNames);
		stateListValues.put("statelistbuttonright", rightButtonStateNames);
		stateListValues.put("statelistbuttonleft", leftButtonStateNames);
		stateListValues.put("statlelistplayground", playBgStateNames);
		
		dotNormalName = "dot_normal";
		dotHighlightName = "dot_highlight";
		warningName = "warning";
		penName = "pen";
		panelBgName = "panel_bg";
		playName = "play";
		stopName = "stop";
		titleBgName = "title_bg.9";
		editBoxName = "editbox";
		loadingName = "loading";
		
		// getDrawable looks up the same key here for the built-in name; a key missing here passes
		// null to LayoutLoader.loadDrawable.
		drawableNames = new HashMap<String, String>();
		drawableNames.put("drawabledothightlight", dotHighlightName);
		drawableNames.put("drawabledotnomal", dotNormalName);
		drawableNames.put("drawableeditbox", editBoxName);
		drawableNames.put("drawablepanelbackground", panelBgName);
		drawableNames.put("drawabletitlebackground", titleBgName);
		drawableNames.put("drawablepen", penName);
		drawableNames.put("drawableplay", playName);
		drawableNames.put("drawablestop", stopName);
		drawableNames.put("drawablewarning", warningName);
		drawableNames.put("connectingframestylerotate", loadingName);
		
		dimenValues = new HashMap<String, Integer>();
		dimenValues.put("heighttitle", titleHeight);
		dimenValues.put("heightbutton", buttonHeight);	
		
		initTitleMarginMap();
		
		initButtonMarginMap();
		
		linkMargins = new HashMap<String, Integer>();
		linkMargins.put("linkmarginbottom", linkMarginBottom);
		linkMargins.put("linkmarginleft", linkMarginLeft);
		linkMargins.put("linkmarginright", linkMarginRight);
		linkMargins.put("linkmargintop", linkMarginTop);
		
		animationSpeeds = new HashMap<String, Integer>();
		animationSpeeds.put("connectinganimationspeed", animationSpeed);
	}
	
	/**
	 * Called from initMaps, and again by getButtonMargin if the map is still null.
	 */
	private void initButtonMarginMap() {
		buttonMargins = new HashMap<String, Integer>();
		buttonMargins.put("buttonmarginbottom", buttonMarginBottom);
		buttonMargins.put("buttonmarginleft", buttonMarginLeft);
		buttonMargins.put("buttonmarginright", buttonMarginRight);
		buttonMargins.put("buttonmargintop", buttonMarginTop);
		buttonMargins.put("buttonleftmarginbottom", buttonLeftMarginBottom);
		buttonMargins.put("buttonleftmarginleft", buttonLeftMarginLeft);
		buttonMargins.put("buttonleftmarginright", buttonLeftMarginRight);
		buttonMargins.put("buttonleftmargintop", buttonLeftMarginTop);
		buttonMargins.put("buttonrightmarginbottom", buttonRightMarginBottom);
		buttonMargins.put("buttonrightmarginleft", buttonRightMarginLeft);
		buttonMargins.put("buttonrightmarginright", buttonRightMarginRight);
		buttonMargins.put("buttonrightmargintop", buttonRightMarginTop);
	}

	private void initTitleMarginMap(){
		titleMargins = new HashMap<String, Integer>();
		titleMargins.put("titlemarginbottom", titleMarginBottom);
		titleMargins.put("titlemarginleft", titleMarginLeft);
		titleMargins.put("titlemarginright", titleMarginRight);
		titleMargins.put("titlemargintop", titleMarginTop);
	}
	
	private void initFrameworkSizeMap() {
		frameworkSizes = new HashMap<String, Integer>();
		frameworkSizes.put("frameworkheight", frameworkHeight);
		frameworkSizes.put("frameworkwidth", frameworkWidth);
	}

	private void initFontSizeMap(){
		fontSizes = new HashMap<String, Integer>();
		fontSizes.put("fontsizebutton", buttonFontSize);
		fontSizes.put("fontsizeerror", errorFontSize);
		fontSizes.put("fontsizehelp", helpFontSize);
		fontSizes.put("fontsizelink", linkFontSize);
		fontSizes.put("fontsizetips", tipsFontSize);
		fontSizes.put("fontsizetitle", titleFontSize);
		fontSizes.put("fontsizemore", moreFontSize);
	}
	
	private void initColorMap(){
		colorValues = new HashMap<String, Integer>();
		colorValues.put("fontcolorerror", errorColor);
		colorValues.put("fontcolorhelp", helpColor);
		colorValues.put("fontcolorlink", linkColor);
		colorValues.put("fontcolorlinktext", linkTextColor);
		colorValues.put("fontcolortips", tipsColor);
		colorValues.put("fontcolortitle", titleColor);
		colorValues.put("connectingframestylepencolor", penColor);
	}
	
	/**
	 * Returns the override parsed as an integer and converted with dipToPx, or else the converted
	 * default; an override such as "fast" throws NumberFormatException, is caught, and yields
	 * dipToPx of 100 for connectinganimationspeed.
	 */
	public final int getAnimationSpeed(Context context, String key){
		int defaultValue = DisplayUtil.dipToPx(context, animationSpeeds.get(key));
		try{
			if(mParentMap.get(key) != null){
				return DisplayUtil.dipToPx(context, Integer.parseInt(mParentMap.get(key)));
			} else {
				return defaultValue;
			}
		}catch(Exception e){
			e.printStackTrace();
			return defaultValue;
		}finally{
			defaultValue = DisplayUtil.dipToPx(context, animationSpeeds.get(key));
		}
	}
	
	/**
	 * Any integer other than 0 selects the drawer style, so "3" gives recordingframestyledrawer;
	 * 0, a missing key or an unparsable value give recordingframestyledefault.
	 */
	public final String getRecordingFrameStyle(String key){
		String defaultValue = "recordingframestyledefault";
		try{
			if(mParentMap.get(key) != null){
				int styleIndex = Integer.parseInt(mParentMap.get(key));
				if(styleIndex != 0){
					defaultValue = "recordingframestyledrawer";
				} else {
					defaultValue = "recordingframestyledefault";
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return defaultValue;
	}
	
	public final int[] getLineColors(String key){
		int[] defaultValue = lineColors.clone();
		try{
			if(mParentMap.get(key) != null){
				// Colors are written into a copy of lineColors, so every call returns its own
				// array and overrides do not persist. With two entries, such as "#f00,#0f0",
				// the first two are replaced, the third index throws, and the partly updated array
				// is returned.
				String[] valueStrs = mParentMap.get(key).split(",");
				// The loop runs over the three defaults, not the split values, so a fourth entry
				// is ignored.
				for(int i = 0;i<defaultValue.length;i++){
					defaultValue[i] = DisplayUtil.parseColor(valueStrs[i].trim());
				}
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		return defaultValue;
	}
	
	/**
	 * Uses the twelve keys from initButtonMarginMap; an override "8" for buttonleftmarginleft
	 * returns dipToPx of 8 instead of 5, and "8dp" fails parseInt and returns dipToPx of 5.
	 */
	public final int getButtonMargin(Context context, String key) {
		if(buttonMargins == null)
			initButtonMarginMap();
		int defaultValue = DisplayUtil.dipToPx(context, buttonMargins.get(key));
		try{
			if(mParentMap.get(key) != null){
				return DisplayUtil.dipToPx(context, Integer.parseInt(mParentMap.get(key)));
			} else {
				return defaultValue;
			}
		}catch(Exception e){
			e.printStackTrace();
			return defaultValue;
		}finally{
			defaultValue = DisplayUtil.dipToPx(context, buttonMargins.get(key));
		}
	}
	
	public final int getMoreButtonMargin(Context context, String key) {
		// moreButtonMargins is not built in initMaps, so the first call fills it; all four
		// defaults are 5.
		if(moreButtonMargins == null){
			moreButtonMargins = new HashMap<String, Integer>();
			moreButtonMargins.put("morebuttonmarginbottom", moreButtonMarginBottom);
			moreButtonMargins.put("morebuttonmarginleft", moreButtonMarginLeft);
			moreButtonMargins.put("morebuttonmarginright", moreButtonMarginRight);
			moreButtonMargins.put("morebuttonmargintop", moreButtonMarginTop);
		}
		int defaultValue = DisplayUtil.dipToPx(context, moreButtonMargins.get(key));
		try{
			if(mParentMap.get(key) != null){
				return DisplayUtil.dipToPx(context, Integer.parseInt(mParentMap.get(key)));
			} else {
				return defaultValue;
			}
		}catch(Exception e){
			e.printStackTrace();
			return defaultValue;
		}finally{
			defaultValue = DisplayUtil.dipToPx(context, moreButtonMargins.get(key));
		}
	}
	
	public final int getLinkMargin(Context context, String key) {
		if(linkMargins == null)
			initTitleMarginMap();
		// Defaults come from linkMargins, which initMaps fills.
		int defaultValue = DisplayUtil.dipToPx(context, linkMargins.get(key));
		try{
			if(mParentMap.get(key) != null){
				return DisplayUtil.dipToPx(context, Integer.parseInt(mParentMap.get(key)));
			} else {
				return defaultValue;
			}
		}catch(Exception e){
			e.printStackTrace();
			return defaultValue;
		}finally{
			defaultValue = DisplayUtil.dipToPx(context, linkMargins.get(key));
		}
	}
	
	public final int getSpeechBoxMargin(Context context, String key){
		// Built on first call; keys use the speechbox prefix, e.g. speechboxmarginleft defaults to
		// 10 before dipToPx.
		if(speechBoxMargins == null){
			speechBoxMargins = new HashMap<String, Integer>();
			speechBoxMargins.put("speechboxmarginbottom", speechMarginBottom);
			speechBoxMargins.put("speechboxmarginleft", speechMarginLeft);
			speechBoxMargins.put("speechboxmarginright", speechMarginRight);
			speechBoxMargins.put("speechboxmargintop", speechMarginTop);
		}
		int defaultValue = DisplayUtil.dipToPx(context, speechBoxMargins.get(key));
		try{
			if(mParentMap.get(key) != null){
				return DisplayUtil.dipToPx(context, Integer.parseInt(mParentMap.get(key)));
			} else {
				return defaultValue;
			}
		}catch(Exception e){
			e.printStackTrace();
			return defaultValue;
		}finally{
			defaultValue = DisplayUtil.dipToPx(context, speechBoxMargins.get(key));
		}
	}
	
	public final int getTitleMargin(Context context, String key){
		if(titleMargins == null)
			initTitleMarginMap();
		// All four title margin defaults are 0, so without an override each returns dipToPx of 0.
		int defaultValue = DisplayUtil.dipToPx(context, titleMargins.get(key));
		try{
			if(mParentMap.get(key) != null){
				return DisplayUtil.dipToPx(context, Integer.parseInt(mParentMap.get(key)));
			} else {
				return defaultValue;
			}
		}catch(Exception e){
			e.printStackTrace();
			return defaultValue;
		}finally{
			defaultValue = DisplayUtil.dipToPx(context, titleMargins.get(key));
		}
	}
	
	/**
	 * Only heighttitle and heightbutton have defaults; for heighttitle, an override "50" returns
	 * dipToPx of 50, while "50px" fails parseInt and returns dipToPx of 45.
	 */
	public final int getDimen(Context context, String key){
		int defaultValue = DisplayUtil.dipToPx(context, dimenValues.get(key));
		try{
			if(mParentMap.get(key) != null){
				return DisplayUtil.dipToPx(context, Integer.parseInt(mParentMap.get(key)));
			} else {
				return defaultValue;
			}
		}catch(Exception e){
			e.printStackTrace();
			return defaultValue;
		}finally{
			defaultValue = DisplayUtil.dipToPx(context, dimenValues.get(key));
		}
	}
	
	public final int getFrameworkSize(Context context, String key) {
		if(frameworkSizes == null)
			initFrameworkSizeMap();
		// Defaults are frameworkwidth 240 and frameworkheight 220 before dipToPx.
		int defaultValue = DisplayUtil.dipToPx(context, frameworkSizes.get(key));
		try{
			if(mParentMap.get(key) != null){
				return DisplayUtil.dipToPx(context, Integer.parseInt(mParentMap.get(key)));
			} else {
				return defaultValue;
			}
		}catch(Exception e){
			e.printStackTrace();
			return defaultValue;
		}finally{
			defaultValue = DisplayUtil.dipToPx(context, frameworkSizes.get(key));
		}
	}

	public final int getColor(String key){
		if(colorValues == null){
			initColorMap();
		}
		// Unboxed outside the try, so a key not in colorValues throws NullPointerException to the
		// caller instead of falling back.
		int defaultValue = colorValues.get(key);
		try{
			if(mParentMap.get(key) != null){
				// Color overrides are parsed by DisplayUtil.parseColor with no scaling; a parse
				// failure returns the default.
				return DisplayUtil.parseColor(mParentMap.get(key));
			} else {
				return defaultValue;
			}
		}catch(Exception e){
			e.printStackTrace();
			return defaultValue;
		}finally{
			defaultValue = colorValues.get(key);
		}
	}
	
	public final int getFontSize(Context context, String key){
		if(fontSizes == null){
			initFontSizeMap();
		}	
		// Unboxed outside the try, so a key not in fontSizes throws NullPointerException to the
		// caller.
		int defaultValue = fontSizes.get(key);
		defaultValue = DisplayUtil.scaleFontSize(context, defaultValue);
		try{
			String value = mParentMap.get(key);
			if(value != null){
				// The override is scaled the same way as the default, e.g. "24" for fontsizetitle
				// gives scaleFontSize of 24 instead of 20.
				return DisplayUtil.scaleFontSize(context, Integer.parseInt(value));
			} else {
				return defaultValue;
			}
		}catch(Exception e){
			e.printStackTrace();
			return defaultValue;
		}finally{
			defaultValue = fontSizes.get(key);
		}
	}
	
	public final ColorStateList getStateListColors(String key) {
		int[] defaultValue = stateColors.clone();
		try{
			if(mParentMap.get(key) != null){
				// The config lists colors in stateSets order: pressed, focused, disabled, default.
				// Fewer than four leave the remaining colors unchanged. A fifth entry throws, is
				// caught, and the list is built from what was already parsed. Writes go into
				// a copy of stateColors, so they do not persist across calls.
				String[] valueStrs = mParentMap.get(key).split(",");
				for(int i = 0;i<valueStrs.length;i++){
					defaultValue[i] = DisplayUtil.parseColor(valueStrs[i].trim());
				}
			}
			// If parsing fails partway, say a valid first color and an invalid second, the catch
			// builds the list with the pressed color replaced and the rest at their defaults.
			return new ColorStateList(stateSets, defaultValue);
		}catch(Exception e){
			e.printStackTrace();
			return new ColorStateList(stateSets, defaultValue);
		}finally{
			defaultValue = stateColors;
		}
	}
	
	public final ColorStateList getFallbackColorStateList(String key) {
		// The defaults are four opaque white entries, so states left unset in an override stay
		// white.
		int[] defaultValue = fallbackColors.clone();
		try{
			if(mParentMap.get(key) != null){
				// Same parsing as getStateListColors, but writing into a copy of fallbackColors.
				String[] valueStrs = mParentMap.get(key).split(",");
				for(int i = 0;i<valueStrs.length;i++){
					defaultValue[i] = DisplayUtil.parseColor(valueStrs[i].trim());
				}
			}
			return new ColorStateList(stateSets, defaultValue);
		}catch(Exception e){
			e.printStackTrace();
			return new ColorStateList(stateSets, defaultValue);
		}finally{
			defaultValue = fallbackColors;
		}
	}
	
	public final Drawable getDrawable(Context context, String key) throws IOException{
		Drawable defaultDrawable = null;
		try{
			if(mParentMap.get(key) != null){
				// The custom name is loaded with false and the built-in one with true; if the
				// custom load throws, the method returns the built-in drawable.
				return LayoutLoader.loadDrawable(context, mParentMap.get(key),false);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// the built-in drawable is loaded on every path, also when a custom one is returned
			defaultDrawable = LayoutLoader.loadDrawable(context, drawableNames.get(key), true);
		}
		return defaultDrawable;
	}
	
	public final Drawable getStateListDrawable(Context context, String key) throws IOException{
		Drawable defaultDrawable = null;
		try{
			if(mParentMap.get(key) != null){
				// Names are trimmed so spaces after commas are accepted, e.g. "a, b" gives a and
				// b; the key itself is also passed to the loader.
				String[] values = mParentMap.get(key).split(",");
				for(int i = 0;i<values.length;i++){
					values[i] = values[i].trim();
				}
				return LayoutLoader.loadStateListDrawable(context, key, values, false);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			defaultDrawable = LayoutLoader.loadStateListDrawable(context, key, stateListValues.get(key), true);
		}
		return defaultDrawable;
	}
	
	/**
	 * 1 selects the rotate style and 2 the animation style; 0, other integers, a missing key or an
	 * unparsable value give the default.
	 */
	public final String getConnectingFrameStyle(String key){
		String defaultValue = "connectingframestyledefault";
		try{
			if(mParentMap.get(key) != null){
				int styleIndex = Integer.parseInt(mParentMap.get(key));
				if(styleIndex == 1){
					defaultValue = "connectingframestylerotate";
				} else if(styleIndex == 2){
					defaultValue = "connectingframestyleanimation";
				}else{
					defaultValue = "connectingframestyledefault";
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return defaultValue;
	}
	
	/**
	 * Has no built-in list: returns null when drawableconnectlist is absent or loading throws, so
	 * callers must handle null.
	 */
	public final Drawable[] getConnectDrawables(Context context){
		try{
			if(mParentMap.get("drawableconnectlist") != null){
				String[] values = mParentMap.get("drawableconnectlist").split(",");
				for(int i = 0;i<values.length;i++){
					values[i] = values[i].trim();
				}
				return LayoutLoader.loadDrawables(context, values, false);
			}
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return null;
	}
	
	/**
	 * Falls back to the six waveNames frames; as in getDrawable, those frames load in finally even
	 * when the custom list is returned.
	 */
	public final Drawable[] getWaveDrawables(Context context) throws IOException{
		Drawable[] defaultDrawables = null;
		try{
			if(mParentMap.get("drawablewavelist") != null){
				String[] values = mParentMap.get("drawablewavelist").split(",");
				for(int i = 0;i<values.length;i++){
					values[i] = values[i].trim();
				}
				return LayoutLoader.loadDrawables(context, values, false);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			defaultDrawables = LayoutLoader.loadDrawables(context, waveNames, true);
		}
		return defaultDrawables;
	}
}
