/*
 * Keeps the app's search filter values in AppPreferences through one shared instance, keyed by
 * each SearchCriteriaMode's value. Callers get the instance from getInstance and call init once
 * with a Context. Only after that can they set, remove or read criteria, because every accessor
 * first runs checkInitState. A read that finds nothing stored falls back to "0" for id modes and
 * to a localized default label for text modes.
 */
package com.selvono.android.social.ui.utils;

import android.content.Context;
import android.content.res.Resources;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;

public class SearchCriteriaHelper {

    /**
     * Created lazily by getInstance and kept for the life of the process; calling init again
     * replaces the context and preferences it holds.
     */
    private static SearchCriteriaHelper instance = null;

    private AppPreferences defaultCfg;
    private Resources mResources;
    private Context mContext;

    public static synchronized SearchCriteriaHelper getInstance() {
        if (instance == null) {
            instance = new SearchCriteriaHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (context == null) {
            // The null check runs before any field is assigned, so a failed call leaves an earlier
            // initialization intact.
            throw new IllegalStateException(String.format("%1$s configuration can not be initialized with null!", SearchCriteriaHelper.class.getName()));
        }

        this.mContext = context;
        defaultCfg = new AppPreferences(this.mContext);
        mResources = this.mContext.getResources();
    }

    public void setSearchCriteria(SearchCriteriaMode mode, String value) {
        checkInitState();
        // A null mode is ignored, so nothing is written.
        if (mode != null) {
            defaultCfg.putConfigValue(mode.getValue(), value);
        }
    }

    public void removeSearchCriteria(SearchCriteriaMode mode) {
        checkInitState();
        if (mode != null) {
            defaultCfg.removeConfigValue(mode.getValue());
        }
    }

    public String getSearchCriteria(SearchCriteriaMode mode) {
        checkInitState();
        String result = null;
        if (mode != null) {
            result = defaultCfg.getConfigValue(mode.getValue());
        }
        // For example, reading CONDITION_PRICE_MIN with no stored entry yields "0", while
        // CONDITION_PRICE_TXT yields the criteria_default_content string; modes not named below
        // keep null.
        if (result == null) {
            // Nothing stored: ids default to "0", display texts to the default label
            switch (mode) {
                case CONDITION_CITY_ID:
                case CONDITION_DISTRICT:
                case CONDITION_PRICE_MIN:
                case CONDITION_PRICE_MAX:
                case CONDITION_BUILDTYPE:
                case CONDITION_STATUS:
                case CONDITION_ORDER:
                case CONDITION_TYPE:
                case CONDITION_TAG:
                    result = "0";
                    break;
                case CONDITION_CITY_NAME:
                case CONDITION_PRICE_TXT:
                case CONDITION_DISTRICT_TXT:
                case CONDITION_BUILDTYPE_TXT:
                case CONDITION_STATUS_TXT:
                case CONDITION_ORDER_TXT:
                case CONDITION_TYPE_TXT:
                case CONDITION_TAG_TXT:
                	result = mResources.getString(R.string.criteria_default_content);
                	break;
            }
        }

        return result;
    }

    private void checkInitState() {
        // Testing only mContext is enough because init assigns it together with the preferences
        // and resources.
        if (mContext == null) {
            throw new IllegalAccessError(String.format("%1$s must be init before using!", SearchCriteriaHelper.class.getName()));
        }
    }
}
